/*
 * Runs the third step of online registration: it reads what the previous step passed in the intent
 * extras and in saved preferences, shows the mobile number, an auth-type label and guide text, and
 * starts a two-minute session countdown. The confirm button hands the auth method, mobile number,
 * CIF number and password to the controller to request an OTP. For methods other than "2", "3" and
 * "4", this first needs the mobile-token SDK to report the app activated. When onRegisterMobile is
 * called, it runs a RegisterWorker that sends the registration command; success stops the
 * countdown and opens step 4. If the countdown expires, it clears the saved registration
 * preferences, cancels any running worker and closes the task's activities.
 */
package vn.cyrorel.mbanking.activity.registeronline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.StringHelpers;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.controller.registeronline.RegisterOnlineStep3Controller;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class RegisterOnlineStep3 extends BaseActivity {

  /**
   * These constants are compared with both the auth method from the extras and the
   * "KEY_REG_ONLINE_AUTH" preference; the methods "4" and "5" appear only as literals.
   */
  public static final String IBASIC = "1";
  public static final String SMSCODE = "2";
  public static final String ESECURE = "3";
  /**
   * Kept from onCreate because onRegisterMobile reads the CIF number from it again later.
   */
  public Bundle extras;
  public TextView mobileNoView;
  public DialogLoading loadingDialog;
  private RegisterOnlineStep3Controller mRegisterOnlineStep3Controller;
  private String mAuthMethod;
  /**
   * Holds the latest worker so the countdown's onFinish can cancel it; each onRegisterMobile call
   * replaces it.
   */
  public RegisterWorker registerWorker;
  public CountDownTimer countDownTimer;
  public TextView noteTimeView;
  public TextView guideView;


  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_online_step3);

    mRegisterOnlineStep3Controller = new RegisterOnlineStep3Controller(this);
    loadingDialog = new DialogLoading(this);
    mobileNoView = (TextView) findViewById(R.id.txtRegMobileNo);
    EditText activeCodeView = (EditText) findViewById(R.id.edtRegActiveCode);
    guideView = (TextView) findViewById(R.id.txtRegGuide);
    noteTimeView = (TextView) findViewById(R.id.txtRegNoteTime);

    extras = getIntent().getExtras();
    // mAuthMethod from the extras drives the type label and the confirm branching, while the guide
    // text below uses the preference value read next.
    mAuthMethod = extras.getString("KEY_REG_ONLINE_AUTH");
    final String cifNo = extras.getString("KEY_REG_ONLINE_CIFNO");
    final String pwd = extras.getString("KEY_REG_ONLINE_PWD");
    final String mobileNo = extras.getString("KEY_REG_ONLINE_MOBILE_NO");
    final String mobileNo_masking = extras.getString("KEY_REG_ONLINE_MOBILE_NO_MASKING");
    mobileNoView.setText(mobileNo);

    final String smsCode = extras.getString("KEY_REG_ONLINE_SMSCODE");
    ViewHelpers.logDebugConcat("smsCode: ", smsCode);
    extras.getString("KEY_REG_ONLINE_TRANID");

    String auth = Preference.getInstance(RegisterOnlineStep3.this)
        .getString("KEY_REG_ONLINE_AUTH");

    LogUtils.LogDebug("auth: " + auth);
    // Only for the e-secure method does the guide text embed smsCode from the extras.
    if (auth.equals(ESECURE)) {
      String text = String.format(getString(R.string.REGISTER_ONLINE_STEP3_TEXT3), smsCode);
      guideView.setText(text);
    }

    TextView tvAuthType = (TextView) findViewById(R.id.tv_auth_type);
    // Maps the method code to a visible label, e.g. "4" shows "SMS OTP"; any other code leaves the
    // label as the layout defines it.
    if (mAuthMethod.equals("2") || mAuthMethod.equals("4")) {
      tvAuthType.setText("SMS OTP");
    } else if (mAuthMethod.equals("3")) {
      tvAuthType.setText("MGOLD");
    } else if (mAuthMethod.equals("5")) {
      tvAuthType.setText("Smart OTP");
    }

    findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // SMS code, e-secure and "4" request the OTP directly; a method such as "5" goes through
        // the token-activation check instead.
        if (getAuthMethod().equals(SMSCODE) || getAuthMethod().equals(ESECURE)
            || getAuthMethod().equals("4")) {
          mRegisterOnlineStep3Controller.requesttOTP(getAuthMethod(), mobileNo, cifNo, pwd);
        } else {
          // Other methods need an activated mobile token
          if (SdkNative.getInstance().checkAppActivated()) {
            mRegisterOnlineStep3Controller.requesttOTP(getAuthMethod(), mobileNo, cifNo, pwd);
          } else {
            // The null listener argument is followed by setListener, so the OK action comes from
            // the DialogMessageListener.
            DialogMessage messageUnBlock = new DialogMessage(RegisterOnlineStep3.this, getResources().getString(R.string.Warning),
                getResources().getString(R.string.mobile_token_inactive_warning), null);
            messageUnBlock.setListener(new DialogMessage.DialogMessageListener() {
              @Override
              public void okClick() {
                // OK opens token registration on top of this screen, which stays open so the user
                // can come back and confirm again.
                Intent intent = new Intent(RegisterOnlineStep3.this, MobileTokenRegisterActivity.class);
                intent.putExtra("POSITION", "OUTSIDE");
                startActivity(intent);
              }
            });
            messageUnBlock.show();
          }
        }
      }
    });

    // Runs after the e-secure check and excludes it, because auth cannot equal both constants;
    // this text shows the masked number instead.
    if (auth.equals(SMSCODE)) {
      String text = String.format(getString(R.string.REGISTER_ONLINE_STEP3_TEXT5), mobileNo_masking);
      guideView.setText(text);
    }

    // The registration session expires after two minutes
    if(countDownTimer == null) {
      // 120000 ms in total, ticking every 1000 ms; a tick with 119980 ms left shows 119, because
      // the division truncates.
      countDownTimer = new CountDownTimer(120000,1000){
        @Override
        public void onTick(long l) {
          int time = (int)l/1000;
          String text = String.format(getString(R.string.REGISTER_ONLINE_STEP3_TEXT4), StringHelpers.concatInt("",time));
          noteTimeView.setText(text);
        }

        @Override
        public void onFinish() {

          // Clears the same four preferences as step 4's onNextClick, so an expired session leaves
          // no registration data behind.
          Preference.getInstance(RegisterOnlineStep3.this)
              .setString("KEY_REG_ONLINE_EMAIL", null);
          Preference.getInstance(RegisterOnlineStep3.this)
              .setString("KEY_REG_ONLINE_AUTH", null);
          Preference.getInstance(RegisterOnlineStep3.this)
              .setString("KEY_REG_ONLINE_MOBILE_NO", null);
          Preference.getInstance(RegisterOnlineStep3.this)
              .setString("KEY_REG_ONLINE_CIFNO", null);

          if(registerWorker != null){
            if (!registerWorker.isCancelled()){
              registerWorker.cancel(true);
            }
          }

          // Closes this activity and every activity below it in the task that shares its affinity,
          // which ends the registration flow.
          ActivityCompat.finishAffinity(RegisterOnlineStep3.this);
        }
      };
      countDownTimer.start();
    }
  }

  @Override
  public void setMode(ActionBarMode mode) {

  }

  @Override
  public ActionBarMode getMode() {
    return ActionBarMode.LEFT;
  }

  @Override
  public String getTitleForActionBar() {
    return getString(R.string.REGISTER_ONLINE_TITLE);
  }

  @Override
  public void onBackClick() {
    // Cancelling stops onFinish from firing after this screen is gone and closing the whole task.
    if (countDownTimer != null){
      countDownTimer.cancel();
    }
    finish();
  }

  @Override
  public void onNextClick() {

  }

  public void onRegisterMobile(String trandId, String requestId, String activeCode) {
    // A requestId that contains the text "REQUEST_ID" is sent as an empty value.
    if (requestId.contains("REQUEST_ID")) {
      requestId = "";
    }

    try {
      // An empty code shows a warning and sends nothing; a null code throws inside the try, and
      // the catch only prints the trace.
      if (activeCode.equals("")) {
        new DialogMessage(RegisterOnlineStep3.this, getString(R.string.dialogTitle_warning),
            getString(R.string.REGISTER_ONLINE_STEP3_TEXT2_ALERT), null).show();
        return;
      }
      String cifNo = extras.getString("KEY_REG_ONLINE_CIFNO");
      String tokenDevice = BusinessUtils.getToken(RegisterOnlineStep3.this);
      registerWorker = new RegisterWorker(RegisterOnlineStep3.this, "");
      registerWorker.setDialogLoading(loadingDialog);
      // The mobile number comes from preferences, not from the extras.
      String mobileNo = Preference.getInstance(RegisterOnlineStep3.this)
          .getString("KEY_REG_ONLINE_MOBILE_NO");

      // The command is key#value pairs joined by '|'; OLD_MOBIL_NO is always empty, and TYPE_OTP
      // carries the auth method.
      String PP = String.format("CMD#REGISTER_MGOLD|CIF_NO#%s|TRANID#%s|ACTIVE_CODE#%s|MOBILE_NO_REGISTER#%s|OLD_MOBIL_NO#%s|REQUEST_ID#%s|TYPE_OTP#%s|TOKEN#%s",
          cifNo, trandId, activeCode, mobileNo, "", requestId, mAuthMethod, tokenDevice);

      // Runs on the application's gPool executor, with the command as the task parameter rather
      // than the constructor's empty cmd.
      registerWorker.executeOnExecutor(SHBApplication.getInstance().gPool, PP);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public class RegisterWorker extends QueryAndCheckCodeAsyncTask {


    /**
     * The cmd passed to super is empty; the real command arrives as the execute parameter.
     */
    public RegisterWorker(Context context, String cmd) {
      super(context, cmd);
    }

    @Override
    public final void onPostExecute(String resultStr) {
      super.onPostExecute(resultStr);
      // When the inherited message has an ERR_CODE other than "00", a generic confirm-error dialog
      // is shown and the method returns.
      if (message != null && message.isHasKey("ERR_CODE")
          && !message.getValue("ERR_CODE").equals("00")) {
        String title = getResources().getString(
            R.string.dialogTitle_warning);
        String msg = getString(R.string.forgot_pwd_confirm_error);
        DialogMessage msg2 = new DialogMessage(context, title, msg,
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
              }
            });
        msg2.show();
        return;
      }

    }

    @Override
    public void handleWithSuccess() {
      super.handleWithSuccess();
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      ActivityUtils.nextActivity(RegisterOnlineStep3.this, RegisterOnlineStep4.class);

    }

    @Override
    public void handleWithErr() {
      super.handleWithErr();
      String title = getResources().getString(
          R.string.dialogTitle_warning);
      String msg = getString(R.string.REGISTER_ONLINE_STEP2_TEXT_ERR_GENERAL);
      DialogMessage msg2 = new DialogMessage(context, title, msg,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
          });
      msg2.show();
    }

    @Override
    public void handleWithNoConnection() {
      super.handleWithNoConnection();
      String title = getResources().getString(
          R.string.dialogTitle_warning);
      String msg = getString(R.string.alert_NoWifi);
      DialogMessage msg2 = new DialogMessage(context, title, msg,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
          });
      msg2.show();
    }

    @Override
    public void handleWithTimeoutClient() {
      super.handleWithTimeoutClient();
      String title = getResources().getString(
          R.string.dialogTitle_warning);
      String msg = getString(R.string.alert_NoConnect);
      DialogMessage msg2 = new DialogMessage(context, title, msg,
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
          });
      msg2.show();
    }
  }

  /**
   * Read by the confirm listener each time it is clicked; it returns the value set in onCreate.
   */
  public String getAuthMethod() {
    return mAuthMethod;
  }
}
