/*
 * Dialog button handler for a failed lookup; it waits 150 ms on the fragment's handler before
 * RetryRunnable refocuses the account number field.
 */
package vn.cyrorel.mbanking.fragment.gift;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    public final FragmentIntraGiftAdd.GetNameByAccountWorker worker;

    public RetryClickListener(FragmentIntraGiftAdd.GetNameByAccountWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onClick(View view) {
        worker.getFragment().handler.postDelayed(new RetryRunnable(this), 150);

    }
}
