/*
 * Shows vouchers in a RecyclerView, one row per voucher, all with one row layout. onBindViewHolder
 * passes each non-null voucher, its position and the adapter's listener to
 * VoucherViewHolder.setData. setData fills in the code, the remaining quantity and a localized
 * description, and greys out ineligible vouchers. The holder keeps the listener, position and
 * voucher from its latest bind. Its two click handlers report through that listener: row taps only
 * for eligible vouchers, view-more taps for every voucher.
 */
package vn.cyrorel.mbanking.adapter.loyalty;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.Voucher;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class VoucherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data is set; setDataList can replace it
     * with null, which getItemCount also treats as empty.
     */
    private ArrayList<Voucher> dataList = new ArrayList<Voucher>();
    private VoucherListListener mListener;

    public VoucherListAdapter(Activity context) {
        this.mContext = context;
    }

    public ArrayList<Voucher> getDataList() {
        return dataList;
    }

    /**
     * Only swaps the reference and does not notify RecyclerView, so the caller has to call a
     * notify method for rows to refresh.
     */
    public void setDataList(ArrayList<Voucher> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_voucher, viewGroup, false);
        return new VoucherViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A null entry is skipped, so a recycled holder keeps showing whatever it was last bound
        // to.
        if (dataList.get(i) != null) {
            Voucher voucher = dataList.get(i);
            ((VoucherViewHolder) viewHolder).setData(mListener, i, voucher);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public Voucher getItem(int position) {
        return dataList.get(position);
    }


    /**
     * Holders copy this listener on each bind, so a listener set later reaches a row only after
     * that row is rebound.
     */
    public void setListener(VoucherListListener mListener) {
        this.mListener = mListener;
    }

    public interface VoucherListListener {
        void onItemSelected(int position, Voucher voucher);

        void onViewMore(int position, Voucher voucher);
    }

    /**
     * ========================== ItemHolder ==========================
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        private TextView tvVoucherCode;
        private TextView tvRemainQuantity;
        private TextView tvVoucherDesc;
        private TextView tvVoucherNotEligible;
        private LinearLayout mItemVoucherLayout;
        private Drawable mDefaultBackground;

        /**
         * Set by setData; the click handlers read these three fields, so they act on the most
         * recent bind rather than on values from creation.
         */
        private VoucherListListener mListener;
        private int mPosition;
        private Voucher mVoucher;
        /**
         * Loaded once per holder from the fade_in resource and replayed on the view-more button at
         * each tap.
         */
        private Animation mAnimDropUp =  AnimationUtils.loadAnimation(mContext, R.anim.fade_in);

        private VoucherViewHolder(View itemView) {
            super(itemView);

            tvVoucherCode = itemView.findViewById(R.id.tv_voucher_code);
            tvRemainQuantity = itemView.findViewById(R.id.tv_remain_quantity);
            tvVoucherDesc = itemView.findViewById(R.id.tv_voucher_description);
            tvVoucherNotEligible = itemView.findViewById(R.id.tv_voucher_not_eligible);
            mItemVoucherLayout = itemView.findViewById(R.id.ln_item_voucher);
            // Kept so an eligible voucher can restore the layout's own background after the row
            // was greyed for an ineligible one.
            mDefaultBackground = mItemVoucherLayout.getBackground();

            mItemVoucherLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on ineligible rows are ignored; the view-more button below has no such
                    // eligibility check.
                    if (mVoucher.isEligible() && mListener != null) {
                        mListener.onItemSelected(mPosition, mVoucher);
                    }
                }
            });
            LinearLayout b = itemView.findViewById(R.id.btn_view_more);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.startAnimation(mAnimDropUp);

                    if (mListener != null) {
                        mListener.onViewMore(mPosition, mVoucher);
                    }
                }
            });
        }

        public void setData(VoucherListListener listener, int position, Voucher voucher) {
            try {
                String description = "";
                // The Vietnamese description is used when the language code is "vi"; any other
                // code falls back to English.
                if (BusinessUtils.getLanguage(mContext).equals("vi")) {
                    description = voucher.getDescriptionVn();
                } else {
                    description = voucher.getDescriptionEn();
                }

                this.mListener = listener;
                this.mPosition = position;
                this.mVoucher = voucher;

                tvVoucherCode.setText(mVoucher.getVoucherCode());
                // Shown with an x prefix, so a remaining quantity of 3 reads "x3".
                tvRemainQuantity.setText("x" + voucher.getRemainQuantity());
                tvVoucherDesc.setText(description);

                if (mVoucher.isEligible()) {
                    mItemVoucherLayout.setBackground(mDefaultBackground);
                    tvVoucherNotEligible.setVisibility(View.GONE);
                } else {
                    // Only ineligible vouchers get the gray background. The eligible branch restores
                    // the layout's original background.
                    mItemVoucherLayout.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.bh_gray7)));
                    tvVoucherNotEligible.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                // Any exception during binding is printed and swallowed, so the row can be left
                // partly updated.
                ex.printStackTrace();
            }

        }
    }

}
