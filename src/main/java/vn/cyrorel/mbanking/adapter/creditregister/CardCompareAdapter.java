/*
 * Lays out credit cards side by side for comparison. Each column shows the card image and name,
 * language-specific compare data (first-year fee, monthly interest, interest-free days and a
 * min-max limit range), check or cross icons for cashback and travel insurance, and a radio
 * choice. selectedItem is the single shared selection: a click on the choose layout or its radio
 * sets it, calls the listener with the clicked view and rebinds, so only the matching radio is
 * checked. When parentWidth is given, each column gets an equal share of it. The short constructor
 * leaves parentWidth null, the selection at 0 and insurance shown.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.CreditCardPromoDetail;
import vn.cyrorel.mbanking.model.DescriptionLanguage;
import vn.cyrorel.mbanking.utility.Preference;

public class CardCompareAdapter extends RecyclerView.Adapter<CardCompareAdapter.CardCompareViewHolder> {
    private ArrayList<CreditCardPromoDetail> listItems;
    private Context context;
    /**
     * Null only via the short constructor, in which case columns keep the width from the layout.
     */
    @Nullable
    private Integer parentWidth;
    /**
     * Compared with each bound position to decide which radio is checked; it is not range-checked,
     * so an index outside the list leaves every radio unchecked.
     */
    private int selectedItem;
    /**
     * When true, bindData hides the travel insurance row and repaints the limit cell.
     */
    private boolean isHideTravelInsurance = false;
    private View.OnClickListener listener;

    public CardCompareAdapter(Context context, ArrayList<CreditCardPromoDetail> listItems){
        this.context = context;
        this.listItems = listItems;
        // Short constructor has no listener, so clicks on a choose control only update the selection.
        this.listener = it -> { };
        selectedItem = 0;
    }

    public CardCompareAdapter(Context context, ArrayList<CreditCardPromoDetail> listItems, int parentWidth, int selectedItem, boolean isHideTravelInsurance, View.OnClickListener listener){
        this.context = context;
        this.listItems = listItems;
        this.parentWidth = parentWidth;
        this.listener = listener;
        this.selectedItem = selectedItem;
        this.isHideTravelInsurance = isHideTravelInsurance;
    }

    public class CardCompareViewHolder extends RecyclerView.ViewHolder{
        public final TextView cardName;
        public final TextView firstYearFee;
        public final TextView interest;
        public final TextView freeDayInterest;
        public final TextView cardLimit;
        public final ImageView cardImage;
        public final ImageView cashbackPolicyIcon;
        public final ImageView travelInsuranceIcon;
        public final LinearLayout travelInsuranceLayout;
        public final LinearLayout containerLayout;
        public final LinearLayout chooseCardLayout;
        public final RadioButton chooseCardRadio;

        public CardCompareViewHolder(@NonNull View itemView){
            super(itemView);
            chooseCardLayout = itemView.findViewById(R.id.rdChooseCardLayout);
            cardName = itemView.findViewById(R.id.txtCardName);
            firstYearFee = itemView.findViewById(R.id.txtFirstYearFee);
            interest = itemView.findViewById(R.id.txtInterest);
            freeDayInterest = itemView.findViewById(R.id.txtFreeDayInterest);
            cardLimit = itemView.findViewById(R.id.txtCardLimit);
            cardImage = itemView.findViewById(R.id.imgCard);
            cashbackPolicyIcon = itemView.findViewById(R.id.imgCashbackPolicy);
            travelInsuranceIcon = itemView.findViewById(R.id.imgInsuranceTravel);
            containerLayout = itemView.findViewById(R.id.layoutContainer);
            chooseCardRadio = itemView.findViewById(R.id.rdChooseCard);
            travelInsuranceLayout = itemView.findViewById(R.id.layoutImgInsuranceTravel);
        }

        public void bindData(CreditCardPromoDetail data, int position){
            Glide.with(context).load(data.cardImageCompareUrl).into(cardImage);
            cardName.setText(data.cardName);
            // A language setting equal to "vi", ignoring case, picks the vn block; any other value
            // falls back to en.
            var cardCompareData = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG).equalsIgnoreCase("vi") ? data.cardCompareData.vn : data.cardCompareData.en;
            setCompareData(cardCompareData);
            if (parentWidth != null) {
                // Integer division splits the width evenly, e.g. 1080 px over 3 cards gives 360
                // each, and any remainder pixels go unused.
                containerLayout.getLayoutParams().width = parentWidth / listItems.size();
            }

            // Both click listeners are reset on every bind because they capture this row's
            // position.
            chooseCardLayout.setOnClickListener(it -> onChooseLayoutClick(position, it));

            RadioButton radioButton = chooseCardRadio;
            radioButton.setOnClickListener(it -> onChooseRadioClick(position, it));
            // Set on every bind so a recycled radio shows the current selection, not its previous
            // row's.
            radioButton.setChecked(selectedItem == position);

            // Hiding the row also gives the limit cell the bh_white background.
            if (isHideTravelInsurance) {
                travelInsuranceLayout.setVisibility(View.GONE);

                @ColorInt int window_bg_color = context.getResources().getColor(R.color.bh_white);
                cardLimit.setBackgroundColor(window_bg_color);
            }
        }

        /**
         * Selection is updated before the listener runs, so a listener calling getSelectedItem
         * gets the new index. setSelectedIndex has already notified, so the extra notify causes a
         * second rebind.
         */
        private void onChooseLayoutClick(int position, View it) {
            setSelectedIndex(position);
            listener.onClick(it);
            notifyDataSetChanged();
        }

        /**
         * Same path as the layout click, reached from the radio itself.
         */
        private void onChooseRadioClick(int position, View it) {
            setSelectedIndex(position);
            listener.onClick(it);
            notifyDataSetChanged();
        }

        /**
         * Static entry point that runs the choose-layout click path for a given holder and
         * position.
         */
        public static void handlePrimaryClick(CardCompareViewHolder holder, int position, View it) {
            holder.onChooseLayoutClick(position, it);
        }

        /**
         * Static entry point that runs the radio click path for a given holder and position.
         */
        public static void handleSecondaryClick(CardCompareViewHolder holder, int position, View it) {
            holder.onChooseRadioClick(position, it);
        }

        public void setCompareData(DescriptionLanguage data){
            String firstYearFeeStr = data.firstAnnualFeeContent;

            firstYearFee.setText(firstYearFeeStr);
            interest.setText(data.interestPerMonthContent);
            freeDayInterest.setText(data.interestFreeDay);

            // The limit is shown as a range, e.g. "10 - 50" from a min of "10" and a max of "50".
            String cashLimitStr = data.minCreditLimitContent + " - " + data.maxCreditLimitContent;

            cardLimit.setText(cashLimitStr);
            setIsCheckImg(data.cashbackPolicy, cashbackPolicyIcon);
            setIsCheckImg(data.globalTravelInsurance, travelInsuranceIcon);
        }

        /**
         * true shows ic_check_round and false shows ic_close_dialog, so each feature cell always
         * shows one of the two.
         */
        public void setIsCheckImg(boolean isCheck, ImageView imageView){
            Drawable imgDrawable;
            if(isCheck) imgDrawable = context.getResources().getDrawable(R.drawable.ic_check_round);
            else imgDrawable = context.getResources().getDrawable(R.drawable.ic_close_dialog);

            imageView.setImageDrawable(imgDrawable);
        }
    }

    @NonNull
    @Override
    public CardCompareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_compare_item, parent, false);
        return new CardCompareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardCompareViewHolder holder, int position) {
        CreditCardPromoDetail data = listItems.get(position);
        holder.bindData(data, position);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Same count as getItemCount, returned boxed.
     */
    public Integer getListSize(){
        return listItems.size();
    }

    /**
     * Rebinds all rows so both the old and the new radio update; this is also the only place the
     * short constructor's selection can change.
     */
    public void setSelectedIndex(int index){
        selectedItem = index;
        notifyDataSetChanged();
    }

    public int getSelectedItem() {
        return selectedItem;
    }
}
