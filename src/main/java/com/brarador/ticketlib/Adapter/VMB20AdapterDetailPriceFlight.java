/*
 * Fills a one-row list item with a per-passenger price breakdown for one flight detail entity,
 * choosing which figures to show from an integer mode given at construction. getView inflates or
 * reuses the row and keeps its widgets in a DetailHolder stored as the view tag. It then sets a
 * header and, for adult, child and infant, either hides that passenger's line or fills its count
 * label, unit value and total. Mode 0 shows base amounts, mode 1 fee-and-tax amounts and mode 2
 * service fees; any other mode leaves the header and lines as the layout or a recycled row left
 * them.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brarador.ticketlib.Entity.ListFlightDetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;

public class VMB20AdapterDetailPriceFlight extends BaseAdapter {
    private Context mcontext;
    /**
     * The single entity whose fields and getters supply every text shown; getItem returns it
     * whatever position is asked for.
     */
    private ListFlightDetailEntity.FlightDetailEntity.flightDetailEntity list;
    /**
     * Selects the breakdown drawn in getView: 0, 1 or 2 each fill the row, while any other value
     * fills nothing.
     */
    private int type;

    public VMB20AdapterDetailPriceFlight(Context mcontext, ListFlightDetailEntity.FlightDetailEntity.flightDetailEntity list, int type) {
        this.mcontext = mcontext;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Always one row, because the whole breakdown for the entity is drawn in a single view.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return list;
    }

    @Override
    public long getItemId(int i) {
        // Constant id, matching the single row reported by getCount.
        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DetailHolder detailHolder = null;
        // On first use the row is inflated without attaching it to the parent, since the adapter
        // view attaches it itself, and the holder is kept as the tag so later calls skip the
        // findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(mcontext).inflate(R.layout.vmb20_item_detail_price, viewGroup, false);
            detailHolder = new DetailHolder(view);
            view.setTag(detailHolder);
        } else {
            // The cast expects every recycled view to have been inflated by this method with a
            // DetailHolder tag.
            detailHolder = (DetailHolder) view.getTag();
        }
        // The header is recolored only while Constant.isNA is set; otherwise its color comes from
        // the layout.
        if (Constant.isNA) {
            detailHolder.tv_header_price_detail.setTextColor(ContextCompat.getColor(mcontext, R.color.vmb20_color_text_button_titlebar));
        }
        // Mode 0 keys each line's visibility on that passenger's count field and fills it with the
        // entity's base amount getters.
        if (type == 0) {
            detailHolder.tv_header_price_detail.setText(R.string.vmb20_lbale_price_base_upper);
            if (Utils_String.isNullOrEmpty(list.totalAdult)) {
                detailHolder.ll_Adult.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Adult.setVisibility(View.VISIBLE);
                // The non-empty test repeats the one above, so only the parsed count picks the
                // label: "2" gives the Ngoi_lon string, while "1" or "0" gives nguoi_lon_so_it; a
                // count that is not a number makes parseInt throw NumberFormatException.
                detailHolder.tv_totalAdult.setText(!Utils_String.isNullOrEmpty(list.totalAdult) && Integer.parseInt(list.totalAdult) > 1 ? list.totalAdult + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Ngoi_lon) : list.totalAdult + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_nguoi_lon_so_it));
                // The unit value is the _access$000 result followed by getAmountAdult, and the
                // line total comes from getTotalAmountAdult.
                detailHolder.tv_priceAdult.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + list.getAmountAdult());
                detailHolder.tv_amountAdult.setText(list.getTotalAmountAdult());
            }


            // Child line follows the same rule as the adult one: hidden on an empty count, plural
            // label above 1.
            if (Utils_String.isNullOrEmpty(list.totalChild)) {
                detailHolder.ll_Child.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Child.setVisibility(View.VISIBLE);
                // Picks between the Tre_em and tre_em_so_it strings by the parsed child count.
                detailHolder.tv_totalChild.setText(!Utils_String.isNullOrEmpty(list.totalChild) && Integer.parseInt(list.totalChild) > 1 ? list.totalChild + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Tre_em) : list.totalChild + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_tre_em_so_it));
                detailHolder.tv_priceChild.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + list.getAmountChild());
                detailHolder.tv_amountChild.setText(list.getTotalAmountChild());
            }

            // Infant line follows the same rule, using the Em_be and em_be_so_it strings.
            if (Utils_String.isNullOrEmpty(list.totalInfant)) {
                detailHolder.ll_Infant.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Infant.setVisibility(View.VISIBLE);
                detailHolder.tv_totalInfant.setText(!Utils_String.isNullOrEmpty(list.totalInfant) && Integer.parseInt(list.totalInfant) > 1 ? list.totalInfant + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Em_be) : list.totalInfant + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_em_be_so_it));
                detailHolder.tv_priceInfant.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + list.getAmountInfant());
                detailHolder.tv_amountInfant.setText(list.getTotalAmountInfant());
            }


        }
        // Mode 1 keys visibility on the fee fields rather than the counts, so a passenger type
        // with a count but no fee is hidden.
        if (type == 1) {
            detailHolder.tv_header_price_detail.setText(R.string.vmb20_label_fee_tax);
            if (Utils_String.isNullOrEmpty(list.feeAdult)) {
                detailHolder.ll_Adult.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Adult.setVisibility(View.VISIBLE);
                // If totalAdult is empty while feeAdult is set, the parse is skipped and the
                // singular label is built around the empty count.
                detailHolder.tv_totalAdult.setText(!Utils_String.isNullOrEmpty(list.totalAdult) && Integer.parseInt(list.totalAdult) > 1 ? list.totalAdult + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Ngoi_lon) : list.totalAdult + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_nguoi_lon_so_it));
                // Unit and total values come from the fee-and-tax getters instead of the base
                // amount ones.
                detailHolder.tv_priceAdult.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + list.getFreeAndTaxAdult());
                detailHolder.tv_amountAdult.setText(list.getTotalFeeAndTaxAdult());
            }


            // Child line is shown only when feeChild is non-empty, with the same count label rule
            // as above.
            if (Utils_String.isNullOrEmpty(list.feeChild)) {
                detailHolder.ll_Child.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Child.setVisibility(View.VISIBLE);
                detailHolder.tv_totalChild.setText(!Utils_String.isNullOrEmpty(list.totalChild) && Integer.parseInt(list.totalChild) > 1 ? list.totalChild + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Tre_em) : list.totalChild + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_tre_em_so_it));
                detailHolder.tv_priceChild.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + list.getFeeAndTaxChild());
                detailHolder.tv_amountChild.setText(list.getTotalFeeAndTaxChild());
            }

            // Infant line is shown only when feeInfant is non-empty, with the same count label
            // rule as above.
            if (Utils_String.isNullOrEmpty(list.feeInfant)) {
                detailHolder.ll_Infant.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Infant.setVisibility(View.VISIBLE);
                detailHolder.tv_totalInfant.setText(!Utils_String.isNullOrEmpty(list.totalInfant) && Integer.parseInt(list.totalInfant) > 1 ? list.totalInfant + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Em_be) : list.totalInfant + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_em_be_so_it));
                detailHolder.tv_priceInfant.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + list.getFeeAndTaxInfant());
                detailHolder.tv_amountInfant.setText(list.getTotalFeeAndTaxInfant());
            }


        }

        // Mode 2 again keys visibility on the counts, and shows per-passenger service fees.
        if (type == 2) {
            detailHolder.tv_header_price_detail.setText(R.string.vmb20_label_phi_dai_ly_ban_ve);
            if (Utils_String.isNullOrEmpty(list.totalAdult)) {
                detailHolder.ll_Adult.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Adult.setVisibility(View.VISIBLE);
                detailHolder.tv_totalAdult.setText(!Utils_String.isNullOrEmpty(list.totalAdult) && Integer.parseInt(list.totalAdult) > 1 ? list.totalAdult + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Ngoi_lon) : list.totalAdult + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_nguoi_lon_so_it));
                // The unit value is formatted here from the raw service fee field with
                // Utils.formatCurrency and followed by Constant.CCY, while the line total comes
                // from the entity's getter as is.
                detailHolder.tv_priceAdult.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + Utils.formatCurrency(list.feeAdultService) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + Constant.CCY);
                detailHolder.tv_amountAdult.setText(list.getTotalfeeAdultService());
            }


            // Child service fee line, hidden when the child count is empty.
            if (Utils_String.isNullOrEmpty(list.totalChild)) {
                detailHolder.ll_Child.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Child.setVisibility(View.VISIBLE);
                detailHolder.tv_totalChild.setText(!Utils_String.isNullOrEmpty(list.totalChild) && Integer.parseInt(list.totalChild) > 1 ? list.totalChild + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Tre_em) : list.totalChild + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_tre_em_so_it));
                // Same formatting as the adult service fee, applied to feeChildService.
                detailHolder.tv_priceChild.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + Utils.formatCurrency(list.feeChildService) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + Constant.CCY);
                detailHolder.tv_amountChild.setText(list.getTotalfeeChildService());
            }

            // Infant service fee line, hidden when the infant count is empty.
            if (Utils_String.isNullOrEmpty(list.totalInfant)) {
                detailHolder.ll_Infant.setVisibility(View.GONE);
            } else {
                detailHolder.ll_Infant.setVisibility(View.VISIBLE);
                detailHolder.tv_totalInfant.setText(!Utils_String.isNullOrEmpty(list.totalInfant) && Integer.parseInt(list.totalInfant) > 1 ? list.totalInfant + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_Em_be) : list.totalInfant + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + mcontext.getString(R.string.vmb20_label_em_be_so_it));
                // Same formatting as the adult service fee, applied to feeInfantService.
                detailHolder.tv_priceInfant.setText(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + Utils.formatCurrency(list.feeInfantService) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + Constant.CCY);
                detailHolder.tv_amountInfant.setText(list.getTotalfeeInfantService());
            }


        }
        // A recycled view is returned as the same object, now refilled.
        return view;
    }

    /**
     * Holds direct references to the row's widgets, looked up once for each inflated view.
     */
    public class DetailHolder {
        private AppCompatTextView tv_header_price_detail;
        private AppCompatTextView tv_totalAdult;
        private AppCompatTextView tv_priceAdult;
        private AppCompatTextView tv_amountAdult;

        private AppCompatTextView tv_totalChild;
        private AppCompatTextView tv_priceChild;
        private AppCompatTextView tv_amountChild;

        private AppCompatTextView tv_totalInfant;
        private AppCompatTextView tv_priceInfant;
        private AppCompatTextView tv_amountInfant;

        /**
         * Whole-line containers whose visibility getView toggles for each passenger type.
         */
        private LinearLayout ll_Adult, ll_Child, ll_Infant;

        /**
         * The casts expect the ids in vmb20_item_detail_price to be AppCompatTextView and
         * LinearLayout widgets.
         */
        public DetailHolder(View view) {
            tv_header_price_detail = (AppCompatTextView) view.findViewById(R.id.tv_header_price_detail);

            tv_totalAdult = (AppCompatTextView) view.findViewById(R.id.tv_totalAdult);
            tv_priceAdult = (AppCompatTextView) view.findViewById(R.id.tv_priceAdult);
            tv_amountAdult = (AppCompatTextView) view.findViewById(R.id.tv_amountAdult);

            tv_totalChild = (AppCompatTextView) view.findViewById(R.id.tv_totalChild);
            tv_priceChild = (AppCompatTextView) view.findViewById(R.id.tv_priceChild);
            tv_amountChild = (AppCompatTextView) view.findViewById(R.id.tv_amountChild);

            tv_totalInfant = (AppCompatTextView) view.findViewById(R.id.tv_totalInfant);
            tv_priceInfant = (AppCompatTextView) view.findViewById(R.id.tv_priceInfant);
            tv_amountInfant = (AppCompatTextView) view.findViewById(R.id.tv_amountInfant);


            ll_Adult = (LinearLayout) view.findViewById(R.id.ll_Adult);
            ll_Child = (LinearLayout) view.findViewById(R.id.ll_Child);
            ll_Infant = (LinearLayout) view.findViewById(R.id.ll_Infant);
        }
    }
}
