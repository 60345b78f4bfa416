package com.ralleza.activity.launch;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralleza.R;
import com.ralleza.activity.BookingActivity;
import com.ralleza.activity.HistoryActivity;
import com.ralleza.activity.HistoryFilterActivity;
import com.ralleza.activity.HotelDetailsActivity;
import com.ralleza.activity.HotelFeedbackActivity;
import com.ralleza.activity.PhotoPreviewActivity;
import com.ralleza.activity.SearchResultActivity;
import com.ralleza.activity.SelectHotelActivity;
import com.ralleza.api.model.BookingOrder;
import com.ralleza.api.model.HotelDetail;
import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.api.model.ReviewSummary;
import com.ralleza.api.model.RoomType;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.DeviceUtils;
import com.ralleza.model.BookingQuery;
import com.ralleza.model.DateRange;
import com.ralleza.model.SortedLocalizedName;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Opens the hotel screens with the extras each one reads. Every screen is started for a result,
 * so a finished booking (RESULT_OK) or a cancel with EXTRA_CANCEL_BOOKING closes the whole chain
 * back to the host.
 */
public class Navigator {
    /**
     * HistoryActivity reads the edited filter back under this request code.
     */
    public static final int REQUEST_HISTORY_FILTER = 11;
    private static final int REQUEST_SCREEN = 10;

    private static void open(Activity from, Intent intent, int requestCode) {
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Picks the stay: the check-in day (today or later), then the check-out day (after check-in),
     * and puts both in the search session, which redraws the screens.
     */
    public static void openSelectDate(final Activity activity) {
        final DateRange current = BaseActivity2.searchSession.getDateRange();
        Calendar today = DeviceUtils.clearTime(Calendar.getInstance());
        Calendar checkIn = Calendar.getInstance();
        checkIn.setTime(current != null ? current.from : today.getTime());
        DeviceUtils.showDatePicker(activity, today, null, checkIn, new DeviceUtils.DateSetCallback() {
            @Override
            public void onDateSelected(final Calendar checkInDay) {
                Calendar firstCheckOut = (Calendar) checkInDay.clone();
                firstCheckOut.add(Calendar.DATE, 1);
                Calendar checkOut = Calendar.getInstance();
                checkOut.setTime(current != null ? current.to : firstCheckOut.getTime());
                if (!checkOut.after(checkInDay)) {
                    checkOut = firstCheckOut;
                }
                DeviceUtils.showDatePicker(activity, firstCheckOut, null, checkOut, new DeviceUtils.DateSetCallback() {
                    @Override
                    public void onDateSelected(Calendar checkOutDay) {
                        BaseActivity2.searchSession.setDateRange(new DateRange(checkInDay.getTime(), checkOutDay.getTime()));
                    }
                });
            }
        });
    }

    public static void openSelectHotel(Activity from, ArrayList<SortedLocalizedName> favoriteProvinces) {
        Intent intent = new Intent(from, SelectHotelActivity.class);
        intent.putExtra("EXTRA_LIST_PROVINCE_FAVORITE", new Gson().toJson(favoriteProvinces));
        open(from, intent, REQUEST_SCREEN);
    }

    public static void openSearchResult(Activity from, HotelSearchResult result, String minPrice, String maxPrice, String starRates) {
        Intent intent = new Intent(from, SearchResultActivity.class);
        intent.putExtra("EXTRA_DATA", new Gson().toJson(result));
        intent.putExtra("EXTRA_FILTER_MIN_PRICE", minPrice);
        intent.putExtra("EXTRA_FILTER_MAX_PRICE", maxPrice);
        intent.putExtra("EXTRA_FILTER_STAR_RATES", starRates);
        open(from, intent, REQUEST_SCREEN);
    }

    /**
     * hotel is the search result's row, left out (null) when the hotel was picked by name.
     */
    public static void openHotelDetails(Activity from, ArrayList<RoomType> rooms, HotelSearchResult.HotelItem hotel,
                                        HotelDetail details, String requestId) {
        Gson gson = new Gson();
        Intent intent = new Intent(from, HotelDetailsActivity.class);
        intent.putExtra("EXTRA_DATA", gson.toJson(rooms));
        if (hotel != null) {
            intent.putExtra("EXTRA_HOTEL", gson.toJson(hotel));
        }
        intent.putExtra("EXTRA_HOTEL_DETAILS", gson.toJson(details));
        intent.putExtra("EXTRA_REQUEST_ID", requestId);
        open(from, intent, REQUEST_SCREEN);
    }

    public static void openBooking(Activity from, RoomType room, HotelDetail details, String requestId) {
        Gson gson = new Gson();
        Intent intent = new Intent(from, BookingActivity.class);
        intent.putExtra("EXTRA_ROOM", gson.toJson(room));
        intent.putExtra("EXTRA_HOTEL_DETAILS", gson.toJson(details));
        intent.putExtra("EXTRA_REQUEST_ID", requestId);
        open(from, intent, REQUEST_SCREEN);
    }

    public static void openPhotoPreview(Activity from, ArrayList<String> photoUrls) {
        Intent intent = new Intent(from, PhotoPreviewActivity.class);
        intent.putExtra("EXTRA_DATA", new Gson().toJson(photoUrls));
        open(from, intent, REQUEST_SCREEN);
    }

    public static void openHotelFeedback(Activity from, ReviewSummary rating, HotelDetail details) {
        Gson gson = new Gson();
        Intent intent = new Intent(from, HotelFeedbackActivity.class);
        intent.putExtra("EXTRA_HOTEL_DETAILS", gson.toJson(details));
        intent.putExtra("EXTRA_HOTEL_RATING", gson.toJson(rating));
        open(from, intent, REQUEST_SCREEN);
    }

    public static void openHistory(Activity from) {
        open(from, new Intent(from, HistoryActivity.class), REQUEST_SCREEN);
    }

    public static void openHistoryFilter(Activity from, BookingQuery filter) {
        Intent intent = new Intent(from, HistoryFilterActivity.class);
        intent.putExtra("EXTRA_FILTER", new Gson().toJson(filter));
        open(from, intent, REQUEST_HISTORY_FILTER);
    }

    /**
     * The library has no screen of its own for one booking: its facts are shown in a message
     * (payment code, stay, rooms, amount).
     */
    public static void openHistoryDetails(BaseActivity2 from, BookingOrder booking) {
        String details = booking.payCode
                + "\n" + booking.checkInDate + " - " + booking.checkOutDate
                + "\n" + booking.totalRoom + " " + from.getString(R.string.bh_phong).toLowerCase()
                + "\n" + CurrencyFormatter.formatMoneyWithSymbol(booking.amount, true);
        from.showConfirmWithButtons(booking.hotelName, details, from.getString(R.string.bh_ok), null);
    }
}
