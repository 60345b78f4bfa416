/*
 * Hub screen for the mobile token feature with two buttons: one starts GetSHBTokenFlow in place
 * and the other opens MobileTokenManagementActivity, both tagged with the position "INSIDE".
 * onCreate sets the layout before initControls looks the buttons up. This activity is the click
 * listener for both buttons, so taps reach onClick after BaseActivity's own handling.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class MobileTokenActivity extends BaseActivity {

    /**
     * Holds the POSITION extra, or "0" when extras exist without that key; it stays null when the
     * intent has no extras at all.
     */
    private String mCurrentPosition;

    private void initControls() {
        findViewById(R.id.btn_get_token).setOnClickListener(this);
        findViewById(R.id.btn_token_management).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_token:
                // The flow is built from this activity and started at once; no listener is set, so
                // this screen does not react to its outcome.
                GetSHBTokenFlow.getInstance(this, "INSIDE").onStart();
                break;
            case R.id.btn_token_management:
                final Intent demo = new Intent(this, MobileTokenManagementActivity.class);
                // The management screen copies this extra into its own position field and passes
                // it to its renew-PIN and sync flows.
                demo.putExtra("POSITION", "INSIDE");
                startActivity(demo);
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_token);
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            mCurrentPosition = b.getString("POSITION", "0");
        }
        initControls();
    }

    @Override
    public final void onResume() {
        super.onResume();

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
        return getString(R.string.mobile_token_title);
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
