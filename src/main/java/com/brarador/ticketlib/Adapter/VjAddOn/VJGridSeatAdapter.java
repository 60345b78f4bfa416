/*
 * Shows a legend of seat types in a RecyclerView, one row per string in the list, each with an
 * icon and a label. onCreateViewHolder inflates the row and Holder caches its icon and text views.
 * onBindViewHolder then turns the string at each position into a number in two steps and uses that
 * number to pick one of six label and icon pairs. The list and context given to the constructor
 * are stored without copying and read on every bind.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

public class VJGridSeatAdapter extends RecyclerView.Adapter<VJGridSeatAdapter.Holder> {
    /**
     * Stored by reference, not copied; may be null, which getItemCount treats as zero rows.
     */
    private ArrayList<String> lists;
    /**
     * Used only to resolve the label strings during binding.
     */
    private Context context;

    public VJGridSeatAdapter(ArrayList<String> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VJGridSeatAdapter.Holder holder, int position) {
        String type = lists.get(position);
        if(!Utils_String.isNullOrEmpty(type)){
            // the hash code selects the candidate seat type, equals confirms it
            int typeIndex;
            switch (type.hashCode()) {
                case -1986416409:
                    typeIndex = type.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 0 : -1;
                    break;
                case 290953887:
                    typeIndex = type.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 1 : -1;
                    break;
                case 318226812:
                    typeIndex = type.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 2 : -1;
                    break;
                case 893080364:
                    typeIndex = type.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 3 : -1;
                    break;
                case 1070629190:
                    typeIndex = type.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 6 : -1;
                    break;
                case 1811244820:
                    typeIndex = type.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 4 : -1;
                    break;
                case 1974198939:
                    typeIndex = type.equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")) ? 5 : -1;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }
            // Indices 3 and 4 share one label and icon. No case handles -1, so an unmatched string
            // sets nothing.
            switch (typeIndex) {
                case 2:
                    holder.tvName.setText(context.getString(R.string.vmb20_ghe_dac_biet));
                    holder.ivIcon.setImageResource(R.drawable.ic_ck_dacbiet_vj);
                    break;
                case 1:
                    holder.tvName.setText(context.getString(R.string.vmb20_ghe_phia_truoc));
                    holder.ivIcon.setImageResource(R.drawable.ic_ck_phiatruoc_vj);
                    break;
                case 0:
                    holder.tvName.setText(context.getString(R.string.vmb20_ghe_thuong));
                    holder.ivIcon.setImageResource(R.drawable.ic_ck_ghethuong_vj);
                    break;
                case 3:
                case 4:
                    holder.tvName.setText(context.getString(R.string.vmb20_ghr_thoat_hiem));
                    holder.ivIcon.setImageResource(R.drawable.ic_ck_loithoat_vj);
                    break;
                case 5:
                    holder.tvName.setText(context.getString(R.string.vmb20_ghe_da_chon));
                    holder.ivIcon.setImageResource(R.drawable.ic_dachon_vj);
                    break;
                case 6:
                    holder.tvName.setText(context.getString(R.string.vmb20_ghe_dang_chon));
                    holder.ivIcon.setImageResource(R.drawable.ic_ck_het_vj);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one; attachToRoot is false
        // because RecyclerView adds the row view itself.
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.vmb20_item_note_seat,parent,false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return lists==null?0:lists.size();
    }

    /**
     * Looks up the two child views once per created row, so binding does not search the view
     * hierarchy again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;
        public Holder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null if the layout lacks the id, and the later setText or
            // setImageResource call would then throw.
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
