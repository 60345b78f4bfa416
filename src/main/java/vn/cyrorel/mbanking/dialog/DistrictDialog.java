/*
 * Shows a list of districts and passes the chosen Districts item to a PassDataDistrict callback.
 * onCreate finds the views, and initView attaches the adapter. initData then highlights the entry
 * matching accountNo and fills the list, and initEvent wires the close icon. A pick goes through
 * checkNetwork, which only accepts it while a network is available.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.adapter.loanamount.DistrictAdapter;
import vn.cyrorel.mbanking.model.Districts;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DistrictDialog extends AlertDialog implements View.OnClickListener, DistrictAdapter.ItemClickListener {

    private ImageView imgCloseDialog;
    private RecyclerView rcvDistrict;
    private DistrictAdapter districtAdapter;
    private ArrayList<Districts> listDistricts;
    private String accountNo;
    private String accountNoCheck;
    private PassDataDistrict passDataDistrict;
    private Integer positions;

    public DistrictDialog(Context context, ArrayList<Districts> listDistricts, String accountNo) {
        // accountNo here carries a district id; checkNetwork replaces it with the picked item's
        // getId().
        super(context);
        this.listDistricts = listDistricts;
        this.accountNo = accountNo;
        this.accountNoCheck = accountNo;
    }

    private void initData() {
        districtAdapter.setColorItem(accountNo);
        districtAdapter.setData(listDistricts);
    }

    private void initView() {
        districtAdapter = new DistrictAdapter(getContext());
        rcvDistrict.setAdapter(districtAdapter);
        this.districtAdapter.setOnItemClickListener(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClicked(int position, Districts item) {
        checkNetwork(position,item);
    }

    /**
     * Offline, a warning message is shown on top, and this dialog stays open with the selection
     * unchanged. Online, the item's id becomes the highlighted value, the callback gets the entry
     * from listDistricts at that position, and the dialog closes; setData must have been called
     * first.
     */
    public void checkNetwork(int position, Districts item) {
        if (UiUtils.isNetworkAvailable(getContext()) == false) {
            DialogMessage dialog = new DialogMessage(getContext(), getContext().getString(R.string.dialogTitle_warning),
                    getContext().getString(R.string.alert_NoConnect), null);
            dialog.show();
        } else {
            positions = position;
            accountNo = item.getId();
            accountNoCheck = accountNo;
            districtAdapter.setColorItem(accountNo);
            if (positions != null) {
                passDataDistrict.passDataDistrict(listDistricts.get(positions));
            }
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close icon dismisses without calling the callback.
        if (id == R.id.imgCloseDialog) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_district);

        rcvDistrict = findViewById(R.id.rcvDistrict);
        imgCloseDialog = findViewById(R.id.imgCloseDialog);

        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    public void setData(PassDataDistrict passDataDistrict) {
        this.passDataDistrict = passDataDistrict;
    }

    public interface PassDataDistrict {
        void passDataDistrict(Districts districts);
    }
}
