/*
 * Runs the confirmation screen for renaming passengers on a booking. It reads a passenger list and
 * a booking record from the launching intent, lists the passengers, and asks the backend for the
 * rename fee. Once the terms box is ticked and the user confirms, it submits the rename and passes
 * the returned payment data to a payment screen. initView must run before getData, because getData
 * attaches the adapter to the RecyclerView that initView looks up. Both the fee request and the
 * confirm request send the same entity, and every reply arrives in onSuccess, told apart by
 * request type.
 */
package com.brarador.ticketlib.VjAddOn.rename;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJPassengerAdapter;
import com.brarador.ticketlib.Dialog.ConfirmDialogNormal;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Dialog.DialogTraCuu;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_ChangeEntity;
import com.brarador.ticketlib.Entity.Request.Re_FeeRenameEntity;
import com.brarador.ticketlib.Entity.Respon.ConfirmAddOnResult;
import com.brarador.ticketlib.Entity.Respon.FeeRenameResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.VjAddOn.VJTermActivity;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.List;

public class VJDetailUpdateActivity extends VMB20BaseActivity {
    private RecyclerView rvUpdate;
    private VJPassengerAdapter adapter;
    private TextView tvViewDetail, tvFee;
    private Button btnCancel, btnNext;
    private CheckBox checkBoxCondition;
    private TextView tvDieuKhoan;
    /**
     * Holds one id and new-name pair per passenger. It is filled in getFeeRename and never
     * cleared, so a second call would append duplicates.
     */
    private ArrayList<Re_ChangeEntity> reNames;
    private List<VJPassenger> passengers;
    /**
     * Stays null until the fee reply parses, and is passed as it stands to the fee detail screen.
     */
    private FeeRenameResult detailFee;
    private VJPnrResult pnrResult;
    /**
     * Is the single request body that both GetFeeRename and ConfirmRename send, so the rename that
     * gets confirmed is the one that was priced.
     */
    private Re_BaseFlightEntity entity;
    private DialogNotification dialog;

