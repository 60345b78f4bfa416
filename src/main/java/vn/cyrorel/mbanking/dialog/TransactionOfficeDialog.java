/*
 * Lists Branches in a RecyclerView with the one matching the given id highlighted, and hands the
 * branch the user taps to a PassDataTransactionOffice listener. onCreate finds the views, builds
 * the adapter in initView, fills it in initData and hooks the close icon. Each tap goes through
 * checkNetwork. Offline, it keeps the dialog open with a warning; online, it moves the highlight,
 * reports the branch at the tapped position and dismisses.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telviren.idg.sdk.fj;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.loanamount.TransactionOfficeAdapter;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.utility.UiUtils;

public class TransactionOfficeDialog extends AlertDialog implements View.OnClickListener, TransactionOfficeAdapter.ItemClickListener {

    private ImageView imgCloseDialog;
    private RecyclerView rcvTransactionOffice;
    private TransactionOfficeAdapter transactionOfficeAdapter;
    /**
     * Id of the highlighted branch: it starts as the constructor argument and becomes the tapped
     * branch's id.
     */
    private String accountNo;
    private String accountNoCheck;
    private Integer positions;
    private PassDataTransactionOffice passDataTransactionOffice;
    /**
     * Branches shown; the listener receives listBranches.get(position), so adapter positions must
     * index this same list.
     */
    private ArrayList<Branches> listBranches;

    public TransactionOfficeDialog(Context context, ArrayList<Branches> listBranches, String accountNo) {
        super(context);
        this.listBranches = listBranches;
        this.accountNo = accountNo;
        this.accountNoCheck = accountNo;
    }

    /**
     * Needs the adapter that initView creates; the highlight id is passed before the list.
     */
    private void initData() {
        transactionOfficeAdapter.setColorItem(accountNo);
        transactionOfficeAdapter.setData(listBranches);
    }

    private void initView() {
        transactionOfficeAdapter = new TransactionOfficeAdapter(getContext());
        rcvTransactionOffice.setAdapter(transactionOfficeAdapter);
        transactionOfficeAdapter.setOnItemClickListener(this);
        fj.q(0, this.getWindow());
    }

    /**
     * The offline check comes first, so nothing changes when the warning is shown. Online, tapping
     * position 4 sets accountNo to that branch's id, sends listBranches.get(4) and dismisses.
     */
    public void checkNetwork(int positon, Branches model) {
        if (!UiUtils.isNetworkAvailable(getContext())) {
            new DialogMessage(getContext(), getContext().getString(R.string.dialogTitle_warning), getContext().getString(R.string.alert_NoConnect), null).show();
            return;
        }
        this.positions = positon;
        this.accountNo = model.getId();
        this.accountNoCheck = model.getId();
        transactionOfficeAdapter.setColorItem(accountNo);
        if (positions != null) {
            passDataTransactionOffice.passDataTransactionOffice(listBranches.get(positions));
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgCloseDialog:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_transaction_office);
        rcvTransactionOffice = (RecyclerView) findViewById(R.id.rcvTransactionOffice);
        imgCloseDialog = (ImageView) findViewById(R.id.imgCloseDialog);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    /**
     * Delegates to checkNetwork, so every tap passes the connectivity check.
     */
    @Override
    public void onItemClicked(int position, Branches model) {
        checkNetwork(position, model);
    }

    /**
     * Receives the transaction office the user picked.
     */
    public interface PassDataTransactionOffice {
        void passDataTransactionOffice(Branches branches);
    }

    /**
     * The listener is called on every online tap, so set it before showing the dialog.
     */
    public void setData(PassDataTransactionOffice passDataTransactionOffice) {
        this.passDataTransactionOffice = passDataTransactionOffice;
    }

}
