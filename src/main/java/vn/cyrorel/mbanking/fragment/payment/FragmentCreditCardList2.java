/*
 * Shows the user's saved credit-card beneficiaries and lets them pick one to start a card payment.
 * onCreateView builds the views and starts BeneficiaryWorker, which sends a beneficiary-list query
 * on the application's shared pool; on success it parses the RECORD rows into AccountInfo objects
 * and installs a BeneficiaryAdapter. The search box filters through that adapter, with two
 * callbacks toggling the progress bar and list. Tapping a row starts CardNameWorker, which queries
 * the card by account number and on success opens CreditCardStep2. The view fields and the adapter
 * are shared by the fragment, both workers and the listeners, and the adapter stays null until a
 * list loads.
 */
package vn.cyrorel.mbanking.fragment.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.payment.CreditCardStep2;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentCreditCardList2 extends Fragment {
    public ProgressBar progressBar;
    public TextView emptyText;
    public SwipeMenuListView menuListView;
    /**
     * Null until BeneficiaryWorker gets ERR_CODE "00", and replaced on every later successful
     * load; the search watcher checks it for null first.
     */
    public BeneficiaryAdapter beneficiaryAdapter;
    /**
     * The list query currently in flight, kept so a repeated onCreateView can cancel it before
     * starting another.
     */
    public BeneficiaryWorker beneficiaryWorker;
    /**
     * Created once per view and handed to each CardNameWorker through setDialogLoading.
     */
    public DialogLoading loadingDialog;
    /**
     * Starts hidden and is shown only when a loaded list has at least one entry.
     */
    public RelativeLayout holderLayout;

    /**
     * Needs menuListView already assigned, so onCreateView calls it only after the list view is
     * looked up; it builds a one-item menu whose item index 0 is the share action.
     */
    private void initSwipeList() {
        try {
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {
                    // share item
                    SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
                    openItem.setBackground(R.color.shb_divider);
                    // The width is passed as is, without the dp conversion used for the empty-text
                    // icon.
                    openItem.setWidth(170);
                    openItem.setTitle(getActivity().getResources().getString(R.string.invoice_txtTranShare));
                    openItem.setTitleSize(12);
                    openItem.setTitleColor(getActivity().getResources().getColor(R.color.shb_white));
                    menu.addMenuItem(openItem);
                }
            };
            menuListView.setMenuCreator(creator);
            menuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // The adapter hands back Object, so the row is cast to the AccountInfo it was
                    // built from.
                    final AccountInfo item = (AccountInfo) beneficiaryAdapter.getItem(position);
                    if ((item != null)) {
                        // Index is the position of the tapped menu item; only index 0 exists
                        // because create adds one item.
                        switch (index) {
                            case 0:
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                                // The shared text is the name and number joined by a dash, for
                                // example name "A" and number "123" give "A - 123".
                                intent.putExtra(Intent.EXTRA_TEXT, item.AccountName + " - " + item.AccountNo);
                                getActivity().startActivity(Intent.createChooser(intent, "choose one"));
                                break;
                            default:
                                break;
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intrabenlist, container, false);
        holderLayout = (RelativeLayout) view.findViewById(R.id.holder1);
        holderLayout.setVisibility(View.GONE);
        loadingDialog = new DialogLoading(getActivity());
        TextView t = (TextView) view.findViewById(R.id.headerBen);
        t.setText(getString(R.string.CARD_LIST));
        // Declared final so the clear button and the watcher below can capture it.
        final EditText text = (EditText) view.findViewById(R.id.txtFindBen);
        ImageView clearText = (ImageView) view.findViewById(R.id.imgClearText);
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires the watcher below, which searches again with an empty
                // string.
                text.setText("");
            }
        });
        text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final FragmentCreditCardList2 list = FragmentCreditCardList2.this;
                if (list.menuListView != null && list.beneficiaryAdapter != null && list.beneficiaryAdapter.getCount() >= 0) {
                    // search gets the query plus two callbacks: the first shows the spinner and
                    // hides the list and empty text, the second hides the spinner and shows the
                    // list again.
                    list.beneficiaryAdapter.search(s.toString(), new Runnable() {
                        @Override
                        public void run() {
                            if (list.progressBar != null)
                                list.progressBar.setVisibility(View.VISIBLE);
                            if (list.menuListView != null)
                                list.menuListView.setVisibility(View.GONE);
                            if (list.emptyText != null)
                                list.emptyText.setVisibility(View.GONE);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            if (list.progressBar != null)
                                list.progressBar.setVisibility(View.GONE);
                            if (list.menuListView != null)
                                list.menuListView.setVisibility(View.VISIBLE);
                            if (list.emptyText != null && list.beneficiaryAdapter.getCount() == 0)
                                list.emptyText.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Assigned after the watcher is registered, which is why the watcher checks menuListView
        // for null.
        menuListView = (SwipeMenuListView) view.findViewById(R.id.gridView);
        // Hidden until BeneficiaryWorker finishes so the list is never shown before it has an
        // adapter.
        menuListView.setVisibility(View.GONE);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                final FragmentCreditCardList2 list = FragmentCreditCardList2.this;
                // When the check returns false no query is sent and the tap is ignored.
                if (!UiUtils.checkNetworkDisconnect(list.getActivity()))
                    return;
                AccountInfo accountInfo = (AccountInfo) list.beneficiaryAdapter.getItem(position);
                String cifCode = BusinessUtils.getCifCode(list.getActivity());
                String token = BusinessUtils.getToken(list.getActivity());
                // Inner-class instance bound to this fragment so its callbacks can start
                // activities and show alerts; the tapped account travels with it to the success
                // handler.
                CardNameWorker cardNameWorker = list.new CardNameWorker(list.getActivity(), "", accountInfo);
                cardNameWorker.setDialogLoading(list.loadingDialog);
                String[] params = new String[1];
                // Requests use pipe-separated KEY#value fields; CIF "C1", account "123" and token
                // "T" give
                // "CMD#GET_CARD_NAME_BY_ACCTNO|CIF_NO#C1|ACCTNO#123|CATEGORY_ID#_NULL_|SERVICE_ID#_NULL_|TOKEN#T".
                params[0] = String.format("CMD#GET_CARD_NAME_BY_ACCTNO|CIF_NO#%s|ACCTNO#%s|CATEGORY_ID#_NULL_|SERVICE_ID#_NULL_|TOKEN#%s",
                        cifCode, accountInfo.AccountNo, token);
                // Runs on the application's shared executor instead of the AsyncTask default.
                cardNameWorker.executeOnExecutor(SHBApplication.getInstance().gPool, params);
            }
        });

        // Must run after menuListView is assigned, because it installs the menu creator and click
        // listener on it.
        initSwipeList();
        emptyText = (TextView) view.findViewById(R.id.noBen);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The trailing space is the one character the ImageSpan below replaces, since the span
        // covers length minus one to length.
        ssb.append(getString(R.string.CARD_NO_BEN_1)).append(" ");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_addben_144);
        // The icon is sized to a 16 dp square converted to pixels, so it scales with screen
        // density.
        drawable.setBounds(0, 0, (int) UiUtils.convertDpToPixel(16, getActivity()),
                (int) UiUtils.convertDpToPixel(16, getActivity()));
        ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), ssb.length() - 1, ssb.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(getString(R.string.CARD_NO_BEN_2));
        emptyText.setText(ssb);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner drawable with the orange color using SRC_IN.
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.shb_orange),
                PorterDuff.Mode.SRC_IN);
        // load danh sach thu huong
        SHBApplication application = SHBApplication.getInstance();
        // cancel any running worker before starting a new one
        if (beneficiaryWorker != null) {
            // The fragment instance can outlive its view, so onCreateView may run again while an
            // earlier query is still pending; cancel(true) lets that task be interrupted.
            beneficiaryWorker.cancel(true);
            beneficiaryWorker = null;
        }
        String cifCode = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
        beneficiaryWorker = new BeneficiaryWorker(getActivity(), "IntraBeneficiaryList.txt");
        String[] params = new String[1];
        // The transaction type is fixed to CREDIT_PAYMENT, so only card beneficiaries are
        // requested.
        params[0] = String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
                cifCode, "CREDIT_PAYMENT", "_NULL", "_NULL", token);
        beneficiaryWorker.executeOnExecutor(application.gPool, params);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a successful load, so there is nothing to stop when the
        // list never arrived.
        if (beneficiaryAdapter != null) {
            beneficiaryAdapter.stopThreadSearch();
        }
    }

    public void showText(String v) {
        // getView() is null before onCreateView returns or after the view is destroyed.
        TextView t = (TextView) getView().findViewById(R.id.mytext);
        t.setText(v);
    }

    /**
     * Reads and writes the fragment's view fields directly, so it updates whatever views the
     * fragment holds when each callback runs.
     */
    public class BeneficiaryWorker extends QueryAsyncTask {
        public BeneficiaryWorker(Context ctx, String sourceFileName) {
            super(ctx, sourceFileName, true);
        }

        @Override
        public final void onPreExecute() {
            // Shows only the spinner while the query is pending.
            super.onPreExecute();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (menuListView != null) {
                menuListView.setVisibility(View.GONE);
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPostExecute(Object result) {
            // The task result is expected to be the raw response string; any other type fails this
            // cast.
            String messageCode = (String) result;
            super.onPostExecute(messageCode);
            // Network is checked after the result arrives; when it is down the spinner is hidden,
            // a warning is shown and the response is not parsed.
            if (!UiUtils.isNetworkAvailable(context)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Skips the dialog when the fragment is no longer attached to an activity.
                if (getActivity() == null)
                    return;
                DialogMessage errDialog = new DialogMessage(context, getResources()
                        .getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect), null);
                errDialog.show();
                return;
            }
            // A null response or a detached fragment leaves the views as onPreExecute set them.
            if (messageCode == null || getActivity() == null)
                return;
            message = new SHBMessage();
            // Parses the response into keyed values that getValue and the record getters read.
            message.putToHash(messageCode);
            if (message.getValue("ERR_CODE").equals("00")) {
                ArrayList<AccountInfo> listAccount = new ArrayList<>();
                int recordCount = message.getLengthRowForRecord("RECORD");
                // Each RECORD row becomes one AccountInfo, with columns 0 to 3 as number, name,
                // alias and description; two rows give a two-entry list.
                for (int i = 0; i < recordCount; i++) {
                    AccountInfo info = new AccountInfo();
                    info.AccountNo = message.getValueForRecord("RECORD", i, 0);
                    info.AccountName = message.getValueForRecord("RECORD", i, 1);
                    info.AccountAlias = message.getValueForRecord("RECORD", i, 2);
                    info.TxDesc = message.getValueForRecord("RECORD", i, 3);
                    listAccount.add(info);
                }
                // A new adapter replaces any earlier one, so later searches run against this list.
                beneficiaryAdapter = new BeneficiaryAdapter(getActivity(), listAccount);
                beneficiaryAdapter.setMode(TRANSFER_MODE.CREDITCARD);
                menuListView.setAdapter(beneficiaryAdapter);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (menuListView != null) {
                    menuListView.setVisibility(View.VISIBLE);
                }
                if (emptyText != null) {
                    // An empty result shows the empty-state text instead of the holder; a
                    // non-empty one does the reverse.
                    if (listAccount.size() == 0) {
                        holderLayout.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        holderLayout.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                    }
                }
            }
            // For ERR_CODE "99" the spinner is hidden and the empty text shown; any code other
            // than "00" or "99" leaves the views as onPreExecute set them.
            if (message.getValue("ERR_CODE").equals("99")) {
                progressBar.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Checks that the tapped account resolves to a card and, if so, moves to the next payment
     * step.
     */
    public class CardNameWorker extends QueryAndCheckCodeAsyncTask {

        /**
         * Set by the three-argument constructor; handleWithSuccess reads it, so it must not be
         * null when a query succeeds.
         */
        public AccountInfo accountInfo;

        public CardNameWorker(Context ctx, String sourceFileName) {
            super(ctx, sourceFileName);
        }

        public CardNameWorker(Context ctx, String sourceFileName,
                              AccountInfo accountInfo) {
            super(ctx, sourceFileName);
            this.accountInfo = accountInfo;
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // Only number, name and alias are passed on; the description field stays behind.
            Intent intent = new Intent(getActivity(), CreditCardStep2.class);
            intent.putExtra("KEY_ACCOUNT_NO", accountInfo.AccountNo);
            intent.putExtra("KEY_ACCOUNT_NAME", accountInfo.AccountName);
            intent.putExtra("KEY_ACCOUNT_ALIAS", accountInfo.AccountAlias);
            startActivity(intent);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            // showAlert is inherited from the worker base class; this path warns about the lost
            // connection.
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // Skips the alert when the fragment has been detached, since getString needs an
            // attached context.
            if (getActivity() == null)
                return;
            showAlert(getString(R.string.dialogTitle_warning),
                    getString(R.string.creditcard_txtNoFind));
        }

    }
}
