/*
 * Runs on the UI thread once the typing pause ends. It cancels any lookup still held by the
 * fragment, then starts a fresh name lookup for the typed account number, so accountNameWorker
 * always points at the newest request.
 */
package vn.cyrorel.mbanking.fragment.gift;

import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.utility.BusinessUtils;

class AccountNoSearchRunnable implements Runnable {
    public final AccountNoSearchTask task;

    public AccountNoSearchRunnable(AccountNoSearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A null worker means no lookup has started yet; otherwise the older request is cancelled
        // before its replacement is created.
        if (task.watcher.fragment.accountNameWorker != null) {
            task.watcher.fragment.accountNameWorker.cancel(true);
        }
        String mobileNo = BusinessUtils.getCifCode(task.watcher.fragment.getActivity());
        String strToken = BusinessUtils.getToken(task.watcher.fragment.getActivity());
        task.watcher.fragment.accountNameWorker = task.watcher.fragment.new GetNameByAccountWorker( task.watcher.fragment.getActivity(), "");
        // The request is one pipe-separated string of KEY#value pairs carrying the CIF code, the
        // typed account number and the session token.
        task.watcher.fragment.accountNameWorker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s", mobileNo, task.text.toString(), strToken)});
    }
}
