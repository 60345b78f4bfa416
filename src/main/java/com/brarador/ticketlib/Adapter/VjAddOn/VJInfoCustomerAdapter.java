/*
 * Shows a numbered list of passenger names, inflating one vj_item_info_customer row per
 * VJLstPerson and numbering each row by its 1-based position.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.VJLstPerson;
import com.brarador.ticketlib.R;

import java.util.List;

public class VJInfoCustomerAdapter extends RecyclerView.Adapter<VJInfoCustomerAdapter.Holder> {
    private Context context;
    private List<VJLstPerson> list;

    public VJInfoCustomerAdapter(Context context, List<VJLstPerson> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VJLstPerson customer = list.get(position);
        if (customer != null) {
            // For position 0 the text is "1", then a separator string, then the full name. A null
            // entry leaves the row's text unchanged.
            holder.tvName.setText((position + 1) + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + customer.getFullName());

        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vj_item_info_customer, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, not as an error.
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
