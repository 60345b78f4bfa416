/*
 * Renders a fee breakdown in a RecyclerView from a list of DataCommonEntity rows, where each row's
 * template field chooses between a title row and a normal fee row. getItemViewType passes that
 * template to onCreateViewHolder, which inflates the matching layout, and onBindViewHolder then
 * fills the holder from the same list position. Normal rows split further into seat rows, which
 * show a count, and non-seat rows, which show base and total prices followed by the currency from
 * Constant.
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

import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

public class VJDetailFeeAdapter extends RecyclerView.Adapter<VJDetailFeeAdapter.ViewHolder> {
    /**
     * View type codes that must match the template values stored in the list entries.
     */
    private static final int TITLE = 0;
    private static final int NORMAL = 1;
    private Context context;
    /**
     * The constructor keeps the caller's list reference rather than a copy, so changes to that
     * list show only after the adapter is notified.
     */
    private ArrayList<DataCommonEntity> lists;

    public VJDetailFeeAdapter(Context context, ArrayList<DataCommonEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataCommonEntity data = lists.get(position);
        if (data != null) {
            int type = getItemViewType(position);
            switch (type) {
                case TITLE:
                    holder.tvTitle.setText(data.name);
                    // Visibility is set in both branches because holders are recycled and may
                    // still show a previous row's value.
                    if(!Utils_String.isNullOrEmpty(data.value)){
                        holder.tvTitleValue.setText(data.value);
                        holder.tvTitleValue.setVisibility(View.VISIBLE);
                    }else{
                        holder.tvTitleValue.setVisibility(View.GONE);
                    }

                    break;
                case NORMAL:
                    if (data.isSeat) {
                        holder.tvLabel.setText(data.name);
                        // Counts below ten get the helper's string placed before the digits, so 3
                        // becomes that string plus "3", while 12 is shown as plain "12".
                        holder.tvBasePrice.setText(data.count < 10?VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + data.count:String.valueOf(data.count));
                        // The formatted price and a trailing space are passed with the currency
                        // code to StringHelpers, which writes the result into the total price
                        // view.
                        StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(data.price)).append(Constant.SPACE), Constant.CCY, holder.tvTotalPrice);
                    } else {
                        // Rows with an empty name, or a name equal to the helper string, are
                        // hidden by collapsing llContent instead of being bound.
                        if (!Utils_String.isNullOrEmpty(data.name) && !data.name.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                            holder.tvLabel.setText(data.name);
                            if (!Utils_String.isNullOrEmpty(data.priceBase)) {
                                // The base price is shown only when priceBase is non-empty, with
                                // the helper string placed before the formatted amount, a space
                                // and the currency.
                                holder.tvBasePrice.setText(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + Utils.formatCurrency(data.priceBase) + Constant.SPACE + Constant.CCY);
                                holder.tvBasePrice.setVisibility(View.VISIBLE);
                            } else {
                                holder.tvBasePrice.setVisibility(View.GONE);
                            }
                            holder.tvTotalPrice.setText(Utils.formatCurrency(data.price) + Constant.SPACE + Constant.CCY);
                            holder.llContent.setVisibility(View.VISIBLE);
                        } else {
                            holder.llContent.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The entry's template value is used directly as the view type, so it is expected to be
        // TITLE or NORMAL.
        return lists.get(position).template;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_title_detail_fee_item, parent, false);
                break;
            case NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_detail_fee_item, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and the other
        // callbacks never read it.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLabel;
        private TextView tvBasePrice;
        private TextView tvTotalPrice;
        private TextView tvTitle;
        private LinearLayout llContent;
        private TextView tvTitleValue;

        /**
         * All six views are looked up whatever the layout. Views missing from the inflated layout
         * come back null, and only the bind branch for the other view type touches them.
         */
        public ViewHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tvLabel);
            tvBasePrice = view.findViewById(R.id.tvBasePrice);
            tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
            tvTitle = view.findViewById(R.id.tvTitle);
            llContent = view.findViewById(R.id.llContent);
            tvTitleValue = view.findViewById(R.id.tvTitleValue);
        }
    }
}
