/*
 * Shows a confirmation screen for a card action chosen by intent extras, then sends the user on to
 * a result screen. onCreate parses the selected card from the Gson JSON in CARD_SELECTED, along
 * with the action id and the entered card number, then initData fills the RecyclerView through
 * TransactionConfirmAdapter. Tapping btnConfirm opens DialogLockUnlockConfirm with this activity
 * as its data object and ignores further taps for two seconds. finish(Object) takes a result
 * message and picks the activity to start from its fields.
 */
package vn.cyrorel.mbanking.activity.confirm;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.creditregister.CreditActiveSuccessActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditCardActiveActivity;
import vn.cyrorel.mbanking.dialog.DialogLockUnlockConfirm;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Confirmation transaction activity
 *
 */
public class TransactionConfirmActivity extends BaseActivity implements IDialogDataObject {

    private TransactionConfirmAdapter adapter;
    private ArrayList<ConfirmEntity> list;
    private RecyclerView recyclerView;
    private Button btnConfirm;
    private CardInfo cardInfo;
    private String enterCardNum; // card number entered by user
    private TransactionConfirmEnum enumTransaction;
    /**
     * Guards btnConfirm against repeated taps: true once onCreate ends, and false for two seconds
     * after each accepted tap.
     */
    private Boolean enableClick; // Enable click button

    /**
     * Indicate which transaction confirm
     *
     */
    public enum TransactionConfirmEnum {
        ACTIVE_CARD(0),
        Undefined(-1);

        private int mValue;

        TransactionConfirmEnum(int value) {
            this.mValue = value;
        }

        public int id() {
            return mValue;
        }

        /**
         * Scans the constants in order; any unknown id, including the -1 default used when the
         * intent lacks the extra, yields Undefined.
         */
        public static TransactionConfirmEnum fromId(int id) {
            for (TransactionConfirmEnum type : values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return Undefined;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_confirm);

        // get intent extra
        Intent intent = getIntent();
        // cardInfo has to be set before initData runs, because the ACTIVE_CARD row text reads its
        // ProductName and CardNoMask.
        this.cardInfo = new Gson().fromJson(intent.getStringExtra("CARD_SELECTED"), CardInfo.class);
        enumTransaction = TransactionConfirmEnum.fromId(intent.getIntExtra("TransactionConfirmEnum", -1));
        this.enterCardNum = intent.getStringExtra("CARD_NUM_ENTER");

        //Design
        btnConfirm = findViewById(R.id.btnConfirm);

        recyclerView = findViewById(R.id.recylerView);
        //Hide keyboard
        InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes any soft keyboard showing on this window, using the RecyclerView's window token.
        imm2.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);

        //Layout recyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // set data for recyclerView
        initData();

        // set onsClick
        btnConfirm.setOnClickListener(this);

        // set btn enable click
        enableClick = true;
    }

    /**
     * Create data for recyclerView that base on enumTransaction
     *
     */
    private void initData() {
        list = new ArrayList<ConfirmEntity>();

        // Undefined adds nothing, so the adapter gets an empty list and the screen shows no rows.
        switch (enumTransaction) {
            case ACTIVE_CARD:
                list = initListActiveCard();
                break;

            case Undefined:
                break;
        }

        adapter = new TransactionConfirmAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Get title and content
     * @return ArrayList<ConfirmEntity>
     */
    private ArrayList<ConfirmEntity> initListActiveCard() {
        ArrayList<ConfirmEntity> mList = new ArrayList();

        ConfirmEntity item = new ConfirmEntity();
        // The single row has an empty title and carries all its text in the content, formatted
        // from confirm_active_card with the product name and the masked card number.
        item.setTitle("");
        item.setContent(this.getResources().getString(R.string.confirm_active_card, cardInfo.ProductName, cardInfo.CardNoMask));
        mList.add(item);

        return mList;
    }

    @Override
    public void finish(Object object) {
        try {
            // An object that isn't an SHBMessage makes the cast throw; the catch only prints the
            // stack trace, so no activity starts.
            SHBMessage message = SHBMessage.class.cast(object);
            Intent intent;
            intent = new Intent(this, InvoiceCard.class);
            intent.putExtra("KEY_TRANSTYPE", 2);
            if (message != null) {
                //UPDATE FOR CREDIT CARD
                if (!message.getValue("DELIVERY_INTRACTION").equalsIgnoreCase("_NULL_")
                        && message.getValue("DELIVERY_INTRACTION").length() > 0) {
                    if (!message.getValue("VOURCHER_CODE").equalsIgnoreCase("_NULL_")
                            && message.getValue("VOURCHER_CODE").length() > 0) {
                        intent = new Intent(this, CreditActiveSuccessActivity.class);
                        intent.putExtra("CARD_NUM", message.getValue("CARD_NUM"));
                        intent.putExtra("VOURCHER_CODE", message.getValue("VOURCHER_CODE"));
                        intent.putExtra("AMOUNTVAL", message.getValue("AMOUNTVAL"));
                        intent.putExtra("PINNUM", message.getValue("PINNUM"));
                    }
                } else {
                    // Reached only when DELIVERY_INTRACTION is absent: a CREDIT card type switches
                    // to CreditCardActiveActivity without extras, and any other type keeps
                    // InvoiceCard.
                    if (message.getValue("CARD_TYPE") != null && message.getValue("CARD_TYPE").equalsIgnoreCase("CREDIT")) {
                        intent = new Intent(this, CreditCardActiveActivity.class);
                    }
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearActionBarBack:
                finish();
                break;
            case R.id.btnConfirm:
                // A second tap within two seconds finds enableClick false and is ignored, so each
                // two-second window opens at most one dialog.
                if (enableClick) {
                    enableClick = false;

                    //show dialog confirm
                    DialogLockUnlockConfirm dialog = new DialogLockUnlockConfirm(this);
                    dialog.setDialogDataObject(this);
                    // The dialog receives the card and the entered number through its fields, and
                    // both are set before show.
                    dialog.cardInfo = cardInfo;
                    dialog.enterCardNum = enterCardNum;
                    dialog.show();

                    // re-enable the button after 2 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setEnableClick(TransactionConfirmActivity.this, true);
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Static setter that the delayed runnable uses to reset the flag on the given activity.
     */
    public static void setEnableClick(TransactionConfirmActivity transactionConfirmActivity, Boolean value) {
        transactionConfirmActivity.enableClick = value;
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    /**
     * getMode always returns LEFT, so requested modes are ignored.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.saving_dialog_txtXacNhanGiaoDich);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }
}
