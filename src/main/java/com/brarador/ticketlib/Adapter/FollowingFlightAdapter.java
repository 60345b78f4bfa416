/*
 * Shows followed flights as swipeable rows. Each row has a foreground surface and a background
 * that is revealed by dragging from the right edge. onBindViewHolder fills the flight fields,
 * registers the row with the inherited item manager and wires taps. A tap on the surface reports
 * onForegroundClick, while a tap on the revealed background reports onBackgroundClick and then
 * closes all rows. Starting to open one row closes the others, and removeItem lets the caller drop
 * a row from the list.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Entity.Respon.FollowingFlightResponse;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class FollowingFlightAdapter extends RecyclerSwipeAdapter<FollowingFlightAdapter.MyViewHolder> {

    /**
     * Both methods receive adapter positions read at tap time.
     */
    public interface ItemClickListener {
        void onForegroundClick(int position);
        void onBackgroundClick(int position);
    }
    public int rowIndex = -1;
    public ArrayList<FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity> flightList;
    public ItemClickListener mClickListener;
    public Context mContext;

    public FollowingFlightAdapter(Context context, ArrayList<FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity> items, ItemClickListener itemClickListener) {
        this.mContext = context;
        this.flightList = items;
        mClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView airlineAgentLogo;
        private TextView flightCode;
        private TextView departureLocation;
        private TextView arrivedLocation;
        private TextView departureTime;
        private TextView arrivedTime;
        private TextView flightStatus;
        public LinearLayout backgroundLayout;
        public FrameLayout foregroundLayout;
        public SwipeLayout swipeLayout;
        public LinearLayout deleteLayout;
        private ViewGroup viewGroup;


        public MyViewHolder(View itemView) {
            super(itemView);
            airlineAgentLogo = (ImageView) itemView.findViewById(R.id.airline_agent_logo);
            flightCode = (TextView) itemView.findViewById(R.id.flight_code);
            departureLocation = (TextView) itemView.findViewById(R.id.departure_location);
            arrivedLocation = (TextView) itemView.findViewById(R.id.arrived_location);
            departureTime = (TextView) itemView.findViewById(R.id.departure_date_time);
            arrivedTime = (TextView) itemView.findViewById(R.id.arrived_date_time);
            flightStatus = (TextView) itemView.findViewById(R.id.flight_status);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.background_layout);
            foregroundLayout = (FrameLayout) itemView.findViewById(R.id.foreground_layout);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.delete_option);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_layout_item);
            // The background is laid beneath the surface and is revealed by dragging from the
            // right edge. These view ids must exist in flight_following_status_item.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, backgroundLayout);

        }


    }

    /**
     * The item is removed from the list before notifying, so getItemCount already matches when
     * RecyclerView animates the removal. position must be a current index, or ArrayList.remove
     * throws.
     */
    public void removeItem(int position){
        flightList.remove(position);
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.flight_following_status_item, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.arrivedLocation.setText(flightList.get(i).arrivalCode);
        myViewHolder.arrivedTime.setText(flightList.get(i).getArrivalDate());
        myViewHolder.departureLocation.setText(flightList.get(i).departureCode);
        myViewHolder.departureTime.setText(flightList.get(i).getDepartDate());
        myViewHolder.flightCode.setText(flightList.get(i).getFlightTitle());
        // INVISIBLE rather than GONE hides the status but keeps its space in the row layout.
        myViewHolder.flightStatus.setVisibility(View.INVISIBLE);
        // Tapping an open row's surface closes it.
        myViewHolder.swipeLayout.setClickToClose(true);
        // Lets the item manager track open or closed state by position, so a recycled layout shows
        // the state of the row it now displays.
        mItemManger.bindView(myViewHolder.swipeLayout, i);
        myViewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses getAdapterPosition rather than i, so the position stays current after
                // earlier removals. It can be RecyclerView.NO_POSITION while a removal is still
                // pending.
                mClickListener.onForegroundClick(myViewHolder.getAdapterPosition());
            }
        });
        myViewHolder.swipeLayout.getCurrentBottomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onBackgroundClick(myViewHolder.getAdapterPosition());
                // Closes every open row after the callback, so the background is not left showing
                // on whichever row ends up at that position.
                mItemManger.closeAllItems();
            }
        });
        myViewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Opening one row asks the item manager to close every other row.
                mItemManger.closeAllExcept(layout);
            }
            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });
        Picasso.with(mContext).load(flightList.get(i).airlineImage).fit().into(myViewHolder.airlineAgentLogo, new Callback() {
            @Override
            public void onSuccess() {
                myViewHolder.airlineAgentLogo.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError() {
                myViewHolder.airlineAgentLogo.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return flightList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_layout_item;
    }

}
