/*
 * Shows the final registration screen with the email saved under "KEY_REG_ONLINE_EMAIL",
 * underlined. Pressing the confirm (next) action clears the four registration preferences and
 * closes the task's activities. Back does nothing, so confirm is the only way out that this class
 * provides.
 */
package vn.cyrorel.mbanking.activity.registeronline;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

public class RegisterOnlineStep4 extends BaseActivity {

  public TextView emailView;

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register_online_step4);

    // nextIcon is inherited from BaseActivity; here it shows the confirm icon, which fits the
    // right-side action bar mode.
    nextIcon.setImageResource(R.drawable.icon_bar_confirm);
    emailView = (TextView) findViewById(R.id.txtRegEmail);

    String email =
        Preference.getInstance(RegisterOnlineStep4.this).getString("KEY_REG_ONLINE_EMAIL");
    ViewHelpers.logDebugConcat("email:", email);
    emailView.setText(email);
    UiUtils.underLines(emailView);
  }

  @Override
  public void setMode(ActionBarMode mode) {

  }

  @Override
  public ActionBarMode getMode() {
    return ActionBarMode.RIGHT;
  }

  @Override
  public String getTitleForActionBar() {
    return getString(R.string.REGISTER_ONLINE_TITLE);
  }

  /**
   * Left empty so the user cannot step back into the completed flow.
   */
  @Override
  public void onBackClick() {
  }

  @Override
  public void onNextClick() {
    // Clears the same keys as step 3's timeout; it runs only after the email was shown in
    // onCreate.
    Preference.getInstance(RegisterOnlineStep4.this).setString("KEY_REG_ONLINE_EMAIL", null);
    Preference.getInstance(RegisterOnlineStep4.this).setString("KEY_REG_ONLINE_AUTH", null);
    Preference.getInstance(RegisterOnlineStep4.this)
        .setString("KEY_REG_ONLINE_MOBILE_NO", null);
    Preference.getInstance(RegisterOnlineStep4.this).setString("KEY_REG_ONLINE_CIFNO", null);

    ActivityCompat.finishAffinity(RegisterOnlineStep4.this);
  }
}
