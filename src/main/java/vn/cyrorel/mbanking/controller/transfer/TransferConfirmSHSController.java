package vn.cyrorel.mbanking.controller.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmSHSActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.model.shs.requestCreateTransferSHS.RequestCreateTransferSHS;
import vn.cyrorel.mbanking.model.shs.responseCreateTransferSHS.ResponseCreateTransferSHS;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Controller of the securities-account transfer confirm screen: the rows to confirm, the creation
 * of the transfer at the SHS gateway (createTransferShs, whose reply carries the OTP challenge and
 * the limit type that the screen verifies against), and, once the screen has confirmed it, the
 * invoice.
 */
public class TransferConfirmSHSController {
    private List<KeyValueDisplay> dataForDisplay;
    private ArrayList<KeyValueDisplay> results;
    private TransferObj mTransferObj;
    private TransferWorkerListener mTransferWorkerListener;

    private TransferConfirmSHSActivity mTransferConfirmSHSActivity;

    public TransferConfirmSHSController(TransferConfirmSHSActivity transferConfirmSHSActivity) {
        mTransferConfirmSHSActivity = transferConfirmSHSActivity;
    }

    /**
     * The key is a label looked up from a string resource; the value is shown as given.
     */
    private KeyValueDisplay row(int key, String value) {
        KeyValueDisplay kvp = new KeyValueDisplay();
        kvp.key = mTransferConfirmSHSActivity.getResources().getString(key);
        kvp.value = value;
        return kvp;
    }

