/*
 * Shows the customer's automatic bill-payment registrations and lets the user cancel or edit each
 * one. `onResume` posts the stored customer code and session token, parses the reply with Gson,
 * and on status "0" builds an adapter whose delete and edit callbacks drive the rest. Delete asks
 * for confirmation, then `deleteBill` posts the id and updates the shared list. Edit copies the
 * item into a `TranAuto` and opens `EditDateAutoBill`. Status "14" from either call sends the user
 * to `Login` with the task cleared, and other statuses or network errors show a no-bills or
 * failure message.
 */
package vn.cyrorel.mbanking.fragment.autobilling;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.telviren.idg.sdk.AutoErrorDialogListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.autobilling.EditDateAutoBill;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.adapter.autobilling.BillAutoAdapter;
import vn.cyrorel.mbanking.dialog.DialogCancelAutoPay;
import vn.cyrorel.mbanking.dialog.DialogErrorRegisterAuto;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogMessageConfirm;
import vn.cyrorel.mbanking.model.autoBilling.requestDelete.RequestDelete;
import vn.cyrorel.mbanking.model.autoBilling.response.TranAuto;
import vn.cyrorel.mbanking.model.autoBilling.responseList.ResponseDateAuto;
import vn.cyrorel.mbanking.model.autoBilling.responseList.TranAutoRegsItem;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

public class FragmentBillListAuto extends Fragment {

    public String billId;
    public String billName;
    public double billAmount;

    public BillAutoAdapter adapter;

    public TextView noBillText;
    public SwipeMenuListView listView;

    /**
     * List from the last successful load, handed to the adapter and later edited in place by
     * `deleteBill`; it stays null until a status "0" reply arrives, so a delete can only follow a
     * load.
     */
    private ArrayList<TranAutoRegsItem> mListTranAuto;

    private String mAccountDesc;

    public ProgressBar progressBar;

