/*
 * Runs the screen for registering, updating or unregistering automatic debit of a card from a
 * source account. onCreate parses the card from a JSON extra, binds views in findID, shapes the
 * layout by the card's autoDebitState in initUI, then asks AutoDebitRegisterController for the
 * card's current auto-debit data. The public setters are not called inside this class; they let
 * outside code fill in the current account, the debit type and the list of source accounts. The
 * chosen account is kept in mAccountInfoSelected. The next button or the unregister button passes
 * the action, that account number and the radio choice to the controller.
 */
package vn.cyrorel.mbanking.activity.card.autodebit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.controller.card.AutoDebitRegisterController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class AutoDebitRegisterActivity extends BaseActivity implements IDialogDataObject{

    /**
     * Parsed in onCreate from the "CARD_SELECTED" extra. Nearly every method reads it, so it must
     * be set before findID's listeners or initUI run.
     */
    private CardInfo cardInfo;
    private AutoDebitRegisterController mAutoDebitRegisterController;
    private RadioGroup               ragTuyChon;
    private RadioButton              mRabAutoDebitMADR;
    private RadioButton              mRabAutoDebitTADR;
    private TextView                 fromAccountNumber;
    private TextView                 fromAccountBalance;
    private TextView                 fromAccountAvailBalance;
    private TextView                 tvCardName;
    private TextView                 tvCardName1;
    private TextView                 tvAmountAvailabel;
    private TextView                 tvLimitCredit;
    private TextView                 tvStatus;
    private TextView                 txtDebitAmount;
    private ImageView                imgThe;
    private RelativeLayout           layoutSelectAcc;
    private RelativeLayout           mBtnAutoDebitUnregister;
    private LinearLayout             layoutNonAccount;
    private LinearLayout             layoutUpdate;
    private LinearLayout             layoutUpdateOld;
    /**
     * Set in initUI from the first character of the masked card number. It decides which balance
     * lines are shown.
     */
    private boolean                  isLocalCard = false;
    private TextView                 txtErrors;
    private TextView                 txtDebitAccount;
    private TextView                 txtCurDebitAmount;
    private TextView                 txtCurDebitAccount;
    /**
     * Set only when setInforSourceAccount gets a non-null account, so passing null later keeps the
     * earlier choice. While it is still null, onAutoDebitHandle fails when it reads AccountNo.
     */
    private AccountInfo              mAccountInfoSelected;
    /**
     * Starts null and is filled only through setListSourceAccount. Both account pickers read it
     * each time one of them opens.
     */
    private ArrayList<AccountInfo>   listSourceAccount;

    /**
     * Must run after setContentView and before initUI, because initUI writes to the views bound
     * here.
     */
    private void findID(){

        txtCurDebitAmount  = (TextView)findViewById(R.id.txtCurDebitAmount);
        txtCurDebitAccount = (TextView)findViewById(R.id.txtCurDebitAccount);
        tvCardName1        = (TextView)findViewById(R.id.tvCardName1);
        layoutUpdate       = (LinearLayout)findViewById(R.id.layoutUpdate);
        layoutUpdateOld    = (LinearLayout)findViewById(R.id.layoutUpdateOld);
        txtDebitAccount    = (TextView)findViewById(R.id.txtDebitAccount);
        txtDebitAmount     = (TextView)findViewById(R.id.txtDebitAmount);
        layoutSelectAcc    = (RelativeLayout)findViewById(R.id.layoutSelectAcc);
        layoutNonAccount   = (LinearLayout)findViewById(R.id.layoutNonAccount);
        txtErrors          = (TextView)findViewById(R.id.txtErrors);
        tvCardName         = (TextView)findViewById(R.id.tvCardName);
        tvCardName.setTypeface(tvCardName.getTypeface(), Typeface.BOLD);
        tvAmountAvailabel  = (TextView) findViewById(R.id.tvAmountAvailabel);
        tvLimitCredit      = (TextView) findViewById(R.id.tvLimitCredit);
        imgThe             = (ImageView) findViewById(R.id.imgThe );
        tvStatus           = (TextView) findViewById(R.id.tvStatus);
        ragTuyChon         = (RadioGroup) findViewById(R.id.ragTuyChon);
        fromAccountNumber  = (TextView) findViewById(R.id.fromAccountNumber);
        fromAccountBalance = (TextView) findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalance = (TextView) findViewById(R.id.fromAccountAvailBalance);

        // The filled account row and the empty placeholder row below open the same picker.
        // Whichever one is visible, the user can change the account, and the choice comes back
        // through setInforSourceAccount(AccountInfo). Any exception while building the dialog is
        // printed and no dialog appears.
        ViewGroup v = (ViewGroup) findViewById(R.id.fromAccountLayout);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DialogSourceAccount dialogSourceAccount = new DialogSourceAccount(AutoDebitRegisterActivity.this, listSourceAccount);
                    dialogSourceAccount.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                        @Override
                        public void finish(AccountInfo accountInfo) {
                            setInforSourceAccount(accountInfo);
                        }
                    });
                    dialogSourceAccount.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        layoutNonAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DialogSourceAccount dialogSourceAccount = new DialogSourceAccount(AutoDebitRegisterActivity.this, listSourceAccount);
                    dialogSourceAccount.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                        @Override
                        public void finish(AccountInfo accountInfo) {
                            setInforSourceAccount(accountInfo);
                        }
                    });
                    dialogSourceAccount.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The unregister button skips the radio check that onNextClick does, and goes straight to
        // the confirmation dialog.
        mBtnAutoDebitUnregister = (RelativeLayout) findViewById(R.id.layout_autodebit_unregister);
        View btnAutoDebitUnregister = findViewById(R.id.btn_autodebit_unregister);
        btnAutoDebitUnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAutoDebitHandle("UNREGISTER");
            }
        });

        mRabAutoDebitTADR = (RadioButton) findViewById(R.id.rabAutoDebitTADR);
        mRabAutoDebitMADR = (RadioButton) findViewById(R.id.rabAutoDebitMADR);
    }

    /**
     * An empty or null AvailBal counts as zero. For example, "" gives 0.0 and "1500000" gives
     * 1500000.0. Text that is not a number throws NumberFormatException.
     */
    private double getBalance(CardInfo cardInfo) {
        String strAvailBal = !TextUtils.isEmpty(cardInfo.AvailBal)?cardInfo.AvailBal:"0";
        return Double.parseDouble(strAvailBal);
    }

    /**
     * autoDebitState must not be null, because a switch on a null String throws
     * NullPointerException. CardNoMask must not be empty, because charAt(0) is read from it.
     */
    private void initUI() {
        switch (cardInfo.autoDebitState){
            case "REGISTER":
                setTitleForActionBar(getResources().getString(R.string.auto_debit_register_title));
            break;
            // In update mode the placeholder row, error text and hidden next icon show until an
            // account is set. setInforSourceAccount reverses all of these once it gets a non-null
            // account.
            case "UPDATE":
                setTitleForActionBar(getResources().getString(R.string.option_more_dpp_update));
                txtDebitAmount.setText(getString(R.string.change_debit_amount));
                txtDebitAccount.setText(getString(R.string.change_debit_account));
                layoutUpdate.setVisibility(View.VISIBLE);
                layoutUpdateOld.setVisibility(View.GONE);
                mBtnAutoDebitUnregister.setVisibility(View.GONE);
                layoutNonAccount.setVisibility(View.VISIBLE);
                layoutSelectAcc.setVisibility(View.GONE);
                txtErrors.setVisibility(View.VISIBLE);
                nextIcon.setVisibility(View.GONE);
                break;
            // Any state other than REGISTER or UPDATE uses the update title but keeps the layout
            // as declared in the layout file.
            default:
                setTitleForActionBar(getResources().getString(R.string.option_more_dpp_update));
                break;
        }

        // For example, a mask starting with '9' makes the card local and one starting with '4'
        // does not. Only a non-local CREDIT card gets the two credit lines below.
        Character local = cardInfo.CardNoMask.charAt(0);
        isLocalCard  = local.toString().equals("9");
        CreditRegisterUtils.setCardImg(this, cardInfo, imgThe);

        tvCardName.setText(cardInfo.ProductName);
        tvCardName1.setText(cardInfo.ProductName);
        String language = BusinessUtils.getLanguage(this);
        String status = language.equalsIgnoreCase("vi")?cardInfo.StatusVn:cardInfo.StatusEn;
        String statusDisplay = String.format("%s : %s", this.getResources().getString(R.string.card_service_txtTrangThai), status);
        tvStatus.setText(statusDisplay);

        // In this branch only one line is shown: the available balance from AvailBal.
        if (isLocalCard || !cardInfo.CardType.equals("CREDIT")) {
            tvLimitCredit.setVisibility(View.GONE);
            String availBalance = String.format("%s : %s", this.getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(getBalance(cardInfo), "VND"));
            tvAmountAvailabel.setText(availBalance);
        } else {
            // Both lines are formatted in VND, whatever currency the card uses.
            String meLimit              = String.format("%s: %s", this.getResources().getString(R.string.card_service_txtHMTinDungConLai), BusinessUtils.formatBalance(getBalance(cardInfo), "VND"));
            tvLimitCredit.setText(meLimit);
            // ExceedLimit is parsed directly, without the empty-value fallback that getBalance
            // uses, so it must hold a number for this branch.
            String meBal                = String.format("%s: %s", this.getResources().getString(R.string.card_service_txtHMTinDung), BusinessUtils.formatBalance(Double.parseDouble(cardInfo.ExceedLimit), "VND"));
            tvAmountAvailabel.setText(meBal);
        }
    }

    /**
     * "CANCEL" and "UNREGISTER" both lead to the same confirmation dialog, and the controller
     * always gets "UNREGISTER". Any other action is sent straight to the controller along with the
     * selected radio type.
     */
    private void onAutoDebitHandle(String action) {
        try {
            if (action.equals("CANCEL") || action.equals("UNREGISTER")){
                Dialog dialog = new DialogYesNo(this, this.getResources().getString(R.string.app_name), this.getResources().getString(R.string.auto_debit_unregister_confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        },
                        new View.OnClickListener() {
                            // Only the second listener given to DialogYesNo reaches the
                            // controller. The first one does nothing except let the dialog close.
                            @Override
                            public void onClick(View v) {
                                mAutoDebitRegisterController.autoDebitHandle("UNREGISTER", mAccountInfoSelected.AccountNo, "", cardInfo);
                            }
                        });
                dialog.setCancelable(false);
                dialog.show();
            }else{
                // TADR and MADR come from the radio buttons. With neither checked the type stays
                // empty, which onNextClick blocks before this method is reached.
                int idRab = ragTuyChon.getCheckedRadioButtonId();
                String autoDebitType = "";
                switch (idRab){
                    case R.id.rabAutoDebitTADR:
                        autoDebitType = "TADR";
                        break;
                    case R.id.rabAutoDebitMADR:
                        autoDebitType = "MADR";
                        break;
                    default:
                        break;
                }
                mAutoDebitRegisterController.autoDebitHandle(action, mAccountInfoSelected.AccountNo, autoDebitType, cardInfo);
            }
        }catch (Exception e){
            // When no account has been chosen, reading mAccountInfoSelected.AccountNo throws. This
            // shows the current text of txtErrors as a warning. Other failures show nothing.
            String err = e.getMessage();
            if (mAccountInfoSelected == null) {
                new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), txtErrors.getText().toString(), null).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_debit_register);
        // The extra must hold CardInfo JSON. A missing extra leaves cardInfo null, and initUI then
        // fails.
        cardInfo = new Gson().fromJson(this.getIntent().getStringExtra("CARD_SELECTED"), CardInfo.class);
        mAutoDebitRegisterController = new AutoDebitRegisterController(this);
        findID();
        initUI();
        // Called last so that the views are bound and the layout is set up before any data for the
        // card is applied.
        mAutoDebitRegisterController.getAutoDebit(cardInfo.CardNo);
    }

    /**
     * Callback from IDialogDataObject. It opens InvoiceCard with transaction type 3 but does not
     * close this screen.
     */
    @Override
    public void finish(Object result) {
        Intent intent = new Intent(this, InvoiceCard.class);
        intent.putExtra("KEY_TRANSTYPE", 3);
        this.startActivity(intent);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return this.getResources().getString(R.string.auto_debit_register_title);
    }

    /**
     * Calls the no-argument Activity.finish(), not the finish(Object) callback above, so it closes
     * the screen without opening the invoice.
     */
    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
        // Blocks an action until a debit type is chosen. setAutoDebitType's default case clears
        // both buttons, which leads back here.
        if (!mRabAutoDebitMADR.isChecked() && !mRabAutoDebitTADR.isChecked()){
            new DialogMessage(AutoDebitRegisterActivity.this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.warning_trich_no_tu_dong), null).show();;
            return;
        }
        onAutoDebitHandle(cardInfo.autoDebitState);
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    /**
     * Shows the account that is currently set for auto-debit, added after a localized label.
     */
    public void setCurDebitAccount(String curDebitAccount)
    {
        txtCurDebitAccount.setText(getString(R.string.cur_debit_account) + ": " + curDebitAccount);
    }

    /**
     * autoDebitType must not be null. The label line handles null, but the switch on a String
     * below does not. Only "MADR" shows the partial-payment text; "TADR" or any other value shows
     * the full-payment text.
     */
    public void setAutoDebitType(String autoDebitType)
    {
        String curDebitAmount = getString(R.string.cur_debit_amount) + ": " + getString("MADR".equals(autoDebitType) ? R.string.dpp_option_pay_partial : R.string.dpp_option_pay_full);
        txtCurDebitAmount.setText(curDebitAmount);
        // The buttons are set directly rather than through the RadioGroup. onAutoDebitHandle later
        // reads the choice back with getCheckedRadioButtonId.
        switch (autoDebitType) {
            case "MADR":
                mRabAutoDebitMADR.setChecked(true);
                mRabAutoDebitTADR.setChecked(false);
                break;
            case "TADR":
                mRabAutoDebitMADR.setChecked(false);
                mRabAutoDebitTADR.setChecked(true);
                break;
            default:
                mRabAutoDebitMADR.setChecked(false);
                mRabAutoDebitTADR.setChecked(false);
                break;
        }
    }


    /**
     * In update mode the first account is shown; in other modes the second one is. If the chosen
     * one is null, the placeholder and error line appear.
     */
    public void setInforSourceAccount(AccountInfo accountInfo, AccountInfo accountADInfo){
        if (cardInfo.autoDebitState.equals("UPDATE")){
            setInforSourceAccount(accountInfo);
        }else {
            setInforSourceAccount(accountADInfo);
        }
    }

    /**
     * The four visibility lines toggle together: null shows the placeholder and error and hides
     * the account row and next icon, and non-null does the opposite.
     */
    public void setInforSourceAccount(AccountInfo accountInfo) {
        layoutNonAccount.setVisibility(accountInfo == null ? View.VISIBLE : View.GONE);
        layoutSelectAcc.setVisibility(accountInfo == null ? View.GONE : View.VISIBLE);
        txtErrors.setVisibility(accountInfo == null ? View.VISIBLE : View.GONE);
        nextIcon.setVisibility(accountInfo == null ? View.GONE : View.VISIBLE);

        if (accountInfo != null) {
            mAccountInfoSelected = accountInfo;
            //Chuyen tu   :
            fromAccountNumber.setText(mAccountInfoSelected.AccountNo);
            //So du
            fromAccountBalance.setText(String.format("%s: %s", getResources().getString(R.string.Balance), BusinessUtils.formatBalance(accountInfo.Balance, accountInfo.Currency)));
            // The raw balance is kept as the view's tag, so code reading it later does not have to
            // parse the formatted text.
            fromAccountBalance.setTag(accountInfo.Balance);
            //So du kha dung
            fromAccountAvailBalance.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(accountInfo.AvaiBalance, accountInfo.Currency)));
            fromAccountAvailBalance.setTag(accountInfo.AvaiBalance);
            // infoType must not be null. A "CASA" account shows both balance and available
            // balance, and any other type shows only the balance.
            if (accountInfo.infoType.equals("CASA")){
                fromAccountBalance.setVisibility(View.VISIBLE);
                fromAccountAvailBalance.setVisibility(View.VISIBLE);
            }else {
                fromAccountBalance.setVisibility(View.VISIBLE);
                fromAccountAvailBalance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds a reference to the given list, not a copy. Changes the caller makes later show up in
     * the next picker that opens.
     */
    public void setListSourceAccount(ArrayList<AccountInfo> listSourceAccount) {
        this.listSourceAccount = listSourceAccount;
    }
}
