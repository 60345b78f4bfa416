/*
 * Binds overdraft rate detail records into RecyclerView rows. Each row shows a date, the
 * end-of-day debt balance and the interest amount, and both amounts are formatted through
 * BusinessUtils.formatBalance. onCreateViewHolder inflates every row from one layout, and
 * onBindViewHolder fills it. setData swaps the whole list and redraws every row.
 */
package vn.cyrorel.mbanking.adapter.overdraft;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.OverdraftRateDetail;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class OdRateDetailAdapter extends RecyclerView.Adapter {

    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    private ArrayList<OverdraftRateDetail> listRate;

    public OdRateDetailAdapter(ArrayList<OverdraftRateDetail> od_rate_detail) {
        this.listRate = od_rate_detail;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder returning the inner ViewHolder for every row.
        OverdraftRateDetail rateDetails = listRate.get(position);
        ((OdRateDetailAdapter.ViewHolder) holder).txtDate.setText(rateDetails.date);
        ((OdRateDetailAdapter.ViewHolder) holder).txtEndDateDebt.setText(BusinessUtils.formatBalance(rateDetails.curBal));
        ((OdRateDetailAdapter.ViewHolder) holder).txtOdRate.setText(BusinessUtils.formatBalance(rateDetails.intAmount));

    }

    public void setData(ArrayList<OverdraftRateDetail> od_rate_details) {
        this.listRate = od_rate_details;
        // Full refresh without diffing, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public OdRateDetailAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself, while the row
        // still gets its layout params from the parent.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.od_rate_detail_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        //Số lượng item hiển thị danh sách = số lượng phần tử của mảng
        return listRate.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtDate, txtEndDateDebt, txtOdRate;

        public ViewHolder(View itemView) {
            super(itemView);

            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtEndDateDebt = (TextView) itemView.findViewById(R.id.txtEndDateDebt);
            txtOdRate = (TextView) itemView.findViewById(R.id.txtOdRate);

        }

    }
}
