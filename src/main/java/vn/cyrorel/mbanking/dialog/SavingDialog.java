/*
 * Shows a list of SavingDrop passbooks in a RecyclerView, hands the one the user taps to a
 * PassDataSaving listener, then closes. onCreate inflates the layout and finds the views, then
 * initView builds and attaches the adapter. initData fills it with the constructor's list and
 * highlights the entry whose account number matches the one passed in, and initEvent wires the
 * close icon. The listener must be set through setData before any item is tapped.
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
import vn.cyrorel.mbanking.adapter.loanamount.PassbookListDropAdapter;
import vn.cyrorel.mbanking.model.SavingDrop;

public class SavingDialog extends AlertDialog implements View.OnClickListener, PassbookListDropAdapter.ItemClickListener {

    private ImageView imgCloseDialog;
    private RecyclerView rcvSaving;
    private PassbookListDropAdapter passbookListDropAdapter;
    /**
     * Account number of the highlighted item: it starts as the constructor argument and is
     * replaced by the tapped item's number.
     */
    private String accountNo;
    private String accountNoCheck;
    private Integer positions;
    private PassDataSaving passDataSaving;
    /**
     * The constructor stores the caller's list itself, and the item callback indexes it by adapter
     * position, so the adapter rows must follow this list's order.
     */
    private ArrayList<SavingDrop> data;

    public SavingDialog(Context context, ArrayList<SavingDrop> data, String accountNo) {
        super(context);
        this.data = data;
        this.accountNo = accountNo;
        this.accountNoCheck = accountNo;
    }

    /**
     * Highlights the item matching accountNo, then gives the list to the adapter; it needs the
     * adapter that initView creates.
     */
    private void initData() {
        ArrayList<SavingDrop> savingDrop = new ArrayList<>();
        savingDrop = data;
        passbookListDropAdapter.setColorItem(accountNo);
        passbookListDropAdapter.setData(savingDrop);
    }

    /**
     * rcvSaving must already be looked up, which onCreate does before calling this; the dialog
     * registers itself for item taps.
     */
    private void initView() {
        passbookListDropAdapter = new PassbookListDropAdapter(getContext());
        rcvSaving.setAdapter(passbookListDropAdapter);
        passbookListDropAdapter.setOnItemClickListener(this);
        fj.q(0, this.getWindow());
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

    /**
     * Order matters: views are found first, then initView builds the adapter that initData fills,
     * then initEvent hooks the close icon.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_saving);
        rcvSaving = (RecyclerView) findViewById(R.id.rcvSaving);
        imgCloseDialog = (ImageView) findViewById(R.id.imgCloseDialog);
        initView();
        initData();
        initEvent();
    }

    /**
     * Records the tapped item, moves the highlight to its account number, passes
     * data.get(position) to the listener and closes; tapping the third row, for example, sends
     * data.get(2).
     */
    @Override
    public void onItemClicked(int position, SavingDrop model) {
        this.positions = position;
        this.accountNo = model.getAccountNo();
        this.accountNoCheck = model.getAccountNo();
        passbookListDropAdapter.setColorItem(accountNo);
        if (positions != null) {
            passDataSaving.passDataSaving(data.get(positions));
        }
        dismiss();
    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    /**
     * Receives the passbook the user picked.
     */
    public interface PassDataSaving {
        void passDataSaving(SavingDrop savingDrop);
    }

    /**
     * Registers the listener that receives the chosen passbook.
     */
    public void setData(PassDataSaving passDataSaving) {
        this.passDataSaving = passDataSaving;
    }
}
