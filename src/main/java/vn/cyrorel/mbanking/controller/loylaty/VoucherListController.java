/*
 * Loads the vouchers a customer may use for a transaction type and amount, lists them, and hands
 * the chosen one back to the calling screen. getVoucherList shows the activity's progress dialog
 * and runs GetVoucherListWorker on the shared pool. The worker's onPostExecute dismisses that
 * dialog, checks the network and reads "LIST_VOUCHER" rows by column name, then fills the list or
 * shows the no-data view. Picking an item finishes the activity with the voucher as JSON. "View
 * more" opens a detail screen showing the description in the app's language.
 */
package vn.cyrorel.mbanking.controller.loylaty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.loyalty.VoucherDetailActivity;
import vn.cyrorel.mbanking.activity.loyalty.VoucherListActivity;
import vn.cyrorel.mbanking.adapter.loyalty.VoucherListAdapter;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.Voucher;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class VoucherListController {

    private VoucherListActivity mVoucherListActivity;
    /**
     * Replaced with a fresh adapter on every setListData call.
     */
    private VoucherListAdapter miListViewAdapter;

    public VoucherListController(VoucherListActivity activity) {
        mVoucherListActivity = activity;
    }

    public class GetVoucherListWorker extends QueryAsyncTask {
        @Override
        public String doInBackground(String... params) {
            return super.doInBackground(params);
        }

        public GetVoucherListWorker(Context context, String fileName, boolean isJSONType, boolean isOnline) {
            super(context, fileName, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Object object) {
            String s = (String) object;
            super.onPostExecute(s);
            // The progress dialog is dismissed before any early return below, so it closes even
            // when the reply is dropped.
            getVoucherActivity(VoucherListController.this).getProgressbarDialog().dismiss();
            // With no network the reply is ignored and only a no-connection warning appears.
            if (UiUtils.isNetworkAvailable(context) == false) {
                DialogMessage sDialog = new DialogMessage(context,
                        getVoucherActivity(VoucherListController.this).getResources().getString(R.string.dialogTitle_warning),
                        getVoucherActivity(VoucherListController.this).getResources().getString(R.string.alert_NoConnect), null);
                sDialog.show();
                return;
            } else {
                // A null reply ends handling silently, leaving the list as it was.
                if (s == null) {
                    return;
                }
                try {
                    message.putToHash(s);
                    // Only "00" counts as success here; other codes leave the screen unchanged
                    // with no message.
                    if (message.getValue("ERR_CODE").equals("00")) {
                        ArrayList<Voucher> listVoucher = parseVouchers(VoucherListController.this, message);
                        if (listVoucher != null && listVoucher.size() > 0) {
                            getVoucherActivity(VoucherListController.this).getTvNodata().setVisibility(View.GONE);
                            getVoucherActivity(VoucherListController.this).getLvVouchesList().setVisibility(View.VISIBLE);
                            showVoucherList(VoucherListController.this, listVoucher);
                        } else {
                            getVoucherActivity(VoucherListController.this).getTvNodata().setVisibility(View.VISIBLE);
                            getVoucherActivity(VoucherListController.this).getLvVouchesList().setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception ex) {
                    // An exception from loading the message or updating the views shows an error
                    // dialog, and dismissing it closes the activity. Parsing failures never get
                    // here, because parseDataFromMessage catches its own exceptions.
                    DialogError d = new DialogError((Activity) context);
                    d.setOnDismissListener(dialogInterface -> ((Activity) context).finish());
                    d.show();
                }
            }
        }
    }

    /**
     * Reads each row by column name. Eligibility is true only for the exact string "true". Both
     * quantities go through Integer.parseInt, so a non-numeric value throws NumberFormatException.
     * The catch prints it and returns the vouchers built so far; if the third row fails, the list
     * holds the first two.
     */
    private ArrayList<Voucher> parseDataFromMessage(SHBMessage msg) {
        ArrayList<Voucher> data = new ArrayList<Voucher>();
        try {
            String rowRecord = "LIST_VOUCHER";
            int iCount = msg.getLengthRowForRecord(rowRecord);
            for (int index = 0; index < iCount; index++) {
                Voucher voucher = new Voucher();
                voucher.setVoucherId(msg.getValueForRecordByNamekey(rowRecord, index, "VOUCHERID"));
                voucher.setVoucherCode(msg.getValueForRecordByNamekey(rowRecord, index, "VOUCHERCODE"));
                voucher.setSerialNum(msg.getValueForRecordByNamekey(rowRecord, index, "SERIALNUM"));
                voucher.setPinNum(msg.getValueForRecordByNamekey(rowRecord, index, "PINNUM"));
                voucher.setDescriptionVn(msg.getValueForRecordByNamekey(rowRecord, index, "VOUCHERDESCRIPTIONVN"));
                voucher.setDescriptionEn(msg.getValueForRecordByNamekey(rowRecord, index, "VOUCHERDESCRIPTIONEN"));
                voucher.setEffectiveDate(msg.getValueForRecordByNamekey(rowRecord, index, "EFFECTIVEDATE"));
                voucher.setExpireDate(msg.getValueForRecordByNamekey(rowRecord, index, "EXPIREDATE"));
                voucher.setValueType(msg.getValueForRecordByNamekey(rowRecord, index, "VALUETYPE"));
                voucher.setAmountVal(msg.getValueForRecordByNamekey(rowRecord, index, "AMOUNTVAL"));
                voucher.setPercentVal(msg.getValueForRecordByNamekey(rowRecord, index, "PERCENTVAL"));

                voucher.setMinTransAmount(msg.getValueForRecordByNamekey(rowRecord, index, "MINTRANSAMOUNT"));
                voucher.setMaxTransAmount(msg.getValueForRecordByNamekey(rowRecord, index, "MAXTRANSAMOUNT"));
                voucher.setEligible(msg.getValueForRecordByNamekey(rowRecord, index, "ISELIGIBLE").equals("true"));
                voucher.setRemainQuantity(Integer.parseInt(msg.getValueForRecordByNamekey(rowRecord, index, "REMAINQUANTITY")));
                voucher.setMaxQuantity(Integer.parseInt(msg.getValueForRecordByNamekey(rowRecord, index, "MAXQUANTITY")));
                voucher.setRealAmount(msg.getValueForRecordByNamekey(rowRecord, index, "REALAMOUT"));

                data.add(voucher);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return data;
    }

    /**
     * Builds a new adapter with the given vouchers, wires the selection and detail callbacks, and
     * attaches it to the activity's list view.
     */
    private void setListData(ArrayList<Voucher> vouchers) {
        miListViewAdapter = new VoucherListAdapter(mVoucherListActivity);
        miListViewAdapter.setDataList(vouchers);
        miListViewAdapter.setListener(new VoucherListAdapter.VoucherListListener() {
            @Override
            public void onItemSelected(int pos, Voucher voucher) {
                final Intent intent = new Intent();
                Gson gson = new Gson();
                // The whole voucher is sent back as Gson JSON, so the caller can rebuild it with
                // the same class.
                String transType = gson.toJson(voucher);
                intent.putExtra("VOUCHER_SELECTED", transType);
                // The caller has to read the VOUCHER_SELECTED extra rather than check for
                // RESULT_OK.
                getVoucherActivity(VoucherListController.this).setResult(Activity.RESULT_CANCELED, intent);
                getVoucherActivity(VoucherListController.this).finish();
            }

            @Override
            public void onViewMore(int pos, Voucher voucher) {
                // Only an exact "vi" picks the Vietnamese description; this check is
                // case-sensitive, unlike the equalsIgnoreCase used on the unlock screen.
                String language = BusinessUtils.getLanguage(getVoucherActivity(VoucherListController.this));
                String vocherContent = "";
                if (language.equals("vi")) {
                    vocherContent = voucher.getDescriptionVn();
                } else {
                    vocherContent = voucher.getDescriptionEn();
                }
                Intent detailIntent = new Intent(getVoucherActivity(VoucherListController.this), VoucherDetailActivity.class);
                detailIntent.putExtra("VOUCHER_DETAIL", vocherContent);
                getVoucherActivity(VoucherListController.this).startActivity(detailIntent);
            }
        });
        mVoucherListActivity.getLvVouchesList().setAdapter(miListViewAdapter);
        miListViewAdapter.notifyDataSetChanged();
    }

    /**
     * The progress dialog opens before the request and is closed by the worker. For service_type
     * "A" and amount "100000" the command ends "|TRAN_TYPE#A|AMOUNT#100000". Exceptions while
     * building the request are only printed.
     */
    public void getVoucherList(String service_type, String amount) {
        mVoucherListActivity.getProgressbarDialog().show();
        try {
            String cifNo = BusinessUtils.getCifCode(mVoucherListActivity);
            String token = BusinessUtils.getToken(mVoucherListActivity);
            String apiQuery = String.format("CMD#GET_VOUCHER_LIST|" +
                    "CIF_NO#%s" +
                    "|TOKEN#%s" +
                    "|TRAN_TYPE#%s" +
                    "|AMOUNT#%s", cifNo, token, service_type, amount);
            GetVoucherListWorker mVouvherListWorker = new GetVoucherListWorker(mVoucherListActivity, "", true, true);
            mVouvherListWorker.executeOnExecutor(SHBApplication.getInstance().gPool, apiQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor through which the inner worker and adapter listener reach the controller's
     * activity.
     */
    public static VoucherListActivity getVoucherActivity(VoucherListController controller) {
        return controller.mVoucherListActivity;
    }

    /**
     * Static entry to the private voucher parser, called by the worker; it returns a raw
     * ArrayList.
     */
    public static ArrayList parseVouchers(VoucherListController controller, SHBMessage message) {
        return controller.parseDataFromMessage(message);
    }

    /**
     * Static entry to setListData for the worker; the raw list passed in must hold Voucher
     * objects.
     */
    public static void showVoucherList(VoucherListController controller, ArrayList listCards) {
        controller.setListData(listCards);
    }
}
