/*
 * A full-screen dialog that shows one room type: a photo pager with arrow buttons, the name,
 * occupancy, area, meal plan, cancellation policy, description, facilities, remaining count and
 * price. The theme constructor inflates the layout and caches its views. bindRoom then fills those
 * views from a RoomType and installs the pager adapter and the arrow and book listeners. Each long
 * HTML section goes through expandText and collapseText, which switch it between a 100-character
 * plain-text preview and the full HTML by setting the toggle's click listener to the other method.
 */
package com.ralleza.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralleza.R;
import com.ralleza.api.model.RoomType;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.StringUtils;
import com.squareup.picasso.Picasso;

import org.jsoup.Jsoup;

public class RoomDetailsDialog extends BaseDialog {

    private BaseActivity2 activity;
    private View contentView;
    private TextView roomNameText;
    private ImageView roomImage;
    private TextView passengerRuleText;
    private TextView roomAreaText;
    private TextView mealPlanText;
    private TextView cancelPoliciesText;
    private TextView viewMorePoliciesText;
    private ImageView viewMorePoliciesIcon;
    private ViewPager photoPager;
    private View leftArrow;
    private View rightArrow;
    private LinearLayout viewMorePoliciesLayout;
    private TextView descriptionText;
    private TextView viewMoreDescriptionText;
    private ImageView viewMoreDescriptionIcon;
    private LinearLayout viewMoreDescriptionLayout;
    private TextView priceOneNightText;
    private TextView roomPriceText;
    private TextView facilitiesText;
    private TextView viewMoreFacilitiesText;
    private ImageView viewMoreFacilitiesIcon;
    private LinearLayout viewMoreFacilitiesLayout;
    private TextView roomTotalText;

    /**
     * Holds the last room passed to bindRoom. It stays null until then, and a null argument leaves
     * it unchanged.
     */
    private RoomType room = null;

    public RoomDetailsDialog(Context context) {
        super(context);
    }

    public RoomDetailsDialog(Context context, int theme) {
        super(context, theme);
        // The context must be a BaseActivity2, because it is cast here and later used to build
        // photo views, load images and read string resources.
        activity = (BaseActivity2) context;

        initViews();
    }