    /**
     * Rows: recipient, stock account, amount, source account, then the description when there is
     * one. Any failure is only printed, leaving the list empty.
     */
    public void initListData(TransferObj transferObj) {
        // This must run before onFundTransfer and handleWithSuccess, since both read mTransferObj.
        this.mTransferObj = transferObj;
        try {
            // Both lists are created once and then reused. Clearing them lets a second call
            // rebuild the rows without duplicates.
            if (dataForDisplay == null) {
                dataForDisplay = new ArrayList<>();
            }
            if (results == null) {
                results = new ArrayList<>();
            }
            results.clear();
            dataForDisplay.clear();
            dataForDisplay.add(row(R.string.transfer_new_nguoi_nhan, mTransferObj.getToName()));
            dataForDisplay.add(row(R.string.transfer_new_stk, mTransferObj.getToAccount()));
            // The amount is always formatted as VND.
            dataForDisplay.add(row(R.string.transfer_new_so_tien, BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND")));
            dataForDisplay.add(row(R.string.transfer_new_tk_nguon, mTransferObj.getFromAccount()));
            // A null or empty description adds no row.
            if (mTransferObj.getDesc() != null && mTransferObj.getDesc().length() > 0) {
                dataForDisplay.add(row(R.string.TxDesc, mTransferObj.getDesc()));
            }
            // The adapter reads dataForDisplay directly, so the list must be filled before this
            // line.
            mTransferConfirmSHSActivity.getListContent().setAdapter(new ListContentAdapter());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates the transfer. Status "0" hands the reply to the listener, "14" (invalid session)
     * returns to Login, any other status is reported with the gateway's text in the app language.
     */
    public void onFundTransfer(TransferWorkerListener transferWorkerListener) {
        // Every callback checks the listener for null; a null listener gets no result. The status
        // "14" dialog is shown either way.
        this.mTransferWorkerListener = transferWorkerListener;
        RequestCreateTransferSHS request = new RequestCreateTransferSHS();
        request.setChannelId("MOB");
        request.setCustId(BusinessUtils.getCifCode(mTransferConfirmSHSActivity));
        request.setCustName(BusinessUtils.getCusName(mTransferConfirmSHSActivity));
        request.setEbToken(BusinessUtils.getToken(mTransferConfirmSHSActivity));
        request.setSrcAcct(mTransferObj.getFromAccount());
        request.setStockAcc(mTransferObj.getToAccount());
        request.setBen(mTransferObj.getToName());
        request.setAmount(BusinessUtils.convertDoubleToString(mTransferObj.getAmount()));
        request.setTxdesc(mTransferObj.getDesc());
        try {
            // The body is built from the request through Gson. A JSONException here means no call
            // is made, and the failure is reported below as "11" with the no-connection text.
            Networking.callApiPostDateBilling(mTransferConfirmSHSActivity,
                    "https://apigw.bank.example/external_nhs_billing/v1/api/shs-stock/createTransferShs",
                    new JSONObject(new Gson().toJson(request)), new IEkyc() {
                        @Override
                        public void onError(VolleyError error) {
                            if (mTransferWorkerListener != null) {
                                // "11" is the code for every failure this controller reports.
                                mTransferWorkerListener.onTransferError("11", mTransferConfirmSHSActivity.getString(R.string.alert_NoConnect));
                            }
                        }

                        @Override
                        public void onSuccess(JSONObject response) {
                            ResponseCreateTransferSHS reply = new Gson().fromJson(String.valueOf(response), ResponseCreateTransferSHS.class);
                            // A reply without a status matches neither "0" nor "14" and takes the
                            // error branch.
                            if ("0".equals(reply.getStatus())) {
                                if (mTransferWorkerListener != null) {
                                    mTransferWorkerListener.onSuccess(reply);
                                }
                            } else if ("14".equals(reply.getStatus())) {
                                new DialogMessage(mTransferConfirmSHSActivity, "Bank",
                                        mTransferConfirmSHSActivity.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mTransferConfirmSHSActivity, Login.class);
                                                // CLEAR_TASK together with NEW_TASK removes every
                                                // activity in the task, so Back from Login cannot
                                                // return to the logged-in screens.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                mTransferConfirmSHSActivity.startActivity(intent);
                                                mTransferConfirmSHSActivity.finish();
                                            }
                                        }).show();
                            } else if (mTransferWorkerListener != null) {
                                // ErrorTransfer is shown only when the reply has no statusDetail.
                                String msg = mTransferConfirmSHSActivity.getString(R.string.ErrorTransfer);
                                if (reply.getStatusDetail() != null) {
                                    // Any language other than "vi" gets the English text. The
                                    // chosen field may be null if the gateway sent only one
                                    // language.
                                    msg = "vi".equals(BusinessUtils.getLanguage(mTransferConfirmSHSActivity))
                                            ? reply.getStatusDetail().respDescVn : reply.getStatusDetail().respDescEn;
                                }
                                mTransferWorkerListener.onTransferError("11", msg);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            if (mTransferWorkerListener != null) {
                mTransferWorkerListener.onTransferError("11", mTransferConfirmSHSActivity.getString(R.string.alert_NoConnect));
            }
        }
    }

    /**
     * The transfer was confirmed under the core reference coreTxnoRef: opens the invoice and closes
     * the confirm screen.
     */
    public void handleWithSuccess(String coreTxnoRef) {
        Bundle bundle = new Bundle();
        if (results == null) {
            results = new ArrayList<>();
        }
        results.clear();
        // Invoice rows, in display order: type, stock account, recipient, source, amount, the
        // optional content, core reference, time, and a thanks label with an empty value.
        results.add(row(R.string.invoice_txtTitleType, mTransferConfirmSHSActivity.getString(R.string.transfer_shs_type)));
        results.add(row(R.string.transfer_new_stk, mTransferObj.getToAccount()));
        results.add(row(R.string.transfer_new_nguoi_nhan, mTransferObj.getToName()));
        results.add(row(R.string.invoice_txtTitleSourceAccount, mTransferObj.getFromAccount()));
        results.add(row(R.string.invoice_txtTitleAmount, BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND")));
        if (mTransferObj.getDesc() != null && mTransferObj.getDesc().length() > 0) {
            results.add(row(R.string.invoice_txtTitleContent, mTransferObj.getDesc()));
        }
        results.add(row(R.string.invoice_txtTitleTranId, coreTxnoRef));
        // The time comes from the phone's clock when the invoice is built, as day/month/year and
        // 24-hour time.
        results.add(row(R.string.invoice_txtTitleDate, DateFormat.format("dd/MM/yyyy HH:mm:ss", new Date()).toString()));
        results.add(row(R.string.invoice_txtTitleThanks, ""));

        bundle.putInt("KEY_TRANSTYPE", mTransferObj.getTransType());
        bundle.putString("KEY_TO_ACCOUNT_NO", mTransferObj.getToAccount());
        // KeyValueDisplay must be Parcelable, since putParcelableArrayList accepts only Parcelable
        // lists.
        bundle.putParcelableArrayList("KEY_RESULT_OBJECT", results);
        ActivityUtils.nextActivity(mTransferConfirmSHSActivity, InvoiceNew.class, bundle);
        // Finishing after the start means Back from the invoice skips this confirm screen.
        mTransferConfirmSHSActivity.finish();
    }

    public interface TransferWorkerListener {
        void onSuccess(ResponseCreateTransferSHS responseCreateTransferSHS);

        /**
         * ret is always "11" from this controller, and message is the text for the user.
         */
        void onTransferError(String ret, String message);
    }

    public class ListContentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The adapter is only set by initListData, after dataForDisplay is filled, so the list
            // is never null here.
            return dataForDisplay.size();
        }

        @Override
        public Object getItem(int position) {
            return dataForDisplay.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. Each one resets both texts and hides the tooltip, so no state
            // from an earlier row shows.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_transfer, parent, false);
            }
            KeyValueDisplay kvp = dataForDisplay.get(position);
            ((TextView) convertView.findViewById(R.id.txtLabel)).setText(kvp.key);
            ((TextView) convertView.findViewById(R.id.txtContent)).setText(kvp.value);
            ((ImageView) convertView.findViewById(R.id.img_tooltip)).setVisibility(View.GONE);
            return convertView;
        }
    }
}
