/*
 * The activity is the entry menu of the ticket module. onCreate checks the license key from
 * VMB20TicketConfig, then initView builds a list of DetailEntity rows chosen by the configured
 * template and the AppConfig flags, and a session is opened through loadRequest. A tap on a row
 * reaches the MenuAdapter callback set up in selectFunctions, which opens another screen, shows a
 * dialog or sends a request. Responses come back to onSuccess keyed by the VMB20MessageRequest
 * command, which stores data in shared preferences or opens the next screen, and results from
 * those screens return through onActivityResult. The template value is re-read from
 * VMB20TicketConfig at each decision and controls the title bar, view visibility, menu rows,
 * dialogs and how results are handed back to the caller.
 */
package com.brarador.ticketlib.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Adapter.MenuAdapter;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.AppConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Dialog.DialogProductVnpay;
import com.brarador.ticketlib.Dialog.DialogTraCuu;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Respon.SessionRespon;
import com.brarador.ticketlib.Entity.Respon.TicketDetailsRespon;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.MySharedPreferences;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.VjAddOn.VJHistoryActivity;
import com.brarador.ticketlib.iface.IClick;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

/**
 * Inherits titleBar, initTitleBar, loadRequest, getSPFInstance and the onSuccess callback from
 * VMB20BaseActivity; every network call here goes through loadRequest with a VMB20MessageRequest
 * command, and its answer arrives in onSuccess with that same command.
 */
public class VMB20MainActivity extends VMB20BaseActivity {

    /**
     * Input for the code that btnNext sends as a FlightBookDetails request; it is cleared when
     * details arrive and when a returning OK result carries a particular extra.
     */
    private EditText edtMaThanhToan;
    private Button btnTraCuu;
    private DialogNotification dialogInValid;
    /**
     * Kept as a field, not a local, so the dialog's own callback can check isShowing and dismiss
     * the instance it belongs to; a new dialog replaces it on every SEARCH tap.
     */
    private DialogTraCuu dialogTraCuu;
    private Re_BaseFlightEntity entity;

    private RecyclerView recycler_view;

    /**
     * Backing list of the menu rows, shared with the adapter by reference; it is filled only in
     * initView, CHECK_IN taps toggle isExpander on one entry, and a non-OK activity result
     * collapses them all, each change followed by notifyDataSetChanged.
     */
    ArrayList<DetailEntity> listDetail = new ArrayList<>();
    private MenuAdapter adapter;

    /**
     * Held as a field for the same reason as dialogTraCuu: the callback dismisses it, and each
     * showDialogProduct call replaces it.
     */
    private DialogProductVnpay diaProduct;
    private LinearLayout llView2;

