/*
 * Shows the confirmation rows for signing up to an automatic bill payment, sends the sign-up to
 * the billing API and, after success, opens the receipt screen. initListData stores the
 * TransferObj and fills dataForDisplay, which the inner ListContentAdapter reads to draw
 * label/value rows in the activity's list. onFundTransfer builds a RequestCreateTran from that
 * same stored TransferObj, posts it as JSON and reports the result through the
 * TransferWorkerListener passed to it. handleWithSuccess reuses the stored TransferObj and the
 * results list to build the receipt rows and starts InvoiceNew. initListData must therefore run
 * before either of the other two, since only it sets mTransferObj and creates the lists.
 */
package vn.cyrorel.mbanking.controller.autobilling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.autobilling.TransferConfirmAutoActivity;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.model.autoBilling.reponseCreateTran.ResponseCreateTran;
import vn.cyrorel.mbanking.model.autoBilling.requestCreateTran.RequestCreateTran;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class TransferConfirmAutoController {
    /**
     * Rows of the confirmation screen. The adapter keeps no copy and reads this list on every
     * getCount, getItem and getView call.
     */
    private List<KeyValueDisplay> dataForDisplay;
    private TransferObj mTransferObj;
    private PrepayDetail prepayDetail;
    /**
     * Receipt rows built by handleWithSuccess. It is an ArrayList because
     * Bundle.putParcelableArrayList needs one, and it is first created in initListData.
     */
    private ArrayList<KeyValueDisplay> results;
    /**
     * Replaced on each onFundTransfer call. The network callbacks read this field when the answer
     * arrives, so if a second call is made before the first answers, the first outcome goes to the
     * newer listener.
     */
    private TransferWorkerListener mTransferWorkerListener;

    /**
     * Supplies resources, the list view, session data (CIF code, token) and the activity that is
     * finished on success or on token expiry.
     */
    private TransferConfirmAutoActivity mTransferConfirmAutoActivity;

    public TransferConfirmAutoController(TransferConfirmAutoActivity transferConfirmAutoActivity) {
        mTransferConfirmAutoActivity = transferConfirmAutoActivity;
    }

    /**
     * Both lists are created once and cleared on every call, so calling this again rebuilds the
     * rows instead of appending. Any exception, such as a null TransferObj, is caught and printed,
     * which leaves the list partly filled and sets no new adapter.
     */
    public void initListData(TransferObj mTransferObj) {
        this.mTransferObj = mTransferObj;
        try {
            if (dataForDisplay == null) {
                dataForDisplay = new ArrayList<>();
            }
            if (results == null) {
                results = new ArrayList<>();
            }
            results.clear();
            dataForDisplay.clear();
            // co thong tin chung chung loai bill/billtype
            if (this.mTransferObj.getCategoryName() != null && this.mTransferObj.getCategoryName().length() > 0) {
                String toAliasName = this.mTransferObj.getToAliasName();
                if (toAliasName != null && !toAliasName.equalsIgnoreCase("MOBILE")) {
                    // loai bill/ billtype
                    KeyValueDisplay res0 = new KeyValueDisplay();
                    res0.key = mTransferConfirmAutoActivity.getResources().getString(R.string.invoice_txtTitleType);
                    res0.value = this.mTransferObj.getCategoryName();
                    dataForDisplay.add(res0);
                }
            }


            // Ma thanh toan
            String toAliasName = this.mTransferObj.getToAliasName();
            KeyValueDisplay res1 = new KeyValueDisplay();
            if (toAliasName != null && !toAliasName.equalsIgnoreCase("MOBILE")) {
                res1.key = mTransferConfirmAutoActivity.getResources().getString(R.string.transfer_new_thanh_toan);
            } else {
                res1.key = mTransferConfirmAutoActivity.getResources().getString(R.string.bill_id);
            }
            res1.value = this.mTransferObj.getToAccount();
            dataForDisplay.add(res1);


            // ten khach hang
            KeyValueDisplay resName = new KeyValueDisplay();
            resName.key = mTransferConfirmAutoActivity.getResources().getString(R.string.contract_owner_name);
            resName.value = this.mTransferObj.getToName();
            dataForDisplay.add(resName);


            // So tk tu
            KeyValueDisplay res3 = new KeyValueDisplay();
            res3.key = mTransferConfirmAutoActivity.getResources().getString(R.string.srcAccount);
            res3.value = this.mTransferObj.getFromAccount();
            dataForDisplay.add(res3);

            // noi dung giao dich
            if (this.mTransferObj.getDesc() != null && this.mTransferObj.getDesc().length() > 0) {
                KeyValueDisplay content = new KeyValueDisplay();
                content.key = mTransferConfirmAutoActivity.getResources().getString(R.string.TxDesc);
                content.value = this.mTransferObj.getDesc();
                dataForDisplay.add(content);
            }

            // ngay chon tat toan ngay
            if (this.mTransferObj.getDateAuto() != 0) {
                KeyValueDisplay dateAuto = new KeyValueDisplay();
                dateAuto.key = mTransferConfirmAutoActivity.getResources().getString(R.string.date_auto_billing);
                String day = String.format("%02d", this.mTransferObj.getDateAuto());
                dateAuto.value = mTransferConfirmAutoActivity.getResources().getString(R.string.date_choose, day);
                dataForDisplay.add(dateAuto);
            }

            // A new adapter is made on each call. It holds no data of its own and reads the
            // dataForDisplay field directly.
            ListContentAdapter lstAdapter = new ListContentAdapter();
            mTransferConfirmAutoActivity.getListContent().setAdapter(lstAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onFundTransfer(TransferWorkerListener mTransferWorkerListener) {
        this.mTransferWorkerListener = mTransferWorkerListener;
        RequestCreateTran requestCreateTran = new RequestCreateTran();
        requestCreateTran.setChannelId("MOB");
        requestCreateTran.setCustId(BusinessUtils.getCifCode(mTransferConfirmAutoActivity));
        // Card payments send the card token as the source, and other payments send the account
        // number in the same srcAcct field.
        if (mTransferObj.isCreditCardPay()) {
            requestCreateTran.setSrcAcct(mTransferObj.getFromCardToken());
        } else {
            requestCreateTran.setSrcAcct(mTransferObj.getFromAccount());
        }
        requestCreateTran.setOrderId(mTransferObj.getToAccount());
        requestCreateTran.setOrderOwner(mTransferObj.getToName());
        requestCreateTran.setPartnerCode(mTransferObj.getPartnerId());
        // categoryId is sent as both the category code and the service type, and the chosen day
        // goes out as scanDateOfMonth.
        requestCreateTran.setCategoryCode(mTransferObj.getCategoryId());
        requestCreateTran.setServiceCode(mTransferObj.getServiceCode());
        requestCreateTran.setServiceType(mTransferObj.getCategoryId());
        requestCreateTran.setScanDateOfMonth(mTransferObj.getDateAuto());
        requestCreateTran.setTxdesc(mTransferObj.getDesc());
        requestCreateTran.setEbToken(BusinessUtils.getToken(mTransferConfirmAutoActivity));
        Gson gson = new Gson();
        // Gson gives a string that is parsed again into a JSONObject because the networking helper
        // takes a JSONObject. A parse failure lands in the catch block below.
        String request = gson.toJson(requestCreateTran);
        String URL = "https://apigw.bank.example/external_nhs_billing/v1/api/tran-auto-reg/create-tran-auto";
        try {
            JSONObject body = new JSONObject(request);
            Networking.callApiPostDateBilling(mTransferConfirmAutoActivity, URL, body, new IEkyc() {
                @Override
                public void onError(VolleyError error) {
                    // call back make this transaction is failed
                    if (TransferConfirmAutoController.this.mTransferWorkerListener != null) {
                        // Any Volley failure is reported as ret "11" with the no-connection
                        // message. When no listener is set, the failure is dropped silently.
                        TransferConfirmAutoController.this.mTransferWorkerListener.onTransferError("11", mTransferConfirmAutoActivity.getResources().getString(R.string.alert_NoConnect));
                    }
                }

                @Override
                public void onSuccess(JSONObject response) {
                    // Every server reply goes through this method, including error replies. Only
                    // status "0" counts as success; "14" sends the user back to login; any other
                    // status becomes a generic transfer error with ret "11". A missing status
                    // field also becomes that generic error.
                    Gson gson = new Gson();
                    // String.valueOf turns the JSONObject back into its JSON text so Gson can map
                    // it onto ResponseCreateTran.
                    ResponseCreateTran responsePayment = gson.fromJson(String.valueOf(response), ResponseCreateTran.class);
                    if ("0".equals(responsePayment.getStatus())){
                        // transaction success
                        if (TransferConfirmAutoController.this.mTransferWorkerListener != null) {
                            TransferConfirmAutoController.this.mTransferWorkerListener.onSuccess(responsePayment);
                        }
                    } else if("14".equals(responsePayment.getStatus())){
                        // token het hieu luc
                        new DialogMessage(
                                mTransferConfirmAutoActivity,
                                "Bank",
                                mTransferConfirmAutoActivity
                                        .getString(
                                                R.string.transferConfirmDialog_txtErrInvalidToken),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // In the expired-token branch the listener is never
                                        // called. The dialog's button starts Login with
                                        // CLEAR_TASK|NEW_TASK, so Login becomes the only activity
                                        // in a new task, and then this screen is finished.
                                        Intent intent = new Intent(mTransferConfirmAutoActivity,
                                                Login.class);
                                        intent
                                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mTransferConfirmAutoActivity.startActivity(intent);
                                        mTransferConfirmAutoActivity.finish();
                                    }
                                }).show();
                    } else {
                        if (TransferConfirmAutoController.this.mTransferWorkerListener != null) {
                            TransferConfirmAutoController.this.mTransferWorkerListener.onTransferError("11", mTransferConfirmAutoActivity.getString(R.string.ErrorTransfer));
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // A request that cannot be turned into JSON is reported exactly like a network
            // failure: ret "11" with the no-connection message.
            if (this.mTransferWorkerListener != null) {
                this.mTransferWorkerListener.onTransferError("11", mTransferConfirmAutoActivity.getResources().getString(R.string.alert_NoConnect));
            }
        }
    }


    /**
     * Callbacks for onFundTransfer. onSuccess gets the parsed reply. onTransferError gets a code,
     * which this controller always sets to "11", and a localized message.
     */
    public interface TransferWorkerListener {
        public void onSuccess(ResponseCreateTran responsePayment);

        public void onTransferError(String ret, String message);
    }

    /**
     * Binds dataForDisplay to item_fund_transfer rows, one per KeyValueDisplay, with the key as
     * label and the value as content.
     */
    public class ListContentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = convertView;
            // A recycled convertView is reused as is; a new row is inflated only when none is
            // passed in, and it is inflated with no parent.
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.item_fund_transfer, null);
            }
            RelativeLayout vItemLabel = rowView.findViewById(R.id.v_item_label);
            TextView txtLabel = rowView.findViewById(R.id.txtLabel);
            TextView txtContent = rowView.findViewById(R.id.txtContent);
            KeyValueDisplay itemData = dataForDisplay.get(position);
            txtLabel.setText(itemData.key);
            txtContent.setText(itemData.value);
            ImageView tooltipIcon = rowView.findViewById(R.id.img_tooltip);
            // The tooltip icon is shown only when the row's label text equals the received_amount
            // string, so the match depends on the displayed text and not on a row type.
            if (itemData.key.equals(mTransferConfirmAutoActivity.getResources().getString(R.string.received_amount))) {
                tooltipIcon.setVisibility(View.VISIBLE);
            } else tooltipIcon.setVisibility(View.GONE);

            // The listener is set again on every bind because a recycled row may now hold a
            // different item. Tooltip 101 closes on a touch inside or outside it or after 400000
            // ms, becomes active after 700 ms, appears after 200 ms and is at most 600 wide.
            tooltipIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tooltip.make(mTransferConfirmAutoActivity,
                            new Tooltip.Builder(101)
                                    .anchor(tooltipIcon, Tooltip.Gravity.TOP)
                                    .closePolicy(new Tooltip.ClosePolicy()
                                            .insidePolicy(true, true)
                                            .outsidePolicy(true, true), 400000L)
                                    .activateDelay(700L)
                                    .showDelay(200L)
                                    .text(mTransferConfirmAutoActivity.getResources().getString(R.string.received_amount_desc))
                                    .maxWidth(600)
                                    .withArrow(true)
                                    .withOverlay(true)
                                    .build()
                    ).show();
                }
            });

            return rowView;
        }

    }

    /**
     * Builds eight receipt rows in a fixed order, packs them and the transfer identifiers into a
     * Bundle, opens InvoiceNew and finishes this activity. It depends on initListData having
     * created results and dataForDisplay and stored mTransferObj.
     */
    public void handleWithSuccess() {
        // create obj to pass to InvoiceNew
        Bundle datas = new Bundle();
        if (results != null) {
            results.clear();
        }

        // The type row always shows the register_auto_billing text, not the category name used on
        // the confirmation screen.
        KeyValueDisplay typeView = new KeyValueDisplay();
        typeView.key = mTransferConfirmAutoActivity.getString(R.string.invoice_txtTitleType);
        typeView.value = mTransferConfirmAutoActivity.getString(R.string.register_auto_billing);
        results.add(typeView);

        KeyValueDisplay billId = new KeyValueDisplay();
        billId.key = mTransferConfirmAutoActivity.getString(R.string.bill_id);
        billId.value = mTransferObj.getToAccount();
        results.add(billId);

        KeyValueDisplay resCustomer = new KeyValueDisplay();
        resCustomer.key = mTransferConfirmAutoActivity.getResources().getString(R.string.contract_owner_name);
        resCustomer.value = mTransferObj.getToName();
        results.add(resCustomer);
        // KEY_SERVICE_CODE is written here and again below with the same value, and the later put
        // replaces this one.
        datas.putString("KEY_TO_ACCOUNT_NO", mTransferObj.getToAccount());
        datas.putString("KEY_SERVICE_CODE", mTransferObj.getServiceCode());
        datas.putBoolean("KEY_IS_AUTO_REGISTER", true);

        KeyValueDisplay fromAccoutNo = new KeyValueDisplay();
        fromAccoutNo.key = mTransferConfirmAutoActivity.getResources().getString(R.string.from_account);
        fromAccoutNo.value = mTransferObj.getFromAccount();
        results.add(fromAccoutNo);

        // Unlike the confirmation screen, the description row is always added, even when the
        // description is null or empty.
        KeyValueDisplay resContent = new KeyValueDisplay();
        resContent.key = mTransferConfirmAutoActivity.getResources().getString(R.string.TxDesc);
        resContent.value = mTransferObj.getDesc();
        results.add(resContent);

        KeyValueDisplay resDateAuto = new KeyValueDisplay();
        resDateAuto.key = mTransferConfirmAutoActivity.getResources().getString(R.string.date_billing);
        // Here the day is not padded: 5 gives "5" in the template, and 0 gives "0" because this
        // row is always added.
        resDateAuto.value = mTransferConfirmAutoActivity.getResources().getString(R.string.date_choose, String.valueOf(mTransferObj.getDateAuto()));
        results.add(resDateAuto);


        // A row with an empty key and an empty value sits between the details and the thanks row.
        KeyValueDisplay emptyView = new KeyValueDisplay();
        emptyView.key = "";
        emptyView.value = "";
        results.add(emptyView);

        KeyValueDisplay thanksView = new KeyValueDisplay();
        thanksView.key = mTransferConfirmAutoActivity.getString(R.string.invoice_txtTitleThanks);
        thanksView.value = "";
        results.add(thanksView);
        // The thanks row also goes into dataForDisplay, so the confirmation list gains a row if it
        // is drawn again.
        dataForDisplay.add(thanksView);

        datas.putInt("KEY_TRANSTYPE", mTransferObj.getTransType());

        datas.putParcelableArrayList("KEY_RESULT_OBJECT", results);
        datas.putString("KEY_PARTNER_ID", mTransferObj.getPartnerId());
        datas.putString("KEY_CATEGORY_ID", mTransferObj.getCategoryId());
        datas.putString("KEY_CATEGORY_CODE", mTransferObj.getCategoryCode());
        datas.putString("KEY_SERVICE_CODE", mTransferObj.getServiceCode());
        datas.putString("KEY_TRAN_AUTO_DATE", mTransferConfirmAutoActivity.getString(R.string.invoice_activityTitle));

        // Logs an analytics event tied to the current user before leaving this screen.
        AppConst.logEventWithUserId(mTransferConfirmAutoActivity, "a79cl8");
        ActivityUtils.nextActivity(mTransferConfirmAutoActivity, InvoiceNew.class, datas);
        mTransferConfirmAutoActivity.finish();
    }
}
