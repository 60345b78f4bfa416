/*
 * Turns a TransferObj into label/value rows for the confirmation list, sends the confirmed
 * transfer as a pipe-separated command on a background task, and on success builds receipt rows
 * and opens the invoice screen. initListData, or initListDataPrepayDetail for type 11, must run
 * first: they store the transfer, create and empty the two row lists, and bind a
 * ListContentAdapter to the activity's list. onFundTransfer then reads the stored transfer, builds
 * the command for its type and starts a TransferWorker. The worker either maps the server's
 * ERR_CODE to a code and message for the TransferWorkerListener, or in handleWithSuccess refills
 * the results list and passes it in a Bundle to InvoiceNew before finishing the activity. The
 * numeric transaction type selects a case in initListData, onFundTransfer and handleWithSuccess,
 * so changing one type usually means touching all three switches.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.fj;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Holds the state of one confirmation session: the activity, the transfer, its prepaid-card
 * details, the listener and the two row lists. The inner adapter and worker are non-static so they
 * can read and change these fields directly.
 */
public class TransferConfirmController {
    /**
     * Owning screen. It supplies the resources, the list view, the alert container and the
     * progress and OTP dialogs, and it is finished at the end of a successful transfer.
     */
    private TransferConfirmActivity mTransferConfirmActivity;
    /**
     * Transfer being confirmed. Either init method sets it, and onFundTransfer and the worker
     * callbacks read it later. It must be set before onFundTransfer runs, because that method
     * reads its type before it checks for null anywhere.
     */
    private TransferObj mTransferObj;
    /**
     * Receipt rows for the invoice screen. An init method creates the list, handleWithSuccess
     * clears and refills it and then puts the same list object into the Bundle for InvoiceNew.
     */
    private ArrayList<KeyValueDisplay> results;
    /**
     * Rows shown on this confirmation screen. ListContentAdapter holds no copy and reads this list
     * on every getCount, getItem and getView call, so changes show up the next time the list
     * redraws.
     */
    private List<KeyValueDisplay> dataForDisplay;
    /**
     * Receives failure outcomes. Each onFundTransfer call replaces it, and every worker hook that
     * reports through it checks it for null first, so a null listener only silences errors.
     */
    private TransferWorkerListener mTransferWorkerListener;
    /**
     * Prepaid-card details. Only initListDataPrepayDetail sets this field. Type 11 reads it in
     * onFundTransfer, and handleWithSuccess checks it for null before use.
     */
    private PrepayDetail prepayDetail;

    /**
     * Stores only the activity; both row lists stay null until an init method creates them.
     * handleWithSuccess adds to results without creating it, so an init method has to have run on
     * this controller before any transfer succeeds.
     */
    public TransferConfirmController(TransferConfirmActivity transferConfirmActivity) {
        super();
        mTransferConfirmActivity = transferConfirmActivity;
    }

    // The result list, for the helpers that fill it (MiscUtils.addDisplayAndCreate, fj.o).
    public static ArrayList<KeyValueDisplay> getDisplayList(TransferConfirmController controller) {
        // Returns the field itself, not a copy, so anything a caller adds ends up in the list that
        // handleWithSuccess later puts in the Bundle.
        return controller.results;
    }


    /**
     * Rebuilds the confirmation rows for a transfer in a fixed order: store the transfer, make
     * sure both lists exist, empty them, add an optional category row, add the rows for this type,
     * add a description row, then bind a new adapter. Any exception is caught and printed. Because
     * the adapter is bound after the switch, a failure inside the switch leaves the list view with
     * whatever adapter it had before and a half-filled dataForDisplay.
     */
    public void initListData(TransferObj transferObj) {
        mTransferObj = transferObj;
        try {
            // The lists are created only on the first call and reused afterwards, so the adapter
            // and the static accessors can keep handing out the same objects by reference.
            if (dataForDisplay == null) {
                dataForDisplay = new ArrayList<KeyValueDisplay>();
            }
            if (results == null) {
                results = new ArrayList<KeyValueDisplay>();
            }
            String toAliasName;
            // Both lists are emptied on every call. Clearing results here means receipt rows from
            // an earlier run cannot leak into the next invoice, and clearing dataForDisplay avoids
            // rows piling up when the screen is rebuilt.
            results.clear();
            dataForDisplay.clear();
            // The category row needs a non-empty category name and an alias that is non-null and
            // not MOBILE (ignoring case). A null alias drops the row just as MOBILE does.
            if (mTransferObj.getCategoryName() != null && mTransferObj.getCategoryName().length() > 0) {
                toAliasName = mTransferObj.getToAliasName();
                if (toAliasName != null && !toAliasName.equalsIgnoreCase("MOBILE")) {
                    KeyValueDisplay kvpTemp = new KeyValueDisplay();
                    kvpTemp.key = mTransferConfirmActivity.getResources().getString(R.string.invoice_txtTitleType);
                    kvpTemp.value = mTransferObj.getCategoryName();
                    dataForDisplay.add(kvpTemp);
                }
            }
            // Each case adds its rows in on-screen order. Type 11 and any other number not listed
            // here add no type rows, which leaves only the optional category and description rows.
            switch (mTransferObj.getTransType()) {
                // Type 0 shows destination account, amount and source account. Here and below,
                // amounts go through BusinessUtils.formatBalance with the "VND" currency code, so
                // the screen shows formatted text and not the raw double.
                case 0:
                    // noi bo
                    KeyValueDisplay kvpTemp1 = new KeyValueDisplay();
                    kvpTemp1.key = mTransferConfirmActivity.getResources().getString(R.string.desAccount);
                    kvpTemp1.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp1);
                    KeyValueDisplay kvpTemp2 = new KeyValueDisplay();
                    kvpTemp2.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_so_tien);
                    kvpTemp2.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp2);