    /**
     * Creates the adapter over listDetail and attaches it to recycler_view, so it needs both to be
     * ready; initView calls it as its last step for that reason.
     */
    private void selectFunctions() {
        adapter = new MenuAdapter(this, listDetail, new IClick() {
            @Override
            public void Click(int idx, Object itemClick) {
                DetailEntity entity = (DetailEntity) itemClick;
                if (entity != null) {
                    // Menus without a case here, such as MANA, fall to default and do nothing in
                    // this callback.
                    switch (entity.menu) {
                        case SEARCH:
                            dialogTraCuu = new DialogTraCuu(VMB20MainActivity.this, new DialogTraCuu.ClickButton() {
                                @Override
                                public void OKClickButton(String input, int cmd) {
                                    // cmd 1 validates the typed input and sends a
                                    // FlightBookDetails request; cmd 2 only closes the dialog.
                                    if (cmd == 1) {
                                        if (validate2(input)) {
                                            Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
                                            entity.data = VMB20SyntaxBusiness.getBookDetails(VMB20MainActivity.this, input.toString().trim());
                                            loadRequest(entity, VMB20MessageRequest.FlightBookDetails);
                                        }
                                    }

                                    if (cmd == 2) {
                                        if (dialogTraCuu != null && dialogTraCuu.isShowing()) {
                                            dialogTraCuu.dismiss();
                                        }
                                    }

                                    // After either command a non-empty input also closes the
                                    // dialog. Example: cmd 1 with "" fails validate2, shows the
                                    // message and keeps this dialog open; cmd 1 with "ABC" sends
                                    // the request and dismisses it.
                                    if (dialogTraCuu != null && dialogTraCuu.isShowing()) {
                                        if (!Utils_String.isNullOrEmpty(input)) {
                                            dialogTraCuu.dismiss();
                                        }
                                    }
                                }
                            });
                            if (dialogTraCuu != null) {
                                dialogTraCuu.show();
                            }
                            break;
                        case HIS:
                            // History needs a stored value first: when it is empty, requestData
                            // asks for FlightThamSo, and onSuccess stores that response and then
                            // sends FlightBookHistory with argument 1 itself; otherwise the
                            // history request goes out straight away. Both paths end in
                            // openBookHistory once FlightBookHistory succeeds.
                            if (Utils_String.isNullOrEmpty(getSPFInstance().getString(StringDecryptor.decrypt("")))) {
                                requestData();
                            } else {
                                Re_BaseFlightEntity entity1 = new Re_BaseFlightEntity();
                                entity1.data = VMB20SyntaxBusiness.getBookHistory(VMB20MainActivity.this, 1);
                                loadRequest(entity1, VMB20MessageRequest.FlightBookHistory);
                            }
                            break;
                        case BOOK_DO:
                            // Templates 03, 08, 09, 07, 04, 10, 01 and 06 open the flight search
                            // directly; any other template, such as 02, 05 or 11, first shows the
                            // product dialog, whose confirm button opens the same search (index 0
                            // means NoiDia).
                            if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE03.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE04.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE01.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue())) {
                                ActivityHelper.openTimChuyenBayActivity(VMB20MainActivity.this, Enums.CHANGBAY.NoiDia, Enums.ACTIVITY_REQUESTCODE.searchFlight);
                            } else {
                                showDialogProduct(0);
                            }

                            break;
                        case BOOK_INT:

                            // Same template split as BOOK_DO, with QuocTe for the direct search
                            // and index 1 for the dialog path.
                            if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE03.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE04.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE01.getValue())
                                    || VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue())) {
                                ActivityHelper.openTimChuyenBayActivity(VMB20MainActivity.this, Enums.CHANGBAY.QuocTe, Enums.ACTIVITY_REQUESTCODE.searchFlight);
                            } else {
                                showDialogProduct(1);
                            }

                            break;
                        case PAY:

                            try {
                                Intent intent;
                                // Both branches build an intent from a decrypted action and limit
                                // it to this app's package; only templates 03 and 06 add an extra.
                                // If no activity in the package matches, startActivity throws
                                // ActivityNotFoundException, which the catch logs instead of
                                // letting it end the activity.
                                if (!VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE03.getValue()) &&
                                        !VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue())) {
                                    intent = new Intent(StringDecryptor.decrypt(""));
                                    intent.setPackage(getApplicationContext().getPackageName());
                                } else {
                                    intent = new Intent(StringDecryptor.decrypt(""));
                                    intent.setPackage(getApplicationContext().getPackageName());
                                    intent.putExtra(StringDecryptor.decrypt(""), "");
                                }

