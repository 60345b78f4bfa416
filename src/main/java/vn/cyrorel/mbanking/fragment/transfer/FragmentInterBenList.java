/*
 * Shows the logged-in customer's saved domestic beneficiaries in a swipeable list, filters them as
 * the user types, shares one through the system share sheet, and opens the next transfer step when
 * a row is tapped. onCreateView wires the views and then starts a BeneficiaryWorker query built
 * from the CIF code and token stored in Preference. The worker's onPostExecute turns the reply
 * into AccountInfo rows and installs a new BeneficiaryAdapter. The search watcher, row click and
 * swipe menu all work through beneficiaryAdapter, which exists only after a successful load. The
 * worker and the search callbacks share the job of toggling the progress bar, the list, the
 * empty-state text and holder.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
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
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.transfer.InterBenStep2Transfer;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentInterBenList extends Fragment {

    /**
     * Stays null until the worker gets a 00 reply, and each such reply replaces it. The search
     * watcher checks for null before filtering.
     */
    public BeneficiaryAdapter beneficiaryAdapter;
    public SwipeMenuListView swipeListView;
    public TextView txtNoBen;
    public ProgressBar progressBar;
    /**
     * Hidden at start and shown only when a successful load returns at least one beneficiary.
     */
    public RelativeLayout holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frmenu = inflater.inflate(R.layout.fragment_intrabenlist, container, false);

        holder = (RelativeLayout) frmenu.findViewById(R.id.holder1);
        holder.setVisibility(View.GONE);
        TextView headerTitle = (TextView) frmenu.findViewById(R.id.headerBen);
        headerTitle.setText(R.string.txtNguoiNhan);

        final EditText txtSearch = (EditText) frmenu.findViewById(R.id.txtFindBen);
        txtSearch.setHint(getString(R.string.inter_hint_ben_search));
        ImageView searchClear = (ImageView) frmenu.findViewById(R.id.imgClearText);
        searchClear.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v)
            {
                // Clearing the text fires the watcher below with an empty query, so the same
                // search path runs on the empty string.
                txtSearch.setText("");
            }
        });
        txtSearch.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // perform your search
                final FragmentInterBenList list = FragmentInterBenList.this;
                // Typing before the worker has built an adapter does nothing, so no filter is
                // applied until data exists.
                if (list.swipeListView != null && list.beneficiaryAdapter != null && list.beneficiaryAdapter.getCount() >= 0) {
                    // filter array
                    list.beneficiaryAdapter.search(s.toString(), new Runnable() {

                        @Override
                        public void run() {
                            // before search
                            if (list.progressBar != null) {
                                list.progressBar.setVisibility(View.VISIBLE);
                            }
                            if (list.swipeListView != null) {
                                list.swipeListView.setVisibility(View.GONE);
                            }
                            if (list.txtNoBen != null) {
                                list.txtNoBen.setVisibility(View.GONE);
                            }
                        }
                    }, new Runnable() {

                        @Override
                        public void run() {
                            // after search
                            if (list.progressBar != null) {
                                list.progressBar.setVisibility(View.GONE);
                            }
                            if (list.swipeListView != null) {
                                list.swipeListView.setVisibility(View.VISIBLE);
                            }
                            if (list.txtNoBen != null) {
                                if (list.beneficiaryAdapter.getCount() == 0) {
                                    list.txtNoBen.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        swipeListView = (SwipeMenuListView) frmenu.findViewById(R.id.gridView);
        // The list stays hidden until the worker's reply decides between the list and the
        // empty-state text.
        swipeListView.setVisibility(View.GONE);
        swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()  {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // When checkNetworkDisconnect returns false the tap is dropped, so no transfer
                // screen opens.
                if (!UiUtils.checkNetworkDisconnect(FragmentInterBenList.this.getActivity())) {
                    return;
                }
                final FragmentInterBenList list = FragmentInterBenList.this;
                AccountInfo info = (AccountInfo) list.beneficiaryAdapter.getItem(position);

                // Each field of the tapped row is passed as a string extra under a KEY_* name. The
                // next step reads the beneficiary from these extras.
                Intent intent = new Intent(list.getActivity(), InterBenStep2Transfer.class);
                intent.putExtra("KEY_ACCOUNT_NO", info.AccountNo);
                intent.putExtra("KEY_ACCOUNT_NAME",info.AccountName);
                intent.putExtra("KEY_BANK_CODE", info.BankCode);
                intent.putExtra("KEY_BANK_CODE_FULL", info.BankCode);
                intent.putExtra("KEY_BANK_NAME", info.BankName);
                intent.putExtra("KEY_BANK_NAME_EN", info.BankNameEn);
                intent.putExtra("KEY_CITY_NAME", info.CityName);
                intent.putExtra("KEY_CITY_CODE", info.CityCode);
                intent.putExtra("KEY_BRANCH_NAME", info.BranchName);
                intent.putExtra("KEY_BRANCH_CODE", info.BranchCode);
                intent.putExtra("KEY_ACCOUNT_DESC", info.TxDesc);
                list.startActivity(intent);
            }
        });


        txtNoBen = (TextView) frmenu.findViewById(R.id.noBen);

        txtNoBen = (TextView) frmenu.findViewById(R.id.noBen);
        // Builds the empty-state text as TRANSFER_NO_BEN_1, then an icon, then TRANSFER_NO_BEN_2.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(getString(R.string.TRANSFER_NO_BEN_1)).append(" ");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_addben_144);
        // ImageSpan draws the drawable at its bounds, so they are fixed to a 16dp square first.
        int width =(int)UiUtils.convertDpToPixel(16.0F, getActivity());
        int height = (int) UiUtils.convertDpToPixel(16.0F, getActivity());
        drawable.setBounds(0, 0, width, height);
        int endPos = ssBuilder.length();
        // The span covers only the last character, which is the space appended above, so the icon
        // takes that space's place. For example, if the first string has 10 characters, the length
        // is 11 and the span covers index 10.
        ssBuilder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), endPos - 1, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssBuilder.append(getString(R.string.TRANSFER_NO_BEN_2));
        txtNoBen.setText(ssBuilder);


        progressBar = (ProgressBar) frmenu.findViewById(R.id.progressBar);
        // Tints the indeterminate spinner orange by recoloring its drawable in place.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);

        // load ben
        SHBApplication app = SHBApplication.getInstance();
        // Cancels any earlier worker before starting a new one. With AsyncTask's cancel, the stale
        // task's onPostExecute is not run, so it cannot overwrite the newly inflated views.
        if (beneficiaryWorker != null) {
            beneficiaryWorker.cancel(true);
            beneficiaryWorker = null;
        }
        String cifno = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
        beneficiaryWorker = new BeneficiaryWorker(getActivity(), "IntraBeneficiaryList.txt");
        // The request is a list of KEY#value pairs joined by "|". TRAN_TYPE is DOMESTIC, and
        // CATEGORY_ID and SERVICE_ID are sent as the literal _NULL.
        beneficiaryWorker.executeOnExecutor(app.gPool, String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
                cifno, "DOMESTIC", "_NULL", "_NULL", token));

        // Must run after swipeListView is assigned above, because initSwipeList calls it directly.
        initSwipeList();

        return frmenu;
    }

    /**
     * Gives every row a single swipe action, Share. The click handler matches it by menu index 0.
     */
    private void initSwipeList() {
        try {
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {

                    final FragmentInterBenList list = FragmentInterBenList.this;

                    // create "share" item
                    SwipeMenuItem openItem = new SwipeMenuItem(
                            list.getActivity());
                    openItem.setBackground(R.color.shb_divider);
                    openItem.setWidth(170);
                    openItem.setTitle(list.getActivity().getResources().getString(R.string.invoice_txtTranShare) );
                    openItem.setTitleSize(12);
                    openItem.setTitleColor(list.getActivity().getResources().getColor(
                            R.color.shb_white));
                    menu.addMenuItem(openItem);
                }
            };
            // set creator
            swipeListView.setMenuCreator(creator);

            swipeListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    final FragmentInterBenList list = FragmentInterBenList.this;
                    // position is passed straight to the adapter. A row with no AccountInfo is
                    // ignored.
                    AccountInfo info = (AccountInfo) list.beneficiaryAdapter.getItem(position);
                    if (info != null) {
                        switch (index) {
                            case 0:
                                // share account
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                // Add data to the intent, the receiving app will decide what to do with it.
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                                // The shared text is "AccountName - AccountNo", sent as plain text
                                // through a chooser.
                                sharingIntent.putExtra(
                                        Intent.EXTRA_TEXT, info.AccountName + " - " + info.AccountNo);
                                list.startActivity(Intent.createChooser(
                                        sharingIntent, "choose one")); //Message in the Intent Chooser

                                break;
                            default:

                                break;
                        }
                    }
                    return false;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public BeneficiaryWorker beneficiaryWorker;

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (beneficiaryAdapter != null) {
            // Stops any search the adapter is still running so it does not outlive the fragment.
            beneficiaryAdapter.stopThreadSearch();
        }
    }

    public void showText(String text) {
        // getView() is non-null only while the fragment's view exists, so calls must fall between
        // onCreateView and the view's destruction.
        TextView text1 = (TextView) getView().findViewById(R.id.mytext);
        text1.setText(text);
    }

    /**
     * Runs the beneficiary query on app.gPool. On the UI thread it switches the screen between
     * loading, list, empty and error states.
     */
    public class BeneficiaryWorker extends QueryAsyncTask {

        public BeneficiaryWorker(Context context, String fileName) {
            super(context, fileName, true);
        }

        /**
         * Shows only the spinner while the request is in flight, whatever state the screen was in
         * before.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (swipeListView != null) {
                swipeListView.setVisibility(View.GONE);
            }
            if (txtNoBen != null) {
                txtNoBen.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            // The network check comes first. When offline and still attached, it hides the
            // spinner, shows a warning dialog and ignores the reply entirely.
            if (!UiUtils.isNetworkAvailable(context) && FragmentInterBenList.this.getActivity() != null) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                new DialogMessage(
                        context,
                        FragmentInterBenList.this.getResources().getString(R.string.dialogTitle_warning),
                        FragmentInterBenList.this.getString(R.string.alert_NoConnect), null)
                        .show();
                return;
            }

            // A null result or a detached fragment ends here, before any view or resource is
            // touched.
            if (result == null || FragmentInterBenList.this.getActivity() == null)
            {return;}

            // TIME_OUT and SERVER_SHUTDOWN are handled the same way: the spinner goes and the
            // empty note appears, while the list stays hidden.
            if (result.equals("TIME_OUT")) {
                progressBar.setVisibility(View.GONE);
                txtNoBen.setVisibility(View.VISIBLE);
                return;
            }

            if (result.equals("SERVER_SHUTDOWN")) {
                progressBar.setVisibility(View.GONE);
                txtNoBen.setVisibility(View.VISIBLE);
                return;
            }

            // get account list
            message.putToHash(result);
            // The result has been loaded into message, and ERR_CODE picks the outcome. 00 builds
            // the list, 99 shows the empty note, and 77 forces a new login. These are separate
            // ifs, so each code is tested on its own.
            if (message.getValue("ERR_CODE").equals("00")) {// success code
                SHBMessage shbMessage = message;
                // parse message

                ArrayList<AccountInfo> mAccountListTmp = new ArrayList<AccountInfo>();

                // Each RECORD row is one beneficiary, and columns are read by position. 0 to 4
                // hold account number, name, alias, description and bank code, 6 and 7 hold branch
                // and city codes, and 11 and 12 hold branch and city names.
                int itemCount = shbMessage.getLengthRowForRecord("RECORD");
                for (int i = 0; i < itemCount; i++) {
                    AccountInfo info = new AccountInfo();
                    info.AccountNo = shbMessage.getValueForRecord("RECORD", i, 0);
                    info.AccountName = shbMessage.getValueForRecord("RECORD", i, 1);
                    info.AccountAlias = shbMessage.getValueForRecord("RECORD", i, 2);
                    info.TxDesc = shbMessage.getValueForRecord("RECORD", i, 3);
                    info.BankCode = shbMessage.getValueForRecord("RECORD", i, 4);
                    info.BankCode = shbMessage.getValueForRecord("RECORD", i, 4);
					/* language from settings */
                    String language = Preference.getInstance(
                            FragmentInterBenList.this.getActivity()).getString(
                            Preference.KEY_SETTING_LANG);
                    // The bank name comes from column 5 when the app language is "vi" and from
                    // column 13 otherwise.
                    if (language.equals("vi")) {// Vietnamese
                        info.BankName = shbMessage.getValueForRecord("RECORD", i,
                                5);
                    } else {// English language
                        info.BankName = shbMessage.getValueForRecord("RECORD", i,
                                13);
                    }

                    info.BranchCode = shbMessage.getValueForRecord("RECORD", i, 6);
                    info.CityCode = shbMessage.getValueForRecord("RECORD", i, 7);
                    info.BranchName = shbMessage
                            .getValueForRecord("RECORD", i, 11);
                    info.CityName = shbMessage
                            .getValueForRecord("RECORD", i, 12);
                    mAccountListTmp.add(info);
                }

                // A fresh adapter is set on every successful load, so earlier search state in the
                // old adapter is dropped.
                beneficiaryAdapter = new BeneficiaryAdapter(FragmentInterBenList.this.getActivity(), mAccountListTmp);
                beneficiaryAdapter.setMode(TRANSFER_MODE.DOMESTIC);
                swipeListView.setAdapter(beneficiaryAdapter);

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (swipeListView != null) {
                    swipeListView.setVisibility(View.VISIBLE);
                }

                if (txtNoBen != null) {

                    // With zero rows the empty-state text replaces holder. Otherwise holder shows
                    // and the note hides.
                    if (mAccountListTmp.size() == 0) {
                        holder.setVisibility(View.GONE);
                        txtNoBen.setVisibility(View.VISIBLE);
                    } else {
                        holder.setVisibility(View.VISIBLE);
                        txtNoBen.setVisibility(View.GONE);
                    }
                }

            }

            // 99: Loi
            if (message.getValue("ERR_CODE").equals("99")) {
                // On code 99 the list stays hidden and the empty-state text is shown instead.
                progressBar.setVisibility(View.GONE);
                txtNoBen.setVisibility(View.VISIBLE);
            }

            // 77: Invalid Token
            if (message.getValue("ERR_CODE").equals("77")) {// invalid token

                // On code 77 the spinner is hidden and a dialog is shown. Its button opens Login
                // and finishes this activity.
                progressBar.setVisibility(View.GONE);

                new DialogMessage(
                        context, "SHB",
                        context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                Intent intent = new Intent(
                                        context,
                                        Login.class);
                                // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                // Back cannot return to screens opened under the rejected token.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                FragmentInterBenList.this
                                        .startActivity(intent);
                                FragmentInterBenList.this.getActivity()
                                        .finish();
                            }
                        }).show();
            }

        }

    }

}
