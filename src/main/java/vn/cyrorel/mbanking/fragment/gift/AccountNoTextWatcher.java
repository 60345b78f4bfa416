/*
 * Watches the account number field and debounces lookups: once the text reaches ten characters,
 * each edit schedules a search 600 ms later on the fragment's shared timer, and dropping below ten
 * cancels that timer and clears the shown account name.
 */
package vn.cyrorel.mbanking.fragment.gift;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import vn.cyrorel.mbanking.utility.LogUtils;

class AccountNoTextWatcher implements TextWatcher {
    public final FragmentIntraGiftAdd fragment;

    public AccountNoTextWatcher(FragmentIntraGiftAdd fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Deleting from 10 characters to 9 cancels pending searches; the timer is nulled because a
        // cancelled Timer cannot schedule again.
        if (fragment.timer != null && charSequence.length() < 10) {
            fragment.accountNameInput.setText("");
            LogUtils.LogDebug("Timer cancel");
            fragment.timer.cancel();
            fragment.timer = null;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() < 10) {
            return;
        }
        LogUtils.LogDebug("Timer schedule");
        if (fragment.timer == null) {
            fragment.timer = new Timer();
        }
        fragment.hasInfo = false;
        // Look the account name up after a short pause in typing
        fragment.timer.schedule(new AccountNoSearchTask(this, editable), 600);
    }
}
