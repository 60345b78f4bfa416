/*
 * Sends one encrypted, MAC-signed form POST per instance and turns the reply into callbacks on the
 * subclass. A constructor calls loadRequest at once. loadRequest checks the config and the
 * network, shows a loading dialog on the UI thread, then hands the rest to a new single-thread
 * executor. That task wraps the params with device data, encrypts and signs them, posts them to
 * the URL chosen by mid, then verifies and decrypts the reply. A reply code of "00" goes to
 * onSuccessMessage, other codes go to onErrorMessage, and transport, MAC or parse failures go to
 * onError. The activity and the one progress dialog are shared by the UI thread and the worker.
 */
package com.brarador.vexemphim.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.crypto.AesCtrCipher;
import com.brarador.vexemphim.crypto.HmacMd5;
import com.brarador.vexemphim.crypto.HmacSha256;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.data.showtime.BaseResponse;
import com.brarador.vexemphim.data.showtime.EncryptedRequest;
import com.brarador.vexemphim.network.http.HttpClientProvider;
import com.telviren.idg.sdk.fj;

import java.io.StringReader;
import java.net.SocketTimeoutException;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Subclasses supply onSuccessMessage and may override the error callbacks; each instance sends its
 * request as soon as it is constructed.
 */
public abstract class ApiRequest {

    /**
     * Supplies strings, dialogs and network checks, and is the thread target for UI posts. It is
     * also the activity finished with RESULT_CANCELED on fatal input errors.
     */
    private Activity activity;
    /**
     * The single loading dialog, null when none is showing; it is set on the UI thread and cleared
     * from both the UI thread and the worker.
     */
    private Dialog dialogProgressDialog;

    public void startProgressDialog(Activity activity) {
        // Dismisses any dialog already open, so repeated calls leave only one on screen.
        finishProgressDialog();
        dialogProgressDialog = new Dialog(activity);
        dialogProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fj.q(0, dialogProgressDialog.getWindow());
        dialogProgressDialog.setContentView(R.layout.vxp_item_loading);
        // Not cancelable, so only finishProgressDialog removes it; the error paths of loadRequest
        // call that.
        dialogProgressDialog.setCancelable(false);
        dialogProgressDialog.show();
    }

    /**
     * Starts the request during construction, using HMAC-SHA256 and a loading dialog; the result
     * arrives later through the callbacks, from another thread.
     */
    public ApiRequest(Activity acti, JSONObject param, int mid) {
        this.activity = acti;
        loadRequest(HashAlgorithm.HMAC256, param, mid, true);
    }

    /**
     * Same as the first constructor, but the caller can suppress the loading dialog.
     */
    public ApiRequest(Activity acti, JSONObject param, int mid, boolean hasProgress) {
        this.activity = acti;
        loadRequest(HashAlgorithm.HMAC256, param, mid, hasProgress);
    }

    /**
     * Lets the caller pick the MAC algorithm; this constructor always shows the dialog.
     */
    public ApiRequest(HashAlgorithm algorithm, Activity acti, JSONObject param, int mid) {
        this.activity = acti;
        loadRequest(algorithm, param, mid, true);
    }

    /**
     * Returns true only when the text parses as a JSON object. A JSON array, plain text or null
     * all give false, because any exception is caught. loadRequest uses this to tell a plain JSON
     * reply from a Base64 encrypted one.
     */
    public boolean checkIsJsonData(String data) {
        boolean kq = false;
        try {
            new JSONObject(data);
            kq = true;
        } catch (Exception ex) {
            kq = false;
        }
        return kq;
    }

    public void finishProgressDialog() {
        if (dialogProgressDialog != null) {
            dialogProgressDialog.dismiss();
            dialogProgressDialog = null;
        }
    }

    /**
     * The errorCode is ignored, so -5 and -13 both yield the same resource string.
     */
    public String getErrorMessage(Activity activity, int errorCode) {
        String message = "";
        message = activity.getString(R.string.vxp_interface_giandoan);

        return message;
    }

