/*
 * Lists change-history records as rows showing the pay code, request date, amount with currency,
 * status and carrier logo, and passes taps to the caller's IClick. Rows come from the
 * constructor's list, and updateData appends more and redraws the whole list. onBindViewHolder
 * does all the mapping: the status goes through a hash code followed by an equals check to one of
 * four label and colour pairs, and the carrier code is compared in turn against four values to
 * choose a logo. The context resolves strings, colours and the inflater.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.VJHistory;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VJHistoryChangeAdapter extends RecyclerView.Adapter<VJHistoryChangeAdapter.ViewHolder> {
    /**
     * Held without copying, so appends in updateData change the caller's list too. It must be
     * non-null when updateData adds records.
     */
    private ArrayList<VJHistory> list;
    private Context context;
    /**
     * Null disables tap reporting.
     */
    private IClick click;

    public VJHistoryChangeAdapter(Context context, ArrayList<VJHistory> list, IClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    /**
     * The parameter shadows the field, which is why the append targets this.list. Null or empty
     * input returns without a redraw. Otherwise every row is rebound.
     */
    public void updateData(ArrayList<VJHistory> list) {
        if (list != null) {
            if (list.size() > 0) {
                this.list.addAll(list);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null record occupies a row but binds nothing.
        VJHistory vjHistory = list.get(position);
        if (vjHistory != null) {
            holder.tvFlightNumber.setText(vjHistory.getPayCode());
            if (!Utils_String.isNullOrEmpty(vjHistory.getReqDate())) {
                // Skipped when reqDate is null or empty, leaving the previous text in a reused
                // holder. Otherwise getDate receives two extra values from _access$400.
                holder.tvDate.setText(Utils_Date.getDate(vjHistory.getReqDate(),
                        VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""),
                        VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")));
            }
            // String.valueOf converts the numeric amount for formatCurrency, and the currency code
            // follows after a space.
            holder.tvAmount.setText(Utils.formatCurrency(String.valueOf(vjHistory.getAmount())) + Constant.SPACE + Constant.CCY);
            if (!Utils_String.isNullOrEmpty(vjHistory.getStatus())) {
                String status = vjHistory.getStatus();
                // the hash code selects the candidate status, equals confirms it
                int statusIndex;
                switch (status.hashCode()) {
                    case 1537:
                        statusIndex = status.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 0 : -1;
                        break;
                    case 1538:
                        statusIndex = status.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 1 : -1;
                        break;
                    case 1539:
                        statusIndex = status.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 2 : -1;
                        break;
                    case 1540:
                        statusIndex = status.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 3 : -1;
                        break;
                    case 1545:
                        statusIndex = status.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 4 : -1;
                        break;
                    default:
                        statusIndex = -1;
                        break;
                }
                // Indices 0 to 2 share one label in the default app colour. Indices 3 and 4 share
                // the vmb20_payed colour with separate labels. Any non-empty unmatched status
                // falls to the gray expired label.
                switch (statusIndex) {
                    case 0:
                    case 1:
                    case 2:
                        holder.tvStatus.setText(context.getString(R.string.vmb20_cho_thanh_toan));
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vmb20_color_default_app));
                        break;
                    case 3:
                        holder.tvStatus.setText(context.getString(R.string.vmb20_da_thanh_toan));
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vmb20_payed));
                        break;
                    case 4:
                        holder.tvStatus.setText(context.getString(R.string.vmb20_change_transaction));
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vmb20_payed));
                        break;
                    default:
                        holder.tvStatus.setText(context.getString(R.string.vmb20_het_han_thanh_toan));
                        holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vmb20_gray));
                        break;
                }
            }
            // Checked in order and the first match sets the logo. No match keeps the logo the
            // holder last showed.
            if (!Utils_String.isNullOrEmpty(vjHistory.getCarrierCode())) {
                if (vjHistory.getCarrierCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                    holder.ivLogo.setImageResource(R.drawable.logo_viejet);
                } else if (vjHistory.getCarrierCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                    holder.ivLogo.setImageResource(R.drawable.logo_vnairline);
                } else if (vjHistory.getCarrierCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                    holder.ivLogo.setImageResource(R.drawable.logo_jetstar);
                } else if (vjHistory.getCarrierCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                    holder.ivLogo.setImageResource(R.drawable.logo_bamboo);
                }
            }


            // Set again on each bind, capturing that bind's position and record. Positions of
            // existing rows stay valid because updateData only appends at the end.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.Click(position, vjHistory);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the context given to the constructor for inflation.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.vj_item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list by reporting zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the six row views found once at creation, for reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFlightNumber;
        private TextView tvAmount;
        private TextView tvStatus;
        private TextView tvDate;
        private LinearLayout llRoot;
        private ImageView ivLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvFlightNumber = itemView.findViewById(R.id.tvFlightNumber);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            llRoot = itemView.findViewById(R.id.llRoot);
            ivLogo = itemView.findViewById(R.id.ivLogo);
        }
    }
}
