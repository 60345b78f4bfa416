package vn.cyrorel.mbanking.activity.qrchange;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telviren.idg.sdk.ScanDeviceClickListener;

import java.io.InputStream;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.databinding.ActivityScanDeviceChangeBinding;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.qrCode.CodeScannerView;

/**
 * New phone of a device change: reads the QR code that CreateQRDeviceActivity shows on the old
 * phone ("OTP_ID|OTP": the mobile number and a one-time code), by the camera (the scanner area)
 * or from a picture (a tap on the scanner area). Once confirmed, VerifyQR binds this device with
 * the code (ACTIVE_MOB_CONFIRM_V2) and the user goes home signed in.
 */
public class ScanDeviceChangeActivity extends AppCompatActivity {
    /**
     * Tells the picture picker's result apart in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 302;

    public ActivityScanDeviceChangeBinding binding;
    /**
     * Shared with VerifyQR, which shows it during the binding request.
     */
    public DialogLoading dialogLoading;
    /**
     * The mobile number and the one-time code of the last code read.
     */
    public String mobileNo;
    public String qrCode;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanDeviceChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialogLoading = new DialogLoading(this);
        binding.scannerView.setOnClickListener(new ScanDeviceClickListener(this, 0));
        // Camera reads and picture reads both end in onCodeRead.
        binding.scannerView.startScan(this, this::onCodeRead);
        binding.imgActionBarBack.setOnClickListener(new ScanDeviceClickListener(this, 1));
        binding.linearActionBarBack.setOnClickListener(new ScanDeviceClickListener(this, 5));
    }

    public static void onScanClick(ScanDeviceChangeActivity activity, View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    public static void onCloseClick(ScanDeviceChangeActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // decodeImage returns null on any failure, and onCodeRead treats null as an invalid
            // code.
            onCodeRead(decodeImage(data.getData()));
        }
    }

    private String decodeImage(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Any failure to open or read the picture ends in null rather than an exception.
            return CodeScannerView.decode(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A device change code asks for confirmation; anything else offers to read another one.
     */
    public void onCodeRead(String text) {
        // Valid only with exactly two non-empty parts: "A|B" passes; "A|" splits to one part and
        // "A|B|C" to three, so both fail.
        String[] parts = text == null ? new String[0] : text.split("\\|");
        if (parts.length == 2 && !parts[0].isEmpty() && !parts[1].isEmpty()) {
            mobileNo = parts[0];
            qrCode = parts[1];
            new DialogYesNo(this, getString(R.string.device_change_title), getString(R.string.device_change_content),
                    new ScanDeviceClickListener(this, 3), new ScanDeviceClickListener(this, 2)).show();
        } else {
            // Cleared so that values from an earlier read cannot be confirmed after an invalid
            // one.
            mobileNo = null;
            qrCode = null;
            new DialogYesNo(this, getString(R.string.dialogTitle_warning), getString(R.string.scan_device_qr_invalid),
                    new ScanDeviceClickListener(this, 5), new ScanDeviceClickListener(this, 4)).show();
        }
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive: manufacturer "M" with model "M 5" gives "M 5", and with model "X1" gives
        // "M X1".
        return model.startsWith(manufacturer) ? model : manufacturer + " " + model;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be found, an empty version is sent.
            return "";
        }
    }

    /**
     * Binds this device with the code read from the old phone, and the handlers of the dialogs
     * around it.
     */
    public static class VerifyQR extends QueryAndCheckCodeAsyncTask {
        public final ScanDeviceChangeActivity activity;

        public VerifyQR(ScanDeviceChangeActivity activity) {
            super(activity, "NULL");
            this.activity = activity;
        }

        /**
         * Confirm: the code is sent with this device's name, id and version.
         */
        public static void onConfirmClick(ScanDeviceChangeActivity activity, View view) {
            VerifyQR task = new VerifyQR(activity);
            task.setDialogLoading(activity.dialogLoading);
            // Uses the values from the last valid read; ChangeDeviceTransId is always sent empty.
            task.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
                    "CMD#ACTIVE_MOB_CONFIRM_V2|MOBILE_NO#%s|MOB_ACTIVE_CODE#%s|DeviceName#%s|DeviceId#%s|AppVer#%s|ChangeDeviceTransId#%s",
                    activity.mobileNo, activity.qrCode, activity.getDeviceName(), AppConst.getDeviceId(activity),
                    activity.getVersionName(), ""));
        }

        /**
         * Cancel: the code read is dropped and the scanner stays open.
         */
        public static void onCancelClick(ScanDeviceChangeActivity activity, View view) {
            // The camera scanner started in onCreate keeps reading, so another code can still be
            // read.
            activity.mobileNo = null;
            activity.qrCode = null;
        }

        /**
         * Retry: another picture is read.
         */
        public static void onRetryClick(ScanDeviceChangeActivity activity, View view) {
            onScanClick(activity, view);
        }

        public static void onBackClick(ScanDeviceChangeActivity activity, View view) {
            activity.finish();
        }

        /**
         * The bank refused the code (98): retry with another picture, or back.
         */
        @Override
        public void handleWithInvalidActiveCode() {
            super.handleWithInvalidActiveCode();
            new DialogYesNo(activity, activity.getString(R.string.login_text_Error), activity.getString(R.string.invalid_token),
                    new ScanDeviceClickListener(activity, 5), new ScanDeviceClickListener(activity, 4)).show();
        }

        /**
         * The device is bound: the session is kept as after an activation and home opens.
         */
        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            Preference preference = Preference.getInstance(activity);
            // The username stored is the mobile number from the code, and the active code is the
            // one-time code read.
            preference.setString(Preference.KEY_USERNAME, activity.mobileNo);
            preference.setString(Preference.KEY_CIF_CODE, responseMessage.getValue("CIF_NO"));
            preference.setString(Preference.KEY_TOKEN, responseMessage.getValue("TOKEN"));
            preference.setString(Preference.KEY_ACTIVE_CODE, activity.qrCode);
            preference.setString(Preference.KEY_ADJUST_ID, responseMessage.getValue("ADJUST_ID"));
            // Everything is stored before the dialog shows, so the session holds even if its
            // button is never pressed.
            preference.setBoolean("KEY_IS_LOGIN", true);
            new DialogMessage(activity, activity.getString(R.string.setting_change_device_success_title),
                    activity.getString(R.string.login_text_Active), v -> {
                Intent intent = new Intent(activity, Home.class);
                // Clears the task, so Back from Home does not return to the scan or login screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("KEY_IS_CHECK_PROMO", true);
                activity.startActivity(intent);
                activity.finish();
            }).show();
        }
    }
}
