/*
 * Lists flight sectors as rows that each toggle between ticked and unticked. The Checked flag on
 * each entity is the source of truth, and lstSelected mirrors the ticked entities so hasSelected
 * can answer without scanning. Selection is seeded from the flags in the constructor and then kept
 * in step by the row click handler.
 */
package com.brarador.ticketlib.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.UpgradeSectorEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class VNACustomerInfoBranchAdapter extends RecyclerView.Adapter<VNACustomerInfoBranchAdapter.Holder> {
    private final ArrayList<UpgradeSectorEntity> customers;
    private ArrayList<UpgradeSectorEntity> lstSelected = new ArrayList<>();
    private VMB20BaseActivity context;

    public VNACustomerInfoBranchAdapter(VMB20BaseActivity context, ArrayList<UpgradeSectorEntity> customers) {
        this.context = context;
        this.customers = customers;
        // The selection is seeded from entities that are already Checked, so a list passed in with
        // ticks keeps them and hasSelected is true from the start.
        if (customers != null) {
            for (UpgradeSectorEntity entity : customers) {
                if (entity.Checked) {
                    lstSelected.add(entity);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final UpgradeSectorEntity entity = customers.get(position);

        // The route is From and To joined by a fixed separator string.
        holder.tvcChangBay.setText(entity.From
                + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")
                + entity.To);
        holder.tvHang.setText(entity.BookingClass);
        // A null or empty DepatureDate shows as an empty string. Otherwise one fixed substring is
        // replaced by another before display.
        holder.tvDepartDate.setText(TextUtils.isEmpty(entity.DepatureDate) ? "" :
                entity.DepatureDate.replace(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""),
                        VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")));
        holder.ivCheck.setImageResource(entity.Checked ? R.drawable.ic_tick : R.drawable.ic_untick);

        holder.lnUpgradeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and lstSelected are changed together, so the list holds exactly the
                // ticked entities. Removal uses the entity's equals, so entities that compare
                // equal are treated as one.
                entity.Checked = !entity.Checked;
                if (entity.Checked) {
                    lstSelected.add(entity);
                } else {
                    lstSelected.remove(entity);
                }
                // The whole list is redrawn, not just this row, which refreshes the tick icon that
                // comes from entity.Checked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vna_customer_info_branch, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return customers == null ? 0 : customers.size();
    }

    /**
     * True when at least one sector is ticked.
     */
    public boolean hasSelected() {
        return lstSelected.size() > 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvcChangBay;
        private LinearLayout lnUpgradeInfo;
        private TextView tvHang;
        private AppCompatImageView ivCheck;
        private TextView tvDepartDate;

        public Holder(View itemView) {
            super(itemView);
            tvcChangBay = itemView.findViewById(R.id.tvcChangBay);
            lnUpgradeInfo = itemView.findViewById(R.id.lnUpgradeInfo);
            tvHang = itemView.findViewById(R.id.tvHang);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvDepartDate = itemView.findViewById(R.id.tvDepartDate);

        }
    }
}
