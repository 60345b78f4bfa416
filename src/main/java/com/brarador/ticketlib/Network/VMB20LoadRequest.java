/*
 * Sends one encrypted, MAC-signed flight request for a FragmentActivity and hands the verified,
 * decrypted reply to overridable callbacks. A loadRequest variant picks whether a progress dialog
 * is shown, then LoadRequestFlight checks isLoad and the network. It starts a countdown watchdog
 * from the UI thread and runs the exchange on a background executor: build plaintext, AES-encrypt
 * with an IV, prefix the IV, Base64, HMAC, POST to the endpoint picked by mid, check the reply
 * MAC, decrypt and dispatch. isLoad keeps a second request from starting until onSuccess or an
 * error path clears it. mFinishPro is shared with the watchdog thread and stops it.
 */
package com.brarador.ticketlib.Network;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarador.ticketlib.Dialog.DialogAlert;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.TicketResEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.MyProgressDialog;
import com.brarador.ticketlib.Utils.MySharedPreferences;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.Utils.cryptoflight.AESService;
import com.brarador.ticketlib.Utils.cryptoflight.HMAC256;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Request;

public class VMB20LoadRequest {
    /**
     * Supplies the context for the network check, preferences, resources, dialogs and the result
     * code 3 used when a reply cannot be accepted.
     */
    private FragmentActivity activity;
    private MyProgressDialog proDialog;
    private String mess;
    /**
     * Blocks a new request while one is in flight; only goMenuNoNetwork, onSuccess and the error
     * methods reset it.
     */
    private boolean isLoad = false;
    /**
     * While true, the watchdog keeps counting down; the worker clears it after handling a reply or
     * catching an exception.
     */
    private boolean mFinishPro = false;   //bien check status Progress
    /**
     * LoadRequestFlight sets this to true before each request, so a stopped watchdog also
     * dismisses the dialog.
     */
    private boolean hasStop = true;
    /**
     * Chooses whether a progress dialog is created and later dismissed by the response and error
     * paths.
     */
    private boolean hasLoadding = true;
    /**
     * Has no explicit Looper, so it is bound to the thread that builds this object, and the
     * watchdog's timeout post runs on that thread.
     */
    private Handler mProgressBarHandler = new Handler();
    /**
     * Remaining countdown ticks of about 100 ms each, loaded from Constant.TIMEOUT by
     * startProgress.
     */
    private long mFileSize = 0;
    private int mProgressBarStatus = 0;

    public VMB20LoadRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Default mode: shows the progress dialog.
     */
    public void loadRequest(Re_BaseFlightEntity dataSend, int mid) {
        hasLoadding = true;
        LoadRequestFlight(dataSend, mid);
    }

    /**
     * Lets the caller choose whether the progress dialog is shown.
     */
    public void loadRequest2(Re_BaseFlightEntity dataSend, int mid, boolean hasLoadding) {
        this.hasLoadding = hasLoadding;
        LoadRequestFlight(dataSend, mid);
    }

    /**
     * Silent mode: no progress dialog is created, but the timeout watchdog still runs.
     */
    public void loadRequestInBackground(Re_BaseFlightEntity dataSend, int mid) {
        hasLoadding = false;
        LoadRequestFlight(dataSend, mid);
    }

