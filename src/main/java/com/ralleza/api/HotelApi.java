package com.ralleza.api;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps each server call: builds the JSON parameters and passes them to LocationHelper with the
 * call's function code and path. The session and all dialogs go through the given activity.
 */
public class HotelApi {
    private BaseActivity2 activity;
    private LocationHelper client;

    /**
     * Khai báo thông tin cài đặt khi tạo đối tượng
     *
     * @param activity màn hiện tại của phiên làm việc
     */
    public HotelApi(BaseActivity2 activity) {
        this.activity = activity;
        client = new LocationHelper(activity);
    }

    /**
     * Coordinates are joined as plain doubles, e.g. 10.77 and 106.7 give
     * "markers=color:red%7C10.77,106.7". %7C is the encoded '|' separator.
     */
    public String buildStaticMapUrl(LatLng position) {
        double lat = position.latitude;
        double lng = position.longitude;
        return "https://maps.googleapis.com/maps/api/staticmap?zoom=16&size=600x300&maptype=roadmap&markers=color:red%7C" + lat + "," + lng + "&key=YOUR_GOOGLE_MAPS_API_KEY";
    }



    /**
     * Hàm này để tra cứu thông báo lỗi dựa trên mã trả về nhận được từ server
     * Các mã trả về có sẵn bao gồm: 01,99,95,90,50,71,72,73,74,75,76,77,78,79,80,81,82,83,84,87,89
     */
    public String getErrorMessage(String errorCode) {

        // Exact string match on the code. Codes 76 and 77 share a message. Any other code, such as
        // "1" for "01", gives an empty string, which showErrorDialog takes as unmapped. A null
        // code throws.
        if (errorCode.compareTo("01") == 0)
            return activity.getString(R.string.bh_xin_loi_quy_khach_hien_khong_con_phong_trong);
        else if (errorCode.compareTo("99") == 0)
            return activity.getString(R.string.bh_co_loi_say_ra_trong_qua_trinh_giao_dich);
        else if (errorCode.compareTo("95") == 0)
            return activity.getString(R.string.bh_thoi_gian_nhan_phong_va_tra_phong_phai_nho_hon_28_ngay);
        else if (errorCode.compareTo("90") == 0)
            return activity.getString(R.string.bh_them_moi_don_hang_loi);
        else if (errorCode.compareTo("50") == 0)
            return activity.getString(R.string.bh_phong_dat_khong_hop_le);
        else if (errorCode.compareTo("71") == 0)
            return activity.getString(R.string.bh_email_khach_hang_khong_hop_le);
        else if (errorCode.compareTo("72") == 0)
            return activity.getString(R.string.bh_so_dien_thoai_khach_hang_khong_hop_le);
        else if (errorCode.compareTo("73") == 0)
            return activity.getString(R.string.bh_du_lieu_don_hang_khong_hop_le);
        else if (errorCode.compareTo("74") == 0)
            return activity.getString(R.string.bh_du_lieu_khach_san_khong_hop_le);
        else if (errorCode.compareTo("75") == 0)
            return activity.getString(R.string.bh_du_lieu_phong_khong_hop_le);
        else if (errorCode.compareTo("76") == 0 || errorCode.compareTo("77") == 0)
            return activity.getString(R.string.bh_ngay_check_out_khong_hop_le);
        else if (errorCode.compareTo("78") == 0)
            return activity.getString(R.string.bh_nguon_dat_khong_hop_le);
        else if (errorCode.compareTo("79") == 0)
            return activity.getString(R.string.bh_kenh_dat_khong_hop_le);
        else if (errorCode.compareTo("80") == 0)
            return activity.getString(R.string.bh_so_dien_thoai_dang_ky_ung_dung_khong_hop_le);
        else if (errorCode.compareTo("81") == 0)
            return activity.getString(R.string.bh_so_tien_don_hang_khong_hop_le);
        else if (errorCode.compareTo("82") == 0)
            return activity.getString(R.string.bh_ten_phong_khong_hop_le);
        else if (errorCode.compareTo("83") == 0)
            return activity.getString(R.string.bh_ho_va_ten_khong_hop_le);
        else if (errorCode.compareTo("84") == 0)
            return activity.getString(R.string.bh_ten_phai_nhap_day_du_ho_va_ten);
        else if (errorCode.compareTo("87") == 0)
            return activity.getString(R.string.bh_het_phien_lam_viec);
        else if (errorCode.compareTo("89") == 0)
            return activity.getString(R.string.bh_khong_tim_thay_du_lieu);
        else
            return "";
    }

