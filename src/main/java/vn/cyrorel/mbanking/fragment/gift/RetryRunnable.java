/*
 * Runs after the retry delay to put focus back on the account number field and show the keyboard,
 * unless the fragment has been detached meanwhile.
 */
package vn.cyrorel.mbanking.fragment.gift;

import vn.cyrorel.mbanking.utility.UiUtils;

class RetryRunnable implements Runnable {
    public final RetryClickListener listener;

    public RetryRunnable(RetryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.worker.getFragment().getActivity() != null) {
            listener.worker.getFragment().accountNoInput.requestFocus();
            UiUtils.showKeyboard(listener.worker.getFragment().getActivity(), listener.worker.getFragment().accountNoInput);
        }
    }
}