                    KeyValueDisplay kvpTemp3 = new KeyValueDisplay();
                    kvpTemp3.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp3.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp3);
                    break;
                // Types 81 and 82 share one layout and differ only on the receipt. The first row's
                // label depends on the alias: non-null and not MOBILE gives the payment label,
                // anything else (a null alias included) gives the registration-number label. The
                // destination account is the value in both cases.
                case 81:
                case 82:
                    // khach san/ve may bay
                    toAliasName = mTransferObj.getToAliasName();

                    KeyValueDisplay kvpTemp12 = new KeyValueDisplay();
                    if (toAliasName != null && !toAliasName.equalsIgnoreCase("MOBILE")) {
                        kvpTemp12.key = mTransferConfirmActivity.getResources().getString(
                                R.string.transfer_new_thanh_toan);
                    } else {
                        kvpTemp12.key = mTransferConfirmActivity.getResources().getString(
                                R.string.REGISTER_ONLINE_STEP2_TEXT_NUMBER);
                    }
                    kvpTemp12.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp12);

                    KeyValueDisplay kvpTemp2a = new KeyValueDisplay();
                    kvpTemp2a.key = mTransferConfirmActivity.getResources().getString(R.string.billing_txtStep2PayAmount);
                    kvpTemp2a.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp2a);

                    KeyValueDisplay kvpTemp4 = new KeyValueDisplay();
                    kvpTemp4.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp4.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp4);
                    break;
                // Type 1 shows recipient name, account number, amount and source account. Type 9
                // further down uses the same four rows with the same labels.
                case 1:

                    // Den ngan hang nha bank
                    KeyValueDisplay kvpTemp5 = new KeyValueDisplay();
                    kvpTemp5.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nguoi_nhan);
                    kvpTemp5.value = mTransferObj.getToName();
                    dataForDisplay.add(kvpTemp5);

                    KeyValueDisplay kvpTemp6 = new KeyValueDisplay();
                    kvpTemp6.key = mTransferConfirmActivity.getResources().getString(R.string.transfer_new_stk);
                    kvpTemp6.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp6);

                    KeyValueDisplay kvpTemp7 = new KeyValueDisplay();
                    kvpTemp7.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_so_tien);
                    kvpTemp7.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp7);

                    KeyValueDisplay kvpTemp8 = new KeyValueDisplay();
                    kvpTemp8.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp8.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp8);
                    break;
                // Type 2 also shows the alert container when the activity has one. It finds the
                // two note views inside that container and fills them before any rows are added,
                // so a missing container just skips the note.
                case 2:
                    // Den ngan hang khac
                    if (mTransferConfirmActivity.getContainerAlert() != null) {
                        mTransferConfirmActivity.getContainerAlert().setVisibility(View.VISIBLE);
                        TextView txtNote = (TextView) mTransferConfirmActivity.getContainerAlert().findViewById(R.id.txtNoteType);
                        TextView txtNote2 = (TextView) mTransferConfirmActivity.getContainerAlert().findViewById(R.id.txtNote2Type);
                        txtNote.setText(mTransferConfirmActivity.getResources().getString(
                                R.string.DIALOG_INTER_ALERT_DOMESTIC));
                        txtNote2.setText(mTransferConfirmActivity.getResources()
                                .getString(R.string.DIALOG_INTER_ALERT_DOMESTIC_CONTENT1));
                        // The second note depends on the device's local clock. Before 15:30 the
                        // CONTENT2 text replaces CONTENT1; from 15:30 on CONTENT1 stays. For
                        // example, 15:29 gives hour 15 and minute 29, so CONTENT2 is shown. 15:30
                        // fails both tests and keeps CONTENT1. 09:45 passes the hour test alone.
                        Date currentTime = new Date();
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(currentTime);
                        int hourNow = cal.get(Calendar.HOUR_OF_DAY);
                        int minutesNow = cal.get(Calendar.MINUTE);
                        if (hourNow < 15
                                || (hourNow == 15 && minutesNow < 30)) {
                            txtNote2.setText(mTransferConfirmActivity.getResources().getString(
                                    R.string.DIALOG_INTER_ALERT_DOMESTIC_CONTENT2));
                        }
                    }
                    // Type 2 rows are the type 1 set plus the bank name and a fee row. The fee is
                    // shown on its own and is not added to the amount on this screen, unlike the
                    // receipt, where type 2 also gets a total.
                    KeyValueDisplay kvpTemp9 = new KeyValueDisplay();
                    kvpTemp9.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nguoi_nhan);
                    kvpTemp9.value = mTransferObj.getToName();
                    dataForDisplay.add(kvpTemp9);

                    KeyValueDisplay kvpTemp10 = new KeyValueDisplay();
                    kvpTemp10.key = mTransferConfirmActivity.getResources().getString(R.string.transfer_new_stk);
                    kvpTemp10.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp10);

                    KeyValueDisplay kvpTemp11 = new KeyValueDisplay();
                    kvpTemp11.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_ngan_hang);
                    kvpTemp11.value = mTransferObj.getBankName();
                    dataForDisplay.add(kvpTemp11);

                    KeyValueDisplay kvpTemp14 = new KeyValueDisplay();
                    kvpTemp14.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_so_tien);
                    kvpTemp14.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp14);

                    KeyValueDisplay kvpTemp15 = new KeyValueDisplay();
                    kvpTemp15.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_phi);
                    kvpTemp15.value = BusinessUtils.formatBalance(mTransferObj.getFee(), "VND");
                    dataForDisplay.add(kvpTemp15);

                    KeyValueDisplay kvpTemp16 = new KeyValueDisplay();
                    kvpTemp16.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp16.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp16);
                    break;
                // Type 3 shows the destination number, the face amount under the card-type label,
                // the amount actually paid and the source account.
                case 3:
                    // Nap tien dien thoai
                    KeyValueDisplay kvpTemp17 = new KeyValueDisplay();
                    kvpTemp17.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nap_tien_dien_thoai);
                    kvpTemp17.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp17);

                    KeyValueDisplay kvpTemp18 = new KeyValueDisplay();
                    kvpTemp18.key = mTransferConfirmActivity.getResources().getString(
                            R.string.mobiletopup_txtTypeCard);
                    kvpTemp18.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp18);

                    KeyValueDisplay kvpTemp11d1 = new KeyValueDisplay();
                    kvpTemp11d1.key = mTransferConfirmActivity.getResources().getString(R.string.SOTIEN_THANHTOAN);
                    // Paid amount: without a selected voucher it shows the transfer's available
                    // amount. With one, the voucher's real-amount string is parsed as a double. A
                    // string that does not parse throws, and the outer catch takes it before the
                    // adapter is bound.
                    if (mTransferObj.getVoucherSelected() == null || "".equals(mTransferObj.getVoucherSelected())) {
                        kvpTemp11d1.value = BusinessUtils.formatBalance(mTransferObj.getAvaiAmount(), "VND");
                    } else {
                        if (mTransferObj.getVoucherSelected() == null) {
                            kvpTemp11d1.value = BusinessUtils.formatBalance(mTransferObj.getAvaiAmount(), "VND");
                        } else {
                            double realAmount = Double.parseDouble(mTransferObj.getVoucherSelected().getRealAmount());
                            kvpTemp11d1.value = BusinessUtils.formatBalance(realAmount, "VND");
                        }
                    }
                    dataForDisplay.add(kvpTemp11d1);

                    KeyValueDisplay kvpTemp19 = new KeyValueDisplay();
                    kvpTemp19.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp19.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp19);

                    break;
                case 4:
                    // Mua co phieu
                    String PROVIDER_STOCK = "TOPUP_SHS";
                    if (mTransferObj.getBankName().equals(PROVIDER_STOCK)){

                    }
                    // Type 4 shows recipient, account number, the bank name under the branch
                    // label, amount and source account. The bank-name field holds the value that
                    // onFundTransfer later sends as TRAN_TYPE for this type.
                    KeyValueDisplay kvpTemp20 = new KeyValueDisplay();
                    kvpTemp20.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nguoi_nhan);
                    kvpTemp20.value = mTransferObj.getToName();
                    dataForDisplay.add(kvpTemp20);

                    KeyValueDisplay kvpTemp21 = new KeyValueDisplay();
                    kvpTemp21.key = mTransferConfirmActivity.getResources().getString(R.string.transfer_new_stk);
                    kvpTemp21.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp21);

                    KeyValueDisplay kvpTemp22 = new KeyValueDisplay();
                    kvpTemp22.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_chi_nhanh);
                    kvpTemp22.value = mTransferObj.getBankName();
                    dataForDisplay.add(kvpTemp22);

                    KeyValueDisplay kvpTemp23 = new KeyValueDisplay();
                    kvpTemp23.key = mTransferConfirmActivity.getResources()
                            .getString(R.string.transfer_new_so_tien);
                    kvpTemp23.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp23);

                    KeyValueDisplay kvpTemp24 = new KeyValueDisplay();
                    kvpTemp24.key = mTransferConfirmActivity.getResources().getString(R.string.transfer_new_tk_nguon);
                    kvpTemp24.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp24);
                    break;
                case 5:
                    // Chuyen tien tu thien
                    KeyValueDisplay kvpTemp25 = new KeyValueDisplay();
                    kvpTemp25.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nguoi_nhan);
                    kvpTemp25.value = mTransferObj.getToName();
                    dataForDisplay.add(kvpTemp25);

                    KeyValueDisplay kvpTemp26 = new KeyValueDisplay();
                    kvpTemp26.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_so_tien);
                    kvpTemp26.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp26);

                    KeyValueDisplay kvpTemp27 = new KeyValueDisplay();
                    kvpTemp27.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp27.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp27);
                    break;
                // Type 6 fills the alert like type 2 but finds the two note views through the
                // whole activity, not inside the container. It picks the note texts by the
                // transfer's type string, which must not be null here because equals is called on
                // it.
                case 6:
                    // den ngan hang khac nsps
                    if (mTransferConfirmActivity.getContainerAlert() != null) {
                        mTransferConfirmActivity.getContainerAlert().setVisibility(View.VISIBLE);
                        TextView txtNote = (TextView) mTransferConfirmActivity
                                .findViewById(R.id.txtNoteType);
                        TextView txtNote2 = (TextView) mTransferConfirmActivity
                                .findViewById(R.id.txtNote2Type);

                        // DOMESTIC repeats type 2's before-15:30 and after-15:30 note. Any other
                        // type string gets the 247 title and content texts, with no time check.
                        if (mTransferObj.getTransTypeStr().equals("DOMESTIC")) {
                            txtNote.setText(mTransferConfirmActivity.getResources().getString(
                                    R.string.DIALOG_INTER_ALERT_DOMESTIC));
                            txtNote2.setText(mTransferConfirmActivity.getResources()
                                    .getString(R.string.DIALOG_INTER_ALERT_DOMESTIC_CONTENT1));
                            Date currentTime = new Date();
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(currentTime);
                            int hourNow = cal.get(Calendar.HOUR_OF_DAY);
                            int minutesNow = cal.get(Calendar.MINUTE);
                            if (hourNow < 15
                                    || (hourNow == 15 && minutesNow < 30)) {
                                txtNote2.setText(mTransferConfirmActivity.getResources().getString(
                                        R.string.DIALOG_INTER_ALERT_DOMESTIC_CONTENT2));
                            }
                        } else {
                            txtNote.setText(mTransferConfirmActivity.getResources().getString(
                                    R.string.TYPE_TRAN_TITLE_1_New));
                            txtNote2.setText(mTransferConfirmActivity.getResources().getString(
                                    R.string.DIALOG_INTER_ALERT_247_CONTENT));
                        }
                    }
                    KeyValueDisplay kvpTemp28 = new KeyValueDisplay();
                    kvpTemp28.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nguoi_nhan);
                    kvpTemp28.value = mTransferObj.getToName();
                    dataForDisplay.add(kvpTemp28);

                    KeyValueDisplay kvpTemp29 = new KeyValueDisplay();
                    // The destination row is labelled as an account number for ACQ_247AC and
                    // DOMESTIC and as a card for every other type string, ACQ_247CARD included.
                    if (mTransferObj.getTransTypeStr().equals("ACQ_247AC")
                            || mTransferObj.getTransTypeStr().equals("DOMESTIC")) {
                        kvpTemp29.key = mTransferConfirmActivity.getResources().getString(
                                R.string.transfer_new_stk);
                    } else {
                        kvpTemp29.key = mTransferConfirmActivity.getResources().getString(
                                R.string.transfer_new_the);
                    }
                    kvpTemp29.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp29);

                    KeyValueDisplay kvpTemp30 = new KeyValueDisplay();
                    kvpTemp30.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_ngan_hang);
                    kvpTemp30.value = mTransferObj.getBankName();
                    // For DOMESTIC the bank row holds the bank name, a newline, then branch and
                    // city joined by a dash. For example, bank "B", branch "Br" and city "C" give
                    // "B", a line break, then "Br-C". Other type strings keep the bare bank name.
                    if (mTransferObj.getTransTypeStr().equals("DOMESTIC")) {
                        kvpTemp30.value = String.format("%s\n%s-%s", mTransferObj.getBankName(),
                                mTransferObj.getBranchName(), mTransferObj.getCityName());
                    }
                    dataForDisplay.add(kvpTemp30);

                    KeyValueDisplay kvpTemp31 = new KeyValueDisplay();
                    kvpTemp31.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_so_tien);
                    kvpTemp31.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp31);

                    KeyValueDisplay kvpTemp32 = new KeyValueDisplay();
                    kvpTemp32.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_phi);
                    kvpTemp32.value = BusinessUtils.formatBalance(mTransferObj.getFee(), "VND");
                    dataForDisplay.add(kvpTemp32);

                    KeyValueDisplay kvpTemp33 = new KeyValueDisplay();
                    kvpTemp33.key = mTransferConfirmActivity.getResources().getString(
                            R.string.collection_method);
                    // Collection-method row: FEE_ACQ is shown as charged to the sender, and any
                    // other value, FEE_BEN included, as charged to the receiver. A null method
                    // throws at equals.
                    kvpTemp33.value = mTransferObj.getFeeTransferCollectionMethod().equals("FEE_ACQ") ? mTransferConfirmActivity.getResources().getString(
                            R.string.charged_sender) : mTransferConfirmActivity.getResources().getString(
                            R.string.charged_receiver);
                    dataForDisplay.add(kvpTemp33);

                    // Total debited: amount plus fee under FEE_ACQ, otherwise the amount alone.
                    // With amount 1,000,000 and fee 11,000, FEE_ACQ gives 1,011,000 and FEE_BEN
                    // gives 1,000,000.
                    double total_amount = mTransferObj.getFeeTransferCollectionMethod().equals("FEE_ACQ") ? mTransferObj.getAmount() + mTransferObj.getFee() : mTransferObj.getAmount();
                    KeyValueDisplay kvpTemp34 = new KeyValueDisplay();
                    kvpTemp34.key = mTransferConfirmActivity.getResources().getString(
                            R.string.invoice_txtTitleTotalAmount);
                    kvpTemp34.value = BusinessUtils.formatBalance(total_amount, "VND");
                    dataForDisplay.add(kvpTemp34);

                    // Only FEE_BEN adds a received-amount row. Inside this block the ternary's
                    // FEE_ACQ test is always false, so the value is amount minus fee, e.g.
                    // 1,000,000 - 11,000 = 989,000. This row's label is also what makes getView
                    // show the tooltip icon.
                    if (mTransferObj.getFeeTransferCollectionMethod().equals("FEE_BEN")) {
                        double received_amount = mTransferObj.getFeeTransferCollectionMethod().equals("FEE_ACQ") ? mTransferObj.getAmount() : mTransferObj.getAmount() - mTransferObj.getFee();
                        KeyValueDisplay kvpTemp35 = new KeyValueDisplay();
                        kvpTemp35.key = mTransferConfirmActivity.getResources().getString(
                                R.string.received_amount);
                        kvpTemp35.value = BusinessUtils.formatBalance(received_amount, "VND");
                        dataForDisplay.add(kvpTemp35);
                    }

                    KeyValueDisplay kvpTemp36 = new KeyValueDisplay();
                    kvpTemp36.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp36.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp36);
                    break;
                case 7:
                    // Napt tien tai khoan khac
                    KeyValueDisplay kvpTemp37 = new KeyValueDisplay();
                    kvpTemp37.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nap_tien_khac);
                    kvpTemp37.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp37);

                    KeyValueDisplay kvpTemp38 = new KeyValueDisplay();
                    kvpTemp38.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_so_tien);
                    kvpTemp38.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp38);

                    KeyValueDisplay kvpTemp39 = new KeyValueDisplay();
                    kvpTemp39.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp39.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp39);
                    break;
                case 8:
                    // thanh toan hoa don
                    if (mTransferObj.getCategoryId().equals("VETC")) {
                        KeyValueDisplay kvpCateParam = new KeyValueDisplay();
                        kvpCateParam.key = mTransferConfirmActivity.getString(R.string.payment_for);
                        // The payment-for row shows the branch code field, which onFundTransfer
                        // sends as BILL_INFO_EXT1 for this type.
                        kvpCateParam.value = mTransferObj.getBranchCode();
                        dataForDisplay.add(kvpCateParam);

                        // A service id containing the same text labels the destination as a
                        // license plate; any other service id labels it as a customer code. A null
                        // service id throws at contains.
                        if (mTransferObj.getServiceId().contains("VETC")) {
                            KeyValueDisplay kvpPaymentCode = new KeyValueDisplay();
                            kvpPaymentCode.key = mTransferConfirmActivity.getString(R.string.license_plate);
                            kvpPaymentCode.value = mTransferObj.getToAccount();
                            dataForDisplay.add(kvpPaymentCode);
                        } else {
                            KeyValueDisplay kvpPaymentCode = new KeyValueDisplay();
                            kvpPaymentCode.key = mTransferConfirmActivity.getString(R.string.customer_code);
                            kvpPaymentCode.value = mTransferObj.getToAccount();
                            dataForDisplay.add(kvpPaymentCode);
                        }

                        // The deposit row shows the available amount, which the command sends as
                        // BILLING_BALANCE. It is the base for the toll figure computed below.
                        KeyValueDisplay kvpDepositAmount = new KeyValueDisplay();
                        kvpDepositAmount.key = mTransferConfirmActivity.getString(R.string.deposit_amount);
                        kvpDepositAmount.value = BusinessUtils.formatBalance(mTransferObj.getAvaiAmount(), "VND");
                        dataForDisplay.add(kvpDepositAmount);

                        // Only the customer-code variant shows toll and total. The toll is amount
                        // minus available amount, e.g. 250,000 - 200,000 = 50,000, and the total
                        // is the full amount.
                        if (!mTransferObj.getServiceId().contains("VETC")) {
                            KeyValueDisplay kvpToll = new KeyValueDisplay();
                            kvpToll.key = mTransferConfirmActivity.getString(R.string.toll);
                            kvpToll.value = BusinessUtils.formatBalance(mTransferObj.getAmount() - mTransferObj.getAvaiAmount(), "VND");
                            dataForDisplay.add(kvpToll);

                            KeyValueDisplay kvpTotalPayment = new KeyValueDisplay();
                            kvpTotalPayment.key = mTransferConfirmActivity.getString(R.string.total_payment);
                            kvpTotalPayment.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                            dataForDisplay.add(kvpTotalPayment);
                        }

                        KeyValueDisplay kvpSourceAccount = new KeyValueDisplay();
                        kvpSourceAccount.key = mTransferConfirmActivity.getString(R.string.from_account);
                        kvpSourceAccount.value = mTransferObj.getFromAccount();
                        dataForDisplay.add(kvpSourceAccount);

                    } else {
                        KeyValueDisplay kvpTemp40 = new KeyValueDisplay();
                        kvpTemp40.key = mTransferConfirmActivity.getResources().getString(
                                R.string.bill_id);
                        kvpTemp40.value = mTransferObj.getToAccount();
                        dataForDisplay.add(kvpTemp40);

                        KeyValueDisplay kvpTemp41 = new KeyValueDisplay();
                        kvpTemp41.key = mTransferConfirmActivity.getResources().getString(
                                R.string.billing_txtStep2PayAmount);
                        kvpTemp41.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                        dataForDisplay.add(kvpTemp41);

                        KeyValueDisplay kvpTemp42 = new KeyValueDisplay();
                        kvpTemp42.key = mTransferConfirmActivity.getResources().getString(
                                R.string.transfer_new_tk_nguon);
                        kvpTemp42.value = mTransferObj.getFromAccount();
                        dataForDisplay.add(kvpTemp42);
                        // This break and the one after the if both end case 8, so neither branch
                        // falls through into case 9.
                        break;
                    }
                    break;

                case 9:
                    // Chuyen tien den tai khoan the an chi
                    KeyValueDisplay kvpTemp43 = new KeyValueDisplay();
                    kvpTemp43.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_nguoi_nhan);
                    kvpTemp43.value = mTransferObj.getToName();
                    dataForDisplay.add(kvpTemp43);

                    KeyValueDisplay kvpTemp44 = new KeyValueDisplay();
                    kvpTemp44.key = mTransferConfirmActivity.getResources().getString(R.string.transfer_new_stk);
                    kvpTemp44.value = mTransferObj.getToAccount();
                    dataForDisplay.add(kvpTemp44);

                    KeyValueDisplay kvpTemp45 = new KeyValueDisplay();
                    kvpTemp45.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_so_tien);
                    kvpTemp45.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp45);

                    KeyValueDisplay kvpTemp46 = new KeyValueDisplay();
                    kvpTemp46.key = mTransferConfirmActivity.getResources().getString(
                            R.string.transfer_new_tk_nguon);
                    kvpTemp46.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp46);
                    break;
                case 10:
                    // Type 10's first rows depend on the city name field. "04" gives the recipient
                    // name under the QR label plus the destination account under the point-of-sale
                    // label; any other value gives one QR row holding the destination account. A
                    // null city name throws here.
                    if (mTransferObj.getCityName().equals("04")) {
                        KeyValueDisplay kvpTemp47 = new KeyValueDisplay();
                        kvpTemp47.key = mTransferConfirmActivity.getResources()
                                .getString(R.string.transfer_thanh_toan_qr);
                        kvpTemp47.value = mTransferObj.getToName();
                        dataForDisplay.add(kvpTemp47);

                        // The account number is merchant ID
                        KeyValueDisplay kvpMerchantId = new KeyValueDisplay();
                        kvpMerchantId.key = mTransferConfirmActivity.getResources().getString(R.string.transfer_thanh_toan_qr_Diem_Ban);
                        kvpMerchantId.value = mTransferObj.getToAccount();
                        dataForDisplay.add(kvpMerchantId);

                    } else {
                        KeyValueDisplay kvpTemp47 = new KeyValueDisplay();
                        kvpTemp47.key = mTransferConfirmActivity.getResources()
                                .getString(R.string.transfer_thanh_toan_qr);
                        kvpTemp47.value = mTransferObj.getToAccount();
                        dataForDisplay.add(kvpTemp47);
                    }

                    // A non-null alias adds a bill-code row: the QRPAY label when the city name is
                    // "01", the plain bill-code label otherwise. A null alias adds no row.
                    if (mTransferObj.getToAliasName() != null && mTransferObj.getCityName().equals("01")) {
                        KeyValueDisplay kvpTemp47a = new KeyValueDisplay();
                        kvpTemp47a.key = mTransferConfirmActivity.getResources()
                                .getString(R.string.billing_txtMaHoaDon_QRPAY);
                        kvpTemp47a.value = mTransferObj.getToAliasName();
                        dataForDisplay.add(kvpTemp47a);
                    } else if (mTransferObj.getToAliasName() != null) {
                        KeyValueDisplay kvpTemp47a = new KeyValueDisplay();
                        kvpTemp47a.key = mTransferConfirmActivity.getResources()
                                .getString(R.string.billing_txtMaHoaDon);
                        kvpTemp47a.value = mTransferObj.getToAliasName();
                        dataForDisplay.add(kvpTemp47a);
                    }

                    // Total and source rows come before the voucher rows, so the voucher details
                    // sit at the end of the list, just above the description row.
                    KeyValueDisplay kvpTemp47c = new KeyValueDisplay();
                    kvpTemp47c.key = mTransferConfirmActivity.getResources()
                            .getString(R.string.TRANSFER_VOUCHER_TOTAL_AMOUNT);
                    kvpTemp47c.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    dataForDisplay.add(kvpTemp47c);

                    KeyValueDisplay kvpTemp47b = new KeyValueDisplay();
                    kvpTemp47b.key = mTransferConfirmActivity.getResources().getString(R.string.transfer_new_tk_nguon);
                    kvpTemp47b.value = mTransferObj.getFromAccount();
                    dataForDisplay.add(kvpTemp47b);

                    // Voucher
                    if (mTransferObj.getServiceId() != null) {
                        KeyValueDisplay kvpServiceId = new KeyValueDisplay();
                        kvpServiceId.key = mTransferConfirmActivity.getResources().getString(R.string.TRANSFER_VOUCHER_CODE);
                        kvpServiceId.value = mTransferObj.getServiceId();
                        dataForDisplay.add(kvpServiceId);

                        KeyValueDisplay kvpAmount = new KeyValueDisplay();
                        kvpAmount.key = mTransferConfirmActivity.getResources().getString(R.string.TRANSFER_VOUCHER_AMOUNT);
                        kvpAmount.value = BusinessUtils.formatBalance(mTransferObj.getFee(), "VND");
                        dataForDisplay.add(kvpAmount);

                        KeyValueDisplay kvpAmountPaymentVoucher = new KeyValueDisplay();
                        kvpAmountPaymentVoucher.key = mTransferConfirmActivity.getResources().getString(R.string.TRANSFER_VOUCHER_REAL_AMOUNT);
                        kvpAmountPaymentVoucher.value = BusinessUtils.formatBalance(mTransferObj.getAvaiAmount(), "VND");
                        dataForDisplay.add(kvpAmountPaymentVoucher);
                    }
                    break;
            }

            // The description row is common to every type and always comes last, and only when the
            // description is non-empty.
            if (mTransferObj.getDesc() != null && mTransferObj.getDesc().length() > 0) {
                KeyValueDisplay kvpTemp901 = new KeyValueDisplay();
                kvpTemp901.key = mTransferConfirmActivity.getResources().getString(R.string.TxDesc);
                kvpTemp901.value = mTransferObj.getDesc();
                dataForDisplay.add(kvpTemp901);
            }
            // A new adapter on every call makes the ListView reread dataForDisplay from the start.
            ListContentAdapter adapter = new ListContentAdapter();
            mTransferConfirmActivity.getListContent().setAdapter(adapter);

            String content = String.format("CMD#BILLING"
                            + "|CIF_NO#%s"
                            + "|SRC_ACCT#%s"
                            + "|AMOUNT#%s"
                            + "|BILL_ID#%s"
                            + "|CATEGORY_ID#%s"
                            + "|SERVICE_ID#%s"
                            + "|CATEGORY_CODE#%s"   // Loai danh muc
                            + "|SERVICE_CODE#%s"
                            + "|PARTNER_ID#%s"
                            + "|DES_NAME#%s"
                            + "|TRAN_TYPE#%s"
                            + "|TRANPWD#%s"
                            + "|BILL_INFO_EXT1#%s"
                            + "|BILL_INFO_EXT2#%s"
                            + "|TXDESC#%s"
                            + "|SAVE_TO_BENLIST#%s"
                            + "|TOKEN#%s"
                            + "|REQUEST_ID#%s"
                            + "|TYPE_OTP#%s"
                            + "|MOBILE#%s",
                    "",
                    mTransferObj.isCreditCardPay() ? mTransferObj.getFromCardToken() : mTransferObj.getFromAccount(),
                    BusinessUtils.convertDoubleToString(mTransferObj.getAmount()),
                    mTransferObj.getToAccount(),
                    mTransferObj.getCategoryId(),
                    mTransferObj.getServiceId(),
                    mTransferObj.getCategoryCode(),
                    mTransferObj.getServiceCode(),
                    mTransferObj.getBankCode(),
                    mTransferObj.getToName(),
                    mTransferObj.getBankName(),
                    "",
                    mTransferObj.getBranchCode(),
                    mTransferObj.getBranchName(),
                    mTransferObj.getDesc(),
                    mTransferObj.getSaveBenlist(),
                    "",
                    "",
                    "",
                    mTransferObj.getPhoneNum() != null ? mTransferObj.getPhoneNum() : "");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Type 11 version of initListData. It stores the transfer and the prepaid-card details, resets
     * both lists the same way and shows card number, holder, card type, amount and source account.
     * It must run before onFundTransfer for type 11, which reads prepayDetail. Exceptions are
     * dropped without output, which leaves the previous adapter in place.
     */
    public void initListDataPrepayDetail(PrepayDetail prepayDetail, TransferObj mTransferObj) {
        try {
            // The parameter has the same name as the field, so the this prefix is what makes this
            // line store it in the field.
            this.mTransferObj = mTransferObj;
            this.prepayDetail = prepayDetail;
            if (dataForDisplay == null) {
                dataForDisplay = new ArrayList<KeyValueDisplay>();
            }
            if (results == null) {
                results = new ArrayList<KeyValueDisplay>();
            }
            results.clear();

            dataForDisplay.clear();
            KeyValueDisplay kvpTemp1 = new KeyValueDisplay();
            kvpTemp1.key = mTransferConfirmActivity.getResources().getString(R.string.topup_title_2);
            kvpTemp1.value = prepayDetail.getCardNum();
            dataForDisplay.add(kvpTemp1);

            KeyValueDisplay kvpTemp2 = new KeyValueDisplay();
            kvpTemp2.key = mTransferConfirmActivity.getResources().getString(R.string.topup_card_holder);
            kvpTemp2.value = prepayDetail.getEmBossName();
            dataForDisplay.add(kvpTemp2);

            KeyValueDisplay kvpTemp3 = new KeyValueDisplay();
            kvpTemp3.key = mTransferConfirmActivity.getResources().getString(R.string.topup_card_type);
            kvpTemp3.value = prepayDetail.getCardTypeDesc();
            dataForDisplay.add(kvpTemp3);

            KeyValueDisplay kvpTemp4 = new KeyValueDisplay();
            kvpTemp4.key = mTransferConfirmActivity.getResources().getString(R.string.Amount);
            kvpTemp4.value = BusinessUtils.formatBalance(prepayDetail.getAmountPay(), "VND");
            dataForDisplay.add(kvpTemp4);

            KeyValueDisplay kvpTemp5 = new KeyValueDisplay();
            kvpTemp5.key = mTransferConfirmActivity.getResources().getString(R.string.billing_txtStep2SrcAccount);
            kvpTemp5.value = mTransferObj.getFromAccount();
            dataForDisplay.add(kvpTemp5);

            ListContentAdapter adapter = new ListContentAdapter();
            mTransferConfirmActivity.getListContent().setAdapter(adapter);
        } catch (Exception ex) {
        }
    }

    /**
     * Binds dataForDisplay to the item_fund_transfer row layout. Positions map straight to list
     * indexes, and the item id is just the position.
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

            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A row is inflated only when the list does not pass a recycled one. Every field
            // below, the tooltip's visibility and listener included, is set again on each call, so
            // a recycled row never keeps another row's state.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_fund_transfer, null);
            }
            RelativeLayout rl = (RelativeLayout) convertView
                    .findViewById(R.id.v_item_label);
            TextView txtLabel = (TextView) convertView.findViewById(R.id.txtLabel);
            TextView txtContent = (TextView) convertView.findViewById(R.id.txtContent);
            // Label and value come straight from the row object, and neither is checked for null;
            // setText takes whatever the row holds.
            KeyValueDisplay kvp = dataForDisplay.get(position);
            txtLabel.setText(kvp.key);
            txtContent.setText(kvp.value);

            final ImageView tooltipIcon = convertView.findViewById(R.id.img_tooltip);
            // The icon is found by label text. Only a row whose key equals the received_amount
            // string shows it, and that row is added only for type 6 with FEE_BEN. A null key
            // throws at equals.
            if (kvp.key.equals(mTransferConfirmActivity.getResources().getString(R.string.received_amount))) {
                tooltipIcon.setVisibility(View.VISIBLE);
            } else {
                tooltipIcon.setVisibility(View.GONE);
            }

            // The listener is set on every row, hidden icons included. On tap it shows a tooltip
            // above the icon with the received_amount_desc text, an arrow and an overlay, closing
            // on a touch inside or outside it.
            tooltipIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tooltip.make(mTransferConfirmActivity,
                            new Tooltip.Builder(101)
                                    .anchor(tooltipIcon, Tooltip.Gravity.TOP)
                                    .closePolicy(new Tooltip.ClosePolicy()
                                            .insidePolicy(true, true)
                                            .outsidePolicy(true, true), 400000)
                                    .activateDelay(700)
                                    .showDelay(200)
                                    .text(mTransferConfirmActivity.getResources().getString(R.string.received_amount_desc))
                                    .maxWidth(600)
                                    .withArrow(true)
                                    .withOverlay(true)
                                    .build()
                    ).show();
                }
            });

            return convertView;
        }
    }

    /**
     * Sends the confirmed transfer. It stores the listener, shows the progress dialog, checks the
     * network, builds one command string for the transfer type and runs a TransferWorker on the
     * application's pool. Outcomes arrive only through the worker's hooks. Every type except 0
     * also checks the password, may hash it, and sends the request id and auth method.
     */
    public void onFundTransfer(String requestID, String password, TransferWorkerListener transferError) {
        mTransferWorkerListener = transferError;
        mTransferConfirmActivity.getProgressbarDialog().show();
        try {
            // Each case below sets this string. The default case sets it to null so the final
            // check skips starting a worker.
            String apiIntraTransfer = "";
            // Session values read once per call. The CIF and token go into every command, and
            // authMethod is sent as TYPE_OTP and also decides below whether the password is
            // hashed.
            String cifCode = BusinessUtils.getCifCode(mTransferConfirmActivity);
            String token = BusinessUtils.getToken(mTransferConfirmActivity);
            int authMethod = BusinessUtils.getAuthMethod(mTransferConfirmActivity);
            // When the network check fails, the dialog is dismissed and nothing is sent; the
            // listener is not called.
            if (!UiUtils.checkNetworkDisconnect(mTransferConfirmActivity)) {
                mTransferConfirmActivity.getProgressbarDialog().dismiss();
                return;
            }

            // Type 0 sends a shorter command without TRANPWD, REQUEST_ID or TYPE_OTP, so the
            // password and request id arguments are ignored for it and no password check runs.
            if (mTransferObj.getTransType() == 0) {
                AppConst.logEventWithUserId(mTransferConfirmActivity, "odi2qr");

                new TransferWorker(mTransferConfirmActivity,
                        "IntraSuccess.txt").executeOnExecutor(SHBApplication.getInstance().gPool,
                        String.format("CMD#FUND_TRANSFER_SELF"
                                        + "|CIF_NO#%s"
                                        + "|SRC_ACCT#%s"
                                        + "|DES_ACCT#%s"
                                        + "|AMOUNT#%s"
                                        + "|TXDESC#%s"
                                        + "|TOKEN#%s",
                                cifCode, mTransferObj.getFromAccount(), mTransferObj.getToAccount(),
                                BusinessUtils.convertDoubleToString(mTransferObj.getAmount()), mTransferObj.getDesc(), token));
            } else {
                // Every other type needs BusinessUtils.isValidPassword to accept the password
                // before any request. A rejection dismisses the progress dialog and shows an error
                // dialog without calling the listener.
                if (!BusinessUtils.isValidPassword(password)) {
                    mTransferConfirmActivity.getProgressbarDialog().dismiss();
                    new DialogMessage(mTransferConfirmActivity,
                            mTransferConfirmActivity.getResources().getString(
                                    R.string.change_pass_txtDialogTitle),
                            mTransferConfirmActivity.getResources().getString(
                                    R.string.transferConfirmDialog_txtInvalidPwd), null).show();
                } else {
                    // Voucher fields for the two top-up commands. Both stay empty strings unless a
                    // voucher is selected; then PINNUM gets its pin number and AMOUNTVAL its
                    // amount value.
                    String partner_transid = "";
                    String price = "";
                    if (mTransferObj != null && mTransferObj.getVoucherSelected() != null) {
                        partner_transid = mTransferObj.getVoucherSelected().getPinNum();
                        price = mTransferObj.getVoucherSelected().getAmountVal();
                    }

                    // auth methods 1 and 2 send the MD5 of the password
                    String transPwdUse = password;
                    if (authMethod == AppConst.AUTH_METHOD_MBASIC || authMethod == AppConst.AUTH_METHOD_MGOLD) {
                        transPwdUse = MD5.toMD5(password);
                    }
                    // Each case writes a template of KEY#value pairs joined by | and fills it with
                    // String.format. The arguments must follow the %s order exactly, since one out
                    // of place shifts every later value into the wrong key. A null getter result
                    // is written as the text null.
                    String rawContent = "";
                    int transType = mTransferObj.getTransType();
                    switch (transType) {
                        case 81:
                        case 82:
                            // khach san/ve may bay
                            rawContent = "CMD#BILLING"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|AMOUNT#%s"
                                    + "|BILL_ID#%s"
                                    + "|CATEGORY_ID#%s"
                                    + "|SERVICE_ID#%s"
                                    + "|CATEGORY_CODE#%s"
                                    + "|SERVICE_CODE#%s"
                                    + "|PARTNER_ID#%s"
                                    + "|DES_NAME#%s"
                                    + "|TRAN_TYPE#%s"
                                    + "|TRANPWD#%s"
                                    + "|BILL_INFO_EXT1#%s"
                                    + "|BILL_INFO_EXT2#%s"
                                    + "|TXDESC#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s"
                                    + "|MOBILE#%s";
                            // Types 81 and 82 reuse the billing command. TRAN_TYPE carries the
                            // bank name, PARTNER_ID the bank code, BILL_INFO_EXT1 the recipient
                            // name, and the description fills both BILL_INFO_EXT2 and TXDESC. A
                            // credit-card payment sends the card token as SRC_ACCT in place of the
                            // account.
                            apiIntraTransfer = String.format(rawContent, cifCode,
                                    mTransferObj.isCreditCardPay() ? mTransferObj.getFromCardToken() : mTransferObj.getFromAccount(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAmount()),
                                    mTransferObj.getToAccount(),
                                    mTransferObj.getCategoryId(),
                                    mTransferObj.getServiceId(),
                                    mTransferObj.getCategoryCode(),
                                    mTransferObj.getServiceCode(),
                                    mTransferObj.getBankCode(),
                                    mTransferObj.getToName(),
                                    mTransferObj.getBankName(),
                                    transPwdUse,
                                    mTransferObj.getToName(),
                                    mTransferObj.getDesc(),
                                    mTransferObj.getDesc(),
                                    mTransferObj.getSaveBenlist(),
                                    token,
                                    requestID,
                                    authMethod,
                                    mTransferObj.getPhoneNum() != null ? mTransferObj.getPhoneNum() : "");
                            break;
                        case 1:
                            // Nha bank
                            AppConst.logEventWithUserId(mTransferConfirmActivity, "m55cz6");

                            rawContent = "CMD#FUNDTRANSFER_INTRA"
                                    + "|TYPE#INTRA"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|DES_ACCT#%s"
                                    + "|DES_NAME#%s"
                                    + "|DES_NICK_NAME#%s"
                                    + "|TXDESC#%s"
                                    + "|AMOUNT#%s"
                                    + "|TRANPWD#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s";
                            // Type 1 sends DES_NICK_NAME as the fixed "_NULL_" placeholder. Its
                            // twelve %s slots match the twelve arguments: CIF, source,
                            // destination, name, nickname, description, amount, password, save
                            // flag, token, request id, auth method.
                            apiIntraTransfer = String.format(rawContent, cifCode, mTransferObj.getFromAccount(), mTransferObj.getToAccount(),
                                    mTransferObj.getToName(), "_NULL_", mTransferObj.getDesc(), BusinessUtils.convertDoubleToString(mTransferObj.getAmount()), transPwdUse, mTransferObj.getSaveBenlist(),
                                    token, requestID, authMethod);
                            break;
                        case 2:
                            // Nganhang 247
                            AppConst.logEventWithUserId(mTransferConfirmActivity, "cmn5g7");

                            rawContent = "CMD#DOMESTIC"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|DES_ACCT#%s"
                                    + "|AMOUNT#%s"
                                    + "|ACCT_NAME#%s"
                                    + "|BANK_CODE#%s"
                                    + "|BANK_NAME#%s"
                                    + "|BANK_BRANCH#%s"
                                    + "|BANK_CITY#%s"
                                    + "|CCYCD#VND"
                                    + "|TXDESC#%s"
                                    + "|TRANPWD#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|TOKEN#%s"
                                    + "|BANK_BRANCH_NAME#%s"
                                    + "|BANK_CITY_NAME#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s";
                            // Type 2 sends the full bank code. Branch and city codes go in
                            // BANK_BRANCH and BANK_CITY and their names in the _NAME fields, and
                            // the currency is fixed to VND in the template.
                            apiIntraTransfer = String.format(rawContent, cifCode, mTransferObj.getFromAccount(), mTransferObj.getToAccount(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAmount()), mTransferObj.getToName(), mTransferObj.getBankCodeFull(),
                                    mTransferObj.getBankName(), mTransferObj.getBranchCode(), mTransferObj.getCityCode(), mTransferObj.getDesc(),
                                    transPwdUse, mTransferObj.getSaveBenlist(), token, mTransferObj.getBranchName(), mTransferObj.getCityName(),
                                    requestID, authMethod);
                            break;

                        case 3:
                            // Nap
                            rawContent ="CMD#TOPUP"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|ORDER_ID#%s"
                                    + "|AMOUNT#%s"
                                    + "|PARTNER_ID#%s"
                                    + "|CATEGORY_ID#%s"
                                    + "|SERVICE_ID#%s"
                                    + "|CATEGORY_CODE#%s"
                                    + "|SERVICE_CODE#%s"
                                    + "|TXDESC#%s"
                                    + "|PRICE#%s"
                                    + "|DES_NAME#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|TRANPWD#%s"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s"
                                    + "|PINNUM#%s"
                                    + "|AMOUNTVAL#%s";
                            // Type 3 top-up: AMOUNT carries the available amount, which is what
                            // the screen shows as paid. PRICE carries the face amount, turned into
                            // text by String.valueOf and passed through removeDotDouble. ORDER_ID
                            // carries the destination number. A credit-card payment sends the card
                            // token as SRC_ACCT.
                            apiIntraTransfer = String.format(rawContent,
                                    cifCode,
                                    mTransferObj.isCreditCardPay() ? mTransferObj.getFromCardToken() : mTransferObj.getFromAccount(),
                                    mTransferObj.getToAccount(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAvaiAmount()),
                                    mTransferObj.getPartnerId(),
                                    mTransferObj.getCategoryId(),
                                    mTransferObj.getServiceId(),
                                    mTransferObj.getCategoryCode(),
                                    mTransferObj.getServiceCode(),
                                    mTransferObj.getDesc(),
                                    BusinessUtils.removeDotDouble(String.valueOf(mTransferObj.getAmount())),
                                    mTransferObj.getToName(),
                                    mTransferObj.getSaveBenlist(),
                                    transPwdUse,
                                    token,
                                    requestID,
                                    authMethod,
                                    partner_transid,
                                    price);

                            break;
                        case 4:
                            // Mua co phieu
                            AppConst.logEventWithUserId(mTransferConfirmActivity, "g7q79p");
                            rawContent = "CMD#STOCK_TRANSFER"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|DES_ACCT#%s"
                                    + "|DES_NAME#%s"
                                    + "|AMOUNT#%s"
                                    + "|TRAN_TYPE#%s"
                                    + "|BRANCH_CODE#%s"
                                    + "|BRANCH_NAME#%s"
                                    + "|TRANPWD#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s";
                            // Type 4 fills TRAN_TYPE from the bank name and sends the branch code
                            // and branch name in their own fields.
                            apiIntraTransfer = String.format(rawContent, cifCode, mTransferObj.getFromAccount(), mTransferObj.getToAccount(), mTransferObj.getToName(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAmount()), mTransferObj.getBankName(), mTransferObj.getBranchCode(),
                                    mTransferObj.getBranchName(), transPwdUse, mTransferObj.getSaveBenlist(), token,
                                    requestID, authMethod);
                            break;
                        case 5:
                            AppConst.logEventWithUserId(mTransferConfirmActivity, "d1lt3f");
                            rawContent = "CMD#CHARITY_TRANSFER"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|CHARITY_CODE#%s"
                                    + "|AMOUNT#%s"
                                    + "|SPONSOR#%s"
                                    + "|TXDESC#%s"
                                    + "|TRANPWD#%s"
                                    + "|SAVE_TO_BENLIST#0"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s";
                            // Type 5 puts the destination account in CHARITY_CODE and the bank
                            // name in SPONSOR. SAVE_TO_BENLIST is fixed to 0 in the template, so
                            // the transfer's save flag is not sent for this type.
                            apiIntraTransfer = String.format(rawContent, cifCode, mTransferObj.getFromAccount(), mTransferObj.getToAccount(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAmount()),
                                    mTransferObj.getBankName(), mTransferObj.getDesc(), transPwdUse,
                                    token, requestID, authMethod);
                            break;
                        case 6:
                            AppConst.logEventWithUserId(mTransferConfirmActivity, "ikd3ul");
                            // Type 6 picks the command from the type string. ACQ_247AC and
                            // ACQ_247CARD use TRANSFER_247; any other string, DOMESTIC among them,
                            // uses the same DOMESTIC command as type 2 but with the short bank
                            // code. A null type string throws, and the catch below takes it.
                            if (mTransferObj.getTransTypeStr().equals("ACQ_247AC")
                                    || mTransferObj.getTransTypeStr().equals("ACQ_247CARD")) {
                                rawContent = "CMD#TRANSFER_247"
                                        + "|TRAN_TYPE#%s"
                                        + "|CIF_NO#%s"
                                        + "|SRC_ACCT#%s"
                                        + "|DES_ACCT#%s"
                                        + "|AMOUNT#%s"
                                        + "|ACCT_NAME#%s"
                                        + "|BANK_CODE#%s"
                                        + "|BANK_NAME#%s"
                                        + "|TXDESC#%s"
                                        + "|TRANPWD#%s"
                                        + "|SAVE_TO_BENLIST#%s"
                                        + "|TOKEN#%s"
                                        + "|REQUEST_ID#%s"
                                        + "|TYPE_OTP#%s"
                                        + "|TRANSFER_FEE#%s"
                                        + "|IS_QR_CODE#%s";

                                // IS_QR_CODE is sent as the literal "True" or "False".
                                // TRANSFER_FEE carries the fee collection method (such as
                                // FEE_ACQ), not a fee amount.
                                String isQrPay = "False";
                                if(mTransferObj.isQrPay()) isQrPay = "True";
                                apiIntraTransfer = String.format(rawContent, mTransferObj.getTransTypeStr(),
                                        cifCode, mTransferObj.getFromAccount(),
                                        mTransferObj.getToAccount(), BusinessUtils.convertDoubleToString(mTransferObj.getAmount()), mTransferObj.getToName(),
                                        mTransferObj.getBankCode(), mTransferObj.getBankName(),
                                        mTransferObj.getDesc(), transPwdUse, mTransferObj.getSaveBenlist(),
                                        token, requestID, authMethod,
                                        mTransferObj.getFeeTransferCollectionMethod(),
                                        isQrPay);

                            } else {
                                rawContent = "CMD#DOMESTIC"
                                        + "|CIF_NO#%s"
                                        + "|SRC_ACCT#%s"
                                        + "|DES_ACCT#%s"
                                        + "|AMOUNT#%s"
                                        + "|ACCT_NAME#%s"
                                        + "|BANK_CODE#%s"
                                        + "|BANK_NAME#%s"
                                        + "|BANK_BRANCH#%s"
                                        + "|BANK_CITY#%s"
                                        + "|CCYCD#VND"
                                        + "|TXDESC#%s"
                                        + "|TRANPWD#%s"
                                        + "|SAVE_TO_BENLIST#%s"
                                        + "|TOKEN#%s"
                                        + "|BANK_BRANCH_NAME#%s"
                                        + "|BANK_CITY_NAME#%s"
                                        + "|REQUEST_ID#%s"
                                        + "|TYPE_OTP#%s";
                                apiIntraTransfer = String.format(rawContent, cifCode, mTransferObj.getFromAccount(), mTransferObj.getToAccount(),
                                        BusinessUtils.convertDoubleToString(mTransferObj.getAmount()), mTransferObj.getToName(), mTransferObj.getBankCode(),
                                        mTransferObj.getBankName(), mTransferObj.getBranchCode(), mTransferObj.getCityCode(), mTransferObj.getDesc(),
                                        transPwdUse, mTransferObj.getSaveBenlist(), token, mTransferObj.getBranchName(), mTransferObj.getCityName(),
                                        requestID, authMethod);
                            }
                            break;
                        case 7:
                            rawContent = "CMD#TOPUP"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|ORDER_ID#%s"
                                    + "|AMOUNT#%s"
                                    + "|PARTNER_ID#%s"
                                    + "|CATEGORY_ID#%s"
                                    + "|SERVICE_ID#%s"
                                    + "|CATEGORY_CODE#%s"
                                    + "|SERVICE_CODE#%s"
                                    + "|TXDESC#%s"
                                    + "|PRICE#%s"
                                    + "|DES_NAME#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|TRANPWD#%s"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s"
                                    + "|PINNUM#%s"
                                    + "|AMOUNTVAL#%s";
                            // Type 7 fills the top-up template like type 3, except that SRC_ACCT
                            // is always the account and never a card token.
                            apiIntraTransfer = String.format(rawContent,
                                    cifCode,
                                    mTransferObj.getFromAccount(),
                                    mTransferObj.getToAccount(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAvaiAmount()),
                                    mTransferObj.getPartnerId(),
                                    mTransferObj.getCategoryId(),
                                    mTransferObj.getServiceId(),
                                    mTransferObj.getCategoryCode(),
                                    mTransferObj.getServiceCode(),
                                    mTransferObj.getDesc(),
                                    BusinessUtils.removeDotDouble(String.valueOf(mTransferObj.getAmount())),
                                    mTransferObj.getToName(),
                                    mTransferObj.getSaveBenlist(),
                                    transPwdUse,
                                    token,
                                    requestID,
                                    authMethod,
                                    partner_transid,
                                    price);

                            break;
                        case 8:

                            // For the category matched here, type 8 adds BILLING_BALANCE (the
                            // available amount), LICENSE_PLATE_TYPE and an account-number field to
                            // the billing command. Both branches send the bank code as PARTNER_ID,
                            // the bank name as TRAN_TYPE, and the branch code and name as
                            // BILL_INFO_EXT1 and EXT2.
                            if (mTransferObj.getCategoryId().equals("VETC")) {
                                rawContent = "CMD#BILLING"
                                        + "|CIF_NO#%s"
                                        + "|SRC_ACCT#%s"
                                        + "|AMOUNT#%s"
                                        + "|BILL_ID#%s"
                                        + "|CATEGORY_ID#%s"
                                        + "|SERVICE_ID#%s"
                                        + "|CATEGORY_CODE#%s"     // Loai danh muc
                                        + "|SERVICE_CODE#%s"
                                        + "|PARTNER_ID#%s"
                                        + "|DES_NAME#%s"
                                        + "|TRAN_TYPE#%s"
                                        + "|TRANPWD#%s"
                                        + "|BILL_INFO_EXT1#%s"
                                        + "|BILL_INFO_EXT2#%s"
                                        + "|TXDESC#%s"
                                        + "|SAVE_TO_BENLIST#%s"
                                        + "|TOKEN#%s"
                                        + "|REQUEST_ID#%s"
                                        + "|TYPE_OTP#%s"
                                        + "|MOBILE#%s"
                                        + "|BILLING_BALANCE#%s"
                                        + "|LICENSE_PLATE_TYPE#%s"
                                        + "|VETC_ACCOUNT_NO#%s";
                                apiIntraTransfer = String.format(rawContent, cifCode,
                                        mTransferObj.isCreditCardPay() ? mTransferObj.getFromCardToken() : mTransferObj.getFromAccount(),
                                        BusinessUtils.convertDoubleToString(mTransferObj.getAmount()),
                                        mTransferObj.getToAccount(),
                                        mTransferObj.getCategoryId(),
                                        mTransferObj.getServiceId(),
                                        mTransferObj.getCategoryCode(),
                                        mTransferObj.getServiceCode(),
                                        mTransferObj.getBankCode(),         //PartnerId
                                        mTransferObj.getToName(),
                                        mTransferObj.getBankName(),
                                        transPwdUse,
                                        mTransferObj.getBranchCode(),
                                        mTransferObj.getBranchName(),
                                        mTransferObj.getDesc(),
                                        mTransferObj.getSaveBenlist(),
                                        token,
                                        requestID,
                                        authMethod,
                                        mTransferObj.getPhoneNum() != null ? mTransferObj.getPhoneNum() : "",
                                        BusinessUtils.convertDoubleToString(mTransferObj.getAvaiAmount()),
                                        mTransferObj.getLicensePlate(),
                                        mTransferObj.getVetcAccountNo());
                            } else {
                                rawContent = "CMD#BILLING"
                                        + "|CIF_NO#%s"
                                        + "|SRC_ACCT#%s"
                                        + "|AMOUNT#%s"
                                        + "|BILL_ID#%s"
                                        + "|CATEGORY_ID#%s"
                                        + "|SERVICE_ID#%s"
                                        + "|CATEGORY_CODE#%s"     // Loai danh muc
                                        + "|SERVICE_CODE#%s"
                                        + "|PARTNER_ID#%s"
                                        + "|DES_NAME#%s"
                                        + "|TRAN_TYPE#%s"
                                        + "|TRANPWD#%s"
                                        + "|BILL_INFO_EXT1#%s"
                                        + "|BILL_INFO_EXT2#%s"
                                        + "|TXDESC#%s"
                                        + "|SAVE_TO_BENLIST#%s"
                                        + "|TOKEN#%s"
                                        + "|REQUEST_ID#%s"
                                        + "|TYPE_OTP#%s"
                                        + "|MOBILE#%s";
                                apiIntraTransfer = String.format(rawContent, cifCode,
                                        mTransferObj.isCreditCardPay() ? mTransferObj.getFromCardToken() : mTransferObj.getFromAccount(),
                                        BusinessUtils.convertDoubleToString(mTransferObj.getAmount()),
                                        mTransferObj.getToAccount(),
                                        mTransferObj.getCategoryId(),
                                        mTransferObj.getServiceId(),
                                        mTransferObj.getCategoryCode(),
                                        mTransferObj.getServiceCode(),
                                        mTransferObj.getBankCode(),         //PartnerId
                                        mTransferObj.getToName(),
                                        mTransferObj.getBankName(),
                                        transPwdUse,
                                        mTransferObj.getBranchCode(),
                                        mTransferObj.getBranchName(),
                                        mTransferObj.getDesc(),
                                        mTransferObj.getSaveBenlist(),
                                        token,
                                        requestID,
                                        authMethod,
                                        mTransferObj.getPhoneNum() != null ? mTransferObj.getPhoneNum() : "");
                            }

                            break;
                        case 9:
                            // Chuyen tien den tai khoan the an chi
                            rawContent = "CMD#CREDIT_CARD_PAYMENT"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|DES_ACCT#%s"
                                    + "|AMOUNT#%s"
                                    + "|DES_NAME#%s"
                                    + "|NICK_NAME#%s"
                                    + "|TRANPWD#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s";
                            // Type 9 sends the recipient name as both DES_NAME and NICK_NAME.
                            apiIntraTransfer = String.format(rawContent, cifCode, mTransferObj.getFromAccount(), mTransferObj.getToAccount(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAmount()), mTransferObj.getToName(), mTransferObj.getToName(),
                                    transPwdUse, mTransferObj.getSaveBenlist(), token, requestID , authMethod);
                            break;

                        case 10:
                            // QR payment
                            String phone = BusinessUtils.getMobile(mTransferConfirmActivity);
                            String nameCustomer = BusinessUtils.getCusName(mTransferConfirmActivity);
                            DateFormat df = new DateFormat();
                            // PAYDATE is the device's local time as fourteen digits, from year
                            // down to seconds.
                            String paydate = df.format("yyyyMMddHHmmss", new java.util.Date()).toString();
                            rawContent = "CMD#QR_PAYMENT"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|AMOUNT#%s"
                                    + "|MOBILE#%s"
                                    + "|PAYDATE#%s"
                                    + "|ADDITIONALDATA#%s"
                                    + "|MESSAGETYPE#%s"
                                    + "|PARTNER_ID#VNPAY"
                                    + "|USERNAME#%s"
                                    + "|ITEM#%s"
                                    + "|TOKEN#%s"
                                    + "|TXDESC#%s"
                                    + "|TRANPWD#%s"
                                    + "|TERMINAL#%s"
                                    + "|ORDER_CODE#%s"
                                    + "|TOTAL_AMOUNT#%s"
                                    + "|VOUCHER#%s"
                                    + "|MASTER_MERCHANT#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s";

                            // Fill-ins for absent values. ORDER_CODE defaults to "_NULL". A null
                            // service id is replaced by "_NULL_" on the transfer object itself, so
                            // the change lasts beyond this call.
                            String order_code = "_NULL";
                            if (mTransferObj.getToAliasName() != null) order_code = mTransferObj.getToAliasName();
                            if (mTransferObj.getServiceId() == null) mTransferObj.setServiceId("_NULL_");
                            // Type 10 mapping: AMOUNT is the available amount, and TOTAL_AMOUNT
                            // the raw amount passed to %s without convertDoubleToString. VOUCHER
                            // gets the service id, MASTER_MERCHANT the partner id, ADDITIONALDATA
                            // and ITEM the branch code and name, TERMINAL the destination account,
                            // and MESSAGETYPE a fixed "1".
                            apiIntraTransfer = String.format(rawContent, cifCode,
                                    mTransferObj.isCreditCardPay() ? mTransferObj.getFromCardToken() : mTransferObj.getFromAccount(),
                                    BusinessUtils.convertDoubleToString(mTransferObj.getAvaiAmount()),
                                    phone,
                                    paydate,
                                    mTransferObj.getBranchCode(),
                                    "1",
                                    nameCustomer,
                                    mTransferObj.getBranchName(),
                                    token,
                                    mTransferObj.getDesc(),
                                    transPwdUse,
                                    mTransferObj.getToAccount(),
                                    order_code,
                                    mTransferObj.getAmount(),
                                    mTransferObj.getServiceId(),
                                    mTransferObj.getPartnerId(),
                                    requestID,
                                    authMethod);
                            break;
                        case 11:
                            // Type 11 needs prepayDetail from initListDataPrepayDetail. The save
                            // flag is inverted: isNotSave true sends "0" and false sends "1".
                            // CARD_NUM gets the card's MD5 value rather than the card number, and
                            // TRANPWD comes last in this template.
                            String notSave = prepayDetail.isNotSave() ? "0" : "1";
                            String amount = String.valueOf(prepayDetail.getAmountPay());
                            rawContent = "CMD#DO_TOPUP_PREPAID_CARD"
                                    + "|CIF_NO#%s"
                                    + "|SRC_ACCT#%s"
                                    + "|CARD_NUM#%s"
                                    + "|TRAN_AMOUNT#%s"
                                    + "|TXT_DESC#%s"
                                    + "|SAVE_TO_BENLIST#%s"
                                    + "|BEN_NAME#%s"
                                    + "|TOKEN#%s"
                                    + "|REQUEST_ID#%s"
                                    + "|TYPE_OTP#%s"
                                    + "|TRANPWD#%s";

                            apiIntraTransfer = String.format(rawContent, cifCode,
                                    mTransferObj.getFromAccount(),
                                    prepayDetail.getCardMd5(),
                                    amount,
                                    mTransferObj.getDesc(),
                                    notSave,
                                    prepayDetail.getNameMemory(),
                                    token,
                                    requestID,
                                    authMethod,
                                    transPwdUse);
                            break;
                        default:
                            apiIntraTransfer = null;
                            break;
                    }
                    // Every type that built a command starts the worker with the IntraSuccess.txt
                    // sample key. For an unknown type no worker starts, so no hook follows.
                    if (apiIntraTransfer != null) {
                        new TransferWorker(mTransferConfirmActivity, "IntraSuccess.txt").executeOnExecutor(
                                SHBApplication.getInstance().gPool, apiIntraTransfer);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives a short code and a displayable message. The codes passed in this file are 13, 99,
     * 1301, 11, 51 and 08, and several different server errors are folded into 11 or 99.
     */
    public interface TransferWorkerListener {
        void onTransferError(String code, String msg);
    }

    /**
     * Runs one request on the pool and receives the outcome through the base task's hooks below.
     * responseMessage and context are inherited from QueryAndCheckCodeAsyncTask, since neither
     * class here declares them.
     */
    public class TransferWorker extends QueryAndCheckCodeAsyncTask {

        public static final int SUCCESS_CODE = 0;

        public TransferWorker(Context context, String sampleKey) {
            super(context, sampleKey);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Always dismisses the progress dialog, then checks the response's ERR_CODE in a fixed
         * order. Listed codes get fixed messages. "0000" matches no branch, so no callback runs.
         * Any other code reports 99 with the generic failure text, and a response without ERR_CODE
         * also reports 99.
         */
        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            System.out.println(("TransferWorkerListener.s = " + result));


            mTransferConfirmActivity.getProgressbarDialog().dismiss();
            // ERR_DESC is read before the chain because the 79 branch needs it to contain a "$"
            // separator. A 79 without one falls through to the generic 99 branch.
            String errDesc = responseMessage.getValue("ERR_DESC");
            if (responseMessage.isHasKey("ERR_CODE")) {
                // Code 13 keeps its own code and shows the limit-exceeded text.
                if (responseMessage.getValue("ERR_CODE").equals("13")) {
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("13", mTransferConfirmActivity.getResources().getString(
                                R.string.stock_txtErrHanMuc));
                }
                else if (responseMessage.getValue("ERR_CODE").equals("8888")) {
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("99", mTransferConfirmActivity.getResources().getString(
                                R.string.alias_account_error));
                }
                else if (responseMessage.getValue("ERR_CODE").equals("1301")) {
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("1301", mTransferConfirmActivity.getResources().getString(
                                R.string.Fast247_txtInvalidPerTrans));
                } else if (responseMessage.getValue("ERR_CODE").equals("11")) {/* Come inputted any wrong fields. */
                    int authMethod = BusinessUtils.getAuthMethod(mTransferConfirmActivity);
                    String mgsErr = authMethod == AppConst.AUTH_METHOD_MBASIC || authMethod == AppConst.AUTH_METHOD_MGOLD ?
                            mTransferConfirmActivity.getResources().getString(R.string.forgot_pwd_wrong):
                            mTransferConfirmActivity.getResources().getString(R.string.forgot_pwd_confirm_error);
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("11",mgsErr);
                } else if (responseMessage.getValue("ERR_CODE").equals("90")) {
                    String msg = "";
                    if (Preference.getInstance(context).getString(Preference.KEY_SETTING_LANG)
                            .equals("vi")) {
                        msg = responseMessage.getValue("ERR_DESC_VI");
                    } else {
                        msg = responseMessage.getValue("ERR_DESC_EN");
                    }


                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("11", msg);
                } else if (responseMessage.getValue("ERR_CODE").equals("17")) {
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("11", mTransferConfirmActivity.getResources().getString(
                                R.string.mobile_token_token_synchronous));
                } else if (responseMessage.getValue("ERR_CODE").equals("51")) {/* Come inputted any wrong fields. */
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("51", mTransferConfirmActivity.getResources().getString(
                                R.string.forgot_pwd_confirm_error));
                } else if (responseMessage.getValue("ERR_CODE").equals("08") || responseMessage.getValue("ERR_CODE").equals("12")) {
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("08", mTransferConfirmActivity
                                .getResources().getString(R.string.timeout_error));
                } else if (responseMessage.getValue("ERR_CODE").equals("79") && errDesc.contains("$")) {
                    String[] errorBudget = errDesc.split("\\$");
                    String errorMessage = "";
                    if(BusinessUtils.getLanguage(context).equals("vi")){
                        errorMessage = errorBudget[0];
                    }else{
                        errorMessage = errorBudget[1];
                    }
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("99", errorMessage);
                } else if (!responseMessage.getValue("ERR_CODE").equals("0000")) {
                    if (mTransferWorkerListener != null)
                        mTransferWorkerListener.onTransferError("99", mTransferConfirmActivity.getResources().getString(
                                R.string.transaction_failed));
                }
            } else {
                if (mTransferWorkerListener != null)
                    mTransferWorkerListener.onTransferError("99", mTransferConfirmActivity.getResources().getString(
                            R.string.transaction_failed));
            }
        }

        /**
         * The base-class failure hooks follow one pattern: run the base handling first, then
         * report 11 with a message of their own. The generic error and the client timeout share
         * the ErrorTransfer text.
         */
        @Override
        public void handleWithErr() {
            super.handleWithErr();
            if (mTransferWorkerListener != null)
                mTransferWorkerListener.onTransferError("11", mTransferConfirmActivity.getResources().getString(
                        R.string.ErrorTransfer));
        }

        @Override
        public void handleWithNoConnection() {
            // Loss of connection during the request reports 11 with the no-connection text.
            super.handleWithNoConnection();

            if (mTransferWorkerListener != null)
                mTransferWorkerListener.onTransferError("11", mTransferConfirmActivity.getResources().getString(
                        R.string.alert_NoConnect));
        }

        @Override
        public void handleWithInvalidPass() {
            // A password the server rejects reports 11 with the second invalid-password text, not
            // the one shown by onFundTransfer's own check.
            super.handleWithInvalidPass();
            // password confirm is invalid
            if (mTransferWorkerListener != null)
                mTransferWorkerListener.onTransferError("11", mTransferConfirmActivity.getResources().getString(
                        R.string.transferConfirmDialog_txtInvalidPwd2));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            if (mTransferWorkerListener != null)
                mTransferWorkerListener.onTransferError("11", mTransferConfirmActivity.getResources().getString(
                        R.string.ErrorTransfer));
        }

        @Override
        public void handleWithTimeoutServer() {
            // Only the server-side timeout gets its own text; the client-side timeout above reuses
            // ErrorTransfer.
            super.handleWithTimeoutServer();
            if (mTransferWorkerListener != null)
                mTransferWorkerListener.onTransferError("11", mTransferConfirmActivity.getResources().getString(
                        R.string.ErrorTimeoutServer));
        }

        /**
         * Does not notify the listener. It shows a dialog whose button starts Login with
         * CLEAR_TASK and NEW_TASK, which empties the task, then finishes the context. The cast
         * needs the task's context to be a BaseActivity.
         */
        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            new DialogMessage(context, "Sample Bank",
                    context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent login = new Intent(context, Login.class);
                            login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(login);
                            ((BaseActivity) context).finish();
                        }
                    }).show();
        }

        /**
         * Closes the OTP dialog if there is one and rebuilds results for the transfer type. It
         * then adds transaction id, date and thank-you rows, packs these with the type and codes
         * into a Bundle, opens InvoiceNew and finishes the confirmation activity. results must
         * already exist from an init method, since the null check guards only the clear.
         */
        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            if (null != mTransferConfirmActivity.getOTPConfirmDialog())
                mTransferConfirmActivity.getOTPConfirmDialog().dismiss();

            Bundle bundle = new Bundle();
            if (results != null) {
                results.clear();
            }
            // Many cases set key and value on one KeyValueDisplay, pass it with this controller to
            // fj.o, and keep overwriting the fields of the object that comes back. This method
            // itself adds only the object passed to results.add, so reordering these steps changes
            // what each fj.o call receives.
            switch (mTransferObj.getTransType()) {
                case 81:
                    // ve may bay
                    KeyValueDisplay kvpTemp33 = new KeyValueDisplay();
                    kvpTemp33.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp33.value = context.getString(R.string.TRANSFER_VE_MAY_BAY);
                    kvpTemp33 = fj.o(TransferConfirmController.this, kvpTemp33);
                    kvpTemp33.key = context.getString(R.string.TRANSFER_VE_MAY_BAY_ID);
                    kvpTemp33.value = mTransferObj.getToAccount();
                    results.add(kvpTemp33);

                    // Types 81, 82 and the non-road-toll branch of 8 also pass the destination
                    // account to the invoice under KEY_TO_ACCOUNT_NO.
                    bundle.putString("KEY_TO_ACCOUNT_NO", mTransferObj.getToAccount());

                    KeyValueDisplay kvpTemp33a = new KeyValueDisplay();
                    kvpTemp33a.key = context.getString(R.string.TRANSFER_VE_MAY_BAY_CHIEU_DI);
                    kvpTemp33a.value = mTransferObj.getBranchCode();
                    results.add(kvpTemp33a);
                    // The CHIEU_VE row is skipped when the branch name is null or the "_NULL_"
                    // placeholder; the branch code always fills the CHIEU_DI row.
                    if (mTransferObj.getBranchName() != null && !mTransferObj.getBranchName().equals("_NULL_")) {
                        KeyValueDisplay kvpTemp33b = new KeyValueDisplay();
                        kvpTemp33b.key = context.getString(R.string.TRANSFER_VE_MAY_BAY_CHIEU_VE);
                        kvpTemp33b.value = mTransferObj.getBranchName();
                        results.add(kvpTemp33b);
                    }

                    if (mTransferObj.getToName() != null) {
                        KeyValueDisplay kvpTemp33c = new KeyValueDisplay();
                        kvpTemp33c.key = context.getString(R.string.TRANSFER_VE_MAY_BAY_TEN);
                        kvpTemp33c.value = mTransferObj.getToName();
                        results.add(kvpTemp33c);
                    }

                    KeyValueDisplay kvpTemp35 = new KeyValueDisplay();
                    kvpTemp35.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp35.value = mTransferObj.getFromAccount();
                    kvpTemp35 = fj.o(TransferConfirmController.this, kvpTemp35);
                    kvpTemp35.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp35.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    results.add(kvpTemp35);

                    // Types 81, 82, 4, 10 and the non-road-toll branch of 8 log their event with
                    // the server's TRANID. Types 0, 1, 2, 3, 5, 6, 7 and 11 log by user only, and
                    // type 9 and the road-toll branch log nothing.
                    AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "eqhgou", responseMessage.getValue("TRANID"));
                    break;
                case 82:
                    // khach san
                    KeyValueDisplay kvpTemp3 = new KeyValueDisplay();
                    kvpTemp3.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp3.value = context.getString(R.string.TRANSFER_HOTEL_BOOKING);
                    kvpTemp3 = fj.o(TransferConfirmController.this, kvpTemp3);
                    kvpTemp3.key = context.getString(R.string.TRANSFER_HOTEL_BOOKING_ID);
                    kvpTemp3.value = mTransferObj.getToAccount();
                    results.add(kvpTemp3);

                    bundle.putString("KEY_TO_ACCOUNT_NO", mTransferObj.getToAccount());

                    // In type 82 the branch code field holds the name shown under the
                    // TRANSFER_HOTEL_BOOKING_TEN label.
                    KeyValueDisplay kvpTemp31 = new KeyValueDisplay();
                    kvpTemp31.key = context.getString(R.string.TRANSFER_HOTEL_BOOKING_TEN);
                    kvpTemp31.value = mTransferObj.getBranchCode();
                    kvpTemp31 = fj.o(TransferConfirmController.this, kvpTemp31);
                    kvpTemp31.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp31.value = mTransferObj.getFromAccount();
                    results.add(kvpTemp31);

                    KeyValueDisplay kvpTemp32 = new KeyValueDisplay();
                    kvpTemp32.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp32.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    results.add(kvpTemp32);

                    AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "hjgbu1", responseMessage.getValue("TRANID"));
                    break;

                case 0:
                    // noi bo
                    KeyValueDisplay kvpTemp34Final = new KeyValueDisplay();
                    kvpTemp34Final.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp34Final.value = context.getString(R.string.invoice_txtTranType0);
                    kvpTemp34Final = fj.o(TransferConfirmController.this,
                            kvpTemp34Final);
                    kvpTemp34Final.key = context.getString(R.string.invoice_txtTitleDesAccount);
                    kvpTemp34Final.value = mTransferObj.getToAccount();
                    kvpTemp34Final = fj.o(TransferConfirmController.this,
                            kvpTemp34Final);
                    kvpTemp34Final.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp34Final.value = mTransferObj.getFromAccount();

                    kvpTemp34Final = fj.o(TransferConfirmController.this,
                            kvpTemp34Final);
                    kvpTemp34Final.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp34Final.value = BusinessUtils
                            .formatBalance(mTransferObj.getAmount(), "VND");
                    kvpTemp34Final = fj.o(TransferConfirmController.this,
                            kvpTemp34Final);
                    kvpTemp34Final.key = context.getString(R.string.invoice_txtTitleContent);
                    kvpTemp34Final.value = mTransferObj.getDesc();

                    results.add(kvpTemp34Final);


                    AppConst.logEventWithUserId(mTransferConfirmActivity, "8qju8k");
                    break;
                case 1:

                    // Nha Bank
                    KeyValueDisplay kvpTemp35a = new KeyValueDisplay();
                    kvpTemp35a.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp35a.value = context.getString(R.string.invoice_txtTranType1);
                    kvpTemp35a = fj.o(TransferConfirmController.this,
                            kvpTemp35a);
                    kvpTemp35a.key = context.getString(R.string.invoice_txtTitleDesAccount);
                    kvpTemp35a.value = mTransferObj.getToAccount();
                    kvpTemp35a = fj.o(TransferConfirmController.this,
                            kvpTemp35a);
                    kvpTemp35a.key = context.getString(R.string.TENTK_NHAN);
                    kvpTemp35a.value = mTransferObj.getToName();
                    kvpTemp35a = fj.o(TransferConfirmController.this,
                            kvpTemp35a);
                    kvpTemp35a.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp35a.value = mTransferObj.getFromAccount();

                    kvpTemp35a = fj.o(TransferConfirmController.this,
                            kvpTemp35a);
                    kvpTemp35a.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp35a.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    kvpTemp35a = fj.o(TransferConfirmController.this,
                            kvpTemp35a);
                    kvpTemp35a.key = context.getString(R.string.invoice_txtTitleContent);
                    kvpTemp35a.value = mTransferObj.getDesc();

                    results.add(kvpTemp35a);


                    AppConst.logEventWithUserId(mTransferConfirmActivity, "5vv3n2");
                    break;
                // Type 2's receipt total is always amount plus fee, e.g. 500,000 + 11,000 =
                // 511,000. Unlike type 6, this type has no collection-method choice.
                case 2:
                    // Nhabank 247
                    KeyValueDisplay kvpTemp36a = new KeyValueDisplay();
                    kvpTemp36a.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp36a.value = context.getString(R.string.invoice_txtTranType2);
                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);
                    kvpTemp36a.key = context.getString(R.string.invoice_txtTitleDesAccount);
                    kvpTemp36a.value = mTransferObj.getToAccount();
                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);
                    kvpTemp36a.key = context.getString(R.string.invoice_txtOwnerName);
                    kvpTemp36a.value = mTransferObj.getToName();
                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);
                    kvpTemp36a.key = context.getString(R.string.invoice_txtOwnerBank);
                    kvpTemp36a.value = mTransferObj.getBankName();
                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);
                    kvpTemp36a.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp36a.value = mTransferObj.getFromAccount();

                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);
                    kvpTemp36a.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp36a.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);
                    kvpTemp36a.key = context.getString(R.string.Fast247_txtFee);
                    kvpTemp36a.value = BusinessUtils.formatBalance(mTransferObj.getFee(), "VND");
                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);
                    kvpTemp36a.key = context.getString(R.string.invoice_txtTitleTotalAmount);

                    kvpTemp36a.value = BusinessUtils.formatBalance(mTransferObj.getAmount() + mTransferObj.getFee(), "VND");
                    kvpTemp36a = fj.o(TransferConfirmController.this,
                            kvpTemp36a);


                    kvpTemp36a.key = context.getString(R.string.invoice_txtTitleContent);

                    kvpTemp36a.value = mTransferObj.getDesc();

                    results.add(kvpTemp36a);


                    AppConst.logEventWithUserId(mTransferConfirmActivity, "bjn2qy");
                    break;
                case 3:
                    // Nap tien dien thoai
                    KeyValueDisplay kvpTemp37 = new KeyValueDisplay();
                    kvpTemp37.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp37.value = context.getString(R.string.invoice_txtTranType3);
                    kvpTemp37 = fj.o(TransferConfirmController.this,
                            kvpTemp37);
                    kvpTemp37.key = context.getString(R.string.MobileNo);
                    kvpTemp37.value = mTransferObj.getToAccount();
                    results.add(kvpTemp37);

                    // The alias row is added only when the recipient name is neither null nor
                    // "_NULL_".
                    if (mTransferObj.getToName() != null && !mTransferObj.getToName().equals("_NULL_")) {
                        KeyValueDisplay kvpTemp38 = new KeyValueDisplay();
                        kvpTemp38.key = context.getString(R.string.AccountAlias);
                        kvpTemp38.value = mTransferObj.getToName();
                        results.add(kvpTemp38);
                    }
                    KeyValueDisplay kvpTemp39 = new KeyValueDisplay();
                    kvpTemp39.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp39.value = mTransferObj.getFromAccount();
                    kvpTemp39 = fj.o(TransferConfirmController.this,
                            kvpTemp39);
                    kvpTemp39.key = context.getString(R.string.mobiletopup_txtTypeCard);
                    kvpTemp39.value = BusinessUtils
                            .formatBalance(mTransferObj.getAmount(), "VND");
                    kvpTemp39 = fj.o(TransferConfirmController.this,
                            kvpTemp39);
                    kvpTemp39.key = context.getString(R.string.billing_txtStep2PayAmount);
                    // Same voucher rule as on the confirmation screen. Here a real-amount string
                    // that does not parse throws NumberFormatException out of this method, because
                    // handleWithSuccess has no catch of its own.
                    if (mTransferObj.getVoucherSelected() == null || "".equals(mTransferObj.getVoucherSelected())) {
                        kvpTemp39.value = BusinessUtils.formatBalance(mTransferObj.getAvaiAmount(), "VND");
                    } else {
                        if (mTransferObj.getVoucherSelected() == null) {
                            kvpTemp39.value = BusinessUtils.formatBalance(mTransferObj.getAvaiAmount(), "VND");
                        } else {
                            double realAmount = Double.parseDouble(mTransferObj.getVoucherSelected().getRealAmount());
                            kvpTemp39.value = BusinessUtils.formatBalance(realAmount, "VND");
                        }
                    }
                    kvpTemp39 = fj.o(TransferConfirmController.this,
                            kvpTemp39);
                    kvpTemp39.key = context.getString(R.string.invoice_txtTitleContent);
                    kvpTemp39.value = mTransferObj.getDesc();
                    results.add(kvpTemp39);

                    AppConst.logEventWithUserId(mTransferConfirmActivity, "60kl23");
                    break;
                case 4:
                    // Mua co phieu
                    KeyValueDisplay kvpTemp40 = new KeyValueDisplay();
                    kvpTemp40.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp40.value = context.getString(R.string.invoice_txtTranType4);
                    kvpTemp40 = fj.o(TransferConfirmController.this,
                            kvpTemp40);
                    kvpTemp40.key = context.getString(R.string.invoice_txtTitleDesAccount);
                    kvpTemp40.value = mTransferObj.getToAccount();
                    kvpTemp40 = fj.o(TransferConfirmController.this,
                            kvpTemp40);
                    kvpTemp40.key = context.getString(R.string.invoice_txtOwnerName);
                    kvpTemp40.value = mTransferObj.getToName();
                    kvpTemp40 = fj.o(TransferConfirmController.this,
                            kvpTemp40);
                    kvpTemp40.key = context.getString(R.string.invoice_txtOwnerBranch);
                    kvpTemp40.value = mTransferObj.getBranchName();
                    kvpTemp40 = fj.o(TransferConfirmController.this,
                            kvpTemp40);
                    kvpTemp40.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp40.value = mTransferObj.getFromAccount();
                    kvpTemp40 = fj.o(TransferConfirmController.this,
                            kvpTemp40);
                    kvpTemp40.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp40.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");

                    results.add(kvpTemp40);


                    AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "x77iva", responseMessage.getValue("TRANID"));
                    break;
                case 5:
                    // Chuyentien can thien
                    KeyValueDisplay kvpTemp41 = new KeyValueDisplay();
                    kvpTemp41.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp41.value = context.getString(R.string.invoice_txtTranType5);
                    kvpTemp41 = fj.o(TransferConfirmController.this,
                            kvpTemp41);
                    kvpTemp41.key = context.getString(R.string.invoice_txtTitleDesAccount);
                    kvpTemp41.value = mTransferObj.getToName();
                    kvpTemp41 = fj.o(TransferConfirmController.this,
                            kvpTemp41);
                    kvpTemp41.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp41.value = mTransferObj.getFromAccount();
                    kvpTemp41 = fj.o(TransferConfirmController.this,
                            kvpTemp41);
                    kvpTemp41.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp41.value = BusinessUtils
                            .formatBalance(mTransferObj.getAmount(), "VND");
                    kvpTemp41 = fj.o(TransferConfirmController.this,
                            kvpTemp41);
                    kvpTemp41.key = context.getString(R.string.invoice_txtTitleContent);
                    kvpTemp41.value = mTransferObj.getDesc();
                    kvpTemp41 = fj.o(TransferConfirmController.this,
                            kvpTemp41);
                    kvpTemp41.key = context.getString(R.string.charity_txtOrganization);
                    kvpTemp41.value = mTransferObj.getBankName();

                    results.add(kvpTemp41);


                    AppConst.logEventWithUserId(mTransferConfirmActivity, "5emho0");
                    break;
                case 6:
                    // nsps
                    KeyValueDisplay kvpTemp42 = new KeyValueDisplay();
                    kvpTemp42.key = context.getString(R.string.invoice_txtTitleType);

                    // Type 6's type label defaults to the 247 title and switches to the type 2
                    // text for DOMESTIC. The account label and the bank row follow the same rules
                    // as on the confirmation screen.
                    kvpTemp42.value = context.getString(R.string.TYPE_TRAN_TITLE_1_New);
                    if (mTransferObj.getTransTypeStr().equals("DOMESTIC")) {
                        kvpTemp42.value = context.getString(R.string.invoice_txtTranType2);
                    }
                    kvpTemp42 = fj.o(TransferConfirmController.this,
                            kvpTemp42);

                    if (mTransferObj.getTransTypeStr().equals("ACQ_247AC")
                            || mTransferObj.getTransTypeStr().equals("DOMESTIC")) {
                        kvpTemp42.key = mTransferConfirmActivity.getResources().getString(R.string.invoice_txtTitleDesAccount);
                    } else {
                        kvpTemp42.key = mTransferConfirmActivity.getResources().getString(R.string.TO_CARD);
                    }
                    kvpTemp42.value = mTransferObj.getToAccount();
                    kvpTemp42 = fj.o(TransferConfirmController.this,
                            kvpTemp42);
                    kvpTemp42.key = context.getString(R.string.TENTK_NHAN);
                    kvpTemp42.value = mTransferObj.getToName();
                    kvpTemp42 = fj.o(TransferConfirmController.this,
                            kvpTemp42);
                    kvpTemp42.key = context.getString(R.string.invoice_txtOwnerBank);
                    kvpTemp42.value = mTransferObj.getBankName();
                    if (mTransferObj.getTransTypeStr().equals("DOMESTIC")) {
                        kvpTemp42.value = String.format("%s\n%s-%s",
                                mTransferObj.getBankName(),
                                mTransferObj.getBranchName(),
                                mTransferObj.getCityName());
                    }
                    kvpTemp42 = fj.o(TransferConfirmController.this,
                            kvpTemp42);
                    kvpTemp42.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp42.value = mTransferObj.getFromAccount();
                    kvpTemp42 = fj.o(TransferConfirmController.this,
                            kvpTemp42);
                    kvpTemp42.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp42.value = BusinessUtils
                            .formatBalance(mTransferObj.getAmount(), "VND");
                    kvpTemp42 = fj.o(TransferConfirmController.this, kvpTemp42);
                    kvpTemp42.key = context.getString(R.string.Fast247_txtFee);
                    kvpTemp42.value = BusinessUtils.formatBalance(mTransferObj.getFee(), "VND");

                    kvpTemp42 = fj.o(TransferConfirmController.this, kvpTemp42);
                    // A fee collection method of FEE_ACQ is labelled as charged to the sender; any
                    // other value, FEE_BEN included, as charged to the receiver.
                    kvpTemp42.key = mTransferConfirmActivity.getResources().getString(R.string.collection_method);
                    kvpTemp42.value = mTransferObj.getFeeTransferCollectionMethod().equals("FEE_ACQ") ? mTransferConfirmActivity.getResources().getString(
                            R.string.charged_sender) : mTransferConfirmActivity.getResources().getString(
                            R.string.charged_receiver);
                    results.add(kvpTemp42);

                    // Total and received amount use the same formulas as initListData: amount plus
                    // fee only under FEE_ACQ, and a received-amount row, amount minus fee, only
                    // under FEE_BEN.
                    double total_amount = mTransferObj.getFeeTransferCollectionMethod().equals("FEE_ACQ") ? mTransferObj.getAmount() + mTransferObj.getFee() : mTransferObj.getAmount();
                    KeyValueDisplay kvp42XXX = new KeyValueDisplay();
                    kvp42XXX.key = context.getString(R.string.invoice_txtTitleTotalAmount);
                    kvp42XXX.value = BusinessUtils.formatBalance(total_amount, "VND");
                    results.add(kvp42XXX);

                    if (mTransferObj.getFeeTransferCollectionMethod().equals("FEE_BEN")) {
                        double received_amount = mTransferObj.getFeeTransferCollectionMethod().equals("FEE_ACQ") ? mTransferObj.getAmount() : mTransferObj.getAmount() - mTransferObj.getFee();
                        KeyValueDisplay kvpTemp42b = new KeyValueDisplay();
                        kvpTemp42b.key = mTransferConfirmActivity.getResources().getString(
                                R.string.received_amount);
                        kvpTemp42b.value = BusinessUtils.formatBalance(received_amount, "VND");
                        results.add(kvpTemp42b);
                    }

                    KeyValueDisplay kvpTemp43z = new KeyValueDisplay();
                    kvpTemp43z.key = context.getString(R.string.invoice_txtTitleContent);
                    kvpTemp43z.value = mTransferObj.getDesc();
                    results.add(kvpTemp43z);

                    AppConst.logEventWithUserId(mTransferConfirmActivity, "xjhsf4");
                    break;

                case 7:
                    // Napt tien tai khoan khac
                    KeyValueDisplay kvpTemp44 = new KeyValueDisplay();
                    kvpTemp44.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp44.value = context.getString(R.string.invoice_txtTranType7);
                    kvpTemp44 = fj.o(TransferConfirmController.this,
                            kvpTemp44);
                    kvpTemp44.key = context.getString(R.string.other_topup_txtMaNapTien);
                    kvpTemp44.value = mTransferObj.getToAccount();
                    results.add(kvpTemp44);
                    if (mTransferObj.getToName() != null && !mTransferObj.getToName().equals("_NULL_")) {
                        KeyValueDisplay kvpTemp44a = new KeyValueDisplay();
                        kvpTemp44a.key = context.getString(R.string.AccountAlias);
                        kvpTemp44a.value = mTransferObj.getToName();
                        results.add(kvpTemp44a);
                    }
                    KeyValueDisplay kvpTemp45 = new KeyValueDisplay();
                    kvpTemp45.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp45.value = mTransferObj.getFromAccount();
                    kvpTemp45 = fj.o(TransferConfirmController.this,
                            kvpTemp45);
                    kvpTemp45.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp45.value = BusinessUtils
                            .formatBalance(mTransferObj.getAmount(), "VND");
                    kvpTemp45 = fj.o(TransferConfirmController.this,
                            kvpTemp45);
                    kvpTemp45.key = context.getString(R.string.invoice_txtTitleContent);
                    kvpTemp45.value = mTransferObj.getDesc();
                    results.add(kvpTemp45);


                    AppConst.logEventWithUserId(mTransferConfirmActivity, "yo3uc3");
                    break;
                case 8:

                    // The road-toll receipt opens with the road_toll_recharge type text, then
                    // repeats the confirmation rows with the source account and description at the
                    // end.
                    if (mTransferObj.getCategoryId().equals("VETC")) {
                        KeyValueDisplay kvpCateParam = new KeyValueDisplay();
                        kvpCateParam.key = context.getString(R.string.invoice_txtTitleType);
                        kvpCateParam.value = context.getString(R.string.road_toll_recharge);
                        kvpCateParam = fj.o(TransferConfirmController.this,
                                kvpCateParam);
                        kvpCateParam.key = context.getString(R.string.payment_for);
                        kvpCateParam.value = mTransferObj.getBranchCode();
                        results.add(kvpCateParam);

                        if (mTransferObj.getServiceId().contains("VETC")) {
                            KeyValueDisplay kvpPaymentCode = new KeyValueDisplay();
                            kvpPaymentCode.key = mTransferConfirmActivity.getString(R.string.license_plate);
                            kvpPaymentCode.value = mTransferObj.getToAccount();
                            results.add(kvpPaymentCode);
                        } else {
                            KeyValueDisplay kvpPaymentCode = new KeyValueDisplay();
                            kvpPaymentCode.key = mTransferConfirmActivity.getString(R.string.customer_code);
                            kvpPaymentCode.value = mTransferObj.getToAccount();
                            results.add(kvpPaymentCode);
                        }

                        KeyValueDisplay kvpDepositAmount = new KeyValueDisplay();
                        kvpDepositAmount.key = context.getString(R.string.deposit_amount);
                        kvpDepositAmount.value = BusinessUtils.formatBalance(mTransferObj.getAvaiAmount(), "VND");
                        results.add(kvpDepositAmount);

                        // Only the customer-code variant gets toll and total, the toll being
                        // amount minus available amount, as on the confirmation screen.
                        if (!mTransferObj.getServiceId().contains("VETC")) {
                            KeyValueDisplay kvpToll = new KeyValueDisplay();
                            kvpToll.key = context.getString(R.string.toll);
                            kvpToll.value = BusinessUtils.formatBalance(mTransferObj.getAmount() - mTransferObj.getAvaiAmount(), "VND");
                            kvpToll = fj.o(TransferConfirmController.this,
                                    kvpToll);
                            kvpToll.key = context.getString(R.string.total_payment);
                            kvpToll.value = BusinessUtils.formatBalance(mTransferObj.getAmount(), "VND");
                            results.add(kvpToll);
                        }

                        KeyValueDisplay kvpSourceAccount = new KeyValueDisplay();
                        kvpSourceAccount.key = context.getString(R.string.from_account);
                        kvpSourceAccount.value = mTransferObj.getFromAccount();
                        kvpSourceAccount = fj.o(TransferConfirmController.this,
                                kvpSourceAccount);
                        kvpSourceAccount.key = context.getString(R.string.invoice_txtTitleContent);
                        kvpSourceAccount.value = mTransferObj.getDesc();
                        results.add(kvpSourceAccount);

                    } else {
                        // paymentType is the alias. MOBILE, in any case, switches the labels to
                        // phone payment and logs an extra event with an empty transaction id,
                        // before the category switch below may log again with TRANID.
                        String paymentType = mTransferObj.getToAliasName();
                        KeyValueDisplay kvp46 = new KeyValueDisplay();
                        if (paymentType != null && paymentType.equalsIgnoreCase("MOBILE")) {
                            kvp46.key = context.getString(R.string.billing_txtLoaiHinhThanhToan);
                            kvp46.value = context.getString(R.string.telephone);
                            AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "3rmu16", "");
                        } else {
                            kvp46.key = context.getString(R.string.invoice_txtTitleType);
                            kvp46.value = context.getString(R.string.invoice_txtTranType8);
                        }
                        kvp46 = fj.o(TransferConfirmController.this,
                                kvp46);
                        if (paymentType != null && paymentType.equalsIgnoreCase("MOBILE")) {
                            kvp46.key = context.getString(R.string.billing_phonenum);
                        } else {
                            kvp46.key = context.getString(R.string.billing_txtMaHoaDon);
                        }
                        kvp46.value = mTransferObj.getToAccount();
                        results.add(kvp46);


                        bundle.putString("KEY_TO_ACCOUNT_NO", mTransferObj.getToAccount());
                        bundle.putString("KEY_SERVICE_CODE", mTransferObj.getServiceCode());


                        // The owner row needs a name that is not null, "_NULL_" or empty. It takes
                        // the alias label for a MOBILE alias and the owner label otherwise.
                        if (mTransferObj.getToName() != null && !
                                mTransferObj.getToName().equals("_NULL_") && !
                                mTransferObj.getToName().equals("")) {
                            KeyValueDisplay kvpTemp46a = new KeyValueDisplay();
                            if(mTransferObj.getToAliasName() != null && mTransferObj.getToAliasName().equalsIgnoreCase("MOBILE")){
                                kvpTemp46a.key = context.getString(R.string.AccountAlias);

                            } else {
                                kvpTemp46a.key = context.getString(R.string.billing_txtOwner);
                            }

                            kvpTemp46a.value = mTransferObj.getToName();
                            results.add(kvpTemp46a);
                        }

                        String categoryID = mTransferObj.getCategoryId();
                        // The provider and amount rows are added only for categories other than
                        // ELECTRICITY whose alias is not MOBILE. A null alias counts as not
                        // MOBILE, so the provider row then carries a null value.
                        if (!mTransferObj.getCategoryId().equals("ELECTRICITY") &&
                                (paymentType == null || !paymentType.equalsIgnoreCase("MOBILE"))) {
                            KeyValueDisplay kvpTemp47 = new KeyValueDisplay();
                            kvpTemp47.key = context.getString(R.string.billing_txtNhaCungCap);

                            kvpTemp47.value = mTransferObj.getToAliasName();

                            results.add(kvpTemp47);
                        }
                        KeyValueDisplay kvpTemp48 = new KeyValueDisplay();
                        kvpTemp48.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                        kvpTemp48.value = mTransferObj.getFromAccount();
                        results.add(kvpTemp48);
                        if (!mTransferObj.getCategoryId().equals("ELECTRICITY") &&
                                (paymentType == null || !paymentType.equalsIgnoreCase("MOBILE"))) {
                                    KeyValueDisplay kvp48 = new KeyValueDisplay();
                            kvp48.key = context.getString(R.string.invoice_txtTitleAmount);
                            kvp48.value = BusinessUtils
                                    .formatBalance(mTransferObj.getAmount(), "VND");
                            results.add(kvp48);
                        }

                        // The paid-amount pair goes to fj.o first, then the same object becomes
                        // the last row. It takes the content label when the alias is non-null and
                        // not MOBILE, and the remark label for MOBILE or a null alias.
                        KeyValueDisplay kvpTemp49 = new KeyValueDisplay();
                        kvpTemp49.key = context.getString(R.string.billing_txtStep2PayAmount);
                        kvpTemp49.value = BusinessUtils
                                .formatBalance(mTransferObj.getAvaiAmount(), "VND");
                        kvpTemp49 = fj.o(
                                TransferConfirmController.this, kvpTemp49);
                        if(paymentType != null && !paymentType.equalsIgnoreCase("MOBILE")){
                            kvpTemp49.key = context.getString(R.string.invoice_txtTitleContent);

                        } else {
                            kvpTemp49.key = context.getString(R.string.remark);
                        }

                        kvpTemp49.value = mTransferObj.getDesc();
                        results.add(kvpTemp49);

                        // Category ids not listed log nothing. HOTEL reuses type 82's event code
                        // and TELECOM reuses Internet's.
                        switch (categoryID) {
                            case "MOBILE":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "3rmu16", responseMessage.getValue("TRANID"));
                                break;
                            case "ELECTRICITY":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "74hbre", responseMessage.getValue("TRANID"));
                                break;
                            case "WATER":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "b5b3n0", responseMessage.getValue("TRANID"));
                                break;
                            case "Internet":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "6h9qo1", responseMessage.getValue("TRANID"));
                                break;
                            case "VETC":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "9asdb7", responseMessage.getValue("TRANID"));
                                break;
                            case "LOGICTIS":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "eehcrr", responseMessage.getValue("TRANID"));
                                break;
                            case "TIVI":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "p1dxkm", responseMessage.getValue("TRANID"));
                                break;
                            case "INSURANCE":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "9m1exq", responseMessage.getValue("TRANID"));
                                break;
                            case "MATERIAL":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "wy0e9t", responseMessage.getValue("TRANID"));
                                break;
                            case "HOTEL":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "hjgbu1", responseMessage.getValue("TRANID"));
                                break;
                            case "TELECOM":
                                AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "6h9qo1", responseMessage.getValue("TRANID"));
                                break;
                        }

                        break;
                    }
                    break;
                case 9:

                    // Chuyen tien den tai khoan the an chi
                    KeyValueDisplay kvpTemp51 = new KeyValueDisplay();
                    kvpTemp51.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp51.value = context.getString(R.string.invoice_txtTranType9);
                    kvpTemp51 = fj.o(TransferConfirmController.this,
                            kvpTemp51);
                    kvpTemp51.key = context.getString(R.string.invoice_txtTaiKhoanThe);
                    kvpTemp51.value = mTransferObj.getToAccount();
                    kvpTemp51 = fj.o(TransferConfirmController.this,
                            kvpTemp51);
                    kvpTemp51.key = context.getString(R.string.TEN_CHU_THE);
                    kvpTemp51.value = mTransferObj.getToName();

                    kvpTemp51 = fj.o(TransferConfirmController.this,
                            kvpTemp51);
                    kvpTemp51.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp51.value = mTransferObj.getFromAccount();
                    kvpTemp51 = fj.o(TransferConfirmController.this,
                            kvpTemp51);
                    kvpTemp51.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp51.value = BusinessUtils
                            .formatBalance(mTransferObj.getAmount(), "VND");

                    results.add(kvpTemp51);
                    break;

                case 10:

                    // The type 10 receipt shows the available amount, which matches what the QR
                    // command sent as AMOUNT. A PAYMENT_CODE row is added only when the response
                    // has that key.
                    KeyValueDisplay kvpTemp54 = new KeyValueDisplay();
                    kvpTemp54.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp54.value = context.getString(R.string.invoice_txtTranType00);
                    kvpTemp54 = fj.o(TransferConfirmController.this,
                            kvpTemp54);
                    kvpTemp54.key = context.getString(R.string.transfer_thanh_toan_qr);
                    kvpTemp54.value = mTransferObj.getToName();
                    results.add(kvpTemp54);

                    if (mTransferObj.getToAliasName() != null) {
                        KeyValueDisplay kvpTemp55 = new KeyValueDisplay();
                        kvpTemp55.key = context.getString(R.string.billing_txtMaHoaDon);
                        kvpTemp55.value = mTransferObj.getToAliasName();
                        results.add(kvpTemp55);
                    }

                    KeyValueDisplay kvpTemp56 = new KeyValueDisplay();
                    kvpTemp56.key = context.getString(R.string.invoice_txtTitleSourceAccount);
                    kvpTemp56.value = mTransferObj.getFromAccount();
                    results.add(kvpTemp56);

                    if (responseMessage.isHasKey("PAYMENT_CODE")) {
                        KeyValueDisplay kvpTemp56a = new KeyValueDisplay();
                        kvpTemp56a.key = context.getString(R.string.TRANSFER_HOTEL_BOOKING_ID);
                        kvpTemp56a.value = responseMessage.getValue("PAYMENT_CODE");
                        results.add(kvpTemp56a);
                    }

                    KeyValueDisplay kvpTemp57 = new KeyValueDisplay();
                    kvpTemp57.key = context.getString(R.string.invoice_txtTitleAmount);
                    kvpTemp57.value = BusinessUtils
                            .formatBalance(mTransferObj.getAvaiAmount(), "VND");
                    results.add(kvpTemp57);

                    AppConst.logEventWithUserIdTransactionID(mTransferConfirmActivity, "esiz8m", responseMessage.getValue("TRANID"));

                    break;
                case 11:
                    // Payment prepaid card
                    KeyValueDisplay kvpTemp10XX = new KeyValueDisplay();
                    kvpTemp10XX.key = context.getString(R.string.invoice_txtTitleType);
                    kvpTemp10XX.value = context.getString(R.string.topup_title_2);
                    kvpTemp10XX = fj.o(TransferConfirmController.this,
                            kvpTemp10XX);
                    kvpTemp10XX.key = context.getString(R.string.Fast247_txtCardNumber);
                    if (prepayDetail != null) {
                        kvpTemp10XX.value = prepayDetail.getCardNum();
                    }
                    kvpTemp10XX = fj.o(TransferConfirmController.this,
                            kvpTemp10XX);

                    kvpTemp10XX.key = context.getString(R.string.topup_card_holder);
                    if (prepayDetail != null) {
                        kvpTemp10XX.value = prepayDetail.getEmBossName();
                    }
                    kvpTemp10XX = fj.o(TransferConfirmController.this,
                            kvpTemp10XX);
                    kvpTemp10XX.key = context.getString(R.string.Amount);
                    if (prepayDetail != null) {
                        kvpTemp10XX.value = BusinessUtils.formatBalance(prepayDetail.getAmountPay(), "VND");
                    }
                    kvpTemp10XX = fj.o(TransferConfirmController.this,
                            kvpTemp10XX);
                    kvpTemp10XX.key = context.getString(R.string.invoice_txtTitleContent);
                    kvpTemp10XX.value = mTransferObj.getDesc();
                    results.add(kvpTemp10XX);

                    AppConst.logEventWithUserId(mTransferConfirmActivity, "flcjpg");
                    break;
            }

            // Rows common to every type, added after the switch: transaction id, date, and a
            // thank-you row with an empty value.
            KeyValueDisplay kvpTemp52 = new KeyValueDisplay();
            kvpTemp52.key = context.getString(R.string.invoice_txtTitleTranId);
            // For type 8, a TRANID containing MOB is shortened unless the category is the
            // road-toll one. MOB is removed and the rest parsed as an int, which drops leading
            // zeros: "MOB000123" becomes "123". A remainder that is not a valid int throws
            // NumberFormatException.
            if (mTransferObj.getTransType() == 8) {
                if (responseMessage.getValue("TRANID").contains("MOB")) {
                    // abate 'MOB'
                    if (mTransferObj.getCategoryId().equals("VETC")) {
                        kvpTemp52.value = responseMessage.getValue("TRANID");
                    } else {
                        kvpTemp52.value = String.valueOf(Integer.parseInt(responseMessage.getValue("TRANID").replace("MOB", "")));
                    }
                } else {
                    kvpTemp52.value = responseMessage.getValue("TRANID");
                }

            } else {
                kvpTemp52.value = responseMessage.getValue("TRANID");
            }

            kvpTemp52 = fj.o(TransferConfirmController.this,
                    kvpTemp52);
            kvpTemp52.key = context.getString(R.string.invoice_txtTitleDate);
            kvpTemp52.value = responseMessage.getValue("TRAN_DATE");
            kvpTemp52 = fj.o(TransferConfirmController.this, kvpTemp52);
            kvpTemp52.key = context.getString(R.string.invoice_txtTitleThanks);
            kvpTemp52.value = "";
            results.add(kvpTemp52);


            // Bundle keys for InvoiceNew: the type, the results list itself, then partner,
            // category and service codes. This KEY_SERVICE_CODE overwrites the earlier put from
            // case 8 with the same value.
            bundle.putInt("KEY_TRANSTYPE", mTransferObj.getTransType());
            bundle.putParcelableArrayList("KEY_RESULT_OBJECT", results);

            bundle.putString("KEY_PARTNER_ID", mTransferObj.getPartnerId());
            bundle.putString("KEY_CATEGORY_ID", mTransferObj.getCategoryId());
            bundle.putString("KEY_CATEGORY_CODE", mTransferObj.getCategoryCode());
            bundle.putString("KEY_SERVICE_CODE", mTransferObj.getServiceCode());

            ActivityUtils.nextActivity(context, InvoiceNew.class, bundle);

            // finish comes after the invoice screen is started, so the confirmation screen closes
            // only once the next one has been requested.
            mTransferConfirmActivity.finish();
        }
    }

    /**
     * Static read access to private state for callers outside this class. Each accessor returns
     * the field itself, not a copy.
     */
    public static TransferWorkerListener getTransferWorkerListener(
            TransferConfirmController transferConfirmController) {
        return transferConfirmController.mTransferWorkerListener;
    }

    public static TransferConfirmActivity getTransferConfirmActivity(
            TransferConfirmController transferConfirmController) {
        return transferConfirmController.mTransferConfirmActivity;
    }

    /**
     * Returns the same list as getDisplayList, but as a raw ArrayList.
     */
    public static ArrayList getResults(TransferConfirmController transferConfirmController) {
        return transferConfirmController.results;
    }

    public static TransferObj getTransferObj(TransferConfirmController transferConfirmController) {
        return transferConfirmController.mTransferObj;
    }

    public static PrepayDetail getPrepayDetail(TransferConfirmController transferConfirmController) {
        return transferConfirmController.prepayDetail;
    }

    /**
     * Raw List view of the confirmation rows. Changes made through it show up the next time
     * ListContentAdapter redraws.
     */
    public static List getDataForDisplay(TransferConfirmController transferConfirmController) {
        return transferConfirmController.dataForDisplay;
    }
}
