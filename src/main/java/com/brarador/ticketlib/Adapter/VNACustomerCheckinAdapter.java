/*
 * Feeds a ViewPager that shows one page per passenger, labelled by passenger type and 1-based
 * order. The page whose index equals the stored pos is drawn as selected, with the theme colour
 * and a check icon. Pages are only styled when instantiateItem builds them, and getItemPosition
 * returns POSITION_NONE so that notifyDataSetChanged rebuilds every page. After setPosition, the
 * host must therefore call notifyDataSetChanged to move the highlight. Taps are passed to
 * OnClickViewPager with the page index and passenger.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.brarador.ticketlib.Entity.VNAPassengerEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;

import java.util.ArrayList;

public class VNACustomerCheckinAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<VNAPassengerEntity> listDates;
    private OnClickViewPager listenner;
    private int pos;

    public VNACustomerCheckinAdapter(Context context, ArrayList<VNAPassengerEntity> customerLists, OnClickViewPager listenner) {
        this.context = context;
        this.listenner = listenner;
        this.listDates =  customerLists;
    }

    /**
     * Returns null for a null or empty list. Otherwise it indexes by pos, so pos must be inside
     * the list bounds.
     */
    public VNAPassengerEntity getCurrentPassenger() {
        if (listDates == null || listDates.size() == 0) {
        	return null;
        } else {
        	return listDates.get(getPosition());
		}
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final View layout = LayoutInflater.from(context).inflate(R.layout.vna_item_viewpager_customer, container, false);

        final TextView tvPerson  = layout.findViewById(R.id.tvPerson);
        final AppCompatImageView ivCheck  = layout.findViewById(R.id.ivCheck);
        final TextView tvName  = layout.findViewById(R.id.tvName);
        // get passenger
        final VNAPassengerEntity entity = listDates.get(position);
        // pax_type is compared with two fixed values; anything else, null excepted, falls through
        // to the infant label. The number shown is position + 1, so the first page reads 1.
        if (entity.pax_type.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            tvPerson.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_adult_1), String.valueOf(position + 1)));
        } else if (entity.pax_type.equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
            tvPerson.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_child_1), String.valueOf(position + 1)));
        } else {
            tvPerson.setText(String.format(context.getString(R.string.FFP_TRA_lbl_customer_infant_1), String.valueOf(position + 1)));
        }

        tvName.setText(entity.full_name);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenner != null) {
                    // The passenger is read from the list when the page is clicked, not captured
                    // at build time, so it reflects any updateData since then.
                    listenner.PagerClicked(position, listDates.get(position));
                }
            }
        });

        // Selection is decided once, when the page is created. Later calls to setPosition leave
        // pages that already exist unchanged until they are rebuilt.
        if (position == getPosition()) {
            tvPerson.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            ivCheck.setImageResource(R.drawable.vmb20_ic_check);
            ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
        } else {
            tvPerson.setTextColor(ContextCompat.getColor(context, R.color.vmb20_black_1));
            ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
        }

        container.addView(layout);
        return layout;
    }

    /**
     * A null or empty argument is ignored, so this method cannot clear the pager. The existing
     * list object is cleared and refilled rather than replaced, so the list given to the
     * constructor changes too.
     */
    public void updateData(ArrayList<VNAPassengerEntity> customerLists) {
        if (customerLists != null && customerLists.size() > 0) {
            listDates.clear();
            listDates.addAll(customerLists);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return listDates.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that every page is stale, so notifyDataSetChanged destroys
        // and rebuilds all pages, which updates the selection highlight.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes three quarters of the pager width, so part of the next page is visible.
        return (float) (0.75);
    }

    public int getPosition() {
        return pos;
    }

    public void setPosition(int pos) {
        this.pos = pos;
    }

    public interface OnClickViewPager {
        void PagerClicked(int position, VNAPassengerEntity entity);
    }
}
