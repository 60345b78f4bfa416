/*
 * Shows a booking summary for one room of one hotel, collects the guest's name, phone and email,
 * and sends the booking. onCreate sets the layout, then readIntentExtras parses the room, hotel
 * and request id from the Intent, then bindViews fills the views, then setListeners wires the
 * clicks. That order is required: bindViews reads roomDetails and hotelDetails, and setListeners
 * uses the views that bindViews found. Nights, dates, guests and rooms come from the shared
 * BaseActivity2.searchSession. The phone field can be filled from a picked contact once
 * READ_CONTACTS is granted, and submitBooking posts a JSON booking and then calls bookHotel with
 * the paymentcode from the reply.
 */
package com.ralleza.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralleza.R;
import com.ralleza.api.LocationHelper;
import com.ralleza.api.model.HotelDetail;
import com.ralleza.api.model.RoomType;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.config.VNPDefaultConfig;
import com.telviren.idg.sdk.EncodingHelpers;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Đặt phòng và thanh toán, điền thông tin người đặt
 */
public class BookingActivity extends BaseActivity2 {

    private LinearLayout contentLayout;
    private LinearLayout bookInfoLayout;
    private TextView hotelNameView;
    private TextView roomNameView;
    private TextView nightTotalView;
    private TextView checkInDateView;
    private TextView passengerNumberView;
    private TextView roomNumberView;
    private TextView totalPriceView;
    private TextView hotelAndRoomNameView;
    private TextView priceOneNightView;
    private RelativeLayout viewMoreLayout;
    private ImageView viewMoreArrow;
    private LinearLayout transparentLayout;
    private LinearLayout moreDetailsLayout;
    private LinearLayout lineViewMoreLayout;
    private EditText customerNameInput;
    private EditText customerPhoneInput;
    private EditText customerEmailInput;

    /**
     * Parsed by readIntentExtras and null until it runs; bindViews and submitBooking read both
     * objects without null checks.
     */
    private HotelDetail hotelDetails;
    private RoomType roomDetails;
    /**
     * Sent unchanged as request_id in the booking JSON.
     */
    private String requestId;

