/*
 * Builds a two-mode form that looks up a transfer beneficiary, either by account number at a
 * chosen bank or by card number, and shows the holder name the server returns. A radio group
 * cross-fades between the two input panels, and the bank is picked in a dialog that calls back
 * into finish. The keyboard search action builds a pipe-separated command and runs one of two
 * inner QueryAsyncTask workers on the application's shared executor; their results fill the name
 * fields. The isRunningDownload and isHasInfor flags and qryAccount are shared state, read and
 * written by the text watchers, the workers and the mode switch.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogChooseBank247;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Registered with the bank dialog as its IDialogData receiver, so the picked bank arrives through
 * finish.
 */
public class Fragment247BenListAdd extends Fragment implements IDialogData {
    public LinearLayout contentLayoutOne;
    public LinearLayout contentLayoutTwo;
    public EditText accountInput;
    public EditText cardInput;
    public TextView placeText;
    public EditText accountNameView;
    public EditText cardNameView;
    public EditText cardBankNameView;
    public RadioGroup typeGroup;
    public ProgressBar accountProgress;
    public ProgressBar cardProgress;
    /**
     * Latest lookup worker, kept so that a mode switch can cancel it.
     */
    public QueryAsyncTask queryTask;
    /**
     * Set when a lookup starts and cleared by the worker's result handling or by a mode switch;
     * while it is set, a search is ignored without any message.
     */
    public boolean isRunningDownload;
    /**
     * True only after a lookup returned code 00 with a non-empty holder name; edits, a new bank, a
     * mode switch and the start of every result handler reset it.
     */
    public boolean isHasInfor;
    /**
     * Number from the last successful lookup, written by either worker, so the account and card
     * watchers compare against the same value.
     */
    public String qryAccount;
    /**
     * Cross-fade length, read from the platform's short animation time at the end of onCreateView.
     */
    public int animDuration;
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment; it is
     * used only for the delayed focus requests.
     */
    public final Handler handler = new Handler();

    /**
     * Stays null until a bank is picked, and queryAccount refuses to run while it is null.
     */
    public String bankCode;
    public String bankName;

