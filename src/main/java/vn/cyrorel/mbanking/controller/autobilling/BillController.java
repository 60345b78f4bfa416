package vn.cyrorel.mbanking.controller.autobilling;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Data of the auto-billing registration: the saved bills (GET_BENLIST_BY_TRAN_TYPE BILL_MOB_OTHER,
 * rows as in the payee lists) and then the accounts that may pay them (GET_ACCT_BALANCE_LIST_N),
 * handed over together. A failure of either request reports onError.
 */
public class BillController {

    private final Activity mActivity;

    public BillController(Activity activity) {
        mActivity = activity;
    }

    public interface QueryPaymentAccountListener {
        void onError();

        void onResult(ArrayList<AccountInfo> queryBill, ArrayList<AccountInfo> querySource);
    }

    /**
     * MsgType, ProductCode and CcyCd are the TYPE, ACCT_NO and CCYCD of the account request;
     * strFlag keeps the source rows whose type it contains ("ALL" keeps all).
     */
    public void queryAccountList(final String MsgType, final String ProductCode, final String CcyCd,
                                 final String strFlag, final QueryPaymentAccountListener listener) {
        // Both values are read once here and reused by both requests.
        final String cifNo = BusinessUtils.getCifCode(mActivity);
        final String token = BusinessUtils.getToken(mActivity);
        // The bill request goes first; it sends the literal "_NULL" as CATEGORY_ID and SERVICE_ID.
        // The account request starts only from its success, so the two never overlap.
        new Worker(mActivity) {
            @Override
            public void handleWithSuccess() {
                super.handleWithSuccess();
                // The bills are parsed now from the outer worker's message. The inner worker has
                // its own message, which holds the accounts.
                final ArrayList<AccountInfo> bills = parseBills(message);
                // MsgType is sent as TYPE and ProductCode as ACCT_NO, which is not the order of
                // the parameters.
                new Worker(mActivity) {
                    @Override
                    public void handleWithSuccess() {
                        super.handleWithSuccess();
                        listener.onResult(bills, parseSources(message, strFlag));
                    }

                    @Override
                    public void handleWithErr() {
                        super.handleWithErr();
                        // A failed account request still delivers the bills, paired with an empty
                        // source list. Only a failed bill request calls onError.
                        listener.onResult(bills, new ArrayList<AccountInfo>());
                    }
                }.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
                        "CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s",
                        cifNo, ProductCode, MsgType, CcyCd, token));
            }

            @Override
            public void handleWithErr() {
                super.handleWithErr();
                // No data is handed over in this case, and the account request is never sent.
                listener.onError();
            }
        }.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
                "CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
                cifNo, "BILL_MOB_OTHER", "_NULL", "_NULL", token));
    }

    private ArrayList<AccountInfo> parseBills(SHBMessage m) {
        ArrayList<AccountInfo> list = new ArrayList<>();
        // Columns 0 to 14 of each RECORD row map in this fixed order; a change on the server side
        // must be mirrored here.
        for (int i = 0; i < m.getLengthRowForRecord("RECORD"); i++) {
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
            list.add(act);
        }
        return list;
    }

    private ArrayList<AccountInfo> parseSources(SHBMessage m, String flag) {
        ArrayList<AccountInfo> list = new ArrayList<>();
        for (int i = 0; i < m.getLengthRowForRecord("RECORD"); i++) {
            String type = m.getValueForRecord("RECORD", i, 5, "CASA");
            // The filter is a substring test on flag. "CASA,CREDIT" keeps both types, "ALL" keeps
            // every row, and an empty type passes any flag.
            if (!flag.equals("ALL") && !flag.contains(type)) {
                continue;
            }
            AccountInfo info = new AccountInfo();
            info.AccountNo = m.getValueForRecord("RECORD", i, 0);
            info.Currency = m.getValueForRecord("RECORD", i, 1);
            info.cardName = m.getValueForRecord("RECORD", i, 6);
            // Column 3 must parse as a number. A non-numeric value throws NumberFormatException
            // out of the success handler.
            info.Balance = Double.parseDouble(m.getValueForRecord("RECORD", i, 3));
            info.infoType = type;
            // For CREDIT rows column 4 is the card token, so the available balance is the balance
            // itself. Other rows take their available balance from column 4.
            if (type.equals("CREDIT")) {
                info.AvaiBalance = info.Balance;
                info.cardToken = m.getValueForRecord("RECORD", i, 4);
            } else {
                info.AvaiBalance = Double.parseDouble(m.getValueForRecord("RECORD", i, 4));
            }
            list.add(info);
        }
        return list;
    }

    private static class Worker extends QueryAndCheckCodeAsyncTask {
        Worker(Context context) {
            super(context, "");
        }
    }
}
