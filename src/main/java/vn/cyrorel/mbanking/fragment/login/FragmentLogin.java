/*
 * Runs the login screen. onCreateView wires the fields, links, checkbox and login button. A login
 * tap checks a local ten-minute lockout, validates the input, and sends an activation command
 * through ActiveModeWorker on the application's thread pool. The worker's callbacks pick the next
 * step: on success they copy profile, authentication and migration values from the response into
 * Preference and AppConst, then swap in FragmentActiveCode, start a device-change activity whose
 * result returns to onActivityResult, or show a dialog; on failure they count errors and may
 * record a lockout time. loginInProgress and activeWorker are shared by the click handler, the
 * worker and the loading dialog's cancel listener, so a tap is ignored while a request is marked
 * in progress and any earlier worker is cancelled first.
 */
package vn.cyrorel.mbanking.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.account.ForgotPwdActivity;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FeatureConfig;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager;
import vn.cyrorel.mbanking.activity.ekyc.OpenAcctActivity;
import vn.cyrorel.mbanking.activity.facechangedevice.NotificationFaceChangeDeviceActivity;
import vn.cyrorel.mbanking.activity.migrate.DialogAfterLoginSaha;
import vn.cyrorel.mbanking.activity.migrate.DialogMigrationSAHA;
import vn.cyrorel.mbanking.activity.qrchange.NotificationDeviceChangeActivity;
import vn.cyrorel.mbanking.activity.shbmobile.InputIdentityCardSHBMobileActivity;
import vn.cyrorel.mbanking.config.ListAPI;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogTitleBold;
import vn.cyrorel.mbanking.fragment.BaseFragment;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.HttpUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentLogin extends BaseFragment implements View.OnClickListener {
    public EditText usernameInput;
    public EditText passwordInput;
    public TextView forgotPasswordText;
    public TextView registerText;
    public RelativeLayout loginButton;
    public TextView openAccountText;
    /**
     * Set true in onStartQuery and false again in onPostExecute, handleWithSuccess and the loading
     * dialog's cancel listener; onClick returns early while it is true.
     */
    public boolean loginInProgress = false;
    /**
     * Only the most recent login request; onClick and the loading dialog's cancel listener cancel
     * it and set it to null before anything replaces it.
     */
    public ActiveModeWorker activeWorker;

    public DialogMessage messageDialog;
    /**
     * Incremented on each handleWithErr and reset in onCreateView once an earlier lockout is over
     * ten minutes old; as an instance field it lasts only as long as this fragment object.
     */
    public int failedLoginCount;
    public DialogLoading loadingDialog;

    public LinearLayout registerOnlineLayout;

    public ImageView dividerImage;

    /**
     * Upper-cases only the first character and leaves the rest as given; null or empty input gives
     * "", and input that already starts upper case is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Builds the DeviceName sent in the login command. The prefix test is case-sensitive:
     * manufacturer "acme" with model "acme one" gives "Acme one", while manufacturer "acme" with
     * model "X1" gives "Acme X1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public void keyBoardHide() {
        if (dividerImage != null) {
            dividerImage.setVisibility(View.VISIBLE);
        }
    }

    public void keyBoardShow() {
        if (dividerImage != null)
            dividerImage.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by both device-change activities started in handleWithSuccess, so onActivityResult
     * handles results from either of them.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result with CLEARDATA set to true wipes the stored alias, default account
        // and username and empties both fields, so the next login starts from blank input.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isClear = data.getBooleanExtra("CLEARDATA",false);
                if(isClear) {
                    Preference.getInstance(getActivity()).setString(Preference.KEY_USER_ALIAS, "");
                    Preference.getInstance(getActivity()).setString(Preference.KEY_DEFAUL_ACCOUNT, "");
                    Preference.getInstance(getActivity()).setString(Preference.KEY_USERNAME, "");
                    passwordInput.setText("");
                    usernameInput.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the login button id is handled here; any other view routed to this listener is
        // ignored.
        if (view.getId() == R.id.relLogin) {

            try {
                // The value is the time stored by handleWithErr once failures pass
                // ListAPI.COUNT_BLOCK; -1 means no lockout. Example: stored at T, a tap at T+5 min
                // gives 300000 < 600000 and is blocked, while a tap at T+11 min clears the stored
                // value and goes on.
                long timeBlocked = Preference.getInstance(getActivity()).getLong(
                        Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);
                boolean blockLogin = false;
                if (timeBlocked != -1) {
                    if (System.currentTimeMillis() - timeBlocked < 10 * 60 * 1000) {
                        blockLogin = true;
                    } else {
                        Preference.getInstance(getActivity()).setLong(
                                Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);
                    }
                }
                // A blocked tap only shows the limit message; it sends no request and does not
                // change failedLoginCount.
                if (blockLogin) {
                    new DialogMessage(getActivity(),
                            getString(R.string.change_pass_txtDialogTitle),
                            getString(R.string.login_limit), null).show();
                    return;
                }

                String newPassword = passwordInput.getText().toString().trim();

                // The checks run in order (username empty, password empty, password format) and
                // each one stops at its own warning dialog. The empty checks use the untrimmed
                // text, so a password of only spaces passes here and is then judged by
                // isValidPassword after trimming.
                if (usernameInput.getText().toString().equals("")) {
                    new DialogMessage(getActivity(),
                            getString(R.string.dialogTitle_warning),
                            getString(R.string.alert_input_sdt), null).show();
                    return;
                }
                if (passwordInput.getText().toString().equals("")) {
                    new DialogMessage(getActivity(),
                            getString(R.string.dialogTitle_warning),
                            getString(R.string.alert_input_pass), null).show();
                    return;
                }


                if (!BusinessUtils.isValidPassword(newPassword)) {

                    new DialogMessage(getActivity(),
                            getString(R.string.change_pass_txtDialogTitle),
                            getString(R.string.transferConfirmDialog_txtInvalidPwd), null).show();
                    return;
                }
                // Checked after validation, so a tap while a request is marked in progress still
                // shows input warnings but sends nothing.
                if (loginInProgress) {
                    return;
                }
                // A worker that has not yet marked itself in progress is cancelled and dropped, so
                // only the newest request can reach the callbacks below.
                if (activeWorker != null) {
                    activeWorker.cancel(true);
                    activeWorker = null;
                }
                String userName = usernameInput.getText().toString().trim();
                // The server receives the MD5 hex of the trimmed password, never the typed text;
                // handleWithSuccess later reads this same hash back from the request string.
                String pwdMd5 = MD5.toMD5(passwordInput.getText().toString().trim());
                String deviceName = getDeviceName();
                String deviceID = AppConst.getDeviceId(getContext());
                String appVer = getVersionName();

                // The worker is handed the fragment's loading dialog, which handleWithErr and the
                // 98 branch of onPostExecute dismiss through the worker's dialogLoading field.
                activeWorker = new ActiveModeWorker(getActivity(), "NULL");
                activeWorker.setDialogLoading(loadingDialog);

                String requestContent;
                // Both formats are key#value pairs joined by "|", which lets
                // HttpUtils.getValueFromRequest pull MOBILE_NO and PWD back out in
                // handleWithSuccess; only the command name differs between the two modes. Example:
                // username "0901" becomes the segment "MOBILE_NO#0901".
                if(AppConst.IS_LOGIN_V2)
                   requestContent = "CMD#ACTIVE_MOB_V2|MOBILE_NO#%s|PWD#%s|DeviceName#%s|DeviceId#%s|AppVer#%s";
                else
                    requestContent = "CMD#ACTIVE_MOB|MOBILE_NO#%s|PWD#%s|DeviceName#%s|DeviceId#%s|AppVer#%s";

                // Five values are filled in, in the order the placeholders appear: username,
                // password hash, device name, device id and app version.
                activeWorker.executeOnExecutor(SHBApplication.getInstance().gPool,
                        String.format(
                               requestContent,
                                userName, pwdMd5, deviceName, deviceID, appVer));
            } catch (Exception e) {
                // Any exception in the tap handler is only printed; the user sees no dialog, and
                // whether loginInProgress changed depends on how far the request got.
                e.printStackTrace();
            }
        }
    }

    /**
     * Inner class, so its callbacks read and write the fragment's fields (fields, counters, flags)
     * directly; response, request and dialogLoading come from QueryAndCheckCodeAsyncTask.
     */
    public class ActiveModeWorker extends QueryAndCheckCodeAsyncTask {

        public ActiveModeWorker(Context context, String xCode) {
            super(context, xCode);
        }

        @Override
        public final void onPostExecute(String result) {
            // A fragment that is no longer attached gets no updates, so the resources and dialogs
            // below are only touched while an activity exists.
            if (getActivity() == null)
                return;

            // The flag is cleared before the parent class runs, which appears to dispatch the
            // handleWith callbacks, so a retry is possible whatever the outcome.
            loginInProgress = false;
            super.onPostExecute(result);

            // Error code 98 gets the same dialog as handleWithErr but clears only the password
            // field, keeps the username, and does not increment failedLoginCount.
            if (response.isHasKey("ERR_CODE")) {
                if (response.getValue("ERR_CODE").equals("98")) {
                    messageDialog = new DialogMessage(getActivity(), getResources().getString(
                            R.string.login_text_Error),
                            getResources().getString(R.string.login_text_Error2), FragmentLogin.this);
                    messageDialog.show();
                    passwordInput.setText("");
                    dialogLoading.dismiss();
                }
            }
        }

        @Override
        public final void onStartQuery() {
            super.onStartQuery();
            // The point where a request first counts as in progress; onClick looks at this flag
            // before it starts another request.
            loginInProgress = true;
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            try {
                loginInProgress = false;
                Bundle bundle = new Bundle();
                // The alias, default account and username are stored first, so they are saved even
                // when a later IS_ENABLED status stops the rest of this method.
                Preference.getInstance(getActivity()).setString(Preference.KEY_USER_ALIAS,
                        response.getValue("CUST_NAME"));
                Preference.getInstance(getActivity()).setString(Preference.KEY_DEFAUL_ACCOUNT,
                        response.getValue("DEFAULT_ACCT"));
                // The username and password hash are read back from the request string sent
                // earlier, not from the fields, so they match what the server accepted even if the
                // user has since edited the inputs.
                String userName = HttpUtils.getValueFromRequest(request, "MOBILE_NO");
                LogUtils.LogDebug("userName: " + userName);
                Preference.getInstance(getActivity()).setString(Preference.KEY_USERNAME, userName);

                String pwdMd5 = HttpUtils.getValueFromRequest(request, "PWD");
                // The bundle carries only the password hash and is passed to
                // FragmentActiveCode.newInstance on every path that opens that fragment.
                bundle.putString(Preference.KEY_PASSWORD, pwdMd5);

                if (!response.getValue("AUTH_METHOD").isEmpty()) {
                    String authMethod = response.getValue("AUTH_METHOD");
                    // Stored only when every character is a digit, so Integer.parseInt does not
                    // meet letters or a minus sign; other values leave the earlier stored method
                    // as it was.
                    if (!authMethod.isEmpty() && TextUtils.isDigitsOnly(authMethod)) {
                        Preference.getInstance(getActivity()).setInt(Preference.KEY_AUTH_METHOD,
                                Integer.parseInt(response.getValue("AUTH_METHOD")));
                    }
                }
                if (response.getValue("EMAIL") != null) {
                    Preference.getInstance(getActivity()).setString(Preference.KEY_EMAIL,
                            response.getValue("EMAIL"));
                }


                if (response.isHasKey("IS_ENABLED")) {
                    String isEnable = response.getValue("IS_ENABLED");
                    if (!isEnable.isEmpty()) {
                        // Only the first character is looked at; a value starting with "3" shows
                        // the post-login dialog and returns, so none of the migration dates,
                        // DEVICE_STATUS or navigation below are processed.
                        String status = isEnable.substring(0, 1);
                        if (TextUtils.isDigitsOnly(status)) {
                            if (status.equals("3")) {
                                new DialogAfterLoginSaha(requireActivity()).showDialog();
                                return;
                            }
                        }
                    }
                }
                // The six date blocks below follow one pattern: each key is saved as a long only
                // when present, non-empty and all digits, and otherwise the earlier stored value
                // is kept. Example: "1700000000000" is stored, while "-5" or "" is skipped.
                if (response.isHasKey("SPECIFIC_START_ANNS")) {
                    String specific_start_anns = response.getValue("SPECIFIC_START_ANNS");
                    if (!specific_start_anns.isEmpty() && TextUtils.isDigitsOnly(specific_start_anns)) {
                        Preference.getInstance(getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_START_ANNS, Long.parseLong(response.getValue("SPECIFIC_START_ANNS")));
                    }
                }
                if (response.isHasKey("SPECIFIC_START_COUNTDOWN")) {
                    String specific_start_countdown = response.getValue("SPECIFIC_START_COUNTDOWN");
                    if (!specific_start_countdown.isEmpty() && TextUtils.isDigitsOnly(specific_start_countdown)) {
                        Preference.getInstance(getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_START_COUNTDOWN, Long.parseLong(response.getValue("SPECIFIC_START_COUNTDOWN")));
                    }
                }
                if (response.isHasKey("SPECIFIC_FORCE_MIGRATE_DATE")) {
                    String specific_force_migrate = response.getValue("SPECIFIC_FORCE_MIGRATE_DATE");
                    if (!specific_force_migrate.isEmpty() && TextUtils.isDigitsOnly(specific_force_migrate)) {
                        Preference.getInstance(getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_FORCE_MIGRATE, Long.parseLong(response.getValue("SPECIFIC_FORCE_MIGRATE_DATE")));
                    }
                }


                if (response.isHasKey("START_ANNS")) {
                    String start_anns = response.getValue("START_ANNS");
                    if (!start_anns.isEmpty() && TextUtils.isDigitsOnly(start_anns)) {
                        Preference.getInstance(getActivity()).setLong(Preference.KEY_SAHA_START_ANNS, Long.parseLong(response.getValue("START_ANNS")));
                    }
                }
                if (response.isHasKey("START_COUNTDOWN")) {
                    String start_countdown = response.getValue("START_COUNTDOWN");
                    if (!start_countdown.isEmpty() && TextUtils.isDigitsOnly(start_countdown)) {
                        Preference.getInstance(getActivity()).setLong(Preference.KEY_SAHA_START_COUNTDOWN, Long.parseLong(response.getValue("START_COUNTDOWN")));
                    }
                }
                if (response.isHasKey("FORCE_MIGRATE_DATE")) {
                    String force_migrate = response.getValue("FORCE_MIGRATE_DATE");
                    if (!force_migrate.isEmpty() && TextUtils.isDigitsOnly(force_migrate)) {
                        Preference.getInstance(getActivity()).setLong(Preference.KEY_SAHA_FORCE_MIGRATE, Long.parseLong(response.getValue("FORCE_MIGRATE_DATE")));
                    }
                }

                // DEVICE_STATUS goes into a global that other screens can read; an empty value
                // leaves the earlier global unchanged.
                if (response.isHasKey("DEVICE_STATUS")) {
                    String deviceStatus = response.getValue("DEVICE_STATUS");
                    if (!deviceStatus.isEmpty()) {
                        AppConst.DEVICE_STATUS = deviceStatus;
                    }
                }

                // active mode login V2
                if (AppConst.IS_LOGIN_V2) {
                    // The V2 path branches on IS_OLD_DEVICE. When that key is missing it falls
                    // back to the active-code fragment, as the else branch below shows.
                    if (response.isHasKey("IS_OLD_DEVICE")) {
                        String isOldDevice = response.getValue("IS_OLD_DEVICE");
                        String FaceAuthCollectedStatus = response.getValue("FaceAuthCollectedStatus");
                        String ChangeDeviceTransId = response.getValue("ChangeDeviceTransId");
                        String OneTimeAccessId = response.getValue("OneTimeAccessId");
                        String cif = response.getValue("Cif");
                        String isEnable2345 = response.getValue("IsDevice2345Enable");
                        // The 2345 flag is decided case-insensitively and is set false whenever
                        // the key is missing or holds anything other than "true".
                        if(isEnable2345 != null && isEnable2345.equalsIgnoreCase("TRUE")){
                            AppConst.IS_2345_ENABLED = true;
                        } else {
                            AppConst.IS_2345_ENABLED = false;
                        }

                        // This comparison is case-sensitive, so only the exact text "True" counts
                        // as a known device; "true" or "TRUE" take the device-change path.
                        if (isOldDevice.equals("True")) {
                            ((Login) getActivity()).changeMainContent(
                                    FragmentActiveCode.newInstance(bundle));
                            UiUtils.hideKeyboard(getActivity(), passwordInput);
                        } else {
                            // The raw trimmed username and password are kept in AppConst for the
                            // device-change activities, which cannot read them from this fragment.
                            AppConst.USER_NAME = usernameInput.getText().toString().trim();
                            AppConst.PASSWORD = passwordInput.getText().toString().trim();
                            // With the 2345 flag on, the face-change activity receives the three
                            // transaction values as extras and the Cif is stored in Preference;
                            // otherwise the plain device-change notice is opened. Both paths
                            // return through REQUEST_CODE.
                            if(isEnable2345 != null && isEnable2345.equalsIgnoreCase("TRUE")){
                                Intent intent = new Intent(requireActivity(), NotificationFaceChangeDeviceActivity.class);
                                intent.putExtra("FACE_AUTH_COLLECTED_STATUS",FaceAuthCollectedStatus);
                                intent.putExtra("CHANGE_DEVICE_TRANS_ID",ChangeDeviceTransId);
                                intent.putExtra("ONE_TIME_ACCESS_ID",OneTimeAccessId);
                                Preference.getInstance(requireActivity()).setString(Preference.KEY_CIF_CODE,cif);
                                startActivityForResult(intent,REQUEST_CODE);
                                UiUtils.hideKeyboard(getActivity(), passwordInput);
                            } else {
                                Intent intent = new Intent(requireActivity(), NotificationDeviceChangeActivity.class);
                                startActivityForResult(intent,REQUEST_CODE);
                                UiUtils.hideKeyboard(getActivity(), passwordInput);
                            }

                        }
                    } else {
                        ((Login) getActivity()).changeMainContent(
                                FragmentActiveCode.newInstance(bundle));
                        UiUtils.hideKeyboard(getActivity(), passwordInput);
                    }
                } else {
                    if (response.isHasKey("DEVICE_STATUS")) {
                        String deviceStatus = response.getValue("DEVICE_STATUS");
                        // Outside V2 the switch decides by DEVICE_STATUS alone: "RegFirstSuccess"
                        // turns on the 2345 flag and continues, "NotMatch" only shows a
                        // device-change dialog and stays on this screen, and any other value
                        // continues to the active-code fragment.
                        switch (deviceStatus) {
                            case "RegFirstSuccess":
                                AppConst.DEVICE_STATUS = deviceStatus;
                                AppConst.IS_2345_ENABLED = true;
                                ((Login) getActivity()).changeMainContent(
                                        FragmentActiveCode.newInstance(bundle));
                                UiUtils.hideKeyboard(getActivity(), passwordInput);
                                break;
                            case "NotMatch":
                                DialogTitleBold dialog = new DialogTitleBold(
                                        requireContext(),
                                        getString(R.string.device_change_title),
                                        getString(R.string.device_change_content),
                                        getString(R.string.ok),
                                        false,
                                        new View.OnClickListener() {
                                            // The button listener is empty; the dialog closing is
                                            // left to DialogTitleBold itself.
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        }
                                );
                                dialog.show();
                                break;
                            default:
                                ((Login) getActivity()).changeMainContent(
                                        FragmentActiveCode.newInstance(bundle));
                                UiUtils.hideKeyboard(getActivity(), passwordInput);
                        }
                    } else {
                        ((Login) getActivity()).changeMainContent(
                                FragmentActiveCode.newInstance(bundle));
                        UiUtils.hideKeyboard(getActivity(), passwordInput);
                    }
                }
            } catch (Exception e) {
                // A failure partway through leaves every value stored before it in place and skips
                // navigation, without telling the user.
                e.printStackTrace();
            }

        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // Example with ListAPI.COUNT_BLOCK at 3: the fourth failure is the first that records
            // a lockout time, and each failure after that records it again and so restarts the
            // ten-minute window.
            failedLoginCount++;

            if (failedLoginCount > ListAPI.COUNT_BLOCK) {
                LogUtils.LogDebug("BLOCK LOGIN");
                Preference.getInstance(getActivity()).setLong(Preference.KEY_COUNT_BLOCK_LAST_TIME,
                        System.currentTimeMillis());
            }
            // The fragment is the dialog's listener. Both fields are cleared and the loading
            // dialog is dismissed here, unlike the connection and timeout handlers, which only
            // show an alert.
            messageDialog = new DialogMessage(getActivity(), getResources().getString(
                    R.string.login_text_Error),
                    getResources().getString(R.string.login_text_Error2), FragmentLogin.this);
            messageDialog.show();
            passwordInput.setText("");
            usernameInput.setText("");
            dialogLoading.dismiss();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithPasswordError() {
            super.handleWithPasswordError();
            // LOCK_TIME is read as epoch milliseconds. The remaining minutes are rounded down and
            // then increased by one, so a lock ending 90 s from now shows 2 and one ending 30 s
            // from now shows 1.
            if (response.isHasKey("LOCK_TIME")) {
                Long blockTime = Long.parseLong(response.getValue("LOCK_TIME"));
                Date dateBlock = new Date(blockTime);
                Date d = new Date();
                long milliseconds = dateBlock.getTime() - d.getTime();
                long remainBlockMinutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) + 1;
                showAlert(getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.lock_password_30m, String.valueOf(remainBlockMinutes)));
            } else {
                // Without LOCK_TIME the same message is shown with a fixed value of 30.
                showAlert(getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.lock_password_30m, "30"));
            }


        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            // A client timeout gives the user the same no-connection message as a missing
            // connection.
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            // A server timeout also shows the no-connection message, so the user cannot tell the
            // three cases apart.
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }
    }


    public static FragmentLogin newInstance(Bundle args) {
        FragmentLogin fragment = new FragmentLogin();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads this app's own version name for the AppVer field; the lookup uses requireContext, so
     * it needs the fragment to be attached.
     */
    private String getVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo =
                    requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        try {
            long timeBlocked = Preference.getInstance(getActivity()).getLong(
                    Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);
            // The -1 guard matters because, with no lockout stored, the time difference is always
            // large. Example: a lockout stored 12 minutes ago gives 720000 > 600000, so the
            // counter and the stored time are reset.
            if ((System.currentTimeMillis() - timeBlocked > 10 * 60 * 1000) && timeBlocked != -1) {
                failedLoginCount = 0;
                Preference.getInstance(getActivity())
                        .setLong(Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);
            }

            usernameInput = (EditText) view.findViewById(R.id.edtUserName);

            passwordInput = (EditText) view.findViewById(R.id.edtPassword);

            openAccountText = (TextView) view.findViewById(R.id.txtContent3);

            registerText = (TextView) view.findViewById(R.id.txtRegister);
            registerText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Which screen opens is decided only after the SDK returns its feature
                        // flag string; nothing is opened until onSuccess runs.
                        FptSdkManager.INSTANCE.getFPTFlag(requireContext(), new FptSdkManager.OnGetFlagListener() {
                            @Override
                            public void onSuccess(@NonNull String flag) {
                                // With registration enabled the identity-card screen opens;
                                // otherwise the migration dialog is shown with its final argument
                                // set to false.
                                boolean isEnabled2345 = new FeatureConfig(flag).isSHBMobileRegistrationEnabled();
                                if(isEnabled2345){
                                    ActivityUtils.nextActivity(getActivity(), InputIdentityCardSHBMobileActivity.class);
                                } else {
                                    DialogMigrationSAHA dg = new DialogMigrationSAHA(getActivity(),
                                            getString(R.string.saha_migration_title_temp_saha), getString(R.string.saha_migration_content_temp_saha),false);
                                    dg.showDialog();
                                }
                            }
                        });
                }
            });


            openAccountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        FptSdkManager.INSTANCE.getFPTFlag(requireContext(), new FptSdkManager.OnGetFlagListener() {
                            @Override
                            public void onSuccess(@NonNull String flag) {
                                FeatureConfig config = new FeatureConfig(flag);
                                boolean isEnabledVnptOpenAccount = config.isVNPTOpenAccountEnabled();
                                boolean isEnabledFPTOpenAccount = config.isFPTBiometricOpenAccountEnabled();
                                // Either of the two open-account flags is enough to open the
                                // account-opening activity; the migration dialog appears only when
                                // both are off, with its final argument set to true.
                                if(isEnabledVnptOpenAccount || isEnabledFPTOpenAccount){
                                    ActivityUtils.nextActivity(getActivity(), OpenAcctActivity.class);
                                } else {
                                    DialogMigrationSAHA dg = new DialogMigrationSAHA(getActivity(),
                                            getString(R.string.saha_migration_title_saha), getString(R.string.saha_migration_content_saha),true);
                                    dg.showDialog();
                                }
                            }
                        });
                }
            });

            passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard's Done action runs the same path as tapping the login button.
                    // loginButton is assigned later in this method, but it is set before the user
                    // can press Done.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onClick(loginButton);
                    }
                    // Returning false lets the default handling of the editor action go ahead as
                    // well.
                    return false;
                }
            });


            dividerImage = (ImageView) view.findViewById(R.id.line2);

            // show pass
            CheckBox cbShowPass = (CheckBox) view.findViewById(R.id.showPass);
            cbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking restores the class-and-variation pair, which masks the text
                    // again. After the input type changes, the cursor is moved back to the end of
                    // the text.
                    if (isChecked) {

                        if (passwordInput != null)
                            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        if (passwordInput != null)
                            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    if (passwordInput != null)
                        passwordInput.setSelection(passwordInput.length());
                }
            });

            TextView txtForget = (TextView) view.findViewById(R.id.txtForgetPwd);

            txtForget.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    ActivityUtils.nextActivity(getActivity(), ForgotPwdActivity.class);
                }
            });
            loadingDialog = new DialogLoading(getActivity());
            // Cancelling the loading dialog cancels and drops the running worker and clears the
            // in-progress flag, so the next tap can send a fresh request.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface arg0) {
                    if (activeWorker != null) {
                        activeWorker.cancel(true);
                        activeWorker = null;
                    }
                    loginInProgress = false;
                }
            });

            // forgot password
            forgotPasswordText = (TextView) view.findViewById(R.id.txtForgetPwd);
            UiUtils.underLines(forgotPasswordText);

            // button login
            loginButton = (RelativeLayout) view.findViewById(R.id.relLogin);
            // The fragment itself is the click listener, so taps reach the onClick override above,
            // which holds the lockout and validation logic.
            loginButton.setOnClickListener(this);

            // register online
            registerOnlineLayout = (LinearLayout) view.findViewById(R.id.line3);
            registerOnlineLayout.setOnClickListener(this);


        } catch (Exception e) {
            // A failure while binding views is only printed, so fields after the failing line stay
            // null and the layout is still returned.
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the view exists, so requireContext succeeds here.
        FptSdkManager.INSTANCE.checkRules(requireContext());
    }

    @Override
    public void refreshLanguage() {
        super.refreshLanguage();
        // Labels are only reset while attached, because getResources needs an activity.
        if (getActivity() == null) {
            return;
        }
        // text box user name
        usernameInput.setHint(getResources().getString(R.string.login_text_username_hint));

        // text box password
        passwordInput.setHint(getResources().getString(R.string.login_text_pwd_hint));

        // button login
        ((TextView) loginButton.findViewById(R.id.txt1)).setText(getResources().getString(
                R.string.login_btn_login));

        // forgot password
        forgotPasswordText.setText(getResources().getString(R.string.login_text_forgotpwd));


        registerText.setText(getResources().getString(R.string.register_shb_mobile_title));
        openAccountText.setText(getResources().getString(R.string.open_acct_online));

        // register online
        ((TextView) registerOnlineLayout.findViewById(R.id.txtContent1)).setText(getResources()
                .getString(R.string.REGISTER_ONLINE_BUTTON_TEXT1));
        ((TextView) registerOnlineLayout.findViewById(R.id.txtContent2)).setText(getResources()
                .getString(R.string.REGISTER_ONLINE_BUTTON_TEXT2));


    }
}
