/*
 * Shows a list of fee/tax entities as RecyclerView rows, one inflated vj_item_customer layout per
 * holder. Each bind fills a numbered name, an optional reformatted birthday and three currency
 * amounts, and adds a tap on ivCollapse that shows or hides the llInfo section. The list reference
 * passed to the constructor is read directly by getItemCount and onBindViewHolder.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.VJFeeTaxEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

public class VJExpanderCustomer extends RecyclerView.Adapter<VJExpanderCustomer.ViewHolder> {

    private ArrayList<VJFeeTaxEntity> groups;

    public VJExpanderCustomer(ArrayList<VJFeeTaxEntity> groups){
        this.groups = groups;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final VJFeeTaxEntity group = groups.get(position);
        // A null entry binds nothing and installs no collapse listener for this position.
        if (group != null){
            // The number is the 1-based position, so the row at position 0 starts with "1"; the
            // text returned by VJStringDecoder.decode sits between that number and the full name.
            String title = (position + 1) + VJStringDecoder.decode("") + group.getFullName();
            holder.tvName.setText(title);

            String birthDate = group.getBirthDay();

            // The birthday row appears only for a non-empty raw value, which is converted by
            // Utils_Date.getDate using two decoded format strings; the else branch hides the row
            // so a recycled holder does not keep an earlier row's birthday.
            if (!Utils_String.isNullOrEmpty(birthDate)){
                birthDate = Utils_Date.getDate(group.getBirthDay(), VJStringDecoder.decode(""), VJStringDecoder.decode(""));
                holder.tvBirthday.setText(birthDate);
                holder.llBirthday.setVisibility(View.VISIBLE);
            }

            else
                holder.llBirthday.setVisibility(View.GONE);

            // Each amount is formatted by Utils.formatCurrency and then followed by Constant.SPACE
            // and Constant.CCY.
            holder.tvPrice.setText(Utils.formatCurrency(group.getPrice()) + Constant.SPACE + Constant.CCY);
            holder.tvFeetax.setText(Utils.formatCurrency(group.getFeeTax()) + Constant.SPACE + Constant.CCY);
            holder.tvFeeVnpay.setText(Utils.formatCurrency(group.getVnpayFeeADT()) + Constant.SPACE + Constant.CCY);

            // A new listener is set on every bind, replacing the previous one, so a tap always
            // toggles the llInfo of the holder being bound.
            holder.ivCollapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.llInfo.getVisibility() == View.VISIBLE)
                        holder.llInfo.setVisibility(View.GONE);
                    else
                        holder.llInfo.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_item_customer, parent, false);
        return new VJExpanderCustomer.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (groups == null)
            return 0;
        return groups.size();
    }

    /**
     * All child views are looked up once when the holder is created, so binding only sets their
     * text, visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView ivCollapse;
        private TextView tvBirthday, tvPrice, tvFeetax, tvFeeVnpay, tvName;
        private LinearLayout llInfo, llBirthday;

        public ViewHolder(@NonNull View item) {
            super(item);

            ivCollapse = item.findViewById(R.id.ivCollapse);
            tvBirthday = item.findViewById(R.id.tvBirthday);
            tvPrice = item.findViewById(R.id.tvPrice);
            tvFeetax = item.findViewById(R.id.tvFeetax);
            tvFeeVnpay = item.findViewById(R.id.tvFeeVnpay);
            tvName = item.findViewById(R.id.tvName);
            llInfo = item.findViewById(R.id.llInfo);
            llBirthday = item.findViewById(R.id.llBirthday);
        }
    }
}
