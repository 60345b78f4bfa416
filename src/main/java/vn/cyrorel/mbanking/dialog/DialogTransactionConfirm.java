/*
 * Shows a titled list of ConfirmEntity rows, rendered in a RecyclerView by
 * TransactionConfirmAdapter, and asks the user to confirm. Cancel only closes the dialog. Confirm
 * closes it and calls the OnClickListener's onOk when a listener was given.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.confirm.ConfirmEntity;
import vn.cyrorel.mbanking.activity.confirm.TransactionConfirmAdapter;

public class DialogTransactionConfirm extends AlertDialog {
    public String title;
    private Context mContext;
    private RecyclerView recyclerView;
    private TextView mTvTitle;
    private TransactionConfirmAdapter adapter;
    private ArrayList<ConfirmEntity> mDataList;
    private OnClickListener mOnClickListener;

    public DialogTransactionConfirm(Context context, String title, ArrayList<ConfirmEntity> list, OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.mDataList = list;
        this.mOnClickListener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();

        mTvTitle = findViewById(R.id.title_text);
        mTvTitle.setText(title);

        recyclerView = findViewById(R.id.recylerView);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard attached to the list's window token before the rows are shown.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TransactionConfirmAdapter(mContext, mDataList);
        // gan adapter vao
        recyclerView.setAdapter(adapter);
        Button btnCancel = findViewById(R.id.CANCEL);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, dismiss runs before onOk, so the dialog is already closed when
                // the caller reacts, and the second dismiss has nothing left to close. Without a
                // listener, Confirm behaves like Cancel.
                if (mOnClickListener != null) {
                    dismiss();
                    mOnClickListener.onOk();
                }
                dismiss();
            }
        });
    }

    /**
     * No-argument overload that onCreate uses to set the confirmation layout.
     */
    public void setContentView() {
        this.setContentView(R.layout.layout_transaction_confirm_popup);
    }

    /**
     * Inside this class this name hides DialogInterface.OnClickListener, which the dialog
     * inherits, so mOnClickListener and the constructor parameter use this interface.
     */
    public interface OnClickListener {
        void onOk();
    }
}
