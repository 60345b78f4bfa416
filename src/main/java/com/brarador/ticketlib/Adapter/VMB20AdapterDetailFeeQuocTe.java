/*
 * Builds the one-row price breakdown for an international fare, shown as a header plus one line
 * each for adults, children and infants. The constructor fixes the fare item, a section type and
 * the three passenger counts, and no setter changes them later. getView inflates or recycles the
 * row, looks up its views through a DetailHolder kept as the view's tag, and fills them in. Type
 * 0, 1 and 2 each pick a header string and a pair of per-person and total getters on the fare
 * item.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarador.ticketlib.Entity.FeeQuocTeEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;

/**
 * Adapter that always reports exactly one row, whose data is the single fare item passed in.
 */
public class VMB20AdapterDetailFeeQuocTe extends BaseAdapter {

    private Context mcontext;
    /**
     * Despite its name this holds one fare item, not a collection; every amount shown is read from
     * it.
     */
    private FeeQuocTeEntity.Objectdata.FeeQuocteItemEntity list;
    /**
     * type picks the section (0, 1 or 2 are handled); adult, child and infant are passenger
     * counts, where 0 hides that group's line.
     */
    private int type,adult,child,infant;

    public VMB20AdapterDetailFeeQuocTe(Context context, FeeQuocTeEntity.Objectdata.FeeQuocteItemEntity list,int type,int adult,int child,int infant){
        this.mcontext = context;
        this.list = list;
        this.type = type;
        this.adult = adult;
        this.child = child;
        this.infant = infant;
    }

    @Override
    public int getCount() {
        // Fixed at one, so getView is only asked for position 0 and never indexes into data.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the same fare item whatever the position, which matches the single-row count.
        return list;
    }

    @Override
    public long getItemId(int position) {
        // A constant id is enough because there is only ever one row.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailHolder mViewholder;
        // Standard recycling: a new row is inflated and given a DetailHolder tag; a reused row
        // must already carry that tag, or the cast below fails.
        if(convertView == null){
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.vmb20_item_detail_price,parent,false);
            mViewholder = new DetailHolder(convertView);
            convertView.setTag(mViewholder);
        } else {
            mViewholder = (DetailHolder) convertView.getTag();
        }

        // Base-price section. Each group's visibility is set in both branches, so a recycled row
        // never keeps a line shown or hidden from an earlier bind.
        if(type == 0){
            mViewholder.tv_header_price_detail.setText(R.string.vmb20_lbale_price_base_upper);

            // A count of zero hides the whole line, so its price and total texts are not set at
            // all.
            if(adult == 0){
                mViewholder.ll_Adult.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Adult.setVisibility(View.VISIBLE);
                TextView tv_totalAdult = mViewholder.tv_totalAdult;
                // Counts above 1 take one label resource, and a count of exactly 1 takes the
                // other. For example, adult = 2 gives "2", then the _access$000 result, then the
                // vmb20_label_Ngoi_lon text.
                if(adult>1){
                    tv_totalAdult.setText(String.valueOf(adult) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Ngoi_lon));
                } else {
                    tv_totalAdult.setText(String.valueOf(adult) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_nguoi_lon_so_it));
                }