    /**
     * Each extra is read only when its key is present, so a missing key leaves passengers or
     * pnrResult null. The adapter is created and the fee is requested only for a non-empty list;
     * an empty or absent list sends no request.
     */
    private void getData() {
        reNames = new ArrayList<>();
        entity = new Re_BaseFlightEntity();
        if (getIntent().hasExtra(StringDecoder.onClick(""))) {
            passengers = BundleUtils.getBundleDataArrayList(getIntent().getExtras(), StringDecoder.onClick(""), List.class, new TypeToken<List<VJPassenger>>() {
            }.getType());
        }
        if (getIntent().hasExtra(StringDecoder.onClick(""))) {
            pnrResult = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecoder.onClick(""), VJPnrResult.class);
        }
        if (passengers != null && passengers.size() > 0) {
            for (VJPassenger vjPassenger : passengers) {
                vjPassenger.setViewType(2);
            }
            // Row clicks do nothing here, because the listener body is empty.
            adapter = new VJPassengerAdapter(passengers, this, new IClick() {
                @Override
                public void Click(int pos, Object data) {

                }
            });
            rvUpdate.setAdapter(adapter);
            getFeeRename();
        }

    }

    /**
     * Adds one change per non-null passenger, so three passengers with one null entry give two
     * changes. It then wraps the changes with the booking's request id and sends GetFeeRename.
     */
    private void getFeeRename() {
        for (VJPassenger item : passengers) {
            if (item != null) {
                reNames.add(new Re_ChangeEntity(String.valueOf(item.getPassengerId()), item.getNewName()));
            }
        }
        // Uses the current time in milliseconds, as text, as the first field, so each call
        // produces a different value.
        entity.data = new Re_FeeRenameEntity(String.valueOf(System.currentTimeMillis()), String.valueOf(pnrResult.data.getPnrRequestId()), reNames);
        loadRequest(entity, VMB20MessageRequest.GetFeeRename);
    }

    private void initView() {
        rvUpdate = (RecyclerView) findViewById(R.id.rvUpdate);
        rvUpdate.setLayoutManager(new LinearLayoutManager(this));
        rvUpdate.setHasFixedSize(true);
        tvViewDetail = (TextView) findViewById(R.id.tvViewDetail);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        tvFee = (TextView) findViewById(R.id.tvFee);
        btnNext = (Button) findViewById(R.id.btnNext);
        tvDieuKhoan = (TextView) findViewById(R.id.tvDieuKhoan);
        checkBoxCondition = (CheckBox) findViewById(R.id.checkBoxCondition);
        // Builds the terms label as HTML from two pieces, each coloured from the theme. The &
        // 0xffffff mask drops the alpha byte, so 0xFF1A2B3C is formatted as 0x1A2B3C.
        StringBuffer sb = new StringBuffer(new StringBuffer().append(StringDecoder.onClick(""))
                .append(String.format(StringDecoder.onClick(""), (Utils.getColorByTheme(this, R.attr.vmb20_black) & 0xffffff)))
                .append(StringDecoder.onClick(""))
                .append(getString(R.string.vmb20_label_term_condition_book_1))
                .append(StringDecoder.onClick(""))
                .toString());

        sb.append(StringDecoder.onClick(""));
        sb.append(new StringBuffer()
                .append(StringDecoder.onClick(""))
                .append(String.format(StringDecoder.onClick(""), Utils.getColorByTheme(this, Constant.isNA ? R.attr.vmb20_color_text_button_titlebar : R.attr.vmb20_color_default_app) & 0xffffff))
                .append(StringDecoder.onClick(""))
                .append(getString(R.string.vmb20_label_term_condition_book_2))
                .append(StringDecoder.onClick(""))
                .toString());
        tvDieuKhoan.setText(Html.fromHtml(sb.toString()));
        tvDieuKhoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VJDetailUpdateActivity.this, VJTermActivity.class);
                startActivity(intent);
            }
        });

        tvViewDetail.setText(Html.fromHtml(getString(R.string.vmb20_view_detail_fee), Html.FROM_HTML_MODE_LEGACY));
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the fee detail screen with the current fee, the request body and the
                // checkbox state. It uses the Navi request code, so a RESULT_OK from that screen
                // reaches onActivityResult.
                ActivityHelper.openDetailFeeVJ(VJDetailUpdateActivity.this, detailFee, entity, checkBoxCondition.isChecked(), null, Enums.MENUS.RENAME, null, null, null, Enums.ACTIVITY_REQUESTCODE.Navi);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the terms box is unticked, only a notice is shown and nothing is sent.
                if (!checkBoxCondition.isChecked()) {
                    showDialog(getString(R.string.vmb20_dieu_khoan_dv_vj));
                } else {
                    dialog = new DialogNotification(VJDetailUpdateActivity.this, getString(R.string.vmb20_confirm_rename_noti),
                            getString(R.string.vmb20_label_agree_1), getString(R.string.vmb20_label_cancel_huy), new DialogTraCuu.ClickButton() {
                        @Override
                        public void OKClickButton(String s, int type) {
                            // Only button type 0 submits the rename; any other type sends nothing.
                            if (type == 0) {
                                loadRequest(entity, VMB20MessageRequest.ConfirmRename);

                            }
                        }
                    });
                    if (dialog != null) dialog.show();
                }

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialogNormal d = new ConfirmDialogNormal(VJDetailUpdateActivity.this, getString(R.string.vmb20_sure_cancel_trans)
                        , getString(R.string.vmb20_label_agree),
                        getString(R.string.vmb20_label_cancel), new IClick() {
                    @Override
                    public void Click(int pos, Object data) {
                        // Only pos 1 ends the flow, returning RESULT_OK so the calling screen can
                        // close as well.
                        if (pos == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
                d.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from any child, whether payment or fee
        // detail, closes this screen with RESULT_OK. Any other result keeps it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_detail_rename_activity);
        initView();
        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_info_update));
        // Runs last because it needs rvUpdate to be set up by initView.
        getData();
    }

    @Override
    public void onSuccess(int typeRequest, String object) {
        super.onSuccess(typeRequest, object);
        Gson gson = new Gson();
        // The two request types are checked with separate ifs, and each reply is parsed with a
        // fresh Gson.
        if (typeRequest == VMB20MessageRequest.GetFeeRename) {
            detailFee = gson.fromJson(object, FeeRenameResult.class);
            if (detailFee != null) {
                // Shows the total formatted as currency, followed by a space and the currency
                // code, in tvFee.
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(detailFee.data.getTotalAmount())).append(Constant.SPACE), Constant.CCY, tvFee);
            }
        }
        if (typeRequest == VMB20MessageRequest.ConfirmRename) {
            ConfirmAddOnResult result = gson.fromJson(object, ConfirmAddOnResult.class);
            if (result != null) {
                // Any failure while building the payment hand-off, such as a null data block, is
                // logged, and the screen stays open.
                try {
                    ConfirmAddOnResult.DataConfirm dataDomestic = result.data;

                    BookInformationEntity entity = new BookInformationEntity();
                    entity.bookCode = dataDomestic.getPayCode();
                    entity.typeService = 1;
                    entity.totalAmountPayment = String.valueOf(dataDomestic.getAmountNeedToPay());
                    // Removes every occurrence of a fixed substring from the amount text before it
                    // is passed on.
                    if (!Utils_String.isNullOrEmpty(entity.totalAmountPayment)) {
                        if (entity.totalAmountPayment.contains(StringDecoder.onClick(""))) {
                            entity.totalAmountPayment = entity.totalAmountPayment.replace(StringDecoder.onClick(""), "");
                        }
                    }

                    // The implicit action is restricted to this app's own package by setPackage,
                    // so only an activity inside the same app can receive it.
                    Intent intent = new Intent(StringDecoder.onClick(""));
                    intent.setPackage(getApplicationContext().getPackageName());

                    // The booking entity travels to the payment screen as a single JSON string
                    // extra.
                    String data = new Gson().toJson(entity);
                    intent.putExtra(StringDecoder.onClick(""), data);
                    LogTicket.d(StringDecoder.onClick(""), StringDecoder.onClick("") + intent.getStringExtra(StringDecoder.onClick("")));
                    // Uses the payment request code, so the payment outcome comes back through
                    // onActivityResult.
                    startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());

                } catch (Exception e) {
                    LogTicket.d(StringDecoder.onClick(""), e.toString());
                }
            }
        }
    }
}
