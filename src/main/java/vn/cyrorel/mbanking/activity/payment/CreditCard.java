/*
 * Reuses IntraBenTransfer's two-tab screen for credit cards: tab one shows the saved card list
 * with a left-only action bar, and tab two shows the add form, whose LEFT_RIGHT mode adds the
 * right button. nextFrm runs from that form. It first requires card info found by the fragment,
 * offering a retry through queryInfo. It then requires a card number and passes the number, name
 * and save flag to CreditCardStep2. setMainMenu adds the list entry (funcID 0) and then the add
 * entry (funcID 1).
 */
package vn.cyrorel.mbanking.activity.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.fragment.payment.FragmentCreditCardAdd;
import vn.cyrorel.mbanking.fragment.payment.FragmentCreditCardList2;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class CreditCard extends IntraBenTransfer {
    @Override
    public void actionTabOne() {
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentCreditCardList2());
    }

    @Override
    public void actionTabTwo() {
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new FragmentCreditCardAdd());
    }

    @Override
    public void nextFrm() {
        // Assumes the add form is the current fragment; any other fragment type here throws
        // ClassCastException.
        final FragmentCreditCardAdd fragment = (FragmentCreditCardAdd) currentFragment;

        // When no card info was found, a Yes/No dialog offers a retry; its OK button is relabelled
        // after show() and reruns the fragment's lookup.
        if (!fragment.hasInfo) {
            final DialogYesNo dlg = new DialogYesNo(this,
                    this.getResources().getString(R.string.dialogTitle_warning),
                    this.getResources().getString(R.string.creditcard_txtNoFind), null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            fragment.queryInfo();
                        }
                    }
            );
            dlg.show();
            ((Button) dlg.findViewById(R.id.OK)).setText(this.getResources().getString(R.string.Fast247_txtTryAgain));
            return;

        }

        EditText edtAccountNo = (EditText) findViewById(R.id.edtSoTaiKhoanThe);
        TextView txtFullName = (TextView) findViewById(R.id.txtTenThe);
        ToggleButton chkState = (ToggleButton) findViewById(R.id.chkState);

        // A number made only of spaces counts as empty after trim().
        if (edtAccountNo.getText().toString().trim().equals("")) {
            DialogMessage dialog = new DialogMessage(this,
                    this.getResources().getString(R.string.dialogTitle_warning),
                    this.getResources().getString(R.string.alert_NoDesAcct), this);
            dialog.show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("KEY_ACCOUNT_NO", edtAccountNo.getText().toString().trim());
        bundle.putString("KEY_ACCOUNT_NAME", txtFullName.getText().toString().trim());
        // The save-beneficiary choice travels as "1" when the toggle is on and "0" otherwise.
        bundle.putString("KEY_SAVE_BEN", (chkState.isChecked() ? "1" : "0"));

        ActivityUtils.nextActivity(CreditCard.this, CreditCardStep2.class, bundle);
    }

    @Override
    public void setMainMenu() {
        MainMenuItem item = new MainMenuItem();
        item.icon = R.drawable.icon_benlist_144;
        item.title = R.string.CARD_LIST;
        item.funcID = 0;
        mnuList.add(item);

        item = new MainMenuItem();
        item.icon = R.drawable.icon_addben_144;
        item.title = R.string.CARD_ADD;
        item.funcID = 1;
        mnuList.add(item);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
        // Unlike the ticket screen, this applies the requested mode, which the tab actions rely on
        // to switch action bar buttons.
        applyActionBarMode(mode);
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.creditcard_txtTitleActionBar);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
