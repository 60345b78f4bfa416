/*
 * Collects a beneficiary for an interbank transfer in one of two modes, chosen with a radio group.
 * In the first mode the user types an account number and picks a bank in
 * InterBenTransferChooseBank; in the second the user types a card number that is looked up on the
 * server. The bank choice comes back as a "my.choice.bank" broadcast handled by FillBankReceiver,
 * and the card lookup runs in Fast247CardWorker. Both write into the shared accountInfo, while
 * isRunningDownload, isHasInfor and qryAccount track the lookup state across the listeners.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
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

import com.telviren.idg.sdk.fj;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.transfer.InterBenTransferChooseBank;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class FragmentNewInterBenListAdd extends Fragment {

    /**
     * Created on the main thread, so runnables posted here run on the UI thread; used to delay
     * focusing the card input.
     */
    public final Handler handler = new Handler();
    /**
     * Set from the KEY_IS_FAST_TRANSFER extra of the last bank-choice broadcast; the account
     * number watcher uses it to decide whether to clear the chosen bank.
     */
    public boolean isFastTransfer = false;
    /**
     * Filled in onCreateView from the platform's short animation time and used for both panel
     * fades.
     */
    public int animationDuration;
    public LinearLayout contentPanel1;
    public LinearLayout contentPanel2;
    /**
     * Shared result of both modes; created lazily so it survives view recreation while the
     * fragment instance lives.
     */
    public AccountInfo accountInfo;

    public QueryAsyncTask cardQueryTask;
    public EditText cardNumberInput;
    public EditText bankNameInput;
    public EditText accountNoInput;
    public EditText accountNameInput;
    public TextView placeText;
    public TextView accountNameLabel;
    public EditText accountNameOutput;
    public RadioGroup typeGroup;
    /**
     * True only after a card lookup returned code "00" with a non-empty BEN_NAME; cleared by card
     * edits, type changes and each new result.
     */
    public boolean isHasInfor;
    /**
     * Last account or card number that was filled from a lookup or a bank-choice broadcast.
     */
    public String qryAccount;
    /**
     * Non-null exactly while registered, which is what keeps onCreateView from registering twice.
     */
    public FillBankReceiver bankReceiver;
    public ProgressBar progressBar;
    /**
     * Guards queryCard so that a second search is ignored while one task is pending.
     */
    public boolean isRunningDownload;
    public String bankCode ;
    public String bankName ;

    
    /**
     * Fades one panel in and the other out over animationDuration; true shows contentPanel1, false
     * shows contentPanel2.
     */
    private void showContent(boolean showOne) {
        View contentShow = showOne ? contentPanel1 : contentPanel2;
        final View contentHide = showOne ? contentPanel2 : contentPanel1;

        // Alpha is zeroed before making the view visible so the fade starts from transparent
        // rather than flashing fully drawn.
        contentShow.setAlpha(0f);
        contentShow.setVisibility(View.VISIBLE);
        // The view keeps one animator, so clearing the listener stops a hide listener left from an
        // earlier toggle from setting this panel GONE when the fade-in ends.
        contentShow.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(null);

        contentHide.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The hidden panel becomes GONE only after its fade finishes, so it stops
                        // taking layout space without cutting the animation short.
                        contentHide.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_newinter_benlist_add, container, false);
        // Keeps an existing accountInfo when the view is recreated, so earlier choices are not
        // lost.
        if(accountInfo == null) accountInfo = new AccountInfo();

        // Init view references.
        contentPanel1 = view.findViewById(R.id.content1);
        contentPanel2 = view.findViewById(R.id.content2);

        accountNameLabel = view.findViewById(R.id.lbAccountName);
        accountNoInput = view.findViewById(R.id.txtAccountNo);
        accountNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editText = editable.toString();

                // When the check passes in fast-transfer mode, editing the account number
                // invalidates the bank and name that came with the broadcast, so they are reset.
                if(editText!=qryAccount){
                    if(isFastTransfer){
                            accountNameInput.setText("");
                            accountNameInput.setVisibility(View.GONE);
                            accountNameLabel.setText(getString(R.string.autoDisplay));
                            placeText.setText(getString(R.string.Fast247_txtChooseBank));
                            // Clears the shared model as well as the UI, so a later step cannot
                            // use the stale fast-transfer details.
                            accountInfo.reset();
                    }
                }
            }

        });
        accountNoInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i== EditorInfo.IME_ACTION_DONE){
                    // Pressing Done clears focus and hides the keyboard after 100 ms; returning
                    // true marks the action as handled.
                    accountNoInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            accountNoInput.clearFocus();
                            UiUtils.hideKeyboard(getContext(), accountNoInput);
                        }
                    }, 100);

                    return true;
                }
                return false;
            }
        });
        accountNameOutput = view.findViewById(R.id.txtAcctName2);
        bankNameInput = view.findViewById(R.id.txtBankName2);
        cardNumberInput = view.findViewById(R.id.txtCardNumber);
        // Any card number edit that passes the check drops the previous lookup result, so a name
        // and bank never sit beside a different card number.
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editText = editable.toString();

                if(editText!=qryAccount) {
                    isHasInfor = false;
                    bankNameInput.setText("");
                    accountNameOutput.setText("");
                }
            }
        });
        // The Search key starts the lookup; other actions return false and keep the default
        // handling.
        cardNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    String cardNum = textView.getText().toString();
                    queryCard(cardNum);

                    UiUtils.hideKeyboard(getContext(), cardNumberInput);

                    return true;
                }
                return false;
            }
        });

        (accountNameInput = view.findViewById(R.id.txtAcctName))
                .addTextChangedListener(new UnicodeRemoverTextWatcher(accountNameInput));

        // Both spinners are tinted with the same colour resource; only progressBar is kept as a
        // field and toggled by the lookup.
        ProgressBar p1 = view.findViewById(R.id.progressBar);
        p1.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);
        progressBar = view.findViewById(R.id.progressBar2);
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);


        typeGroup = view.findViewById(R.id.selType);

        RelativeLayout chooseBankBtn = view.findViewById(R.id.relChooseBank);
        chooseBankBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View maView) {
                // Returns early when UiUtils.checkNetworkDisconnect reports false, before any
                // input is read.
                if (!UiUtils.checkNetworkDisconnect(getActivity())) return;

                final Context ctx = getActivity();
                Intent intent = new Intent(ctx, InterBenTransferChooseBank.class);
                // The account number is read through fj.k; an empty result blocks the chooser and
                // shows the no-account alert instead.
                String tmpAccNo = fj.k(accountNoInput);

                if (tmpAccNo.equals("")) {
                    // an account number must be entered before choosing a bank
                    DialogMessage dialog = new DialogMessage(getActivity(), "SHB", getString(R.string.alert_NoAccount), null);
                    dialog.show();
                } else {
                    // The chooser gets the typed number under KEY_ACCOUNT_NO; its answer comes
                    // back only through the broadcast, not as an activity result.
                    intent.putExtra("KEY_ACCOUNT_NO", tmpAccNo);
                    startActivity(intent);
                }
            }
        });

        placeText = view.findViewById(R.id.txtPlace);

        // Set up initial state.
        contentPanel1.setVisibility(View.VISIBLE);
        contentPanel2.setVisibility(View.GONE);

        // Switching type resets accountInfo and the inputs of the other mode, then cancels any
        // pending card lookup so its result cannot land on the new mode.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Card mode back to account mode shows contentPanel1 and puts the placeholder
                    // text into the card result fields.
                    case R.id.radio_one:
                        FragmentNewInterBenListAdd.toggleContent(FragmentNewInterBenListAdd.this, true);
                        UiUtils.hideKeyboard(getContext(), cardNumberInput);
                        accountInfo.reset();
                        cardNumberInput.setText("");
                        accountNameOutput.setText(getString(R.string.autoDisplay));
                        bankNameInput.setText(getString(R.string.autoDisplay));
                        break;
                    case R.id.radio_two:
                        accountInfo.reset();
                        // Clears the tag stored under the radio_one key on placeText.
                        placeText.setTag(R.id.radio_one,null);
                        accountNoInput.setText("");
                        accountNameInput.setText("");

                        accountNameLabel.setVisibility(View.VISIBLE);
                        accountNameInput.setVisibility(View.GONE);
                        FragmentNewInterBenListAdd.toggleContent(FragmentNewInterBenListAdd.this, false);
                        UiUtils.hideKeyboard(getContext(), accountNoInput);


                        // After 100 ms the card input takes focus and shows the keyboard; the
                        // getActivity check skips this if the fragment was detached in between.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    cardNumberInput.requestFocus();
                                    UiUtils.showKeyboard(getActivity(), cardNumberInput);
                                }
                            }
                        }, 100);

                        break;
                }

                // Cancelling also restores the spinner and the card input's focusability, which
                // onPreExecute had turned off.
                if (cardQueryTask != null) {
                    cardQueryTask.cancel(true);
                    progressBar.setVisibility(View.GONE);
                    cardNumberInput.setFocusableInTouchMode(true);
                    cardNumberInput.setFocusable(true);
                }
                // Both flags are cleared for either choice, so a new search is allowed right away.
                isRunningDownload = false;
                isHasInfor = false;

            }
        });

        // Read here because getResources needs the fragment to be attached.
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The receiver is registered only once while the fragment is attached, even if the view
        // is recreated. It is unregistered and cleared in onDetach.
        if (bankReceiver == null) {
            bankReceiver = new FillBankReceiver();
            // Only intents with this exact action reach the receiver.
            IntentFilter intentFilter = new IntentFilter("my.choice.bank");

            // From API 33 the platform overload takes the not-exported flag directly; older
            // versions use ContextCompat, which accepts the same flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(bankReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(getActivity(), bankReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            LogUtils.LogDebug("registerReceiver");
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(bankReceiver!=null) {
            LogUtils.LogDebug("unregisterReceiver");
            // Unregistered through the same activity it was registered on, so the pair stays
            // balanced across view recreation.
            getActivity().unregisterReceiver(bankReceiver);
            bankReceiver = null;
        }
    }

    /**
     * Each resume, including the return from the bank chooser, focuses the account number and
     * shows the keyboard.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(accountNoInput != null) {
            if (getActivity() != null) {
                accountNoInput.requestFocus();
                UiUtils.showKeyboard(getActivity(), accountNoInput);
            }
        }
    }

    /**
     * Runs one card-holder lookup; onPreExecute locks the card input and shows the spinner, and
     * onPostExecute turns the reply into UI state and accountInfo.
     */
    public class Fast247CardWorker extends QueryAsyncTask {
        public Fast247CardWorker(Context context, String noticeMsg) {
            super(context, noticeMsg, true);
        }

        @Override
        public final void onPostExecute(Object result) {
            // The result is cast to String; null, "TIME_OUT" or a reply read by key from message
            // are handled below.
            String data = (String) result;

            super.onPostExecute(data);

            Context context = this.context;

            // With no network, this branch hides the spinner, clears isRunningDownload, makes the
            // card input editable again and shows a warning, but does not reset isHasInfor.
            if (!UiUtils.isNetworkAvailable(context) && getActivity() != null) {
                isRunningDownload = false;
                if(progressBar != null)
                    progressBar.setVisibility(View.GONE);
                cardNumberInput.setFocusableInTouchMode(true);
                cardNumberInput.setFocusable(true);
                DialogMessage dialog = new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null);
                dialog.show();
            } else {
                isRunningDownload = false;
                isHasInfor = false;

                if (data != null) {
                    if (getActivity() != null) {
                        // A timeout clears the result fields with no dialog, leaving isHasInfor
                        // false.
                        if (data.equals("TIME_OUT")) {
                            progressBar.setVisibility(View.GONE);
                            cardNumberInput.setFocusableInTouchMode(true);
                            cardNumberInput.setFocusable(true);
                            accountNameOutput.setText("");
                            bankNameInput.setText("");
                        } else {
                            // The reply is loaded into the inherited message, then each field is
                            // read by key.
                            message.putToHash(data);
                            // Only "00" fills accountInfo: AccountNo from the card text, name and
                            // bank from the reply, TransType "ACQ_247CARD" and isFastTransfer
                            // true.
                            if (message.getValue("ERR_CODE").equals("00")) {
                                progressBar.setVisibility(View.GONE);
                                // Remembering the queried card number marks these results as
                                // belonging to that text.
                                qryAccount = cardNumberInput.getText().toString();
                                accountNameOutput.setText(message.getValue("BEN_NAME"));
                                accountNameOutput.setTextColor(Color.BLACK);
                                bankNameInput.setText(message.getValue("BANK_NAME"));
                                cardNumberInput.setFocusableInTouchMode(true);
                                cardNumberInput.setFocusable(true);
                                isHasInfor = true;
                                accountInfo.AccountNo = qryAccount;
                                accountInfo.AccountName = message.getValue("BEN_NAME");
                                accountInfo.BankName = message.getValue("BANK_NAME");
                                accountInfo.TransType = "ACQ_247CARD";
                                accountInfo.isFastTransfer = true;

                                // A "00" reply with an empty BEN_NAME still counts as not found:
                                // isHasInfor goes back to false and a red not-found message
                                // replaces the name, though accountInfo keeps the values already
                                // set.
                                if (message.getValue("BEN_NAME").equalsIgnoreCase("")) {
                                    isHasInfor = false;
                                    progressBar.setVisibility(View.GONE);
                                    cardNumberInput.setFocusableInTouchMode(true);
                                    cardNumberInput.setFocusable(true);
                                    accountNameOutput.setText(getString(R.string.fast247_NoFindAccount));
                                    accountNameOutput.setTextColor(Color.RED);
                                    bankNameInput.setText("");
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                cardNumberInput.setFocusableInTouchMode(true);
                                cardNumberInput.setFocusable(true);
                                accountNameOutput.setText("");
                                bankNameInput.setText("");
                            }

                            // For example, ERR_CODE "05" first clears both fields in the branch
                            // above, then fails both checks here and ends with the red not-found
                            // message; "99" reaches the same text through the first branch.
                            if (message.getValue("ERR_CODE").equals("99")) {
                                progressBar.setVisibility(View.GONE);
                                cardNumberInput.setFocusableInTouchMode(true);
                                cardNumberInput.setFocusable(true);
                                accountNameOutput.setText(getString(R.string.fast247_NoFindAccount));
                                accountNameOutput.setTextColor(Color.RED);
                                bankNameInput.setText("");
                            } else {
                                if (!message.getValue("ERR_CODE").equals("00")) {
                                    progressBar.setVisibility(View.GONE);
                                    cardNumberInput.setFocusableInTouchMode(true);
                                    cardNumberInput.setFocusable(true);
                                    accountNameOutput.setText(getString(R.string.fast247_NoFindAccount));
                                    accountNameOutput.setTextColor(Color.RED);
                                    bankNameInput.setText("");
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs before the background work: shows the spinner and makes the card input
         * non-focusable; the result paths in onPostExecute restore it.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            cardNumberInput.setFocusable(false);
        }
    }

    /**
     * Starts a card-holder lookup for cardNum using the stored CIF code and token, after checking
     * the input.
     */
    public void queryCard(String cardNum) {
        String str;
        String cifCode = BusinessUtils.getCifCode(getActivity());
        String token = BusinessUtils.getToken(getActivity());

        // An empty card number shows the no-account warning and starts no task.
        if(cardNum.equalsIgnoreCase(""))
        {
            DialogMessage dialog = new DialogMessage(getActivity(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoAccount), null);
            dialog.show();
            return;
        }

        // Only one card query runs at a time. The flag is cleared in onPostExecute, or when the
        // transfer type changes.
        if (!isRunningDownload) {
            isRunningDownload = true;

            // The task is kept in cardQueryTask so a type change can cancel it.
            cardQueryTask = new Fast247CardWorker(getActivity(), "");
            // For card "9704" this builds
            // "CMD#GET_247_CARD_HOLDER|CIF_NO#<cif>|CARD_NO#9704|TOKEN#<token>", with cif and
            // token read above.
            str = String.format("CMD#%s|CIF_NO#%s|CARD_NO#%s|TOKEN#%s", "GET_247_CARD_HOLDER", cifCode, cardNum, token);
            cardQueryTask.executeOnExecutor(SHBApplication.getInstance().gPool, str);
        }
    }

    /**
     * Static entry used by the radio listener; passes second straight to showContent, where true
     * shows contentPanel1.
     */
    public static void toggleContent(FragmentNewInterBenListAdd owner, boolean second) {
        owner.showContent(second);
    }

    /**
     * Receives the bank chosen in InterBenTransferChooseBank and fills placeText, the name widgets
     * and accountInfo according to KEY_IS_FAST_TRANSFER.
     */
    public class FillBankReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle params = intent.getExtras();

            if(params != null) {
                if (getActivity() != null) {
                    // The extras are also merged into the host activity's intent, so the choice
                    // can be read from there as well.
                    getActivity().getIntent().putExtras(params);
                }

                // The language setting, default "vi", picks between KEY_BANK_NAME and
                // KEY_BANK_NAME_EN for display.
                String lang = Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG, "vi");
                isFastTransfer = params.getBoolean("KEY_IS_FAST_TRANSFER", false);


                if (placeText != null) {
                    // A normal transfer shows bank, branch and city on two lines, stores the
                    // branch and city in accountInfo, and switches to the editable name input,
                    // which then gets focus after 100 ms.
                    if(!isFastTransfer) {
                        if(lang.equals("vi") ) placeText.setText(String.format("%s\n%s - %s", params.getString("KEY_BANK_NAME"), params.getString("KEY_BRANCH_NAME"), params.getString("KEY_CITY_NAME")));
                        else placeText.setText(String.format("%s\n%s - %s", params.getString("KEY_BANK_NAME_EN"), params.getString("KEY_BRANCH_NAME"), params.getString("KEY_CITY_NAME")));

                        accountInfo.TransType = "DOMESTIC";
                            accountInfo.BranchName = params.getString("KEY_BRANCH_NAME");
                            accountInfo.BranchCode = params.getString("KEY_BRANCH_CODE");
                            accountInfo.CityName = params.getString("KEY_CITY_NAME");
                            accountInfo.CityCode = params.getString("KEY_CITY_CODE");

                        accountNameLabel.setVisibility(View.GONE);
                        accountNameInput.setVisibility(View.VISIBLE);
                        accountNameInput.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    accountNameInput.requestFocus();
                                    UiUtils.showKeyboard(getActivity(), accountNameInput);
                                }
                            }
                        }, 100);

                    }else {
                        // A fast transfer takes the account name from the broadcast into the
                        // read-only label, hides the editable name input and shows only the bank
                        // name.
                        accountInfo.TransType = "ACQ_247AC";
                        if(accountNameLabel != null){
                            accountNameLabel.setText(params.getString("KEY_ACCOUNT_NAME"));
                            accountInfo.AccountName = params.getString("KEY_ACCOUNT_NAME");

                            accountNameLabel.setVisibility(View.VISIBLE);
                            accountNameInput.setVisibility(View.GONE);
                        }

                        if(lang.equals("vi") ) placeText.setText(params.getString("KEY_BANK_NAME"));
                        else placeText.setText(params.getString("KEY_BANK_NAME_EN"));

                        // Focus is cleared and the keyboard hidden after 100 ms, since no further
                        // typing is needed for this mode.
                        accountNoInput.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    accountNoInput.clearFocus();
                                    UiUtils.hideKeyboard(getActivity(), accountNoInput);
                                }
                            }
                        }, 100);


                    }

                }
                // The bank fields and account number are copied even when placeText is null, so
                // accountInfo matches the last broadcast either way.
                accountInfo.BankCode = params.getString("KEY_BANK_CODE");
                accountInfo.BankName = params.getString("KEY_BANK_NAME");
                accountInfo.BankNameEn = params.getString("KEY_BANK_NAME_EN");
                accountInfo.isFastTransfer = isFastTransfer;
                accountInfo.AccountNo = params.getString("KEY_ACCOUNT_NO");
                // qryAccount is set to the account number sent back with the bank choice.
                qryAccount = accountInfo.AccountNo;

            }
        }

    }
}
