/*
 * Timer task fired after the typing pause; it runs on the timer's background thread, so it hands
 * the lookup to the UI thread through AccountNoSearchRunnable.
 */
package vn.cyrorel.mbanking.fragment.gift;

import android.text.Editable;

import java.util.TimerTask;

class AccountNoSearchTask extends TimerTask {
    public final AccountNoTextWatcher watcher;
    public final Editable text;

    public AccountNoSearchTask(AccountNoTextWatcher watcher, Editable text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void run() {
        // A detached fragment has no activity, so the lookup is dropped.
        if (watcher.fragment.getActivity() == null) {
            return;
        }
        watcher.fragment.getActivity().runOnUiThread(new AccountNoSearchRunnable(this));
    }

}
