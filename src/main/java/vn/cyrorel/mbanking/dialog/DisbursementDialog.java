/*
 * Shows a list of accounts to choose from and passes the chosen AccountInfo to a
 * PassDataDisbursement callback. onCreate finds the views, then initView builds the adapter and
 * picks one of three modes from the text in key. After that, initData highlights accountNo and
 * fills the list, and initEvent wires the close icon. In the first mode the list is hidden and a
 * single line shows accountNo with part of accountName; in the other two the list is shown.
 * Picking an item highlights it, reports it and dismisses, while the close icon dismisses without
 * a report.
 */
package vn.cyrorel.mbanking.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.loanamount.DisbursementAdapter;
import vn.cyrorel.mbanking.model.AccountInfo;

public class DisbursementDialog extends AlertDialog implements View.OnClickListener, DisbursementAdapter.ItemClickListener {

    private TextView tvTitleDialog;
    private TextView tvItemDisbursement;
    private ImageView imgCloseDialog;
    private RecyclerView rcvDisbursement;
    private DisbursementAdapter disbursementAdapter;
    private Context context;
    private ArrayList<AccountInfo> listSavingDrop;
    private String accountNo;
    private String accountNoCheck;
    private View lineDisbursement;
    private PassDataDisbursement passDataDisbursement;
    private Integer positions;
    private String key;
    private String accountName;

    public DisbursementDialog(Context context, ArrayList<AccountInfo> listSavingDrop, String accountNo, String key, String accountName) {
        super(context);
        this.context = context;
        this.listSavingDrop = listSavingDrop;
        this.accountNo = accountNo;
        this.key = key;
        this.accountName = accountName;
        this.accountNoCheck = accountNo;
    }

    private void initData() {
        disbursementAdapter.setColorItem(accountNo);
        disbursementAdapter.setData(listSavingDrop);
    }

    private void initView() {
        disbursementAdapter = new DisbursementAdapter(getContext());
        rcvDisbursement.setAdapter(disbursementAdapter);
        this.disbursementAdapter.setOnItemClickListener(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both markers are matched with contains, so a key holding both takes the first branch;
        // the last branch keeps the title from the layout.
        if (key.contains("TRUNG NGAY DAO HAN")) {
            tvTitleDialog.setText(context.getString(R.string.payment_from_account));
            tvItemDisbursement.setVisibility(View.VISIBLE);
            lineDisbursement.setVisibility(View.VISIBLE);
            rcvDisbursement.setVisibility(View.GONE);
            splitAccountName();
        } else if (key.contains("TAT TOAN KHOAN VAY")) {
            tvTitleDialog.setText(context.getString(R.string.payment_from_account));
            tvItemDisbursement.setVisibility(View.GONE);
            lineDisbursement.setVisibility(View.GONE);
            rcvDisbursement.setVisibility(View.VISIBLE);
        } else {
            lineDisbursement.setVisibility(View.GONE);
            tvItemDisbursement.setVisibility(View.GONE);
            rcvDisbursement.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void splitAccountName() {
        // Strips runs of digits or digit.digit groups from both ends, splits on "-", and shows the
        // second part, or the first when there is only one. For example, "12-ABC-3" becomes
        // "-ABC-", splits into ["", "ABC"], and shows "accountNo - ABC"; a name without "-" is
        // shown as stripped.
        String[] parts = accountName.replaceAll("^(?:\\d|\\d\\.\\d)*|(?:\\d|\\d\\.\\d)*$", "").split("-");
        if (parts.length <= 1) {
            tvItemDisbursement.setText(accountNo + " - " + parts[0]);
        } else {
            tvItemDisbursement.setText(accountNo + " - " + parts[1]);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgCloseDialog) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disbursement);
        tvTitleDialog = findViewById(R.id.tvTitleDialog);
        tvItemDisbursement = findViewById(R.id.tvItemDisbursement);
        imgCloseDialog = findViewById(R.id.imgCloseDialog);
        lineDisbursement = findViewById(R.id.lineDisbursement);
        rcvDisbursement = findViewById(R.id.rcvDisbursement);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onItemClicked(int position, AccountInfo account) {
        // initData filled the adapter with listSavingDrop, so position indexes that same list when
        // the callback is fed; setData must have been called before any click.
        positions = position;
        accountNo = account.getAccountNo();
        accountNoCheck = accountNo;
        disbursementAdapter.setColorItem(accountNo);
        if (positions != null) {
            passDataDisbursement.passDataDisbursement(listSavingDrop.get(positions));
        }
        dismiss();
    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    public void setData(PassDataDisbursement passDataDisbursement) {
        this.passDataDisbursement = passDataDisbursement;
    }

    public interface PassDataDisbursement {
        void passDataDisbursement(AccountInfo accountInfo);
    }
}
