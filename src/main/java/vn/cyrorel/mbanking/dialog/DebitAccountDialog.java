/*
 * Lets the user pick a debit account from a RecyclerView list, with the current account
 * highlighted. onCreate binds the views, then initView creates and attaches the adapter, initData
 * highlights accountNo and loads the list, and initEvent wires the close icon. Tapping an item
 * updates the highlight, passes that account to the callback registered with setData, and
 * dismisses the dialog.
 */
package vn.cyrorel.mbanking.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.loanamount.DebitAccountAdapter;
import vn.cyrorel.mbanking.model.AccountInfo;

@SuppressLint("NonConstantResourceId")
public class DebitAccountDialog extends AlertDialog implements View.OnClickListener, DebitAccountAdapter.ItemClickListener {
    private TextView tvItemDisbursement;
    private RecyclerView rcvDebitAccount;
    private ArrayList<AccountInfo> listSavingDrop;
    private DebitAccountAdapter debitAccountAdapter;
    private ImageView imgCloseDialog;
    /**
     * Index of the last tapped item, used to look the account up in listSavingDrop.
     */
    private Integer positions;
    private String accountNo, accountName, accountNoCheck;
    private PassDataDebitAccount passDataDebitAccount;


    public DebitAccountDialog(@NonNull Context context, ArrayList<AccountInfo> listSavingDrop, String accountNo, String accountName) {
        super(context);
        this.listSavingDrop = listSavingDrop;
        this.accountNo = accountNo;
        this.accountName = accountName;
        this.accountNoCheck = accountNo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debit_account_dialog);
        tvItemDisbursement = findViewById(R.id.tvItemDisbursement);
        rcvDebitAccount = findViewById(R.id.rcvDebitAccount);
        imgCloseDialog = findViewById(R.id.imgCloseDialog);
        // initView must come before initData, because initData uses the adapter that initView
        // creates.
        initView();
        initData();
        initEvent();
    }

    private void initData() {
        debitAccountAdapter.setColorItem(accountNo);
        debitAccountAdapter.setData(listSavingDrop);
    }

    private void initView() {
        debitAccountAdapter = new DebitAccountAdapter(getContext());
        rcvDebitAccount.setAdapter(debitAccountAdapter);
        debitAccountAdapter.setOnItemClickListener(this);
        // transparent window background
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is handled here; clicks from other views do nothing.
        switch (view.getId()) {
            case R.id.imgCloseDialog:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClicked(int pos, AccountInfo accountInfo) {
        // The account is read from listSavingDrop at the tapped position, so the adapter must show
        // that same list in the same order. setData must have been called before any tap, because
        // the callback is invoked here.
        positions = pos;
        accountNo = accountInfo.getAccountNo();
        accountNoCheck = accountNo;
        debitAccountAdapter.setColorItem(accountNo);
        if (positions != null) {
            passDataDebitAccount.passDataDebitAccount(listSavingDrop.get(positions));
        }
        dismiss();
    }

    public void setData(PassDataDebitAccount passDataDebitAccount) {
        this.passDataDebitAccount = passDataDebitAccount;
    }

    public interface PassDataDebitAccount {
        void passDataDebitAccount(AccountInfo accountInfo);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key re-applies the highlight for the stored accountNo, then the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            debitAccountAdapter.setColorItem(accountNo);
        }
        return super.onKeyDown(keyCode, event);
    }
}
