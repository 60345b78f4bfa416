/*
 * Lists DetailEntity rows with a tick icon, flips a row's isCheck on tap, and getListPax gathers
 * the value of every ticked row as a Long. The only state is the entities' isCheck flags, held in
 * the list passed in, so getListPax always reads the latest taps.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;

import java.util.ArrayList;

public class VNASendMailAdapter extends RecyclerView.Adapter<VNASendMailAdapter.DetailHolder> {
    private Context context;
    public ArrayList<DetailEntity> lstData;

    public VNASendMailAdapter(Context context, ArrayList<DetailEntity> lst) {
        this.context = context;
        this.lstData = lst;
    }

    /**
     * Keeps list order and boxes each ticked value with the Long constructor; unlike getItemCount,
     * it needs lstData to be non-null.
     */
    public ArrayList<Long> getListPax(){
        ArrayList<Long> list = new ArrayList<>();
        for(DetailEntity entity:lstData){
            if(entity.isCheck){
                list.add(new Long(entity.value));
            }
        }
        return list;
    }

    @Override
    public void onBindViewHolder(DetailHolder viewHolder, int i) {
        // The conditional yields exactly lstData.get(i), so a null entry simply skips binding.
        final DetailEntity detail = lstData.get(i)
                != null ? lstData.get(i) : null;
        if (detail != null) {
            viewHolder.ivCheck.setImageResource(detail.isCheck ? R.drawable.vmb20_ic_check : R.drawable.ic_untick);
            if (detail.isCheck) {
                // Only ticked icons get the theme's default app colour as a tint.
                viewHolder.ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            }
            // isGoneCheck hides only the icon; the row still responds to taps and toggles isCheck.
            viewHolder.ivCheck.setVisibility(detail.isGoneCheck ? View.GONE : View.VISIBLE);

            viewHolder.tvName.setText(detail.name);
            viewHolder.lnRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entity is flipped first, then every row is rebound so the icon and tint
                    // follow.
                    detail.isCheck = !detail.isCheck;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.vna_check_send_mail_item, viewGroup, false);
        return new DetailHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return lstData == null ? 0 : lstData.size();
    }

    public class DetailHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivCheck;
        private LinearLayout lnRoot;

        public DetailHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvName = itemView.findViewById(R.id.tvName);
            lnRoot = itemView.findViewById(R.id.lnRoot);
        }

    }
}
