package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.telviren.idg.sdk.CreditRegisterClickListener;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.databinding.ActivityCreditRegisterDetailBinding;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.model.CreditCardPromoDetail;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.model.PreApprovalResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * The credit card offer (push CREDIT_PUSH / PUSH_REMIND, card service, overdraft success): the
 * pre-approved limit and the offered cards, one at a time; register starts the application with
 * the card shown.
 */
public class CreditRegisterDetailActivity extends BaseActivity {

    public ActivityCreditRegisterDetailBinding binding;
    public PreApprovalResponse promo;
    public ArrayList<CreditCardPromoDetail> cards = new ArrayList<>();
    public int current = 0;
    public String refId;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreditRegisterDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refId = getIntent().getStringExtra("KEY_REF_ID");
        // A push may bring its own reference id; when it brings none, or an empty one, the id of
        // the current promo journey from PromoSingleton is used.
        if (refId == null || refId.isEmpty()) refId = PromoSingleton.getInstance().getRefId();

        binding.creditRegisterBtn.setOnClickListener(new CreditRegisterClickListener(this, 1));
        binding.creditRegisterBtn2.setOnClickListener(new CreditRegisterClickListener(this, 1));
        binding.nextView.setOnClickListener(new CreditRegisterClickListener(this, 0));
        binding.backView.setOnClickListener(new CreditRegisterClickListener(this, 0));
        binding.btnLater.setOnClickListener(v -> finish());
        backIcon.setOnClickListener(this);
        // Register stays disabled until showCard has a card to show.
        binding.creditRegisterBtn.setEnabled(false);

        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        binding.shimmerViewContainer.startShimmerAnimation();
        new PromoController(this).getPromoDetail(new PromoController.GetDetailListener() {
            @Override
            public void onFinish(PreApprovalResponse response) {
                binding.shimmerViewContainer.stopShimmerAnimation();
                binding.shimmerViewContainer.setVisibility(View.GONE);
                // Any status other than "0", or a reply without promo info, ends on the error
                // dialog with no card shown, so showCard only ever runs with promo info present.
                if (!"0".equals(response.status) || response.getPromoInfoResponse == null) {
                    new DialogError(CreditRegisterDetailActivity.this).show();
                    return;
                }
                promo = response;
                if (response.creditCardPromoDetails != null) {
                    for (CreditCardPromoDetail detail : response.creditCardPromoDetails) {
                        // Debit cards are left out, so the list may end up empty even when the
                        // reply has cards.
                        if (!"DEBIT".equalsIgnoreCase(detail.cardType)) cards.add(detail);
                    }
                }
                showCard();
            }

            @Override
            public void onError(VolleyError error) {
                // The shimmer stops and no card is loaded, so cards stays empty and the register
                // and arrow clicks return at once.
                binding.shimmerViewContainer.stopShimmerAnimation();
                new DialogError(CreditRegisterDetailActivity.this).show();
            }
        });
    }

    public void showCard() {
        // The limit shows even when no card is offered; without an approval limit the field keeps
        // its layout text.
        if (promo.getPromoInfoResponse.creApprovalLimit != null) {
            binding.txtLimitCredit.setText(BusinessUtils.formatBalance(promo.getPromoInfoResponse.creApprovalLimit.doubleValue()) + " VND");
        }
        // With no card, Register stays disabled and the title and image keep their layout content.
        if (cards.isEmpty()) return;
        CreditCardPromoDetail card = cards.get(current);
        binding.txtTitle.setText(Html.fromHtml("<b>" + card.cardName + "</b>"));
        if (card.cardImageUrl != null) Glide.with(this).load(card.cardImageUrl).into(binding.imgCreditRegister);
        binding.creditRegisterBtn.setEnabled(true);
    }

    /**
     * The arrows step through the offered cards.
     */
    public static void onDotClick(CreditRegisterDetailActivity activity, View view) {
        if (activity.cards.isEmpty()) return;
        // Any view other than backView steps forward.
        int step = view == activity.binding.backView ? -1 : 1;
        // Adding the size before the modulo keeps the index non-negative so it wraps both ways:
        // with 3 cards, back from 0 gives (0 - 1 + 3) % 3 = 2 and next from 2 gives (2 + 1 + 3) %
        // 3 = 0.
        activity.current = (activity.current + step + activity.cards.size()) % activity.cards.size();
        activity.showCard();
    }

    public static void noOpClick(View view) {
    }

    public static void onRegisterClick(CreditRegisterDetailActivity activity, View view) {
        if (activity.cards.isEmpty()) return;
        CreditCardPromoDetail card = activity.cards.get(activity.current);
        CreditRegisterFormData formData = new CreditRegisterFormData();
        formData.setCardName(card.cardName);
        formData.setContractId(card.contractId);
        formData.setBillDay(card.billDay);
        formData.paymentDay = card.paymentDay;
        formData.interestPerYear = card.interestPerYear;
        formData.validityMonth = card.validityMonth;
        // debitLimit stays null when the promo has no approval limit.
        formData.debitLimit = activity.promo.getPromoInfoResponse.creApprovalLimit == null ? null : activity.promo.getPromoInfoResponse.creApprovalLimit.doubleValue();
        // the limits the customer may choose between: the offer (most), halfway, the least offered
        Integer least = activity.promo.getPromoInfoResponse.creApprovalLimitMin;
        double most = formData.debitLimit == null ? 0 : formData.debitLimit;
        // A missing or non-positive least falls back to the offer. For example, an offer of
        // 50,000,000 and a least of 10,000,000 give 50,000,000, 30,000,000 and 10,000,000. A
        // missing offer counts as 0.
        double min = least == null || least <= 0 ? most : least.doubleValue();
        formData.setListOfferAmount(new ArrayList<>(java.util.Arrays.asList(most, (most + min) / 2, min)));
        formData.cusName = BusinessUtils.getCusName(activity);
        // Only the approval type PRINCIPLE_APPROVAL marks the form as pre-approved.
        formData.isPreApprove = "PRINCIPLE_APPROVAL".equals(activity.promo.getPromoInfoResponse.approvalType);
        Intent intent = new Intent(activity, CreditRegisterFirstAcitivity.class);
        intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) finish();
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
        return getString(R.string.choose_card);
    }
}
