/*
 * Feeds a list of followed flights into a ListView-style list, where each row is a SwipeLayout.
 * The surface shows route codes, dates and the flight title, and a background panel is revealed by
 * dragging from the right edge. getView inflates a row once, keeps its views in a FlightHolder
 * stored as the view's tag, and rebinds text and click handlers every time. Taps on the panel or
 * on the surface go to the ItemClickListener along with the row position.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.brarador.ticketlib.Entity.Respon.FollowingFlightResponse;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class SwipeAdapter extends BaseAdapter
{
    /**
     * Callbacks invoked from the row click handlers. Background means the right-edge panel
     * revealed by dragging, and foreground means the swipe surface.
     */
    public interface ItemClickListener
    {
        public void onBackgroundClick(int position);
        public void onForegroundClick(int position);
    }

    private Context context;
    /**
     * getCount treats a null list as empty, so getView is never asked for a row and never reads a
     * null list.
     */
    public ArrayList<FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity> flightList;

    /**
     * Checked for null at click time rather than at bind time, so it may be assigned or cleared
     * after rows are shown.
     */
    public ItemClickListener mClickListener;


    public SwipeAdapter(Context context, ArrayList<FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity> flightList, ItemClickListener mClickListener)
    {
        this.context = context;
        this.flightList = flightList;
        this.mClickListener = mClickListener;
    }

    @Override
    public int getCount()
    {
        return flightList == null ? 0 : flightList.size();
    }


    @Override
    public Object getItem(int position)
    {
        // Returns null only for a null or empty list. For a non-empty list, an index outside
        // 0..size-1 throws from ArrayList.get.
        return flightList != null && flightList.size() > 0 ? flightList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FlightHolder holder;

        // The holder is built only when a row is first inflated. Reused rows get it back from the
        // tag, which avoids repeating findViewById while scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.flight_following_status_item, parent, false);

            holder = new FlightHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (FlightHolder) convertView.getTag();
        }

        FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity trip = flightList.get(position);

        holder.arrivedLocation.setText(trip.arrivalCode);
        holder.arrivedTime.setText(trip.getArrivalDate());
        holder.departureLocation.setText(trip.departureCode);
        holder.departureTime.setText(trip.getDepartDate());

        holder.flightCode.setText(trip.getFlightTitle());

        // INVISIBLE rather than GONE keeps the status view's space, so the row layout does not
        // shift.
        holder.flightStatus.setVisibility(View.INVISIBLE);

        // Set show mode.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        // Add drag edge.
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.backgroundLayout);

        // Close the swipe layout when it is clicked
        holder.swipeLayout.setClickToClose(true);

        // Listeners are replaced on every bind, so a recycled row reports the position it now
        // shows. For example, a view first bound at 0 and later reused for 7 reports 7.
        final int itemPosition = position;
        holder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onBackgroundClick(itemPosition);
                }
            }
        });
        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onForegroundClick(itemPosition);
                }
            }
        });


        return convertView;
    }

    /**
     * Child views of one inflated row, looked up once. swipeLayout and backgroundLayout are public
     * because getView configures dragging and clicks on them.
     */
    public class FlightHolder
    {
        private ImageView airlineAgentLogo;
        private TextView flightCode;
        private TextView departureLocation;
        private TextView arrivedLocation;
        private TextView departureTime;
        private TextView arrivedTime;
        private TextView flightStatus;

        public SwipeLayout swipeLayout;
        public LinearLayout backgroundLayout;

        private ViewGroup viewGroup;

        public FlightHolder(View itemView)
        {
            airlineAgentLogo = itemView.findViewById(R.id.airline_agent_logo);
            flightCode = itemView.findViewById(R.id.flight_code);
            departureLocation = itemView.findViewById(R.id.departure_location);
            arrivedLocation = itemView.findViewById(R.id.arrived_location);
            departureTime = itemView.findViewById(R.id.departure_date_time);
            arrivedTime = itemView.findViewById(R.id.arrived_date_time);
            flightStatus = itemView.findViewById(R.id.flight_status);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_layout_item);
            backgroundLayout = (LinearLayout) itemView.findViewById(R.id.background_layout);
        }
    }
}
