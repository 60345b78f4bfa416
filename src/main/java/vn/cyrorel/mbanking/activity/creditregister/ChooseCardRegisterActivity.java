package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.ChooseCardClickListener;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.databinding.ActivityChooseCardRegisterBinding;
import vn.cyrorel.mbanking.dialog.DebitInviationInfoDialog;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.model.GetDebitInvitationInfoResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Register a card: credit (the pre-approved offer) or debit (the debit card the customer is invited
 * to, shown in its invitation dialog).
 */
public class ChooseCardRegisterActivity extends BaseActivity {

    public ActivityChooseCardRegisterBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseCardRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Index 0 goes with the debit layout and 1 with the credit layout.
        binding.layoutDebitCard.setOnClickListener(new ChooseCardClickListener(this, 0));
        binding.layoutCreditCard.setOnClickListener(new ChooseCardClickListener(this, 1));
        backIcon.setOnClickListener(this);
    }

    /**
     * Static entry that takes the activity explicitly and shows its debit invitation; view is not
     * used.
     */
    public static void bridgeDebitInvitationInfo(ChooseCardRegisterActivity activity, View view) {
        activity.showDebitInvitation();
    }

    /**
     * Opens the credit card offer; view is not used.
     */
    public static void bridgeRegisterCard(ChooseCardRegisterActivity activity, View view) {
        activity.startActivity(new Intent(activity, CreditRegisterDetailActivity.class));
    }

    /**
     * Only page 1 is fetched, and only its first invitation is shown. A null or empty list and a
     * failed request both end in the same error dialog.
     */
    private void showDebitInvitation() {
        new CreditRegisterApiServices(this).getDebitInvitationInfo(1, new CreditRegisterApiServices.CardCallApiListener<GetDebitInvitationInfoResponse>() {
            @Override
            public void onFinish(GetDebitInvitationInfoResponse response) {
                if (response.cardInvitationInfos != null && !response.cardInvitationInfos.isEmpty()) {
                    new DebitInviationInfoDialog(ChooseCardRegisterActivity.this, response.cardInvitationInfos.get(0)).show();
                } else {
                    new DialogError(ChooseCardRegisterActivity.this).show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                new DialogError(ChooseCardRegisterActivity.this).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the action bar's back icon is registered here; the card layouts have their own
        // listeners.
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
