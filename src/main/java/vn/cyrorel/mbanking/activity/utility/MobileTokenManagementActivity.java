/*
 * Token management screen that, on creation, shows the serial and SDK version of the token user
 * reported by MKGetTokenUserService. Its three buttons start the change-PIN flow, the renew-PIN
 * flow in "RENEW_PIN" mode, or a time sync followed by the OTP sync flow. The POSITION extra read
 * in onCreate is passed to the renew and sync flows. Each onResume asks SdkNative whether the app
 * is still activated and closes the screen if it is not.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.flow.SHBTokenChangePinFlow;
import vn.cyrorel.mbanking.flow.SHBTokenRenewPinFlow;
import vn.cyrorel.mbanking.flow.SHBTokenSyncOtpFlow;
import vn.cyrorel.mbanking.service.MKService.MKDoSyncTimeService;
import vn.cyrorel.mbanking.service.MKService.MKGetTokenUserService;
import vn.cyrorel.mbanking.service.MKService.MKReceiver;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class MobileTokenManagementActivity extends BaseActivity {
    private TextView mTvTokenSerial;
    private TextView mTvTokenVersion;
    /**
     * Copied from the POSITION extra: null when the intent carries no extras, "0" when extras
     * exist without that key.
     */
    private String mCurrentPosition ;

    private void initControls() {
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        mTvTokenSerial = (TextView) findViewById(R.id.tv_token_serial);
        mTvTokenVersion = (TextView) findViewById(R.id.tv_token_version);
        findViewById(R.id.btn_token_change_pin).setOnClickListener(this);
        findViewById(R.id.btn_token_renew_pin).setOnClickListener(this);
        findViewById(R.id.btn_token_sync).setOnClickListener(this);

        // The service answers with a JSON array of token users, and only the first element is
        // displayed. A null or empty array leaves both labels as laid out. Any parse or lookup
        // failure is caught and only printed, so the screen stays usable without the details.
        MKGetTokenUserService.getInstance().execute(new MKReceiver() {
            @Override
            public void onReceiver(String data) {
                try {
                    Gson gson = new Gson();
                    MKGetTokenUserService.TokenUser[] results = gson.fromJson(data, MKGetTokenUserService.TokenUser[].class);
                    if (results == null || results.length <= 0) return;

                    // Each line is the localized label, one space, then the raw value from the
                    // first token user.
                    String serial = getResources().getString(R.string.mobile_token_serial_lable) + " " + results[0].getTokenSN();
                    String version = getResources().getString(R.string.mobile_token_version_lable) + " " + results[0].getSdkVersion();
                    mTvTokenSerial.setText(serial);
                    mTvTokenVersion.setText(version);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_token_change_pin:
                SHBTokenChangePinFlow.getInstance(this).onStart();
                break;
            case R.id.btn_token_renew_pin:
                // Both listener callbacks are empty, so this screen stays as it is whatever the
                // flow's outcome. The "RENEW_PIN" argument selects this mode of the flow, while
                // MobileTokenRegisterActivity starts the same flow with "REGISTER".
                SHBTokenRenewPinFlow.getInstance(this,mCurrentPosition)
                        .setListener(new SHBTokenRenewPinFlow.ISHBTokenRenewPinFlow() {
                            @Override
                            public void onError() {
                                //ignore
                            }

                            @Override
                            public void onSuccess() {
                                //ignore
                            }
                        }).onStart("RENEW_PIN");
                break;
            case R.id.btn_token_sync:
                // The time sync runs first and the OTP sync flow starts only from its callback, so
                // the OTP step always follows the sync. The returned data is not inspected, so the
                // flow starts whatever the sync reported.
                MKDoSyncTimeService.getInstance().execute(new MKReceiver() {
                    @Override
                    public void onReceiver(String data) {
                        SHBTokenSyncOtpFlow.getInstance(MobileTokenManagementActivity.this, mCurrentPosition).onStart();
                    }
                });
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_token_management);
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            mCurrentPosition = b.getString("POSITION","0");
        }
        initControls();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is checked on every resume rather than once in onCreate. Coming back from a flow
        // that left the app unactivated therefore closes this screen right away.
        if (!SdkNative.getInstance().checkAppActivated()) {
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
        //ignore
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.mobile_token_management1);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTextForNextButton() {
        return getString(R.string.selectDefaultAct_titleNextActionBar);
    }

    @Override
    public void setMode(ActionBarMode mode) {
        //ignore
    }
}
