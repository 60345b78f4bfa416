/*
 * Lists VJAncillaryFlight options, one text row each, combining the option's name, its formatted
 * total amount and its currency code. A tap on a row's root layout passes the position and the
 * option to IClick. Null entries are bound without text or a listener.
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

import com.brarador.ticketlib.Entity.VJAncillaryFlight;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VJAncillaryAdapter extends RecyclerView.Adapter<VJAncillaryAdapter.Holder> {

    private ArrayList<VJAncillaryFlight> lists;
    private Context context;
    private IClick click;

    public VJAncillaryAdapter(ArrayList<VJAncillaryFlight> lists, Context context, IClick click) {
        this.lists = lists;
        this.context = context;
        this.click = click;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        final VJAncillaryFlight anci = lists.get(position);

        if (anci != null) {
            // The total is converted with String.valueOf and then passed to Utils.formatCurrency.
            // The helper's separator string goes between the name, the amount and the currency
            // code.
            holder.tvName.setText(
                    anci.getName()
                            + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")
                            + Utils.formatCurrency(String.valueOf(anci.getTotalAmount()))
                            + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")
                            + anci.getCurrencyCode()
            );


            // The listener is placed on the llRoot layout rather than on itemView, so only taps
            // inside that layout reach the callback.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null)
                        click.Click(position, anci);
                }
            });
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflates with the parent's context, not the context stored in the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_item_name, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return lists == null ? 0 : lists.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private LinearLayout llRoot;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            llRoot = itemView.findViewById(R.id.llRoot);
        }
    }

}
