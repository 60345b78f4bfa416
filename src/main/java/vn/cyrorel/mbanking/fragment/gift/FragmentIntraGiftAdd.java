/*
 * Screen for entering a destination account number and showing the holder's name looked up from
 * the server. Lookups start after a typing pause through the text watcher, or at once from the
 * keyboard's search action, and each runs as a GetNameByAccountWorker kept in accountNameWorker.
 * While running, the worker shows the progress bar and locks the number field; on success it fills
 * the name field and sets hasInfo, and on error it shows a dialog with a retry action.
 */
package vn.cyrorel.mbanking.fragment.gift;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Timer;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentIntraGiftAdd extends Fragment {
    private TextWatcher searchTextWatcher = new AccountNoTextWatcher(this);
    public final Handler handler = new Handler();
    public EditText accountNoInput;
    public EditText accountNameInput;
    public ProgressBar progressBar;
    public GetNameByAccountWorker accountNameWorker;
    /**
     * Null when no search is scheduled; the watcher creates it on demand and cancels and clears it
     * when the number gets short.
     */
    public Timer timer;

    /**
     * Set false when a lookup is started or the number is edited, and true only when a lookup
     * succeeds.
     */
    public boolean hasInfo = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_intrabenlist_add, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), android.graphics.PorterDuff.Mode.SRC_IN);
        accountNoInput = (EditText) rootView.findViewById(R.id.txtAccountNo);
        accountNoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key skips the 600 ms pause and starts a lookup at once, using the
                // same command format as the debounced search.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String mobileNo = BusinessUtils.getCifCode(getActivity());
                    String strToken = BusinessUtils.getToken(getActivity());
                    hasInfo = false;
                    accountNameWorker = new GetNameByAccountWorker(getActivity(), "");
                    accountNameWorker.executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s", mobileNo, textView.getText().toString(), strToken)});
                    UiUtils.hideKeyboard(getActivity(), accountNoInput);
                    return true;
                }
                return false;
            }
        });
        accountNameInput = (EditText) rootView.findViewById(R.id.txtAcctName);
        accountNoInput.addTextChangedListener(searchTextWatcher);
        // The keyboard is shown after 150 ms, and only if the fragment is still attached when the
        // delay ends.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (accountNoInput != null && getActivity() != null) {
                    UiUtils.showKeyboard(getActivity(), accountNoInput);
                }
            }
        }, 150);
        return rootView;
    }

    public class GetNameByAccountWorker extends QueryAndCheckCodeAsyncTask {

        public GetNameByAccountWorker(Context context, String ndkNumber) {
            super(context, ndkNumber);
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // Clears the name from an earlier lookup so it is not shown next to a number that
            // failed.
            accountNameInput.setText("");
            // The retry button only refocuses the number field and reopens the keyboard; it does
            // not resend the request.
            new DialogMessage(getActivity(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.Fast247_txtNoAccountInfo), new RetryClickListener(this)).show();
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // DES_NAME is read from the parsed response the base task holds in response.
            accountNameInput.setText(response.getValue("DES_NAME"));
            hasInfo = true;
            // Focus and keyboard are cleared 150 ms later, and this is skipped if the fragment has
            // detached meanwhile.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (getActivity() != null) {
                        accountNoInput.clearFocus();
                        accountNameInput.clearFocus();
                        UiUtils.hideKeyboard(getActivity(), accountNoInput);
                        UiUtils.hideKeyboard(getActivity(), accountNameInput);
                    }

                }
            }, 150);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            new DialogMessage(getActivity(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoWifi), null).show();
        }

        @Override
        public void onPostExecute(String result) {
            // An exception from the base result handling is printed and swallowed, so the progress
            // bar and field lock below are still undone.
            try {
                super.onPostExecute(result);

            } catch (Exception err) {
                err.printStackTrace();
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            if (accountNoInput != null) {
                accountNoInput.setFocusableInTouchMode(true);
                accountNoInput.setFocusable(true);
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (accountNoInput != null) {
                accountNoInput.setFocusable(false);
            }
        }

        /**
         * Gives the top-level retry classes access to the enclosing fragment.
         */
        final FragmentIntraGiftAdd getFragment() {
            return FragmentIntraGiftAdd.this;
        }
    }
}