    /**
     * Shows a retry/cancel dialog only when the activity is a BaseActivity2; otherwise nothing is
     * shown and the request goes no further.
     */
    public void goMenuNoNetwork(final HashAlgorithm algorithm, final JSONObject param, final int mid, final boolean hasProgress) {
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).showDialogTwoButton(activity.getString(R.string.vxp_notifi), activity.getString(R.string.vxp_error_internet), activity.getString(R.string.vxp_try_again), activity.getString(R.string.vxp_cancel), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry checks the network again. While still offline, each tap reopens this
                    // dialog with the same arguments; once online, the whole request restarts.
                    if (!DeviceInfo.isNetworkConnected(activity)) {
                        goMenuNoNetwork(algorithm, param, mid, hasProgress);
                    } else {
                        loadRequest(algorithm, param, mid, hasProgress);
                    }
                }
            }, new OnClickListener() {
                // Cancel only closes the dialog, and no callback fires.
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Runs on the caller's thread only up to the executor hand-off, so it returns before any
     * callback. All network, crypto and parsing steps run in the task.
     */
    public void loadRequest(final HashAlgorithm algorithm, final JSONObject param, final int mid, final boolean hasProgress) {
        // A missing config stops the request here only when the activity is a BaseActivity2. The
        // dialog then finishes the activity as cancelled with an EXTRA_ERROR text; for other
        // activities execution goes on to the network check.
        if (VXPDefaultConfig.getConfig() == null) {
            if (activity instanceof BaseActivity2) {
                ((BaseActivity2) activity).showDialogNormal(activity.getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("EXTRA_ERROR", "VXPDefaultConfig.setConfig() does not initialized, you need init before call VXPMainActivity");
                        activity.setResult(Activity.RESULT_CANCELED, returnIntent);
                        activity.finish();
                    }
                });
                return;
            }
        }

        if (!DeviceInfo.isNetworkConnected(activity)) {
            goMenuNoNetwork(algorithm, param, mid, hasProgress);
        } else {
            if (hasProgress) {
                // The dialog must be created on the UI thread even when loadRequest is called from
                // elsewhere, such as the retry handler.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startProgressDialog(activity);
                    }
                });
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        //region make request to server
                        Gson gson = new Gson();

                        // Wraps the caller's params under "data" together with device fields and
                        // the mid as a string. A null result fails at toString and ends in
                        // onError(-13) through the generic catch.
                        JSONObject request = RequestParams.buildDeviceRequest(activity, String.valueOf(mid), param);
                        String requestStr = request.toString();
                        // Uses a fresh IV per request and puts it in front of the ciphertext so
                        // the two can be split apart again. For example, an IV of n bytes and a
                        // ciphertext of c bytes give a combined array of n + c bytes before
                        // Base64.
                        final byte[] randomIv = AesCtrCipher.randomIv();
                        byte[] requestBytes = AesCtrCipher.encrypt(VXPDefaultConfig.getConfig().getKeyInfo().getEncryptKey(), requestStr, randomIv);
                        byte[] combined = new byte[randomIv.length + requestBytes.length];
                        System.arraycopy(randomIv, 0, combined, 0, randomIv.length);
                        System.arraycopy(requestBytes, 0, combined, randomIv.length, requestBytes.length);

                        String base64Request = android.util.Base64.encodeToString(combined, android.util.Base64.NO_WRAP);
                        // The signed text is the bank code, the Base64 payload and the key id
                        // joined with no separator, matching the b, e and k form fields. The MAC
                        // key bytes come from getBytes() in the platform default charset.
                        String message = VXPDefaultConfig.getConfig().getBankCode() + base64Request + VXPDefaultConfig.getConfig().getKeyInfo().getKeyId();
                        String hashString = "";

                        // The enum has only these two values, so exactly one branch runs for any
                        // non-null algorithm.
                        if (algorithm == HashAlgorithm.HMACMD5) {
                            byte[] hash = HmacMd5.hmacMd5(message.getBytes("UTF-8"), VXPDefaultConfig.getConfig().getKeyInfo().getMacKey().getBytes());
                            hashString = android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP);
                        } else if (algorithm == HashAlgorithm.HMAC256) {
                            byte[] hash = HmacSha256.hmacSha256(message.getBytes("UTF-8"), VXPDefaultConfig.getConfig().getKeyInfo().getMacKey().getBytes());
                            hashString = android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP);
                        }

                        // Field m carries the Base64 MAC, b the bank code, k the key id and e the
                        // Base64 IV-plus-ciphertext.
                        FormBody formBody = new FormBody.Builder()
                                .add("m", hashString)
                                .add("b", VXPDefaultConfig.getConfig().getBankCode())
                                .add("k", VXPDefaultConfig.getConfig().getKeyInfo().getKeyId())
                                .add("e", base64Request)
                                .build();

                        // FORCE_NETWORK bypasses any HTTP cache, and identity encoding asks for an
                        // uncompressed body. An empty URL from getServiceUrl for an unmapped mid
                        // makes the builder throw, which ends in onError(-13).
                        Request requestOkhttp = new Request.Builder()
                                .url(ApiUrls.getServiceUrl(mid))
                                .post(formBody)
                                .tag("11")
                                .addHeader("Accept-Encoding", "identity")
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build();

                        HttpClientProvider http = new HttpClientProvider();
                        // This is a blocking call on the worker thread; a socket timeout here is
                        // caught below as -5.
                        Response response = http.getClient().newCall(requestOkhttp).execute();
                        String responseBody = response.body().string();
                        JsonReader jsonReader = new JsonReader(new StringReader(responseBody));
                        // Lenient mode lets Gson accept loosely formatted JSON in the reply
                        // envelope.
                        jsonReader.setLenient(true);
                        //endregion
                        //region process response content
                        if (TextUtils.isEmpty(responseBody)) {
                            finishProgressDialog();
                            onError(-13);
                            return;
                        }
                        String resultDecrypt = "";
                        // The envelope holds an encrypted field and a mac field. If encrypted is
                        // null, checkIsJsonData returns false and Base64.decode throws, ending in
                        // onError(-13).
                        EncryptedRequest encryptedRequest = gson.fromJson(jsonReader, EncryptedRequest.class);
                        resultDecrypt = String.valueOf(encryptedRequest.encrypted);
                        BaseResponse baseResponse = null;
                        // A reply whose encrypted field is already JSON is parsed directly with no
                        // MAC check, and its raw text is what the callbacks receive.
                        if (checkIsJsonData(encryptedRequest.encrypted)) {
                            baseResponse = gson.fromJson(encryptedRequest.encrypted, BaseResponse.class);
                        } else {
                            // The MAC is computed over the whole decoded array, IV included, with
                            // the same algorithm that signed the request, and then compared as
                            // Base64 text.
                            byte[] byteResponse = android.util.Base64.decode(encryptedRequest.encrypted, android.util.Base64.NO_WRAP);
                            byte[] hash = new byte[0];
                            if (algorithm == HashAlgorithm.HMACMD5) {
                                hash = HmacMd5.hmacMd5(byteResponse, VXPDefaultConfig.getConfig().getKeyInfo().getMacKey().getBytes());
                            } else if (algorithm == HashAlgorithm.HMAC256) {
                                hash = HmacSha256.hmacSha256(byteResponse, VXPDefaultConfig.getConfig().getKeyInfo().getMacKey().getBytes());
                            }

                            String hashStr = android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP);
                            if (!hashStr.equals(encryptedRequest.mac)) {
                                finishProgressDialog();
                                onError(-13);
                                return;
                            }
                            // the first 16 bytes are the IV, the rest is the encrypted payload
                            byte[] iv = new byte[16];
                            System.arraycopy(byteResponse, 0, iv, 0, iv.length);
                            // A decoded array shorter than 16 bytes gives a negative length here;
                            // the exception falls to the generic catch and becomes onError(-13).
                            byte[] data = new byte[byteResponse.length - iv.length];
                            System.arraycopy(byteResponse, iv.length, data, 0, data.length);
                            resultDecrypt = AesCtrCipher.decrypt(VXPDefaultConfig.getConfig().getKeyInfo().getEncryptKey(), data, iv);
                            baseResponse = gson.fromJson(resultDecrypt, BaseResponse.class);
                        }
                        // A reply that parses to null, or an activity that is already finishing,
                        // ends the task without any callback.
                        if (baseResponse == null || activity.isFinishing()) {
                            return;
                        }
                        if (hasProgress) {
                            finishProgressDialog();
                        }
                        // Only code "00" counts as success, and onSuccessMessage then runs on this
                        // worker thread. A null or non-numeric mid makes parseInt throw; that
                        // exception, or any thrown inside onSuccessMessage, ends in onError(-13).
                        if (baseResponse.code.equals("00")) {
                            onSuccessMessage(Integer.parseInt(baseResponse.mid), resultDecrypt);
                        } else {
                            final BaseResponse baseResponseFinal = baseResponse;
                            final String finalResultDecrypt = resultDecrypt;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A missing mid becomes 0 instead of failing the parse.
                                    int mid = 0;
                                    if (!DeviceInfo.isNullOrEmpty(baseResponseFinal.mid)) {
                                        mid = Integer.parseInt(baseResponseFinal.mid);
                                    }
                                    if (!activity.isFinishing()) {
                                        finishProgressDialog();
                                        String message = baseResponseFinal.description;
                                        // When the server sends no description, the generic
                                        // interruption text from the current screen's resources is
                                        // used instead.
                                        if (TextUtils.isEmpty(message)) {
                                            message = BaseActivity2.getCurrentScreen().getResources().getString(R.string.vxp_interface_giandoan);
                                        }
                                        onErrorMessage(mid, message, baseResponseFinal.code, finalResultDecrypt);
                                    }
                                }
                            });
                        }
                        //endregion
                    } catch (SocketTimeoutException ste) {
                        finishProgressDialog();
                        // -5 marks a timeout and -13 any other failure, but getErrorMessage turns
                        // both into one message.
                        onError(-5);
                    } catch (Exception e) {
                        finishProgressDialog();
                        onError(-13);
                    }
                }
            };
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(task);
        }
    }

    /**
     * Posts a plain dialog to the UI thread and does nothing unless the activity is a
     * BaseActivity2; the TimerTask serves only as a Runnable.
     */
    public void onError(final int code) {
        if (activity instanceof BaseActivity2) {
            activity.runOnUiThread(new TimerTask() {
                @Override
                public void run() {
                    ((BaseActivity2) activity).showDialogNormal(getErrorMessage(activity, code));
                }
            });
        }
    }

    public void onErrorMessage(final int mid, final String message, final String errorCode) {
        if (activity instanceof BaseActivity2) {
            activity.runOnUiThread(new TimerTask() {
                @Override
                public void run() {
                    // Codes 1 to 5 mean invalid input, and their dialog closes the activity with
                    // RESULT_CANCELED and the server message as EXTRA_ERROR. Leading zeros parse
                    // away, so "03" counts as 3, while "07" gets a plain dialog.
                    int checkCode = Integer.parseInt(errorCode);
                    if (checkCode == 1 || checkCode == 2 || checkCode == 3
                            || checkCode == 4 || checkCode == 5) {
                        ((BaseActivity2) activity).showDialogNormal(activity.getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("EXTRA_ERROR", message);
                                activity.setResult(Activity.RESULT_CANCELED, returnIntent);
                                activity.finish();
                            }
                        });
                    } else {
                        ((BaseActivity2) activity).showDialogNormal(message);
                    }
                }
            });
        }
    }

    /**
     * This is the overload loadRequest calls. It drops the decrypted response text, so a subclass
     * overrides this one to read the full reply.
     */
    public void onErrorMessage(final int mid, final String message, final String errorCode, final String responseContent) {
        onErrorMessage(mid, message, errorCode);
    }

    /**
     * Called on the background thread with the reply's mid and the decrypted, or plain, JSON text
     * of the whole response.
     */
    public abstract void onSuccessMessage(int mid, String message);

    /**
     * Selects the HMAC used both to sign the request and to verify an encrypted reply.
     */
    public enum HashAlgorithm {
        HMACMD5,
        HMAC256
    }

}