    private void LoadRequestFlight(Re_BaseFlightEntity dataSend, final int mid) {
        // A call made while a request is still pending is dropped without any callback.
        if (isLoad)
            return;

        isLoad = true;
        hasStop = true;
        // Without a network, no watchdog or worker is started; goMenuNoNetwork clears isLoad and
        // shows an alert instead.
        if (!Utils.checkNetwork(activity)) {
            // check network show dialog
            goMenuNoNetwork();
        } else {
            // Posted to the UI thread, so the watchdog may start slightly after the worker below.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startProgress(hasStop, hasLoadding);
                }
            });

            Runnable r = new Runnable() {
                @Override
                public void run() {
                    final String url_flight;
                    try {

                        MySharedPreferences sharedPreferences = new MySharedPreferences(activity);
                        Gson gson = new Gson();
                        // Builds the plaintext message from the request id as text, the request
                        // entity and a value stored in preferences.
                        String myByString = VMB20SyntaxBusiness.getBaseFlight(activity, mid + "", dataSend, sharedPreferences.getString(AesStringDecoder.run("")));

                        mess = myByString;
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run("") + myByString);

                        byte[] secret = AESService.generateIV();

                        byte[] bb = AESService
                                .encrypt(CommonData.getAesKeyFlight(), myByString, secret);

                        // decodetest feeds only the log line below; the bytes that are sent come
                        // from bb.
                        String decodetest = AESService.decrypt(CommonData.getAesKeyFlight(), bb, secret);

                        // payload sent = IV followed by the cipher text
                        byte[] decodedBytes = new byte[secret.length + bb.length];
                        // Example: a 16-byte IV, the size the reply side assumes, plus 48 cipher
                        // bytes gives a 64-byte array, IV first.
                        System.arraycopy(secret, 0, decodedBytes, 0, secret.length);
                        System.arraycopy(bb, 0, decodedBytes, secret.length, bb.length);

                        LogTicket.d(AesStringDecoder.run(""),
                                        AesStringDecoder.run("") + bb.length + AesStringDecoder.run("")
                                + decodetest);

                        String encodedBase64Test = Base64.encodeToString(decodedBytes, Base64.NO_WRAP);
                        // The MAC covers bank code, Base64 payload and key id joined in that
                        // order, keyed with the MAC key; the server has to rebuild the same string
                        // to verify it.
                        String macCode = Base64.encodeToString(HMAC256.createMac((CommonData.getBankCodeFlight() + encodedBase64Test + CommonData.getKeyIdFlight())
                                .getBytes(AesStringDecoder.run("")), CommonData.getMacKeyFlight().getBytes()), Base64.NO_WRAP);

                        FormBody formBody = new FormBody.Builder()
                                .add(AesStringDecoder.run(""), macCode)
                                .add(AesStringDecoder.run(""), CommonData.getBankCodeFlight())
                                .add(AesStringDecoder.run(""), CommonData.getKeyIdFlight())
                                .add(AesStringDecoder.run(""), encodedBase64Test)
                                .build();

                        // Maps each request id to its endpoint; an unknown id leaves an empty URL,
                        // which OkHttp rejects when the request is built, so control ends in the
                        // catch below.
                        switch (mid) {
                            case VMB20MessageRequest.FlightThamSo:
                                url_flight = Constant.getLink_flight_param();
                                break;
                            case VMB20MessageRequest.FlightOpenSession:
                                url_flight = Constant.getLink_open_session();
                                break;
                            case VMB20MessageRequest.FlightBookHistory:
                                url_flight = Constant.getLink_flight_history();
                                break;
                            case VMB20MessageRequest.FlightHistoryDetail:
                                url_flight = Constant.getLink_history_details();
                                break;
                            case VMB20MessageRequest.FlightBookDetails:
                                url_flight = Constant.getLink_book_details();
                                break;
                            case VMB20MessageRequest.FlightSearch:
                                url_flight = Constant.getLink_flight_search();
                                break;
                            case VMB20MessageRequest.FlightDeatail:
                                url_flight = Constant.getLink_flight_detail();
                                break;
                            case VMB20MessageRequest.FlightConfirmNoiDia:
                                url_flight = Constant.getLink_flight_book_noi_dia();
                                break;
                            case VMB20MessageRequest.FlightAddPassenger:
                                url_flight = Constant.getLink_flight_adddpassenger();
                                break;
                            case VMB20MessageRequest.FlightDeletePayee:
                                url_flight = Constant.getLink_flight_deletepassenger();
                                break;
                            case VMB20MessageRequest.FlightGetPassenger:
                                url_flight = Constant.getLink_flight_getpassenger();
                                break;
                            case VMB20MessageRequest.FlightThamSoQuocTe:
                                url_flight = Constant.getLink_flight_paramQuocTe();
                                break;
                            case VMB20MessageRequest.FlightThamSoQuocTeChieuVe:
                                url_flight = Constant.getLink_flight_paramQuocTeChieuVe();
                                break;
                            case VMB20MessageRequest.FlightSearchQuocTe:
                                url_flight = Constant.getLink_flight_searchQuocTe();
                                break;
                            case VMB20MessageRequest.FlightDetailtTecketQuocte:
                                url_flight = Constant.getLink_flight_detailQuocte();
                                break;
                            case VMB20MessageRequest.FlightConfirmQuocTe:
                                url_flight = Constant.getLink_flight_book_quoc_te();
                                break;
                            default:
                                url_flight = "";
                        }

                        Request request = new Request.Builder()
                                .url(url_flight)
                                .post(formBody)
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build();
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run("") + request);
                        VMB20OkRequestFlight okRequest = new VMB20OkRequestFlight();
                        // A blocking call, which is why the whole exchange runs on the executor
                        // thread and not the UI thread.
                        String bodyMess = okRequest.getOkClientFlightInstance().newCall(request).execute().body().string();
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run("") + bodyMess);

                        // An empty body only dismisses the dialog and ends this run.
                        if (TextUtils.isEmpty(bodyMess)) {
                            finishProgressDialogBank();
                            return;
                        }

                        TicketResEntity ticketResEntity = gson.fromJson(bodyMess, TicketResEntity.class);

                        // A reply that parses to null ends the hosting activity with result code
                        // 3.
                        if (ticketResEntity == null) {
                            activity.setResult(3);
                            activity.finish();
                        }
                        LogTicket.d(AesStringDecoder.run(""),
                                         AesStringDecoder.run("") + ticketResEntity);

                        String e = ticketResEntity.e;
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run("") + e);
                        byte[] e_decode = Base64.decode(e, Base64.NO_WRAP);
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run("") + e_decode);
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run(""));
                        // The reply MAC is recomputed over the decoded bytes of e, the same way as
                        // the request MAC, and must equal the m field.
                        String macCode_back = Base64.encodeToString(HMAC256.createMac(e_decode, CommonData.getMacKeyFlight()
                                .getBytes()), Base64.NO_WRAP);

                        if (macCode_back.equals(ticketResEntity.m)) {
                            // first 16 bytes are the IV, the rest is the cipher text
                            byte[] secret_back = new byte[16];
                            System.arraycopy(e_decode, 0, secret_back, 0, 16);

                            byte[] cipher_back = new byte[e_decode.length - 16];
                            System.arraycopy(e_decode, 16, cipher_back, 0, cipher_back.length);

                            String decodetest2 = AESService.decrypt(CommonData.getAesKeyFlight(), cipher_back, secret_back);

                            LogTicket.d(AesStringDecoder.run(""), decodetest2);

                            // If the activity is already finishing, no callback runs and isLoad
                            // stays set.
                            if (!activity.isFinishing()) {
                                BaseFlightEntity finalEntity_back = new GsonBuilder().disableHtmlEscaping().create().fromJson(decodetest2, BaseFlightEntity.class);

                                if (hasLoadding) {
                                    finishProgressDialogBank();
                                }
                                // Stops the watchdog loop; because hasStop is true, the watchdog
                                // then dismisses the dialog as well.
                                mFinishPro = false;

                                // The first success code passes the decrypted JSON to onSuccess.
                                // The second passes a string stored in preferences instead. A mid
                                // that is null or not numeric throws here and ends in onError(8).
                                if (finalEntity_back.code.equals(AesStringDecoder.run(""))) {
                                    onSuccessRespons(Integer.parseInt(finalEntity_back.mid), decodetest2);
                                } else if (finalEntity_back.code.equals(AesStringDecoder.run(""))) {

                                    MySharedPreferences sharedPrefs = new MySharedPreferences(activity);
                                    String openSessionEncrypted = sharedPrefs.getString(AesStringDecoder.run(""));
                                    onSuccessRespons(Integer.parseInt(finalEntity_back.mid), openSessionEncrypted);
                                } else {
                                    // Any other code becomes an error alert on the UI thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A missing mid falls back to 0 so the error path can
                                            // still run.
                                            int messInt = (Utils_String.isNullOrEmpty(finalEntity_back.mid)) ? 0 : Integer.parseInt(finalEntity_back.mid);
                                            if (!activity.isFinishing()) {
                                                String messShow = finalEntity_back.desc;
                                                // The server's desc text is used when present;
                                                // otherwise a generic interruption message from
                                                // resources is shown.
                                                if (TextUtils.isEmpty(messShow)) {
                                                    messShow = activity.getResources().getString(R.string.vmb20_interface_giandoan);
                                                }
                                                onErrorMessageHasErrorCode(messInt, messShow, finalEntity_back.code);
                                            }
                                        }
                                    });
                                }
                            }
                            LogTicket.logLargeString(AesStringDecoder.run(""), AesStringDecoder.run("") + cipher_back.length + AesStringDecoder.run("") + decodetest2);
                        } else {
                            // A MAC mismatch skips decryption and ends the activity with result
                            // code 3.
                            activity.setResult(3);
                            activity.finish();
                        }

                    } catch (Exception e) {
                        // Any failure in building, sending, parsing, verifying or decrypting stops
                        // the watchdog and reports error code 8.
                        mFinishPro = false;
                        if (!activity.isFinishing())
                            onError(8);
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run("") + e.getMessage());
                    }
                }
            };
            // Each call gets a new single-thread executor to run its one task.
            ExecutorService executors = Executors.newSingleThreadExecutor();
            executors.submit(r);
        }
    }

    private void goMenuNoNetwork() {
        // Clearing isLoad first lets the user retry after dismissing the alert.
        isLoad = false;
        if (activity.isFinishing()) {
            return;
        }
        showDialog(activity.getString(R.string.vmb20_error_internet));
    }

    private void showDialog(String message) {
        if (activity.isFinishing()) {
            return;
        }
        DialogAlert dialogAlert = DialogAlert.newInstance(activity.getString(R.string.vmb20_label_notifications), message, activity.getString(R.string.vmb20_label_agree));
        dialogAlert.show(activity.getSupportFragmentManager(), AesStringDecoder.run(""));
    }

    /**
     * Only releases the in-flight guard; no dialog is shown.
     */
    public void onError() {
        isLoad = false;
    }

    /**
     * Utils.errorNetwork turns the code into a message; this class passes 5 for a timeout and 8
     * for a caught exception.
     */
    public void onError(final int errCode) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final String mess = Utils.errorNetwork(activity, errCode);
                if (hasLoadding) {
                    finishProgressDialogBank();
                }
                isLoad = false;

                if (!activity.isFinishing()) {
                    // This already runs on the UI thread, so runOnUiThread runs the inner block
                    // right away.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.isFinishing()) {
                                DialogAlert dialogAlert1 = DialogAlert.newInstance(
                                        activity.getString(R.string.vmb20_label_notifications), mess, activity.getString(R.string.vmb20_label_agree));
                                dialogAlert1.show(activity.getSupportFragmentManager(), AesStringDecoder.run(""));
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Clears isLoad, dismisses any progress dialog and shows error in an alert, unless the
     * activity is finishing.
     */
    public void onErrorMessage(final int errCode, final String error) {
        isLoad = false;
        if (!activity.isFinishing()) {
            finishProgressDialogBank();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        DialogAlert dialogAlert = DialogAlert.newInstance(activity.getString(R.string.vmb20_label_notifications),
                                error, activity
                                        .getString(R.string.vmb20_label_agree));
                        dialogAlert.show(activity.getSupportFragmentManager(), AesStringDecoder
                                .run(""));
                    }
                }
            });
        }
    }

    public void onErrorMessageHasErrorCode(final int mid, final String mess, final String code) {
        onErrorMessage(mid, mess);
    }

    /**
     * Clears isLoad itself and then follows the three-argument path.
     */
    public void onErrorMessageHasErrorCode(final int mid, final String mess, final String code, final String param) {
        isLoad = false;
        onErrorMessageHasErrorCode(mid, mess, code);
    }

    /**
     * Moves delivery to the UI thread, since it is called from the executor thread; the string is
     * either decrypted JSON or the stored preference value.
     */
    private void onSuccessRespons(final int messId, final String encryptedString) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onSuccess(messId, encryptedString);
            }
        });
    }

    /**
     * The base version only clears isLoad, so an override has to clear it too (for example by
     * calling super), or later loadRequest calls return at once.
     */
    public void onSuccess(int messId, String dataBack) {
        isLoad = false;
    }

    /**
     * Runs a countdown on its own thread; a reply or error stops it by clearing mFinishPro, and
     * running out of ticks reports a timeout.
     */
    private void startProgress(boolean hasStop, boolean isloadding) {
        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run("") + Constant.TIMEOUT);

        this.mFinishPro = true;
        mFileSize = Constant.TIMEOUT;
        mProgressBarStatus = Constant.TIMEOUT;
        // The dialog is created only when isloadding is true; the countdown runs either way.
        startProgressDialogBank("", false, isloadding);
        final boolean gotoProgress = hasStop;

        new Thread(new Runnable() {
            public void run() {
                // Example: with a TIMEOUT of 300, about 300 ticks of 100 ms give roughly 30 s
                // before the status reaches 0.
                while (mProgressBarStatus > 0 && mFinishPro) {
                    // process some tasks
                    mProgressBarStatus = doSomeTasks();
                    try {
                        // sleep 100 ms
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        LogTicket.e(AesStringDecoder.run(""), e);
                    }
                }
                // Reached after the worker or an error cleared mFinishPro.
                if (!mFinishPro) {
                    if (gotoProgress) {
                        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run(""));
                        finishProgressDialogBank();
                    }
                    return;
                }
                // The count ran out while still active: after a further 1 s pause, the handler's
                // thread dismisses the dialog and reports error 5.
                if (mProgressBarStatus == 0) {
                    try {
                        Thread.sleep(1000);
                        mProgressBarHandler.post(new Runnable() {
                            public void run() {
                                LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run(""));
                                finishProgressDialogBank();
                                onError(5);
                            }
                        });
                    } catch (InterruptedException e) {
                        LogTicket.e(AesStringDecoder.run(""), e);
                    }
                }
            }
        }).start();
    }

    /**
     * Counts mFileSize down by one without going below zero, so 3 becomes 2, then 1, then 0, and
     * stays 0.
     */
    private int doSomeTasks() {
        if (mFileSize > 0) {
            mFileSize = mFileSize - 1;
        }
        return (int) mFileSize;
    }

    /**
     * Dismisses any earlier dialog first, so at most one dialog is referenced at a time.
     */
    private void startProgressDialogBank(String title, final boolean cancelable, final boolean isloadding) {
        finishProgressDialogBank();
        if (!activity.isFinishing() && isloadding) {
            proDialog = new MyProgressDialog(cancelable, activity, 0, null, title) {
                @Override
                public void error3g() {
                    // A dialog-reported connection error takes the same path as a watchdog
                    // timeout.
                    onError(5);
                }
            };
        }
    }

    private void finishProgressDialogBank() {
        LogTicket.d(AesStringDecoder.run(""), AesStringDecoder.run(""));
        // Once proDialog is null or the activity is finishing, a call does nothing, so repeated
        // calls from several paths are harmless.
        if (proDialog != null && !activity.isFinishing()) {
            proDialog.dismiss();
            proDialog = null;
        }
    }
}
