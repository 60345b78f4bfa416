/*
 * Requests an OTP challenge from the server and then shows a bottom dialog where the user types
 * the code. onStart sends a GET_OTP command through RequestChallengeWorker on the shared pool. Its
 * onPostExecute checks the network and the ERR_CODE, then transConfirmContinue may block the
 * dialog with an accessibility warning, and otherwise calls showDialog with the REQUEST_ID. The
 * setters should be called before onStart, because the worker and the dialog read the listener,
 * auto-dismiss, phone and progress flags when they run. The dialog field is static, so every
 * instance shares it.
 */
package vn.cyrorel.mbanking.flow;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.constants.LogAccessibility;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogPopupWarning;
import vn.cyrorel.mbanking.dialog.ProgressbarDialog;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class OTPTransVerificationFlow {
  /**
   * Static, so a dialog opened by one instance is the one dismissed, checked or warned by any
   * other instance; setWarningMsg and isDismiss dereference it and so need showDialog to have run
   * first.
   */
  private static DialogBottomEdittext mOtpEditDlg;
  private Context mContext;
  private boolean isAutoDismiss;
  private IOTPTransVerificationFlow mIOTPTransVerificationFlow;
  /**
   * The default "0" has length 1, so unless setPhoneNum gives more than 3 characters the countdown
   * uses the variant without a phone number.
   */
  private String phoneNum = "0";
  private ProgressbarDialog mProgressbarDialog;
  private boolean mIsShowProgressbar;

  public interface IOTPTransVerificationFlow {
    void onOTPConfirmed(String transactionId, String challengeCode);
  }

  public OTPTransVerificationFlow(Context context) {
    mContext = context;
    mProgressbarDialog = new ProgressbarDialog(context);
  }

  public void dissmiss() {
    if (mOtpEditDlg != null) mOtpEditDlg.dismiss();
  }

  public void onStart(String cif, String phone, String token) {
    try {
      // Only shown if showProgressbar(true) came before onStart; onPostExecute dismisses it either
      // way.
      if (mIsShowProgressbar) mProgressbarDialog.show();

      // TYPE_OTP is fixed at 4 and the last three fields are empty, so cif "123", token "abc",
      // phone "0900" give
      // CMD#GET_OTP|CIF_NO#123|TOKEN#abc|TYPE_OTP#4|MOBILE_NO#0900|TRAN_TYPE#|SRC_ACCT#|AMOUNT#.
      new RequestChallengeWorker(mContext, "").executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_OTP|CIF_NO#%s|TOKEN#%s|TYPE_OTP#%s|MOBILE_NO#%s|TRAN_TYPE#%s|SRC_ACCT#%s|AMOUNT#%s",
          cif, token, 4, phone, "", "", ""));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public class RequestChallengeWorker extends QueryAsyncTask {
    public RequestChallengeWorker(final Context context, final String tmp) {
      super(context, tmp, true);
    }

    @Override
    public final void onPreExecute() {
      super.onPreExecute();
    }
    private void openAccessibilitySettings(final View view) {
      Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
      context.startActivity(intent);
    }

    private void retryOtpDialog(final String requestid, final View view) {
      showDialog(requestid);
    }

    /**
     * Static forwarders let the click listeners below reach the private instance methods.
     */
    public static void openAccessibilitySettings(RequestChallengeWorker receiver, View view) {
      receiver.openAccessibilitySettings(view);
    }

    public static void retryOtpDialog(RequestChallengeWorker receiver, String requestid, View view) {
      receiver.retryOtpDialog(requestid, view);
    }

    /**
     * The OTP dialog is shown in every case except one: the warning flag is "2", accessibility is
     * on, and an enabled service matches listAppLockAccessibility.
     */
    private void transConfirmContinue(final String requestid) {
      String isShowAccessibilityWarning = AppConst.isShowAccessibilityWarning;
      if (Objects.equals(isShowAccessibilityWarning, "2")) {
        StringBuilder a11yInstalledPackageList = new StringBuilder();
        final AccessibilityManager a11yManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (a11yManager.isEnabled()) {
          if (!a11yManager.getEnabledAccessibilityServiceList(-1).isEmpty()) {
            // Each enabled service adds "label(package)," so the joined string can be matched
            // against the lock list.
            for (AccessibilityServiceInfo info : a11yManager.getEnabledAccessibilityServiceList(-1)) {
              String appNameSettingAccess = (context.getPackageManager().getApplicationLabel(info.getResolveInfo().serviceInfo.applicationInfo)) + "(" + (info.getResolveInfo().serviceInfo.applicationInfo.packageName) + ")";
              a11yInstalledPackageList.append(appNameSettingAccess);
              a11yInstalledPackageList.append(",");
            }
            // Drops the trailing comma, so "A(a),B(b)," becomes "A(a),B(b)".
            if (a11yInstalledPackageList.toString().endsWith(","))
              a11yInstalledPackageList = new StringBuilder(a11yInstalledPackageList.substring(0, a11yInstalledPackageList.toString().length() - 1));
            // A null result means no listed app matched, and the OTP dialog is shown as usual.
            List<String> listLockStrResult = AppConst.containsString(AppConst.listAppLockAccessibility, a11yInstalledPackageList.toString());
            if (listLockStrResult != null) {
              String resultApp = AppConst.convertListToString(listLockStrResult);
              // The first button retries by opening the OTP dialog anyway, and the second opens
              // the system accessibility settings.
              new DialogPopupWarning(context, context.getResources().getString(R.string.accessibility_disable_app, resultApp), true,
                      new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                          retryOtpDialog(requestid, view);
                        }
                      }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  openAccessibilitySettings(view);
                }
              }).show();
              LogAccessibility regTask = new LogAccessibility(context, "NULL");
              String loginName = Preference.getInstance(context).getString(Preference.KEY_CIF_CODE);
              String uuid = AppConst.getDeviceId(context);
              String form = "OTP";
              // Logs the blocked attempt with the stored CIF code, the device id and the form name
              // "OTP".
              String params = String.format("CMD#LOG_ACCESSIBILITY|CIF_NO#%s|UUID#%s|FORM_NAME#%s", loginName, uuid, form);
              regTask.executeOnExecutor(SHBApplication.getInstance().gPool, params);
              // Returns without showing the OTP dialog; only the retry button leads to it.
              return;
            } else {
              showDialog(requestid);
            }
          } else {
            showDialog(requestid);
          }
        } else {
          showDialog(requestid);
        }
      } else {
        showDialog(requestid);
      }
    }

    @Override
    public final void onPostExecute(String result) {
      super.onPostExecute(result);
      try {
        mProgressbarDialog.dismiss();

        // The network is checked after the response arrives, so with no connection the result is
        // never parsed.
        if (!UiUtils.isNetworkAvailable(context)) {
          final DialogMessage dialogWarning = new DialogMessage(
              context,
              context.getResources().getString(R.string.dialogTitle_warning),
              context.getResources().getString(R.string.alert_NoConnect),
              null);
          dialogWarning.show();
          return;
        }

        // A null result ends the flow silently, after the progress dialog has already been
        // dismissed.
        if (result == null) {
          return;
        }

        responseData.putToHash(result);

        // "00" is success; REQUEST_ID becomes the transactionId that the listener later receives
        // with the typed OTP.
        if (responseData.getValue("ERR_CODE").equals("00")) {
          // get thong tin tu server
          String challengeCode = responseData.getValue("CHALLENGE_CODE");
          String requestid = responseData.getValue("REQUEST_ID");
          String otpStatus = responseData.getValue("OTP_STATUS");
          transConfirmContinue(requestid);
        } else {
          final DialogMessage dialogWarning = new DialogMessage(
              context,
              context.getResources().getString(R.string.dialogTitle_warning),
              context.getResources().getString(R.string.mobile_token_challenge_code_faile),
              null);
          dialogWarning.show();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Each call closes the previous shared dialog first, so at most one OTP dialog is open.
   */
  private void showDialog(final String transactionId) {
    if (mOtpEditDlg != null) {
      mOtpEditDlg.dismiss();
    }

    mOtpEditDlg = DialogBottomEdittext.getInstance(mContext, new DialogBottomEdittext.TextChangedListener() {
      @Override
      public void onChange(String s) {
        // Clears any warning as soon as the user edits the text.
        setWarningMsg("");
      }
    });
    mOtpEditDlg
        .setTitle(mContext.getResources().getString(R.string.transferConfirmDialog_txtTitle))
        .setHint(mContext.getResources().getString(R.string.REGISTER_ONLINE_STEP3_TEXT_PWD_HINT))
        .setInputType(InputType.TYPE_CLASS_TEXT)
        .setMaxLength(6)
        .setListener(new DialogBottomEdittext.BottomEdtListener() {
          @Override
          public void onAccepted(String otp) {
            // Without a listener, accepting does nothing and the dialog stays open; with one, it
            // closes only if setAutoDismiss(true) was set.
            if (mIOTPTransVerificationFlow != null) {
              mIOTPTransVerificationFlow.onOTPConfirmed(transactionId, otp);
              if (isAutoDismiss) {
                if (mOtpEditDlg != null && mOtpEditDlg.isShowing()) {
                  try { mOtpEditDlg.dismiss(); } catch (Exception ignored) {}
                }
              }
            }
          }
        });

    // With a phone number of more than 3 characters, the countdown text includes it, and on expiry
    // the dialog closes whatever isAutoDismiss is.
    if (phoneNum.length()>3) {
      mOtpEditDlg.setCountDown(mContext.getResources().getString(R.string.mobile_token_verify_sms_code2), phoneNum, 120, new DialogBottomEdittext.CountdownListener() {
        @Override
        public void onFinished() {
          if (mOtpEditDlg != null && mOtpEditDlg.isShowing()) {
            try { mOtpEditDlg.dismiss(); } catch (Exception ignored) {}
          }
        }
      });
    } else {
      mOtpEditDlg.setCountDown(mContext.getResources().getString(R.string.mobile_token_verify_sms_code), 120, new DialogBottomEdittext.CountdownListener() {
        @Override
        public void onFinished() {
          // Here expiry closes the dialog only when auto-dismiss is on.
          if (mOtpEditDlg != null && mOtpEditDlg.isShowing() && isAutoDismiss) {
            try { mOtpEditDlg.dismiss(); } catch (Exception ignored) {}
          }
        }
      });
    }

    mOtpEditDlg.show();
  }

  /**
   * Returns a new flow each time, though every flow shares the static dialog.
   */
  public static OTPTransVerificationFlow getInstance(Context context) {
    return new OTPTransVerificationFlow(context);
  }

  public boolean isDismiss() {
    return !mOtpEditDlg.isShowing();
  }

  public OTPTransVerificationFlow setAutoDismiss(boolean autoDismiss) {
    isAutoDismiss = autoDismiss;
    return this;
  }

  public OTPTransVerificationFlow setListener(IOTPTransVerificationFlow listener) {
    mIOTPTransVerificationFlow = listener;
    return this;
  }

  public OTPTransVerificationFlow setPhoneNum(String phoneNum) {
    this.phoneNum = phoneNum;
    return this;
  }

  public OTPTransVerificationFlow setWarningMsg(String warningMsg) {
    mOtpEditDlg.setWarning(warningMsg);
    return this;
  }

  public OTPTransVerificationFlow showProgressbar(boolean isShow) {
    mIsShowProgressbar = isShow;
    return this;
  }
}
