/*
 * Binds account entries to RecyclerView rows, each with an account number, a price and a checkbox,
 * and keeps at most one row selected. selectedPosition is shared by every holder. Clicking a row
 * or its checkbox reports the position to the IOnItemClick listener, stores it and redraws all
 * rows, so only that row is checked and tinted. Prices use thousand separators. When an entry is
 * free-charge or has a non-zero discount, and its total differs from the discount, the total is
 * struck through and the discount amount is shown on a second line.
 */
package vn.cyrorel.mbanking.adapter.ekyc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.EKYCAcctInfo;

public class ListAcctAdapter extends RecyclerView.Adapter<ListAcctAdapter.ViewHolderNumber> {

    private Context context;
    private ArrayList<EKYCAcctInfo> data;
    private IOnItemClick mListener;
    /**
     * -1 means no row is selected; getSelectedItem returns it as is, so callers must check for -1
     * before indexing the list.
     */
    private int selectedPosition = -1;
    private TextView txtAcctNumber, txtAmount, txtAmount2;
    private CheckBox cbAcct;
    private LinearLayout llItemAcct;

    public ListAcctAdapter(Context context, ArrayList<EKYCAcctInfo> arr, IOnItemClick onItemClick) {
        this.context = context;
        this.data = arr;
        this.mListener = onItemClick;
    }

    /**
     * Empties the same list object that was passed to the constructor, so the caller's list is
     * cleared as well.
     */
    public void clearData() {
        this.data.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    public void reloadSelectedPosition() {
        // Clears the selection without notifying, so rows still show the old check until they are
        // next bound.
        this.selectedPosition = -1;
    }

    public class ViewHolderNumber extends RecyclerView.ViewHolder {

        private TextView txtAcctNumber, txtAmount, txtAmount2;
        private CheckBox cbAcct;
        private LinearLayout llItemAcct;

        public ViewHolderNumber(View itemView) {
            super(itemView);
            txtAcctNumber = itemView.findViewById(R.id.txtAcctNumber);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtAmount2 = itemView.findViewById(R.id.txtAmount2);
            cbAcct = itemView.findViewById(R.id.cbAcct);
            llItemAcct = itemView.findViewById(R.id.llItemAcct);
        }

        @SuppressLint("SetTextI18n")
        public void setData(final int position, IOnItemClick listener) {
            txtAcctNumber.setText(data.get(position).getAccountNo());
            NumberFormat formatter = new DecimalFormat("#,###");
            // #,### groups digits by thousands with the locale's separator, and the replace turns
            // a dot separator into a comma. For example, total 150000 minus discount 50000 gives
            // 100,000 followed by the currency name.
            txtAmount.setText(formatter.format(data.get(position).getTotalAmount() - data.get(position).getDiscountAmount()).replace(".", ",") + " " + data.get(position).getCurrencyName());
            // Set on every bind because holders are reused and would otherwise keep another row's
            // check state.
            cbAcct.setChecked(position == selectedPosition);
            llItemAcct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItem(0, position);
                    // The listener is told before selectedPosition changes. notifyDataSetChanged
                    // then rebinds every row, so the previously selected row loses its check and
                    // tint.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
            if (selectedPosition == position) {
                llItemAcct.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.selected_item_light));
            } else {
                llItemAcct.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.shb_white));
            }
            // Free-charge entries show both the total and the discount amount. For example, total
            // 20000 and discount 5000 give a struck 20,000 plus a second line of 5,000, while
            // equal amounts show only the total, unstruck.
            if (data.get(position).isFreeCharge()) {
                txtAmount.setText(formatter.format(data.get(position).getTotalAmount()) + " " + data.get(position).getCurrencyName());
                txtAmount2.setText(formatter.format(data.get(position).getDiscountAmount()) + " " + data.get(position).getCurrencyName());
                if (data.get(position).getTotalAmount() != data.get(position).getDiscountAmount()) {
                    txtAmount.setPaintFlags(txtAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    txtAmount2.setVisibility(View.VISIBLE);
                } else {
                    // setPaintFlags(0) clears every paint flag, not just strike-through, so a
                    // reused holder drops the strike set for an earlier row.
                    txtAmount.setPaintFlags(0);
                    txtAmount2.setVisibility(View.GONE);
                }
            } else {
                // Other entries follow the same display rule only when their discount is non-zero.
                if (data.get(position).getDiscountAmount() != 0) {
                    txtAmount.setText(formatter.format(data.get(position).getTotalAmount()) + " " + data.get(position).getCurrencyName());
                    txtAmount2.setText(formatter.format(data.get(position).getDiscountAmount()) + " " + data.get(position).getCurrencyName());
                    if (data.get(position).getTotalAmount() != data.get(position).getDiscountAmount()) {
                        txtAmount.setPaintFlags(txtAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        txtAmount2.setVisibility(View.VISIBLE);
                    } else {
                        txtAmount.setPaintFlags(0);
                        txtAmount2.setVisibility(View.GONE);
                    }
                } else {
                    // With zero discount, only the total is shown, without strike-through, and the
                    // second line is hidden.
                    txtAmount.setText(formatter.format(data.get(position).getTotalAmount()) + " " + data.get(position).getCurrencyName());
                    if (data.get(position).getTotalAmount() != data.get(position).getDiscountAmount()) {
                        txtAmount.setPaintFlags(0);
                        txtAmount2.setVisibility(View.GONE);
                    } else {
                        txtAmount.setPaintFlags(0);
                        txtAmount2.setVisibility(View.GONE);
                    }
                }
            }
            // The checkbox takes its own clicks, so it repeats the row's click handling.
            cbAcct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItem(0, position);
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public ArrayList<EKYCAcctInfo> getDataList() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ListAcctAdapter.ViewHolderNumber holder, int position) {
        holder.setData(position, mListener);
    }

    @NonNull
    @Override
    public ViewHolderNumber onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attach false gives the row its RecyclerView layout params,
        // while RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acct, parent, false);
        return new ViewHolderNumber(itemView);
    }
}
