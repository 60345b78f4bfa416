/*
 * Gives the ticket screens a shared base: onCreate applies window styling, theme and language, and
 * LoadRequestFlight carries server calls by building the request text, AES-encrypting it behind a
 * fresh IV, signing it with HMAC256 and posting it to a URL picked by message id, then on a worker
 * thread checking the reply MAC, decrypting it and handing it to onSuccess or an error hook on the
 * UI thread. The isLoad flag admits one request at a time, hasLoadding decides whether a progress
 * dialog appears, and startProgress runs a countdown that raises onError(5) unless mFinishPro is
 * cleared first. The other methods sum fares, order passengers and sort flight lists.
 */
package com.brarador.ticketlib.Activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.AppConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Dialog.DialogTraCuu;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.Entity.FeeQuocTeEntity;
import com.brarador.ticketlib.Entity.FlightOneWayInternationalEntity;
import com.brarador.ticketlib.Entity.FlightRoundTripEntity;
import com.brarador.ticketlib.Entity.ListFlightDetailEntity;
import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.TicketResEntity;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.Network.VMB20OkRequestFlight;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.IScreen;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.MyProgressDialog;
import com.brarador.ticketlib.Utils.MySharedPreferences;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.Utils.cryptoflight.AESService;
import com.brarador.ticketlib.Utils.cryptoflight.HMAC256;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class VMB20BaseActivity extends FragmentActivity implements IScreen {
    /**
     * Guard that keeps LoadRequestFlight to one request at a time: it is set when a request starts
     * and cleared on the success path, in the error handlers, on back press and when there is no
     * network, so a subclass that sets it by hand blocks every later request until one of those
     * paths runs.
     */
    public boolean isLoad = false;
    /**
     * Filled by initDataSort with the sort options; the lists stay null until that method is
     * called, so a screen must call it before reading them.
     */
    public ArrayList<DataCommonEntity> listSorts;
    public ArrayList<DataCommonEntity> listDurations;
    public ArrayList<DataCommonEntity> listSorts3;
    public ArrayList<DataCommonEntity> listDurations3;
    public DataCommonEntity timeDeparture, timeSortEntity;
    /**
     * Set to this activity in onCreate, so it is null if read from a field initializer or before
     * super.onCreate has run.
     */
    protected Context mContext;
    /**
     * Created by startProgressDialogBank and dismissed then set to null by
     * finishProgressDialogBank; a null value means no dialog is open, which is how both methods
     * avoid dismissing twice.
     */
    protected MyProgressDialog proDialog;
    protected TitleBar titleBar;
    /**
     * Localized labels read in onCreate after setLanguage, so they follow the language chosen in
     * the ticket config rather than the device default.
     */
    public String popupTitle, buttonOk, buttonCancel;
    /**
     * Kept in a field so the button callback inside getCall can reach the dialog it belongs to and
     * dismiss it.
     */
    private DialogNotification notification;
    /**
     * Replaced on each showDialog call; the dismiss callback reads this field at click time, not
     * the dialog it was created with.
     */
    private DialogNotification notificationNormal;
    /**
     * Created on first use by getSPFInstance; use that getter rather than this field, which may
     * still be null.
     */
    private MySharedPreferences spf;
    /**
     * True while the countdown thread in startProgress should keep running; clearing it when a
     * reply is handled or a request fails is what stops the timeout from firing.
     */
    private boolean mFinishPro = false;
    /**
     * Passed to startProgress as its check argument; when true, the countdown thread dismisses the
     * progress dialog after it sees mFinishPro cleared.
     */
    private boolean hasStop = true;
    /**
     * Chosen by loadRequest (true) and loadRequestInBackground (false); when false no progress
     * dialog is created and the dismiss calls after a reply are skipped, while the countdown still
     * runs.
     */
    private boolean hasLoadding = true;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it binds to the main looper and lets the countdown thread post its timeout work back to the
     * UI.
     */
    private Handler mProgressBarHandler = new Handler();
    /**
     * Remaining countdown ticks, reloaded from Constant.TIMEOUT by startProgress and lowered by
     * one per doSomeTasks call.
     */
    private long mFileSize = 0;
    /**
     * Copy of the countdown that the loop in startProgress tests; reaching zero is what marks a
     * timeout.
     */
    private int mProgressBarStatus = 0;
    private String mess = "";
    /**
     * Points at the activity that last ran onCreate or onResume, which is what getInstance returns
     * to code without a reference of its own.
     */
    public static VMB20BaseActivity instance;

    /**
     * Called from onCreate before super.onCreate when AppConfig.isGradient is set: it lets the
     * window draw behind the status and navigation bars, makes both bars transparent and sets the
     * gradient drawable as the window background so the gradient shows through them;
     * setStatusBarColor and setNavigationBarColor need the Lollipop API named in the annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarGradiant(Activity activity) {
        Window window = activity.getWindow();
        Drawable background = activity.getResources().getDrawable(R.drawable.vmb20_bg_gradient_title_bar);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }

    /**
     * Sums the fare of a domestic flight detail over adults, children and infants: for each type
     * whose count string is present, the count is multiplied by the sum of base amount, fee,
     * service fee and tax, and the three subtotals are added and returned as a string, or "" when
     * the entity is null. For example totalAdult "2" with amountAdult "1000", feeAdult "50",
     * feeAdultService "20" and taxAdult "30" gives 2 × 1100 = 2200 for adults.
     */
    public String Calculate2(ListFlightDetailEntity.FlightDetailEntity.flightDetailEntity flightEntity) {
        // Starting values for the subtotals and counts; a passenger type whose count string is
        // empty keeps its starting subtotal, which is then added into the result.
        BigDecimal totalAdultTax = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal totalChildTax = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal totalInfantTax = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal amountAdultBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal amountChildBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal amountInfantBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));

        // A null entity returns "" rather than a number, so callers that parse the result must
        // handle the empty string.
        if (flightEntity != null) {

            // Counts come as strings; a non-numeric count or price makes new BigDecimal throw
            // NumberFormatException, which this method does not catch.
            if (!Utils_String.isNullOrEmpty(flightEntity.totalAdult)) {
                // The empty check here repeats the enclosing test, so the count parsed from
                // totalAdult is the branch that runs.
                amountAdultBigDecimal = Utils_String.isNullOrEmpty(
                        flightEntity.totalAdult) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.totalAdult);

                // The nesting adds fee, service fee and tax to each other first and then to the
                // base amount, so the multiplier applies to all four parts; any empty part falls
                // back to the StringDecryptor starting value instead of failing.
                totalAdultTax = amountAdultBigDecimal.multiply((Utils_String.isNullOrEmpty(
                        flightEntity.amountAdult) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.amountAdult))
                        .add((Utils_String.isNullOrEmpty(flightEntity.feeAdult) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.feeAdult))
                                .add((Utils_String.isNullOrEmpty(flightEntity.feeAdultService) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.feeAdultService)))
                                .add((Utils_String.isNullOrEmpty(flightEntity.taxAdult) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.taxAdult)))));
            }


            // Same formula as the adult block, with the child count and the child price fields.
            if (!Utils_String.isNullOrEmpty(flightEntity.totalChild)) {
                amountChildBigDecimal = Utils_String.isNullOrEmpty(
                        flightEntity.totalChild) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.totalChild);

                totalChildTax = amountChildBigDecimal.multiply((Utils_String.isNullOrEmpty(
                        flightEntity.amountChild) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.amountChild))
                        .add((Utils_String.isNullOrEmpty(flightEntity.feeChild) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.feeChild))
                                .add((Utils_String.isNullOrEmpty(flightEntity.feeChildService) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.feeChildService)))
                                .add((Utils_String.isNullOrEmpty(flightEntity.taxChild) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.taxChild)))));
            }


            // Same formula again for infants, using their own amount, fee, service fee and tax
            // fields.
            if (!Utils_String.isNullOrEmpty(flightEntity.totalInfant)) {
                amountInfantBigDecimal = Utils_String.isNullOrEmpty(
                        flightEntity.totalInfant) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.totalInfant);

                totalInfantTax = amountInfantBigDecimal.multiply((Utils_String.isNullOrEmpty(
                        flightEntity.amountInfant) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.amountInfant))
                        .add((Utils_String.isNullOrEmpty(flightEntity.feeInfant) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.feeInfant))
                                .add((Utils_String.isNullOrEmpty(flightEntity.feeInfantService) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.feeInfantService)))
                                .add((Utils_String.isNullOrEmpty(flightEntity.taxInfant) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(flightEntity.taxInfant)))));

            }
            // Adds the three subtotals and converts with String.valueOf, so the text keeps the
            // scale of the BigDecimal inputs, for example "2200.00" if the prices carried two
            // decimals.
            return String.valueOf(totalAdultTax.add(totalChildTax).add(totalInfantTax));
        } else {
            return "";
        }
    }

    /**
     * International variant of the fare sum: counts arrive as ints, a type with count 0 is
     * skipped, and the result stays a BigDecimal. For example 1 adult and 2 children with child
     * parts 500, 40, 10 and 50 give a child subtotal of 2 × 600 = 1200 added to the adult one.
     */
    public BigDecimal CalculateQuocTe(FeeQuocTeEntity.Objectdata.FeeQuocteItemEntity quocteitemEntity, int totalAdultTax, int totalChildTax, int totalInfantTax) {
        BigDecimal amountAdultBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal amountChildBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal amountInfanttBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal totalAdultTaxBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal totalChildTaxBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        BigDecimal totalInfantTaxBigDecimal = new BigDecimal(StringDecryptor.decrypt(""));
        // A null item returns a new BigDecimal from the same StringDecryptor call used for the
        // starting values instead of null or "".
        if (quocteitemEntity != null) {

            // The test is != 0, so a negative count is also multiplied in.
            if (totalAdultTax != 0) {
                // String.valueOf of an int is never empty, so the empty check always picks the
                // count parsed from the int.
                amountAdultBigDecimal = Utils_String.isNullOrEmpty(
                        String.valueOf(totalAdultTax)) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(String.valueOf(totalAdultTax));

                totalAdultTaxBigDecimal = amountAdultBigDecimal.multiply((Utils_String.isNullOrEmpty(
                        quocteitemEntity.amountAdult) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.amountAdult))
                        .add((Utils_String.isNullOrEmpty(quocteitemEntity.feeAdult) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.feeAdult))
                                .add((Utils_String.isNullOrEmpty(quocteitemEntity.feeAdultService) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.feeAdultService)))
                                .add((Utils_String.isNullOrEmpty(quocteitemEntity.taxAdult) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.taxAdult)))));
            }


            // Child subtotal, built the same way from the passed child count and the item's child
            // price fields.
            if (totalChildTax != 0) {
                amountChildBigDecimal = Utils_String.isNullOrEmpty(
                        String.valueOf(totalChildTax)) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(String.valueOf(totalChildTax));

                totalChildTaxBigDecimal = amountChildBigDecimal.multiply((Utils_String.isNullOrEmpty(
                        quocteitemEntity.amountChild) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.amountChild))
                        .add((Utils_String.isNullOrEmpty(quocteitemEntity.feeChild) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.feeChild))
                                .add((Utils_String.isNullOrEmpty(quocteitemEntity.feeChildService) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.feeChildService)))
                                .add((Utils_String.isNullOrEmpty(quocteitemEntity.taxChild) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.taxChild)))));
            }


            // Infant subtotal from the infant count and the item's infant fields.
            if (totalInfantTax != 0) {
                amountInfanttBigDecimal = Utils_String.isNullOrEmpty(
                        String.valueOf(totalInfantTax)) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(String.valueOf(totalInfantTax));

                totalInfantTaxBigDecimal = amountInfanttBigDecimal.multiply((Utils_String.isNullOrEmpty(
                        quocteitemEntity.amountInfant) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.amountInfant))
                        .add((Utils_String.isNullOrEmpty(quocteitemEntity.feeInfant) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.feeInfant))
                                .add((Utils_String.isNullOrEmpty(quocteitemEntity.feeInfantService) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.feeInfantService)))
                                .add((Utils_String.isNullOrEmpty(quocteitemEntity.taxInfant) ? new BigDecimal(StringDecryptor.decrypt("")) : new BigDecimal(quocteitemEntity.taxInfant)))));
            }

            // Returns the sum as a BigDecimal so callers can keep adding without reparsing a
            // string.
            return totalAdultTaxBigDecimal.add(totalChildTaxBigDecimal).add(totalInfantTaxBigDecimal);
        } else {
            return new BigDecimal(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Runs one encrypted call: it returns at once if a call is already running, shows the
     * no-network dialog when offline, and otherwise starts the progress countdown on the UI thread
     * and does the network work on a fresh single-thread executor. The mid argument picks both the
     * endpoint URL and, through the mid echoed in the reply, the id handed to onSuccess or the
     * error hooks. Call it through loadRequest or loadRequestInBackground so hasLoadding is set
     * first.
     */
    public void LoadRequestFlight(final Re_BaseFlightEntity dataSend, final int mid) {
        // A second call while isLoad is true is dropped silently, not queued, so the caller gets
        // no callback for it.
        if (isLoad)
            return;
        isLoad = true;
        // Makes the countdown thread dismiss the dialog when the reply arrives before the timeout.
        hasStop = true;
        // isLoad is already true here; goMenuNoNetwork clears it again so the next attempt is not
        // blocked.
        if (!Utils.checkNetwork(this)) {
            goMenuNoNetwork();
        } else {
            // startProgress creates dialog views, so it is posted to the UI thread; the executor
            // task below may start before this has run.
            runOnUiThread(new Runnable() {
                public void run() {
                    startProgress(hasStop, hasLoadding);
                }
            });
            // Everything below runs on the executor thread, which is why each callback into the
            // screen goes through runOnUiThread or onSuccessRespons.
            Runnable runnable = new Runnable() {
                public void run() {
                    String structure = "";
                    Gson gson = new Gson();
                    try {
                        // Serializes the request using the message id and a value read from shared
                        // preferences; the resulting text is what gets encrypted.
                        String text = VMB20SyntaxBusiness.getBaseFlight(VMB20BaseActivity.this, mid + "",
                                dataSend, getSPFInstance().getString(StringDecryptor.decrypt("")));
                        mess = text;
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + text);
                        //// get IV value
                        byte[] iv = AESService.generateIV();
                        //// AES - encrypt data
                        byte[] data = AESService.encrypt(CommonData.getAesKeyFlight(), text, iv);
                        //// concat iv+data
                        byte[] body = new byte[iv.length + data.length];
                        // The body is the IV followed by the ciphertext, so the IV travels with
                        // the message; the reply is split the same way below, with its first 16
                        // bytes taken as the IV.
                        System.arraycopy(iv, 0, body, 0, iv.length);
                        System.arraycopy(data, 0, body, iv.length, data.length);
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + data.length + StringDecryptor.decrypt("") + AESService.decrypt(CommonData.getAesKeyFlight(), data, iv));
                        //// Base64 - encode
                        String encodeBody = Base64.encodeToString(body, Base64.NO_WRAP);
                        //// Init Mac
                        String macInit = CommonData.getBankCodeFlight() + encodeBody + CommonData.getKeyIdFlight();
                        //// Tao MAC
                        byte[] mac = HMAC256.createMac(macInit.getBytes(StringDecryptor.decrypt("")), CommonData.getMacKeyFlight().getBytes());
                        // The MAC above is computed with the MAC key over bank code, then the
                        // Base64 body, then key id, in that order; changing the order or the
                        // Base64 flags changes m.
                        String m = Base64.encodeToString(mac, Base64.NO_WRAP);
                        //// Init request
                        FormBody formBody = new FormBody.Builder()
                                .add(StringDecryptor.decrypt(""), m)
                                .add(StringDecryptor.decrypt(""), CommonData.getBankCodeFlight())
                                .add(StringDecryptor.decrypt(""), CommonData.getKeyIdFlight())
                                .add(StringDecryptor.decrypt(""), encodeBody)
                                .build();

                        // pick the endpoint for the message id
                        switch (mid) {
                            // Maps the message id to the endpoint URL; an id with no case here
                            // leaves structure as "", and Request.Builder.url then throws
                            // IllegalArgumentException, which the catch below turns into
                            // onError(8).
                            case VMB20MessageRequest.FlightThamSo:
                                structure = Constant.getLink_flight_param();
                                break;
                            case VMB20MessageRequest.FlightThamSoQuocTe:
                                structure = Constant.getLink_flight_paramQuocTe();
                                break;
                            case VMB20MessageRequest.FlightThamSoQuocTeChieuVe:
                                structure = Constant.getLink_flight_paramQuocTeChieuVe();
                                break;
                            case VMB20MessageRequest.FlightDienDenNoiDia:
                                structure = Constant.getLink_flight_paramNoiDiaTeChieuVe();
                                break;
                            case VMB20MessageRequest.FLIGHT_DETAIL_INFO:
                                structure = Constant.getFlightDetailInfo();
                                break;
                            case VMB20MessageRequest.FLIGHT_REMOVE_FOLLOW:
                                structure = Constant.removeFollowFlight();
                                break;
                            case VMB20MessageRequest.FLIGHT_MAKE_FOLLOW:
                                structure = Constant.makeFollowFlight();
                                break;
                            case VMB20MessageRequest.FlightSearchQuocTe:
                                structure = Constant.getLink_flight_searchQuocTe();
                                break;
                            case VMB20MessageRequest.FlightSearch:
                                structure = Constant.getLink_flight_search();
                                break;
                            case VMB20MessageRequest.SearchFlightVJ:
                                structure = Constant.getSearchFlightVj();
                                break;
                            case VMB20MessageRequest.FlightDetailtTecketQuocte:
                                structure = Constant.getLink_flight_detailQuocte();
                                break;
                            case VMB20MessageRequest.FlightDeatail:
                                structure = Constant.getLink_flight_detail();
                                break;
                            case VMB20MessageRequest.FlightConfirmNoiDia:
                                structure = Constant.getLink_flight_book_noi_dia();
                                break;
                            case VMB20MessageRequest.FlightConfirmQuocTe:
                                structure = Constant.getLink_flight_book_quoc_te();
                                break;
                            case VMB20MessageRequest.FlightAddPassenger:
                                structure = Constant.getLink_flight_adddpassenger();
                                break;
                            case VMB20MessageRequest.FlightDeletePayee:
                                structure = Constant.getLink_flight_deletepassenger();
                                break;
                            case VMB20MessageRequest.FlightGetPassenger:
                                structure = Constant.getLink_flight_getpassenger();
                                break;
                            case VMB20MessageRequest.List_Flight_Follow:
                                structure = Constant.getListFlight_Follow();
                                break;
                            case VMB20MessageRequest.LIST_FLIGHT_INFO:
                                structure = Constant.getListFlight_tracking();
                                break;
                            case VMB20MessageRequest.FlightBookHistory:
                                structure = Constant.getLink_flight_history();
                                break;
                            case VMB20MessageRequest.FlightHistoryDetail:
                                structure = Constant.getLink_history_details();
                                break;
                            case VMB20MessageRequest.FlightBookDetails:
                                structure = Constant.getLink_book_details();
                                break;
                            case VMB20MessageRequest.FlightOpenSession:
                                structure = Constant.getLink_open_session();
                                break;
                            case VMB20MessageRequest.FLIGHT_AGENT:
                                structure = Constant.getListAirlineAgent();
                                break;
                            case VMB20MessageRequest.GetListAirport:
                                structure = Constant.get_list_airport();
                                break;
                            case VMB20MessageRequest.UpdatePassport:
                                structure = Constant.updatePassort();
                                break;
                            case VMB20MessageRequest.GetCountry:
                                structure = Constant.getCountry();
                                break;
                            case VMB20MessageRequest.GetBoarding:
                                structure = Constant.getBoardinPass();
                                break;
                            case VMB20MessageRequest.UpdateGender:
                                structure = Constant.updateGender();
                                break;
                            case VMB20MessageRequest.UpdateFFPCard:
                                structure = Constant.update_ffp_card();
                                break;
                            case VMB20MessageRequest.GetCarrier:
                                structure = Constant.getCarrier();
                                break;
                            case VMB20MessageRequest.SentInfoCheckInViaEmail:
                                structure = Constant.sentInfoViaEmail();
                                break;
                            case VMB20MessageRequest.ConfirmCheckIn:
                                structure = Constant.confirmCheckIn();
                                break;
                            case VMB20MessageRequest.GetSeat:
                                structure = Constant.getSeat();
                                break;
                            case VMB20MessageRequest.AddSeat:
                                structure = Constant.get_add_seat();
                                break;
                            case VMB20MessageRequest.PnrInfo:
                                structure = Constant.getPnrInfo();
                                break;
                            case VMB20MessageRequest.GETPNRADDON:
                                structure = Constant.getInfoTicketAddOn();
                                break;
                            case VMB20MessageRequest.FLIGHT_AIRPOT_PAIR:
                                structure = Constant.getAirpotPair();
                                break;
                            case VMB20MessageRequest.GetFeeRename:
                                structure = Constant.getFeeRename();
                                break;
                            case VMB20MessageRequest.ConfirmRename:
                                structure = Constant.getConfirmRename();
                                break;
                            case VMB20MessageRequest.GetFeeChangeFlight:
                                structure = Constant.getFeeChangeFlight();
                                break;
                            case VMB20MessageRequest.ConfirmChangeFlight:
                                structure = Constant.getConfirmChangeFlight();
                                break;
                            // FeeChangeFlightVJ posts to the same URL as GetFeeChangeFlight; the
                            // two are told apart by the message id inside the request text.
                            case VMB20MessageRequest.FeeChangeFlightVJ:
                                structure = Constant.getFeeChangeFlight();
                                break;
                            case VMB20MessageRequest.DetailPriceVJ:
                                structure = Constant.getDetailPriceVJ();
                                break;
                            case VMB20MessageRequest.HistoryFlightVJ:
                                structure = Constant.getHistoryAddOnVJ();
                                break;
                            case VMB20MessageRequest.DetailHistoryVJ:
                                structure = Constant.getDetailHisVJAddOn();
                                break;
                            case VMB20MessageRequest.SearchAncillaryVJ:
                                structure = Constant.getSearchAncillary();
                                break;
                            case VMB20MessageRequest.ConfirmAddAncillaryVJ:
                                structure = Constant.getConfirmAddAncillary();
                                break;
                            case VMB20MessageRequest.FeeAncillaryVJ:
                                structure = Constant.getFeeAncillary();
                                break;
                            case VMB20MessageRequest.GetSeatVJ:
                                structure = Constant.getSeatVJ();
                                break;
                            case VMB20MessageRequest.GetFeeSeatVJ:
                                structure = Constant.getFeeSeatVJ();
                                break;
                            case VMB20MessageRequest.GetConnfirmSeatVJ:
                                structure = Constant.getConfirmSeat();
                                break;
                        }
                        //// Init client for request
                        OkHttpClient client = new VMB20OkRequestFlight().getOkClientFlightInstance();
                        // FORCE_NETWORK makes OkHttp skip any cached response so each call reaches
                        // the server.
                        Request request = new Request.Builder()
                                .url(structure)
                                .post(formBody)
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build();
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + request);
                        // execute is synchronous, so this thread blocks until the reply or an I/O
                        // error, which lands in the catch block.
                        Response response = client.newCall(request).execute();
                        // string reads the whole body into memory and closes it.
                        String jsonData = response.body().string();
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + jsonData);

                        // An empty reply dismisses the dialog and returns without calling any
                        // success or error hook.
                        if (TextUtils.isEmpty(jsonData)) {
                            finishProgressDialogBank();
                            return;
                        }
                        //// convert to TicketResEntity - START //
                        TicketResEntity entitydemo = gson.fromJson(jsonData, TicketResEntity.class);
                        if (entitydemo == null) {
                            setResult(3);
                            finish();
                        }
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + entitydemo);
                        String s = entitydemo.e;
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + s);
                        byte[] receive = Base64.decode(s, Base64.NO_WRAP);
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + receive);
                        //// message digest
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        // Unlike the request MAC, this one is computed over the decoded bytes of e
                        // alone, not over bank code, body text and key id.
                        byte[] receiveMac = HMAC256.createMac(receive, CommonData.getMacKeyFlight().getBytes());
                        String macReceive = Base64.encodeToString(receiveMac, Base64.NO_WRAP);
                        // A MAC that does not match ends the screen with result code 3 instead of
                        // showing an error.
                        if (macReceive.equals(entitydemo.m)) {
                            //// take IV value
                            byte[] receiveIv = new byte[16];
                            // First 16 bytes are the IV, matching the AES block size; a payload
                            // shorter than that throws here and ends in onError(8).
                            System.arraycopy(receive, 0, receiveIv, 0, receiveIv.length);
                            ////Take encrypt data
                            byte[] encrypt = new byte[receive.length - receiveIv.length];
                            // The rest after the IV is the ciphertext.
                            System.arraycopy(receive, receiveIv.length, encrypt, 0, encrypt.length);
                            //// Decrypt data
                            String clear = AESService.decrypt(CommonData.getAesKeyFlight(), encrypt, receiveIv);
                            // A screen already finishing gets no callback, though the reply has
                            // been decrypted.
                            if (!VMB20BaseActivity.this.isFinishing()) {
                                // disableHtmlEscaping keeps characters such as < and & unescaped
                                // if the object is written back to JSON.
                                Gson gson1 = new GsonBuilder().disableHtmlEscaping().create();
                                final BaseFlightEntity baseEntity = gson1.fromJson(clear, BaseFlightEntity.class);
                                if (hasLoadding) {
                                    finishProgressDialogBank();
                                }
                                // Both flags are cleared before the callback, so the countdown
                                // stops and onSuccess may start the next request at once.
                                mFinishPro = false;
                                isLoad = false;
                                // Two code values count as success and pass the decrypted reply
                                // text to onSuccess with the mid from the reply.
                                if (baseEntity.code.equals(
                                        StringDecryptor.decrypt(""))
                                        || baseEntity.code.equals(
                                        StringDecryptor.decrypt(""))) {

                                    // A mid that is not a number throws NumberFormatException here
                                    // and ends in onError(8).
                                    onSuccessRespons(Integer.parseInt(baseEntity.mid), clear);

                                } else if (baseEntity.code.equals(StringDecryptor.decrypt(""))) {
                                    MySharedPreferences myPreference = new MySharedPreferences(VMB20BaseActivity.this);

                                    onSuccessRespons(Integer.parseInt(baseEntity.mid),
                                            myPreference.getString(StringDecryptor.decrypt("")));
                                } else {
                                    // Other codes are errors, reported on the UI thread with the
                                    // reply's mid and code.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            int ID = 0;
                                            // A missing mid is reported as id 0 so the error still
                                            // reaches the screen.
                                            if (Utils_String.isNullOrEmpty(baseEntity.mid)) {
                                                ID = 0;
                                            } else {
                                                ID = Integer.parseInt(baseEntity.mid);
                                            }
                                            if (!VMB20BaseActivity.this.isFinishing()) {
                                                String description = baseEntity.desc;
                                                // An empty description falls back to the generic
                                                // interrupted-service string.
                                                if (TextUtils.isEmpty(description)) {
                                                    description = getResources().getString(
                                                            R.string.vmb20_interface_giandoan);
                                                }
                                                onErrorMessageHasErrorCode(ID, description, baseEntity.code);
                                            }
                                        }
                                    });
                                }
                            }
                            LogTicket.logLargeString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + encrypt.length + StringDecryptor.decrypt("") + clear);
                        } else {
                            setResult(3);
                            finish();
                        }
                        ////Convert to TicketResEntity - END //
                    } catch (Exception error) {
                        // Any exception in this task, network, JSON, Base64, crypto or number
                        // parsing, stops the countdown and ends in onError(8), which also clears
                        // isLoad.
                        mFinishPro = false;
                        if (!VMB20BaseActivity.this.isFinishing()) {
                            onError(8);
                        }
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + error.getMessage());
                    }
                }
            };
            // A new executor per call keeps the blocking network work off the main thread.
            ExecutorService similayCachedPool = Executors.newSingleThreadExecutor();
            similayCachedPool.submit(runnable);
        }
    }

    /**
     * Starts an activity whose intent action and URI prefix come from StringDecryptor; the
     * argument is Uri-encoded, then matches of a pattern, read as a regular expression by
     * replaceAll, are removed before it is appended. FLAG_ACTIVITY_NEW_TASK puts the target in its
     * own task.
     */
    public void actionCall(String name) {

        Intent intent = new Intent(StringDecryptor.decrypt(""));
        intent.setData(Uri.parse(StringDecryptor.decrypt("")
                + Uri.encode(name).replaceAll(StringDecryptor.decrypt(""), "")));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The right title-bar image opens the call dialog, except under template 10, where the click
     * does nothing.
     */
    public void clickImageRight() {
        if (!VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue()))
            getCall();
    }

    /**
     * Hides the soft keyboard when a finger lifts outside the focused EditText; touches go to the
     * normal dispatch first, and while the activity is finishing they are dropped by returning
     * false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.isFinishing()) {
            return false;
        }
        View view = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (view == null) {
            return ret;
        }
        // Focus is read again after dispatch, since the touch may have moved it; the EditText test
        // uses the earlier view and the bounds use the later one.
        View views = getCurrentFocus();
        if (views == null) {
            return ret;
        }
        if (view instanceof EditText) {
            int scrcoords[] = new int[2];
            views.getLocationOnScreen(scrcoords);
            // Turns raw screen coordinates into the parent's coordinate space so they can be
            // compared with getLeft and getTop; for example a view at screen x 100 with left 20
            // and a touch at raw x 50 gives x = 50 + 20 − 100 = −30, which is left of 20 and
            // counts as outside.
            float x = ev.getRawX() + views.getLeft() - scrcoords[0];
            float y = ev.getRawY() + views.getTop() - scrcoords[1];
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < views.getLeft() || x >= views.getRight() || y < views.getTop() || y > views
                    .getBottom())) {
                // The service name comes from StringDecryptor and is cast to InputMethodManager.
                InputMethodManager im = (InputMethodManager) getSystemService(StringDecryptor.decrypt(""));
                im.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    /**
     * One countdown tick, called every 100 ms by the thread in startProgress; it stops at 0 and
     * returns the remaining count, so a count of 1 returns 0 and ends the loop.
     */
    public int doSomeTasks() {
        if (mFileSize > 0)
            mFileSize--;
        return (int) mFileSize;
    }

    /**
     * Dismisses and drops the progress dialog; it is left alone while the activity is finishing,
     * where onDestroy dismisses it. Callers include the request thread and the countdown thread,
     * so exceptions from the dismissal are logged and not rethrown.
     */
    public void finishProgressDialogBank() {
        try {
            if (proDialog != null && !this.isFinishing()) {
                proDialog.dismiss();
                proDialog = null;
            }

        } catch (Exception ex) {
            LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + ex.toString());
        }
    }

    /**
     * Shows a confirmation dialog with call and cancel labels; button index 0 dismisses it and
     * calls actionCall with a fixed StringDecryptor value rather than the phoneNumber passed to
     * the callback.
     */
    public void getCall() {
        notification = new DialogNotification(VMB20BaseActivity.this, getString(R.string.vmb20_confirm_datve),
                getString(R.string.vmb20_call), getString(R.string.vmb20_label_cancel), new DialogTraCuu.ClickButton() {
            @Override
            public void OKClickButton(String phoneNumber, int checkbutton) {
                if (checkbutton == 0) {
                    if (notification != null) {
                        notification.dismiss();
                        actionCall(StringDecryptor.decrypt(""));
                    } else if (notification != null && notification.isShowing()) {
                        notification.dismiss();
                    }
                }
            }
        });
        notification.show();
    }

    /**
     * Reformats a date string by parsing it with curPartent in the app's current locale and
     * formatting with changePartent through Utils_Date; if parsing fails the input comes back
     * unchanged, so the caller cannot tell failure from success.
     */
    public String getDate(String dateString, String curPartent, String changePartent, Context context) {
        String strNgay = dateString;
        try {
            SimpleDateFormat sdfDate = new SimpleDateFormat(curPartent, Constant.getCurrentLocal(this));
            Date dateTemp = sdfDate.parse(dateString);
            strNgay = Utils_Date.convertformDate(dateTemp, changePartent, context);
        } catch (Exception ex) {
            LogTicket.e(StringDecryptor.decrypt(""), ex);
        }
        return strNgay;
    }

    /**
     * Returns the first infant whose parent id equals the adult's passenger id, or null when the
     * adult or list is null, the list is empty or nothing matches; sortPassenger uses it to put an
     * infant right after its adult.
     */
    public VJPassenger getInf(VJPassenger adult, ArrayList<VJPassenger> inflist) {
        if (adult != null && inflist != null && inflist.size() > 0) {
            for (VJPassenger passenger : inflist) {
                if (passenger != null && adult.getPassengerId() == passenger.getPassengerParentsId()) {
                    return passenger;
                }
            }
        }
        return null;
    }

    /**
     * Creates the preferences wrapper on first use and reuses it afterwards.
     */
    public MySharedPreferences getSPFInstance() {
        if (spf == null)
            spf = new MySharedPreferences(this);
        return spf;
    }

    /**
     * Clears isLoad, which LoadRequestFlight set before checking the network, then shows the
     * no-internet message unless the screen is finishing.
     */
    public void goMenuNoNetwork() {
        isLoad = false;
        if (!isFinishing()) {
            showDialog(getString(R.string.vmb20_error_internet));
        }
    }

    /**
     * Rebuilds the sort and duration option lists on each call: two sort entries with earliest
     * departure time marked as selected, and four duration entries with ids 1 to 4, none selected.
     * The "3" lists hold separate objects with the same content, so changing an entry in one list
     * leaves the other untouched.
     */
    public void initDataSort() {
        listSorts = new ArrayList<>();
        listDurations = new ArrayList<>();
        listSorts3 = new ArrayList<>();
        listDurations3 = new ArrayList<>();

        listSorts.add(new DataCommonEntity(
                getString(R.string.vmb20_thoi_gian_bay_som_nhat), StringDecryptor.decrypt(""),
                R.drawable.ic_thoigian, R.drawable.ic_tick, true));

        listSorts.add(new DataCommonEntity(getString(R.string.vmb20_gia_re_nhat), StringDecryptor.decrypt(""), R.drawable.ic_gia,
                R.drawable.ic_tick, false));

        listSorts3.add(new DataCommonEntity(
                getString(R.string.vmb20_thoi_gian_bay_som_nhat), StringDecryptor.decrypt(""),
                R.drawable.ic_thoigian, R.drawable.ic_tick, true));

        listSorts3.add(new DataCommonEntity(getString(R.string.vmb20_gia_re_nhat), StringDecryptor.decrypt(""), R.drawable.ic_gia,
                R.drawable.ic_tick, false));

        listDurations.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 1));
        listDurations.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 2));
        listDurations.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 3));
        listDurations.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 4));

        listDurations3.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 1));
        listDurations3.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 2));
        listDurations3.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 3));
        listDurations3.add(new DataCommonEntity(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                false, 4));
    }

    /**
     * Counts whitespace characters by Character.isWhitespace, so "a b c" returns 2; a null string
     * throws NullPointerException.
     */
    public int isCheckWhiteSpace(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isWhitespace(str.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Foreground request: the progress dialog is shown and dismissed around the call.
     */
    public void loadRequest(Re_BaseFlightEntity baseFlightEntity, int Name) {
        hasLoadding = true;
        LoadRequestFlight(baseFlightEntity, Name);
    }

    /**
     * Background request: no progress dialog is created, but the countdown still runs and a
     * timeout still shows the onError dialog.
     */
    public void loadRequestInBackground(Re_BaseFlightEntity baseFlightEntity, int Name) {
        hasLoadding = false;
        LoadRequestFlight(baseFlightEntity, Name);
    }

    /**
     * A child that returns RESULT_CANCELED with a specific extra makes this screen pass the same
     * intent upward and finish too, so a chain of screens closes one by one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED && data != null && data.hasExtra(StringDecryptor.decrypt(""))) {
            setResult(RESULT_CANCELED, data);
            finish();
        }
    }

    /**
     * Clears isLoad and finishes without calling super; a request already running still completes,
     * and the isFinishing checks in LoadRequestFlight stop its callbacks.
     */
    @Override
    public void onBackPressed() {
        isLoad = false;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags and the background are set before super.onCreate so they apply before any
        // content is attached.
        if (AppConfig.isGradient) {
            setStatusBarGradiant(this);
        }
        super.onCreate(savedInstanceState);
        // A configured theme id above 0 replaces the manifest theme; it has to be set before
        // setContentView to affect the inflated views.
        if (VMB20TicketConfig.getConfig(this).getTheme() > 0) {
            this.setTheme(VMB20TicketConfig.getConfig(this).getTheme());
        }
        instance = this;
        // Language is applied before the strings below are read, so popupTitle, buttonOk and
        // buttonCancel come from the chosen language.
        setLanguage();
        mContext = this;
        popupTitle = getString(R.string.vmb20_label_notifications);
        buttonOk = getString(R.string.vmb20_label_agree);
        buttonCancel = getString(R.string.vmb20_label_dong);
    }

    @Override
    public void onDestroy() {
        try {
            // Dismissing here keeps an open progress dialog from outliving its window; failures
            // are logged.
            if (proDialog != null) {
                proDialog.dismiss();
            }
        } catch (Exception ex) {
            LogTicket.d(StringDecryptor.decrypt(""), ex.toString());
        }
        super.onDestroy();

    }

    /**
     * Reports a failure code on the UI thread: the code is turned into a message by
     * Utils.errorNetwork, the dialog is dismissed when one was shown, isLoad is cleared and the
     * message shown. Code 8 comes from request exceptions and 5 from a timeout or the dialog's
     * error3g callback.
     */
    public void onError(final int errCode) {
        runOnUiThread(new Runnable() {
            public void run() {
                final String mess = Utils.errorNetwork(VMB20BaseActivity.this, errCode);
                if (hasLoadding) {
                    finishProgressDialogBank();
                }
                isLoad = false;

                if (!VMB20BaseActivity.this.isFinishing()) {
                    // Already on the UI thread here, so runOnUiThread runs this block at once.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (!VMB20BaseActivity.this.isFinishing()) {
                                showDialog(mess);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Clears isLoad and dismisses the progress dialog on the calling thread, then shows the
     * message on the UI thread; skipped when the screen is finishing.
     */
    public void onErrorMessage(final int errCode, final String error) {
        try {
            isLoad = false;
            if (!VMB20BaseActivity.this.isFinishing()) {
                finishProgressDialogBank();
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!VMB20BaseActivity.this.isFinishing()) {
                            showDialog(error);
                        }
                    }
                });

            }
        } catch (Exception ex) {
            LogTicket.d(StringDecryptor.decrypt(""), ex.toString());
        }
    }

    /**
     * Default handling ignores the server code and shows the message; screens override this to
     * react to particular codes.
     */
    public void onErrorMessageHasErrorCode(final int errCode, final String error, final String code) {
        onErrorMessage(errCode, error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only the contact-reading request and counts it as granted only when exactly one
        // result came back granted; other request codes go to the superclass.
        if (requestCode == Constant.PERMISSION_READ_CONTACT) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                LogTicket.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                processAfterPermission(true, requestCode);
            } else {
                LogTicket.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                processAfterPermission(false, requestCode);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Resuming re-points instance, so getInstance returns the screen in front after returning from
     * another one.
     */
    public void onResume() {
        super.onResume();
        instance = this;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    /**
     * Picks one of two locales from the ticket config, one for EN and one for every other value,
     * and applies it to this activity's resources; the JVM default locale is not changed, unlike
     * setLocale. Exceptions are logged.
     */
    public void setLanguage() {
        try {
            if (VMB20TicketConfig.getConfig(this) != null) {
                LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + VMB20TicketConfig.getConfig(this).getLanguage());
                String languageToLoad = (VMB20TicketConfig.getConfig(this).getLanguage() == VMB20TicketConfig.LANGUAGE.EN) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("");
                LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                Locale locale = new Locale(languageToLoad);
                Configuration config = new Configuration();
                config.locale = locale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            }
        } catch (Exception ex) {
            LogTicket.e(StringDecryptor.decrypt(""), ex);
        }
    }

    /**
     * Applies the language saved in preferences to the resources and also to Locale.setDefault,
     * which affects later formatting that does not name a locale.
     */
    public void setLocale() {
        String lang = getSPFInstance().getString(StringDecryptor.decrypt(""));
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Shows a message in a new dialog with empty button labels; clicking its button dismisses the
     * dialog stored in notificationNormal at that moment.
     */
    public void showDialog(String s) {
        notificationNormal = new DialogNotification(
                VMB20BaseActivity.this, s, "", "", new DialogTraCuu.ClickButton() {
            @Override
            public void OKClickButton(String phoneNumber, int checkbutton) {
                if (notificationNormal != null && notificationNormal.isShowing())
                    notificationNormal.dismiss();
            }
        });
        notificationNormal.show();
    }

    /**
     * Orders passengers as adults, each followed by its infant, then children, marking the first
     * adult with title 1 and the first child with title 2. Entries that are null or have no type
     * are dropped, types matching neither constant count as children, and infants with no matching
     * adult, or with no adults at all, are left out. For example A1, C1, I(parent A2), A2 gives
     * A1, A2, I, C1.
     */
    public ArrayList<VJPassenger> sortPassenger(ArrayList<VJPassenger> listPassengers) {
        ArrayList<VJPassenger> listTem = new ArrayList<>();
        ArrayList<VJPassenger> listAdults = new ArrayList<>();
        ArrayList<VJPassenger> listInfants = new ArrayList<>();
        ArrayList<VJPassenger> listChilds = new ArrayList<>();
        for (VJPassenger list : listPassengers) {
            if (list != null && !Utils_String.isNullOrEmpty(list.getType())) {
                if (list.getType().equals(StringDecryptor.decrypt(""))) {
                    listAdults.add(list);
                } else if (list.getType().equals(StringDecryptor.decrypt(""))) {
                    listInfants.add(list);
                } else {
                    listChilds.add(list);
                }
            }
        }
        // With adults and no infants the adult list is copied as is; with no adults neither branch
        // runs and only children are returned.
        if (listAdults.size() > 0 && listInfants.size() == 0) {
            listAdults.get(0).setShowTitle(1);
            listTem.addAll(listAdults);
        } else if (listAdults.size() > 0 && listInfants.size() > 0) {
            listAdults.get(0).setShowTitle(1);
            for (VJPassenger adult : listAdults) {
                if (adult != null) {
                    VJPassenger inf = getInf(adult, listInfants);
                    if (inf != null) {
                        listTem.add(adult);
                        listTem.add(inf);
                    } else {
                        listTem.add(adult);
                    }
                }
            }
        }

        if (listChilds.size() > 0) {
            listChilds.get(0).setShowTitle(2);
            listTem.addAll(listChilds);
        }
        return listTem;
    }

    //Start Progress Dialog
    public void startProgress(boolean check, boolean showLoading) {
        // Starts the timeout: the countdown is set to Constant.TIMEOUT, the dialog is created when
        // showLoading is true, and a thread lowers the count every 100 ms. If mFinishPro is
        // cleared first the thread ends, dismissing the dialog when check is true; if the count
        // reaches 0 it waits 1 s more and posts a dismissal and onError(5) to the main thread. For
        // example a TIMEOUT of 300 gives about 30 s plus 1 s.
        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + Constant.TIMEOUT);
        mFinishPro = true;
        mFileSize = Constant.TIMEOUT;
        mProgressBarStatus = Constant.TIMEOUT;
        startProgressDialogBank("", false, showLoading);
        new Thread(new Runnable() {
            public void run() {
                // The loop ends on whichever comes first: the countdown reaching 0 or mFinishPro
                // cleared by a reply or an error.
                while (mProgressBarStatus > 0 && mFinishPro) {
                    mProgressBarStatus = doSomeTasks();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        LogTicket.e(StringDecryptor.decrypt(""), e);
                    }
                }

                if (!mFinishPro) {
                    if (check) {
                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        finishProgressDialogBank();
                    }
                    return;
                }

                if (mProgressBarStatus == 0) {
                    try {
                        Thread.sleep(1000);
                        // Posted through the main-looper handler because the dismissal and onError
                        // touch the UI.
                        mProgressBarHandler.post(new Runnable() {
                            public void run() {
                                LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                                finishProgressDialogBank();
                                onError(5);
                            }
                        });
                    } catch (InterruptedException e) {
                        LogTicket.e(StringDecryptor.decrypt(""), e);
                    }
                }
            }
        }).start();
    }

    /* ============  Start Dang lay thong tin ===========*/
    public void startProgressDialogBank(String message, boolean isCancel, boolean showLoading) {
        //neu co dialog truoc do chua mat, phai tat no truoc khi hien thi 1 dialog khac
        finishProgressDialogBank();

        // A new dialog is built only when the screen is not finishing and showLoading is true;
        // otherwise proDialog stays null after the dismissal above. The dialog's error3g callback
        // reports code 5, the same code as a timeout.
        if (!this.isFinishing() && showLoading) {
            proDialog = new MyProgressDialog(isCancel, VMB20BaseActivity.this, 0, null, message) {
                @Override
                public void error3g() {
                    onError(5);
                }
            };
        }
    }

    /**
     * Minimal error hook that only clears isLoad.
     */
    public void onError() {
        isLoad = false;
    }

    /**
     * Clears isLoad, ignores departItemEntity, and forwards to the three-argument hook so an
     * override there also sees these errors.
     */
    public void onErrorMessageHasErrorCode(final int errCode, final String error, final String code, String departItemEntity) {
        isLoad = false;
        onErrorMessageHasErrorCode(errCode, error, code);
    }

    /**
     * Empty hook for screens that handle confirmation errors.
     */
    public void onErrorConfirm(int errorCode, String error) {

    }

    /**
     * Default success hook called on the UI thread with the reply's mid and the decrypted text; it
     * only clears isLoad, so screens override it to use the data.
     */
    public void onSuccess(int mid, String code) {
        isLoad = false;
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
    }

    /**
     * Returns the activity last set in onCreate or onResume, which may be null before any screen
     * has been created.
     */
    public static VMB20BaseActivity getInstance() {
        return instance;
    }

    /**
     * Moves the success callback to the UI thread, since LoadRequestFlight reaches this point on
     * its executor thread.
     */
    private void onSuccessRespons(final int messID, final String message) {
        runOnUiThread(new Runnable() {
            public void run() {
                onSuccess(messID, message);
            }
        });
    }

    /**
     * Builds the title bar from the decor view and R.id.title, forwarding its clicks to the click
     * hooks below so screens customise them by overriding those methods instead of subclassing
     * TitleBar; the overridden setters only call super.
     */
    public void initTitleBar(int resDrawableRight) {
        titleBar = new TitleBar(this, this.getWindow().getDecorView(), R.id.title, resDrawableRight) {
            @Override
            public void onClickCenter() {
                clickTitleBarCenter();
            }

            @Override
            public void onClickImageLeft() {
                clickImageLeft();
            }

            @Override
            public void onClickImageRight() {
                clickImageRight();
            }

            @Override
            public void onClickTvRight() {
                clickTvRight();
            }

            @Override
            public void setImageLeft(int resId) {
                super.setImageLeft(resId);
            }

            @Override
            public void setImageRight(int resId) {
                super.setImageRight(resId);
            }

            @Override
            public void setParaRow2(int rowDrawable, String uri, String title, String startDate) {
                super.setParaRow2(rowDrawable, uri, title, startDate);
            }

            @Override
            public void onClickSearch() {
                clickTitleBarSearch();
            }
        };
    }

    public void clickTitleBarSearch() {
    }

    public void clickTvRight() {
    }

    /**
     * Default left image behaviour is the same as back: clear isLoad and finish.
     */
    public void clickImageLeft() {
        onBackPressed();
    }

    public void clickTitleBarCenter() {

    }

    /**
     * Called from onRequestPermissionsResult with the grant outcome; empty by default.
     */
    public void processAfterPermission(boolean isAllow, int requestCode) {
    }

    /**
     * Orders flights by the natural order of getDate(); a null value throws NullPointerException
     * out of Collections.sort.
     */
    public void sortAssendingNearestTime2(ArrayList<ListFlightEntity.dataFlight.flightEntity> data) {
        Collections.sort(data, new Comparator<ListFlightEntity.dataFlight.flightEntity>() {
            @Override
            public int compare(ListFlightEntity.dataFlight.flightEntity lhs,
                               ListFlightEntity.dataFlight.flightEntity rhs) {
                return lhs.getDate().compareTo(rhs.getDate());
            }
        });
    }

    public void sortAmountAssendingQuocteHaiChieu(ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> data) {
        Collections.sort(data, new Comparator<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity>() {
            @Override
            public int compare(FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity lhs,
                               FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity rhs) {
                // Amounts are compared as numbers, so "900" comes before "1500", where a string
                // comparison would put "1500" first; an empty amount counts as 0.0 and sorts
                // first, and a non-numeric one throws NumberFormatException.
                double firstVal = Utils_String.isNullOrEmpty(lhs.amount) ? 0.0d : Double.valueOf(lhs.amount);
                double secondVal = Utils_String.isNullOrEmpty(rhs.amount) ? 0.0d : Double.valueOf(rhs.amount);
                return firstVal < secondVal ? -1 : (firstVal > secondVal ? 1 : 0);
            }
        });
    }

    public void sortAmountAssendingInternational(ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> data) {
        Collections.sort(data, new Comparator<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity>() {
            @Override
            public int compare(FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity lhs,
                               FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity rhs) {
                // Same numeric ascending order as the round-trip version, for one-way
                // international flights.
                double firstVal = Utils_String.isNullOrEmpty(lhs.amount) ? 0.0d : Double.valueOf(lhs.amount);
                double secondVal = Utils_String.isNullOrEmpty(rhs.amount) ? 0.0d : Double.valueOf(rhs.amount);
                return firstVal < secondVal ? -1 : (firstVal > secondVal ? 1 : 0);
            }
        });
    }

    public void sortAmountDessendingQuocteHaiChieu(ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> data) {
        Collections.sort(data, new Comparator<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity>() {
            @Override
            public int compare(FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity lhs,
                               FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity rhs) {
                double firstVal = Utils_String.isNullOrEmpty(lhs.amount) ? 0.0d : Double.valueOf(lhs.amount);
                double secondVal = Utils_String.isNullOrEmpty(rhs.amount) ? 0.0d : Double.valueOf(rhs.amount);
                // The comparison is reversed, so the highest amount comes first and empty amounts,
                // read as 0.0, go last.
                return firstVal > secondVal ? -1 : (firstVal < secondVal ? 1 : 0);
            }
        });
    }

    public void sortAmountDessendingInternational(ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> data) {
        Collections.sort(data, new Comparator<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity>() {
            @Override
            public int compare(FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity lhs,
                               FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity rhs) {
                double firstVal = Utils_String.isNullOrEmpty(lhs.amount) ? 0.0d : Double.valueOf(lhs.amount);
                double secondVal = Utils_String.isNullOrEmpty(rhs.amount) ? 0.0d : Double.valueOf(rhs.amount);
                // Descending numeric order for one-way international flights, with empty amounts
                // last.
                return firstVal > secondVal ? -1 : (firstVal < secondVal ? 1 : 0);
            }
        });
    }

    public void sortAmountDessending(ArrayList<ListFlightEntity.dataFlight.flightEntity> data) {

        // Reverses the current order instead of sorting, so the list ends up highest amount first
        // only when it was in ascending amount order before this call.
        Collections.reverse(data);
    }

    //sap xep gia gia~ thap toi cao
    public void sortAmountAssending(ArrayList<ListFlightEntity.dataFlight.flightEntity> data) {
        Collections.sort(data, new Comparator<ListFlightEntity.dataFlight.flightEntity>() {
            @Override
            public int compare(ListFlightEntity.dataFlight.flightEntity lhs,
                               ListFlightEntity.dataFlight.flightEntity rhs) {
                double firstVal = Utils_String.isNullOrEmpty(lhs.amount) ? 0.0d : Double.valueOf(lhs.amount);
                double secondVal = Utils_String.isNullOrEmpty(rhs.amount) ? 0.0d : Double.valueOf(rhs.amount);
                // Ascending numeric order for domestic flights; Collections.sort is stable, so
                // flights with equal amounts keep their earlier order.
                return firstVal < secondVal ? -1 : (firstVal > secondVal ? 1 : 0);
            }
        });
    }

    //sap xep thoi gian bay som nhat-> muon nhat
    public void sortAssendingNearestTime(ArrayList<ListFlightEntity.dataFlight.flightEntity> data) {
        Collections.sort(data, new Comparator<ListFlightEntity.dataFlight.flightEntity>() {
            @Override
            public int compare(ListFlightEntity.dataFlight.flightEntity lhs,
                               ListFlightEntity.dataFlight.flightEntity rhs) {
                DateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""), Constant.getCurrentLocal(VMB20BaseActivity.this));
                Date date1 = new Date();
                Date date2 = new Date();
                try {
                    date1 = dateFormat.parse(lhs.dtDept + StringDecryptor.decrypt("") + lhs.deptTime);
                } catch (Exception ex) {
                    LogTicket.d(StringDecryptor.decrypt(""), ex.toString());
                }
                long diffINPHHS1, diffINPHHS2 = 0;
                diffINPHHS1 = lhs.getdiffdate();
                diffINPHHS2 = rhs.getdiffdate();


                // The order comes from the getdiffdate() values, smallest first; equal values keep
                // their earlier order.
                return diffINPHHS1 < diffINPHHS2 ? -1 : (diffINPHHS1 > diffINPHHS2 ? 1 : 0);
            }
        });
    }

    public void sortForProviderFlight(ArrayList<ListFlightEntity.dataFlight.flightEntity> data) {
        Collections.sort(data, new Comparator<ListFlightEntity.dataFlight.flightEntity>() {
            @Override
            public int compare(ListFlightEntity.dataFlight.flightEntity lhs,
                               ListFlightEntity.dataFlight.flightEntity rhs) {
                // Sorts by airlinePlaneName; a null name throws NullPointerException, and because
                // the sort is stable, running it after a price sort keeps price order within each
                // airline.
                return lhs.airlinePlaneName.compareTo(rhs.airlinePlaneName);
            }
        });
    }

    public void sortForProviderFlightQuocteHaiChieu(ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> data) {
        Collections.sort(data, new Comparator<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity>() {
            @Override
            public int compare(FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity lhs,
                               FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity rhs) {
                // Groups round-trip flights by the departure leg's airline code; a null fDepart or
                // code throws NullPointerException.
                return lhs.fDepart.airlineCode.compareTo(rhs.fDepart.airlineCode);
            }
        });
    }

    public void sortForProviderQuocteFlight(ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> data) {
        Collections.sort(data, new Comparator<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity>() {
            @Override
            public int compare(FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity lhs,
                               FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity rhs) {
                // Same grouping for one-way international flights by the departure leg's airline
                // code.
                return lhs.fDepart.airlineCode.compareTo(rhs.fDepart.airlineCode);
            }
        });
    }
}