    /**
     * Khởi tạo giao diện
     */
    private void bindViews() {
        setupBackButton();

        // Gives the llStatusBar spacer the height of the device status bar, because onCreate makes
        // the status bar transparent and the content would otherwise start under it.
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(BookingActivity.this)));
        contentLayout = (LinearLayout) findViewById(R.id.llContent);
        bookInfoLayout = (LinearLayout) findViewById(R.id.llBookInfo1);
        hotelNameView = (TextView) findViewById(R.id.tvHotelName);
        roomNameView = (TextView) findViewById(R.id.tvRoomName);
        nightTotalView = (TextView) findViewById(R.id.tvNightTotal);
        checkInDateView = (TextView) findViewById(R.id.tvCheckInDate);
        passengerNumberView = (TextView) findViewById(R.id.tvPassengerNumber);
        roomNumberView = (TextView) findViewById(R.id.tvRoomNumber);
        totalPriceView = (TextView) findViewById(R.id.tvTotalPrice);
        hotelAndRoomNameView = (TextView) findViewById(R.id.tvHotelNameAndRoomName);
        priceOneNightView = (TextView) findViewById(R.id.tvPriceOneNight);
        viewMoreLayout = (RelativeLayout) findViewById(R.id.rlViewMore);
        viewMoreArrow = (ImageView) findViewById(R.id.ivTrianViewMore);
        transparentLayout = (LinearLayout) findViewById(R.id.llTranparent);
        moreDetailsLayout = (LinearLayout) findViewById(R.id.llMoreDetails);
        lineViewMoreLayout = (LinearLayout) findViewById(R.id.llLineViewMore);

        // an layout binh thuong
        transparentLayout.setVisibility(View.GONE);
        moreDetailsLayout.setVisibility(View.GONE);
        customerNameInput = (EditText) findViewById(R.id.etCustomerName);
        customerPhoneInput = (EditText) findViewById(R.id.etCustomerPhone);
        customerEmailInput = (EditText) findViewById(R.id.etCustomerEmail);

        // Hien thi du lieu
        hotelNameView.setText(pickLocalizedText(hotelDetails.nameVi, hotelDetails.name));
        roomNameView.setText(roomDetails.name);
        // The night count comes from the shared search session, followed by the localized word for
        // night.
        nightTotalView.setText(BaseActivity2.searchSession.getNights() + " " + getString(R.string.bh_dem));
        // The pattern d.M.yyyy has no zero padding, so day 3 of month 4 prints as 3.4 followed by
        // the year. Each formatter uses the default locale and time zone.
        String strDateCheckIn = new SimpleDateFormat("d.M.yyyy").format(BaseActivity2.searchSession.getDateRange().from);
        String strDateCheckOut = new SimpleDateFormat("d.M.yyyy").format(BaseActivity2.searchSession.getDateRange().to);
        // The five pieces produce the check-in and check-out dates joined by a dash, inside
        // parentheses.
        checkInDateView.setText(EncodingHelpers.concatFiveStrings("(", strDateCheckIn, " - ", strDateCheckOut, ")"));
        passengerNumberView.setText(BaseActivity2.searchSession.getPassengerCount() + " " + getString(R.string.bh_khach));
        roomNumberView.setText("(" + BaseActivity2.searchSession.getRoomCount() + " " + getString(R.string.bh_phong) + ")");
        // A promotional rate shows showPrice and any other rate shows totalPrice. submitBooking
        // sends the same choice as amount, so the shown total matches the amount sent.
        totalPriceView.setText(CurrencyFormatter.formatMoney(roomDetails.rate.isPromotion ? roomDetails.rate.showPrice : roomDetails.rate.totalPrice));
        // Built from the two views' texts, so it carries the localized hotel name that
        // pickLocalizedText chose above.
        hotelAndRoomNameView.setText(hotelNameView.getText() + ", " + roomNameView.getText());
        // Uses the same isPromotion choice between showPricePerNight and price that submitBooking
        // sends as the room price.
        priceOneNightView.setText(CurrencyFormatter.formatMoney(roomDetails.rate.isPromotion ? roomDetails.rate.showPricePerNight : roomDetails.rate.price) + getString(R.string.bh_1_dem));

        // Hiện thị thông tin khách
        customerNameInput.setText(VNPDefaultConfig.getConfig().getCustomerFullName());
        // The three guest fields are prefilled from the config. The user may edit them, and
        // submitBooking reads whatever text is present when it is tapped.
        customerPhoneInput.setText(VNPDefaultConfig.getConfig().getPhone());
        customerEmailInput.setText(VNPDefaultConfig.getConfig().getCustomerEmail());
    }

    /**
     * Đọc dữ liệu từ màn hình trước gửi sang
     */
    private void readIntentExtras() {
        // Gson gives null when an extra is absent, so the caller must supply EXTRA_ROOM and
        // EXTRA_HOTEL_DETAILS before bindViews dereferences them.
        roomDetails = gson.fromJson(getIntent().getStringExtra("EXTRA_ROOM"), RoomType.class);
        hotelDetails = gson.fromJson(getIntent().getStringExtra("EXTRA_HOTEL_DETAILS"), HotelDetail.class);
        requestId = getIntent().getStringExtra("EXTRA_REQUEST_ID");
    }

    /**
     * Liên kết view và sự kiện
     */
    private void setListeners() {
        // bookInfoLayout has no height until it is laid out, so the top padding of contentLayout
        // is set on the first global layout. For example, a height of 300px and a _20sdp of 40px
        // give 340px, which places the content below the info block.
        bookInfoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float height = bookInfoLayout.getHeight();
                contentLayout.setPadding(0, (int) (getResources().getDimension(R.dimen._20sdp) + height), 0, 0);
                // Removing the listener makes the padding apply once; otherwise it would be
                // recomputed on every layout pass.
                bookInfoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The visibility of transparentLayout holds the open or closed state of the details panel.
        // The arrow, the panel and the divider height change together with it.
        viewMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transparentLayout.getVisibility() == View.GONE) {
                    transparentLayout.setVisibility(View.VISIBLE);
                    viewMoreArrow.setImageResource(R.drawable.app_imgs_trian_up_ico);
                    moreDetailsLayout.setVisibility(View.VISIBLE);
                    // Converts 1dp to pixels with the system density, so at a density of 3 the
                    // divider becomes 3px. The closed state sets it to a raw 1px.
                    lineViewMoreLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (1 * Resources.getSystem().getDisplayMetrics().density)));
                } else {
                    transparentLayout.setVisibility(View.GONE);
                    viewMoreArrow.setImageResource(R.drawable.app_imgs_trian_down_ico);
                    moreDetailsLayout.setVisibility(View.GONE);
                    lineViewMoreLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
            }
        });
        // A tap on the overlay closes the panel and flips the arrow back, the same as the closing
        // branch above except for the divider height.
        transparentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (transparentLayout.getVisibility() == View.VISIBLE) {
                    transparentLayout.setVisibility(View.GONE);
                    moreDetailsLayout.setVisibility(View.GONE);
                    viewMoreArrow.setImageResource(R.drawable.app_imgs_trian_down_ico);
                }
            }
        });

        // Starts the contact flow, which may pass through a permission request before the picker
        // opens.
        findViewById(R.id.llPicPhone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestContactPermission();
            }
        });

        findViewById(R.id.tvCheckDiscountCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap shows the invalid-code notice; no discount code is read here.
                showNotify(getString(R.string.bh_ma_khuyen_mai_khong_hop_le));
            }
        });
        findViewById(R.id.tvPayment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBooking();
            }
        });
    }

    /**
     * Without READ_CONTACTS this method only asks for the permission and then returns. The picker
     * opens on a later call once the permission is granted, and its result is handled under
     * request code 5 in onActivityResult.
     */
    private void requestContactPermission() {
        String permission = Manifest.permission.READ_CONTACTS;
        if (!DeviceUtils.hasPermission(BookingActivity.this, permission)) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial. The stored blocked flag separates the two, so only a
            // previously refused request leads to the settings dialog.
            if (!shouldShowRequestPermissionRationale(permission) && messenger.isPermissionBlocked("android.permission.READ_CONTACTS_BOOKING_HOTEL")) {
                showChoice(getString(R.string.bh_bh_ban_can_cap_quen_doc_danh_ba_cho_chuc_nang_nay), getString(R.string.bh_ok), getString(R.string.bh_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Opens this app's system settings page so the user can grant the
                        // permission by hand.
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                // Request code 6 is the code onRequestPermissionsResult checks before it records a
                // refusal.
                requestPermissions(new String[]{permission}, 6);
            }
            return;
        }

        // If starting the picker throws, for example because no app handles ACTION_PICK, the
        // exception is swallowed and the tap has no visible effect.
        try {
            Intent intentPick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intentPick, 5);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String permission = Manifest.permission.READ_CONTACTS;
        // Counts the granted READ_CONTACTS entries. Only that one permission is requested here, so
        // a grant gives a count of 1.
        int numPermission = 0;
        for (int i = 0; i < permissions.length; i++) {
            // Trường hợp cấp quyền READ_CONTACTS
            if (permissions[i].compareTo(permission) == 0) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    numPermission++;
                }
            }
        }
        // A grant re-enters requestContactPermission, which now opens the picker. A refusal writes
        // true under the blocked key.
        if (numPermission == 1) {
            requestContactPermission();
        } else if (requestCode == 6) { // Trường hợp không cấp quyền
            // Once the flag is true, a later tap shows the settings dialog, but only while the
            // system returns false for the rationale check; otherwise the system prompt is shown
            // again.
            messenger.setPermissionBlocked("android.permission.READ_CONTACTS_BOOKING_HOTEL", true);
        }
    }

    /**
     * Kiem tra du lieu input va goi api dat phong
     */
    private void submitBooking() {
        // Stops before any JSON is built if a field is blank; validateInput has already shown the
        // message.
        if (!validateInput()) {
            return;
        }

        try {
            JSONObject requestBookingObject = new JSONObject();
            requestBookingObject.put("request_id", requestId);
            // Sends vi only when the configured language equals the VN constant's value; any other
            // language sends en.
            requestBookingObject.put("app_language", VNPDefaultConfig.getConfig().getLanguage().compareTo(VNPConstants.LANGUAGE.VN.getValue()) == 0 ? "vi" : "en");
            // Customer
            JSONObject customerObject = new JSONObject();
            // The guest fields are sent as typed, without trimming. Trimming happens only inside
            // validateInput's emptiness test.
            customerObject.put("phone", customerPhoneInput.getText().toString());
            customerObject.put("fullname", customerNameInput.getText().toString());
            customerObject.put("email", customerEmailInput.getText().toString());
            requestBookingObject.put("customer", customerObject);
            // Room
            JSONObject roomObject = new JSONObject();
            roomObject.put("name", roomDetails.name);
            roomObject.put("cancelpolicies", roomDetails.rate.cancelPolicies);
            roomObject.put("mealplan", roomDetails.rate.mealPlan);
            roomObject.put("servicefee", roomDetails.rate.includedServiceFee);
            roomObject.put("avaitoken", roomDetails.rate.availToken);
            // Uses the same per-night choice as the price shown on screen.
            roomObject.put("price", roomDetails.rate.isPromotion ? roomDetails.rate.showPricePerNight : roomDetails.rate.price);
            roomObject.put("vat", roomDetails.rate.includedVat);
            requestBookingObject.put("room", roomObject);
            // Hotel
            JSONObject hotelObject = new JSONObject();
            hotelObject.put("sourcebook", VNPDefaultConfig.getConfig().getSourcebook());
            hotelObject.put("chanelbook", VNPDefaultConfig.getConfig().getChanelbook());
            // The amount is the same total that bindViews displays.
            hotelObject.put("amount", roomDetails.rate.isPromotion ? roomDetails.rate.showPrice : roomDetails.rate.totalPrice);
            hotelObject.put("totalroom", BaseActivity2.searchSession.getRoomCount());
            // Taken from the view, so this is the localized name chosen by pickLocalizedText, not
            // a fixed field of hotelDetails.
            hotelObject.put("hotelname", hotelNameView.getText().toString());
            hotelObject.put("hotel_thumb", hotelDetails.thumbImage);
            hotelObject.put("hotel_address", hotelDetails.fullAddress);
            hotelObject.put("totalpassenger", BaseActivity2.searchSession.getPassengerCount());
            // appmobile is the phone from the config, which can differ from the phone the user
            // typed into the customer field.
            hotelObject.put("appmobile", VNPDefaultConfig.getConfig().getPhone());
            // The request uses yyyyMMdd dates, unlike the d.M.yyyy format used on screen.
            hotelObject.put("checkindate", new SimpleDateFormat("yyyyMMdd").format(BaseActivity2.searchSession.getDateRange().from));
            hotelObject.put("checkoutdate", new SimpleDateFormat("yyyyMMdd").format(BaseActivity2.searchSession.getDateRange().to));
            hotelObject.put("provinceid", hotelDetails.provinceId);
            hotelObject.put("hotelid", hotelDetails.id);
            requestBookingObject.put("hotel", hotelObject);

            // Goi api
            apiClient.postBooking(requestBookingObject.toString(), new LocationHelper.ResponseCallback() {
                // Runs after postBooking replies. The status code is not checked: the body is
                // parsed and its paymentcode passed to bookHotel with the same guest, price and
                // stay values that were posted. If parsing or the key lookup throws, the exception
                // is caught and bookHotel is not called.
                @Override
                public void onResponse(int statusCode, String content) {
                    try {
                        apiClient.bookHotel(customerNameInput.getText().toString(),
                                customerEmailInput.getText().toString(),
                                customerPhoneInput.getText().toString(),
                                roomDetails.rate.isPromotion ? roomDetails.rate.showPricePerNight : roomDetails.rate.price,
                                roomDetails.rate.isPromotion ? roomDetails.rate.showPrice : roomDetails.rate.totalPrice,
                                hotelNameView.getText().toString(), roomDetails.name, String.valueOf(BaseActivity2.searchSession.getRoomCount()), String.valueOf(BaseActivity2.searchSession.getNights()),
                                String.valueOf(BaseActivity2.searchSession.getPassengerCount()), new JSONObject(content).getString("paymentcode"));
                    } catch (Exception e) {
                    }
                }

                // The four-argument callback does nothing in this screen.
                @Override
                public void onResponse(int statusCode, String content, String merchantCode, String oderCode) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Checks name, then phone, then email, and reports only the first field that is blank after
     * trimming. For example, a name of only spaces fails with the name message even if the phone
     * is also empty. The format of the values is not checked.
     */
    public boolean validateInput() {
        if (customerNameInput.getText().toString().trim().length() == 0) {
            showNotify(getString(R.string.bh_vui_long_nhap_ho_va_ten));
            return false;
        } else if (customerPhoneInput.getText().toString().trim().length() == 0) {
            showNotify(getString(R.string.bh_vui_long_nhap_so_dien_thoai));
            return false;
        } else if (customerEmailInput.getText().toString().trim().length() == 0) {
            showNotify(getString(R.string.bh_vui_long_nhap_email));
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // CHỌN SDT TỪ DANH BẠ
            case 5:

                // A cancelled pick leaves the phone field as it was.
                if (resultCode != RESULT_OK) {
                    return;
                }

                try {
                    Uri contactUri = data.getData();

                    // Reads the picked contact's _ID, then looks up phone rows with that
                    // CONTACT_ID and uses the first one found.
                    Cursor cursor = managedQuery(contactUri, null,
                            null, null, null);
                    ContentResolver cr = getContentResolver();

                    String name = "";
                    String number = "";

                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        // If the contact has no phone row, number keeps its initial value and is
                        // still normalized and written into the field.
                        if (phones.moveToFirst()) {
                            name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }

                        // Only the number is written back; the name and email fields are left
                        // unchanged.
                        number = DeviceUtils.normalizePhone(number);
                        customerPhoneInput.setText(number);
                    }
                } catch (Exception e) {
                }

                break;
            case 7:
                // Tự động đóng luôn màn hình này
                if (resultCode == RESULT_OK || (resultCode == RESULT_CANCELED && data != null && data.hasExtra("EXTRA_CANCEL_BOOKING") && data.getBooleanExtra("EXTRA_CANCEL_BOOKING", false))) {
                    setResult(resultCode, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(0);

        setContentView(R.layout.bh_activity_booking);
        readIntentExtras();
        bindViews();
        setListeners();
    }

}
