/*
 * Shows one flight's status screen and lets the user follow or unfollow the flight, register for
 * notifications, share a screenshot of the screen or open a map. onCreate builds the views, then
 * initData reads a FlightDetailInfoEntity and two ids from the launching Intent and fills the
 * views through setViewData. Button taps in onClick build a request and pass it to loadRequest,
 * and the base class later calls onSuccess with the reply. Follow and notification requests use
 * the same message type, so onSuccess reads requestType to tell them apart. isFollowed and
 * followID are shared by the click and reply paths and decide whether the follow button sends a
 * follow or an unfollow request.
 */
package com.brarador.ticketlib.FlightTracking;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Component.FlightInfoItem;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogShared;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FollowingRegister;
import com.brarador.ticketlib.Entity.Request.Re_Remove_Follow;
import com.brarador.ticketlib.Entity.Respon.FollowFlightResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.ViewHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hiển thị thông tin chuyến bay theo ngày và chuyến bay
 */
public class FlightDetailActivity extends VMB20BaseActivity implements View.OnClickListener {
    public TextView flightCode;
    public TextView departCode;
    public TextView arrivalCode;
    public TextView flightStatus;
    public TextView departName;
    public TextView departAirportName;
    public TextView departDate;
    public TextView arrivalName;
    public TextView arrivalAirportName;
    public TextView arrivalDate;
    /**
     * Departure and arrival rows showing scheduled time, actual time, terminal and gate, each
     * bound to its own layout inside the window's decor view.
     */
    public FlightInfoItem deItem;
    public FlightInfoItem arItem;
    public Button followFlight;
    public Button receiveNoti;
    private LinearLayout root;
    private ScrollView scrollView;
    ImageView tipInfo;
    public String trackingID;
    public String followID;
    Re_BaseFlightEntity entity;
    /**
     * Flight data loaded from the Intent in initData; setViewData, the follow check in initData
     * and the request builders read it, and setViewData and that check do so without a null test.
     */
    FlightDetailInfoEntity entityData;
    /**
     * Extra block of entityData that supplies the UTC values passed to the departure and arrival
     * rows.
     */
    FlightDetailInfoEntity.ExtraFlightEntity extraData;
    ImageView logoAirlineAgent;
    /**
     * Values for requestType; onSuccess compares it with REQUEST_MAKE_FOLLOW to decide whether a
     * FLIGHT_MAKE_FOLLOW reply answers a follow or a notification registration.
     */
    public final static int REQUEST_REMOVE_FOLLOW = 0;
    public final static int REQUEST_MAKE_FOLLOW = 1;
    public final static int REQUEST_GET_NOTI = 2;
    /**
     * Request code for the storage permission prompt, matched again in onRequestPermissionsResult.
     */
    public final static int WRITE_EXTERNAL_STORAGE = 100;
    public int requestType = REQUEST_MAKE_FOLLOW;
    /**
     * True while the flight is followed; it picks the follow button's label and whether a tap
     * sends a follow or an unfollow request.
     */
    public boolean isFollowed = false;
    /**
     * Static, so it is shared by every instance of this screen and outlives any one of them; it is
     * set only after a successful notification registration and is never reset here.
     */
    public static boolean isRecNoti = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initView looks up its views, and initView
        // must run before initData writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_status);
        initView();
        initData();
    }

    /**
     * Picks title bar variant 0 for templates 05 and 07 and variant 1 for any other template, then
     * binds each view and registers this activity as the click listener for both buttons.
     */
    public void initView() {
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
                || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setImageRight(R.drawable.ic_info_more);
        followFlight = (Button) findViewById(R.id.follow_flight);
        followFlight.setOnClickListener(this);
        receiveNoti = (Button) findViewById(R.id.get_notification);
        receiveNoti.setOnClickListener(this);
        flightCode = (TextView) findViewById(R.id.flight_code);
        departCode = (TextView) findViewById(R.id.departure_code);
        arrivalCode = (TextView) findViewById(R.id.arrived_code);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        root = findViewById(R.id.root);
        flightStatus = (TextView) findViewById(R.id.flight_status);
        departName = (TextView) findViewById(R.id.departure_city);
        departAirportName = (TextView) findViewById(R.id.departure_airport);
        departDate = (TextView) findViewById(R.id.departure_date);
        arrivalName = (TextView) findViewById(R.id.arrived_city);
        arrivalAirportName = (TextView) findViewById(R.id.arrived_airport);
        arrivalDate = (TextView) findViewById(R.id.arrived_date);
        deItem = new FlightInfoItem(mContext, getWindow().getDecorView(), R.id.departure_layout);
        arItem = new FlightInfoItem(mContext, getWindow().getDecorView(), R.id.arrived_layout);
        // The tip icon starts hidden; setViewData shows it and attaches the click listener only
        // for one flight status value.
        tipInfo = findViewById(R.id.detail_infor);
        tipInfo.setVisibility(View.GONE);
        logoAirlineAgent = findViewById(R.id.airline_agent_logo);
    }

    /**
     * Two Intent keys are checked in turn and handled the same way: each present key loads the
     * entity, its extra block and both ids, then fills the views, so when both keys are present
     * the second one's data replaces the first's.
     */
    public void initData() {
        if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
            entityData = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), FlightDetailInfoEntity.class);
            extraData = entityData.otherData;
            trackingID = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
            followID = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
            setViewData();
        }
        if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
            entityData = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), FlightDetailInfoEntity.class);
            extraData = entityData.otherData;
            trackingID = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
            followID = getIntent().getExtras().getString(StringDecryptor.decrypt(""));
            setViewData();
        }
        // Because && binds tighter than ||, this reads as "followID is non-empty, or isFollow is
        // non-zero". With no followID, isFollow itself becomes the id, for example isFollow 57
        // gives followID "57".
        if (null != followID && !"".equals(followID) || entityData.isFollow != 0) {
            isFollowed = true;
            followID = Utils_String.isNullOrEmpty(followID) ? entityData.isFollow + "" : followID;
        } else {
            isFollowed = false;
        }
        if (isFollowed) {
            followFlight.setText(getResources().getString(R.string.vmb20_huy_theo_doi_chuyen_bay));
        } else {
            followFlight.setText(getResources().getString(R.string.theo_doi_chuyen_bay));
        }
        receiveNoti.setText(getResources().getString(R.string.nhan_thong_bao_chuyen_bay));
    }

    public void setViewData() {
        /** 1. Thông tin thời gian hiện tại
         1.1. Mã chuyến bay
         1.2. Trạng thái chuyến bay
         1.2. Điểm đi
         1.3. Điểm đến

         2. Thông tin theo giờ
         2.1. Giờ dự kiến
         2.2. Gio thực tế
         2.3. Nhà ga
         2.4. Cửa
         */
        flightCode.setText(Utils_String.fixStringSize(entityData.airlineCode + entityData.flightNumber + StringDecryptor.decrypt("") + entityData.airlineName));
        // The title joins airline code and flight number with nothing between them, for example
        // "AB" and "123" give "AB123".
        titleBar.setTitle1(entityData.airlineCode + entityData.flightNumber);
        departCode.setText(entityData.departCode);
        flightStatus.setText(Utils_String.convertFlightStatus(entityData.flightStatus, mContext));
        arrivalCode.setText(entityData.arrivalCode);

        // One status value gets a themed text colour and the tappable tip icon; every other status
        // gets a background drawable chosen for that status.
        if (StringDecryptor.decrypt("").equals(entityData.flightStatus)) {
            flightStatus.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_total_amount));
            tipInfo.setVisibility(View.VISIBLE);
            tipInfo.setOnClickListener(this);
        } else {
            flightStatus.setBackgroundDrawable(Utils_String.getDrawableForFlightStatus(entityData.flightStatus, mContext));
        }

        departName.setText(entityData.departName);
        departAirportName.setText(entityData.departAirportName);
        // Only the text before the first space of departDate reaches the date formatter, so the
        // field must contain a space; without one indexOf returns -1 and substring throws.
        departDate.setText(Utils_Date.getDate(entityData.departDate.substring(0, entityData.departDate.indexOf(' ')), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));

        arrivalName.setText(entityData.arrivalName);
        arrivalAirportName.setText(entityData.arrivalAirportName);
        arrivalDate.setText(Utils_Date.getDate(entityData.arrivalDate.substring(0, entityData.departDate.indexOf(' ')), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));

        // The departure row gets the scheduled and actual times, both paired with departureUtc,
        // plus terminal, gate and the entry gate label; the arrival row below does the same with
        // the arrival values.
        deItem.setContent(entityData.departDate, extraData.departureUtc, entityData.departActualDate, extraData.departureUtc, entityData.departTerminal, entityData.departGate, mContext.getResources().getString(R.string.cong_vao));
        arItem.setContent(entityData.arrivalDate, extraData.arrivalUtc, entityData.arrivalActualDate, extraData.arrivalUtc, entityData.arrivalTerminal, entityData.arrivalGate, mContext.getResources().getString(R.string.cong_ra));
        // The airline logo becomes visible only after Picasso has loaded it into the view, and is
        // hidden when loading fails.
        Picasso.with(this).load(entityData.airlineImage)
                .fit().into(logoAirlineAgent, new Callback() {
                    @Override
                    public void onSuccess() {
                        logoAirlineAgent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        logoAirlineAgent.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * All three clickable views share this handler and are told apart by view id; the local entity
     * is filled only in the follow and notification branches.
     */
    @Override
    public void onClick(View v) {
        Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
        if (v.getId() == R.id.follow_flight) {
            // A follow is refused with a dialog when the status matches either of two values and
            // the flight is not yet followed; unfollowing stays possible for those statuses.
            if (entityData != null && !Utils_String.isNullOrEmpty(entityData.flightStatus) && (StringDecryptor.decrypt("").equals(entityData.flightStatus)
                    || StringDecryptor.decrypt("").equals(entityData.flightStatus)) && !isFollowed) {
                showDialog(getString(R.string.can_not_follow_get_off_flight));
                return;
            }
            if (isFollowed) {
                // An empty followID sends 0; a non-numeric one makes Long.parseLong throw
                // NumberFormatException.
                long flyID = !Utils_String.isNullOrEmpty(followID) ? Long.parseLong(followID) : 0;
                requestType = REQUEST_REMOVE_FOLLOW;
                Re_BaseFlightEntity entity2 = new Re_BaseFlightEntity();
                // The unfollow request carries an empty first value, the current time in
                // milliseconds as text, the follow id and 0.
                entity2.data = new Re_Remove_Follow("", System.currentTimeMillis() + "", flyID, 0);
                loadRequest(entity2, VMB20MessageRequest.FLIGHT_REMOVE_FOLLOW);
            } else {
                requestType = REQUEST_MAKE_FOLLOW;
                // No request is sent without a tracking id or flight data, even though requestType
                // has already been set to REQUEST_MAKE_FOLLOW.
                if (Utils_String.isNullOrEmpty(trackingID) || entityData == null) {
                    return;
                }
                // The empty case was rejected just above, so this always parses, for example "42"
                // gives 42.
                int trackingid = !Utils_String.isNullOrEmpty(trackingID) ? Integer.parseInt(trackingID) : 0;
                entity.data = new Re_FollowingRegister("", System.currentTimeMillis() + "", trackingid, entityData.departCode, entityData.arrivalCode, entityData.departDate,
                        entityData.arrivalDate, entityData.departDateUTC, entityData.flightNumber, entityData.airlineCode, entityData.arrivalDateUTC,
                        StringDecryptor.decrypt(""), entityData.totalMinByscheduled);
                loadRequest(entity, VMB20MessageRequest.FLIGHT_MAKE_FOLLOW);
            }
        }
        // Uses the same FLIGHT_MAKE_FOLLOW message as a follow; setting requestType to
        // REQUEST_GET_NOTI is what makes onSuccess show the registration message instead of
        // changing the follow state.
        if (v.getId() == R.id.get_notification) {
            if (entityData != null && !Utils_String.isNullOrEmpty(entityData.flightStatus) && StringDecryptor.decrypt("").equals(entityData.flightStatus)
                    || StringDecryptor.decrypt("").equals(entityData.flightStatus)) {
                showDialog(getString(R.string.can_not_rec_noti_get_off_flight));
                return;
            }
            if (Utils_String.isNullOrEmpty(trackingID) || entityData == null) return;
            requestType = REQUEST_GET_NOTI;
            int trackingid = !Utils_String.isNullOrEmpty(trackingID) ? Integer.parseInt(trackingID) : 0;
            entity.data = new Re_FollowingRegister("", System.currentTimeMillis() + "", trackingid, entityData.departCode, entityData.arrivalCode, entityData.departDate,
                    entityData.arrivalDate, entityData.departDateUTC, entityData.flightNumber, entityData.airlineCode, entityData.arrivalDateUTC,
                    StringDecryptor.decrypt(""), entityData.totalMinByscheduled);
            loadRequest(entity, VMB20MessageRequest.FLIGHT_MAKE_FOLLOW);
        }
        // Tapping the tip icon only shows an informational dialog.
        if (v.getId() == R.id.detail_infor) {
            showDialog(getString(R.string.chua_cap_nhat_tip_info));
        }

    }

    /**
     * Receives the reply to a request sent by loadRequest; the base class handles it first, then
     * the reply is parsed by message type and acted on only when its code equals the expected
     * value.
     */
    @Override
    public void onSuccess(int type, String message) {
        super.onSuccess(type, message);
        if (type == VMB20MessageRequest.FLIGHT_MAKE_FOLLOW) {
            FollowFlightResult out1 = (FollowFlightResult) ViewHelpers.fromJson(message, FollowFlightResult.class);
            if (StringDecryptor.decrypt("").equals(out1.code)) {
                String mss = "";
                // The value left by the most recent tap decides how this reply is treated.
                if (requestType == REQUEST_MAKE_FOLLOW) {
                    mss = mContext.getResources().getString(R.string.theo_doi_chuyen_bay_thanh_cong);
                    // The returned follow id is kept so that the next tap on the follow button can
                    // send it in an unfollow request.
                    followID = out1.data.followID + "";
                    followFlight.setText(getString(R.string.vmb20_huy_theo_doi_chuyen_bay));
                    isFollowed = true;
                } else {
                    mss = mContext.getResources().getString(R.string.dang_ky_nhan_thong_bao_thanh_cong);
                    isRecNoti = true;
                }
                showDialog(mss);
            }
        }
        // On a successful unfollow, followID keeps its old value; the next successful follow
        // overwrites it.
        if (type == VMB20MessageRequest.FLIGHT_REMOVE_FOLLOW) {
            BaseFlightEntity out1 = (BaseFlightEntity) ViewHelpers.fromJson(message, BaseFlightEntity.class);
            if (StringDecryptor.decrypt("").equals(out1.code)) {
                showDialog(getString(R.string.huy_theo_doi_chuyen_bay_thanh_cong));
                isFollowed = false;
                followFlight.setText(mContext.getResources().getString(R.string.theo_doi_chuyen_bay));
            }
        }
    }

    /**
     * The title bar's right icon opens a two-choice dialog: position 0 shares a screenshot, and
     * any other position opens the map for the current flight when flight data exists.
     */
    @Override
    public void clickImageRight() {
        new DialogShared(this, new IClick() {
            @Override
            public void Click(int position, Object object) {
                if (position == 0) {
                    // Checks the runtime permission first; if it is missing, the system prompt is
                    // shown and sharing continues in onRequestPermissionsResult only if the user
                    // grants it.
                    if (ContextCompat.checkSelfPermission(FlightDetailActivity.this,
                            StringDecryptor.decrypt("")
                    ) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(FlightDetailActivity.this,
                                new String[]{StringDecryptor.decrypt("")},
                                WRITE_EXTERNAL_STORAGE
                        );

                    } else {
                        captureScreenAndShare();
                    }
                } else {
                    if (null != entityData) {
                        ActivityHelper.openMap(FlightDetailActivity.this, entityData, Enums.ACTIVITY_REQUESTCODE.bookSuccess);
                    }
                }
            }
        }).show();
    }

    /**
     * Shares only when this request code comes back with its first result granted; a denial or an
     * empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureScreenAndShare();
            }
        }
    }

    /**
     * Builds a share Intent whose extra is the Uri from getUriSaveImage, then opens a chooser with
     * request code 19521. Any exception, including one raised while capturing or saving the image,
     * is only logged.
     */
    private void captureScreenAndShare() {
        try {

            Intent shareIntent = new Intent(StringDecryptor.decrypt(""));


            shareIntent.setType(StringDecryptor.decrypt(""));


            // The screenshot file is written to a subfolder of the app's cache directory.
            File cacheDir = new File(getCacheDir(), StringDecryptor.decrypt(""));


            shareIntent.putExtra(StringDecryptor.decrypt(""), getUriSaveImage(cacheDir, StringDecryptor.decrypt("")));
            startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.vmb20_chia_se_1)), 19521);

        } catch (Exception e) {
            LogTicket.d(StringDecryptor.decrypt(""), e.toString());
        }

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size, painting its background first
     * or plain white when it has none. Both sizes must be positive or createBitmap throws, so root
     * must already be laid out when this is called.
     */
    private Bitmap getBitmapFromView(View layout, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = layout.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        layout.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Renders root to a bitmap, writes it as a JPEG into cacheDir, then inserts it into MediaStore
     * images and parses the returned string as a Uri. If the file exists, MediaStore is given its
     * path; otherwise it is given the bitmap itself.
     */
    public Uri getUriSaveImage(File cacheDir, String name) throws FileNotFoundException {
        Bitmap bitmap = getBitmapFromView(root, root.getHeight(), root.getWidth());
        root.setDrawingCacheEnabled(true);
        root.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        root.buildDrawingCache(true);
        root.setDrawingCacheEnabled(false);
        root.destroyDrawingCache();
        // mkdir creates only the last folder level; here the parent is the app cache directory.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // An empty name is replaced by one containing the current time in milliseconds, so shares
        // made at different moments get different file names.
        if (TextUtils.isEmpty(name)) {
            name = StringDecryptor.decrypt("") + System.currentTimeMillis() + StringDecryptor.decrypt("");

        }
        File file = new File(cacheDir, name);
        writeFile(file.getAbsolutePath(), bitmap);
        return Uri.parse(file.exists() ?
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), StringDecryptor.decrypt("") + name, StringDecryptor.decrypt(""))
                : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, StringDecryptor.decrypt("") + name, StringDecryptor.decrypt("")));
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, replacing any file at path. Errors are logged,
     * not thrown, which is why getUriSaveImage checks file.exists() before choosing what to
     * insert.
     */
    public void writeFile(String path, Bitmap bitmap) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            LogTicket.d(StringDecryptor.decrypt(""), e.toString());

        } finally {
            // The stream is closed even when compress fails; a failure to close is also only
            // logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogTicket.d(StringDecryptor.decrypt(""), e.toString());

                }
            }
        }
    }
}
