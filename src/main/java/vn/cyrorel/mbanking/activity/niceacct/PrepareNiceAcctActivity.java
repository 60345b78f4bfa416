/*
 * Screen for preparing an account opening from eKYC data: it shows the account number and fee from
 * the launching intent, lets the user pick a source account, edit a remark and reference, and
 * accept a policy. onCreate binds the views, reads the JWT token and EKYCAcctInfo extras, then
 * asks the controller for CASA VND accounts; the callback stores the list and selects its first
 * entry. Selecting an account copies its available balance into avaiBalance, which onNextClick
 * compares with the fee read in onCreate before forwarding everything to NiceAcctConfirmActivity.
 * The static accessors give the anonymous listeners access to the activity's fields.
 */
package vn.cyrorel.mbanking.activity.niceacct;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.openweb.OpenPdfActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.EKYCAcctInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class PrepareNiceAcctActivity extends BaseActivity {
    private DialogLoading dialogLoading;

    private CheckBox cbPolicy;
    private TextView txtPolicy;
    private TextView txtAcctNumber;
    private TextView txtFee;
    private TextView lenCharacter;
    private EditText txtDescription;
    private EditText txtReferID;
    private Button btnContinue;
    /**
     * Read from the intent extras and forwarded unchanged to the confirm screen; stays null when
     * the intent carries no extras.
     */
    private String jwtToken ;
    private EKYCAcctInfo ekycAcctInfo;

    private TextView fromAccountNumber;
    private TextView fromAccountBalance;

    private TextView fromAccountAvailBalance;
    /**
     * Discount amount from the eKYC info, or 0 when none arrived; onNextClick checks it against
     * avaiBalance.
     */
    private double fee;
    /**
     * Set only when a source account is selected; starting at 0 means any positive fee is refused
     * until an account has been chosen.
     */
    private double avaiBalance = 0;

    /**
     * Null until the account query callback stores the result.
     */
    private ArrayList<AccountInfo> listSourceAccount ;

    /**
     * Renders the HTML policy text and makes the part inside the em tags clickable and coloured;
     * without a match the text is shown with no link.
     */
    private void setClickOnPolicyLink(TextView textView, String fullText) {
        Spanned spannedText = HtmlCompat.fromHtml(fullText, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannedText);

        // The greedy pattern spans from the first opening em tag to the last closing one, and it
        // is matched against the raw HTML, not the rendered text.
        Pattern pattern = Pattern.compile("(<em>.*</em>)");
        Matcher matcher = pattern.matcher(fullText);
        if (matcher.find()) {
            // The matched HTML is rendered the same way as the full text, so its plain form can be
            // found inside the rendered string.
            String linkedText = HtmlCompat.fromHtml(Objects.requireNonNull(matcher.group(1)), HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
            int linkedTextIndex = spannedText.toString().indexOf(linkedText);

            int linkedTextLength = linkedText.length();
            spannableBuilder.setSpan(new ClickableSpan() {
                                         @Override
                                         public void onClick(@NonNull View widget) {
                                             Intent intent = new Intent(PrepareNiceAcctActivity.this, OpenPdfActivity.class);
                                             intent.putExtra("DATA", "https://test.bank.example/win2016_mb_ttpt_v1/rpt/H%C4%90%20m%E1%BB%9F%20t%C3%A0i%20kho%E1%BA%A3n%20v%C3%A0%20%C4%91i%E1%BB%81u%20ki%E1%BB%87n%20%C4%91i%E1%BB%81u%20kho%E1%BA%A3n%20final%20N13112024.pdf");
                                             startActivity(intent);
                                         }
                                     }
                    , linkedTextIndex, linkedTextIndex + linkedTextLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colours exactly the same range as the clickable span.
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#214897")), linkedTextIndex, linkedTextIndex + linkedTextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableBuilder);
        // LinkMovementMethod is what sends taps to the ClickableSpan; without it the link would
        // not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the chosen account's number and balances and keeps its available balance for the fee
     * check in onNextClick.
     */
    private void setInforSourceAccount(AccountInfo _selectedAccount) {
        fromAccountNumber.setText(_selectedAccount.AccountNo);

        fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(_selectedAccount.Balance, _selectedAccount.Currency)));
        avaiBalance = _selectedAccount.AvaiBalance;
        // Raw numeric balances are kept as view tags next to the formatted text.
        fromAccountBalance.setTag(_selectedAccount.Balance);
        fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(_selectedAccount.AvaiBalance, _selectedAccount.Currency)));
        fromAccountAvailBalance.setTag(_selectedAccount.AvaiBalance);

        // CASA accounts show both balance lines; any other type hides the available balance but
        // still updates avaiBalance.
        if (_selectedAccount.infoType.equals("CASA")) {

            fromAccountBalance.setVisibility(View.VISIBLE);

            fromAccountAvailBalance.setVisibility(View.VISIBLE);
        } else
            {
            fromAccountBalance.setVisibility(View.VISIBLE);

            fromAccountAvailBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prepare_nice_acct);
        txtAcctNumber = findViewById(R.id.txtAcctNumber);
        txtFee = findViewById(R.id.txtFee);
        lenCharacter = findViewById(R.id.line2);
        cbPolicy = findViewById(R.id.cbPolicy);
        txtPolicy = findViewById(R.id.txtPolicy);
        btnContinue = findViewById(R.id.btn_continue);
        // Continue is enabled only while the policy box is checked; onNextClick checks the box
        // again before moving on.
        cbPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btnContinue.setEnabled(isChecked);
        });
        setClickOnPolicyLink(txtPolicy, getString(R.string.register_policy_nice_acct));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jwtToken = extras.getString("KEY_JWT_TOKEN", "");
            ekycAcctInfo = (EKYCAcctInfo) getIntent().getSerializableExtra("KEY_OBJECT_ACCT");
        }
        // Without the eKYC info, the account number and fee views keep their layout text and fee
        // stays 0.
        if (ekycAcctInfo!= null){
            txtAcctNumber.setText(ekycAcctInfo.getAccountNo());
            DecimalFormat formatter = new DecimalFormat("#,###");
            fee = ekycAcctInfo.getDiscountAmount();
            // The pattern keeps no decimals and takes its grouping separator from the default
            // locale; replacing dots gives commas either way, e.g. 1234567 becomes "1,234,567
            // VND".
            String formattedNumber = formatter.format(ekycAcctInfo.getDiscountAmount()).replace(".", ",") + " VND";
            txtFee.setText(formattedNumber);
        }
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(this);
        }
        fromAccountNumber = findViewById(R.id.fromAccountNumber);
        fromAccountBalance = findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalance = findViewById(R.id.fromAccountAvailBalance);
        txtReferID = findViewById(R.id.txtReferID);
        txtDescription = findViewById(R.id.txtDescription);
        // The watcher is attached before the default message is set, so the counter already
        // reflects the prefilled text.
        txtDescription.addTextChangedListener(new UnicodeRemoverTextWatcher(txtDescription) {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (getCharacterCountView(PrepareNiceAcctActivity.this) != null) {
                    // The counter shows length against a limit of 200, e.g. a 35-character remark
                    // reads "35/200".
                    int charCount = getDescriptionInput(PrepareNiceAcctActivity.this).getText().toString().equals("") ? 0 : getDescriptionInput(PrepareNiceAcctActivity.this).getText().toString().length();
                    getCharacterCountView(PrepareNiceAcctActivity.this).setText(String.format("%s/%s", charCount,200));
                }
            }
        });
        txtDescription.setText(getResources().getString(R.string.nice_acct_message));

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
        //for select source account
        ViewGroup fromAccountLayout = findViewById(R.id.fromAccountLayout);
        fromAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    try {
                        if (getSourceAccounts(PrepareNiceAcctActivity.this).size() == 1) { //nếu chỉ có một tài khoản thì không show popup

                        } else {
                            // With several accounts the dialog lists them, and the chosen one
                            // replaces the displayed source account.
                            DialogSourceAccount dialogSource = new DialogSourceAccount(v.getContext(), getSourceAccounts(PrepareNiceAcctActivity.this));
                            dialogSource.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                                @Override
                                public void finish(AccountInfo _selectedAccount) {
                                    selectSourceAccount(PrepareNiceAcctActivity.this, _selectedAccount);
                                }
                            });
                            dialogSource.show();
                        }
                    } catch (Exception e) {
                        // Any failure while opening the picker is only logged, and the screen
                        // stays as it was.
                        e.printStackTrace();
                    }
                }
            }
        });
        try {
            SHBApplication.getInstance();
			// Asynchronous query for VND CASA accounts; until it returns, the list is null and no
			// account is selected.
			getBaseController().queryAccountList("001", "ALL",  "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
				@Override
				public void onResult(ArrayList<AccountInfo> data) {
                    setSourceAccounts(PrepareNiceAcctActivity.this, data) ;
                    // The list is arranged before the first entry is taken, so the arrangement
                    // decides which account is preselected.
                    BusinessUtils.arrangeSourceAccount(getBaseContext(), getSourceAccounts(PrepareNiceAcctActivity.this));
                    // With an empty result no source account is selected.
                    if (!getSourceAccounts(PrepareNiceAcctActivity.this).isEmpty()) {
                        selectSourceAccount(PrepareNiceAcctActivity.this, getSourceAccounts(PrepareNiceAcctActivity.this).get(0));
                    }
                }
			});
        } catch (Exception e) {
            // A failure to start the query is only logged, leaving the screen with no source
            // account.
            e.printStackTrace();
        }

    }

    @Override
    public ActionBarMode getMode() { return ActionBarMode.LEFT;}

    @Override
    public void setMode(ActionBarMode mode) { }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.open_nice_acct);
    }

    /**
     * The checks run in order, policy first and then balance, and each shows a warning and stops
     * on failure.
     */
    @Override
    public void onNextClick() {
        if(!cbPolicy.isChecked()){
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.uncheck_policy), null).show();
            return;
        }
        // The fee check uses the selected account's available balance, e.g. a fee of 20,000
        // against 15,000 available shows the not-enough-money warning.
        if (fee > avaiBalance) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.not_enough_money), null).show();
            return;
        }
        Intent intent = new Intent(PrepareNiceAcctActivity.this, NiceAcctConfirmActivity.class);
        Bundle extras = new Bundle();
        // The source account number is read back from the displayed text, so it is the last
        // account selected, or the layout text if none was.
        extras.putString("KEY_NUMBER_ACCT", fromAccountNumber.getText().toString());
        extras.putString("KEY_REMARK",txtDescription.getText().toString());
        extras.putString("KEY_REFER_ID", txtReferID.getText().toString());
        extras.putString("KEY_JWT_TOKEN", jwtToken);
        // The eKYC object goes straight onto the intent, and the string extras are merged after
        // it.
        intent.putExtra("KEY_OBJECT_ACCT",ekycAcctInfo);
        intent.putExtras(extras);
        startActivity(intent);

    }

    @Override
    public void onBackClick() {
       finish();
    }

    /**
     * Static accessors used by the anonymous listeners in onCreate to reach this instance's views
     * and account list.
     */
    public static TextView getCharacterCountView(PrepareNiceAcctActivity activity) { return activity.lenCharacter; }

    public static EditText getDescriptionInput(PrepareNiceAcctActivity activity) { return activity.txtDescription; }

    public static ArrayList<AccountInfo> getSourceAccounts(PrepareNiceAcctActivity activity) {
        return activity.listSourceAccount;
    }

    public static void setSourceAccounts(PrepareNiceAcctActivity activity, ArrayList<AccountInfo> _listSourceAccount) {
        activity.listSourceAccount = _listSourceAccount;
    }

    /**
     * Every selection, whether from the query callback or the picker dialog, goes through here so
     * the view and avaiBalance are updated together.
     */
    public static void selectSourceAccount(PrepareNiceAcctActivity activity, AccountInfo _selectedAccount) {
        activity.setInforSourceAccount(_selectedAccount);
    }
    public DialogLoading getDialogLoading() {
        return dialogLoading;
    }

}
