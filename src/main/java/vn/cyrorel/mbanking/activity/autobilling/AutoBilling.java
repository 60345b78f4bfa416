/*
 * Automatic bill payment screen that reuses the inherited tab and menu handling. Each tab action
 * sets an action bar mode and swaps in a new fragment: tab one shows registration and tab two
 * shows the registered list. setMainMenu adds two menu entries in order. setMode and
 * changeBackground are overridden with empty bodies.
 */
package vn.cyrorel.mbanking.activity.autobilling;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.fragment.autobilling.FragmentAutoRegistration;
import vn.cyrorel.mbanking.fragment.autobilling.FragmentBillListAuto;
import vn.cyrorel.mbanking.model.MainMenuItem;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class AutoBilling extends IntraBenTransfer {


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.BILL_AUTO);
    }



    @Override
    public void actionTabOne() {
        setMode(ActionBarMode.LEFT);
        // A fresh fragment instance is created on every tab press, so no fragment state carries
        // over between switches.
        changeFrag(new FragmentAutoRegistration());
    }

    @Override
    public void actionTabTwo() {
        setMode(ActionBarMode.RIGHT);
        changeFrag(new FragmentBillListAuto());
    }

    @Override
    public void setMainMenu() {
        MainMenuItem it = new MainMenuItem();
        it.icon = R.drawable.icon_addben_144;
        it.title = R.string.BILL_AUTO;
        it.funcID = 0;
        // Entries are appended to the inherited mnuList; funcID 0 and 1 number them in the order
        // they are added.
        mnuList.add(it);

        it = new MainMenuItem();
        it.icon = R.drawable.icon_benlist_144;
        it.title = R.string.BILL_REGISTERED;
        it.funcID = 1;
        mnuList.add(it);
    }

    @Override
    public void changeBackground(View v) {

    }
}
