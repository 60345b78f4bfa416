package vn.cyrorel.mbanking.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.fragment.payment.FragmentMobileTopUpBenList;
import vn.cyrorel.mbanking.fragment.payment.FragmentMobileTopUpBenListAdd;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

/**
 * Mobile top-up, first step: the saved phone numbers, or a new number (typed or picked from the
 * phone book). Both lead to MobileTopUpBenStep2; a card, voucher and PIN given to this screen
 * (CARD_NUM, VOURCHER_CODE, PINNUM, AMOUNTVAL) are passed on unchanged.
 */
public class MobileTopUpBen extends IntraBenTransfer {

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.mobiletopup_titleActionBar);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void actionTabOne() {
        setMode(ActionBarMode.LEFT);
        changeFrag(new FragmentMobileTopUpBenList());
    }

    @Override
    public void actionTabTwo() {
        // Only the new-number tab uses LEFT_RIGHT; the saved list uses LEFT.
        setMode(ActionBarMode.LEFT_RIGHT);
        changeFrag(new FragmentMobileTopUpBenListAdd());
    }

    @Override
    public void setMainMenu() {
        MainMenuItem item = new MainMenuItem();
        item.icon = R.drawable.icon_benlist_144;
        item.title = R.string.txtNguoiNhan;
        item.funcID = 0;
        mnuList.add(item);

        item = new MainMenuItem();
        item.icon = R.drawable.icon_addben_144;
        item.title = R.string.txtNguoiNhanMoi;
        item.funcID = 1;
        mnuList.add(item);
    }

    /**
     * The new number must have 10 or 11 digits; an empty name goes on as "_NULL_" so that the
     * next step shows the number instead.
     */
    @Override
    public void nextFrm() {
        // The fields are looked up in the whole activity, so this relies on
        // FragmentMobileTopUpBenListAdd being shown.
        EditText txtPhoneNo = (EditText) findViewById(R.id.txtPhoneNo);
        EditText txtName = (EditText) findViewById(R.id.txtName);
        ToggleButton chkState = (ToggleButton) findViewById(R.id.chkState);

        String phoneNo = txtPhoneNo.getText().toString().trim();
        if (phoneNo.equals("")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_input_sdt), null).show();
            return;
        }
        // Only the length of the trimmed text is checked: 10 or 11 characters pass, while 9 or 12
        // are refused.
        if (phoneNo.length() < 10 || phoneNo.length() > 11) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_ErrMobileNo), null).show();
            return;
        }
        String name = txtName.getText().toString().trim();

        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ACCOUNT_NO", phoneNo);
        bundle.putString("KEY_ACCOUNT_NAME", name.equals("") ? "_NULL_" : name);
        // A new number always goes on with the placeholder description "_NULL_".
        bundle.putString("KEY_ACCOUNT_DESC", "_NULL_");
        // If the toggle is absent, the number is not saved ("0").
        bundle.putString("KEY_SAVE_BEN", chkState != null && chkState.isChecked() ? "1" : "0");
        // An extra missing from the incoming intent is put into the bundle as null.
        bundle.putString("CARD_NUM", intent.getStringExtra("CARD_NUM"));
        bundle.putString("VOURCHER_CODE", intent.getStringExtra("VOURCHER_CODE"));
        bundle.putString("AMOUNTVAL", intent.getStringExtra("AMOUNTVAL"));
        bundle.putString("PINNUM", intent.getStringExtra("PINNUM"));
        ActivityUtils.nextActivity(this, MobileTopUpBenStep2.class, bundle);
    }
}
