/*
 * First step of debit card registration: shows which current account will be debited and passes
 * the request on to DebitRegisterSecondActivity. onCreate reads the DebitRegisterRequest and
 * builds the views. When the request has no accounts, it fetches them: a non-empty reply stores
 * the list, makes the first entry the default account, shows its balance and number, and creates
 * the account picker. An empty reply shows an error dialog, and dismissing that dialog closes the
 * screen. Next moves on only once an account is set.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.creditregister.DebitRegisterAccountAdapter;
import vn.cyrorel.mbanking.dialog.CreditRegisterListDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorSecureQues;
import vn.cyrorel.mbanking.model.DebitRegisterRequest;
import vn.cyrorel.mbanking.model.GetDebitRegisterAccountResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class DebitRegisterFirstActivity extends BaseActivity {
    public LinearLayout accountSelector;
    public Button nextButton;
    public TextView balanceText;
    public TextView accountNumberText;
    public TextView balanceLegendText;
    public DebitRegisterAccountAdapter accountAdapter;
    public CreditRegisterListDialog accountDialog;


    public DebitRegisterRequest registerRequest;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_register_first);
        // listAccount must be non-null, because it is checked with isEmpty right after the views
        // are built.
        registerRequest = (DebitRegisterRequest) getIntent().getSerializableExtra("DEBIT_REGISTER_REQUEST");
        initView();
        initEvent();
        // Load Account get from Register
        if (registerRequest.listAccount.isEmpty()) {
            CreditRegisterApiServices apiServices = new CreditRegisterApiServices(this);
            apiServices.getAccountDebitRegister(new CreditRegisterApiServices.CardCallApiListener<GetDebitRegisterAccountResponse>() {
                @Override
                public void onFinish(GetDebitRegisterAccountResponse responseData) {
                    if (responseData.casas.size() > 0) {
                        // Next is enabled here, once at least one account has arrived.
                        nextButton.setEnabled(true);
                        registerRequest.listAccount = responseData.casas;
                        // The first account becomes the default, so Next can go ahead even if the
                        // user never opens the picker.
                        registerRequest.account = registerRequest.listAccount.get(0);
                        balanceLegendText.setVisibility(View.VISIBLE);
                        ViewHelpers.appendBalanceToView(registerRequest.listAccount.get(0).avaiableBalance, new StringBuilder(), " vnd", balanceText);
                        accountNumberText.setText(Html.fromHtml("<b>" + registerRequest.listAccount.get(0).accountNo + "</b>"));
                        // Inside the listener, this::onAccountSelected refers to the listener's
                        // own private method, which still reaches the activity's fields.
                        accountAdapter = new DebitRegisterAccountAdapter(getApplicationContext(), registerRequest.listAccount, registerRequest.account, this::onAccountSelected);
                        accountDialog = new CreditRegisterListDialog(DebitRegisterFirstActivity.this, accountAdapter);
                    } else {
                        // Both text arguments use the same string resource.
                        Dialog dialog = new DialogErrorSecureQues(DebitRegisterFirstActivity.this, getString(R.string.not_valid_account_message), getString(R.string.not_valid_account_message));
                        dialog.show();
                        // Dismissing the error dialog closes this screen, because there is no
                        // account to register against.
                        dialog.setOnDismissListener(this::onDismissFinish);
                    }
                }

                // A failed load leaves the screen as it is, with no accounts loaded.
                @Override
                public void onError(VolleyError error) {

                }

                private void onDismissFinish(DialogInterface dialog) {
                    finish();
                }

                // Keeps the request's account in step with the picker, updates the balance and
                // number from the same position, and closes the dialog.
                private void onAccountSelected(int position) {
                    registerRequest.account = accountAdapter.getSelectedItem();
                    ViewHelpers.appendBalanceToView(registerRequest.listAccount.get(position).avaiableBalance, new StringBuilder(), " vnd", balanceText);
                    ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), registerRequest.listAccount.get(position).accountNo, "</b>", accountNumberText);
                    accountDialog.dismiss();
                }
            });
        }
    }

    private void initView() {
        backIcon.setImageResource(R.drawable.icon_back_credit);
        balanceLegendText = findViewById(R.id.txtAvailableBalanceLegend);
        accountSelector = findViewById(R.id.ddl_account_selector);
        balanceText = findViewById(R.id.txtAvailableBalance);
        accountNumberText = findViewById(R.id.txtAccountNumber);
        nextButton = findViewById(R.id.btnNext);
        titleText.setText(String.format(getString(R.string.release_credit_card),registerRequest.cardName));

    }

    private void initEvent() {
        accountSelector.setOnClickListener(this::showAccountDialog);
        nextButton.setOnClickListener(this::openSecondStep);
        backIcon.setOnClickListener(this);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.choose_card);
    }

    @Override
    public void onClick(View view) {
        // Both ids go back; the missing break only falls into default, which does nothing.
        switch (view.getId()) {
            case R.id.btnLater:
            case R.id.imgActionBarBack:
                onBackPressed();
            default:
                break;
        }
    }

    private void onClickRegisterBtn() {

    }

    private void showAccountDialog(View view) {
        // Opens only when the list has accounts; the dialog itself is created after a successful
        // load.
        if (!registerRequest.listAccount.isEmpty()) accountDialog.show();
    }

    private void openSecondStep(View view) {
        // Without a chosen account the tap does nothing; otherwise the request is handed on as a
        // Serializable extra.
        if (registerRequest.account != null) {
            Intent intent = new Intent(this, DebitRegisterSecondActivity.class);
            intent.putExtra("DEBIT_REGISTER_REQUEST", registerRequest);
            startActivity(intent);
        }
    }

    /**
     * These static forwarders let code that holds an instance reach the private handlers.
     */
    public static void showAccountDialog(DebitRegisterFirstActivity activity, View view) {
        activity.showAccountDialog(view);
    }

    public static void openSecondStep(DebitRegisterFirstActivity activity, View view) {
        activity.openSecondStep(view);
    }
}