                                startActivity(intent);
                            } catch (Exception e) {
                                LogTicket.e(StringDecryptor.decrypt(""), e);
                            }

                            break;
                        case CHECK_IN:
                            // The adapter reports special clicks with negative idx: -100 opens
                            // check-in, -101 does nothing here, and any other value is taken as a
                            // row position whose expanded state is flipped, so it must be a valid
                            // index into listDetail.
                            if (idx == -100 || idx == -101) {
                                if (idx == -100) {
                                    ActivityHelper.openCheckIn(VMB20MainActivity.this, null, Enums.ACTIVITY_REQUESTCODE.CheckIn);
                                }
                            } else {
                                listDetail.get(idx).isExpander = !listDetail.get(idx).isExpander;
                                adapter.notifyDataSetChanged();
                            }

                            break;
                        case HIS_BOOK:
                            Intent intent = new Intent(VMB20MainActivity.this, VJHistoryActivity.class);
                            startActivity(intent);
                            break;
                        case BAGGAGE:
                        case SEAT:
                        case RENAME:
                        case EDITBOOK:
                            // All four of these sub-menus open the same PNR screen, which gets the
                            // menu value to tell them apart.
                            ActivityHelper.openPnrVJ(VMB20MainActivity.this, entity.menu, Enums.ACTIVITY_REQUESTCODE.Navi);
                            break;
                        case PAYLATER:
                            Intent intentPayLater = new Intent(VMB20MainActivity.this, VMB20PaylaterActivity.class);
                            startActivity(intentPayLater);
                            break;
                        case INFO:
                            Intent i = new Intent(VMB20MainActivity.this, VMB20InfoServiceActivity.class);
                            startActivity(i);
                            break;
                        case TRACKING:
                            ActivityHelper.openFlightTrackingFromApp(VMB20MainActivity.this, Enums.ACTIVITY_REQUESTCODE.getFollowFlight);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        recycler_view.setAdapter(adapter);
    }

    /**
     * Checks the btnNext path, reading edtMaThanhToan; it shows the same message as validate2,
     * which checks the SEARCH dialog's input instead.
     */
    private boolean validate() {
        if (Utils_String.isNullOrEmpty(edtMaThanhToan.getText().toString())) {
            showDialog(getString(R.string.vmb20_quy_khach_vui_long_nhap_ma_thanh_toan));
            return false;
        }
        return true;
    }

    private boolean validate2(String input) {
        if (Utils_String.isNullOrEmpty(input)) {
            showDialog(getString(R.string.vmb20_quy_khach_vui_long_nhap_ma_thanh_toan));
            return false;
        }

        return true;
    }

    /**
     * The title bar's left image behaves like back, and onBackPressed here only finishes the
     * activity.
     */
    @Override
    public void clickImageLeft() {
        super.clickImageLeft();
        onBackPressed();
    }

    /**
     * Binds the views, sets visibility by template, builds listDetail row by row in display order
     * and finally attaches the adapter; onCreate calls it only when a license key is present.
     */
    public void initView() {
        edtMaThanhToan = findViewById(R.id.edtMaThanhToan);
        llView2 = findViewById(R.id.llView2);

        // TEMPLATE01 hides llView2 and the next check shows it for its own set of templates;
        // templates in neither set, such as 04 and 10, keep the layout's visibility.
        if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE01.getValue())) {
            llView2.setVisibility(View.GONE);
        }

        if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE02.getValue()) ||
        VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE03.getValue()) ||
        VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue())  ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()) ||
            VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            llView2.setVisibility(View.VISIBLE);
        }

        // Both return values are discarded.
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");

        btnTraCuu = findViewById(R.id.btnNext);
        btnTraCuu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
                    entity.data = VMB20SyntaxBusiness.getBookDetails(VMB20MainActivity.this, edtMaThanhToan.getText().toString().trim());
                    loadRequest(entity, VMB20MessageRequest.FlightBookDetails);
                }
            }
        });

        // TEMPLATE07 alone gets an upper-case button and a bold title; titleBar was set by
        // initTitleBar in onCreate before this runs.
        if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            btnTraCuu.setAllCaps(true);
            titleBar.setBoldTitle1();
        }

        recycler_view = findViewById(R.id.recycler_view);
        // The adapter's item count still changes, since every change is followed by
        // notifyDataSetChanged.
        recycler_view.setHasFixedSize(true);

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(horizontalLayoutManagaer);

        // A vertical divider drawn from the menu divider drawable separates the rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.vmb20_bg_divider_menu));

        recycler_view.addItemDecoration(itemDecoration);

        // TEMPLATE01 gets four rows in this order: BOOK_DO, BOOK_INT, HIS, SEARCH; it is the only
        // template with a SEARCH row.
        if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE01.getValue())) {
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_lable_DatVeMayBayNoiDia))
                    .icLeft(R.drawable.vmb20_ic_muave_noidia)
                    .setMenu(Enums.MENUS.BOOK_DO)
                    .build());
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_lable_DatVeMayBayQuocTe))
                    .icLeft(R.drawable.vmb20_ic_muave_quocte)
                    .setMenu(Enums.MENUS.BOOK_INT)
                    .build());
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_lable_LichSuDatVeMayBay))
                    .icLeft(R.drawable.vmb20_ic_muave_lichsu)
                    .setMenu(Enums.MENUS.HIS)
                    .build());
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_label_tra_cuu_ve))
                    .icLeft(R.drawable.vmb20_ic_muave_tracuu)
                    .setMenu(Enums.MENUS.SEARCH)
                    .build());
        }

        // The other templates share BOOK_DO, BOOK_INT and HIS, with PAY before HIS and INFO after
        // it only for 02, 09 and 05. Example: TEMPLATE05 gives BOOK_DO, BOOK_INT, PAY, HIS, INFO,
        // while TEMPLATE04 gives BOOK_DO, BOOK_INT, HIS.
        if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE02.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE03.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE04.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_lable_DatVeMayBayNoiDia))
                    .icLeft(R.drawable.vmb20_ic_muave_noidia)
                    .setMenu(Enums.MENUS.BOOK_DO)
                    .build());
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_lable_DatVeMayBayQuocTe))
                    .icLeft(R.drawable.vmb20_ic_muave_quocte)
                    .setMenu(Enums.MENUS.BOOK_INT)
                    .build());
            if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE02.getValue()) ||
                    VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue()) ||
                    VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
                listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_label_thanh_toan_ve_may_bay))
                        .icLeft(R.drawable.vmb20_ic_muave_thanh_toan_1)
                        .setMenu(Enums.MENUS.PAY)
                        .build());
            }
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_lable_LichSuDatVeMayBay))
                    .icLeft(R.drawable.vmb20_ic_muave_lichsu)
                    .setMenu(Enums.MENUS.HIS)
                    .build());
            if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE02.getValue()) ||
                    VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE09.getValue()) ||
                    VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
                listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_label_thong_tin_dv_datve))
                        .icLeft(R.drawable.vmb20_ic_muave_thongtin)
                        .setMenu(Enums.MENUS.INFO)
                        .build());
            }
        }

        // vietjet addon
        if (AppConfig.isVjAddOn) {
            // These rows are not added to listDetail; they are attached to the single MANA row
            // through setLists, and their clicks arrive with menus RENAME, EDITBOOK, BAGGAGE, SEAT
            // or HIS_BOOK.
            ArrayList<DetailEntity> lists = new ArrayList<>();

            lists.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_history_book_change_ticket))
                    .icLeft(R.drawable.ic_lichsu)
                    .setMenu(Enums.MENUS.HIS_BOOK)
                    .build());
            lists.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_change_name_customer))
                    .icLeft(R.drawable.ic_doiten)
                    .setMenu(Enums.MENUS.RENAME)
                    .build());
            lists.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_change_flight))
                    .icLeft(R.drawable.ic_suachuyenbay)
                    .setMenu(Enums.MENUS.EDITBOOK)
                    .build());

            lists.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_buy_ancillary))
                    .icLeft(R.drawable.ic_muahanhly)
                    .setMenu(Enums.MENUS.BAGGAGE)
                    .build());
            lists.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_buy_seat))
                    .icLeft(R.drawable.ic_muacho)
                    .setMenu(Enums.MENUS.SEAT)
                    .build());

            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_management_flight))
                    .icLeft(R.drawable.ic_dquanlychuyenbay)
                    .icRight(R.drawable.ic_chung_thugon_1)
                    .setMenu(Enums.MENUS.MANA)
                    .setLists(lists)
                    .build());
        }

        // With check-in on, two rows follow; the CHECK_IN row is built with isCheck(true), and its
        // clicks use the idx rules in selectFunctions.
        if (AppConfig.isCheckIn) {
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.Lam_thu_tuc_truc_tuyen))
                    .icLeft(R.drawable.ic_home_checkinonline)
                    .setMenu(Enums.MENUS.CHECK_IN)
                    .isCheck(true)
                    .build());

            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.Theo_doi_chuyen_bay))
                    .icLeft(R.drawable.ic_home_flighttracking)
                    .setMenu(Enums.MENUS.TRACKING)
                    .build());
        }

        // PAYLATER comes last and reuses the PAY label, but opens VMB20PaylaterActivity instead of
        // the PAY intent.
        if (AppConfig.isVjAddOn) {
            listDetail.add(new DetailEntity.builder(VMB20MainActivity.this.getString(R.string.vmb20_label_thanh_toan_ve_may_bay))
                    .icLeft(R.drawable.vmb20_ic_muave_thanh_toan_1)
                    .setMenu(Enums.MENUS.PAYLATER)
                    .build());
        }

        // Runs after every row is in listDetail, so the adapter starts with the full menu.
        selectFunctions();
    }

    /**
     * OK results may clear the input and, for some templates, hand the result straight back to
     * this activity's caller; any other result collapses the expanded rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A result carrying this extra clears the code field, whatever the template.
                if (data.hasExtra(StringDecryptor.decrypt(""))) {
                    edtMaThanhToan.setText("");
                }
            }

            // For TEMPLATE08 and TEMPLATE07 a null data returns here, so TEMPLATE07 reaches the
            // next block only when data is present; TEMPLATE03 skips this block and passes the
            // result on even with null data.
            if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue()) ||
                    VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
                if (data == null) return;
                setResult(resultCode, data);
                finish();
            }

            if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE03.getValue()) ||
                    VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
                setResult(resultCode, data);
                finish();
            }

        } else {
            // Collapses every row after a cancelled or failed screen. adapter is set only through
            // initView, which is why the row list and adapter are both ready here in the licensed
            // flow.
            for (DetailEntity item : listDetail) {
                item.isExpander = false;
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets the layout and title bar by template, then either blocks the module when the license
     * key is empty or builds the menu and opens a session.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.vmb20_main_activity);

        // Templates 07 and 11 use title bar type 0 with the right image set to -1; the others use
        // type 1, and TEMPLATE10 also gets -1 afterwards.
        if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) ||
                VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
            titleBar.setImageRight(-1);
        } else {
            initTitleBar(1);
        }

        if (VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            titleBar.setImageRight(-1);
        }

        titleBar.setTitle1(getString(R.string.vmb20_lable_DatVeMayBay));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        // With no license key, initView is never called and no session request is sent; any button
        // on the notification dismisses it, returns RESULT_CANCELED with an empty intent and
        // finishes.
        if (Utils_String.isNullOrEmpty(VMB20TicketConfig.getConfig(VMB20MainActivity.this).getKeyLicense())) {
            dialogInValid = new DialogNotification(VMB20MainActivity.this, getString(R.string.vmb20_thong_tin_dau_vao_khong_hop_le), "", "", new DialogTraCuu.ClickButton() {
                @Override
                public void OKClickButton(String input, int cmd) {
                    dialogInValid.dismiss();
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                }
            });
            dialogInValid.show();
        } else {
            initView();
            // Clears a stored preference value before the session request; the FlightOpenSession
            // branch of onSuccess later stores serviceSessionId from the response.
            new MySharedPreferences(VMB20MainActivity.this).setString(StringDecryptor.decrypt(""), "");
            Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
            entity.data = VMB20SyntaxBusiness.openSession(VMB20MainActivity.this);
            loadRequest(entity, VMB20MessageRequest.FlightOpenSession);
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only logs; no view or list state is rebuilt here.
        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    /**
     * Passes the response to the base class first, then branches on the command that loadRequest
     * was given.
     */
    @Override
    public void onSuccess(int cmd, String response) {
        super.onSuccess(cmd, response);

        switch (cmd) {
            // Stores the raw response under a preference key, which is what lets the HIS menu skip
            // requestData next time, then continues with the history request.
            case VMB20MessageRequest.FlightThamSo: {
                getSPFInstance().setString(StringDecryptor.decrypt(""), response);

                Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
                entity.data = VMB20SyntaxBusiness.getBookHistory(VMB20MainActivity.this, 1);

                loadRequest(entity, VMB20MessageRequest.FlightBookHistory);
            }
            break;

            // The raw history response is handed to the next screen, which returns through
            // onActivityResult with the bookHistory request code.
            case VMB20MessageRequest.FlightBookHistory: {
                ActivityHelper.openBookHistory(VMB20MainActivity.this, response, Enums.ACTIVITY_REQUESTCODE.bookHistory);
            }
            break;

            case VMB20MessageRequest.FlightBookDetails: {
                // Parses into TicketDetailsRespon with ViewHelpers.fromJson2 and serializes it
                // again with Gson, so the details screen gets JSON in Gson's form; the input field
                // is cleared before it opens.
                TicketDetailsRespon ticketDetailsEntity = (TicketDetailsRespon) ViewHelpers.fromJson2(response, TicketDetailsRespon.class);
                edtMaThanhToan.setText("");
                ActivityHelper.openTicketDetails(VMB20MainActivity.this, new Gson().toJson(ticketDetailsEntity), Enums.ACTIVITY_REQUESTCODE.ticketDetails);

            }
            break;

            // A response that fails to parse, or whose data is missing, ends in the catch, which
            // only logs, so no session id is stored in that case.
            case VMB20MessageRequest.FlightOpenSession: {
                try {
                    Gson gson = new Gson();
                    SessionRespon entity = gson.fromJson(response, SessionRespon.class);
                    new MySharedPreferences(VMB20MainActivity.this).setString(StringDecryptor.decrypt(""), entity.data.serviceSessionId);
                } catch (Exception e) {
                    LogTicket.e(StringDecryptor.decrypt(""), e);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Requests FlightThamSo with an empty argument; its success branch in onSuccess stores the
     * response and chains the history request.
     */
    public void requestData() {
        Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
        entity.data = VMB20SyntaxBusiness.getThamSoMayBay(VMB20MainActivity.this, "");

        loadRequest(entity, VMB20MessageRequest.FlightThamSo);
    }

    /**
     * Shows a notice before opening the flight search: index 0 opens NoiDia and index 1 opens
     * QuocTe, while any other index only dismisses the dialog and stores the value. TEMPLATE11
     * gets a different HTML notice.
     */
    public void showDialogProduct(int index) {
        Spanned spanned = VMB20TicketConfig.getConfig(VMB20MainActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()) ? Html.fromHtml(getString(R.string.vmb20_note_MuaVeMayBay_seabank)) : Html.fromHtml(getString(R.string.vmb20_note_MuaVeMayBay));
        diaProduct = new DialogProductVnpay(this, new DialogProductVnpay.ClickButton() {
            @Override
            public void OKClickButton(String input, int cmd) {
                // cmd 2 only dismisses; nothing is stored and no screen opens.
                if (cmd == 2) {
                    if (diaProduct != null && diaProduct.isShowing()) {
                        diaProduct.dismiss();
                    }
                }

                if (cmd == 1) {
                    if (diaProduct != null && diaProduct.isShowing()) {
                        diaProduct.dismiss();
                    }
                    // Writes a preference pair before the search opens, so the search screen can
                    // rely on it being set on this path.
                    getSPFInstance().setString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    switch (index) {
                        case 0:
                            ActivityHelper.openTimChuyenBayActivity(VMB20MainActivity.this, Enums.CHANGBAY.NoiDia, Enums.ACTIVITY_REQUESTCODE.searchFlight);
                            break;
                        case 1:
                            ActivityHelper.openTimChuyenBayActivity(VMB20MainActivity.this, Enums.CHANGBAY.QuocTe, Enums.ACTIVITY_REQUESTCODE.searchFlight);
                            break;
                    }
                }
            }
        }, spanned, R.string.vmb20_label_notifications);
        diaProduct.show();
    }

    /**
     * Finishes without calling super and without setResult, so a caller waiting on a result gets
     * RESULT_CANCELED unless setResult was called earlier.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
