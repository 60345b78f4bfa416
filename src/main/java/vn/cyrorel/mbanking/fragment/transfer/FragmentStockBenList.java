/*
 * Shows a list of stock-account beneficiaries fetched by a background query and lets the user
 * check one before moving on to the next transfer step. onCreateView sets up the search box, list
 * and empty-state text, then starts a BeneficiaryWorker whose onPostExecute parses the delimited
 * reply into AccountInfo rows and stores a new StockTransferAdapter in the shared adapter field.
 * Tapping a row sends the first ten characters of its account number through startInfoLookup to
 * callApiGetInfo, which posts a JSON lookup. When the reply lists the row's sub-account suffix and
 * the names match, goToStep2 opens the next activity. Session-expiry codes from either call send
 * the user back to Login in a cleared task.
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
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.transfer.StockBenStep2Transfer;
import vn.cyrorel.mbanking.adapter.StockTransferAdapter;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.shs.requestInfoSHSAccount.RequestInfoShsAccount;
import vn.cyrorel.mbanking.model.shs.responseInfoSHSAccount.ResponseInfoShsAccount;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Fragment whose view fields are filled in onCreateView and then read both by the worker's
 * callbacks and by the search and tap listeners.
 */
public class FragmentStockBenList extends Fragment {

    public RelativeLayout searchHolder;
    public ProgressBar progressBar;
    public TextView emptyView;
    public ListView listView;
    /**
     * Stays null until the worker gets an ERR_CODE 00 reply, and is replaced by a new adapter on
     * every such reply; the search listener and onDestroy check it for null.
     */
    public StockTransferAdapter adapter;
    /**
     * Kept so that a later onCreateView can cancel a query still running from an earlier view
     * before it starts its own.
     */
    public BeneficiaryWorker worker;
    private LinearLayout lnBenList;

