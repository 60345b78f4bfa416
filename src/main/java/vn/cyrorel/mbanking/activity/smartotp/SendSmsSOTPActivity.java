/*
 * Shows the user a masked phone number and, when the button is pressed, opens the device's
 * messaging app with a prefilled SMS to a fixed number, then closes. onCreate reads the
 * "PHONE_NUMBER" intent extra, masks it for display and wires the button to sendSms. The
 * action-bar overrides supply a left-mode bar whose back action finishes the activity.
 */
package vn.cyrorel.mbanking.activity.smartotp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class SendSmsSOTPActivity extends BaseActivity {

    private Button btnSendSms;
    private TextView tvPhoneSet;

    private void sendSms(View view) {
        String url = "sms:" + "5550";
        // ACTION_SENDTO with an "sms:" URI opens a messaging app on a compose screen, and the
        // "sms_body" extra prefills the text. finish() then removes this screen, so leaving the
        // messaging app does not return here.
        Intent i2 = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
        i2.putExtra("sms_body", "ACME HUY SMARTOTP");
        i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i2);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_sms_sotpactivity);

        String phoneNumber = getIntent().getStringExtra("PHONE_NUMBER");

        btnSendSms = findViewById(R.id.btn_send_sms);
        tvPhoneSet = findViewById(R.id.tv_phone_set);

        if (phoneNumber != null) {
            // Keep the first two and the last character visible, mask the rest
            String[] n = phoneNumber.split("");
            StringBuilder str = new StringBuilder();
            // split("") gives one string per character. For "0123456" the loop keeps indices 0, 1
            // and 6 and builds "01****6". Numbers of two characters or fewer stay fully visible.
            for (int i = 0; i < n.length; i++) {
                if (i == 0 || i == 1 || i == n.length - 1)
                    str.append(n[i]);
                else str.append("*");
            }
            Arrays.toString(n);
            tvPhoneSet.setText(getString(R.string.send_sms_message_5, str.toString()));
        } else {
            // When the extra is missing, a fixed masked placeholder is shown instead.
            tvPhoneSet.setText(getString(R.string.send_sms_message_5, "09****2"));
        }

        btnSendSms.setOnClickListener(view -> sendSms(view));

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
        return getString(R.string.title_setting_smart_otp);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

}
