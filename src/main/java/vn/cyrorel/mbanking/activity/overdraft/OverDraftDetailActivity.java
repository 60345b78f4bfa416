package vn.cyrorel.mbanking.activity.overdraft;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountApiService;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftGoodWillAdapter;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftDetailBinding;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.model.OverdraftFormData;
import vn.cyrorel.mbanking.model.PromoProperty;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * The overdraft offer: the limit the bank approved, its benefits and the register button. Opened
 * from the loan service banner (which leaves the offer in dataDetail) or from a push, in which
 * case the offer is loaded here.
 */
public class OverDraftDetailActivity extends BaseActivity {

    public static LoanAmountApiService.OdOpenInfo dataDetail;

    public ActivityOverdraftDetailBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        backIcon.setOnClickListener(this);
        binding.overDraftRegisterBtn.setOnClickListener(this);
        binding.overDraftRegisterBtn.setEnabled(false);

        if (dataDetail != null) {
            bindData(dataDetail);
        } else {
            binding.shimmerViewContainer.setVisibility(View.VISIBLE);
            binding.shimmerViewContainer.startShimmerAnimation();
            new LoanAmountApiService(this).getOdOpenInfo(this, new OverDraftOpenInfoListener(this));
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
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
        return getString(R.string.overdraft);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v.getId() == R.id.overDraftRegisterBtn && dataDetail != null) {
            Intent intent = new Intent(this, OverDraftSeccondActivity.class);
            intent.putExtra("OVERDRAFT_FORM_DATA_KEY", toFormData(dataDetail));
            startActivity(intent);
        }
    }

    /**
     * Shows the offer; the register button works only once an offer with a limit is shown.
     */
    public void bindData(LoanAmountApiService.OdOpenInfo info) {
        binding.shimmerViewContainer.stopShimmerAnimation();
        binding.shimmerViewContainer.setVisibility(View.GONE);
        boolean isVi = Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG, "vi").equalsIgnoreCase("vi");
        if (info.intro != null) {
            List<PromoProperty> title = info.intro.title == null ? null : (isVi ? info.intro.title.vn : info.intro.title.en);
            if (title != null && title.size() > 0) {
                binding.txtTitle.setText(Html.fromHtml("<b>" + title.get(0).subTitle + "</b>"));
            }
            List<PromoProperty> content = info.intro.content == null ? null : (isVi ? info.intro.content.vn : info.intro.content.en);
            if (content != null) {
                binding.listViewGoodWill.setAdapter(new OverDraftGoodWillAdapter(this, content));
            }
        }
        if (info.getPromoInfoResponse != null && info.getPromoInfoResponse.odApprovalLimit != null) {
            binding.txtLimitOverdraft.setText(BusinessUtils.formatBalance(info.getPromoInfoResponse.odApprovalLimit) + " VND");
            binding.overDraftRegisterBtn.setEnabled(true);
        }
        if (info.detailLink != null && info.detailLink.size() > 0) {
            Glide.with(this).load(info.detailLink.get(0)).into(binding.imageBanner);
        }
    }

    /**
     * What the next steps need of the offer: the customer, the limit range, the rate, the dates
     * and the terms link.
     */
    public static OverdraftFormData toFormData(LoanAmountApiService.OdOpenInfo info) {
        OverdraftFormData formData = new OverdraftFormData();
        if (info.openingInfo != null) {
            formData.cusName = info.openingInfo.clientName;
            formData.clientPhone = info.openingInfo.clientPhone;
            formData.clientEmail = info.openingInfo.clientEmail;
            formData.clientAddress = info.openingInfo.clientAddress;
            formData.idCard = info.openingInfo.idCardNumber;
            formData.idCardDate = info.openingInfo.idCardDate;
            formData.idCardAddress = info.openingInfo.idCardAddress;
            formData.fromDate = info.openingInfo.startDate;
            formData.startDate = info.openingInfo.startDate;
            formData.toDate = info.openingInfo.endDate;
            formData.interest = info.openingInfo.rate;
        }
        if (info.getPromoInfoResponse != null) {
            formData.debitLimit = info.getPromoInfoResponse.odApprovalLimit;
            formData.debitLimitMax = info.getPromoInfoResponse.odApprovalLimit;
            formData.debitLimitMin = info.getPromoInfoResponse.odApprovalLimitMin;
            formData.odProductId = info.getPromoInfoResponse.odProductCode;
            if (info.getPromoInfoResponse.checkTouchPoint != null) {
                formData.checkTouchPoint = info.getPromoInfoResponse.checkTouchPoint;
            }
            if (formData.interest == null) {
                formData.interest = String.valueOf(info.getPromoInfoResponse.odInterestRate);
            }
        }
        formData.termAndConditionLink = info.openingLink;
        return formData;
    }

    /**
     * The server refused the offer: its message is shown and closing it leaves the screen.
     */
    public void showError(String messageEn, String messageVn) {
        DialogError dialogError = new DialogError(this, messageEn, messageVn);
        dialogError.setOnDismissListener(new OverdraftDismissListener(this, 3));
        dialogError.show();
    }

    public static void onDismissFinish(OverDraftDetailActivity activity, DialogInterface dialog) {
        activity.finish();
    }
}
