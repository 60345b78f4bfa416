/*
 * Registration screen whose single button starts SHBTokenRenewPinFlow in "REGISTER" mode, using
 * the position taken from the POSITION extra. The screen closes itself when the flow reports
 * success. Public getters expose that position and the bottom input dialog field to code that
 * holds a reference to this activity.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.SHBTokenRenewPinFlow;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class MobileTokenRegisterActivity extends BaseActivity {

    private DialogBottomEdittext mInputDialog;
    /**
     * Null without extras, "0" when extras lack POSITION; other code reads it through
     * getCurrentPosition.
     */
    private String mCurrentPosition ;

    private void initControls() {
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);
        findViewById(R.id.btn_mb_token_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_mb_token_register:
                // On error nothing happens, and the screen stays open so the button can be tapped
                // again; on success finish returns to the previous screen.
                SHBTokenRenewPinFlow.getInstance(this, mCurrentPosition)
                        .setListener(new SHBTokenRenewPinFlow.ISHBTokenRenewPinFlow() {
                            @Override
                            public void onError() {
                            }

                            @Override
                            public void onSuccess() {
                                finish();
                            }
                        }).onStart("REGISTER");
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_token_register);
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
        return getString(R.string.mobile_token_register_title);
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

    /**
     * Returns the value captured in onCreate, so a call made before onCreate sees null.
     */
    public String getCurrentPosition(){
        return this.mCurrentPosition;
    }

    public DialogBottomEdittext getPwdInputDialog() {
        return mInputDialog;
    }
}
