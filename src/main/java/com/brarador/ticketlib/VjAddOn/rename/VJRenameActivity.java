/*
 * Lists the passengers handed over in the launching Intent and lets the user type a new name for
 * each one. When Next is pressed, the rows are read back into the passenger objects and each name
 * is validated. If every name passes, the list and the booking result are passed to the next
 * screen. An OK result from that screen is passed back up and this screen closes. The Intent extra
 * keys are produced at run time by StringDecoder.decode.
 */
package com.brarador.ticketlib.VjAddOn.rename;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJPassengerAdapter;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;
import java.util.List;

public class VJRenameActivity extends VMB20BaseActivity {
    private RecyclerView rvCustomer;
    private Button btnNext;
    private List<VJPassenger> passengers;
    private VJPassengerAdapter adapter;
    private VJPnrResult pnrResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_rename_activity);
        initView();
        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_rename_customer));

        getData();
    }

    private void getData() {
        // Starts with an empty list so the size check below works when the extra is absent. The
        // null check is still needed because the bundle helper can return null.
        passengers = new ArrayList<>();
        if (getIntent().hasExtra(StringDecoder.decode(""))) {
            passengers = BundleUtils.getBundleDataArrayList(getIntent().getExtras(), StringDecoder.decode(""), List.class, new TypeToken<List<VJPassenger>>() {
            }.getType());
        }
        if (getIntent().hasExtra(StringDecoder.decode(""))) {
            pnrResult = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecoder.decode(""), VJPnrResult.class);
        }
        if (passengers != null && passengers.size() > 0) {
            for (VJPassenger passenger : passengers) {
                // View type 1 is set on every passenger before the list goes to the adapter, which
                // receives a click callback that does nothing. If the list is empty or null, no
                // adapter is attached.
                passenger.setViewType(1);
            }
            passengers = sortPassenger((ArrayList<VJPassenger>) passengers);
            adapter = new VJPassengerAdapter(passengers, this, new IClick() {
                @Override
                public void Click(int pos, Object o) {

                }
            });
            rvCustomer.setAdapter(adapter);
        }
    }

    private void initView() {
        rvCustomer = findViewById(R.id.rvCustomer);
        btnNext = findViewById(R.id.btnNext);

        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        rvCustomer.setHasFixedSize(true);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads only rows currently attached to the RecyclerView. getChildAdapterPosition
                // maps each view back to its index in passengers, because child order does not
                // match list order once the list has scrolled.
                for (int i = 0; i < rvCustomer.getChildCount(); i++) {
                    View v = rvCustomer.getChildAt(i);
                    EditText edtName = v.findViewById(R.id.edtName);
                    passengers.get(rvCustomer.getChildAdapterPosition(v)).setNewName(edtName.getText().toString());
                }
                if (passengers != null && passengers.size() > 0) {
                    for (VJPassenger passenger : passengers) {
                        if (passenger != null) {
                            if (Utils_String.isNullOrEmpty(passenger.getNewName())) {
                                showDialog(getString(R.string.vmb20_pls_input_ho_ten));
                                return;
                            }
                            // Requires at least one inner space after trimming, so "NGUYEN AN"
                            // passes and "NGUYEN" is rejected.
                            if (!Utils_String.isNullOrEmpty(passenger.getNewName()) && isCheckWhiteSpace(passenger.getNewName().trim()) == 0) {
                                showDialog(getString(R.string.vmb20_label_format_name_invalid));
                                return;
                            }
                            // A new name equal to "last first", joined with Constant.SPACE, counts
                            // as unchanged. Checks run passenger by passenger, and the first
                            // failure shows its dialog and stops.
                            if (!Utils_String.isNullOrEmpty(passenger.getLastName()) && !Utils_String.isNullOrEmpty(passenger.getFirstName()) && !Utils_String.isNullOrEmpty(passenger.getNewName()) && passenger.getNewName().equals(passenger.getLastName() + Constant.SPACE + passenger.getFirstName())) {
                                showDialog(String.format(getString(R.string.vmb20_pls_passenger_x_not_change_name), passenger.getLastName() + Constant.SPACE + passenger.getFirstName()));
                                return;
                            }
                        }
                    }
                    // Reached only after every non-null passenger passes all three checks.
                    ActivityHelper.openDetailUpdate(VJRenameActivity.this, passengers, pnrResult, Enums.ACTIVITY_REQUESTCODE.Navi);
                }
            }
        });

    }

    @Override
    public int isCheckWhiteSpace(String s) {
        // Counts every whitespace character, not runs: "A B  C" gives 3. The caller compares the
        // count only to zero.
        int result = 0;
        for (int i = 0; i < s.length(); i++) {
            if (Character.isWhitespace(s.charAt(i))) {
                result++;
            }
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is handled; on RESULT_OK the result is forwarded and this screen
        // closes, otherwise it stays open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccess(int TYPE, String message) {
        super.onSuccess(TYPE, message);
    }
}