    /**
     * Tra cứu danh sách địa điểm yêu thích
     *
     * @param callback nhận kết quả trả về
     */
    public void requestLocation(final LocationHelper.ResponseCallback callback) {
        JSONObject paramJson = new JSONObject();
        JSONObject headerJson = new JSONObject();

        // Always shows loading and sends no confirm dialog. On the error callback it shows the
        // error before handing it on to the caller.
        client.sendRequest(true, false, "3", "/hotels/get-favorite-location", "GET", paramJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, final String functionCode, String functionId) {
                showErrorDialog(String.valueOf(responseCode), responseMessage, functionCode, functionId);

                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }

    /**
     * Lấy thông tin chi tiết của khách sạn
     *
     * @param id       mã khách sạn
     * @param callback nhận kết quả trả về
     */
    public void getHotelDetail(String id, final LocationHelper.ResponseCallback callback) {
        // Tạo dữ liệu
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("id", id);
        } catch (JSONException e) {
            // luôn thành công, không cần catch
        }

        JSONObject headerJson = new JSONObject();

        client.sendRequest(true, false, "7", "/hotels/hotel-detail", "GET", paramJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                showErrorDialog(String.valueOf(responseCode), responseMessage, functionCode, functionId);

                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }

    /**
     * Lấy danh sách đánh giá của khách sạn theo trang
     *
     * @param hotel_id  mã khách sạn
     * @param page      trang truyền vào dạng chuỗi
     * @param page_size độ lớn của trang truyền vào dạng chuỗi
     * @param callback  nhận kết quả trả về
     */
    public void getHotelReviews(String hotel_id, String page, String page_size, final LocationHelper.ResponseCallback callback) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("hotel_id", hotel_id);
            paramJson.put("page", page);
            paramJson.put("page_size", page_size);
        } catch (JSONException e) {
        }

        JSONObject headerJson = new JSONObject();

        // No loading indicator and no error dialog. The caller handles failures itself.
        client.sendRequest(false, false, "11", "/hotels/hotel-reviews", "GET", paramJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }

    /**
     * Hàm để tạo phiên làm việc cho ứng dụng
     *
     * @param app_id     mã App ID
     * @param app_domain tên miền dịch vụ
     */
    public void initSession(String app_id, String app_domain) {
        client.sendCurrentPositionRequest(false, "1", "/seservice/init_session/", app_id, app_domain);
    }

