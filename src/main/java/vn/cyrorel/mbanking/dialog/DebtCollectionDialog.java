/*
 * Shows a list of accounts for choosing where a debt is collected from, with the current account
 * number highlighted. onCreate finds the views, then initView builds the adapter, initData loads
 * the list and highlight, and initEvent wires the close icon. Tapping a row updates the highlight,
 * reports the account at that position to the PassDataDebtCollection callback and dismisses. The
 * close icon only dismisses and reports nothing.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telviren.idg.sdk.MiscUtils;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.loanamount.DisbursementAdapter;
import vn.cyrorel.mbanking.model.AccountInfo;

public class DebtCollectionDialog extends AlertDialog implements View.OnClickListener, DisbursementAdapter.ItemClickListener {

    private DisbursementAdapter disbursementAdapter;
    private ImageView imgCloseDialog;
    private String accountNo;
    private ArrayList<AccountInfo> listSavingDrop;
    /**
     * Assigned only through setData and invoked without a null check in onItemClicked, so it must
     * be set before the user can tap a row.
     */
    private DebtCollectionDialog.PassDataDebtCollection passDataDebtCollection;
    private String accountNoCheck;
    private Integer positions;
    private TextView tvTitleDialog;
    private RecyclerView rcvDisbursement;

    public DebtCollectionDialog(Context context, ArrayList<AccountInfo> listSaving, String accountNumber) {
        super(context);
        this.listSavingDrop = listSaving;
        this.accountNo = accountNumber;
        accountNoCheck = accountNumber;
    }

    private void initData() {
        // The highlight is set before the data so the adapter can mark the account passed to the
        // constructor as soon as the rows appear.
        disbursementAdapter.setColorItem(accountNo);
        disbursementAdapter.setData(listSavingDrop);
    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    private void initView() {
        disbursementAdapter = new DisbursementAdapter(getContext());
        rcvDisbursement.setAdapter(disbursementAdapter);
        disbursementAdapter.setOnItemClickListener(this);
        // A transparent window background lets the layout's own rounded or shaped background show
        // instead of the default dialog frame.
        MiscUtils.setWindowBackgroundColor(Color.TRANSPARENT, getWindow());

        tvTitleDialog.setText(getContext().getString(R.string.debt_collection_from_the_account));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgCloseDialog) {
            dismiss();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_disbursement);
        // These lookups must come before initView, which attaches the adapter to rcvDisbursement
        // and sets tvTitleDialog.
        tvTitleDialog = findViewById(R.id.tvTitleDialog);
        rcvDisbursement = findViewById(R.id.rcvDisbursement);
        imgCloseDialog = findViewById(R.id.imgCloseDialog);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void onItemClicked(int position, AccountInfo accountInfo) {
        // Example: tapping the third row gives position 2, and the callback then receives
        // listSavingDrop.get(2), the same list loaded into the adapter in initData.
        positions = position;
        accountNo = accountInfo.getAccountNo();
        accountNoCheck = accountNo;
        // Re-highlighting before dismiss keeps the adapter's state in step with the new choice.
        disbursementAdapter.setColorItem(accountNo);
        if (positions != null) {
            passDataDebtCollection.passDataDebtCollection(listSavingDrop.get(positions));
        } else {
            passDataDebtCollection.passDataDebtCollection(null);
        }
        dismiss();
    }


    /**
     * Despite its name, this stores the selection callback and does not change the list shown.
     */
    public void setData(DebtCollectionDialog.PassDataDebtCollection passDataDebtCollection) {
        this.passDataDebtCollection = passDataDebtCollection;
    }

    public interface PassDataDebtCollection {
        void passDataDebtCollection(AccountInfo object);
    }
}