    /**
     * Receives the bank chosen in the dialog; a null bundle changes nothing.
     */
    @Override
    public void finish(Bundle data) {
        if (data != null) {
            bankCode = data.getString("KEY_BANK_CODE");
            bankName = data.getString("KEY_BANK_NAME");
            placeText.setText(bankName);
            // The label also carries the code and name as tags keyed by the two radio ids, for any
            // code that reads the choice from the view.
            placeText.setTag(R.id.radio_one, bankCode);
            placeText.setTag(R.id.radio_two, bankName);
            // A new bank invalidates any name found for the old one, so the number and name are
            // cleared as well.
            isHasInfor = false;
            accountInput.setText("");
            accountNameView.setText("");
            // Focus and keyboard are requested 100 ms later rather than at once; the activity
            // check skips this if the fragment has been detached by then.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (getActivity() != null) {
                        accountInput.requestFocus();
                        UiUtils.showKeyboard(getActivity(), accountInput);
                    }
                }
            }, 100);
        }
    }

    /**
     * Cross-fades the two panels: true shows the account panel and hides the card panel, false
     * does the reverse.
     */
    private void showContent(final boolean isShowFirst) {
        final View show;
        if (isShowFirst) {
            show = contentLayoutOne;
        } else {
            show = contentLayoutTwo;
        }
        final View hide;
        if (isShowFirst) {
            hide = contentLayoutTwo;
        } else {
            hide = contentLayoutOne;
        }
        // The panel is made transparent before it becomes visible, so it fades in from zero
        // instead of flashing at full opacity.
        show.setAlpha(0f);
        show.setVisibility(View.VISIBLE);
        // Passing a null listener drops a listener left on this view's animator by an earlier
        // hide, which would otherwise set the panel GONE when this fade-in ends.
        show.animate()
                .alpha(1f)
                .setDuration(animDuration)
                .setListener(null);
        hide.animate()
                .alpha(0f)
                .setDuration(animDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The hidden panel is set GONE only after its fade finishes, so it stops
                        // taking layout space without cutting the animation short.
                        hide.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fast247benlist_add,
                container, false);

        contentLayoutOne = (LinearLayout) view.findViewById(R.id.content1);
        contentLayoutTwo = (LinearLayout) view.findViewById(R.id.content2);


        // Account No
        accountInput = (EditText) view.findViewById(R.id.txtAccountNo);
        accountInput.addTextChangedListener(new TextWatcher() {

            // When the text differs from qryAccount (tested with != on the string), the found flag
            // drops and the shown name is cleared, so a name is not left next to a number it was
            // not looked up for.
            public void afterTextChanged(Editable s) {
                if (s.toString() != qryAccount) {
                    isHasInfor = false;
                    accountNameView.setText("");
                }
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        accountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the keyboard's search action starts a lookup; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = v.getText().toString();
                    queryAccount(value);
                    UiUtils.hideKeyboard(getContext(), accountInput);
                    return true;
                }
                return false;
            }
        });

        // Card Number
        cardNameView = (EditText) view.findViewById(R.id.txtAcctName2);
        cardBankNameView = (EditText) view.findViewById(R.id.txtBankName2);
        cardInput = (EditText) view.findViewById(R.id.txtCardNumber);

        cardInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Same reset as the account watcher, but the card mode also clears the bank name
                // that its lookup filled in.
                if (s.toString() != qryAccount) {
                    isHasInfor = false;
                    cardBankNameView.setText("");
                    cardNameView.setText("");
                }
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        cardInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String value = v.getText().toString();
                    queryCard(value);
                    UiUtils.hideKeyboard(getContext(), cardInput);
                    return true;
                }
                return false;
            }
        });

        accountNameView = (EditText) view.findViewById(R.id.txtAcctName);
        accountProgress = (ProgressBar) view.findViewById(R.id.progressBar);
        // SRC_IN tints the spinner's indeterminate drawable with the orange colour while keeping
        // its shape.
        accountProgress.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.shb_orange),
                PorterDuff.Mode.SRC_IN);
        cardProgress = (ProgressBar) view.findViewById(R.id.progressBar2);
        cardProgress.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.shb_orange),
                PorterDuff.Mode.SRC_IN);

        typeGroup = (RadioGroup) view.findViewById(R.id.selType);

        RelativeLayout rel = (RelativeLayout) view
                .findViewById(R.id.relChooseBank);
        rel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // If UiUtils.checkNetworkDisconnect returns false, the bank dialog is not opened.
                if (UiUtils.checkNetworkDisconnect(getActivity()) == false) {
                    return;
                }
                DialogChooseBank247 dialog = new DialogChooseBank247(getActivity());
                dialog.setTitle(getString(R.string.fast247_txtFindBank));
                dialog.setDialogData(Fragment247BenListAdd.this);
                dialog.show();
            }
        });
        placeText = (TextView) view.findViewById(R.id.txtPlace);

        // The account panel is the starting mode; the card panel stays GONE until the second radio
        // is checked.
        contentLayoutOne.setVisibility(View.VISIBLE);
        contentLayoutTwo.setVisibility(View.GONE);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Switching back to account mode leaves the account number and the chosen bank
                    // in place.
                    case R.id.radio_one:
                        showContent(true);
                        UiUtils.hideKeyboard(getContext(), cardInput);
                        break;
                    case R.id.radio_two:
                        // Card mode drops the bank code tag and the account fields, because a card
                        // lookup takes no bank and the account result no longer applies.
                        placeText.setTag(R.id.radio_one, null);
                        accountInput.setText("");
                        accountNameView.setText("");
                        showContent(false);
                        UiUtils.hideKeyboard(getContext(), accountInput);
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    cardInput.requestFocus();
                                    UiUtils.showKeyboard(getActivity(), cardInput);
                                }
                            }
                        }, 100);
                        break;

                    default:
                        break;
                }
                // After any switch, a pending lookup is cancelled and both panels are unlocked, so
                // a query started in one mode cannot leave the other mode's input locked or its
                // spinner showing.
                if (queryTask != null)
                    queryTask.cancel(true);
                accountProgress.setVisibility(View.GONE);
                cardProgress.setVisibility(View.GONE);
                // Both focus calls are needed to undo a worker's setFocusable(false), since on
                // Android that call also turns off focusability in touch mode.
                accountInput.setFocusableInTouchMode(true);
                accountInput.setFocusable(true);
                cardInput.setFocusableInTouchMode(true);
                cardInput.setFocusable(true);
                isRunningDownload = false;
                isHasInfor = false;
            }
        });
        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        return view;
    }

    /**
     * Checks the number and the bank, then starts the account-holder lookup unless one is already
     * running.
     */
    public void queryAccount(String accountNo) {
        String cifCode = BusinessUtils.getCifCode(getActivity());
        String token = BusinessUtils.getToken(getActivity());

        // Only a zero-length number is rejected; a number made only of spaces passes through to
        // the server.
        if (accountNo.equalsIgnoreCase("")) {
            new DialogMessage(
                    getActivity(),
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_NoAccount), null).show();

            return;
        }

        if (bankCode == null) {
            new DialogMessage(
                    getActivity(),
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_NoBank), null).show();

            return;
        }

        if (isRunningDownload == false) {
            isRunningDownload = true;
            // Fields are NAME#value pairs joined by |. For example, CIF C1, account 0011, bank B2
            // and token T9 give
            // CMD#GET_247_ACCT_HOLDER|CIF_NO#C1|ACCTNO#0011|BANK_CODE#B2|TOKEN#T9.
            String _cmd = "CMD#GET_247_ACCT_HOLDER|CIF_NO#%s|ACCTNO#%s|BANK_CODE#%s|TOKEN#%s";
            _cmd = String.format(_cmd, cifCode, accountNo, bankCode, token);
            queryTask = new Fast247AccountWorker(this.getActivity(), "");
            queryTask.executeOnExecutor(
                    SHBApplication.getInstance().gPool, _cmd);
        }
    }

    /**
     * Card counterpart of queryAccount: it needs no bank code, because the bank name comes back in
     * the reply.
     */
    public void queryCard(String accountNo) {
        String cifCode = BusinessUtils.getCifCode(getActivity());
        String token = BusinessUtils.getToken(getActivity());

        if (accountNo.equalsIgnoreCase("")) {
            new DialogMessage(
                    getActivity(),
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_NoAccount), null).show();

            return;
        }

        if (isRunningDownload == false) {
            isRunningDownload = true;
            // For example, CIF C1, card 9704 and token T9 give
            // CMD#GET_247_CARD_HOLDER|CIF_NO#C1|CARD_NO#9704|TOKEN#T9.
            String _cmd = "CMD#GET_247_CARD_HOLDER|CIF_NO#%s|CARD_NO#%s|TOKEN#%s";
            _cmd = String.format(_cmd, cifCode, accountNo, token);
            queryTask = new Fast247CardWorker(this.getActivity(), "");
            queryTask.executeOnExecutor(
                    SHBApplication.getInstance().gPool, _cmd);
        }
    }

    /**
     * Inner class that writes straight into the fragment's account views and flags.
     */
    public class Fast247AccountWorker extends QueryAsyncTask {
        public Fast247AccountWorker(Context context, String message) {
            super(context, message, true);

        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            accountProgress.setVisibility(View.VISIBLE);
            // Input is locked while the lookup runs so the number cannot change under the pending
            // request; every result path turns it back on.
            accountInput.setFocusable(false);
        }

        /**
         * The result is taken to be the raw reply string, or the marker TIME_OUT.
         */
        @Override
        public final void onPostExecute(Object result) {
            String _response = (String) result;

            super.onPostExecute(_response);

            // With no network the progress bar is hidden, the input and query lock are released
            // and a warning shown.
            if (UiUtils.isNetworkAvailable(context) == false && getActivity() != null) {
                if (accountProgress != null) {
                    accountProgress.setVisibility(View.GONE);
                }
                isRunningDownload = false;
                accountInput.setFocusableInTouchMode(true);
                accountInput.setFocusable(true);
                new DialogMessage(
                        context,
                        getResources()
                                .getString(
                                        R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect),
                        null).show();
                return;
            }

            // Cleared before the response is read, so a new query can start even if this one
            // failed or timed out; the no-network branch above releases the lock itself.
            isRunningDownload = false;
            isHasInfor = false;

            // If the reply is null or the fragment has no activity, nothing below runs, so the
            // spinner and the input lock are left as they are.
            if (_response != null && getActivity() != null) {
                if (_response.equals("TIME_OUT")) {
                    accountProgress.setVisibility(View.GONE);
                    accountInput.setFocusableInTouchMode(true);
                    accountInput.setFocusable(true);
                    accountNameView.setText("");
                    return;
                }

                // Parses the NAME#value reply into message; ERR_CODE 00 means success.
                message.putToHash(_response);

                // For code 00, the name is shown in black and the queried number is saved to
                // qryAccount; an empty BEN_NAME then turns this into the not-found case.
                if (message.getValue("ERR_CODE").equals("00")) {
                    accountProgress.setVisibility(View.GONE);
                    qryAccount = accountInput.getText().toString();
                    accountNameView.setText(message
                            .getValue("BEN_NAME"));
                    accountNameView.setTextColor(Color.BLACK);
                    accountInput.setFocusableInTouchMode(true);
                    accountInput.setFocusable(true);

                    isHasInfor = true;
                    if (message.getValue("BEN_NAME")
                            .equalsIgnoreCase("")) {
                        isHasInfor = false;
                        accountProgress.setVisibility(View.GONE);
                        accountInput.setFocusableInTouchMode(true);
                        accountInput.setFocusable(true);
                        accountNameView
                                .setText(getString(R.string.fast247_NoFindAccount));
                        accountNameView.setTextColor(Color.RED);
                    }
                } else {
                    // Any other code first clears the name; the checks below then replace it with
                    // the not-found text.
                    accountProgress.setVisibility(View.GONE);
                    accountInput.setFocusableInTouchMode(true);
                    accountInput.setFocusable(true);
                    accountNameView.setText("");
                }

                // Code 99 and every other code except 00 end in the same state. For example, code
                // 05 takes the else branch above and then the second branch here, leaving the red
                // not-found message with the input unlocked.
                if (message.getValue("ERR_CODE").equals("99")) {
                    accountProgress.setVisibility(View.GONE);
                    accountInput.setFocusableInTouchMode(true);
                    accountInput.setFocusable(true);
                    accountNameView.setText(getString(R.string.fast247_NoFindAccount));
                    accountNameView.setTextColor(Color.RED);
                } else if (!message.getValue("ERR_CODE").equals("00")) {
                    accountProgress.setVisibility(View.GONE);
                    accountInput.setFocusableInTouchMode(true);
                    accountInput.setFocusable(true);
                    accountNameView.setText(getString(R.string.fast247_NoFindAccount));
                    accountNameView.setTextColor(Color.RED);
                }
            }
        }

    }

    /**
     * Inner class that writes straight into the fragment's card views and flags; it mirrors the
     * account worker but also fills the bank name.
     */
    public class Fast247CardWorker extends QueryAsyncTask {
        public Fast247CardWorker(Context context, String message) {
            super(context, message, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            cardProgress.setVisibility(View.VISIBLE);
            // Card input is locked while the lookup runs; every result path below turns it back
            // on.
            cardInput.setFocusable(false);
        }

        @Override
        public final void onPostExecute(Object result) {
            String _response = (String) result;

            super.onPostExecute(_response);

            // With no network, the spinner is hidden, the input and the query lock are released,
            // and a warning is shown.
            if (UiUtils.isNetworkAvailable(context) == false && getActivity() != null) {
                if (cardProgress != null) {
                    cardProgress.setVisibility(View.GONE);
                }
                isRunningDownload = false;
                cardInput.setFocusableInTouchMode(true);
                cardInput.setFocusable(true);
                new DialogMessage(
                        context,
                        getResources()
                                .getString(
                                        R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect),
                        null).show();
                return;
            }

            // Cleared before the reply is read, so a later search can start whatever this reply
            // holds.
            isRunningDownload = false;
            isHasInfor = false;

            if (_response != null && getActivity() != null) {
                // A timeout clears both the holder and bank fields but shows no message.
                if (_response.equals("TIME_OUT")) {
                    cardProgress.setVisibility(View.GONE);
                    cardInput.setFocusableInTouchMode(true);
                    cardInput.setFocusable(true);
                    cardNameView.setText("");
                    cardBankNameView.setText("");
                    return;
                }

                // Parses the NAME#value reply into message; ERR_CODE 00 means success.
                message.putToHash(_response);

                if (message.getValue("ERR_CODE").equals("00")) {
                    cardProgress.setVisibility(View.GONE);
                    // On success, qryAccount takes the card number, which the card watcher then
                    // compares against.
                    qryAccount = cardInput.getText().toString();
                    cardNameView.setText(message
                            .getValue("BEN_NAME"));
                    cardNameView.setTextColor(Color.BLACK);
                    // The bank name comes from the reply, since the card lookup is sent without a
                    // bank code.
                    cardBankNameView.setText(message.getValue("BANK_NAME"));
                    cardInput.setFocusableInTouchMode(true);
                    cardInput.setFocusable(true);
                    isHasInfor = true;
                    // Code 00 with an empty holder name is shown as not found, and the bank name
                    // is cleared too.
                    if (message.getValue("BEN_NAME")
                            .equalsIgnoreCase("")) {
                        isHasInfor = false;
                        cardProgress.setVisibility(View.GONE);
                        cardInput.setFocusableInTouchMode(true);
                        cardInput.setFocusable(true);
                        cardNameView.setText(getString(R.string.fast247_NoFindAccount));
                        cardNameView.setTextColor(Color.RED);
                        cardBankNameView.setText("");
                    }
                } else {
                    cardProgress.setVisibility(View.GONE);
                    cardInput.setFocusableInTouchMode(true);
                    cardInput.setFocusable(true);
                    cardNameView.setText("");
                    cardBankNameView.setText("");
                }

                // As in the account worker, code 99 and every other code except 00 leave the red
                // not-found text, with the bank name empty and the input unlocked.
                if (message.getValue("ERR_CODE").equals("99")) {
                    cardProgress.setVisibility(View.GONE);
                    cardInput.setFocusableInTouchMode(true);
                    cardInput.setFocusable(true);
                    cardNameView.setText(getString(R.string.fast247_NoFindAccount));
                    cardNameView.setTextColor(Color.RED);
                    cardBankNameView.setText("");
                } else if (!message.getValue("ERR_CODE").equals("00")) {
                    cardProgress.setVisibility(View.GONE);
                    cardInput.setFocusableInTouchMode(true);
                    cardInput.setFocusable(true);
                    cardNameView.setText(getString(R.string.fast247_NoFindAccount));
                    cardNameView.setTextColor(Color.RED);
                    cardBankNameView.setText("");
                }

            }
        }

    }
}
