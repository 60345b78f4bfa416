/*
 * Binds a list of baggage groups to expandable rows. Each row shows a 1-based number and the group
 * name, and when the group has baggage entries it also holds a nested list driven by
 * VJDetailBaggabeAdapter, which a tap on the header row shows or hides. The first row starts
 * expanded and is the only one with the gray line; every other row starts collapsed. Whether a row
 * is open is kept only in the visibility of its views, not in the data, so rebinding a row resets
 * it to the rule based on its position.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.GroupBaggageEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

public class VJInfoBaggageAdapter extends RecyclerView.Adapter<VJInfoBaggageAdapter.Holdder> {
    private ArrayList<GroupBaggageEntity> groups;
    private Context context;

    public VJInfoBaggageAdapter(Context context, ArrayList<GroupBaggageEntity> groups) {
        this.context = context;
        this.groups = groups;
    }


    @Override
    public void onBindViewHolder(@NonNull Holdder holdder, int position) {
        GroupBaggageEntity group = groups.get(position);
        if (group != null) {
            // A name that is non-empty, contains the given substring and has template type 0 has
            // that substring replaced before display; any other name is shown as it is. Both
            // branches put the 1-based index in front, so position 2 shows "3", then a separator
            // string, then the name.
            if (!Utils_String.isNullOrEmpty(group.getFullName()) && group.getFullName().contains(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) && group.getTypeTemplate() == 0) {
                String str = group.getFullName().replace(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""));
                holdder.tvName.setText((position + 1) + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + str);
            } else {
                holdder.tvName.setText((position + 1) + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + group.getFullName());
            }
            // Visibility is set in both branches because holders are recycled, and a row reused
            // from position 0 would otherwise keep its gray line.
            if (position == 0) {
                holdder.llLineGray.setVisibility(View.VISIBLE);
            } else {
                holdder.llLineGray.setVisibility(View.GONE);
            }
            if (group.getListBaggage() != null && group.getListBaggage().size() > 0) {
                // A new nested adapter is built on every bind. The layout manager it needs was
                // already attached once in Holdder.
                VJDetailBaggabeAdapter adapter = new VJDetailBaggabeAdapter(context, group.getListBaggage());
                holdder.rvInfo.setAdapter(adapter);

                holdder.ivCollapse.setVisibility(View.VISIBLE);
                // Expanded means the list is visible, llLine is hidden and the ic_chung_thugon_1
                // icon is shown. Collapsed is the reverse, with ic_chung_morong_1. The click
                // handler below flips between these same two states.
                if (position == 0) {
                    holdder.rvInfo.setVisibility(View.VISIBLE);
                    holdder.llLine.setVisibility(View.GONE);
                    holdder.ivCollapse.setImageResource(R.drawable.ic_chung_thugon_1);
                } else {
                    holdder.rvInfo.setVisibility(View.GONE);
                    holdder.llLine.setVisibility(View.VISIBLE);
                    holdder.ivCollapse.setImageResource(R.drawable.ic_chung_morong_1);
                }
            } else {
                // With no baggage, the arrow and the list are hidden and only the line shows. The
                // click handler checks the list again, so a tap on such a row changes nothing.
                holdder.ivCollapse.setVisibility(View.GONE);
                holdder.rvInfo.setVisibility(View.GONE);
                holdder.llLine.setVisibility(View.VISIBLE);
            }

            // A new listener replaces the old one on each bind. It picks its direction from
            // rvInfo's current visibility, not from stored state.
            holdder.llCollapose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (group.getListBaggage() != null && group.getListBaggage().size() > 0) {
                        if (holdder.rvInfo.getVisibility() == View.VISIBLE) {
                            holdder.rvInfo.setVisibility(View.GONE);
                            holdder.llLine.setVisibility(View.VISIBLE);
                            holdder.ivCollapse.setImageResource(R.drawable.ic_chung_morong_1);
                        } else {
                            holdder.rvInfo.setVisibility(View.VISIBLE);
                            holdder.llLine.setVisibility(View.GONE);
                            holdder.ivCollapse.setImageResource(R.drawable.ic_chung_thugon_1);
                        }
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public Holdder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vj_info_bag_item, parent, false);
        return new Holdder(view);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return groups == null ? 0 : groups.size();
    }

    public class Holdder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RecyclerView rvInfo;
        private LinearLayout llCollapose, llLine;
        private ImageView ivCollapse;
        private View llLineGray;

        public Holdder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivCollapse = itemView.findViewById(R.id.ivCollapse);
            rvInfo = itemView.findViewById(R.id.rvInfo);
            // Each row's nested list gets its own vertical LinearLayoutManager once, when the
            // holder is created. Only the adapter changes from one bind to the next.
            rvInfo.setLayoutManager(new LinearLayoutManager(context));
            rvInfo.setHasFixedSize(true);
            llLine = itemView.findViewById(R.id.llLine);
            llCollapose = itemView.findViewById(R.id.llCollapose);
            llLineGray = itemView.findViewById(R.id.llLineGray);
        }
    }
}