    public FragmentBillListAuto() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates with `attachToRoot` false because the fragment framework attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_bill_list_auto, container, false);

        final DialogLoading mDialogLoading = new DialogLoading(getActivity());

        listView = rootView.findViewById(R.id.gridView);
        // The list starts hidden and the spinner visible, so nothing shows until `onResume`'s
        // request answers.
        listView.setVisibility(View.GONE);

        noBillText =  rootView.findViewById(R.id.tv_no_bill);
        progressBar = rootView.findViewById(R.id.progressBar);
        // `SRC_IN` keeps the spinner drawable's shape but replaces its pixels with the orange
        // colour resource.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange),
        PorterDuff.Mode.SRC_IN);

        progressBar.setVisibility(View.VISIBLE);

        return rootView;
    }

    /**
     * Runs on every resume, so coming back from `EditDateAutoBill` reloads the list and replaces
     * the adapter with a new one.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap();
        // The stored customer code is reused below as `custId` for any delete started from this
        // load.
        String cifCode = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);

        map.put("custId", cifCode);
        map.put("ebToken", BusinessUtils.getToken(requireActivity()));
        map.put("channelId", "MOB");

        // The raw `HashMap` becomes a flat JSON body such as {"custId":…, "ebToken":…,
        // "channelId":"MOB"}.
        JSONObject params = new JSONObject(map);

        Networking.callApiPostDateBilling(requireContext(), "https://apigw.mybank.example/external_nhs_billing/v1/api/tran-auto-reg/get-tran-auto-by-custid", params, new IEkyc() {
            @Override
            public void onSuccess(JSONObject json) {
                Gson gson = new Gson();
                ResponseDateAuto response = gson.fromJson(String.valueOf(json), ResponseDateAuto.class);
                // Status "0" is the only branch that fills the list; the other branches leave the
                // previous adapter and list untouched.
                if ("0".equals(response.getStatus()) == true) {
                    mListTranAuto = response.getTranAutoRegs();

                    adapter = new BillAutoAdapter(getActivity(), mListTranAuto, new BillAutoAdapter.BillAutoListener() {

                        @Override
                        public void delete(TranAutoRegsItem data) {

                            // mở dialog hỏi có chắc chắn xoá hợp đồng?
                            DialogCancelAutoPay dialogCancelAutoPay = new DialogCancelAutoPay(requireContext());
                            dialogCancelAutoPay.setDialogData(new DialogCancelAutoPay.DialogCancelAutoPayListener() {
                                @Override
                                public void confirm() {
                                    // The confirm dialog closes before the request starts;
                                    // `deleteBill` then shows its own loading dialog.
                                    dialogCancelAutoPay.dismiss();

                                    // gọi hàm update status xoá hợp đồng
                                    int id = data.getId();

                                    // The item object itself is passed, so `deleteBill` can remove
                                    // that element from the list with `ArrayList.remove(Object)`.
                                    deleteBill(id, cifCode, data);


                                }

                                @Override
                                public void cancel() {
                                    dialogCancelAutoPay.dismiss();
                                }
                            });
                            dialogCancelAutoPay.show();
                        }

                        @Override
                        public void edit(TranAutoRegsItem data) {

                            Bundle bundle = new Bundle();

                            // Copies the fields the edit screen needs and adds a fresh token and
                            // the "MOB" channel; `putSerializable` below requires `TranAuto` to be
                            // `Serializable`.
                            TranAuto item = new TranAuto();

                            item.setId(data.getId());
                            item.setScanDateOfMonth(data.getScanDateOfMonth());
                            item.setTxdesc(data.getTxdesc());
                            item.setServiceCode(data.getServiceCode());
                            item.setOrderOwner(data.getOrderOwner());
                            item.setSrcAcct(data.getSrcAcct());
                            item.setOrderId(data.getOrderId());
                            item.setCategoryCode(data.getCategoryCode());
                            item.setPartnerCode(data.getPartnerCode());
                            item.setEbToken(BusinessUtils.getToken(requireContext()));
                            item.setChannelId("MOB");

                            bundle.putSerializable("data", item);

                            // The edit screen reads the bundle entry under the key "data".
                            ActivityUtils.nextActivity(requireContext(), EditDateAutoBill.class, bundle);
                        }


                    });

                    listView.setAdapter(adapter);

                    // The null checks guard the views referenced from the callback, which runs
                    // after the request returns.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    if (listView != null) {
                        listView.setVisibility(View.VISIBLE);
                    }

                    if (noBillText != null) {
                        // An empty list hides the list view again and shows the no-bills text
                        // instead; for example, zero registrations leaves only the text visible.
                        if (mListTranAuto.size() == 0) {
                            listView.setVisibility(View.GONE);
                            noBillText.setVisibility(View.VISIBLE);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                            noBillText.setVisibility(View.GONE);
                        }
                    }
                } else if("14".equals(response.getStatus()) == true){
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    noBillText.setVisibility(View.VISIBLE);
                    new DialogMessage(requireActivity(), "MyBank", getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(requireActivity(), Login.class);
                            // `NEW_TASK` with `CLEAR_TASK` drops every activity in the task, so
                            // Back cannot return to logged-in screens after `Login` opens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            requireActivity().finish();
                        }
                    }).show();
                } else {
                    // Any other status is shown the same way as an empty list.
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    noBillText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Only the spinner and text change, so a list made visible by an earlier load
                // stays on screen.
                progressBar.setVisibility(View.GONE);
                noBillText.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Looks up the `mytext` view inside this fragment's view; it must be called only while the
     * view exists, since `getView` returns null before `onCreateView` and after the view is
     * destroyed.
     */
    public void showText(String name) {
        TextView tv = getView().findViewById(R.id.mytext);
        tv.setText(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shows a loading dialog, serialises a `RequestDelete` through Gson into a `JSONObject`, and
     * posts it. The int passed to `AutoErrorDialogListener` differs by failure point: 0 when
     * building JSON fails, 1 on a network error, 2 when the server rejects the delete.
     */
    private void deleteBill(final int id, String custId, TranAutoRegsItem data) {

        final DialogLoading dialogActive = new DialogLoading(requireContext());
        dialogActive.show();

        RequestDelete requestDelete = new RequestDelete();
        requestDelete.setId(id);
        requestDelete.setCustId(custId);
        requestDelete.setEbToken(BusinessUtils.getToken(requireContext()));
        requestDelete.setChannelId("MOB");

        Gson gson = new Gson();
        String request = gson.toJson(requestDelete);

        JSONObject params = null;
        try {
            // Round-tripping through a Gson string turns the model's fields into the JSON body; a
            // malformed string lands in the catch below.
            params = new JSONObject(request);

        Networking.callApiPostDateBilling(requireContext(), "https://apigw.mybank.example/external_nhs_billing/v1/api/tran-auto-reg/delete-tran-auto", params, new IEkyc() {
            @Override
            public void onSuccess(JSONObject response) {

                // Parsed into the `ResponseDateAuto` from the `response` package, not the imported
                // `responseList` one, hence the full name.
                vn.cyrorel.mbanking.model.autoBilling.response.ResponseDateAuto responseDateAuto =
                        new Gson().fromJson(String.valueOf(response), vn.cyrorel.mbanking.model.autoBilling.response.ResponseDateAuto.class);

                // Dismissed before branching, so the loading dialog closes for every status.
                dialogActive.dismiss();
                if ("0".equals(responseDateAuto.getStatus()) == true) {
                    DialogMessageConfirm dialog = new DialogMessageConfirm(requireContext());

                    // The item is removed locally only after the server answers "0", then the same
                    // list is pushed back into the adapter to redraw.
                    mListTranAuto.remove(data);
                    adapter.setmData(mListTranAuto);

                    // The bridge's target is this dialog, so its `confirm` callback dismisses this
                    // same dialog.
                    dialog.setDialogData(new CallbackBridge(dialog));
                    dialog.show();

                } else if ("14".equals(responseDateAuto.getStatus()) == true){
                    new DialogMessage(requireContext(), "MyBank", requireContext().getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(requireActivity(), Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            requireActivity().startActivity(intent);
                            requireActivity().finish();
                        }
                    }).show();

                } else{
                    DialogErrorRegisterAuto mDialog = new DialogErrorRegisterAuto(requireContext());
                    mDialog.setMessage(getString(R.string.dialog_cancel_fail_message));
                    mDialog.setDialogData(new AutoErrorDialogListener(mDialog,2));
                    mDialog.show();
                }

            }

            @Override
            public void onError(VolleyError error) {

                dialogActive.dismiss();
                DialogErrorRegisterAuto mDialog = new DialogErrorRegisterAuto(requireContext());
                mDialog.setMessage(getString(R.string.dialog_cancel_fail_message));
                mDialog.setDialogData(new AutoErrorDialogListener(mDialog, 1));
                mDialog.show();


            }
        });

    } catch (JSONException e) {
        // The loading dialog was already shown, so this path must dismiss it before showing the
        // error.
        dialogActive.dismiss();
        DialogErrorRegisterAuto mDialog = new DialogErrorRegisterAuto(requireContext());
        mDialog.setMessage(getString(R.string.dialog_cancel_fail_message));
        mDialog.setDialogData(new AutoErrorDialogListener(mDialog, 0));
        mDialog.show();
        e.printStackTrace();
    }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private ArrayList<TranAutoRegsItem> sortListByDate(ArrayList<TranAutoRegsItem> mListTranAuto) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        mListTranAuto.sort(Comparator.comparing(it -> parseCreatedDate(format, it)));

        Collections.reverse(mListTranAuto);

        return mListTranAuto;
    }

    /**
     * Parses `createdDate` with the given format and returns null if the start of the text does
     * not match. `DateFormat.parse(String)` may ignore trailing text, so with "yyyy-MM-dd" a value
     * followed by a time still parses, to midnight of that day.
     */
    public static Date parseCreatedDate(DateFormat formatter, TranAutoRegsItem it) {
        Date date = null;
        try {
            date = formatter.parse(it.getCreatedDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


}
