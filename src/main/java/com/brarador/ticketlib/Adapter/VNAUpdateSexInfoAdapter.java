/*
 * Lists passengers one per row, with a numbered type label, the full name, and three tick marks.
 * At most one mark is ticked, chosen by the passenger's gender value. Rows whose check-in status
 * matches one of two values let the user tap a choice. Each tap writes a new gender into the
 * Passenger object held in the list, then calls notifyDataSetChanged so the rows redraw from that
 * data. A tap on the whole row goes to the IClick callback with the position and null. The public
 * pos field and its getter and setter only store a value; nothing in this adapter reads it.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VNAUpdateSexInfoAdapter extends RecyclerView.Adapter<VNAUpdateSexInfoAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Passenger> lists;
    private IClick click;
    public int pos;

    public VNAUpdateSexInfoAdapter(Context context, ArrayList<Passenger> lists, IClick click) {
        this.context = context;
        this.lists = lists;
        this.click = click;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // There is no null check here, so the entry and its type, gender and check-in status must
        // be non-null. Each is dereferenced by an equals call below.
        Passenger entity = lists.get(position);
        // The type picks the label template: a first match uses the adult string, a second match
        // the child string, and any other value the infant string. The number shown is position +
        // 1, so the row at position 2 reads as 3.
        if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.tvDescription.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_adult_1), String.valueOf(position + 1)));
        } else if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.tvDescription.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_child_1), String.valueOf(position + 1)));
        } else {
            holder.tvDescription.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_infant_1), String.valueOf(position + 1)));
        }


        // Exactly the matching mark gets ic_tick_2, tinted with the theme color from
        // vmb20_color_default_app. The other two get ic_untick. A gender matching none of the
        // three values leaves all three unticked.
        if (entity.getGender().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.ivMale.setImageResource(R.drawable.ic_tick_2);
            holder.ivMale.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            holder.ivFeMale.setImageResource(R.drawable.ic_untick);
            holder.ivINF.setImageResource(R.drawable.ic_untick);
        } else if (entity.getGender().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.ivMale.setImageResource(R.drawable.ic_untick);
            holder.ivFeMale.setImageResource(R.drawable.ic_tick_2);
            holder.ivFeMale.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            holder.ivINF.setImageResource(R.drawable.ic_untick);
        } else if (entity.getGender().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.ivMale.setImageResource(R.drawable.ic_untick);
            holder.ivFeMale.setImageResource(R.drawable.ic_untick);
            holder.ivINF.setImageResource(R.drawable.ic_tick_2);
            holder.ivINF.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
        } else {
            holder.ivMale.setImageResource(R.drawable.ic_untick);
            holder.ivFeMale.setImageResource(R.drawable.ic_untick);
            holder.ivINF.setImageResource(R.drawable.ic_untick);
        }

        holder.tvName.setText(entity.getFullName());

        // The callback receives the position captured when this row was bound, and null instead of
        // the passenger.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.Click(position, null);
                }
            }
        });

        // The gender choosers are enabled only for the two accepted check-in statuses. For any
        // other status the else branch removes the listeners, because a reused row could otherwise
        // keep the listeners bound for an earlier passenger.
        if (entity.getCheckinStatus().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))
                || entity.getCheckinStatus().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            holder.lnMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new gender is stored on the same object held in the list, so it survives
                    // rebinding. notifyDataSetChanged then redraws the ticks from that value.
                    entity.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                    notifyDataSetChanged();
                }
            });

            holder.lnFeMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                    notifyDataSetChanged();
                }
            });
            holder.lnINF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.setGender(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""));
                    notifyDataSetChanged();
                }
            });

        } else {
            holder.lnMale.setOnClickListener(null);
            holder.lnFeMale.setOnClickListener(null);
            holder.lnINF.setOnClickListener(null);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vna_update_sex_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null guard, so the list passed to the constructor
        // must be non-null.
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lnMale, lnFeMale, lnINF;
        private AppCompatImageView ivMale, ivFeMale, ivINF;
        private TextView tvDescription, tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            lnMale = itemView.findViewById(R.id.lnMale);
            lnFeMale = itemView.findViewById(R.id.lnFeMale);
            lnINF = itemView.findViewById(R.id.lnINF);
            ivMale = itemView.findViewById(R.id.ivMale);
            ivFeMale = itemView.findViewById(R.id.ivFeMale);
            ivINF = itemView.findViewById(R.id.ivINF);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }


    /**
     * This only returns the stored value; nothing in this adapter sets or reads pos otherwise.
     */
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
