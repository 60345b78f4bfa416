/*
 * Shows one room type as a card in a sliding carousel. The factory puts the slide position and
 * scale into the argument bundle and hands the room object straight to the instance. onCreateView
 * inflates the layout, looks up every view, scales the carousel container and then binds the room.
 * Taps on Book and room info go to one static listener shared by every slide.
 */
package com.ralleza.roomslide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.base.BaseFragment2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.StringUtils;
import com.ralleza.custom.CarouselLinearLayout;
import com.ralleza.api.model.RoomType;
import com.squareup.picasso.Picasso;

public class RoomSlideFragment extends BaseFragment2 {
    public static final String ARG_POSITION = "position";
    public static final String ARG_SCALE = "scale";

    private TextView roomName, passengerRule, roomArea, mealPlan, cancelPolicies, viewMorePolicies, roomTotal, priceOneNight, roomPrice;
    private ImageView roomImage;

    private RoomType room = null;

    /**
     * Only position and scale go into the bundle; the room is set on the instance itself through
     * setRoom, not stored in the arguments.
     */
    public static Fragment newInstance(BaseActivity2 context, int pos, float scale, RoomType room) {
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, pos);
        b.putFloat(ARG_SCALE, scale);

        // The cast holds because the class name passed to instantiate is this class.
        RoomSlideFragment f = (RoomSlideFragment) Fragment.instantiate(context, RoomSlideFragment.class.getName(), b);
        f.setRoom(room);
        return f;
    }

    public interface RoomSlideListener {
        void onBookRequested(RoomType room);

        void onRoomInfoRequested(RoomType room);
    }

    /**
     * This field is static, so one listener serves every slide, and each setListener call replaces
     * it for all of them; while it is null, Book and info taps do nothing.
     */
    public static RoomSlideListener listener;

    public static void setListener(RoomSlideListener l) {
        listener = l;
    }


    public RoomSlideFragment() {
        super();
    }

    public void setRoom(RoomType room) {
        this.room = room;
    }

    /**
     * Writes straight into the view fields, so it can only run after onCreateView has looked them
     * up. A null room leaves the views untouched, while a non-null room must have a non-null rate
     * and photos array.
     */
    public void bindRoom(final RoomType room) {
        if (room == null)
            return;

        this.room = room;

        roomName.setText(room.name);
        passengerRule.setText(room.maxAdult + " " + getString(R.string.bh_nguoi_phong));
        roomArea.setText(room.roomArea);
        mealPlan.setText(room.rate.mealPlan);

        cancelPolicies.setText(room.rate.cancelPolicies);
        viewMorePolicies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the whole cancel policy, trimmed, with one OK button whose
                // handler does nothing.
                BaseActivity2.getActivity().showConfirmWithButtons(getString(R.string.bh_chinh_sach_huy_phong), room.rate.cancelPolicies.trim(), getString(R.string.bh_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // no action on confirm
                    }
                });
            }
        });

        // With a count of 3 this reads as the bh_con text, then 3, then the lowercased bh_phong
        // text.
        roomTotal.setText(getString(R.string.bh_con) + " " + room.count + " " + getString(R.string.bh_phong).toLowerCase());

        //One room rate price
        if(room.rate.isPromotion) {
            ((View) priceOneNight.getParent()).setVisibility(View.VISIBLE);
            priceOneNight.setText(CurrencyFormatter.formatMoney(room.rate.price));
        }
        else
            ((View) priceOneNight.getParent()).setVisibility(View.GONE);

        // On a promotion, the row holding priceOneNight shows rate.price and roomPrice shows
        // showPricePerNight. Otherwise that row is hidden and roomPrice shows rate.price.
        String price = CurrencyFormatter.formatMoney(room.rate.isPromotion ? room.rate.showPricePerNight : room.rate.price);
        roomPrice.setText(price);


        rootView.findViewById(R.id.tvRoomInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRoomInfoRequested(room);
            }
        });


        // Only the first photo's thumbnail is loaded. With no photos or an empty thumbnail, the
        // image view keeps what the layout gives it.
        if (room.photos.length > 0 && !StringUtils.isEmpty(room.photos[0].thumbImage))
            Picasso.with(getContext()).load(room.photos[0].thumbImage).into(roomImage);


        rootView.findViewById(R.id.tvBook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onBookRequested(room);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.bh_fragment_item_room_slide, container, false);

        int pos = getArguments().getInt(ARG_POSITION);
        float scale = getArguments().getFloat(ARG_SCALE);

        roomImage = (ImageView) rootView.findViewById(R.id.ivImage);
        roomName = (TextView) rootView.findViewById(R.id.tvRoomName);
        passengerRule = (TextView) rootView.findViewById(R.id.tvPassengerRule);
        roomArea = (TextView) rootView.findViewById(R.id.tvRoomArea);
        mealPlan = (TextView) rootView.findViewById(R.id.tvMealPlan);
        cancelPolicies = (TextView) rootView.findViewById(R.id.tvCancelPolicies);
        viewMorePolicies = (TextView) rootView.findViewById(R.id.tvViewMorePolicies);
        roomTotal = (TextView) rootView.findViewById(R.id.tvRoomTotal);
        priceOneNight = (TextView) rootView.findViewById(R.id.tvPriceOneNight);
        roomPrice = (TextView) rootView.findViewById(R.id.tvRoomPrice);

        final CarouselLinearLayout root = (CarouselLinearLayout) rootView.findViewById(R.id.root_container);
        // The scale comes from the argument bundle set in newInstance.
        root.setScaleBoth(scale);

        // Binding has to happen here, after the views exist; the room was set earlier through
        // setRoom.
        bindRoom(this.room);

        return rootView;
    }
}
