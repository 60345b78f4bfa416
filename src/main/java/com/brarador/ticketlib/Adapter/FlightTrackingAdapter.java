/*
 * Shows a flight-tracking list in which each FlightDetailInfoEntity is either a section header or
 * a flight row, decided by the length of its flightStatus. More than two characters means header
 * text; two or fewer means a status code. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout and tags the view with that type, and MyViewHolder reads the tag so
 * it looks up only the views that layout has. onBindViewHolder then fills either the header text
 * or the flight fields, and flight row taps go to one static listener.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.OnClickItemRecycle;
import com.brarador.ticketlib.widget.CustomTextView;

import java.util.ArrayList;

public class FlightTrackingAdapter extends RecyclerView.Adapter<FlightTrackingAdapter.MyViewHolder> {
    /**
     * Type for header rows. TYPE_1 to TYPE_4 are flight rows that all inflate the same item
     * layout, so in this code they differ only in which RecyclerView recycle pool they use.
     */
    public static final int HEADER_TYPE = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    /**
     * Static, so it is shared by every instance of this adapter and the last
     * setOnItemClickListener call applies to all of them. It must be set before any flight row is
     * tapped, because onClick calls it without a null check.
     */
    public static RecycleViewClickListener mClickListener;
    public OnClickItemRecycle listener;
    public String trackingID;
    public int rowIndex = -1;
    public ArrayList<FlightDetailInfoEntity> flightList;
    public Context mContext;

    public FlightTrackingAdapter(Context context, ArrayList<FlightDetailInfoEntity> flightList) {
        this.mContext = context;
        this.flightList = flightList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView airlineAgentLogo;
        private TextView flightCode;
        private TextView departureLocation;
        private TextView arrivedLocation;
        private TextView departureTime;
        private TextView arrivedTime;
        private TextView header;
        private CustomTextView flightStatus;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Reads the view type stored by onCreateViewHolder. The tag must be set before this
            // constructor runs, or unboxing a null tag fails.
            int typeView = (int) itemView.getTag();
            if (typeView == HEADER_TYPE) {
                header = (TextView) itemView.findViewById(R.id.header_content);
            } else {
                // Only flight rows take taps. Header holders leave every flight field null and
                // find only the header view.
                itemView.setOnClickListener(this);
                airlineAgentLogo = (ImageView) itemView.findViewById(R.id.airline_agent_logo);
                flightStatus = (CustomTextView) itemView.findViewById(R.id.flight_status);
                flightCode = (TextView) itemView.findViewById(R.id.flight_code);
                departureLocation = (TextView) itemView.findViewById(R.id.departure_location);
                arrivedLocation = (TextView) itemView.findViewById(R.id.arrived_location);
                departureTime = (TextView) itemView.findViewById(R.id.departure_date_time);
                arrivedTime = (TextView) itemView.findViewById(R.id.arrived_date_time);
            }

        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it reflects changes made to the list since this
            // row was bound.
            mClickListener.onItemClick(getAdapterPosition(), view);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == HEADER_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.flight_tracking_status_header_item, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.flight_search_result_item, viewGroup, false);
        }
        // Tags the view with its type before the holder is built, because the constructor reads
        // it.
        view.setTag(viewType);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Uses the same length test as getItemViewType, so this branch runs only for holders whose
        // flight views were looked up.
        if (flightList.get(i).flightStatus.length() <= 2) {
            myViewHolder.arrivedLocation.setText(flightList.get(i).arrivalName);
            myViewHolder.arrivedTime.setText(flightList.get(i).getArrivalDate());
            myViewHolder.departureLocation.setText(flightList.get(i).departName);
            myViewHolder.departureTime.setText(flightList.get(i).getDepartDate());
            myViewHolder.flightCode.setText(flightList.get(i).getFlightTitle());
            myViewHolder.flightStatus.setText(Utils_String.convertFlightStatus(flightList.get(i).flightStatus,mContext));
            // A status equal to the looked-up value also gets white text. Every flight row gets a
            // background drawable chosen for its status.
            if (VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("").equals(flightList.get(i).flightStatus)) {
                myViewHolder.flightStatus.setTextColor(mContext.getResources().getColor(R.color.vmb20_white));
                myViewHolder.flightStatus.setBackgroundDrawable(Utils_String.getDrawableForFlightStatus(flightList.get(i).flightStatus,mContext));
            } else {
                myViewHolder.flightStatus.setBackgroundDrawable(Utils_String.getDrawableForFlightStatus(flightList.get(i).flightStatus, mContext));
            }

            // The logo loads asynchronously. On error it is set to GONE so its space collapses; on
            // success it is made visible again in case a recycled holder had hidden it.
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
        // This is the complement of the test above, so exactly one branch runs per row. The header
        // shows the status string itself.
        if (flightList.get(i).flightStatus.length() > 2) {
            myViewHolder.header.setText(flightList.get(i).flightStatus);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The default comes from the length test alone: a five-character status gives HEADER_TYPE
        // and a two-character one gives TYPE_1. The switch can change this only when the status's
        // hash is one of the listed cases and the string also equals that case's looked-up value.
        int viewType = flightList.get(position).flightStatus.length() > 2 ? HEADER_TYPE : TYPE_1;
        String flightStatus = flightList.get(position).flightStatus;
        // Each status code is matched by its hash first, then by its exact value
        switch (flightStatus.hashCode()) {
            case 83:
                if (flightStatus.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                    viewType = TYPE_1;
                }
                break;
            case 2641:
                if (flightStatus.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                    viewType = TYPE_1;
                }
                break;
            case 65:
                if (flightStatus.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                    viewType = TYPE_2;
                }
                break;
            case 82:
                if (flightStatus.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                    viewType = TYPE_2;
                }
                break;
            case 68:
                if (flightStatus.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                    viewType = TYPE_3;
                }
                break;
            case 76:
                if (flightStatus.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                    viewType = TYPE_3;
                }
                break;
            case 2658:
                if (flightStatus.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                    viewType = TYPE_4;
                }
                break;
        }


        return viewType;
    }

    @Override
    public int getItemCount() {
        return flightList.size();
    }

    /**
     * Receives the adapter position and the row view that was tapped.
     */
    public interface RecycleViewClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(FlightTrackingAdapter.RecycleViewClickListener clickListener) {
        // Writes the static field, which replaces the listener for every adapter instance.
        mClickListener = clickListener;
    }
}
