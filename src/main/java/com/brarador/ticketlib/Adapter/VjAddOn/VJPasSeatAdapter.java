/*
 * Pages through passengers in a ViewPager, one selectable card per passenger inflated from
 * vj_passenger_selected, each narrower than the pager so the next card shows. The page whose index
 * equals the stored position is drawn as selected and shows the seat for the current leg, chosen
 * by the passenger's journey type; other pages show an unchecked mark and no seat. A tap reports
 * the page index and passenger through IClick. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged after setPosition or updateData rebuilds every page with the new state.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VJPasSeatAdapter extends PagerAdapter {
    private Context context;
    private IClick click;
    private ArrayList<VJPassenger> listPassengers;
    /**
     * Index of the selected page; it starts at 0, so the first passenger is drawn as selected
     * until setPosition changes it.
     */
    private int position;

    public VJPasSeatAdapter(Context context, ArrayList<VJPassenger> listPassengers, IClick click) {
        this.context = context;
        this.listPassengers = listPassengers;
        this.click = click;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.vj_passenger_selected, container, false);
        TextView tvPerson = layout.findViewById(R.id.tvPerson);
        AppCompatImageView ivCheck = layout.findViewById(R.id.ivCheck);
        TextView tvSeat = layout.findViewById(R.id.tvSeat);
        LinearLayout llSeat = layout.findViewById(R.id.llSeat);
        View line = layout.findViewById(R.id.line);

        VJPassenger passenger = listPassengers.get(position);
        // Only a non-null passenger whose type matches one of two codes is filled in, made
        // clickable and added to the container.
        if (passenger != null && !Utils_String.isNullOrEmpty(passenger.getType()) && (passenger.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString("")) || passenger.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString("")))) {
            tvPerson.setText(passenger.getLastName() + Constant.SPACE + passenger.getFirstName());
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(click!=null){
                        // Reports this page's index and passenger; the selection changes only if
                        // the listener calls setPosition and notifies the adapter.
                        click.Click(position,passenger);
                    }
                }
            });
            // The divider is hidden only on the last page.
            if (position == listPassengers.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            if (position == getPosition()) {
                // A journey type of 1 shows getSeatCode and any other value shows
                // getSeatCodeRuturn; a null or empty code hides the seat block.
                if (passenger.getTypeOfJourney() == 1) {
                    if (!Utils_String.isNullOrEmpty(passenger.getSeatCode())) {
                        tvSeat.setText(passenger.getSeatCode());
                        llSeat.setVisibility(View.VISIBLE);
                    } else {
                        llSeat.setVisibility(View.GONE);
                    }
                } else {
                    if (!Utils_String.isNullOrEmpty(passenger.getSeatCodeRuturn())) {
                        tvSeat.setText(passenger.getSeatCodeRuturn());
                        llSeat.setVisibility(View.VISIBLE);
                    } else {
                        llSeat.setVisibility(View.GONE);
                    }
                }
                // The selected page takes the app's theme color attribute for both its text and
                // its check icon.
                tvPerson.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            } else {
                tvPerson.setTextColor(ContextCompat.getColor(context, R.color.vmb20_black_1));
                ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
                llSeat.setVisibility(View.GONE);
            }
            container.addView(layout);

        }
        return layout;
    }

    /**
     * Clears and refills the constructor's list in place; because of POSITION_NONE, the notify
     * that follows recreates all pages.
     */
    public void updateData(ArrayList<VJPassenger> lstPassengers) {
        listPassengers.clear();

        if (lstPassengers != null && lstPassengers.size() > 0) {
            listPassengers.addAll(lstPassengers);
        }

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view returned by instantiateItem; isViewFromObject relies on that
        // object being the view itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return null == listPassengers ? 0 : listPassengers.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so each notifyDataSetChanged destroys
        // and reinstantiates them and the selection styling is redrawn.
        return PagerAdapter.POSITION_NONE;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index; notifyDataSetChanged is needed for the pages to restyle.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 75% of the pager width, so part of the following page stays visible.
        return 0.75f;
    }
}