    /**
     * Looks up the message by functionCode; errorCode is not used. If the code has a mapped text
     * it is shown, otherwise the server's errorMessage is. Both run on the UI thread, so this may
     * be called from a network thread.
     */
    public void showErrorDialog(String errorCode, final String errorMessage, final String functionCode, final String functionId) {

        String message = getErrorMessage(functionCode);

        if (message.length() > 0)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Looks the message up again on the UI thread; the result is the same as
                    // message.
                    activity.showNotify(getErrorMessage(functionCode));
                }
            });
        else
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showNotify(errorMessage);
                }
            });
    }


    public void submitBooking(
            String fullName,
            String email,
            String phone,
            String priceOneNight,
            String totalPrice,
            String hotelName,
            String roomName,
            String totalRoom,
            String totalNight,
            String totalGuest,
            String payNowCode
    ) {
        // Key names differ from the parameters in one place: payNowCode is sent as "paymentCode".
        JSONObject json = new JSONObject();
        try {
            json.put("fullName", fullName);
            json.put("email", email);
            json.put("phone", phone);
            json.put("priceOneNight", priceOneNight);
            json.put("totalPrice", totalPrice);
            json.put("hotelName", hotelName);
            json.put("roomName", roomName);
            json.put("totalRoom", totalRoom);
            json.put("totalNight", totalNight);
            json.put("totalGuest", totalGuest);
            json.put("paymentCode", payNowCode);
            // Sent from inside the try, so if building the JSON fails nothing is sent and the
            // error is dropped.
            client.startActionForResult(json.toString());
        } catch (Exception e) {
        }
    }

    public void searchSuggestions(String keyword, boolean isShowLoading, boolean isShowConfirm, final LocationHelper.ResponseCallback callback) {
        // Tạo dữ liệu
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("keyword", keyword);
        } catch (JSONException e) {
            // luôn thành công, không cần catch
        }

        JSONObject headerJson = new JSONObject();

        // The caller's callback is passed straight through, so no error dialog is shown here,
        // whatever the flags say.
        client.sendRequest(isShowLoading, isShowConfirm, "4", "/hotels/suggestive-search", "GET", paramJson.toString(), headerJson.toString(), callback);
    }

    public void requestSession(boolean isShowConfirm, final LocationHelper.LocationCallback callback) {
        client.requestLocation(isShowConfirm, callback);
    }

    /**
     * Tra cứu danh sách đặt phòng dựa trên các thông tin liệt kê
     *
     * @param loadingVisible true nếu muốn hiện Loading khi gửi thông tin, false nếu muốn ẩn
     * @param appmobile      số điện thoại của ứng dụng
     * @param appid          id của ứng dụng
     * @param pageno         trang truyền vào dạng chuỗi
     * @param pagesize       độ lớn của trang truyền vào dạng chuỗi
     * @param callback       kết quả trả về dưới dạng JSON
     */
    public void getMyBookings(boolean loadingVisible, String appmobile, String appid, String pageno, String pagesize, final LocationHelper.ResponseCallback callback) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("appmobile", appmobile);
            paramsJson.put("appid", appid);
            paramsJson.put("pageno", pageno);
            paramsJson.put("pagesize", pagesize);
        } catch (JSONException e) {
        }

        JSONObject headerJson = new JSONObject();

        client.sendRequest(loadingVisible, false, "9", "/hotels/get-my-booking", "GET", paramsJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }

    /**
     * Tra cứu tình trạng phòng trống trong khách sạn dựa trên các tham số đầu vào
     *
     * @param showError    true để tự động đưa ra màn error nếu có lỗi xảy ra, false để tự xử lý
     * @param checkin_date dữ liệu ngày nhận phòng dạng chuỗi
     * @param request_id   id của request
     * @param nights       số đêm dạng chuỗi
     * @param hotel_name   tên khách sạn
     * @param hotel_id     id của khách sạn
     * @param room_count   số phòng dạng chuỗi
     * @param person_count số người dạng chuỗi
     */
    public void checkRoomAvailability(final boolean showError, String checkin_date, String request_id, String nights, String hotel_name, String hotel_id, String room_count, String person_count, final LocationHelper.ResponseCallback callback) {
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("checkin_date", checkin_date);
            paramJson.put("request_id", request_id);
            paramJson.put("nights", nights);
            paramJson.put("hotel_name", hotel_name);
            paramJson.put("hotel_id", hotel_id);
            paramJson.put("room_count", room_count);
            paramJson.put("person_count", person_count);
        } catch (JSONException e) {
        }

        JSONObject headerJson = new JSONObject();

        // The loading flag is fixed on here. showError only controls whether the error dialog
        // appears before the caller gets the result.
        client.sendRequest(true, false, "6", "/hotels/room_availability", "GET", paramJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                if (showError)
                    showErrorDialog(String.valueOf(responseCode), responseMessage, functionCode, functionId);

                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }

    /**
     * Lấy tên miền dịch vụ cho phiên làm việc hiện tại
     *
     * @param loadingVisible   true nếu muốn hiện loading khi gửi yêu cầu, false nếu muốn tắt
     * @param confirmDlgVisible true nếu muốn gọi hộp thoại khi gửi yêu cầu, false nếu không
     * @param callback         kết quả trả về dưới dạng JSON
     */
    public void getAppDomain(boolean loadingVisible, final boolean confirmDlgVisible, final LocationHelper.ResponseCallback callback) {
        JSONObject paramsJson = new JSONObject();
        JSONObject headerJson = new JSONObject();

        client.sendRequest(loadingVisible, confirmDlgVisible, "2", "/hotels/app-domain", "GET", paramsJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                // The same flag asks the client for a confirm dialog and also turns on the error
                // dialog here.
                if (confirmDlgVisible)
                    showErrorDialog(String.valueOf(responseCode), responseMessage, functionCode, functionId);

                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }


    /**
     * Tìm kiếm khách sạn theo các tham số truyền vào
     *
     * @param loadingVisible true nếu muốn hiện loading khi gửi, false nếu muốn tắt
     * @param confirmVisible true nếu muốn hiện lỗi confirm khi gửi, false nếu muốn tắt
     */
    public void searchHotels(boolean loadingVisible, final boolean confirmVisible,
                             String app_id, String customer_mobile, String checkin_date, String nights,
                             String hotel_ids, String province_id, String city_id, String area_id,
                             String location, String filter_min_price, String filter_max_price,
                             String filter_star_rates, String filter_hotel_types, String filter_by_price,
                             String filter_city_ids, String filter_area_ids, String filter_facility_ids,
                             String sort_by, String sort_mode, String page, String page_size,
                             final LocationHelper.ResponseCallback callback) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("app_id", app_id);
            paramsJson.put("customer_mobile", customer_mobile);
            paramsJson.put("checkin_date", checkin_date);
            paramsJson.put("nights", nights);
            paramsJson.put("hotel_ids", hotel_ids);
            paramsJson.put("province_id", province_id);
            paramsJson.put("city_id", city_id);
            paramsJson.put("area_id", area_id);
            paramsJson.put("location", location);
            paramsJson.put("filter_min_price", filter_min_price);
            paramsJson.put("filter_max_price", filter_max_price);
            paramsJson.put("filter_star_rates", filter_star_rates);
            paramsJson.put("filter_hotel_types", filter_hotel_types);
            paramsJson.put("filter_by_price", filter_by_price);
            paramsJson.put("filter_city_ids", filter_city_ids);
            paramsJson.put("filter_area_ids", filter_area_ids);
            paramsJson.put("filter_facility_ids", filter_facility_ids);
            paramsJson.put("sort_by", sort_by);
            paramsJson.put("sort_mode", sort_mode);
            paramsJson.put("page", page);
            paramsJson.put("page_size", page_size);
        } catch (JSONException e) {
        }

        JSONObject headerJson = new JSONObject();

        // The confirm flag is not passed to the client (always false). It only decides whether the
        // error dialog is shown here.
        client.sendRequest(loadingVisible, false, "5", "/hotels/search_hotels", "GET", paramsJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                if (confirmVisible)
                    showErrorDialog(String.valueOf(responseCode), responseMessage, functionCode, functionId);

                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }

    public void addSearchQuery(String queryJson, final LocationHelper.ResponseCallback callback) {

        JSONObject headers = new JSONObject();

        // Argument order is swapped compared with the other calls: the empty headers object sits
        // in the params slot and queryJson in the headers slot. queryJson.toString() returns the
        // same string.
        client.sendRequest(true, false, "8", "/hotels/add-query", "POST", headers.toString(), queryJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                showErrorDialog(String.valueOf(responseCode), responseMessage, functionCode, functionId);
                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }

    /**
     * Thay dấu cách trong tham số đầu bằng dấu + rồi chuyển các tham số cho client
     */
    public void sendEncodedRequest(String googleApiKey, String latitude, String longitude, String functionCode) {
        // Kiểm tra googoleApiKey để không xảy ra dấu cách
        googleApiKey = googleApiKey.replaceAll(" ", "+");
        // Only spaces in the key are replaced, e.g. "a b" becomes "a+b". Coordinates are passed
        // through as given. A null key throws.
        client.openMap(googleApiKey, latitude, longitude, functionCode);
    }

    public void getHotelRating(String hotel_id, final LocationHelper.ResponseCallback callback) {

        // Tạo dữ liệu
        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("hotel_id", hotel_id);
        } catch (JSONException e) {
        }

        JSONObject headerJson = new JSONObject();

        client.sendRequest(true, false, "10", "/hotels/hotel-rating", "GET", paramJson.toString(), headerJson.toString(), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int responseCode, String responseMessage) {
                callback.onResponse(responseCode, responseMessage);
            }

            @Override
            public void onResponse(int responseCode, String responseMessage, String functionCode, String functionId) {
                callback.onResponse(responseCode, responseMessage, functionCode, functionId);
            }
        });
    }









}
