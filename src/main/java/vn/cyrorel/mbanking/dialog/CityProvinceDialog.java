/*
 * Lists provinces in a RecyclerView and reports the tapped one back through PassDataCityProvince.
 * The adapter highlights the entry whose id matches accountNo: first the value from the
 * constructor, then the tapped item's id. A tap counts only while the network is available. It
 * updates the highlight, passes the province to the callback and closes the dialog. Offline it
 * shows a warning and leaves the selection unchanged.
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
import vn.cyrorel.mbanking.adapter.loanamount.CityProvinceAdapter;
import vn.cyrorel.mbanking.model.Provinces;
import vn.cyrorel.mbanking.utility.UiUtils;

public class CityProvinceDialog extends AlertDialog implements View.OnClickListener, CityProvinceAdapter.ItemClickListener {
    private Integer positions;
    private CityProvinceAdapter cityProvinceAdapter;
    private String accountNo, accountNoCheck;
    private RecyclerView rcvCityProvince;
    private ImageView imgCloseDialog;
    private PassDataCityProvince passDataSaving;
    private ArrayList<Provinces> listProvinces;

    public CityProvinceDialog(Context context, ArrayList<Provinces> listProvinces, String accountNo) {
        super(context);
        this.listProvinces = listProvinces;
        this.accountNo = accountNo;
        accountNoCheck = accountNo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_province);
        rcvCityProvince = findViewById(R.id.rcvCityProvince);
        imgCloseDialog = findViewById(R.id.imgCloseDialog);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        imgCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onItemClicked(int position, Provinces listItemProvinces) {
        checkNetwork(position, listItemProvinces);
    }

    private void initData() {
        // The accountNo given to the constructor marks the preselected row before the list data is
        // set.
        cityProvinceAdapter.setColorItem(accountNo);
        cityProvinceAdapter.setData(listProvinces);

    }

    private void initView() {
        cityProvinceAdapter = new CityProvinceAdapter(getContext());
        rcvCityProvince.setAdapter(cityProvinceAdapter);
        cityProvinceAdapter.setOnItemClickListener(this);
        fj.q(0, getWindow());
    }

    public void checkNetwork(int position, Provinces listItemProvinces) {
        boolean isConnected = UiUtils.isNetworkAvailable(getContext());
        // When offline, none of the selection state below changes and the dialog stays open.
        if (isConnected) {
            positions = position;
            String id = listItemProvinces.getId();
            accountNo = id;
            accountNoCheck = id;
            cityProvinceAdapter.setColorItem(id);
            if (positions != null) {
                // The adapter was given this same list in initData, so the tapped position indexes
                // the same province.
                passDataSaving.passDataCityProvince(listProvinces.get(positions));
            }
            dismiss();
        } else {
            new DialogMessage(getContext(), getContext().getString(R.string.dialogTitle_warning), getContext().getString(R.string.alert_NoConnect), null).show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgCloseDialog) {
            dismiss();
        }
    }

    /**
     * Must be called before a province is tapped while online, because checkNetwork invokes the
     * callback directly.
     */
    public void setData(PassDataCityProvince callBack) {

        this.passDataSaving = callBack;
    }

    public interface PassDataCityProvince {
        void passDataCityProvince(Provinces passDataSaving);
    }
}
