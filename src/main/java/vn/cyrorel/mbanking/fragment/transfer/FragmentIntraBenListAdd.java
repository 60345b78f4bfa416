/*
 * Lets the user enter an account number and looks up the holder's name in the background, filling
 * the read-only name field. A lookup starts in one of two ways: from the keyboard's search action,
 * or when a global layout listener sees the soft keyboard close. Both paths build the same request
 * and run a fresh GetNameByAccountWorker on the application's shared pool. The worker shows the
 * progress bar and locks the input while the request runs. On the result it fills the name or
 * shows a warning dialog. The fragment and worker share the shared Handler and the keyboardShown
 * and hasInfo flags.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentIntraBenListAdd extends Fragment {

    public EditText accountNoInput;
    public EditText accountNameInput;
    public ProgressBar progressBar;
    public final Handler handler = new Handler();
    public GetNameByAccountWorker nameWorker;
    /**
     * hasInfo is set to true only by a successful lookup and is reset by every search action.
     * keyboardShown holds the last keyboard state the layout listener saw, and the search action
     * checks it to decide whether to defer to that listener.
     */
    public boolean hasInfo = false, keyboardShown = false;
    /**
     * This is static, so every instance of this fragment shares it. Each edit of the account
     * number resets it to 0.
     */
    public static int amountNumber;

    /**
     * The keyboard is hidden only when some view has focus and the input method is accepting text.
     * Otherwise the call does nothing.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null && inputMethodManager.isAcceptingText()) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_intrabenlist_add, container, false);
        setupUI(rootView);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Tints the spinner with the shb_orange colour using SRC_IN, so only its opaque pixels
        // take the colour.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);

        accountNoInput = rootView.findViewById(R.id.txtAccountNo);
        accountNoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The customer code and token are read on each action rather than cached, so
                    // every request uses the current session values.
                    String cifNo = BusinessUtils.getCifCode(getActivity());
                    String token = BusinessUtils.getToken(getActivity());
                    hasInfo = false;
                    // While the keyboard is shown, hiding it lets the layout listener run the lookup.
                    if (keyboardShown) {
                        UiUtils.hideKeyboard(getActivity(), accountNoInput);
                        return true;
                    }
                    // The request is pipe-separated KEY#value pairs. For example, account 123
                    // gives
                    // "CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#<cif>|DES_ACCT#123|TOKEN#<token>".
                    // A new worker is created each time, because an AsyncTask instance can be
                    // executed only once.
                    nameWorker = new GetNameByAccountWorker(getActivity(), "");
                    nameWorker.executeOnExecutor(SHBApplication.getInstance().gPool,
                            String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT" + "|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s", cifNo,
                                    v.getText().toString(), token));
                    UiUtils.hideKeyboard(getActivity(), accountNoInput);
                    return true;
                }
                return false;
            }
        });
        accountNameInput = rootView.findViewById(R.id.txtAcctName);

        accountNoInput.addTextChangedListener(searchTextWatcher);

        // The keyboard is opened 150 ms later so the view is attached first. The guard skips it if
        // the fragment has already left its activity.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (accountNoInput != null && getActivity() != null) {
                    UiUtils.showKeyboard(getActivity(), accountNoInput);
                }
            }
        }, 150);

        // Xử lý ẩn hiện keyboard
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                rootView.getWindowVisibleDisplayFrame(r);

                // The keyboard height is estimated as the full root height minus the bottom of the
                // visible frame.
                int rootHeight = rootView.getRootView().getHeight();
                int heightDiff = rootHeight - r.bottom;
                // For example, with a root height of 2000, a visible bottom of 1400 gives a
                // difference of 600, which is above 300, so the keyboard counts as shown. A
                // visible bottom of 1950 gives 50, which counts as hidden.
                if (heightDiff > rootHeight * 0.15) { // if more than 15% of the screen, its probably a keyboard...
                    //Do something if keyboard is showed
                    if (!keyboardShown) {
                        keyboardShown = true;
                    }
                } else {
                    //Do something if keyboard is hidden
                    if (keyboardShown) {
                        keyboardShown = false;
                        String cifNo = BusinessUtils.getCifCode(getActivity());
                        String token = BusinessUtils.getToken(getActivity());
                        nameWorker = new FragmentIntraBenListAdd.GetNameByAccountWorker(getActivity(), "");
                        nameWorker.executeOnExecutor(SHBApplication.getInstance().gPool,
                                String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT" + "|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s", cifNo,
                                        accountNoInput.getText().toString(), token));
                    }
                }
            }
        });

        return rootView;
    }

    /**
     * Recursively walks the whole view tree. Every RelativeLayout, including the root, gets a
     * touch listener that hides the keyboard. Returning false leaves the touch unconsumed, so
     * child views still get it.
     */
    public void setupUI(View view) {
        if (view instanceof RelativeLayout) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(getActivity());
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int adfter, int after2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit to the account number removes the name from the previous lookup, so a stale
            // name never stays next to a changed number.
            accountNameInput.setText("");
            amountNumber = 0;
        }

        @Override
        public void afterTextChanged(Editable search) {

        }
    };

    /**
     * An inner class, so its callbacks can reach the fragment's views, handler and flags directly.
     * The superclass runs the request and calls the started, finished, success, error and
     * no-connection hooks below.
     */
    public class GetNameByAccountWorker extends QueryAndCheckCodeAsyncTask {

        public GetNameByAccountWorker(Context context, String pText) {
            super(context, pText);
        }

        @Override
        public final void onRequestFinished() {
            // An exception from the superclass is only printed, so the spinner is still hidden and
            // the input still unlocked afterwards.
            try {
                super.onRequestFinished();
            } catch (Exception e) {
                e.printStackTrace();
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
        public final void onRequestStarted() {
            super.onRequestStarted();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (accountNoInput != null) {
                // The input cannot take focus while the request is in flight. onRequestFinished
                // restores both focus flags.
                accountNoInput.setFocusable(false);
            }
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // The holder name is read from the DES_NAME field of the parsed response.
            accountNameInput.setText(response.getValue("DES_NAME"));
            hasInfo = true;
            // After a short delay, focus is cleared and the keyboard is hidden for both fields.
            // The getActivity check skips this if the fragment has been detached during the delay.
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
        public void handleWithErr() {
            // On failure, the name is cleared and a warning says no account information was found.
            // When the dialog's button is clicked, the account field takes focus back and the
            // keyboard reopens after 150 ms.
            super.handleWithErr();
            if (getActivity() != null) {
                accountNameInput.setText("");
                String title = getActivity().getString(R.string.dialogTitle_warning);
                String message = getActivity().getString(R.string.Fast247_txtNoAccountInfo);
                DialogMessage dialogMessage = new DialogMessage(getActivity(), title, message,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        accountNoInput.requestFocus();
                                        UiUtils.showKeyboard(getActivity(), accountNoInput);
                                    }
                                }, 150);
                            }
                        });
                dialogMessage.show();
            }
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            if (getActivity() != null) {
                // The dialog gets a null click listener, so closing it does not refocus the input
                // or reopen the keyboard.
                DialogMessage dialogMsg = new DialogMessage(getActivity(),
                        getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_NoWifi), null);
                dialogMsg.show();
            }
        }

    }
}
