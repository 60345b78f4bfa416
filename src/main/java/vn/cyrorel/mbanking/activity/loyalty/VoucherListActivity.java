package vn.cyrorel.mbanking.activity.loyalty;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.loylaty.VoucherListController;
import vn.cyrorel.mbanking.customview.ExRecyclerView;
import vn.cyrorel.mbanking.databinding.ActivityVoucherListBinding;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * The vouchers usable for a transaction: TRANS_TYPE (e.g. TOPUP_MOBILE) and TRANS_AMOUNT come from
 * the payment screen; VoucherListController loads them and returns the picked one as JSON in
 * VOUCHER_SELECTED.
 */
public class VoucherListActivity extends BaseActivity {
    public ActivityVoucherListBinding binding;
    private VoucherListController mVoucherListController;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoucherListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout manager is set before the controller is created, because a RecyclerView
        // without one lays out no rows.
        binding.lvVoucherList.setLayoutManager(new LinearLayoutManager(this));
        mVoucherListController = new VoucherListController(this);
        String transType = getIntent().getStringExtra("TRANS_TYPE");
        String transAmount = getIntent().getStringExtra("TRANS_AMOUNT");
        // The controller never gets null strings. A missing TRANS_TYPE becomes "" and a missing
        // TRANS_AMOUNT becomes "0".
        mVoucherListController.getVoucherList(transType == null ? "" : transType, transAmount == null ? "0" : transAmount);
    }

    /**
     * This is public so the empty-list message can be shown or hidden from outside the activity.
     */
    public TextView getTvNodata() {
        return binding.txtNoData;
    }

    /**
     * This is public so the list can be filled from outside the activity.
     */
    public ExRecyclerView getLvVouchesList() {
        return binding.lvVoucherList;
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
        return getString(R.string.mobile_voucher_choose_code);
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