    private void initViews() {
        contentView = getLayoutInflater().inflate(R.layout.bh_dialog_room_details, null);
        // -1 is MATCH_PARENT for both dimensions, so the content fills the dialog window.
        setContentView(contentView, new FrameLayout.LayoutParams(-1, -1));

        photoPager = (ViewPager) contentView.findViewById(R.id.viewPager);
        leftArrow = contentView.findViewById(R.id.ivLeft);
        rightArrow = contentView.findViewById(R.id.ivRight);
        photoPager = (ViewPager) contentView.findViewById(R.id.viewPager);
        contentView.findViewById(R.id.llClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close control behaves like the system back key.
                onBackPressed();
            }
        });
        roomImage = (ImageView) contentView.findViewById(R.id.ivImage);
        roomNameText = (TextView) contentView.findViewById(R.id.tvRoomName);
        passengerRuleText = (TextView) contentView.findViewById(R.id.tvPassengerRule);
        roomAreaText = (TextView) contentView.findViewById(R.id.tvRoomArea);
        mealPlanText = (TextView) contentView.findViewById(R.id.tvMealPlan);
        roomTotalText = (TextView) contentView.findViewById(R.id.tvRoomTotal);
        priceOneNightText = (TextView) contentView.findViewById(R.id.tvPriceOneNight);
        roomPriceText = (TextView) contentView.findViewById(R.id.tvRoomPrice);

        cancelPoliciesText = (TextView) contentView.findViewById(R.id.tvCancelPolicies);
        viewMorePoliciesText = (TextView) contentView.findViewById(R.id.tvViewMorePolicies);
        viewMorePoliciesIcon = (ImageView) contentView.findViewById(R.id.ivViewMorePolicies);
        viewMorePoliciesLayout = (LinearLayout) contentView.findViewById(R.id.llViewMorePolicies);

        descriptionText = (TextView) contentView.findViewById(R.id.tvDescription);
        viewMoreDescriptionText = (TextView) contentView.findViewById(R.id.tvViewMoreDescription);
        viewMoreDescriptionIcon = (ImageView) contentView.findViewById(R.id.ivViewMoreDescription);
        viewMoreDescriptionLayout = (LinearLayout) contentView.findViewById(R.id.llViewMoreDescription);

        facilitiesText = (TextView) contentView.findViewById(R.id.tvFacilities);
        viewMoreFacilitiesText = (TextView) contentView.findViewById(R.id.tvViewMoreFacilities);
        viewMoreFacilitiesIcon = (ImageView) contentView.findViewById(R.id.ivViewMoreFacilities);
        viewMoreFacilitiesLayout = (LinearLayout) contentView.findViewById(R.id.llViewMoreFacilities);
    }

    // Shows the first 100 characters of the plain text; tapping the toggle shows the full text
    private void expandText(final String text, final TextView textView, final TextView textView2, final ImageView imageView, final View layout) {
        // Jsoup strips the HTML, so the 100-character cut counts visible text only and never
        // splits a tag. bindRoom only passes text whose plain form has at least 100 characters,
        // since substring would throw on shorter text. For example, a 250-character policy shows
        // its first 100 characters followed by "...".
        final String s = Jsoup.parse(text).text();
        textView.setText(Html.fromHtml(s.substring(0, 100) + "..."));

        textView2.setText(activity.getString(R.string.bh_xem_them));
        imageView.setImageResource(R.drawable.app_imgs_trian_down_ico);

        // Each call replaces the listener, so taps alternate between the two methods. All five
        // arguments are carried along so that either method can rebuild the other state.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseText(text, textView, textView2, imageView, layout);
            }
        });
    }

    // Shows the full HTML text; tapping the toggle shortens it again
    private void collapseText(final String text, final TextView textView, final TextView textView2, final ImageView imageView, final View layout) {
        // Renders the whole original HTML, not the stripped text used by the preview.
        textView.setText(Html.fromHtml(text));

        textView2.setText(activity.getString(R.string.bh_rut_gon));
        imageView.setImageResource(R.drawable.app_imgs_trian_up_ico);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandText(text, textView, textView2, imageView, layout);
            }
        });
    }

    // Invoked when the book button is tapped
    public void clearRoom(final RoomType room1) {

    }

    public void bindRoom(final RoomType room1) {
        // A null room is ignored, leaving the previous binding and listeners in place.
        // room1.photos and room1.rate are read below, so both must be non-null.
        if (room1 == null) {
            return;
        }
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped to the first page, so tapping left on page 0 stays on 0.
                int newIndex = photoPager.getCurrentItem() - 1;
                if (newIndex < 0) {
                    newIndex = 0;
                }
                photoPager.setCurrentItem(newIndex);
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newIndex = photoPager.getCurrentItem() + 1;
                // Clamped to the last photo: with 3 photos, tapping right on index 2 computes 3
                // and falls back to 2.
                if (newIndex >= room1.photos.length) {
                    newIndex = room1.photos.length - 1;
                }
                photoPager.setCurrentItem(newIndex);
            }
        });
        // Each bind installs a new adapter, so the pager is rebuilt from the new room's photos.
        photoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return room1.photos.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // The ImageView itself is the page key. CENTER_CROP fills the whole page and crops
                // the edges.
                ImageView image = new ImageView(activity);
                image.setLayoutParams(new ViewPager.MarginLayoutParams(-1, -1));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An empty URL leaves the page blank instead of handing it to Picasso.
                if (!StringUtils.isEmpty(room1.photos[position].roomImage)) {
                    Picasso.with(activity).load(room1.photos[position].roomImage).into(image);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        this.room = room1;
        roomNameText.setText(room1.name);
        // Shows maxAdult followed by a localized suffix string.
        passengerRuleText.setText(room1.maxAdult + " " + activity.getString(R.string.bh_nguoi_phong));

        roomAreaText.setText(room1.roomArea);

        mealPlanText.setText(room1.rate.mealPlan);

        // The length test uses the HTML-stripped text, the same text that expandText cuts. Text of
        // 100 or more characters gets the preview and toggle. Otherwise the toggle is made
        // INVISIBLE, which keeps its space in the layout, and the full HTML is shown, with null
        // treated as empty.
        if (!StringUtils.isEmpty(room1.rate.cancelPolicies) && Jsoup.parse(room1.rate.cancelPolicies).text().length() >= 100) {
            expandText(room1.rate.cancelPolicies, cancelPoliciesText, viewMorePoliciesText, viewMorePoliciesIcon, viewMorePoliciesLayout);
        } else {
            viewMorePoliciesLayout.setVisibility(View.INVISIBLE);
            cancelPoliciesText.setText(Html.fromHtml(room1.rate.cancelPolicies == null ? "" : room1.rate.cancelPolicies));
        }
        // Same rule as the cancellation policy, applied to the description section.
        if (!StringUtils.isEmpty(room1.description) && Jsoup.parse(room1.description).text().length() >= 100) {
            expandText(room1.description, descriptionText, viewMoreDescriptionText, viewMoreDescriptionIcon, viewMoreDescriptionLayout);
        } else {
            viewMoreDescriptionLayout.setVisibility(View.INVISIBLE);
            descriptionText.setText(Html.fromHtml(room1.description == null ? "" : room1.description));
        }

        if (!StringUtils.isEmpty(room1.facilities) && Jsoup.parse(room1.facilities).text().length() >= 100) {
            // Adds a space after every comma and then turns double spaces into single ones, so
            // "Wifi,TV" and "Wifi, TV" both become "Wifi, TV". Only long facilities are
            // reformatted, and short ones are shown as given.
            String facilities = room1.facilities.replaceAll(",", ", ").replaceAll("  ", " ");
            expandText(facilities, facilitiesText, viewMoreFacilitiesText, viewMoreFacilitiesIcon, viewMoreFacilitiesLayout);
        } else {
            viewMoreFacilitiesLayout.setVisibility(View.INVISIBLE);
            facilitiesText.setText(Html.fromHtml(room1.facilities == null ? "" : room1.facilities));
        }

        roomTotalText.setText(activity.getString(R.string.bh_con) + " " + room1.count + " " + activity.getString(R.string.bh_phong));
        // On promotion, the row holding priceOneNightText is shown with rate.price and the main
        // price shows showPricePerNight. Otherwise the row is GONE, taking no space, and the main
        // price is rate.price.
        if (room1.rate.isPromotion) {
            ((View) priceOneNightText.getParent()).setVisibility(View.VISIBLE);
            priceOneNightText.setText(CurrencyFormatter.formatMoney(room1.rate.price));
        } else {
            ((View) priceOneNightText.getParent()).setVisibility(View.GONE);
        }
        String roomPrice = CurrencyFormatter.formatMoney(room1.rate.isPromotion ? room1.rate.showPricePerNight : room1.rate.price);
        roomPriceText.setText(roomPrice);

        // This listener is set again on each bind, so tapping book passes the most recently bound
        // room to clearRoom.
        contentView.findViewById(R.id.tvBook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRoom(room1);
            }
        });
    }
}
