package com.ralleza.api;

import com.google.android.gms.maps.model.LatLng;
import com.ralleza.base.BaseActivity2;

/**
 * The hotel API as the screens call it (BaseActivity2.apiClient): HotelApi's calls, some under
 * the names the screens use for them.
 */
public class ApiClient extends HotelApi {

    /**
     * One client per screen, bound to that activity; BaseActivity2.onCreate creates it.
     */
    public ApiClient(BaseActivity2 activity) {
        super(activity);
    }

    /**
     * Filter, sort and price options of the search (function 2, app domain).
     */
    public void fetchSearchParams(boolean loadingVisible, boolean errorVisible, LocationHelper.ResponseCallback callback) {
        getAppDomain(loadingVisible, errorVisible, callback);
    }

    /**
     * Opens the service session (function 1) from the user's position, "0","0" when unknown.
     */
    public void setCoordinates(String latitude, String longitude) {
        initSession(latitude, longitude);
    }

    /**
     * The device's position, after the GPS and permission checks.
     */
    public void requestCurrentLocation(boolean showProgress, LocationHelper.LocationCallback callback) {
        requestSession(showProgress, callback);
    }

    /**
     * The same call as requestCurrentLocation under a second name.
     */
    public void getCurrentLocation(boolean showProgress, LocationHelper.LocationCallback callback) {
        requestSession(showProgress, callback);
    }

    /**
     * Favourite places offered before the user types (function 3).
     */
    public void fetchPlaces(LocationHelper.ResponseCallback callback) {
        requestLocation(callback);
    }

    public void requestRooms(boolean showError, String checkinDate, String requestId, String nights, String hotelName,
                             String hotelId, String roomCount, String personCount, LocationHelper.ResponseCallback callback) {
        // The arguments pass through in the same order, all as text.
        checkRoomAvailability(showError, checkinDate, requestId, nights, hotelName, hotelId, roomCount, personCount, callback);
    }

    public void getReviewSummary(String hotelId, LocationHelper.ResponseCallback callback) {
        getHotelRating(hotelId, callback);
    }

    public String getMapImageUrl(LatLng position) {
        return buildStaticMapUrl(position);
    }

    public void openMap(String address, String latitude, String longitude, String zoom) {
        sendEncodedRequest(address, latitude, longitude, zoom);
    }

    /**
     * Records the booking with the server (function 8); its reply carries the payment code.
     */
    public void postBooking(String bookingJson, LocationHelper.ResponseCallback callback) {
        // The booking JSON goes to addSearchQuery unchanged.
        addSearchQuery(bookingJson, callback);
    }

    /**
     * Hands the booking to the host app for payment.
     */
    public void bookHotel(String fullName, String email, String phone, String priceOneNight, String totalPrice,
                          String hotelName, String roomName, String totalRoom, String totalNight, String totalGuest,
                          String paymentCode) {
        // All values are passed as text, in this order.
        submitBooking(fullName, email, phone, priceOneNight, totalPrice, hotelName, roomName, totalRoom, totalNight,
                totalGuest, paymentCode);
    }

    public void getBookingHistory(boolean loadingVisible, String phone, String source, String page, String pageSize,
                                  LocationHelper.ResponseCallback callback) {
        // page and pageSize are sent as text.
        getMyBookings(loadingVisible, phone, source, page, pageSize, callback);
    }

    public String getMessageForCode(String errorCode) {
        // Looks up the text for a server error code.
        return getErrorMessage(errorCode);
    }
}
