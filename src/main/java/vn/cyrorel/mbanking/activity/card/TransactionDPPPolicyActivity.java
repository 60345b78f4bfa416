package vn.cyrorel.mbanking.activity.card;

import android.os.Bundle;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The terms of converting a card purchase to instalments, opened from the register screen's
 * policy link.
 */
public class TransactionDPPPolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The terms are fixed in the layout. No extras are read.
        setContentView(R.layout.activity_transaction_dpp_policy);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.dpp_policy_title);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
