/*
 * Shows the user's saved bill payees in a searchable, swipeable list and, when one is tapped,
 * fetches that payee's current bill and opens the next payment screen with its details.
 * onCreateView builds the views and starts BeneficiaryWorker with a GET_BENLIST_BY_TRAN_TYPE
 * request, and parseAccountList turns the reply into AccountInfo rows for a BeneficiaryAdapter. A
 * row tap picks a lookup by CategoryId and ServiceId: rows with ServiceId BILL_DAIICHI go through
 * DaichiBillingHandle and daichiBillingHandle, and the rest go through BillingInfoWorker's
 * GET_BILL_INFO request. The lookups write the shared billId, billName and billAmount fields and
 * then pack them into a Bundle for BillingStep2 or BillingAddStep2Type3. Replies branch on the
 * ERR_CODE values 00, 99 and 77, and 77 sends the user back to Login.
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
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.payment.Billing;
import vn.cyrorel.mbanking.activity.payment.BillingAddStep2Type3;
import vn.cyrorel.mbanking.activity.payment.BillingStep2;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.handler.DaichiBillingHandle;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentBillingList extends Fragment {

    /**
     * Payee list; assigned in onCreateView before initSwipeList and before BeneficiaryWorker is
     * built, because both use it.
     */
    public SwipeMenuListView lst;
    /**
     * Text with an inline icon, made visible when the payee list comes back empty or the server
     * answers 99.
     */
    public TextView emptyView;
    /**
     * Spinner shown while the payee list loads or a search runs; it is tinted orange in
     * onCreateView.
     */
    public ProgressBar prb;
    /**
     * Stays null until the first successful list reply, so the search watcher and any code reading
     * it before then must check for null.
     */
    public BeneficiaryAdapter adap;
    /**
     * Written by whichever bill lookup last succeeded and read right away to fill the Bundle for
     * the next screen; they keep old values between lookups.
     */
    public String billName, billId;
    /**
     * DESCRIPTION from the bill reply; only the MOBILE branch uses it, falling back to the payee's
     * TxDesc when it is null or empty.
     */
    private String mAccountDesc;
    /**
     * Amount owed; a value of 0 or less stops the MOBILE and generic flows with a no-data warning,
     * though the DAIICHI path sets it to 0 on purpose.
     */
    public double billAmount;
    /**
     * Modal loading dialog created in onCreateView, shown by the bill workers in onPreExecute and
     * dismissed in the branches of their onPostExecute.
     */
    public DialogLoading dialogLoading;
    /**
     * Holder layout kept hidden until the list arrives, then shown only when there is at least one
     * payee.
     */
    public RelativeLayout lay;

    /**
     * Loads the saved bill payees and swaps the spinner for either the list or the empty message.
     */
    public class BeneficiaryWorker extends QueryAsyncTask {

        public static final int requestCode = 0;

        /**
         * Hides the list and empty text and shows the spinner when the task is built, not when it
         * runs, so these views must already be found before construction.
         */
        public BeneficiaryWorker(Context context, String mock) {
            super(context, mock, true);
            if (prb != null) {
                prb.setVisibility(View.VISIBLE);
            }
            if (lst != null) {
                lst.setVisibility(View.GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }

        /**
         * Runs on the main thread with the raw reply string, which is parsed into a fresh
         * SHBMessage and then checked against each ERR_CODE in turn.
         */
        @Override
        public final void onPostExecute(Object response) {
            super.onPostExecute((String) response);
            try {
                // The network is checked only once the reply is back; when offline the reply is
                // ignored, the spinner is hidden and a no-connection warning is shown.
                if (!UiUtils.isNetworkAvailable(getActivity())) {
                    if (prb != null) {
                        prb.setVisibility(View.GONE);
                    }
                    new DialogMessage(getActivity(), getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
                } else if (response != null && getActivity() != null) {
                    message = new SHBMessage();
                    // putToHash parses the reply into keyed values that getValue and
                    // getValueForRecord then read.
                    message.putToHash((String) response);
                    // 00 means success: the rows become the new adapter, which replaces any
                    // earlier one along with its search state.
                    if (message.getValue("ERR_CODE").equals("00")) {
                        ArrayList<AccountInfo> l = parseAccountList(message);
                        adap = new BeneficiaryAdapter(getActivity(), l);
                        adap.setMode(TRANSFER_MODE.BILLING);
                        lst.setAdapter(adap);
                        if (prb != null) {
                            prb.setVisibility(View.GONE);
                        }
                        if (lst != null) {
                            lst.setVisibility(View.VISIBLE);
                        }
                        if (emptyView != null) {
                            // For example, zero rows hide the holder and show the empty text,
                            // while three rows show the holder and hide it.
                            if (l.size() == 0) {
                                lay.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                lay.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // 99 hides the list, shows the empty text and asks the host to switch tabs,
                    // which requires the host activity to be Billing.
                    if (message.getValue("ERR_CODE").equals("99")) {
                        prb.setVisibility(View.GONE);
                        lst.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            ((Billing) getActivity()).actionTabTwo();
                        }
                    }
                    // 77 shows a dialog whose button opens Login in a new, cleared task and
                    // finishes the current activity, so the back stack cannot return to this
                    // screen.
                    if (message.getValue("ERR_CODE").equals("77")) {
                        prb.setVisibility(View.GONE);
                        new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, Login.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                getActivity().finish();
                            }
                        }).show();
                    }
                }

            } catch (Exception e) {
                // Any exception during parsing or view updates is only printed, and the views keep
                // whatever state they had reached.
                e.printStackTrace();
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Reads the repeated RECORD group row by row, mapping fixed column indexes 0 to 17 onto
     * AccountInfo fields, and returns the rows in reply order. If there are no rows, it returns an
     * empty list. The column order is a contract with the server reply, so moving a field means
     * changing both sides.
     */
    public final ArrayList<AccountInfo> parseAccountList(SHBMessage m) {
        ArrayList<AccountInfo> l = new ArrayList<AccountInfo>();
        int nrow = m.getLengthRowForRecord("RECORD");
        for (int i = 0; i < nrow; i++) {
            AccountInfo act = new AccountInfo();
            act.AccountNo = m.getValueForRecord("RECORD", i, 0);
            act.AccountName = m.getValueForRecord("RECORD", i, 1);
            act.AccountAlias = m.getValueForRecord("RECORD", i, 2);
            act.TxDesc = m.getValueForRecord("RECORD", i, 3);
            act.BankCode = m.getValueForRecord("RECORD", i, 4);
            act.BankName = m.getValueForRecord("RECORD", i, 5);
            act.BranchCode = m.getValueForRecord("RECORD", i, 6);
            act.CityCode = m.getValueForRecord("RECORD", i, 7);
            act.CategoryId = m.getValueForRecord("RECORD", i, 8);
            act.ServiceId = m.getValueForRecord("RECORD", i, 9);
            act.TransType = m.getValueForRecord("RECORD", i, 10);
            act.ServicePriceType = m.getValueForRecord("RECORD", i, 11);
            act.PartnerId = m.getValueForRecord("RECORD", i, 12);
            act.CategoryCode = m.getValueForRecord("RECORD", i, 13);
            act.ServiceCode = m.getValueForRecord("RECORD", i, 14);
            // The language setting is read once per row; when it is "vi", CategoryName comes from
            // column 15, and in every other case it comes from column 16.
            String type = Preference.getInstance(getActivity()).getString(Preference.KEY_SETTING_LANG);
            if (type.equals("vi")) {
                act.CategoryName = m.getValueForRecord("RECORD", i, 15);
            }else{
                act.CategoryName = m.getValueForRecord("RECORD", i, 16);
            }
            act.ServiceName = m.getValueForRecord("RECORD", i, 17);
            l.add(act);
        }
        return l;
    }

    /**
     * Fetches the current bill for one tapped payee and, if there is an amount to pay, opens
     * BillingStep2 with a Bundle built from the reply and the saved payee.
     */
    public class BillingInfoWorker extends QueryAsyncTask {

        public static final int requestCode = 0;
        public AccountInfo accountInfo;

        /**
         * Leaves accountInfo unset; the success path of onPostExecute reads accountInfo, which
         * only the AccountInfo constructor fills in.
         */
        public BillingInfoWorker(Context context, String mock) {
            super(context, mock, true);
        }

        /**
         * Stores the tapped payee, whose saved fields fill the Bundle alongside the reply values.
         */
        public BillingInfoWorker(Context context, AccountInfo act) {
            super(context, null, true);
            accountInfo = act;
        }

        /**
         * Each failure branch dismisses the loading dialog before showing its message; on success,
         * the dialog is dismissed before navigating away.
         */
        @Override
        public final void onPostExecute(Object response) {
            super.onPostExecute((String) response);
            if (!UiUtils.isNetworkAvailable(context)) {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                }
                new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
            } else if (response != null && getActivity() != null) {
                // The literal reply "TIME_OUT" is treated as no data and gets the no-data warning,
                // not the offline one.
                if (response.equals("TIME_OUT")) {
                    dialogLoading.dismiss();
                    new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData), null).show();
                } else {
                    message.putToHash((String) response);
                    if (message.getValue("ERR_CODE").equals("00")) {
                        dialogLoading.dismiss();
                        billId = message.getValue("BILL_ID");
                        // When PARTNER_ID is EVNCPC, the amount is read from BILL_INFO_EXT2;
                        // otherwise it comes from BILL_AMOUNT, or 0 when that key is absent. For
                        // example, BILL_AMOUNT "150000" gives 150000.0.
                        if (message.getValue("PARTNER_ID") != null && message.getValue("PARTNER_ID").equals("EVNCPC")) {
                            billAmount = Double.parseDouble(message.getValue("BILL_INFO_EXT2"));
                        } else {
                            if (message.getValue("BILL_AMOUNT") != null) {
                                billAmount = Double.parseDouble(message.getValue("BILL_AMOUNT"));
                            }else{
                                billAmount = 0;
                            }
                        }
                        billName = message.getValue("BILL_INFO_EXT1");
                        // A reply name of "--" is replaced with the payee's saved AccountName.
                        if (billName.equals("--")) {
                            billName = accountInfo.AccountName;
                        }
                        String billExt2 = message.getValue("BILL_INFO_EXT2");
                        mAccountDesc = message.getValue("DESCRIPTION");
                        // If the amount is 0 or less, the user sees a no-data warning instead of
                        // moving on.
                        if (billAmount <= 0) {
                            new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData), null).show();
                        } else {
                            Bundle b = new Bundle();
                            // MOBILE bills pass the saved name and alias, a fixed service name of
                            // "MOBILE" and the reply description when one exists.
                            if (accountInfo.CategoryId.equals("MOBILE")) {
                                b.putString("KEY_ACCOUNT_NAME", accountInfo.AccountName);
                                b.putString("KEY_ACCOUNT_ALIAS", accountInfo.AccountAlias);
                                b.putString("KEY_BILL_ID", billId);
                                b.putDouble("KEY_BILL_AMOUNT", billAmount);
                                b.putString("KEY_BILL_EXT1", billName);
                                b.putString("KEY_BILL_EXT2", billExt2);
                                b.putString("KEY_SAVE_BEN", "0");
                                b.putString("KEY_CATEGORY_ID", accountInfo.CategoryId);
                                b.putString("KEY_SERVICE_ID", accountInfo.ServiceId);
                                b.putString("KEY_ACCOUNT_DESC", (mAccountDesc != null && !mAccountDesc.isEmpty()) ? mAccountDesc : accountInfo.TxDesc);
                                b.putString("KEY_SERVICE_NAME", "MOBILE");
                                ActivityUtils.nextActivity(getActivity(), BillingStep2.class, b);
                            } else {
                                // For ELECTRICITY, the service, category, partner and code values
                                // come from the bill reply and the service type is fixed to
                                // BILL_OTHER; other categories use the values saved with the payee
                                // and its TransType.
                                if (accountInfo.CategoryId.equals("ELECTRICITY")) {
                                    b.putString("KEY_CATEGORY_ID", accountInfo.CategoryId);
                                    b.putString("KEY_SERVICE_ID", message.getValue("SERVICE_ID"));
                                    b.putString("KEY_SERVICE_CODE", message.getValue("SERVICE_CODE"));
                                    b.putString("KEY_CATEGORY_CODE", message.getValue("CATEGORY_CODE"));
                                    b.putString("KEY_PARTNER_ID", message.getValue("PARTNER_ID"));
                                    b.putString("KEY_SERVICE_TYPE", "BILL_OTHER");
                                } else {
                                    b.putString("KEY_CATEGORY_ID", accountInfo.CategoryId);
                                    b.putString("KEY_SERVICE_ID", accountInfo.ServiceId);
                                    b.putString("KEY_SERVICE_CODE", accountInfo.ServiceCode);
                                    b.putString("KEY_CATEGORY_CODE", accountInfo.CategoryCode);
                                    b.putString("KEY_PARTNER_ID", accountInfo.PartnerId);
                                    b.putString("KEY_SERVICE_TYPE", accountInfo.TransType);
                                }
                                // The same billName goes into both KEY_ACCOUNT_NAME and
                                // KEY_BILL_EXT1, and KEY_SAVE_BEN "0" is sent for every non-MOBILE
                                // category.
                                b.putString("KEY_ACCOUNT_NAME", billName);
                                b.putString("KEY_BILL_ID", billId);
                                b.putDouble("KEY_BILL_AMOUNT", billAmount);
                                b.putString("KEY_BILL_EXT1", billName);
                                b.putString("KEY_BILL_EXT2", billExt2);
                                b.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
                                b.putString("KEY_SERVICE_NAME", accountInfo.ServiceName);
                                b.putString("KEY_SAVE_BEN", "0");
                                ActivityUtils.nextActivity(getActivity(), BillingStep2.class, b);
                            }
                        }
                    }
                    // The ERR_CODE checks are separate ifs, not else-ifs, but a reply carries a
                    // single code, so at most one branch runs.
                    if (message.getValue("ERR_CODE").equals("99")) {
                        dialogLoading.dismiss();
                        new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData), null).show();
                    }
                    if (message.getValue("ERR_CODE").equals("77")) {
                        prb.setVisibility(View.GONE);
                        new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, Login.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                getActivity().finish();
                            }
                        }).show();
                    }
                }
            }
        }

        /**
         * Shows the modal loading dialog before the request goes out, so the user cannot tap
         * another row while a lookup is pending.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (dialogLoading != null) {
                dialogLoading.show();
            }
        }
    }

    /**
     * Looks up a debt-style bill: it reads customer id and name from the CUSTOMER_INFO record, the
     * amount from TOTAL_DEBT and the bill list from BILLING_LIST, then opens BillingStep2.
     */
    public class BillingInfoWorkerElectricity extends QueryAsyncTask {

        public static final int requestCode = 0;
        public AccountInfo accountInfo;

        public BillingInfoWorkerElectricity(Context context, String mock) {
            super(context, mock, true);
        }

        public BillingInfoWorkerElectricity(Context context, AccountInfo act) {
            super(context, null, true);
            // The saved payee supplies the fallback name, the partner id, the description and the
            // service name in the Bundle.
            accountInfo = act;
        }

        @Override
        public final void onPostExecute(Object response) {
            super.onPostExecute((String) response);
            if (!UiUtils.isNetworkAvailable(context)) {
                if (dialogLoading != null) {
                    dialogLoading.dismiss();
                }
                new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
            } else if (response != null && getActivity() != null) {
                if (response.equals("TIME_OUT")) {
                    dialogLoading.dismiss();
                    new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData), null).show();
                } else {
                    message.putToHash((String) response);
                    if (message.getValue("ERR_CODE").equals("00")) {
                        dialogLoading.dismiss();
                        // When CUSTOMER_INFO is missing, billId and billName keep whatever an
                        // earlier lookup left in these shared fields.
                        if (message.getValue("CUSTOMER_INFO") != null) {
                            billId = message.getValueForRecord("CUSTOMER_INFO", 0, 0);
                            billName = message.getValueForRecord("CUSTOMER_INFO", 0, 1);
                        }
                        billAmount = Double.parseDouble(message.getValue("TOTAL_DEBT"));
                        if (billName.equals("--")) {
                            billName = accountInfo.AccountName;
                        }
                        String billExt2 = message.getValue("BILLING_LIST");
                        if (billAmount <= 0) {
                            new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData), null).show();
                        } else {
                            // Service and category codes are fixed values here, and KEY_PARTNER_ID
                            // carries the payee's CategoryId.
                            Bundle b = new Bundle();
                            b.putString("KEY_SERVICE_ID", "BILL_EVNHN");
                            b.putString("KEY_SERVICE_CODE", "_NULL_");
                            b.putString("KEY_CATEGORY_CODE", "_NULL_");
                            b.putString("KEY_PARTNER_ID", accountInfo.CategoryId);
                            b.putString("KEY_PAYCODE_LBL", "_NULL_");
                            b.putString("KEY_SERVICE_TYPE", "BILL_MOBILE_OTHER");
                            b.putString("KEY_ACCOUNT_NAME", billName);
                            b.putString("KEY_BILL_ID", billId);
                            b.putDouble("KEY_BILL_AMOUNT", billAmount);
                            b.putString("KEY_BILL_EXT1", billName);
                            b.putString("KEY_BILL_EXT2", billExt2);
                            b.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
                            b.putString("KEY_SERVICE_NAME", accountInfo.ServiceName);
                            b.putString("KEY_SAVE_BEN", "0");
                            ActivityUtils.nextActivity(getActivity(), BillingStep2.class, b);
                        }
                    }
                    if (message.getValue("ERR_CODE").equals("99")) {
                        dialogLoading.dismiss();
                        new DialogMessage(getActivity(), getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData), null).show();
                    }
                    if (message.getValue("ERR_CODE").equals("77")) {
                        prb.setVisibility(View.GONE);
                        new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, Login.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                getActivity().finish();
                            }
                        }).show();
                    }
                }
            }
        }

        /**
         * Shows the loading dialog before the request runs, in the same way as BillingInfoWorker.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (dialogLoading != null) {
                dialogLoading.show();
            }
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public FragmentBillingList() {
    }

    /**
     * Needs the fragment's view to exist, so it only works after onCreateView has returned.
     */
    public void showText(String text) {
        TextView txt = (TextView)getView().findViewById(R.id.mytext);
        txt.setText(text);
    }

    /**
     * Finds the views, wires the search box, the row taps and the swipe menu, builds the
     * empty-list text, then starts the payee request as the last step. The order matters because
     * BeneficiaryWorker's constructor and initSwipeList use views that must already be assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_intrabenlist, container, false);
        lay = (RelativeLayout) v.findViewById(R.id.holder1);
        lay.setVisibility(View.GONE);
        // Built once per view creation and shared by every bill lookup started from a row tap.
        dialogLoading = new DialogLoading(getActivity());
        TextView headerBen = (TextView) v.findViewById(R.id.headerBen);
        headerBen.setText(R.string.BILL_LIST);
        final EditText txt = (EditText) v.findViewById(R.id.txtFindBen);
        txt.setHint(R.string.billing_txtHintListBilling);
        ImageView btnCleanText = (ImageView) v.findViewById(R.id.imgClearText);
        btnCleanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt.setText("");
            }
        });
        // Each edit is passed to the adapter's search with two callbacks: the first shows the
        // spinner and hides the list, and the second shows the list again.
        txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                try {
                    // Before the payee list arrives, adap is null, so typing is ignored.
                    if (lst != null && adap != null && adap.getCount() >= 0) {
                        adap.search(s.toString(), new Runnable() {
                            @Override
                            public void run() {
                                if (prb != null) prb.setVisibility(View.VISIBLE);
                                if (lst != null) lst.setVisibility(View.GONE);
                                if (emptyView != null) emptyView.setVisibility(View.GONE);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                if (prb != null) prb.setVisibility(View.GONE);
                                if (lst != null) lst.setVisibility(View.VISIBLE);
                                if (emptyView != null && adap.getCount() == 0)
                                    emptyView.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lst = (SwipeMenuListView) v.findViewById(R.id.gridView);
        lst.setVisibility(View.GONE); // hide at start
        // A tap needs a network connection, which checkNetworkDisconnect reports by returning
        // true; otherwise the tap is dropped.
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UiUtils.checkNetworkDisconnect(getActivity())) {
                    return;
                }
                final AccountInfo act = (AccountInfo) adap.getItem(position);
                String cifCode = BusinessUtils.getCifCode(getActivity());
                String token = BusinessUtils.getToken(getActivity());
                // The request is a pipe-separated list of KEY#value pairs, for example
                // CMD#GET_BILL_INFO|CIF_NO#cif|BILL_ID#AccountNo|...|TOKEN#token. MOBILE fills the
                // category, service and partner fields with fixed placeholder strings.
                if (act.CategoryId.equals("MOBILE")) {
                    new BillingInfoWorker(getActivity(), act).executeOnExecutor(SHBApplication.getInstance().gPool,
                            String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                    cifCode, act.AccountNo, "MOBILE", "_NULL", "_NULL_", "_NULL", "_NULL", token));
                } else {
                    // BILL_DAIICHI is tested before ELECTRICITY, so these rows never use
                    // BillingInfoWorker; their reply arrives through onSuccess and goes to
                    // daichiBillingHandle.
                    if (act.ServiceId.equals("BILL_DAIICHI")) {
                        DaichiBillingHandle.getInstance(getActivity()).getDaichiBillInfo(cifCode, token, act.AccountNo.toString(), new DaichiBillingHandle.QueryDaichiBillInfoListener() {
                            @Override
                            public void onSuccess(SHBMessage message) {
                                daichiBillingHandle(act, message);
                            }
                        });

                    } else if (act.CategoryId.equals("ELECTRICITY")) {
                        // ELECTRICITY and the remaining categories send the same request built
                        // from the saved row; they differ only in how BillingInfoWorker reads the
                        // reply.
                        new BillingInfoWorker(getActivity(), act).executeOnExecutor(SHBApplication.getInstance().gPool,
                                String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                        cifCode, act.AccountNo, act.CategoryId, act.ServiceId, act.CategoryCode, act.ServiceCode, act.PartnerId, token));
                    } else {
                        new BillingInfoWorker(getActivity(), act).executeOnExecutor(SHBApplication.getInstance().gPool,
                                String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                        cifCode, act.AccountNo, act.CategoryId, act.ServiceId, act.CategoryCode, act.ServiceCode, act.PartnerId, token));
                    }
                }
            }
        });
        // Must come after lst is assigned, because initSwipeList installs the menu on it.
        initSwipeList();
        emptyView = (TextView) v.findViewById(R.id.noBen);
        // Appends the first text and a space, then spans the last character, that space, with the
        // icon so it draws in place of it. For example, "Add" plus " " has length 4, so the span
        // covers index 3 to 4.
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(getString(R.string.BILL_NO_BEN_1)).append(" ");
        Drawable d = getResources().getDrawable(R.drawable.icon_addben_144);
        // The icon is scaled to a 16 by 16 dp box, converted to pixels for the screen density.
        d.setBounds(0, 0, (int) UiUtils.convertDpToPixel(16, getActivity()), (int) UiUtils.convertDpToPixel(16, getActivity()));
        span.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.append(getString(R.string.BILL_NO_BEN_2));
        emptyView.setText(span);
        prb = (ProgressBar) v.findViewById(R.id.progressBar);
        prb.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), android.graphics.PorterDuff.Mode.SRC_IN);
        SHBApplication app = SHBApplication.getInstance();
        // The worker field outlives the view, so a view recreated on the same fragment first
        // cancels the earlier list request before starting a new one.
        if (beneficiaryWorker != null) {
            beneficiaryWorker.cancel(true);
            beneficiaryWorker = null;
        }
        // The list request reads the customer code and token straight from Preference, while row
        // taps get them through BusinessUtils.
        String cifCode = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
        // The second argument is a text file name handed to QueryAsyncTask along with the request.
        beneficiaryWorker = new BeneficiaryWorker(getActivity(), "BillingBeneficiaryList.txt");
        beneficiaryWorker.executeOnExecutor(app.gPool,
                String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
                        cifCode, "BILL_MOB_OTHER", "_NULL", "_NULL", token));
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's search thread so no search callbacks run after the fragment is gone.
        if (adap != null) adap.stopThreadSearch();
    }

    /**
     * Holds the running list request so the next onCreateView can cancel it.
     */
    public BeneficiaryWorker beneficiaryWorker;

    /**
     * Builds the next-step Bundle for a DAIICHI payee from the first POLICY_DETAIL row, read by
     * named keys, plus the saved row, then always opens BillingAddStep2Type3; the amount is 0 and
     * there is no amount check here. Any exception is printed and navigation is skipped.
     */
    private void daichiBillingHandle(final AccountInfo act, SHBMessage message) {
        try {
            dialogLoading.dismiss();
            billId = message.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_NUMBER");
            billAmount = Double.parseDouble("0");
            billName = message.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_OWNERNAME");
            // A policy owner name of "--" falls back to the payee's saved AccountName.
            if (billName.equals("--")) {
                billName = act.AccountName;
            }
            String billExt2 = message.getValue("POLICY_DETAIL");
            Bundle param = new Bundle();
            param.putString("KEY_CATEGORY_ID", act.CategoryId);
            param.putString("KEY_SERVICE_ID", act.ServiceId);
            param.putString("KEY_SERVICE_CODE", act.ServiceCode);
            param.putString("KEY_CATEGORY_CODE", act.CategoryCode);
            param.putString("KEY_PARTNER_ID", act.PartnerId);
            param.putString("KEY_SERVICE_TYPE", act.TransType);
            param.putString("KEY_ACCOUNT_NAME", billName);
            param.putString("KEY_BILL_ID", billId);
            param.putDouble("KEY_BILL_AMOUNT", billAmount);
            param.putString("KEY_BILL_EXT2", billExt2);
            param.putString("KEY_ACCOUNT_DESC", act.TxDesc);
            param.putString("KEY_SERVICE_NAME", act.ServiceName);
            param.putString("KEY_SAVE_BEN", "0");
            param.putString("KEY_PAYCODE_LBL", "_NULL_");
            // KEY_BILL_EXT1 carries the payee's AccountNo, not the owner name used by the other
            // flows.
            param.putString("KEY_BILL_EXT1", act.AccountNo);
            param.putDouble("KEY_BILL_AMOUNT", billAmount);
            // A Bundle keeps one value per key, so this later put decides the value: KEY_SAVE_BEN
            // goes out as "1", and KEY_BILL_AMOUNT stays 0.
            param.putString("KEY_SAVE_BEN", "1");
            ActivityUtils.nextActivity(getActivity(), BillingAddStep2Type3.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //for swipe to share info
    private void initSwipeList() {
        // Adds one swipe action per row; choosing it shares the row as plain text through the
        // system chooser, and any setup exception is printed.
        try {
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                @Override
                public void create(SwipeMenu menu) {
                    // creat menu one
                    SwipeMenuItem item = new SwipeMenuItem(getActivity());
                    item.setBackground(R.color.shb_divider);
                    // The width and title size are passed to the swipe menu library as raw
                    // numbers.
                    item.setWidth(170);
                    item.setTitle(getActivity().getResources().getString(R.string.invoice_txtTranShare));
                    item.setTitleSize(12);
                    item.setTitleColor(getActivity().getResources().getColor(R.color.shb_white));
                    menu.addMenuItem(item);
                }
            };
            lst.setMenuCreator(creator);
            lst.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // A swipe on a row with no adapter item does nothing.
                    AccountInfo item = (AccountInfo) adap.getItem(position);
                    if (item != null) {
                        switch (index) {
                            case 0:
                                Intent i = new Intent(Intent.ACTION_SEND);
                                i.setType("text/plain");
                                i.putExtra(Intent.EXTRA_SUBJECT, "");
                                // For example, a row with CategoryName "Water", alias "Home" and
                                // number "123" shares the text "Water - Home - 123".
                                String sBody = item.CategoryName + " - " + item.AccountAlias + " - " + item.AccountNo;
                                i.putExtra(Intent.EXTRA_TEXT, sBody);
                                startActivity(Intent.createChooser(i, "choose one"));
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
}
