/*
 * Collects the inputs of a hotel search (place or current location, check-in and check-out dates,
 * rooms and guests, price range and star ratings) and starts the search request. On creation it
 * seeds the dates, resolves the device location and then loads search params, which fix the
 * default price range. Click handlers open dialogs whose confirm buttons write the chosen values
 * into the shared searchSession or into this activity's price and star fields. startSearch reads
 * those values back, turns them into request strings and either opens the result screen directly
 * or queries the API first. Several paths fetch search params on demand and then call themselves
 * again, so most of the UI needs searchSession.getSearchParams() to be non-null.
 */
package com.ralleza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralleza.R;
import com.ralleza.api.LocationHelper;
import com.ralleza.activity.launch.Navigator;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.config.VNPDefaultConfig;
import com.ralleza.custom.CrystalRangeSeekbar;
import com.ralleza.recent.RecentHotelStore;
import com.ralleza.dialog.BaseDialog;
import com.ralleza.dialog.ViewRecentDialog;
import com.ralleza.model.DateRange;
import com.ralleza.model.GeoAddress;
import com.ralleza.model.LocalizedName;
import com.ralleza.model.SearchParams;
import com.ralleza.model.SortedLocalizedName;
import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.widget.BHWidgetItemDate;
import com.ralleza.widget.BHWidgetNumber;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BookingHotelMainActivity extends BaseActivity2 {
    /**
     * Boolean extra that, when true on a RESULT_CANCELED result, makes onActivityResult close this
     * screen as well.
     */
    private static final String EXTRA_CANCEL_BOOKING = "EXTRA_CANCEL_BOOKING";
    /**
     * Fragments joined by buildStarsSummary; the first star present is written bare and each later
     * one keeps the leading ", ".
     */
    private static final String STAR1 = "1";
    private static final String STAR2 = ", 2";
    private static final String STAR3 = ", 3";
    private static final String STAR4 = ", 4";
    private static final String STAR5 = ", 5";
    /**
     * Both dialogs are built lazily on first use and then reused, so their views keep state
     * between openings.
     */
    private BaseDialog filterDialog, passengerDialog;
    /**
     * Committed price bounds, shown in the filter labels and copied into the request params on
     * confirm.
     */
    private BigDecimal priceRangeMin = null;
    /**
     * In-progress bounds that change while the seekbar is dragged; they become the committed ones
     * only when the filter is confirmed.
     */
    private BigDecimal selectedMinPrice = null;
    private BigDecimal priceRangeMax = null;
    private BigDecimal selectedMaxPrice = null;
    /**
     * Key and value are both the star number (1 to 5); the map is used as a set and is rewritten
     * only by the filter dialog's confirm button.
     */
    private Map<Integer, Integer> selectedStars = new HashMap<>();
    private int roomCount = 1;
    private int passengerCount = 2;
    private Date checkInDate, checkOutDate;
    private LinearLayout historyLayout, placeLayout, passengerLayout, starsLayout, searchLayout, recentLayout;
    private TextView placeNameText, passengerNumberText, roomNumberText, pricesText, starsText, filterTitleText, titleText;
    private BHWidgetItemDate checkInWidget, checkOutWidget;
    private ArrayList<SortedLocalizedName> hotelList = null;
    private RelativeLayout filterContentLayout, filterLayout;
    private ViewRecentDialog recentDialog;
    public GeoAddress selectedLocation;
    /**
     * Stay null until the filter is confirmed, so a search made before that sends no price bounds.
     */
    private String minPriceParam;
    private String maxPriceParam;

    /**
     * Builds a comma-separated list of the selected star numbers in ascending order, or an empty
     * string when none are selected; for example stars {2, 4} give "2" and then "2, 4".
     */
    public String buildStarsSummary() {
        String result = "";

        if (selectedStars.containsKey(1)) {
            result = STAR1;
        }

        if (selectedStars.containsKey(2)) {
            // An empty result means no lower star was added yet, so this number goes in without a
            // leading separator.
            if (result.length() == 0) {
                result = "2";
            } else {
                result += STAR2;
            }
        }

        if (selectedStars.containsKey(3)) {
            if (result.length() == 0) {
                result = "3";
            } else {
                result += STAR3;
            }
        }

        if (selectedStars.containsKey(4)) {
            if (result.length() == 0) {
                result = "4";
            } else {
                result += STAR4;
            }
        }

        if (selectedStars.containsKey(5)) {
            if (result.length() == 0) {
                result = "5";
            } else {
                result += STAR5;
            }
        }

        return result;
    }

    /**
     * Picks the prefix for the price summary from the number of selected stars: with none, only
     * the string resource plus a space; with 1 to 5, the matching GuestCountLabel value, a space,
     * the same resource in lower case and a space.
     */
    public String buildPriceLabel() {
        int starCount = selectedStars.entrySet().size();

        switch (starCount) {
            // Counts above five share the zero-star label with case 0.
            default:
            case 0:
                return getString(R.string.bh_gia_tu) + " ";

            case 1:
                return GuestCountLabel.ONE.getValue() + " " + getString(R.string.bh_gia_tu).toLowerCase() + " ";

            case 2:
                return GuestCountLabel.TWO.getValue() + " " + getString(R.string.bh_gia_tu).toLowerCase() + " ";

            case 3:
                return GuestCountLabel.THREE.getValue() + " " + getString(R.string.bh_gia_tu).toLowerCase() + " ";

            case 4:
                return GuestCountLabel.FOUR.getValue() + " " + getString(R.string.bh_gia_tu).toLowerCase() + " ";

            case 5:
                return GuestCountLabel.FIVE.getValue() + " " + getString(R.string.bh_gia_tu).toLowerCase() + " ";
        }
    }

    /**
     * Wires each tappable area of the main screen to its action; it must run after initViews,
     * because all of these fields are assigned there.
     */
    private void bindClickListeners() {
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openHistory(getActivity());
            }
        });

        placeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHotelList();
            }
        });

        checkInWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });

        checkOutWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker();
            }
        });

        passengerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPassengerDialog();
            }
        });

        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });

        recentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is captured once, since plain this inside the anonymous listener
                // would refer to the listener.
                BookingHotelMainActivity host = BookingHotelMainActivity.this;
                RecentHotelStore store = new RecentHotelStore(host.messenger);
                // With no stored recent hotels a notice is shown in place of an empty dialog.
                if (store.getRecentHotels().size() == 0) {
                    host.showNotify(host.getString(R.string.bh_gan_day_ban_chua_xem_phong_nao));
                    return;
                }
                host.showRecentDialog();
            }
        });
    }

    /**
     * Loads search params in the background after location is resolved. It seeds the price range
     * and the current selection: the minimum is fixed at 500000 and the maximum is two thirds of
     * the server maximum. For example, a filter max of 3000000 gives about 1999800. The
     * product is rounded to a whole amount. Errors leave both ranges null.
     */
    private void fetchSearchConfig() {
        // Both new prices are worked out from the response; a failure only reaches the second
        // callback, which leaves the fields unchanged.
        apiClient.fetchSearchParams(false, false, new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int code, String response) {
                SearchParams params = gson.fromJson(response, SearchParams.class);
                searchSession.setSearchParams(params);
                priceRangeMin = new BigDecimal("500000");
                selectedMinPrice = priceRangeMin;
                // Scale 0 with HALF_UP rounds to a whole amount; for example a filter max of
                // 1000000 gives 666600.
                priceRangeMax = new BigDecimal(params.getFilterMaxPrice()).multiply(new BigDecimal("0.6666")).setScale(0, RoundingMode.HALF_UP);
                selectedMaxPrice = priceRangeMax;
            }

            @Override
            public void onResponse(int code, String message, String requestType, String relativeLink) {
            }
        });
    }

    /**
     * Binds every view, seeds the date range and starts location lookup, which in turn loads the
     * search params; it must run before bindClickListeners and after setContentView.
     */
    private void initViews() {
        setupBackButton();
        // The placeholder at the top is sized to the status bar height, as the status bar is set
        // transparent in onCreate.
        findViewById(R.id.llStatusBar).setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));

        historyLayout = (LinearLayout) findViewById(R.id.llHistory);
        placeLayout = (LinearLayout) findViewById(R.id.llPlace);
        placeNameText = (TextView) findViewById(R.id.tvPlaceName);
        checkInWidget = (BHWidgetItemDate) findViewById(R.id.wdFromDay);
        checkOutWidget = (BHWidgetItemDate) findViewById(R.id.wdToDay);
        passengerNumberText = (TextView) findViewById(R.id.tvPassengerNumber);
        roomNumberText = (TextView) findViewById(R.id.tvRoomNumber);
        filterLayout = (RelativeLayout) findViewById(R.id.rlFilter);
        starsLayout = (LinearLayout) findViewById(R.id.llStars);
        starsText = (TextView) findViewById(R.id.tvStars);
        pricesText = (TextView) findViewById(R.id.tvPrices);
        filterTitleText = (TextView) findViewById(R.id.tvFilterTitle);
        titleText = (TextView) findViewById(R.id.tvTitle);
        searchLayout = (LinearLayout) findViewById(R.id.llSearch);
        filterContentLayout = (RelativeLayout) findViewById(R.id.llFilterContent);
        filterContentLayout.setVisibility(View.GONE);
        passengerLayout = (LinearLayout) findViewById(R.id.llSelectPassengerAndRoom);
        recentLayout = (LinearLayout) findViewById(R.id.llViewRecently);

        TextView tv = titleText;
        // Top padding is the status bar height plus a fixed dimension, pushing the title below the
        // transparent status bar.
        tv.setPadding(
                tv.getPaddingLeft(),
                DeviceUtils.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen._47sdp),
                titleText.getPaddingRight(),
                titleText.getPaddingBottom()
        );

        // Both calendars start from today with the time cleared; check-out is moved two days
        // ahead, so the default stay is two nights.
        Calendar today = DeviceUtils.clearTime(Calendar.getInstance());
        Calendar tomorrow = DeviceUtils.clearTime(Calendar.getInstance());
        tomorrow.add(Calendar.DATE, 2);

        checkInDate = today.getTime();
        checkOutDate = tomorrow.getTime();
        checkInWidget.setDate(checkInDate);
        checkOutWidget.setDate(checkOutDate);
        // The session gets the same dates as the widgets, so startSearch works even if the date
        // picker is never opened.
        searchSession.setDateRange(new DateRange(checkInDate, checkOutDate));

        apiClient.requestCurrentLocation(false, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationError() {
                // With no location the coordinates are set to "0" and "0" and search params are
                // still loaded, so the price range gets seeded either way.
                apiClient.setCoordinates("0", "0");
                fetchSearchConfig();
            }

            @Override
            public void onLocationFound(GeoAddress location) {
                // A found location also becomes the session's search target with type LOCATION, so
                // startSearch can run without a place being picked.
                selectedLocation = location;
                searchSession.setLocation(location);
                searchSession.setSearchType(VNPConstants.SEARCH_TYPE.LOCATION);

                String latitude = String.valueOf(location.location.latitude);
                String longitude = String.valueOf(location.location.longitude);

                apiClient.setCoordinates(latitude, longitude);
                fetchSearchConfig();
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

        super.onActivityResult(i, i1, intent);
        if (i1 == Activity.RESULT_OK || (i1 == Activity.RESULT_CANCELED && intent != null && intent.hasExtra(EXTRA_CANCEL_BOOKING)
                && intent.getBooleanExtra(EXTRA_CANCEL_BOOKING, false))) {
            setResult(i1, intent);
            finish();
        }
    }

    /**
     * Resets the in-progress bounds to the committed ones, maps them onto the seekbar and shows
     * the filter dialog; a drag that was not confirmed is therefore dropped when the dialog opens
     * again.
     */
    private void initPriceSeekbar(final TextView fromText, final TextView toText, final CrystalRangeSeekbar seekbar) {
        selectedMinPrice = priceRangeMin;
        selectedMaxPrice = priceRangeMax;

        fromText.setText(CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(priceRangeMin.intValue()), true));
        toText.setText(CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(priceRangeMax.intValue()), true));

        // The seekbar works in thousands
        BigDecimal filterMinPrice = new BigDecimal(searchSession.getSearchParams().getFilterMinPrice());
        // Integer division drops the remainder, so a filter min of 250500 becomes 250.
        seekbar.setMinValue((float) (filterMinPrice.intValue() / 1000));

        BigDecimal filterMaxPrice = new BigDecimal(searchSession.getSearchParams().getFilterMaxPrice());
        seekbar.setMaxValue((float) (filterMaxPrice.intValue() / 1000));

        // The thumb positions need the seekbar's measured width, so they are placed in a layout
        // callback instead of right away.
        seekbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Bounds become fractions of the filter max; for example 500000 of 3000000 is
                // about 0.1667, which on a 600 px bar is x = 100.
                float normalizedMin = priceRangeMin.floatValue() / new BigDecimal(searchSession.getSearchParams().getFilterMaxPrice()).floatValue();
                float normalizedMax = priceRangeMax.floatValue() / new BigDecimal(searchSession.getSearchParams().getFilterMaxPrice()).floatValue();

                float actualX1 = normalizedMin * seekbar.getWidth();
                float actualX2 = normalizedMax * seekbar.getWidth();

                // Rounding to tenths and then dividing a long by 10 gives a whole amount; for
                // example 1234.56 becomes 12346 and then 1234.
                BigDecimal roundedMin = new BigDecimal(Math.round(priceRangeMin.doubleValue() * 10.0) / 10L);
                fromText.setText(CurrencyFormatter.formatMoneyWithSymbol(roundedMin.toPlainString(), true));

                BigDecimal roundedMax = new BigDecimal(Math.round(priceRangeMax.doubleValue() * 10.0) / 10L);
                toText.setText(CurrencyFormatter.formatMoneyWithSymbol(roundedMax.toPlainString(), true));

                seekbar.setNormalizedMinValue(seekbar.screenToNormalized(actualX1));
                seekbar.setNormalizedMaxValue(seekbar.screenToNormalized(actualX2));

                // Removing the listener makes this run once; later layout passes would otherwise
                // move the thumbs back onto the committed bounds.
                seekbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The dialog is shown on the UI thread, as this method is also reached from an API
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                filterDialog.show();
            }
        });
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The session field is set to null before the base onCreate runs; any session used later
        // is whatever the base class puts there.
        searchSession = null;
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(0);
        setContentView(R.layout.bh_activity_main);
        initViews();
        bindClickListeners();

        showNotify(getString(R.string.bh_wc_to_hotel_sdk));
    }

    @Override
    public void onBackPressed() {
        if (recentDialog != null && recentDialog.isShowing()) {
            recentDialog.dismissDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void openDatePicker() {
        Navigator.openSelectDate(this);
    }

    /**
     * Refreshes the place, room, guest and date labels from searchSession; any exception thrown
     * while reading the session is caught and ignored, and the labels keep their old text.
     */
    @Override
    public void onSetup() {
        try {
            if (searchSession.getSearchType() != null) {
                if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE) {
                    // For PLACE the search item value is cast to LocalizedName; for LOCATION the
                    // label is built from the sub-admin and admin areas.
                    LocalizedName place = (LocalizedName) searchSession.getSearchItem().value;
                    if (placeNameText != null) {
                        placeNameText.setText(pickLocalizedText(place.nameVi, place.name));
                    }
                } else if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.LOCATION) {
                    GeoAddress geoAddress = searchSession.getLocation();
                    if (placeNameText != null) {
                        placeNameText.setText(geoAddress.subAdminArea + ", " + geoAddress.adminArea);
                    }
                }
            }

            if (roomNumberText != null) {
                roomNumberText.setText(String.valueOf(searchSession.getRoomCount()));
            }

            if (passengerNumberText != null) {
                passengerNumberText.setText(String.valueOf(searchSession.getPassengerCount()));
            }

            // Null checks cover a call made before initViews has bound the views.
            if (checkInWidget != null && checkOutWidget != null) {
                checkInWidget.setDate(searchSession.getDateRange().from);
                checkOutWidget.setDate(searchSession.getDateRange().to);
            }

        } catch (Exception e) {
        }
    }

    /**
     * The dialog is a view from the activity layout, looked up once; its data is reloaded on every
     * opening, so new recent hotels show up.
     */
    private void showRecentDialog() {
        if (recentDialog == null) {
            recentDialog = findViewById(R.id.dialogViewRecent);
        }
        recentDialog.setupOrRestartData(this);
        recentDialog.showDialog();
    }

    /**
     * Fetches the place list on the first call and keeps it in hotelList; later calls open the
     * picker with the cached list and make no request.
     */
    public void showHotelList() {
        if (hotelList == null) {
            apiClient.fetchPlaces(new LocationHelper.ResponseCallback() {
                @Override
                public void onResponse(int code, String response) {

                    // TypeToken carries the generic element type, which Gson needs to build
                    // SortedLocalizedName items and not plain maps.
                    hotelList = gson.fromJson(response, new TypeToken<ArrayList<SortedLocalizedName>>() {
                    }.getType());
                    Navigator.openSelectHotel(getActivity(), hotelList);
                }

                @Override
                public void onResponse(int code, String message, String requestType, String relativeLink) {
                }
            });
        } else {
            Navigator.openSelectHotel(getActivity(), hotelList);
        }
    }

    public void showPassengerDialog() {
        if (passengerDialog == null) {
            // Fullscreen translucent theme with content sized to the whole screen, so taps around
            // the panel hit the root view.
            passengerDialog = new BaseDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.bh_dialog_select_passenger_and_room, null);
            passengerDialog.setContentView(view, new FrameLayout.LayoutParams(
                    DeviceUtils.getScreenWidth(this),
                    DeviceUtils.getScreenHeight(this)));

            // An empty listener makes the panel consume its own taps, so only taps outside it
            // reach the root listener that dismisses the dialog.
            passengerDialog.findViewById(R.id.llContent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    passengerDialog.dismiss();
                }
            });
        }

        final BHWidgetNumber roomWidget = (BHWidgetNumber) passengerDialog.findViewById(R.id.wdRoomNumber);
        final BHWidgetNumber passengerWidget = (BHWidgetNumber) passengerDialog.findViewById(R.id.wdPassengerNumber);
        // The widgets are filled from the session each time the dialog opens, so values changed
        // but not confirmed are dropped.
        roomCount = searchSession.getRoomCount();
        passengerCount = searchSession.getPassengerCount();

        roomWidget.setNumber(roomCount);
        passengerWidget.setNumber(passengerCount);

        // Checks guests against rooms: guests must be at least rooms and at most eight per room;
        // for example 2 rooms with 1 guest or 1 room with 9 guests is refused, while 2 rooms with
        // 9 guests is accepted.
        passengerDialog.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passengerWidget.getCurrentNumber() < roomWidget.getCurrentNumber()) {
                    showNotify(getString(R.string.bh_so_luong_khach_phai_lon_hon_hoac_bang_so_phong_dat));
                } else if (roomWidget.getCurrentNumber() * 8 < passengerWidget.getCurrentNumber()) {
                    showNotify(getString(R.string.bh_1_phong_toi_da_8_khach));
                } else {
                    roomCount = roomWidget.getCurrentNumber();
                    passengerCount = passengerWidget.getCurrentNumber();
                    // Only accepted values reach the session, and the dialog stays open after a
                    // refused entry.
                    searchSession.setRoomCount(roomCount);
                    searchSession.setPassengerCount(passengerCount);

                    passengerDialog.dismiss();
                }
            }
        });

        passengerDialog.show();
    }

    /**
     * Needs search params; when they are missing it fetches them, seeds both price ranges and
     * calls itself again on the UI thread, which then takes the branch that builds the dialog.
     */
    public void showFilterDialog() {
        if (searchSession.getSearchParams() == null) {
            apiClient.fetchSearchParams(true, false, new LocationHelper.ResponseCallback() {
                @Override
                public void onResponse(int code, String response) {
                    SearchParams params = gson.fromJson(response, SearchParams.class);
                    searchSession.setSearchParams(params);
                    priceRangeMin = new BigDecimal("500000");
                    selectedMinPrice = priceRangeMin;
                    priceRangeMax = new BigDecimal(params.getFilterMaxPrice()).multiply(new BigDecimal("0.6666")).setScale(0, RoundingMode.HALF_UP);
                    selectedMaxPrice = priceRangeMax;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showFilterDialog();
                        }
                    });

                }

                @Override
                public void onResponse(int code, String message, String requestType, String relativeLink) {
                }
            });
        } else {
            if (filterDialog == null) {
                filterDialog = new BaseDialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                View view = getLayoutInflater().inflate(R.layout.bh_dialog_filter, null);
                filterDialog.setContentView(view, new FrameLayout.LayoutParams(
                        DeviceUtils.getScreenWidth(this),
                        DeviceUtils.getScreenHeight(this)));

                // Same layout rule as the passenger dialog: the panel swallows its own taps and a
                // tap on the backdrop dismisses.
                filterDialog.findViewById(R.id.llContent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterDialog.dismiss();
                    }
                });
            }

            final CrystalRangeSeekbar seekbar = (CrystalRangeSeekbar) filterDialog.findViewById(R.id.rangeSeekbar);
            final LinearLayout starsContainer = (LinearLayout) filterDialog.findViewById(R.id.llStars);
            final TextView fromTextView = (TextView) filterDialog.findViewById(R.id.tvFilterPriceMin);
            final TextView toTextView = (TextView) filterDialog.findViewById(R.id.tvFilterPriceMax);

            int starIndex = 0;
            // Each star child is synced from selectedStars on every opening, selected ones with
            // white text and the rest black; toggles from a dismissed dialog are therefore reset.
            for (; starIndex < starsContainer.getChildCount(); starIndex++) {
                if (!selectedStars.containsKey(starIndex + 1)) {
                    starsContainer.getChildAt(starIndex).setSelected(false);
                    ((TextView) ((LinearLayout) starsContainer.getChildAt(starIndex)).getChildAt(0))
                            .setTextColor(getResources().getColor(R.color.bh_black));
                } else {
                    starsContainer.getChildAt(starIndex).setSelected(true);
                    ((TextView) ((LinearLayout) starsContainer.getChildAt(starIndex)).getChildAt(0))
                            .setTextColor(getResources().getColor(R.color.bh_white));
                }

                // The index is copied into a final local so the listener keeps this child's
                // position and not the loop's final value.
                final int position = starIndex;
                starsContainer.getChildAt(starIndex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only flips the view's selected state and text colour;
                        // selectedStars changes only when the filter is confirmed.
                        starsContainer.getChildAt(position).setSelected(!starsContainer.getChildAt(position).isSelected());
                        boolean isSelected = starsContainer.getChildAt(position).isSelected();
                        ((TextView) ((LinearLayout) starsContainer.getChildAt(position)).getChildAt(0))
                                .setTextColor(getResources().getColor(isSelected ? R.color.bh_white : R.color.bh_black));
                    }
                });
            }

            // Keeps the minimum at or below the maximum, working in thousands; for example with a
            // selected max of 2000000 a min thumb at 2100 (2100000) snaps onto the max thumb and
            // copies its label.
            seekbar.setOnRangeSeekbarChangeListener(new CrystalRangeSeekbar.OnRangeSeekbarChangeListener() {
                @Override
                public void valueChanged(CrystalRangeSeekbar.Thumb pointerType, Number minValue, Number maxValue) {
                    if (pointerType == CrystalRangeSeekbar.Thumb.MIN) {
                        if (new BigDecimal(String.valueOf(minValue.intValue() * 1000)).compareTo(selectedMaxPrice) >= 0) {
                            seekbar.setNormalizedMinValue(seekbar.getNormalizedMaxValue());
                            fromTextView.setText(toTextView.getText());
                            selectedMinPrice = new BigDecimal(selectedMaxPrice.toPlainString());
                        } else {
                            selectedMinPrice = new BigDecimal(String.valueOf(minValue.intValue() * 1000));
                            fromTextView.setText(CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(minValue.intValue() * 1000), true));
                        }
                    }

                    if (pointerType == CrystalRangeSeekbar.Thumb.MAX) {
                        // The max thumb follows the same rule in mirror: at or below the selected
                        // min it snaps onto the min thumb.
                        if (new BigDecimal(String.valueOf(maxValue.intValue() * 1000)).compareTo(selectedMinPrice) <= 0) {
                            seekbar.setNormalizedMaxValue(seekbar.getNormalizedMinValue());
                            toTextView.setText(fromTextView.getText());
                            selectedMaxPrice = new BigDecimal(selectedMinPrice.toPlainString());
                        } else {
                            selectedMaxPrice = new BigDecimal(String.valueOf(maxValue.intValue() * 1000));
                            toTextView.setText(CurrencyFormatter.formatMoneyWithSymbol(String.valueOf(maxValue.intValue() * 1000), true));
                        }
                    }
                }
            });

            // Commits the in-progress prices and the star toggles, fills the summary labels and
            // closes the dialog.
            filterDialog.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    priceRangeMin = selectedMinPrice;
                    priceRangeMax = selectedMaxPrice;
                    // The committed bounds become the request strings that startSearch sends.
                    minPriceParam = priceRangeMin.toPlainString();
                    maxPriceParam = priceRangeMax.toPlainString();

                    int starIdx = 0;
                    // Each child index i stands for star i + 1; unselected stars are removed, so
                    // the map always matches the last confirmed toggles.
                    for (; starIdx < starsContainer.getChildCount(); starIdx++) {
                        if (starsContainer.getChildAt(starIdx).isSelected()) {
                            selectedStars.put(starIdx + 1, starIdx + 1);
                        } else {
                            selectedStars.remove(starIdx + 1);
                        }
                    }

                    filterContentLayout.setVisibility(View.VISIBLE);
                    starsText.setText("");

                    if (selectedStars.isEmpty()) {
                        starsLayout.setVisibility(View.GONE);
                    } else {
                        starsText.setText(buildStarsSummary());
                        starsLayout.setVisibility(View.VISIBLE);
                    }

                    filterTitleText.setVisibility(View.GONE);
                    // The summary drops the currency symbol from the lower bound and keeps it on
                    // the upper one, which gives a single symbol at the end.
                    pricesText.setText(buildPriceLabel() + fromTextView.getText().toString()
                            .replace(CurrencyFormatter.vietnameseSymbol, "").trim() + " - " + toTextView.getText().toString());

                    filterDialog.dismiss();
                }
            });

            // Here the search params are already known, so the seekbar is set up from the
            // committed range.
            if (searchSession.getSearchParams() == null) {
                apiClient.fetchSearchParams(true, true, new LocationHelper.ResponseCallback() {
                    @Override
                    public void onResponse(int code, String response) {
                        SearchParams params = gson.fromJson(response, SearchParams.class);
                        searchSession.setSearchParams(params);
                        priceRangeMin = new BigDecimal("500000");
                        priceRangeMax = new BigDecimal(params.getFilterMaxPrice()).multiply(new BigDecimal("0.6666")).setScale(0, RoundingMode.HALF_UP);
                        initPriceSeekbar(fromTextView, toTextView, seekbar);
                    }

                    @Override
                    public void onResponse(int code, String message, String requestType, String relativeLink) {
                    }
                });
            } else {
                initPriceSeekbar(fromTextView, toTextView, seekbar);
            }
        }
    }

    /**
     * A search needs a search type, which is set once a place is picked or the location is found;
     * otherwise a notice is shown and false returned.
     */
    private boolean hasSearchLocation() {
        if (searchSession.getSearchType() == null) {
            showNotify(getString(R.string.bh_ban_vui_long_nhap_dia_diem_hoac_khach_san));
            return false;
        }
        return true;
    }

    /**
     * Needs a search target and search params; missing params are fetched first, after which it
     * calls itself again on the UI thread, and a missing target stops it.
     */
    public void startSearch() {
        if (hasSearchLocation()) {
            if (searchSession.getSearchParams() == null) {
                apiClient.fetchSearchParams(true, true, new LocationHelper.ResponseCallback() {
                    @Override
                    public void onResponse(int code, String response) {
                        SearchParams params = gson.fromJson(response, SearchParams.class);
                        searchSession.setSearchParams(params);
                        priceRangeMin = new BigDecimal("500000");
                        selectedMinPrice = priceRangeMin;
                        priceRangeMax = new BigDecimal(params.getFilterMaxPrice()).multiply(new BigDecimal("0.6666")).setScale(0, RoundingMode.HALF_UP);
                        selectedMaxPrice = priceRangeMax;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                startSearch();
                            }
                        });
                    }

                    @Override
                    public void onResponse(int code, String message, String requestType, String relativeLink) {
                    }
                });
            } else {
                String apiKey = VNPDefaultConfig.getConfig().getAppInfo().getApiKey();
                String phone = VNPDefaultConfig.getConfig().getPhone();
                // The API takes the check-in date as yyyyMMdd plus a count of nights, not a
                // check-out date.
                String checkInDateStr = new SimpleDateFormat("yyyyMMdd").format(searchSession.getDateRange().from);
                String nightsStr = String.valueOf(searchSession.getNights());
                String hotelId = null;
                // For a PLACE search exactly one of hotelId, provinceId, cityId or areaId is
                // filled, chosen by the item type; the rest stay null.
                if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE
                        && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.HOTEL) {
                    hotelId = String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id);
                }

                String provinceId = null;
                if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE
                        && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.PROVINCE) {
                    provinceId = String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id);
                }

                String cityId = null;
                if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE
                        && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.CITY) {
                    cityId = String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id);
                }

                String areaId = null;
                if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.PLACE
                        && searchSession.getSearchItem().itemType == VNPConstants.SEARCH_ITEM_TYPE.AREA) {
                    areaId = String.valueOf(((LocalizedName) searchSession.getSearchItem().value).id);
                }

                String location = null;
                // A LOCATION search sends "latitude,longitude" in place of any place id.
                if (searchSession.getSearchType() == VNPConstants.SEARCH_TYPE.LOCATION) {
                    location = String.valueOf(searchSession.getLocation().location.latitude)
                            + "," + String.valueOf(searchSession.getLocation().location.longitude);
                }

                String minPrice = null;
                if (minPriceParam != null) {
                    minPrice = minPriceParam;
                }

                String maxPrice = null;
                if (maxPriceParam != null) {
                    maxPrice = maxPriceParam;
                }

                // An empty star summary becomes null, so no star filter is sent.
                String stars = null;
                if (buildStarsSummary().length() > 0) {
                    stars = buildStarsSummary();
                }

                // Both price bounds are zero: show the result screen without querying
                if (minPrice != null && minPrice.compareTo("0") == 0
                        && maxPrice != null && maxPrice.compareTo("0") == 0) {
                    Navigator.openSearchResult(getActivity(), new HotelSearchResult(),
                            minPrice, maxPrice, stars);
                } else {
                    // Final copies are needed because the callback passes these values on to the
                    // result screen.
                    final String finalMinPrice = minPrice;
                    final String finalMaxPrice = maxPrice;
                    final String finalStars = stars;
                    apiClient.searchHotels(true, true, apiKey,
                            phone,
                            checkInDateStr,
                            nightsStr,
                            hotelId,
                            provinceId,
                            cityId,
                            areaId,
                            location,
                            minPrice,
                            maxPrice,
                            stars,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null, null,
                            "1", "20", new LocationHelper.ResponseCallback() {
                                @Override
                                public void onResponse(int code, String responseText) {
                                    HotelSearchResult result = gson.fromJson(responseText, HotelSearchResult.class);
                                    Navigator.openSearchResult(getActivity(), result, finalMinPrice, finalMaxPrice, finalStars);
                                }

                                // Failures are shown on the UI thread: a type of "95" shows the
                                // text that getErrorMessage returns for "89"; other types show the
                                // text looked up for that type, or the server message as a notice
                                // when the lookup is empty.
                                @Override
                                public void onResponse(int code, String message, final String requestType, String endpointType) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (requestType.equals("95")) {
                                                String message2 = apiClient.getErrorMessage("89");
                                                showConfirm(message2, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                });
                                            } else {
                                                if (apiClient.getErrorMessage(requestType).length() == 0) {
                                                    showNotify(message);
                                                } else {
                                                    showConfirm(apiClient.getErrorMessage(requestType), new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                }
            }
        }
    }

    /**
     * Prefix strings picked by buildPriceLabel, one per selected star count from one to five.
     */
    public enum GuestCountLabel {
        ONE("         , "),
        TWO("             , "),
        THREE("                  , "),
        FOUR("                      , "),
        FIVE("                          , ");

        GuestCountLabel(String str) {
            this.value = str;
        }

        private String value;

        public String getValue() {
            return this.value;
        }
    }
}