    /**
     * Looks up stockNo using the stored customer code and token, then decides from the reply
     * whether objInfo may go on to step 2. The loading dialog is dismissed on every path: in
     * onError, at the start of onSuccess before any branching, and in the catch block when
     * building the JSON fails.
     */
    private void callApiGetInfo(String stockNo, AccountInfo objInfo) {
        DialogLoading dialogLoading = new DialogLoading(requireContext());
        dialogLoading.show();

        String cifCode = BusinessUtils.getCifCode(requireContext());
        RequestInfoShsAccount requestInfoShsAccount = new RequestInfoShsAccount();
        requestInfoShsAccount.setCif(cifCode);
        requestInfoShsAccount.setStockAcc(stockNo);
        requestInfoShsAccount.setChannelId("MOB");
        requestInfoShsAccount.setEbToken(BusinessUtils.getToken(requireContext()));

        // The request bean is serialized by Gson and then parsed back into a JSONObject because
        // the networking helper takes a JSONObject; a parse failure falls through to the catch
        // block below.
        Gson gson = new Gson();
        String req = gson.toJson(requestInfoShsAccount);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(req);

            Networking.callApiPostDateBilling(requireContext(), "https://apigw.bank.example/external_nhs_billing/v1/api/shs-stock/getInfoShsAccount", jsonObject, new IEkyc() {
                @Override
                public void onError(VolleyError error) {
                    dialogLoading.dismiss();
                    new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.message_length_shs_10_character), null).show();
                }

                @Override
                public void onSuccess(JSONObject obj) {
                    ResponseInfoShsAccount response = new Gson().fromJson(String.valueOf(obj), ResponseInfoShsAccount.class);
                    dialogLoading.dismiss();
                    if (response.getStatus().equals("0")) { // Status = 0: none error

                        // accountSH is the sub-account suffix to look for in the reply. A
                        // three-character number is used whole, a longer one gives its last two
                        // characters, and a shorter one leaves the suffix empty. For example,
                        // "012345678901" is looked up as "0123456789" and gives the suffix "01".
                        String accountSH = "";
                        if (objInfo.AccountNo.length() == 3) {
                            accountSH = objInfo.AccountNo;
                        } else if (objInfo.AccountNo.length() > 3) {
                            accountSH = objInfo.AccountNo.substring(objInfo.AccountNo.length() - 2);
                        }

                        // check trường hợp SubAccount không trả về DB
                        if (!response.getSubAccounts().contains(accountSH)) {
                            // When the suffix is not among the returned sub-accounts, a warning
                            // with a close button is shown and the user stays on the list.
                            new DialogMessage(
                                    requireContext(),
                                    getResources().getString(R.string.dialogTitle_warning),
                                    getResources().getString(R.string.message_length_shs_10_character),
                                    getResources().getString(R.string.btn_close),
                                    null).show();
                        } else {
                            // Both names are lowercased with the default locale before comparing,
                            // so a difference in letter case alone does not block the transfer;
                            // any other difference, including spacing, shows the name error.
                            String accountNameSHB = objInfo.AccountName.toLowerCase();
                            String accountNameShs = response.getStockAccountName().toLowerCase();
                            if (accountNameShs.equals(accountNameSHB))
                                goToStep2(objInfo);
                            else {
                                new DialogMessage(
                                        requireContext(),
                                        getResources().getString(R.string.dialogTitle_warning),
                                        getResources().getString(R.string.message_error_name),
                                        getResources().getString(R.string.btn_close),
                                        null).show();
                            }
                        }
                    } else if (response.getStatus().equals("14")) {
                        // Status 14 is treated as an expired session. The dialog's button opens
                        // Login with NEW_TASK and CLEAR_TASK set, which clears the back stack, and
                        // then finishes the host activity.
                        new DialogMessage(requireContext(), "MyBank", getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Context context = requireContext();
                                Intent intent = new Intent(context, Login.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                requireActivity().finish();
                            }
                        }).show();
                    } else if (response.getStatus().equals("30")) {
                        // Status 30 and any other unrecognized status both show the same warning
                        // dialog that the error callback shows.
                        new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.message_length_shs_10_character), null).show();
                    } else {
                        new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.message_length_shs_10_character), null).show();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            dialogLoading.dismiss();
            new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.message_length_shs_10_character), null).show();
        }
    }

    /**
     * Builds the list screen with the search box, the list and the spinner hidden until the worker
     * reports back, then starts the beneficiary query.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_list_shs_account, container, false);
        searchHolder = layout.findViewById(R.id.holderTimKiem);
        // The search box becomes visible only when the worker returns a list that is not empty.
        searchHolder.setVisibility(View.GONE);
        TextView text = layout.findViewById(R.id.headerBen);
        text.setText(R.string.txtNguoiNhan);

        EditText edtSearch = layout.findViewById(R.id.txtFindBen);
        edtSearch.setHint(getString(R.string.stock_hint_ben_search));
        // Each edit reruns the adapter's search. The first Runnable shows the spinner and hides
        // the list and the empty text, and the second hides the spinner and shows the list again
        // when the search finishes.
        edtSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                // Edits made before the worker has built the adapter are ignored.
                if (listView == null || adapter == null)
                    return;
                if (adapter
                        .getCount() >= 0)
                    adapter.search(s.toString(), new Runnable() {
                        public void run() {
                            if (progressBar != null)
                                progressBar.setVisibility(View.VISIBLE);
                            if (listView != null)
                                listView.setVisibility(View.GONE);
                            if (emptyView != null)
                                emptyView.setVisibility(View.GONE);
                        }
                    }, new Runnable() {
                        public void run() {
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            if (listView != null)
                                listView.setVisibility(View.VISIBLE);
                            if (emptyView != null &&
                                    adapter.getCount() == 0)
                                emptyView.setVisibility(View.GONE);
                        }
                    });
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        listView = layout.findViewById(R.id.gridView);
        // Hidden until onPostExecute has attached an adapter, so rows can only be tapped once the
        // adapter field is set.
        listView.setVisibility(View.GONE);
        lnBenList = layout.findViewById(R.id.benList);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Does nothing when the network check returns false.
                if (!UiUtils.checkNetworkDisconnect(getActivity())) {
                    return;
                }
                AccountInfo objInfo = (AccountInfo) adapter.getItem(position);
                // Only account numbers longer than ten characters are looked up, with the first
                // ten used as the stock account and the full row kept for the suffix and name
                // checks; ten characters or fewer show the warning instead.
                if (objInfo.AccountNo.length() > 10) {
                    startInfoLookup(FragmentStockBenList.this, objInfo.AccountNo.substring(0, 10), objInfo);
                } else {
                    new DialogMessage(requireContext(), getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.message_length_shs_10_character), null).show();
                }
            }
        });
        emptyView = layout.findViewById(R.id.noBen);
        // The empty-state text is built as the message, two spaces, two more spaces and the hint.
        // The span covers the last character appended so far, so the second space is drawn as a
        // 16dp square add icon.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(getString(R.string.no_ben_beneficiary)).append("  ");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_bar_add);
        drawable.setBounds(0, 0, (int) UiUtils.convertDpToPixel(16, requireContext()), (int) UiUtils.convertDpToPixel(16, requireContext()));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableBuilder.setSpan(imageSpan, spannableBuilder.length() - 1, spannableBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.append("  ").append(getString(R.string.touch_the_add_button_ben_list));
        emptyView.setText(spannableBuilder);

        progressBar = layout.findViewById(R.id.progressBar);
        // Tints the spinner's indeterminate drawable with the app's orange color, using SRC_IN so
        // the drawable's shape is kept.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);
        SHBApplication application = SHBApplication.getInstance();
        // Cancels a query left over from an earlier view before starting a new one.
        if (this.worker != null) {
            this.worker.cancel(true);
            this.worker = null;
        }
        String cif = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
        // The second argument is a local file name handed to QueryAsyncTask.
        this.worker = new BeneficiaryWorker(getActivity(), "IntraBeneficiaryList.txt");
        // The command is a list of KEY#value pairs separated by pipes; "_NULL" fills the category
        // and service slots, which this query leaves unused.
        worker.executeOnExecutor(application.gPool, new String[]{String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s", cif, "TOPUP_SHS_AND_SHBS", "_NULL", "_NULL", token)});
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            this.adapter.stopThreadSearch();
        }
    }

    /**
     * Needs the fragment's view to exist, because it looks up R.id.mytext inside getView().
     */
    public void showText(String str) {
        TextView textView_Show = getView().findViewById(R.id.mytext);
        textView_Show.setText(str);
    }

    /**
     * Static entry point that the row tap listener uses to reach the private lookup on a given
     * instance.
     */
    public static void startInfoLookup(FragmentStockBenList instance, String stockNo, AccountInfo objInfo) {
        instance.callApiGetInfo(stockNo, objInfo);
    }

    /**
     * Inner class so that its callbacks can update the fragment's views and set its adapter field
     * directly.
     */
    public class BeneficiaryWorker extends QueryAsyncTask {
        /**
         * Start index for the record loop.
         */
        public static final int DEFAULT_VALUE = 0;

        public BeneficiaryWorker(Context context, String localFullPath) {
            super(context, localFullPath, true);
        }

        /**
         * Handles the reply only while the network is available and the activity is still
         * attached. A TIME_OUT reply shows the empty text, and any other reply is parsed and
         * handled by ERR_CODE: 00 builds the list, 99 hides the list and its container, and 77
         * asks for a new login. A null reply while connected changes nothing. With no network, the
         * spinner is hidden and a no-connection dialog is shown.
         */
        @Override
        public final void onPostExecute(Object jsonObj) {
            String str = (String) jsonObj;
            super.onPostExecute(str);
            Context context = this.context;
            if (UiUtils.isNetworkAvailable(context)) {
                if (str != null &&
                        getActivity() != null) {

                    if (str.equals("TIME_OUT")) {
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        this.message = new SHBMessage();
                        // Parses the raw reply into the message's key/value store, which the
                        // ERR_CODE and RECORD lookups below read from.
                        this.message.putToHash(str);
                        if (this.message.getValue("ERR_CODE").equals("00")) {
                            SHBMessage msg = this.message;
                            ArrayList<AccountInfo> list = new ArrayList();
                            int rows = msg.getLengthRowForRecord("RECORD");
                            // Columns 0 to 7 of each RECORD row fill the account number, name,
                            // alias, description, bank code, bank name, branch code and city;
                            // column 10 fills the transaction type and column 12 the branch name,
                            // while columns 8, 9 and 11 are never read.
                            for (int i = DEFAULT_VALUE; i < rows; i++) {
                                AccountInfo objInfo = new AccountInfo();
                                objInfo.AccountNo = msg.getValueForRecord("RECORD", i, 0);
                                objInfo.AccountName = msg.getValueForRecord("RECORD", i, 1);
                                objInfo.AccountAlias = msg.getValueForRecord("RECORD", i, 2);
                                objInfo.TxDesc = msg.getValueForRecord("RECORD", i, 3);
                                objInfo.BankCode = msg.getValueForRecord("RECORD", i, 4);
                                objInfo.BankName = msg.getValueForRecord("RECORD", i, 5);
                                objInfo.BranchCode = msg.getValueForRecord("RECORD", i, 6);
                                objInfo.CityCode = msg.getValueForRecord("RECORD", i, 7);
                                objInfo.TransType = msg.getValueForRecord("RECORD", i, 10);
                                objInfo.BranchName = msg.getValueForRecord("RECORD", i, 12);
                                list.add(objInfo);
                            }

                            // A fresh adapter is created for each successful reply and set to
                            // stock mode before it is attached to the list.
                            adapter = new StockTransferAdapter(getActivity(), list);
                            adapter.setMode(TRANSFER_MODE.STOCK);
                            listView.setAdapter(adapter);
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            if (listView != null)
                                listView.setVisibility(View.VISIBLE);
                            if (emptyView != null) {
                                // An empty list hides the search box and the list container and
                                // shows the empty text; a list with rows shows the search box
                                // instead.
                                if (list.size() == 0) {
                                    searchHolder.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                    getLnBenList(FragmentStockBenList.this).setVisibility(View.GONE);
                                } else {
                                    searchHolder.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Không lấy được thông tin danh sách người nhận
                        if (this.message.getValue("ERR_CODE").equals("99")) {
                            progressBar.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                            getLnBenList(FragmentStockBenList.this).setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }

                        // The ERR_CODE checks are separate if statements, but each compares
                        // against a different value, so at most one of them runs.
                        if (this.message.getValue("ERR_CODE").equals("77")) {
                            progressBar.setVisibility(View.GONE);
                            new DialogMessage(context, "MyBank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Uses the worker's own context for the Login intent and
                                    // finishes the current activity after starting it.
                                    Context context = BeneficiaryWorker.this.context;
                                    Intent intent = new Intent(context, Login.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            }).show();
                        }
                    }
                }
            } else if (getActivity() != null) {
                // No network: only the spinner is hidden here, and the list and empty text keep
                // whatever state onPreExecute left them in.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
            }
        }

        /**
         * Shows the spinner and hides the list and the empty text while the query runs; by the
         * time execution starts, onCreateView has already set these fields.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
            if (listView != null)
                listView.setVisibility(View.GONE);
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the row's full account number, not the ten-character stock number used for the
     * lookup, along with its name, transaction type and branch details.
     */
    private void goToStep2(AccountInfo objInfo) {
        Intent topupmain1 = new Intent(getActivity(), StockBenStep2Transfer.class);
        topupmain1.putExtra("KEY_ACCOUNT_NO", objInfo.AccountNo);
        topupmain1.putExtra("KEY_ACCOUNT_NAME", objInfo.AccountName);
        topupmain1.putExtra("KEY_TRANSTYPE", objInfo.TransType);
        topupmain1.putExtra("KEY_BRANCH_CODE", objInfo.BranchCode);
        topupmain1.putExtra("KEY_BRANCH_NAME", objInfo.BranchName);
        startActivity(topupmain1);
    }

    /**
     * Static accessor the worker uses to hide the list container when the list is empty or the
     * query fails.
     */
    public static LinearLayout getLnBenList(FragmentStockBenList instance) {
        return instance.lnBenList;
    }
}