                // The per-person figure is the _access$000 result followed by getAmountAdult().
                // The total is whatever getTotalAmountAdult returns for the adult count, so any
                // multiplication happens in the entity.
                mViewholder.tv_priceAdult.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+ list.getAmountAdult());
                mViewholder.tv_amountAdult.setText(list.getTotalAmountAdult(adult));
            }
            // The child line follows the same hide-or-fill rule as adults, with the child label
            // pair and getters.
            if(child == 0){
                mViewholder.ll_Child.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Child.setVisibility(View.VISIBLE);
                TextView tv_totalChild = mViewholder.tv_totalChild;
                if(child>1){
                    tv_totalChild.setText(String.valueOf(child) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Tre_em));
                } else {
                    tv_totalChild.setText(String.valueOf(child) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_tre_em_so_it));
                }
                mViewholder.tv_priceChild.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+list.getAmountChild());
                mViewholder.tv_amountChild.setText(list.getTotalAmountChild(child));
            }
            // The infant line follows the same rule, with the infant label pair and getters.
            if(infant == 0){
                mViewholder.ll_Infant.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Infant.setVisibility(View.VISIBLE);
                TextView tv_totalInfant = mViewholder.tv_totalInfant;
                if(infant>1){
                    tv_totalInfant.setText(String.valueOf(infant) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Em_be));
                } else {
                    tv_totalInfant.setText(String.valueOf(infant) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_em_be_so_it));
                }
                mViewholder.tv_priceInfant.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+list.getAmountInfant());
                mViewholder.tv_amountInfant.setText(list.getTotalAmountInfant(infant));
            }
        }

        // Fees-and-taxes section. The counts and labels match type 0, and only the header and the
        // getFeeAndTax getters differ.
        if(type == 1){
            mViewholder.tv_header_price_detail.setText(R.string.vmb20_label_phi_va_thue);

            if(adult == 0){
                mViewholder.ll_Adult.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Adult.setVisibility(View.VISIBLE);
                TextView tv_totalAdult = mViewholder.tv_totalAdult;
                if(adult>1){
                    tv_totalAdult.setText(String.valueOf(adult) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Ngoi_lon));
                } else {
                    tv_totalAdult.setText(String.valueOf(adult) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_nguoi_lon_so_it));
                }
                // Unlike type 0, the per-person value comes from getFeeAndTaxAdult and the total
                // from getTotalFeeAndTaxAdult(adult).
                mViewholder.tv_priceAdult.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+ list.getFeeAndTaxAdult());
                mViewholder.tv_amountAdult.setText(list.getTotalFeeAndTaxAdult(adult));
            }
            if(child == 0){
                mViewholder.ll_Child.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Child.setVisibility(View.VISIBLE);
                TextView tv_totalChild = mViewholder.tv_totalChild;
                if(child>1){
                    tv_totalChild.setText(String.valueOf(child) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Tre_em));
                } else {
                    tv_totalChild.setText(String.valueOf(child) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_tre_em_so_it));
                }
                // The child per-person and total values come from the fee-and-tax getters, so each
                // child line matches its own section's header.
                mViewholder.tv_priceChild.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+list.getFeeAndTaxChild());
                mViewholder.tv_amountChild.setText(list.getTotalFeeAndTaxChild(child));
            }
            if(infant == 0){
                mViewholder.ll_Infant.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Infant.setVisibility(View.VISIBLE);
                TextView tv_totalInfant = mViewholder.tv_totalInfant;
                if(infant>1){
                    tv_totalInfant.setText(String.valueOf(infant) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Em_be));
                } else {
                    tv_totalInfant.setText(String.valueOf(infant) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_em_be_so_it));
                }
                // The infant line is filled from the fee-and-tax getters in the same way.
                mViewholder.tv_priceInfant.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+list.getFeeAndTaxInfant());
                mViewholder.tv_amountInfant.setText(list.getTotalFeeAndTaxInfant(infant));
            }
        }

        // Agency service-fee section. The per-person value is read straight from the entity's fee
        // fields and formatted here, instead of through a getter.
        if(type == 2){
            mViewholder.tv_header_price_detail.setText(R.string.vmb20_label_phi_dai_ly_ban_ve);

            if(adult == 0){
                mViewholder.ll_Adult.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Adult.setVisibility(View.VISIBLE);
                TextView tv_totalAdult = mViewholder.tv_totalAdult;
                if(adult>1){
                    tv_totalAdult.setText(String.valueOf(adult) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Ngoi_lon));
                } else {
                    tv_totalAdult.setText(String.valueOf(adult) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_nguoi_lon_so_it));
                }
                // The per-person text is built from three parts: the _access$000 result, the adult
                // service fee formatted by Utils.formatCurrency, and Constant.CCY. The total still
                // comes from the entity's getTotalFeeServiceAdult.
                mViewholder.tv_priceAdult.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+ Utils.formatCurrency(list.feeAdultService) + Constant.CCY);
                mViewholder.tv_amountAdult.setText(list.getTotalFeeServiceAdult(adult));
            }
            if(child == 0){
                mViewholder.ll_Child.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Child.setVisibility(View.VISIBLE);
                TextView tv_totalChild = mViewholder.tv_totalChild;
                if(child>1){
                    tv_totalChild.setText(String.valueOf(child) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Tre_em));
                } else {
                    tv_totalChild.setText(String.valueOf(child) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_tre_em_so_it));
                }
                // The child service fee is formatted here the same way, and its total is delegated
                // to getTotalFeeServiceChild.
                mViewholder.tv_priceChild.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+Utils.formatCurrency(list.feeChildService)+ Constant.CCY);
                mViewholder.tv_amountChild.setText(list.getTotalFeeServiceChild(child));
            }
            if(infant == 0){
                mViewholder.ll_Infant.setVisibility(View.GONE);
            } else {
                mViewholder.ll_Infant.setVisibility(View.VISIBLE);
                TextView tv_totalInfant = mViewholder.tv_totalInfant;
                if(infant>1){
                    tv_totalInfant.setText(String.valueOf(infant) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Em_be));
                } else {
                    tv_totalInfant.setText(String.valueOf(infant) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_em_be_so_it));
                }
                // The infant service fee is formatted here in the same way, and its total comes
                // from getTotalFeeServiceInfant(infant).
                mViewholder.tv_priceInfant.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")+Utils.formatCurrency(list.feeInfantService) + Constant.CCY);
                mViewholder.tv_amountInfant.setText(list.getTotalFeeServiceInfant(infant));
            }
        }


        // With a type other than 0, 1 or 2, none of the blocks run. The row is returned with
        // whatever texts and visibility the fresh layout or the recycled view already had.
        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row skips repeated findViewById lookups. The
     * layout must contain every id looked up here, or the matching field stays null and getView
     * fails when it uses that field.
     */
    public class DetailHolder {
        /**
         * Header whose text names the section chosen by type.
         */
        private AppCompatTextView tv_header_price_detail;
        /**
         * For each group, the total field holds the count-and-label text, the price field the
         * per-person value, and the amount field the group total.
         */
        private AppCompatTextView tv_totalAdult,tv_priceAdult,tv_amountAdult;
        private AppCompatTextView tv_totalChild,tv_priceChild,tv_amountChild;
        private AppCompatTextView tv_totalInfant,tv_priceInfant,tv_amountInfant;

        /**
         * Containers whose visibility hides a whole passenger group when its count is zero.
         */
        private LinearLayout ll_Adult,ll_Child,ll_Infant;

        public DetailHolder(View detail){
            // Each lookup relies on findViewById's generic return type to assign straight to
            // AppCompatTextView or LinearLayout, so a view of a different class under the same id
            // fails at runtime.
            tv_header_price_detail = detail.findViewById(R.id.tv_header_price_detail);

            tv_totalAdult = detail.findViewById(R.id.tv_totalAdult);
            tv_priceAdult = detail.findViewById(R.id.tv_priceAdult);
            tv_amountAdult = detail.findViewById(R.id.tv_amountAdult);

            tv_totalChild = detail.findViewById(R.id.tv_totalChild);
            tv_priceChild= detail.findViewById(R.id.tv_priceChild);
            tv_amountChild = detail.findViewById(R.id.tv_amountChild);

            tv_totalInfant = detail.findViewById(R.id.tv_totalInfant);
            tv_priceInfant = detail.findViewById(R.id.tv_priceInfant);
            tv_amountInfant = detail.findViewById(R.id.tv_amountInfant);

            ll_Adult = detail.findViewById(R.id.ll_Adult);
            ll_Child = detail.findViewById(R.id.ll_Child);
            ll_Infant = detail.findViewById(R.id.ll_Infant);
        }
    }
}
