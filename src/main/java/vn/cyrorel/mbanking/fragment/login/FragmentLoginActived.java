/*
 * Drives the password and fingerprint login screen for a device whose customer number and
 * activation code are already stored in Preference. A tap on the login button or the keyboard's
 * Done action builds a CHECK_LOGIN command, and a confirmed fingerprint, delivered back through
 * finish, builds a LOGIN_FP command. Each command is run by a worker subclass of
 * QueryAndCheckCodeAsyncTask on the application singleton's gPool executor. On success both
 * workers save the session token and profile values to Preference and then pick the next screen
 * from the reply. Failures show alerts, and failed passwords count toward a ten-minute block
 * stored in KEY_COUNT_BLOCK_LAST_TIME. The loading dialog made in onCreateView is handed to every
 * worker, so onCreateView must run before any login starts.
 */
package vn.cyrorel.mbanking.fragment.login;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telviren.idg.sdk.ViewHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.account.ForgotPwdActivity;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FeatureConfig;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager;
import vn.cyrorel.mbanking.activity.ekyc.OpenAcctActivity;
import vn.cyrorel.mbanking.activity.facechangedevice.LoginSuccessFaceChangeActivity;
import vn.cyrorel.mbanking.activity.migrate.DialogAfterLoginSaha;
import vn.cyrorel.mbanking.activity.migrate.DialogMigrationSAHA;
import vn.cyrorel.mbanking.activity.shbmobile.ChangePWSHBMobileActivity;
import vn.cyrorel.mbanking.activity.shbmobile.InputIdentityCardSHBMobileActivity;
import vn.cyrorel.mbanking.activity.touchid.DialogNoFinger;
import vn.cyrorel.mbanking.activity.touchid.DialogRegPassTouchId;
import vn.cyrorel.mbanking.activity.touchid.DialogTouch;
import vn.cyrorel.mbanking.config.ListAPI;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogTitleBold;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.fragment.BaseFragment;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentLoginActived extends BaseFragment implements OnClickListener, IDialogData {
    /**
     * Failed password attempts in this fragment instance, raised only by
     * LoginWorker.handleWithErr. Once it exceeds ListAPI.COUNT_BLOCK, each further failure stamps
     * the block time. It goes back to 0 only in onCreateView, and only after a stored block has
     * expired.
     */
    public int loginFailCount;

    public TextView forgetPasswordText, registerText, openAccountText;
    public RelativeLayout loginButton;
    public EditText passwordInput;

    /**
     * Kept so the next login tap can cancel this request and drop it before a new one is built.
     */
    public LoginWorker loginWorker;
    /**
     * Created in onCreateView and given to each worker through setDialogLoading, so the workers'
     * dismiss calls find it.
     */
    public DialogLoading loadingDialog;

    /**
     * Filled from loadImageFromStorage and hidden or shown by keyBoardShow and keyBoardHide.
     */
    public ImageView avatarImage;

    /**
     * Upper-cases only the first character, and returns "" for null or empty input. A string that
     * already starts upper-case comes back unchanged, e.g. "HTC One" stays as it is while
     * "samsung" becomes "Samsung".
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
     * Reads the versionName of this app's own package with no extra flags. It fills the AppVer
     * field of both login commands.
     */
    private String getVersionName() {
        PackageManager manager = requireContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(requireContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }

    /**
     * Attaches b unchanged as the fragment's arguments. A null bundle is allowed, and any
     * exception here is only printed, so a fragment is always returned.
     */
    public static FragmentLoginActived newInstance(Bundle b) {
        FragmentLoginActived fragment = new FragmentLoginActived();
        try {
            boolean dontShowTouchId = false;
            if (null != b) {
                dontShowTouchId = b.getBoolean("KEY_DONT_SHOW_TOUCH_ID", false);
            }
            fragment.setArguments(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    //---------------------Callback Login touch ID--------------------
    @Override
    public void finish(Bundle data) {
        // Receives the fingerprint id from DialogTouch, since this fragment is set as that
        // dialog's data interface. The stored KEY_REG_TOUCH_ID flag and KEY_TOUCH_ID give three
        // outcomes. A registered, matching id starts a fingerprint login. A registered but
        // different id clears the registration and offers to register again. No registration opens
        // the dialog that binds the id with a password. A null bundle does nothing, and any
        // exception is only printed.
        if (data != null) {
            try {
                String idTouch = data.getString("KEY_TOUCH_ID");
                Preference pre = Preference.getInstance(getActivity());
                if (pre.getString("KEY_REG_TOUCH_ID", "0").equals("1")) {
                    // Nguoi da dang ky truoc do va nhap dung id
                    String id_old = pre.getString("KEY_TOUCH_ID", "0");
                    // Only an exact match with the id saved in KEY_TOUCH_ID lets the fingerprint
                    // login go ahead.
                    if ((id_old != null) && (id_old.equals(idTouch))) {

                        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                        // Without READ_PHONE_STATE the method returns silently. No request is sent
                        // and no message is shown, even though the fingerprint was accepted.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        String deviceId = AppConst.getDeviceId(getContext());
                        LogUtils.LogDebug("deviceid:" + deviceId);
                        String actCode = Preference.getInstance(getActivity()).getString(Preference.KEY_ACTIVE_CODE);
                        String cifNo = pre.getString(Preference.KEY_CIF_CODE);
                        String fpToken = pre.getString(Preference.KEY_TOUCH_TOKEN);

                        String loginName = BusinessUtils.getMobile(getContext());
                        String passWD = MD5.toMD5(MD5.toMD5(actCode + loginName));
                        String sDeviceName = getDeviceName();
                        String sDeviceId = AppConst.getDeviceId(getContext());
                        String versionName = getVersionName();
                        // Builds the pipe-separated KEY#value command. CIF_NO, FP_TOKEN and
                        // ACTIVE_CODE come from Preference, while UUID and DeviceId both come from
                        // AppConst.getDeviceId. A null stored value is formatted as the text
                        // "null".
                        String command = String.format("CMD#LOGIN_FP|CIF_NO#%s|UUID#%s|FP_TOKEN#%s|DEVICE_TYPE#ANDROID|ACTIVE_CODE#%s|BIOMETRIC_TYPE#TOUCH|DeviceName#%s|DeviceId#%s|AppVer#%s", cifNo, deviceId, fpToken, actCode, sDeviceName, sDeviceId, versionName);
                        // The loading dialog is attached before executeOnExecutor so the worker's
                        // handlers can dismiss it.
                        LoginTouchWorker worker = new LoginTouchWorker(getActivity(), null);
                        worker.setDialogLoading(loadingDialog);
                        worker.executeOnExecutor(SHBApplication.getInstance().gPool, command);

                    } else {
                        // The returned id differs from the registered one, so registration is
                        // cleared before the prompt. It stays off unless a new registration
                        // completes.
                        pre.setString("KEY_REG_TOUCH_ID", "0");
                        DialogYesNo dialogYesNo = new DialogYesNo(getActivity(), getString(R.string.SETTING_TOUCHID_CHANGE_TITLE), getString(R.string.SETTING_TOUCHID_CHANGE_CONTENT), null, new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Reopens the fingerprint prompt with this fragment as receiver.
                                // The next result comes back into finish, now through the
                                // unregistered branch, because the flag was just reset to "0".
                                DialogTouch dTouch = new DialogTouch(getActivity(), getString(R.string.app_name), getString(R.string.fingerprint_hint), null);
                                dTouch.setDataInterface(FragmentLoginActived.this);
                                dTouch.show();
                            }
                        });
                        dialogYesNo.show();

                    }
                } else {
                    // Not yet registered: the fingerprint id is handed to the dialog that asks for
                    // the password to register it.
                    DialogRegPassTouchId dialogRegPassTouchId = new DialogRegPassTouchId(getActivity());
                    dialogRegPassTouchId.setIdFinger(idTouch);
                    dialogRegPassTouchId.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Builds a readable device label from Build.MANUFACTURER and Build.MODEL for both login
     * commands. When the model already begins with the manufacturer (a case-sensitive test), only
     * the model is capitalized, e.g. "HTC" with "HTC One" gives "HTC One". Otherwise the
     * capitalized manufacturer, a space and the model are passed to
     * ViewHelpers.appendThreeStrings, e.g. for "samsung" and "SM-G991B".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return ViewHelpers.appendThreeStrings(new StringBuilder(), capitalize(manufacturer), " ", model);
        }
    }

    /**
     * Checks, in order, fingerprint hardware, the READ_PHONE_STATE permission, enrolled
     * fingerprints and the KEY_REG_TOUCH_ID flag, and stops at the first check that fails.
     * Registered users go straight to a DialogTouch. Others first see a yes/no prompt whose
     * positive button opens that dialog. Any exception, such as a null FingerprintManager or a
     * host activity that is not Login, is only printed.
     */
    public void loginWithTouchId() {
        try {

            // Uses the platform FingerprintManager, found by class through getSystemService.
            FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);

            if (!(fingerprintManager.isHardwareDetected())) {

                DialogMessage dialog = new DialogMessage(getActivity(), getResources().getString(R.string.dialogTitle_info), getResources().getString(R.string.SETTING_TOUCHID_NO_SUPPORT),

                        null);

                dialog.show();

            } else {
                // finish returns without logging in when this permission is missing, so it is
                // requested here, through the Login activity, before any fingerprint prompt. No
                // prompt is shown on this tap.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // Check Permissions Now

                    ((Login) getActivity()).requestReadPhone();

                } else {
                    // Hardware alone is not enough: with no enrolled finger, a notice dialog
                    // replaces the prompt.
                    if (!(fingerprintManager.hasEnrolledFingerprints())) {

                        DialogNoFinger dialog = new DialogNoFinger(getActivity());

                        dialog.show();

                    } else {

                        Preference prf = Preference.getInstance(getActivity());
                        String RegTouchID = prf.getString("KEY_REG_TOUCH_ID", "0");
                        // The flag is stored as the string "1" or "0", and a missing value reads
                        // as "0".
                        if (RegTouchID.equals("1")) {
                            // Đã đăng ký rồi
                            // Hỏi xem là có muốn mở khóa hay không?
                            DialogTouch dialog = new DialogTouch(getActivity(), getString(R.string.app_name), getString(R.string.fingerprint_hint), null);
                            dialog.setDataInterface(this);
                            dialog.show();

                        } else {
                            DialogYesNo dialog = new DialogYesNo(getActivity(), getString(R.string.SETTING_TOUCHID_REG_TITLE), getString(R.string.SETTING_TOUCHID_REG_CONTENT), null, new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    DialogTouch dTouch = new DialogTouch(getActivity(), getString(R.string.app_name), getString(R.string.fingerprint_hint), null);
                                    dTouch.setDataInterface(FragmentLoginActived.this);
                                    dTouch.show();

                                }
                            });
                            dialog.show();
                        }

                    }
                }

            }

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    @Override
    public void onClick(View v) {
        // Handles both login buttons by view id. Any other view falls through to the empty
        // default.
        switch (v.getId()) {
            case R.id.relTouchLogin:
                // The keyboard is hidden before the fingerprint checks open any dialog.
                UiUtils.hideKeyboard(getActivity(),passwordInput);
                loginWithTouchId();
                break;
            case R.id.relLogin:
                try {

                    // The stored timestamp marks when password login was blocked, and -1 means no
                    // block. A block lasts 600000 ms (ten minutes). For example, a stamp from 4
                    // minutes ago still rejects the tap, while one from 11 minutes ago is reset to
                    // -1 and the attempt goes ahead.
                    Long timeBlockPref = Preference.getInstance(getActivity()).getLong(Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);

                    boolean isBlock = false;
                    if (timeBlockPref != -1) {
                        if ((System.currentTimeMillis() - timeBlockPref) < 600000L) {
                            isBlock = true;
                        } else {
                            isBlock = false;
                            Preference.getInstance(getActivity()).setLong(Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);
                        }
                    }


                    // A blocked tap shows the login_limit message and returns before any password
                    // check or request.
                    if (isBlock) {
                        DialogMessage dia = new DialogMessage(getActivity(), getString(R.string.change_pass_txtDialogTitle), getString(R.string.login_limit), null);
                        dia.show();
                        return;
                    }
                    // Cancels and forgets any earlier request before a new one is built.
                    if (loginWorker != null) {
                        loginWorker.cancel(true);
                        loginWorker = null;
                    }
                    // The trimmed text is validated and hashed, but the empty check below reads
                    // the raw text. Input made only of spaces therefore passes that check and is
                    // judged by isValidPassword on the trimmed result.
                    String password = passwordInput.getText().toString().trim();
                    // Only MD5.toMD5 of the trimmed password goes into the command.
                    String strPwdEncode = MD5.toMD5(password);

                    if (passwordInput.getText().toString().equals("")) {
                        DialogMessage dia = new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning), getString(R.string.alert_input_pass), null);
                        dia.show();
                        // Validation failures break out of the switch before a worker is created,
                        // so loginWorker stays null.
                        break;
                    } else if (!BusinessUtils.isValidPassword(password)) {
                        DialogMessage dia = new DialogMessage(getActivity(), getString(R.string.change_pass_txtDialogTitle), getString(R.string.transferConfirmDialog_txtInvalidPwd), null);
                        dia.show();
                        break;
                    }

                    // A fresh worker is made for each attempt and given the shared loading dialog.
                    loginWorker = new LoginWorker(getActivity(), "NULL");
                    loginWorker.setDialogLoading(loadingDialog);
                    SHBApplication app = SHBApplication.getInstance();
                    String strCifNo = "";
                    PackageManager manager = requireContext().getPackageManager();
                    PackageInfo info = null;
                    String sDeviceName;
                    String sDeviceId;
                    String appVer;

                    // Customer number and activation code are read from Preference. A missing
                    // value is formatted into the command as "null".
                    strCifNo = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
                    String actCode = Preference.getInstance(getActivity()).getString(Preference.KEY_ACTIVE_CODE);
                    // Package info is read again here only for the APP_VER field.
                    try {
                        info = manager.getPackageInfo(requireContext().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String loginName = BusinessUtils.getMobile(getContext());
                    String passWD = MD5.toMD5(MD5.toMD5(actCode + loginName));
                    sDeviceName = getDeviceName();
                    sDeviceId = AppConst.getDeviceId(getContext());
                    appVer = getVersionName();
                    // Sends CHECK_LOGIN on the shared executor. The version name appears twice, as
                    // APP_VER from info and as AppVer from getVersionName. Any exception while
                    // building the command, including from the package lookup, is caught below,
                    // and then no request is sent.
                    loginWorker.executeOnExecutor(
                            app.gPool,
                            String.format(
                                    "CMD#CHECK_LOGIN|CIF_NO#%s|PWD#%s|ACTIVE_CODE#%s|APP_VER#%s|DeviceName#%s|DeviceId#%s|AppVer#%s",
                                    strCifNo, strPwdEncode, actCode,info.versionName, sDeviceName,sDeviceId,appVer));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }



    /**
     * Inflates the screen, wires the listeners, builds the loading dialog and marks the user as
     * logged out. All setup runs in one try block. An exception at any step leaves the later
     * fields and listeners unset, but the view is still returned.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_login_actived, container, false);

        try {
            Long timeBlockPref = Preference.getInstance(getActivity()).getLong(Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);
            // Clears an expired block and resets the fail count when the screen is built, e.g. a
            // stamp from 12 minutes ago exceeds 600000 ms. The != -1 test is needed because now
            // minus -1 is always above 600000, so the "no block" marker would otherwise count as
            // expired.
            if ((System.currentTimeMillis() - timeBlockPref) > 600000L && timeBlockPref != -1) {
                loginFailCount = 0;
                Preference.getInstance(getActivity()).setLong(Preference.KEY_COUNT_BLOCK_LAST_TIME, -1);
            }
            passwordInput = view.findViewById(R.id.edtPassword);
            openAccountText = view.findViewById(R.id.txtContent3);
            registerText = view.findViewById(R.id.txtRegister);
            // Both links ask the SDK manager for the current feature flag string before choosing a
            // screen. Only onSuccess is implemented here.
            registerText.setOnClickListener(v -> {
                FptSdkManager.INSTANCE.getFPTFlag(requireContext(), new FptSdkManager.OnGetFlagListener() {
                    @Override
                    public void onSuccess(@NonNull String flag) {
                        FeatureConfig config = new FeatureConfig(flag);
                        // Registration opens the identity-card input activity only when the flag
                        // enables it. Otherwise the migration dialog is shown with its last
                        // argument false, while the open-account link passes true.
                        if (config.isSHBMobileRegistrationEnabled()) {
                            ActivityUtils.nextActivity(getActivity(), InputIdentityCardSHBMobileActivity.class);
                        } else {
                            DialogMigrationSAHA mDialog = new DialogMigrationSAHA(getActivity(), getString(R.string.saha_migration_title_temp_saha), getString(R.string.saha_migration_content_temp_saha), false);
                            mDialog.showDialog();
                        }
                    }
                });
            });
            openAccountText.setOnClickListener(v -> {
                FptSdkManager.INSTANCE.getFPTFlag(requireContext(), new FptSdkManager.OnGetFlagListener() {
                    @Override
                    public void onSuccess(@NonNull String flag) {
                        FeatureConfig config = new FeatureConfig(flag);
                        // Either of the two open-account features in the flag is enough to open
                        // OpenAcctActivity.
                        if (config.isVNPTOpenAccountEnabled() || config.isFPTBiometricOpenAccountEnabled()) {
                            ActivityUtils.nextActivity(getActivity(), OpenAcctActivity.class);
                        } else {
                            DialogMigrationSAHA mDialog = new DialogMigrationSAHA(getActivity(), getString(R.string.saha_migration_title_saha), getString(R.string.saha_migration_content_saha), true);
                            mDialog.showDialog();
                        }
                    }
                });
            });
            // The keyboard's Done action acts as a login tap by passing loginButton to onClick,
            // which switches on its id. loginButton is assigned further down, but this listener
            // only runs after setup. Returning false lets the keyboard still apply its default
            // Done handling.
            passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override

                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        onClick(loginButton);
                    }
                    return false;
                }
            });
            avatarImage = view.findViewById(R.id.mypic);
            // Falls back to the grey avatar resource when no saved avatar file exists.
            avatarImage.setImageBitmap(loadImageFromStorage());

            CheckBox ckbShowPass = view.findViewById(R.id.showPass);
            // Switches between visible and masked password input types. Afterwards the cursor is
            // put after the last character.
            ckbShowPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (passwordInput != null)
                            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        if (passwordInput != null)
                            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// hide pass
                    }
                    if (passwordInput != null) {
                        passwordInput.setSelection(passwordInput.length());
                    }
                }
            });


            forgetPasswordText = view.findViewById(R.id.txtForgetPwd);
            forgetPasswordText.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ActivityUtils.nextActivity(getActivity(), ForgotPwdActivity.class);

                }
            });
            UiUtils.underLines(forgetPasswordText);
            loginButton = view.findViewById(R.id.relLogin);
            loginButton.setOnClickListener(this);

            // The fingerprint button shares onClick with the login button, and the two are told
            // apart by id.
            RelativeLayout relTouchLogin = (RelativeLayout) view.findViewById(R.id.relTouchLogin);
            relTouchLogin.setOnClickListener(this);

            // The stored username is shown through UiUtils.maskMobilePhone, not in full.
            String _userName = Preference.getInstance(getActivity()).getString(Preference.KEY_USERNAME);

            TextView txtUserName = (TextView) view.findViewById(R.id.txtUserName);
            txtUserName.setText(UiUtils.maskMobilePhone(_userName));
            // Must exist before either worker is created, since both are given this dialog.
            loadingDialog = new DialogLoading(getActivity());
            Preference pre = Preference.getInstance(getActivity());
            String REG_TOUCH_ID = pre.getString("KEY_REG_TOUCH_ID", "0");
            // Opening this screen sets both login flags to false. Each success handler sets them
            // back to true.
            pre.setBoolean("KEY_IS_LOGIN", false);
            pre.setBoolean("KEY_QR_WAP_IS_LOGIN", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the SDK manager's rule check once the view exists. requireContext throws if the
        // fragment is not attached.
        FptSdkManager.INSTANCE.checkRules(requireContext());
    }

    /**
     * Re-reads every label from resources after a language switch. It returns early when detached,
     * and a view left null by a failed onCreateView makes it throw into the catch.
     */
    @Override
    public void refreshLanguage() {
        super.refreshLanguage();
        try {
            if (getActivity() == null) {
                return;
            }
            passwordInput.setHint(getResources().getString(R.string.login_text_pwd_hint));
            ((TextView) loginButton.findViewById(R.id.txt1)).setText(getResources().getString(R.string.login_btn_login));
            forgetPasswordText.setText(getResources().getString(R.string.login_text_forgotpwd));
            registerText.setText(getResources().getString(R.string.register_shb_mobile_title));
            openAccountText.setText(getResources().getString(R.string.open_acct_online));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap loadImageFromStorage() {
        try {
            ContextWrapper cw = new ContextWrapper(getActivity().getApplicationContext());

            // getDir opens the app-private "avatars" directory, creating it if absent.
            File directory = cw.getDir("avatars", Context.MODE_PRIVATE);

            File file = new File(directory, "avatar0.jpg");
            // Only a missing file reaches the grey fallback. A file that is present but cannot be
            // decoded gives null from decodeStream, and the image view then gets null.
            return BitmapFactory.decodeStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_avatar_grey);
        }

    }


    /**
     * Shows the avatar when the keyboard closes. keyBoardShow uses GONE, so the layout reclaims
     * the avatar's space while typing.
     */
    public void keyBoardHide() {

        avatarImage.setVisibility(View.VISIBLE);
    }

    public void keyBoardShow() {

        avatarImage.setVisibility(View.GONE);
    }

    /**
     * Handles the reply to CHECK_LOGIN. Each override calls the base class first and then adds
     * this screen's work: saving the session, routing to the next screen, counting failures and
     * handling the already-activated error code. response and dialogLoading come from the base
     * task.
     */
    public class LoginWorker extends QueryAndCheckCodeAsyncTask {

        public LoginWorker(Context context, String fromCacheInDays) {
            super(context, fromCacheInDays);
        }

        /**
         * Saves the token, profile values, authentication method and fingerprint token, and sets
         * the two login flags. It then stores the server's schedule values and routes to the
         * password-change activity, the device-status handling or Home. Any exception, including a
         * parse failure, is printed, and the rest of the routing is skipped.
         */
        @Override
        public void handleWithSuccess() {
            Fragment fragment = FragmentLoginActived.this;
            super.handleWithSuccess();
            try {
                // Marks the app signed in before any of the reply is read.
                Login.isSingined = true;
                String token = response.getValue("TOKEN");
                String strReqPwdChange = response.getValue("REQ_PWD_CHANGE");
                String dateExp = null;
                // DATE_EXP_PWD is optional. Without it dateExp stays null, and null is saved as
                // the expiry date below.
                if (response.isHasKey("DATE_EXP_PWD")) {
                    dateExp = response.getValue("DATE_EXP_PWD");
                }

                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_TOKEN, token);
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_USER_ALIAS, response.getValue("CUST_NAME"));
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_DEFAUL_ACCOUNT, response.getValue("DEFAULT_ACCT"));
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_EMAIL, response.getValue("EMAIL"));

                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_ADJUST_ID, response.getValue("ADJUST_ID"));
                // AUTH_METHOD is stored as an int only when it is all digits, e.g. "2" is saved
                // and "2a" is ignored. The isEmpty test matters because TextUtils.isDigitsOnly
                // accepts an empty string, which would make Integer.parseInt throw. A digit string
                // above Integer.MAX_VALUE still throws and ends the handler in the catch.
                if (!response.getValue("AUTH_METHOD").isEmpty()) {
                    String paramValue = response.getValue("AUTH_METHOD");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setInt(Preference.KEY_AUTH_METHOD, Integer.parseInt(response.getValue("AUTH_METHOD")));
                    }
                }

                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_EXP_PWD_DATE, dateExp);
                // "_NULL_" is treated as no token. Only a real fingerprint token replaces the
                // stored one, so a reply without one keeps the earlier token for later LOGIN_FP
                // commands.
                if (response.isHasKey("FP_TOKEN") && !Objects.equals(response.getValue("FP_TOKEN"), "_NULL_")) {
                    Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_TOUCH_TOKEN, response.getValue("FP_TOKEN"));
                }
                Preference.getInstance(fragment.getActivity()).setBoolean("KEY_QR_WAP_IS_LOGIN", true);
                Preference.getInstance(fragment.getActivity()).setBoolean("KEY_IS_LOGIN", true);
                if (response.isHasKey("IS_ENABLED")) {
                    String isEnabled = response.getValue("IS_ENABLED");
                    // Only the first character of IS_ENABLED is checked. A leading "3" shows the
                    // after-login dialog and returns, so no schedule value is stored and no screen
                    // opens. An empty IS_ENABLED makes substring throw, and the catch ends the
                    // handler at the same point.
                    String savedProStatus = isEnabled.substring(0, 1);
                    if (TextUtils.isDigitsOnly(savedProStatus)) {
                        if (savedProStatus.equals("3")) {
                            DialogAfterLoginSaha saha = new DialogAfterLoginSaha(fragment.requireActivity());
                            saha.showDialog();
                            return;
                        }
                    }
                }

                //SPECIFIC_START_ANNS
                if (response.isHasKey("SPECIFIC_START_ANNS")) {
                    // Each of the six schedule values below is stored as a long only when present,
                    // non-empty and all digits. A missing or non-numeric value leaves the
                    // previously stored one untouched.
                    String paramValue = response.getValue("SPECIFIC_START_ANNS");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_START_ANNS, Long.parseLong(response.getValue("SPECIFIC_START_ANNS")));
                    }
                }

                //SPECIFIC_START_COUNTDOWN
                if (response.isHasKey("SPECIFIC_START_COUNTDOWN")) {
                    String paramValue = response.getValue("SPECIFIC_START_COUNTDOWN");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_START_COUNTDOWN, Long.parseLong(response.getValue("SPECIFIC_START_COUNTDOWN")));
                    }
                }

                /*SPECIFIC_FORCE_MIGRATE_DATE*/
                if (response.isHasKey("SPECIFIC_FORCE_MIGRATE_DATE")) {
                    String paramValue = response.getValue("SPECIFIC_FORCE_MIGRATE_DATE");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_FORCE_MIGRATE, Long.parseLong(response.getValue("SPECIFIC_FORCE_MIGRATE_DATE")));
                    }
                }

                //START_ANNS
                if (response.isHasKey("START_ANNS")) {
                    String paramValue = response.getValue("START_ANNS");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_START_ANNS, Long.parseLong(response.getValue("START_ANNS")));
                    }
                }

                //START_COUNTDOWN
                if (response.isHasKey("START_COUNTDOWN")) {
                    String paramValue = response.getValue("START_COUNTDOWN");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_START_COUNTDOWN, Long.parseLong(response.getValue("START_COUNTDOWN")));
                    }
                }

                /*FORCE_MIGRATE_DATE*/
                if (response.isHasKey("FORCE_MIGRATE_DATE")) {
                    String paramValue = response.getValue("FORCE_MIGRATE_DATE");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_FORCE_MIGRATE, Long.parseLong(response.getValue("FORCE_MIGRATE_DATE")));
                    }
                }

                // Copies a non-empty DEVICE_STATUS into the shared AppConst field before the
                // routing below reads it again from the reply.
                if (response.isHasKey("DEVICE_STATUS")) {
                    String status = response.getValue("DEVICE_STATUS");
                    if (!status.isEmpty()) {
                        AppConst.DEVICE_STATUS = status;
                    }
                }

                // Carries FROM_CHECK_LOGIN and KEY_IS_CHECK_PROMO to whichever screen opens next,
                // including Home reached after the two dialogs.
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM_CHECK_LOGIN", true);
                bundle.putBoolean("KEY_IS_CHECK_PROMO", true);


                //yc doi mat khau
                if (!strReqPwdChange.equals("0") && !strReqPwdChange.equals("_NULL_")) {
                    // Any REQ_PWD_CHANGE other than "0" or "_NULL_" leads to the password-change
                    // activity. SHOW_ALERT is added when numDayPassFromNow gives 0 or 1 for the
                    // expiry date: 1 adds it, while 2 or -1 does not. Unlike the Home routes, this
                    // route does not finish the login activity.
                    int nbDay = UiUtils.numDayPassFromNow(dateExp, "dd/MM/yyyy");
                    if (nbDay >= 0 && nbDay <= 1) {
                        bundle.putBoolean("SHOW_ALERT", true);
                    }
                    ActivityUtils.nextActivity(fragment.getActivity(), ChangePWSHBMobileActivity.class, bundle);
                } else if (response.isHasKey("DEVICE_STATUS")) {
                    String status = response.getValue("DEVICE_STATUS");
                    String isDevice2345Enable = response.getValue("IsDevice2345Enable");
                    // The shared flag becomes true only for the text TRUE in any letter case. A
                    // missing value gives false.
                    if (null != isDevice2345Enable)
                        AppConst.IS_2345_ENABLED = isDevice2345Enable.equalsIgnoreCase("TRUE");
                    else
                        AppConst.IS_2345_ENABLED = false;
                    // Any status other than the two named cases, including an empty one, goes to
                    // Home like a normal login.
                    switch (status) {
                        // NotMatch shows a notice and stays on the login screen. The dialog's
                        // button does nothing further.
                        case "NotMatch":
                            //show Dialog warning device not matching
                            new DialogTitleBold(fragment.requireContext(), fragment.getString(R.string.device_change_title), fragment.getString(R.string.device_change_content), fragment.getString(R.string.ok), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //no thing
                                }
                            }).show();
                            break;
                        // The per-login flag decides this case. When it is TRUE, IS_LOGIN_V2 is
                        // set false and LoginSuccessFaceChangeActivity opens in a cleared task.
                        // Otherwise IS_LOGIN_V2 is set true, and two dialogs in sequence lead to
                        // Home.
                        case "RegFirstSuccess":
                            //check 2345 enable and popup to user
                            if (null != isDevice2345Enable && isDevice2345Enable.equalsIgnoreCase("TRUE")) {
                                //2345 enable
                                AppConst.IS_LOGIN_V2 = false;
                                Intent iForgotPass = new Intent(fragment.requireActivity(), LoginSuccessFaceChangeActivity.class);
                                // CLEAR_TOP with CLEAR_TASK makes the new activity the root of a
                                // fresh task and drops the back stack. finish then closes this
                                // activity explicitly.
                                iForgotPass.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                iForgotPass.putExtra("KEY_IS_CHECK_PROMO", true);
                                fragment.startActivity(iForgotPass);
                                fragment.requireActivity().finish();
                            } else {
                                AppConst.IS_LOGIN_V2 = true;
                                new DialogTitleBold(fragment.requireContext(), fragment.getString(R.string.update_security_title), fragment.getString(R.string.update_security_content_1), fragment.getString(R.string.update_security_content_2), fragment.getString(R.string.contact_hotline_security), fragment.getString(R.string.understood_popup), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new DialogTitleBold(fragment.requireContext(), fragment.getString(R.string.setting_change_device_success_title), fragment.getString(R.string.title_description_success_register_device), fragment.getString(R.string.setting_change_device_success_content_1), fragment.getString(R.string.setting_change_device_success_content_2), fragment.getString(R.string.ok), false, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Reuses the same bundle, so Home still receives
                                                // both flags after the two dialogs.
                                                ActivityUtils.nextActivity(getActivity(), Home.class, bundle);
                                                getActivity().finish();
                                            }
                                        }).show();
                                    }
                                }).show();
                            }
                            break;
                        default:
                            ActivityUtils.nextActivity(fragment.getActivity(), Home.class, bundle);
                            fragment.getActivity().finish();
                            break;
                    }
                } else {
                    ActivityUtils.nextActivity(fragment.getActivity(), Home.class, bundle);
                    fragment.getActivity().finish();
                }
                // Runs after every route, including NotMatch and the password-change route. Only
                // the early return and exceptions above skip it.
                UiUtils.hideKeyboard(fragment.getActivity(), passwordInput);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Counts a failed password and, once the count passes ListAPI.COUNT_BLOCK, stamps the
         * current time as the start of the ten-minute block that onClick checks. For example, with
         * COUNT_BLOCK at 5 the sixth failure stamps it, and any later failure in this instance
         * stamps it again. It then shows the error message, clears the field and dismisses the
         * loading dialog.
         */
        @Override
        public void handleWithErr() {
            super.handleWithErr();
            try {
                loginFailCount++;
                // Strictly greater: a count equal to COUNT_BLOCK does not block yet.
                if (loginFailCount > ListAPI.COUNT_BLOCK) {
                    LogUtils.LogDebug("BLOCK LOGIN");
                    Preference.getInstance(getActivity()).setLong(Preference.KEY_COUNT_BLOCK_LAST_TIME, System.currentTimeMillis());
                }
                new DialogMessage(getActivity(),
                        getResources().getString(R.string.login_text_Error),
                        getResources()
                                .getString(R.string.login_text_Error2),
                        FragmentLoginActived.this)
                        .show();
                // Clears the rejected password so the next attempt starts from an empty field.
                passwordInput.setText("");
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            // Client timeout, server timeout and no connection all show the same alert_NoConnect
            // warning.
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));

        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        /**
         * Tells how long the password stays locked. LOCK_TIME is read as an epoch-millisecond
         * unlock time, the remaining minutes are truncated, and one is added: 330000 ms left gives
         * 5 + 1 = 6. Without LOCK_TIME, the fixed text 30 is shown.
         */
        @Override
        public void handleWithPasswordError() {
            super.handleWithPasswordError();
            if (response.isHasKey("LOCK_TIME")) {
                Long time = Long.parseLong(response.getValue("LOCK_TIME"));
                Date dateSelected = new Date(time);
                Date currentTime = new Date();
                long sub = dateSelected.getTime() - currentTime.getTime();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(sub) + 1;
                showAlert(
                        getResources().getString(R.string.dialogTitle_warning),
                        getString(
                                R.string.lock_password_30m,
                                String.valueOf(minutes)));
            } else {
                showAlert(
                        getResources().getString(R.string.dialogTitle_warning),
                        getString(
                                R.string.lock_password_30m,
                                "30"));
            }
        }

        /**
         * Does nothing, not even the base class's handling, once the fragment has left its
         * activity. Otherwise, after the base class runs, ERR_CODE 19 shows the alert_IsActived
         * warning. Its button wipes the stored activation code, customer number, username, email,
         * alias and fingerprint registration, and then swaps in FragmentLogin with no arguments.
         */
        @Override
        public final void onPostExecute(String i) {
            Fragment fragment = FragmentLoginActived.this;
            if (fragment.getActivity() == null) {
                return;
            }
            super.onPostExecute(i);

            if (response.isHasKey("ERR_CODE")) {
                if (response.getValue("ERR_CODE").equals("19")) {
                    DialogMessage dm = new DialogMessage(fragment.getActivity(),
                            fragment.getResources().getString(R.string.dialogTitle_warning),
                            fragment.getString(R.string.alert_IsActived),

                            new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // The click can come after the fragment detaches, so the
                                    // activity is checked again. It must be a Login for
                                    // changeMainContent to be called.
                                    if (getActivity() != null) {
                                        Login login = (Login) getActivity();
                                        // Xóa hết các setting
                                        Preference prf = Preference.getInstance(login);
                                        prf.setString(Preference.KEY_ACTIVE_CODE, null);
                                        prf.setString(Preference.KEY_CIF_CODE, null);
                                        prf.setString(Preference.KEY_USERNAME, null);
                                        prf.setString(Preference.KEY_EMAIL, null);
                                        prf.setString(Preference.KEY_USER_ALIAS, null);
                                        prf.setString("KEY_REG_TOUCH_ID", "0");
                                        login.changeMainContent(FragmentLogin.newInstance(null));

                                    }

                                }
                            });
                    dm.show();
                    dialogLoading.dismiss();
                }
            }
        }

    }

    /**
     * Handles the reply to LOGIN_FP. Its success path matches LoginWorker's, except that it does
     * not copy DEVICE_STATUS into AppConst or hide the keyboard. Failures leave loginFailCount
     * alone, and an invalid token gets its own fingerprint-login message.
     */
    public class LoginTouchWorker extends QueryAndCheckCodeAsyncTask {

        public LoginTouchWorker(Context context, String fromCacheInDays) {
            super(context, fromCacheInDays);
        }

        @Override
        public void handleWithSuccess() {
            Fragment fragment = FragmentLoginActived.this;
            super.handleWithSuccess();
            try {
                // As with a password login, the app is marked signed in before the reply is read.
                Login.isSingined = true;
                String token = response.getValue("TOKEN");
                String strReqPwdChange = response.getValue("REQ_PWD_CHANGE");
                String dateExp = null;
                if (response.isHasKey("DATE_EXP_PWD")) {
                    dateExp = response.getValue("DATE_EXP_PWD");
                }
                // Lưu token
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_TOKEN, token);
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_USER_ALIAS, response.getValue("CUST_NAME"));
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_DEFAUL_ACCOUNT, response.getValue("DEFAULT_ACCT"));
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_EMAIL, response.getValue("EMAIL"));

                if (!response.getValue("AUTH_METHOD").isEmpty()) {
                    String paramValue = response.getValue("AUTH_METHOD");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setInt(Preference.KEY_AUTH_METHOD, Integer.parseInt(response.getValue("AUTH_METHOD")));
                    }
                }

                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_ADJUST_ID, response.getValue("ADJUST_ID"));
                Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_EXP_PWD_DATE, dateExp);
                // A fresh FP_TOKEN from a successful fingerprint login replaces the value that the
                // next LOGIN_FP command reads from KEY_TOUCH_TOKEN.
                if (response.isHasKey("FP_TOKEN") && !Objects.equals(response.getValue("FP_TOKEN"), "_NULL_")) {
                    Preference.getInstance(fragment.getActivity()).setString(Preference.KEY_TOUCH_TOKEN, response.getValue("FP_TOKEN"));
                }
                Preference.getInstance(fragment.getActivity()).setBoolean("KEY_IS_LOGIN", true);
                Preference.getInstance(fragment.getActivity()).setBoolean("KEY_QR_WAP_IS_LOGIN", true);
                // As in LoginWorker, a leading "3" in IS_ENABLED ends here with the after-login
                // dialog, before any schedule value or routing.
                if (response.isHasKey("IS_ENABLED")) {
                    String isEnabled = response.getValue("IS_ENABLED");
                    String savedProStatus = isEnabled.substring(0, 1);
                    if (TextUtils.isDigitsOnly(savedProStatus)) {
                        if (savedProStatus.equals("3")) {
                            DialogAfterLoginSaha saha = new DialogAfterLoginSaha(fragment.requireActivity());
                            saha.showDialog();
                            return;
                        }
                    }
                }

                //SPECIFIC_START_ANNS
                if (response.isHasKey("SPECIFIC_START_ANNS")) {
                    String paramValue = response.getValue("SPECIFIC_START_ANNS");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_START_ANNS, Long.parseLong(response.getValue("SPECIFIC_START_ANNS")));
                    }
                }

                //SPECIFIC_START_COUNTDOWN
                if (response.isHasKey("SPECIFIC_START_COUNTDOWN")) {
                    String paramValue = response.getValue("SPECIFIC_START_COUNTDOWN");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_START_COUNTDOWN, Long.parseLong(response.getValue("SPECIFIC_START_COUNTDOWN")));
                    }
                }

                /*SPECIFIC_FORCE_MIGRATE_DATE*/
                if (response.isHasKey("SPECIFIC_FORCE_MIGRATE_DATE")) {
                    String paramValue = response.getValue("SPECIFIC_FORCE_MIGRATE_DATE");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_SPECIFIC_FORCE_MIGRATE, Long.parseLong(response.getValue("SPECIFIC_FORCE_MIGRATE_DATE")));
                    }
                }

                //START_ANNS
                if (response.isHasKey("START_ANNS")) {
                    String paramValue = response.getValue("START_ANNS");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_START_ANNS, Long.parseLong(response.getValue("START_ANNS")));
                    }
                }

                //START_COUNTDOWN
                if (response.isHasKey("START_COUNTDOWN")) {
                    String paramValue = response.getValue("START_COUNTDOWN");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_START_COUNTDOWN, Long.parseLong(response.getValue("START_COUNTDOWN")));
                    }
                }

                /*FORCE_MIGRATE_DATE*/
                if (response.isHasKey("FORCE_MIGRATE_DATE")) {
                    String paramValue = response.getValue("FORCE_MIGRATE_DATE");
                    if (!paramValue.isEmpty()) {
                        if (TextUtils.isDigitsOnly(paramValue))
                            Preference.getInstance(fragment.getActivity()).setLong(Preference.KEY_SAHA_FORCE_MIGRATE, Long.parseLong(response.getValue("FORCE_MIGRATE_DATE")));
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("FROM_CHECK_LOGIN", true);
                bundle.putBoolean("KEY_IS_CHECK_PROMO", true);

                //yc doi mat khau
                if (!strReqPwdChange.equals("0") && !strReqPwdChange.equals("_NULL_")) {
                    int nbDay = UiUtils.numDayPassFromNow(dateExp, "dd/MM/yyyy");
                    if (nbDay >= 0 && nbDay <= 1) {
                        bundle.putBoolean("SHOW_ALERT", true);
                    }
                    ActivityUtils.nextActivity(fragment.getActivity(), ChangePWSHBMobileActivity.class, bundle);
                } else if (response.isHasKey("DEVICE_STATUS")) {
                    String status = response.getValue("DEVICE_STATUS");
                    String isDevice2345Enable = response.getValue("IsDevice2345Enable");
                    if (null != isDevice2345Enable)
                        AppConst.IS_2345_ENABLED = isDevice2345Enable.equalsIgnoreCase("TRUE");
                    else
                        AppConst.IS_2345_ENABLED = false;
                    switch (status) {
                        case "NotMatch":
                            //show Dialog warning device not matching
                            new DialogTitleBold(fragment.requireContext(), fragment.getString(R.string.device_change_title), fragment.getString(R.string.device_change_content), fragment.getString(R.string.ok), false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //no thing
                                }
                            }).show();
                            break;
                        case "RegFirstSuccess":
                            //check 2345 enable and popup to user
                            if (null != isDevice2345Enable && isDevice2345Enable.equalsIgnoreCase("TRUE")) {
                                //2345 enable
                                AppConst.IS_LOGIN_V2 = false;
                                Intent iForgotPass = new Intent(fragment.requireActivity(), LoginSuccessFaceChangeActivity.class);
                                iForgotPass.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                iForgotPass.putExtra("KEY_IS_CHECK_PROMO", true);
                                fragment.startActivity(iForgotPass);
                                fragment.requireActivity().finish();
                            } else {
                                AppConst.IS_LOGIN_V2 = true;
                                new DialogTitleBold(fragment.requireContext(), fragment.getString(R.string.update_security_title), fragment.getString(R.string.update_security_content_1), fragment.getString(R.string.update_security_content_2), fragment.getString(R.string.contact_hotline_security), fragment.getString(R.string.understood_popup), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new DialogTitleBold(fragment.requireContext(), fragment.getString(R.string.setting_change_device_success_title), fragment.getString(R.string.title_description_success_register_device), fragment.getString(R.string.setting_change_device_success_content_1), fragment.getString(R.string.setting_change_device_success_content_2), fragment.getString(R.string.ok), false, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ActivityUtils.nextActivity(getActivity(),Home.class,bundle);
                                                getActivity().finish();
                                            }
                                        }).show();
                                    }
                                }).show();
                            }
                            break;
                        default:
                            ActivityUtils.nextActivity(fragment.getActivity(), Home.class, bundle);
                            fragment.getActivity().finish();
                            break;
                    }
                } else {
                    ActivityUtils.nextActivity(fragment.getActivity(), Home.class, bundle);
                    fragment.getActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Adds nothing to the base handling, so fingerprint failures never count toward the
         * password block.
         */
        @Override
        public void handleWithErr() {
            super.handleWithErr();
        }

        /**
         * Uses the same detach guard and ERR_CODE 19 handling as LoginWorker, with two
         * differences. The token SDK's stored tokens are deleted as soon as the code is seen,
         * before the user answers. The email is kept when the settings are wiped. Exceptions here
         * are caught and printed.
         */
        @Override
        public final void onPostExecute(String i) {
            Fragment fragment = FragmentLoginActived.this;
            if (fragment.getActivity() == null) {
                return;
            }
            super.onPostExecute(i);
            try {
                if (response.isHasKey("ERR_CODE")) {
                    if (response.getValue("ERR_CODE").equals("19")) {
                        // Runs before the dialog appears, so the tokens are gone even if the
                        // activity detaches before the button is pressed.
                        SdkNative.getInstance().deleteAllExistingTokens();
                        DialogMessage dm = new DialogMessage(fragment.getActivity(),
                                fragment.getResources().getString(R.string.dialogTitle_warning),
                                fragment.getString(R.string.alert_IsActived),
                                new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (getActivity() != null) {
                                            Login login = (Login) getActivity();
                                            // Xóa hết các setting
                                            Preference prf = Preference.getInstance(login);
                                            prf.setString(Preference.KEY_ACTIVE_CODE, null);
                                            prf.setString(Preference.KEY_CIF_CODE, null);
                                            prf.setString(Preference.KEY_USERNAME, null);
                                            prf.setString(Preference.KEY_USER_ALIAS, null);
                                            prf.setString("KEY_REG_TOUCH_ID", "0");
                                            login.changeMainContent(FragmentLogin.newInstance(null));

                                        }

                                    }
                                });
                        dm.show();
                        dialogLoading.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * An invalid-token reply shows the LOGIN_ERR_FP_LOGIN warning after the base handling.
         */
        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            Fragment fragment = FragmentLoginActived.this;
            showAlert(
                    fragment.getResources().getString(R.string.dialogTitle_warning),
                    fragment.getString(R.string.LOGIN_ERR_FP_LOGIN));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            Fragment fragment = FragmentLoginActived.this;
            showAlert(
                    fragment.getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            Fragment fragment = FragmentLoginActived.this;
            showAlert(
                    fragment.getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));

        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            Fragment fragment = FragmentLoginActived.this;
            showAlert(
                    fragment.getResources().getString(R.string.dialogTitle_warning),

                    getString(R.string.alert_NoConnect));
        }

        /**
         * Same remaining-minutes calculation as LoginWorker when LOCK_TIME is present. For
         * example, an unlock time 59 s ahead gives 0 + 1 = 1 minute.
         */
        @Override
        public void handleWithPasswordError() {
            super.handleWithPasswordError();
            if (response.isHasKey("LOCK_TIME")) {
                Long time = Long.parseLong(response.getValue("LOCK_TIME"));
                Date dateSelected = new Date(time);
                Date currentTime = new Date();
                long sub = dateSelected.getTime() - currentTime.getTime();
                long minutes = TimeUnit.MILLISECONDS.toMinutes(sub) + 1;
                showAlert(
                        getResources().getString(R.string.dialogTitle_warning),
                        getString(
                                R.string.lock_password_30m,
                                String.valueOf(minutes)));
            } else {
                showAlert(
                        getResources().getString(R.string.dialogTitle_warning),
                        getString(
                                R.string.lock_password_30m));
            }
        }
    }

}
