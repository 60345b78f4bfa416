/*
 * Feeds a ViewPager2 card carousel that appears endless. With more than one card it reports size *
 * UP_LIST_SIZE pages and maps each page back to a card by modulo; a single card gives exactly one
 * page. Each page shows the card image and its name in bold. The raw page position is stored as
 * the container's tag before the shared click listener is attached, so the listener can tell which
 * page was tapped.
 */
package vn.cyrorel.mbanking.adapter.creditregister;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.CreditCardPromoDetail;
import vn.cyrorel.mbanking.utility.Preference;

public class CardSliderAdapter extends RecyclerView.Adapter<CardSliderAdapter.CardSliderViewHolder>{

    /**
     * Repeat factor for the page count: 4 cards give 400 pages.
     */
    public int UP_LIST_SIZE = 100;

    private ArrayList<CreditCardPromoDetail> sliderItems;
    private ViewPager2 viewPager2;
    private Context context;
    private View.OnClickListener listener;

    public CardSliderAdapter(Context context, ArrayList<CreditCardPromoDetail> itemList, ViewPager2 viewPager2, View.OnClickListener listener){
        this.context = context;
        this.sliderItems = itemList;
        this.viewPager2 = viewPager2;
        this.listener = listener;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sliderItems.addAll(sliderItems);
            notifyDataSetChanged();
        }
    };

    public class CardSliderViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgViewCard;
        private LinearLayout layoutContainer;
        private TextView txtCardName;

        public CardSliderViewHolder(@NonNull View itemView){
            super(itemView);
            imgViewCard = itemView.findViewById(R.id.imgViewCard);
            layoutContainer = itemView.findViewById(R.id.layoutContainer);
            txtCardName = itemView.findViewById(R.id.txtSLogan);
        }
    }

    @NonNull
    @Override
    public CardSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return new CardSliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardSliderViewHolder holder, int position){
        // Maps a page back to a card, e.g. page 9 of a 4-card list gives card 1; a one-card list
        // always uses index 0.
        var realPosition = 0;
        if(sliderItems.size() > 1) {
            realPosition = position % sliderItems.size();
        }

        Glide.with(context).load(sliderItems.get(realPosition).cardImageUrl).into(holder.imgViewCard);
        // The tag holds the raw page, not realPosition, so a listener that needs the card must
        // reduce it modulo the list size itself.
        holder.layoutContainer.setTag(position);
        holder.layoutContainer.setOnClickListener(listener);

        Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG);
        var data = sliderItems.get(realPosition);

        TextView titleView = holder.txtCardName;
        // The card name goes to ViewHelpers.appendHtmlToView between opening and closing <b> tags,
        // together with the title view.
        ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), data.cardName, "</b>", titleView);
    }

    @Override
    public int getItemCount(){
        // An empty list yields 0 pages because 0 * UP_LIST_SIZE is 0, so onBindViewHolder is never
        // reached with nothing to index.
        if(sliderItems.size() == 1) return 1;
        return sliderItems.size() * UP_LIST_SIZE;
    }
}
