/*
 * Builds one row per VJPassenger with six VJDropdown controls: baggage, meal and priority
 * check-in, each for the depart and return legs. The passenger's allow and flag numbers decide
 * which dropdowns and groups are visible. Each dropdown shows the chosen item's name, or a
 * leg-specific default label when no name is set. Every dropdown tap goes to IClickAncillary with
 * the position, the passenger and the Enums.ANCILLARY value naming that dropdown. The adapter
 * keeps no state beyond its constructor fields.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Component.VJDropdown;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClickAncillary;

import java.util.ArrayList;

public class VJAddMealBagAdapter extends RecyclerView.Adapter<VJAddMealBagAdapter.Holder> {
    private Context context;
    private ArrayList<VJPassenger> listGroups;
    private IClickAncillary click;


    public VJAddMealBagAdapter(Context context, ArrayList<VJPassenger> listGroups, IClickAncillary click) {
        this.context = context;
        this.listGroups = listGroups;
        this.click = click;
    }


    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        final VJPassenger ps = listGroups.get(position);
        if (ps != null) {
            // The expression evaluates left to right, so position + 1 is added as integers before
            // string concatenation. The third passenger's line therefore starts with 3, followed
            // by the helper's separator, last name, Constant.SPACE and first name.
            holder.tvName.setText(position + 1 + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + ps.getLastName() + Constant.SPACE + ps.getFirstName());

            //Set visibility for Meal
            holder.departMeal.setVisibility(View.VISIBLE);
            // Both meal dropdowns are reset to visible first because rows are reused. The final
            // else branch relies on this reset to show both dropdowns.
            holder.returnMeal.setVisibility(View.VISIBLE);
            // AllowBuyMeal 0 hides the meal group. 1 shows only the depart dropdown, and only when
            // IsMealDepart is 1. 2 shows only the return dropdown, and only when IsMealReturn is
            // 1. Any other value shows the group only when both flags are 1. For example, with
            // allow 3, depart 1 and return 0, the group is hidden. With allow 1 and depart 0, the
            // group stays visible with neither dropdown shown.
            if (ps.getAllowBuyMeal() == 0) {
                holder.llAllMeal.setVisibility(View.GONE);
            } else if (ps.getAllowBuyMeal() == 1) {
                holder.llAllMeal.setVisibility(View.VISIBLE);
                holder.departMeal.setVisibility(ps.getIsMealDepart() == 1 ? View.VISIBLE : View.GONE);
                holder.returnMeal.setVisibility(View.GONE);
            } else if (ps.getAllowBuyMeal() == 2) {
                holder.llAllMeal.setVisibility(View.VISIBLE);
                holder.departMeal.setVisibility(View.GONE);
                holder.returnMeal.setVisibility(ps.getIsMealReturn() == 1 ? View.VISIBLE : View.GONE);
            } else {
                if (ps.getIsMealDepart() == 1 && ps.getIsMealReturn() == 1)
                    holder.llAllMeal.setVisibility(View.VISIBLE);
                else
                    holder.llAllMeal.setVisibility(View.GONE);
            }

            //Set visibility for Priority
            holder.llPriorityAll.setVisibility(View.VISIBLE);
            // The priority group is reset to visible above. Values 1 and 2 show only the depart or
            // only the return dropdown, without checking the priority flags. Value 3 shows both
            // only when IsPriorityDepart and IsPriorityReturn are both 1, and otherwise hides the
            // group. Any other value hides the group.
            if (ps.getAllowBuyPriority() == 1) {
                holder.departProcess.setVisibility(View.VISIBLE);
                holder.returnProcess.setVisibility(View.GONE);
            } else if (ps.getAllowBuyPriority() == 2) {
                holder.departProcess.setVisibility(View.GONE);
                holder.returnProcess.setVisibility(View.VISIBLE);
            } else if (ps.getAllowBuyPriority() == 3) {
                if (ps.getIsPriorityDepart() == 1 && ps.getIsPriorityReturn() == 1) {
                    holder.departProcess.setVisibility(View.VISIBLE);
                    holder.returnProcess.setVisibility(View.VISIBLE);
                } else {
                    holder.llPriorityAll.setVisibility(View.GONE);
                }
            } else {
                holder.llPriorityAll.setVisibility(View.GONE);
            }

            //Show/Hide Bag
            if (ps.getIsBaggageDepart() > 0) {
                holder.departBag.setVisibility(View.VISIBLE);
            } else {
                holder.departBag.setVisibility(View.GONE);
            }

            if (ps.getIsBaggageReturn() > 0) {
                holder.returnBag.setVisibility(View.VISIBLE);
            } else {
                holder.returnBag.setVisibility(View.GONE);
            }

            // In each of the six blocks below, a non-empty stored name is shown with setContent.
            // Otherwise setContentDefault receives the label string for that service and leg.
            if (!Utils_String.isNullOrEmpty(ps.getNameBagDepart()))
                holder.departBag.setContent(ps.getNameBagDepart());
            else
                holder.departBag.setContentDefault(context.getString(R.string.vmb20_label_hanhly_chieudi));

            if (!Utils_String.isNullOrEmpty(ps.getNameBagReturn()))
                holder.returnBag.setContent(ps.getNameBagReturn());
            else
                holder.returnBag.setContentDefault(context.getString(R.string.vmb20_label_hanhly_chieuve));

            if (!Utils_String.isNullOrEmpty(ps.getNameMealDepart()))
                holder.departMeal.setContent(ps.getNameMealDepart());
            else
                holder.departMeal.setContentDefault(context.getString(R.string.vmb20_label_suat_an_chieu_di));

            if (!Utils_String.isNullOrEmpty(ps.getNameMealReturn()))
                holder.returnMeal.setContent(ps.getNameMealReturn());
            else
                holder.returnMeal.setContentDefault(context.getString(R.string.vmb20_label_suat_an_chieu_ve));

            if (!Utils_String.isNullOrEmpty(ps.getNameCheckInDepart()))
                holder.departProcess.setContent(ps.getNameCheckInDepart());
            else
                holder.departProcess.setContentDefault(context.getString(R.string.vmb20_checkin_fast_depart));

            if (!Utils_String.isNullOrEmpty(ps.getNameCheckInReturn()))
                holder.returnProcess.setContent(ps.getNameCheckInReturn());
            else
                holder.returnProcess.setContentDefault(context.getString(R.string.vmb20_checkin_fast_return));


        }


        //EVENT
        holder.departBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners are attached even when the list entry is null. In that case the
                // callback receives null as the passenger, together with the bound position.
                if (click != null)
                    click.Clicked(position, ps, Enums.ANCILLARY.BAG_DEPART);
            }
        });

        holder.returnBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null)
                    click.Clicked(position, ps, Enums.ANCILLARY.BAG_RETURN);
            }
        });

        holder.departMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null)
                    click.Clicked(position, ps, Enums.ANCILLARY.MEAL_DEPART);
            }
        });

        holder.returnMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null)
                    click.Clicked(position, ps, Enums.ANCILLARY.MEAL_RETURN);
            }
        });

        holder.departProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null)
                    click.Clicked(position, ps, Enums.ANCILLARY.CHECKIN_DEPART);
            }
        });

        holder.returnProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null)
                    click.Clicked(position, ps, Enums.ANCILLARY.CHECKIN_RETURN);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflates with the context stored in the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.vj_meal_bag_item, parent, false);
        return new Holder(view);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listGroups == null ? 0 : listGroups.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvName;
        /**
         * One dropdown exists per service and leg. Each is matched by name to an Enums.ANCILLARY
         * value in the click listeners.
         */
        private VJDropdown departBag, returnBag, departMeal, returnMeal, departProcess, returnProcess;
        private LinearLayout llAllMeal, llPriorityAll;


        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            departBag = itemView.findViewById(R.id.departBag);
            returnBag = itemView.findViewById(R.id.returnBag);
            departMeal = itemView.findViewById(R.id.departMeal);
            returnMeal = itemView.findViewById(R.id.returnMeal);
            departProcess = itemView.findViewById(R.id.departProcess);
            returnProcess = itemView.findViewById(R.id.returnProcess);
            llAllMeal = itemView.findViewById(R.id.llAllMeal);
            llPriorityAll = itemView.findViewById(R.id.llPriorityAll);
        }
    }
}
