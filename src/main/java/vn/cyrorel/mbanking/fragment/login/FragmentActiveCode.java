/*
 * Runs the activation-code step of login. The user types the code they received, and the fragment
 * either sends it to be confirmed or asks the server to send it again, using async tasks. A
 * confirm request starts from the confirm button, or on its own once the input holds six
 * characters. Each request is a pipe-separated "CMD#...|KEY#value" string built from the stored
 * user name, device name, device id and app version, and AppConst.IS_LOGIN_V2 picks the V2
 * command. A successful resend locks the resend link for one minute. A successful confirmation
 * saves the returned values to Preference, then opens the home screen, a device-change screen or a
 * password change.
 */
package vn.cyrorel.mbanking.fragment.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.facechangedevice.LoginSuccessFaceChangeActivity;
import vn.cyrorel.mbanking.activity.shbmobile.ChangePWSHBMobileActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogTitleBold;
import vn.cyrorel.mbanking.fragment.BaseFragment;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.HttpUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * The fragment is the click listener for both the confirm and resend views, and it is also passed
 * as the listener argument to several error dialogs built by the inner workers.
 */
public class FragmentActiveCode extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the most recently started request. Each new request first calls cancel(true) on it and
     * drops the reference, and cancelling the loading dialog does the same.
     */
    public QueryAndCheckCodeAsyncTask activeTask;
    public EditText activeCodeInput;
    public TextView sendAgainButton;
    public TextView activeCodeText;
    public TextView primaryLabel;
    public TextView headerText;
    public TextView guideText;
    public DialogLoading loadingDialog;
    /**
     * Passed to Timer.schedule as milliseconds, so the resend link unlocks that long after a
     * successful resend.
     */
    private static final int DELAY = 60000; //1 minute
    /**
     * Created on the first successful resend and reused after that. Each later success schedules
     * another one-shot task on the same timer thread.
     */
    public Timer resendTimer;

    public boolean resendLocked = false; // Dùng để khóa nút gửi lại sau khi gửi OTP đi
    /**
     * Only ActiceCodeWorker sets this flag, true in onPreExecute and false in onPostExecute, and
     * the loading dialog's cancel listener also clears it. AgainActiveCodeWorker never touches it,
     * so it only stops confirm requests from overlapping.
     */
    public boolean requestRunning = false;

    /**
     * Reads versionName from this app's own package info. The flags argument 0 asks for no extra
     * data, and requireContext throws if the fragment is detached.
     */
    private String getVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }


    /**
     * The arguments bundle is read later: Preference.KEY_PASSWORD for the resend request, and
     * "ACTIVECODE" for the hidden code text.
     */
    public static FragmentActiveCode newInstance(Bundle bundle) {
        FragmentActiveCode f = new FragmentActiveCode();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Upper-cases only the first character, so "samsung" becomes "Samsung", while "Xiaomi" is
     * returned unchanged and null or "" give "".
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
     * Builds the device name sent in every request. For manufacturer "HTC" and model "HTC One",
     * the model already starts with the manufacturer, so the result is just "HTC One". For
     * "samsung" and "SM-G991B" the helper gets "Samsung", " " and the model. The startsWith test
     * is case-sensitive, and the model itself is not capitalized in the second branch.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return ViewHelpers.appendThreeStrings(new StringBuilder(),capitalize(manufacturer)," ",model);
        }
    }

    /**
     * Shows the guide text while the keyboard is hidden. The null check covers calls made before
     * onCreateView has assigned the view.
     */
    public void keyBoardHide() {
        if (guideText != null) {
            guideText.setVisibility(View.VISIBLE);
        }
    }

    public void keyBoardShow() {
        if (guideText != null) {
            guideText.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the fields that both buttons share before branching. The user name falls back to ""
     * when none is stored, and the version and device id need the fragment to be attached.
     */
    @Override
    public void onClick(View view) {
        SHBApplication sys = SHBApplication.getInstance();
        String userName = Preference.getInstance(getActivity()).getString(Preference.KEY_USERNAME, "");
        String password = "";
        String deviceName = getDeviceName();
        String deviceId = AppConst.getDeviceId(requireContext());
        String appVer = getVersionName();
        String activeCode = "";
        switch (view.getId()) {
            case R.id.relConfirm:
                activeCode = fj.k(activeCodeInput);
                // An empty code shows a warning dialog and sends nothing.
                if (TextUtils.isEmpty(activeCode)) {
                    DialogMessage mDialogMsg = new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning),
                            getString(R.string.msg_need_input_otp), null);
                    mDialogMsg.show();
                } else {
                    // Just return if an old request is still running.
                    if (requestRunning) return;

                    // Stops any older task, interrupting it, before the reference is replaced, so
                    // only one task is kept in activeTask.
                    if (activeTask != null) {
                        activeTask.cancel(true);
                        activeTask = null;
                    }

                    activeTask = new ActiceCodeWorker(getActivity(), "NULL");
                    activeTask.setDialogLoading(loadingDialog);
                    String request;
                    // Each empty field is swapped for "", and the V2 form adds an empty
                    // ChangeDeviceTransId. For example, user "user1" and code "123456" give
                    // "CMD#ACTIVE_MOB_CONFIRM|MOBILE_NO#user1|MOB_ACTIVE_CODE#123456|DeviceName#...|DeviceId#...|AppVer#..."
                    // in the non-V2 form.
                    if (AppConst.IS_LOGIN_V2) {
                        request = String.format("CMD#ACTIVE_MOB_CONFIRM_V2|MOBILE_NO#%s|MOB_ACTIVE_CODE#%s|DeviceName#%s|DeviceId#%s|AppVer#%s|ChangeDeviceTransId#%s",TextUtils.isEmpty(userName) ? "" : userName,
                                TextUtils.isEmpty(activeCode) ? "" : activeCode,
                                TextUtils.isEmpty(deviceName) ? "" : deviceName,
                                TextUtils.isEmpty(deviceId) ? "" : deviceId,
                                TextUtils.isEmpty(appVer) ? "" : appVer, "");
                    } else {
                        request = String.format("CMD#ACTIVE_MOB_CONFIRM|MOBILE_NO#%s|MOB_ACTIVE_CODE#%s|DeviceName#%s|DeviceId#%s|AppVer#%s",TextUtils.isEmpty(userName) ? "" : userName,
                                TextUtils.isEmpty(activeCode) ? "" : activeCode,
                                TextUtils.isEmpty(deviceName) ? "" : deviceName,
                                TextUtils.isEmpty(deviceId) ? "" : deviceId,
                                TextUtils.isEmpty(appVer) ? "" : appVer);
                    }
                    if (TextUtils.isEmpty(request)) {
                        return;
                    }

                    // Runs on the executor held by the application object rather than AsyncTask's
                    // default serial executor.
                    activeTask.executeOnExecutor(sys.gPool, request);
                }
                break;
            case R.id.txtActiveCodeAgain:
                // While the one-minute lock is active, a wait message is shown instead of sending.
                if (resendLocked) {
                    DialogMessage dialog = new DialogMessage(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.login_txtWaitSend), null);
                    dialog.show();
                    return;
                }

                // Just return if an old request is still running.
                if (requestRunning) return;

                if (activeTask != null) {
                    activeTask.cancel(true);
                    activeTask = null;
                }

                // The resend command sends the password from the fragment arguments. These fields
                // are formatted without the empty-to-"" swap, so String.format writes a null value
                // as "null".
                activeTask = new AgainActiveCodeWorker(getActivity(), "NULL");
                activeTask.setDialogLoading(loadingDialog);
                String request;
                if (AppConst.IS_LOGIN_V2) {
                    request = "CMD#ACTIVE_MOB_V2|MOBILE_NO#%s|PWD#%s|DeviceName#%s|DeviceId#%s|AppVer#%s";
                } else {
                    request = "CMD#ACTIVE_MOB|MOBILE_NO#%s|PWD#%s|DeviceName#%s|DeviceId#%s|AppVer#%s";
                }
                // getArguments() must be non-null here, so the fragment needs a bundle from
                // newInstance.
                password = getArguments().getString(Preference.KEY_PASSWORD);
                request = String.format(request, userName, password, deviceName, deviceId, appVer);
                activeTask.executeOnExecutor(sys.gPool, request);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_active, container, false);

        activeCodeInput = root.findViewById(R.id.edtActiveCode);
        // Focus is requested once here and again in onResume, when the keyboard is shown.
        activeCodeInput.requestFocus();

        sendAgainButton = root.findViewById(R.id.txtActiveCodeAgain);
        UiUtils.underLines(sendAgainButton);
        sendAgainButton.setOnClickListener(this);

        ((TextView) root.findViewById(R.id.relConfirm)).setOnClickListener(this);

        primaryLabel = root.findViewById(R.id.txt1);
        headerText = root.findViewById(R.id.txtHeader);
        guideText = root.findViewById(R.id.txtGuide);

        loadingDialog = new DialogLoading(getActivity());

        activeCodeText = root.findViewById(R.id.txtActiveCode);
        // The text view stays hidden. It starts with the "ACTIVECODE" argument or the fallback,
        // and a successful resend later writes the server's ERR_DESC into it.
        activeCodeText.setText(getArguments().getString("ACTIVECODE", "No active code"));
        activeCodeText.setVisibility(View.GONE);

        // Submits the code on its own as soon as the input is long enough, using the same request
        // format as the confirm button.
        activeCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (null == s) return;
                    String code = s.toString();
                    // Any edit that leaves six or more characters triggers a request. Typing
                    // "12345" does nothing, and the sixth digit sends "123456"; a seventh
                    // character sends again unless requestRunning is still set.
                    if (code.length() < 6) return;
                    String activeCode;
                    SHBApplication sys = SHBApplication.getInstance();
                    String userName = Preference.getInstance(getActivity()).getString(Preference.KEY_USERNAME);
                    String deviceName = getDeviceName();
                    String deviceId = AppConst.getDeviceId(requireContext());
                    String appVer = getVersionName();

                    // Just return if an old request is still running.
                    if (requestRunning) return;

                    if (activeTask != null) {
                        activeTask.cancel(true);
                        activeTask = null;
                    }

                    activeTask = new ActiceCodeWorker(getActivity(), "NULL");
                    activeTask.setDialogLoading(loadingDialog);
                    String request;
                    // Unlike the button path, these values are passed to String.format without
                    // swapping empty ones for "".
                    if (AppConst.IS_LOGIN_V2) {
                        activeCode = s.toString();
                        request = "CMD#ACTIVE_MOB_CONFIRM_V2|MOBILE_NO#%s|MOB_ACTIVE_CODE#%s|DeviceName#%s|DeviceId#%s|AppVer#%s|ChangeDeviceTransId#%s";
                        request = String.format(request, userName, activeCode, deviceName, deviceId, appVer, "");
                    } else {
                        activeCode = s.toString();
                        request = "CMD#ACTIVE_MOB_CONFIRM|MOBILE_NO#%s|MOB_ACTIVE_CODE#%s|DeviceName#%s|DeviceId#%s|AppVer#%s";
                        request = String.format(request, userName, activeCode, deviceName, deviceId, appVer);
                    }
                    activeTask.executeOnExecutor(sys.gPool, request);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The decor view's window token is used so the keyboard closes whichever view held focus.
        View view = getActivity().getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activeCodeInput != null && getActivity() != null) {
            // Focus and keyboard display are posted 50 ms later on the input view instead of being
            // run inside onResume itself.
            activeCodeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activeCodeInput.requestFocus();
                    UiUtils.showKeyboard(getActivity(), activeCodeInput);
                }
            }, 50L);
        }
    }

    /**
     * Handles the reply to the resend command: it locks the resend link on success and shows the
     * lock period on a password error.
     */
    public class AgainActiveCodeWorker extends QueryAndCheckCodeAsyncTask {

        public AgainActiveCodeWorker(Context context, String className) {
            super(context, className);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // The server's description goes into the hidden code text rather than being shown to
            // the user.
            activeCodeText.setText(response.getValue("ERR_DESC"));
            if (null == resendTimer) {
                resendTimer = new Timer();
            }
            // Lock and greying happen at once. The unlock runs later on the Timer's background
            // thread, so the view changes are posted to the UI thread. If the fragment is no
            // longer attached by then, nothing is reset.
            resendLocked = true;
            sendAgainButton.setTextColor(ContextCompat.getColor(activeCodeText.getContext(), R.color.shb_disable));
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                resendLocked = false;
                                sendAgainButton.setEnabled(true);
                                sendAgainButton.setFocusableInTouchMode(true);
                                sendAgainButton.setTextColor(ContextCompat.getColor(activeCodeText.getContext(), R.color.shb_white));
                            }
                        });
                    }
                }
            };
            resendTimer.schedule(task, DELAY);
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
        }

        /**
         * Treats LOCK_TIME as the unlock moment in epoch milliseconds. With 90000 ms left,
         * toMinutes gives 1 and the alert shows 2. Without the key the alert shows 30, and a
         * non-numeric value makes parseLong throw NumberFormatException.
         */
        @Override
        public void handleWithPasswordError() {
            super.handleWithPasswordError();
            if (response.isHasKey("LOCK_TIME")) {
                Long lockTime = Long.parseLong(response.getValue("LOCK_TIME"));
                Date date = new Date(lockTime);
                Date now = new Date();
                long mill = date.getTime() - now.getTime();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(mill);
                showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.lock_password_30m, String.valueOf(minutes + 1)));
            } else {
                showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.lock_password_30m, "30"));
            }
        }
    }

    /**
     * Handles the reply to the confirm command, from the button or the watcher. It saves the
     * session values and chooses the next screen.
     */
    public class ActiceCodeWorker extends QueryAndCheckCodeAsyncTask {
        public static final int DEFAULT_VALUE = 0;

        public ActiceCodeWorker(Context context, String className) {
            super(context, className);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            try {

                String cifCode = response.getValue("CIF_NO");
                LogUtils.LogDebug("cifCode: " + cifCode);

                final String needChangePass = response.getValue("REQ_PWD_CHANGE");
                LogUtils.LogDebug("needChangePass: " + needChangePass);

                final String token = response.getValue("TOKEN");
                // The token and the code are logged only as "***" or "", never in clear.
                LogUtils.LogDebug("token: " + (TextUtils.isEmpty(token) ? "" : "***"));

                // The active code is taken from the request that was sent, by its MOB_ACTIVE_CODE
                // key, not from the response.
                String activeCode = HttpUtils.getValueFromRequest(request, "MOB_ACTIVE_CODE");
                LogUtils.LogDebug("activeCode: " + (TextUtils.isEmpty(activeCode) ? "" : "***"));

                Preference.getInstance(getActivity()).setString(Preference.KEY_CIF_CODE, cifCode);
                Preference.getInstance(getActivity()).setString(Preference.KEY_TOKEN, token);
                Preference.getInstance(getActivity()).setString(Preference.KEY_ACTIVE_CODE, activeCode);
                Preference.getInstance(getActivity()).setString(Preference.KEY_ADJUST_ID, response.getValue("ADJUST_ID"));
                Preference.getInstance(getActivity()).setBoolean("KEY_IS_LOGIN", true);

                // The email is written only when the response has one, so a previously stored
                // email is kept otherwise.
                if (response.getValue("EMAIL") != null) {
                    Preference.getInstance(getActivity()).setString(Preference.KEY_EMAIL, response.getValue("EMAIL"));
                }

                // Navigation waits until the user presses the success dialog, and everything below
                // runs inside that click.
                new DialogMessage(getActivity(), "SHB", getResources().getString(R.string.login_text_Active), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // "0" or "_NULL_" means no password change is required. Any other value
                        // swaps in FragmentLoginActived and then opens the password-change screen.
                        if (needChangePass.equals("0") || needChangePass.equals("_NULL_")) {
                            int defaultValue = DEFAULT_VALUE;
                            String is2345Enabled = response.getValue("IsDevice2345Enable");
                            // The global 2345 flag is reset on every success, to true only for a
                            // case-insensitive "TRUE".
                            if (null != is2345Enabled && (is2345Enabled).equalsIgnoreCase("TRUE")) {
                                AppConst.IS_2345_ENABLED = true;
                            } else {
                                AppConst.IS_2345_ENABLED = false;
                            }
                            // When the device status is "RegFirstSuccess", IsDevice2345Enable
                            // picks between the face-change activity, with IS_LOGIN_V2 off, and
                            // two chained information dialogs before Home, with IS_LOGIN_V2 on.
                            if (Objects.equals(AppConst.DEVICE_STATUS, "RegFirstSuccess")) {
                                if (null != is2345Enabled && (is2345Enabled).equalsIgnoreCase("TRUE")) {
                                    AppConst.IS_LOGIN_V2 = false;
                                    Intent intent = new Intent(requireActivity(), LoginSuccessFaceChangeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtra("KEY_IS_CHECK_PROMO", true);
                                    startActivity(intent);
                                    requireActivity().finish();
                                } else {
                                    AppConst.IS_LOGIN_V2 = true;
                                    DialogTitleBold mDialogTitleBold = new DialogTitleBold(requireContext(), getString(R.string.update_security_title),
                                            getString(R.string.update_security_content_1),
                                            getString(R.string.update_security_content_2),
                                            getString(R.string.contact_hotline_security),
                                            getString(R.string.understood_popup),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    DialogTitleBold mDialogTitleBold = new DialogTitleBold(requireContext(), getString(R.string.setting_change_device_success_title),
                                                            getString(R.string.title_description_success_register_device),
                                                            getString(R.string.setting_change_device_success_content_1),
                                                            getString(R.string.setting_change_device_success_content_2),
                                                            getString(R.string.ok), false, new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            Bundle bundle = new Bundle();
                                                            bundle.putBoolean("KEY_IS_CHECK_PROMO", true);
                                                            ActivityUtils.nextActivity(getActivity(), Home.class, bundle);
                                                            getActivity().finish();
                                                        }
                                                    });
                                                    mDialogTitleBold.show();
                                                }
                                            });
                                    mDialogTitleBold.show();
                                }
                            } else {
                                // In every other device status the user goes straight to Home,
                                // with the promo check requested.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("KEY_IS_CHECK_PROMO", true);
                                ActivityUtils.nextActivity(getActivity(), Home.class, bundle);
                                getActivity().finish();
                            }
                        } else {
                            ((Login) getActivity()).changeMainContent(FragmentLoginActived.newInstance(null));

                            // Posted on guideText to run on the main thread 500 ms after the
                            // content swap, using that view's context to start the password-change
                            // activity.
                            guideText.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("FROM_CHECK_LOGIN", true);
                                    ActivityUtils.nextActivity(guideText.getContext(), ChangePWSHBMobileActivity.class, bundle);
                                }
                            }, 500L);
                        }

                    }
                }).show();
            } catch (Exception e) {
                // Errors while reading the response or saving preferences are only printed, and no
                // dialog is shown in that case.
                e.printStackTrace();
            }

        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            DialogMessage dialog = new DialogMessage(getActivity(), getResources().getString(R.string.login_text_Error), getResources().getString(R.string.login_text_Error3), FragmentActiveCode.this);
            // Clearing the input fires the watcher with length 0, which is below six, so no new
            // request is sent.
            activeCodeInput.setText("");
            dialog.show();
            dialogLoading.dismiss();
        }

        @Override
        public void handleWithInvalidActiveCode() {
            super.handleWithInvalidActiveCode();
            DialogMessage dialog = new DialogMessage(getActivity(), getResources().getString(R.string.login_text_Error), getResources().getString(R.string.invalid_token), FragmentActiveCode.this);
            activeCodeInput.setText("");
            dialog.show();
            dialogLoading.dismiss();
        }

        /**
         * No connection and both timeout cases show the same no-connection alert.
         */
        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        /**
         * The flag is set before super runs, and final stops further overrides from skipping it.
         */
        @Override
        public final void onPreExecute() {
            requestRunning = true;
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(String result) {
            // The flag is cleared before anything else, so it resets even when the method returns
            // early for a null response. ERR_CODE "77" shows the invalid-token dialog and clears
            // the input.
            requestRunning = false;

            super.onPostExecute(result);
            if (null == response) return;
            String errCode = response.getValue("ERR_CODE");
            String yes = getResources().getString(R.string.dialogTitle_warning);
            String ok = getResources().getString(R.string.dialogTitle_warning);
            String mes = getResources().getString(R.string.transferConfirmDialog_txtErrInvalidToken);
            if (null != errCode && TextUtils.equals(errCode, "77")) {
                DialogMessage mDialogMsg = new DialogMessage(getActivity(), yes, ok, mes, FragmentActiveCode.this);
                mDialogMsg.show();
                activeCodeInput.setText("");
            }
            dialogLoading.dismiss();
        }

    }

    @Override
    public void refreshLanguage() {
        super.refreshLanguage();
        if (getActivity() == null) return;
        activeCodeInput.setHint(getString(R.string.login_btn_active_hint));
        sendAgainButton.setText(getString(R.string.login_btn_active_send_again));
        primaryLabel.setText(getString(R.string.login_btn_active));
        headerText.setText(getString(R.string.login_btn_active_home));
        guideText.setText(getString(R.string.login_btn_active_title));
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                requestRunning = false;
                if (activeTask != null) {
                    activeTask.cancel(true);
                    activeTask = null;
                }
            }
        });
    }
}
