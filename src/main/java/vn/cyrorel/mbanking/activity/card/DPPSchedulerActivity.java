package vn.cyrorel.mbanking.activity.card;

import android.os.Bundle;
import android.widget.ListView;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.card.DPPSchedulerController;
import vn.cyrorel.mbanking.databinding.ActivityDppSchedulerBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The monthly schedule of a card purchase converted to instalments over the chosen period
 * (TRANS_ID, CARD_NUM, PERIOD_SELECTED, TRANS_AMOUNT), as DPPSchedulerController fills it.
 */
public class DPPSchedulerActivity extends BaseActivity {
    public ActivityDppSchedulerBinding binding;
    private DPPSchedulerController mDPPSchedulerController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDppSchedulerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no extras the schedule is never requested and the list stays empty.
        mDPPSchedulerController = new DPPSchedulerController(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each value is passed as a string. A missing key arrives as null.
            mDPPSchedulerController.getCardInstallmentSchelule(extras.getString("TRANS_ID"), extras.getString("CARD_NUM"),
                    extras.getString("PERIOD_SELECTED"), extras.getString("TRANS_AMOUNT"));
        }
    }

    /**
     * The controller fills this list with the schedule rows.
     */
    public ListView getListView() {
        return binding.listView;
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
        return getResources().getString(R.string.dpp_register_title);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
