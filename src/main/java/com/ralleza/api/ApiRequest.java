/*
 * Sends an AES-encrypted, HMAC-signed form POST to a service endpoint and routes the reply either
 * to the subclass's onResult or to a dialog on the host BaseActivity2. Both constructors call
 * sendRequest right away, so creating an instance starts the request. sendRequest checks config
 * and network on the calling thread, may show a non-cancelable spinner, then does the HTTP
 * exchange on a fresh single-thread executor. The reply is read as an EncryptedPayload whose data
 * is either plain JSON or a Base64 IV plus ciphertext checked against an HMAC. Code "00" goes to
 * onResult, which runs on that worker thread; other codes and failures go to message dialogs
 * posted to the UI thread. The dialog field is shared by the UI thread and the worker, and both
 * reach it through dismissDialog.
 */
package com.ralleza.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ralleza.R;
import com.ralleza.network.HttpClientProvider;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.config.ApiConfig;
import com.ralleza.config.VNPDefaultConfig;
import com.ralleza.crypto.AesUtils;
import com.ralleza.crypto.HmacUtils;
import com.ralleza.custom.LoadingIOSCustom;
import com.ralleza.api.model.BaseResponse;
import com.ralleza.api.model.EncryptedPayload;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.net.SocketTimeoutException;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class ApiRequest {
    /**
     * Intent extra key that carries the error text when the activity finishes with
     * RESULT_CANCELED.
     */
    private static final String extraErrorKey = "EXTRA_ERROR";
    private BaseActivity2 activity;
    private Dialog dialog;
    /**
     * Defaults only; both constructors overwrite these three titles from string resources.
     */
    private String notifyTitle = "Thông báo";
    private String okTitle = "Đồng ý";
    private String closeTitle = "Đóng";

    /**
     * sendRequest runs inside the superclass constructor, before any subclass constructor body;
     * the spinner is always requested here.
     */
    public ApiRequest(BaseActivity2 activity, JSONObject params, int service, String serviceId) {
        this.activity = activity;
        notifyTitle = activity.getString(R.string.bh_notify);
        okTitle = activity.getString(R.string.bh_ok);
        closeTitle = activity.getString(R.string.bh_close);
        sendRequest(params, service, serviceId, true);
    }

    /**
     * Same as the other constructor, except that loading decides whether the spinner dialog is
     * shown.
     */
    public ApiRequest(BaseActivity2 activity, JSONObject object, int service, String str, boolean loading) {
        this.activity = activity;
        this.notifyTitle = activity.getString(R.string.bh_notify);
        this.okTitle = activity.getString(R.string.bh_ok);
        this.closeTitle = activity.getString(R.string.bh_close);
        sendRequest(object, service, str, loading);
    }

    /**
     * Static accessor the anonymous listeners and runnables use to reach the host activity.
     */
    public static BaseActivity2 getActivity(ApiRequest apiRequest) {
        return apiRequest.activity;
    }

    /**
     * errorCode is ignored here, so -13, 1004 and 1007 all map to the same resource text; a
     * subclass can override this to tell them apart.
     */
    public String getProgressText(Activity activity, int errorCode) {
        return activity.getString(R.string.bh_interface_giandoan);
    }

    /**
     * Clearing the field makes a second call a no-op, and showLoadingDialog relies on this to
     * replace any existing spinner.
     */
    public void dismissDialog() {
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
            this.dialog = null;
        }
    }

    /**
     * Called from the network worker, so the notify is posted to the UI thread; the TimerTask
     * serves only as a Runnable.
     */
    public void postErrorCode(final int errorCode) {
        this.activity.runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                getActivity(ApiRequest.this).showNotify(getProgressText(getActivity(ApiRequest.this), errorCode));
            }
        });
    }

    public abstract void onResult(int i, String str);

    /**
     * If code parses to 1 through 5 (for example "03" gives 3), the user confirms and the activity
     * finishes with RESULT_CANCELED and mess in EXTRA_ERROR; any other code, or an empty one, only
     * shows mess in a notify dialog.
     */
    public void showMessage(final int processId, final String mess, final String code) {
        this.activity.runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(code)) {
                    int intValue = Integer.parseInt(code);
                    if (intValue == 1 || intValue == 2 || intValue == 3 || intValue == 4 || intValue == 5) {
                        getActivity(ApiRequest.this).showConfirm(getActivity(ApiRequest.this).getString(R.string.bh_thong_tin_dau_vao_khong_hop_le), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.putExtra(ApiRequest.extraErrorKey, mess);
                                getActivity(ApiRequest.this).setResult(Activity.RESULT_CANCELED, intent);
                                getActivity(ApiRequest.this).finish();
                            }
                        });
                        return;
                    }
                }
                getActivity(ApiRequest.this).showNotify(mess);
            }
        });
    }

    /**
     * Hook that also receives the raw response text in exMess; this base version drops exMess and
     * processId is not read by showMessage.
     */
    public void showErrorDetail(int processId, String mess, String code, String exMess) {
        showMessage(processId, mess, code);
    }

    /**
     * 40 dp converted to pixels sets both the spinner size and every margin; at density 2.0 that
     * gives 80 px. Because the dialog is non-cancelable, only dismissDialog can close it.
     */
    public void showLoadingDialog(Activity activity2) {
        dismissDialog();
        dialog = new Dialog(activity2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout layout = new LinearLayout(activity2);
        LoadingIOSCustom imageView = new LoadingIOSCustom(activity2);
        int dim = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, activity2.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim, dim);
        layoutParams.setMargins(dim, dim, dim, dim);
        imageView.setLayoutParams(layoutParams);
        layout.addView(imageView);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Try again checks the network again and either shows this dialog once more or resends with
     * the same arguments. Cancel does nothing, so no callback or message follows.
     */
    public void showRetryDialog(final JSONObject jSONObject, final int service, final String str, final boolean loading) {
        this.activity.showChoiceDialog(this.activity.getString(R.string.bh_notify), this.activity.getString(R.string.bh_error_internet), this.activity.getString(R.string.bh_try_again), this.activity.getString(R.string.bh_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DeviceUtils.isNetworkAvailable(getActivity(ApiRequest.this))) {
                    showRetryDialog(jSONObject, service, str, loading);
                } else {
                    sendRequest(jSONObject, service, str, loading);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Any parse failure gives false; the response handler uses this to tell plain JSON from Base64
     * ciphertext.
     */
    public boolean isValidJson(String jsonString) {
        try {
            new JSONObject(jsonString);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Has three outcomes: missing config ends the activity, no network shows the retry dialog, and
     * otherwise the request runs on a worker thread.
     */
    public final void sendRequest(final JSONObject params, final int service, final String serviceId, final boolean loading) {

        // Without config the user confirms, and the activity then finishes with RESULT_CANCELED
        // and a fixed error string in EXTRA_ERROR.
        if (VNPDefaultConfig.getConfig() == null) {
            this.activity.showConfirm(this.activity.getString(R.string.bh_thong_tin_dau_vao_khong_hop_le), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra(ApiRequest.extraErrorKey, "VNPDefaultConfig.setConfig() does not initialized");
                    getActivity(ApiRequest.this).setResult(Activity.RESULT_CANCELED, intent);
                    getActivity(ApiRequest.this).finish();
                }
            });
        } else if (!DeviceUtils.isNetworkAvailable(this.activity)) {
            showRetryDialog(params, service, serviceId, loading);
        } else {
            if (loading) {
                showLoadingDialog(this.activity);
            }

            Runnable networkTask = new Runnable() {
                @Override
                public void run() {
                    try {

                        Gson gson = new Gson();
                        // The numeric service is sent as the "mid" string, and the caller's params
                        // are nested inside it.
                        String requestJson = RequestParams.createRequestParams(getActivity(ApiRequest.this), String.valueOf(service), params).toString();
                        // Request payload is the IV followed by the AES ciphertext
                        byte[] iv = AesUtils.generateIv();
                        byte[] encryptedBytes = AesUtils.encrypt(VNPDefaultConfig.getConfig().getCredentials().getAesKey(), requestJson, iv);
                        // Payload layout is IV followed by ciphertext; for example, a 16-byte IV
                        // and 48-byte ciphertext give 64 bytes, which encode to 88 Base64
                        // characters.
                        byte[] ivWithEncrypted = new byte[iv.length + encryptedBytes.length];
                        System.arraycopy(iv, 0, ivWithEncrypted, 0, iv.length);
                        System.arraycopy(encryptedBytes, 0, ivWithEncrypted, iv.length, encryptedBytes.length);

                        String encryptedPayload = android.util.Base64.encodeToString(ivWithEncrypted, android.util.Base64.NO_WRAP);

                        // The MAC input is clientId, payload and clientSecret joined with no
                        // separator, in UTF-8; the HMAC key uses the platform default charset.
                        byte[] hmacData = (VNPDefaultConfig.getConfig().getCredentials().getClientId() + encryptedPayload + VNPDefaultConfig.getConfig().getCredentials().getClientSecret()).getBytes("UTF-8");
                        byte[] hmacSignature = HmacUtils.sign(hmacData, VNPDefaultConfig.getConfig().getCredentials().getHmacKey().getBytes());

                        String signatureStr = android.util.Base64.encodeToString(hmacSignature, android.util.Base64.NO_WRAP);

                        // Form fields: m is the signature, b the client id, k the client secret,
                        // and e the encrypted payload.
                        RequestBody body = new FormBody.Builder()
                                .add("m", signatureStr)
                                .add("b", VNPDefaultConfig.getConfig().getCredentials().getClientId())
                                .add("k", VNPDefaultConfig.getConfig().getCredentials().getClientSecret())
                                .add("e", encryptedPayload)
                                .build();

                        // serviceId is appended straight onto the base URL, so it must supply any
                        // separator. Identity encoding and FORCE_NETWORK keep the body
                        // uncompressed and bypass the cache.
                        Request request = new Request.Builder()
                                .url(ApiConfig.getBaseUrl() + serviceId)
                                .post(body)
                                .tag("11").addHeader("Accept-Encoding", "identity")
                                .cacheControl(CacheControl.FORCE_NETWORK)
                                .build();

                        OkHttpClient mOkClient = new HttpClientProvider().getClient();
                        Call okCall = mOkClient.newCall(request);

                        // Blocks the worker thread; a socket timeout jumps to the 1007 handler
                        // below.
                        Response response = okCall.execute();

                        ResponseBody response2 = response.body();

                        // Reads the whole body into memory; string() also closes the body.
                        String jsonStr = response2.string();

                        BaseResponse baseResponse = null;
                        JsonReader jsonReader = new JsonReader(new StringReader(jsonStr));
                        jsonReader.setLenient(true);

                        // An empty body gives error -13 before any parsing is tried.
                        if (TextUtils.isEmpty(jsonStr)) {
                            dismissDialog();
                            postErrorCode(-13);
                            return;
                        }

                        // encryptedData holds either plain JSON or Base64 data, and message holds
                        // the expected Base64 HMAC for the encrypted form.
                        final EncryptedPayload responsePayload = gson.fromJson(jsonReader, EncryptedPayload.class);
                        String decryptedMsg = responsePayload.encryptedData;
                        // Starts as the raw field and is replaced by the decrypted text in the
                        // encrypted branch; this string is what onResult and showErrorDetail
                        // receive.
                        String lastJsonStr = String.valueOf(decryptedMsg);

                        // The response data is either plain JSON or an HMAC-signed IV + AES ciphertext
                        if (isValidJson(decryptedMsg)) {
                            baseResponse = gson.fromJson(decryptedMsg, BaseResponse.class);
                        } else {
                            byte[] dataWithIvAndHMAC = android.util.Base64.decode(decryptedMsg, android.util.Base64.NO_WRAP);
                            // The HMAC covers the whole decoded blob, IV included, with the same
                            // key used for requests; the comparison is between Base64 strings.
                            byte[] recalculatedHash = HmacUtils.sign(dataWithIvAndHMAC, VNPDefaultConfig.getConfig().getCredentials().getHmacKey().getBytes());
                            String computedHmac = android.util.Base64.encodeToString(recalculatedHash, android.util.Base64.NO_WRAP);

                            if (!computedHmac.equals(responsePayload.message)) {
                                postErrorCode(-13);
                                dismissDialog();
                                return;
                            }

                            // The first 16 bytes are the IV and the rest is ciphertext; for
                            // example, 80 decoded bytes split into 16 and 64.
                            byte[] responseIv = new byte[16];
                            System.arraycopy(dataWithIvAndHMAC, 0, responseIv, 0, 16);

                            byte[] encryptedData = new byte[dataWithIvAndHMAC.length - 16];
                            System.arraycopy(dataWithIvAndHMAC, 16, encryptedData, 0, encryptedData.length);

                            String decryptedData = AesUtils.decrypt(VNPDefaultConfig.getConfig().getCredentials().getAesKey(), encryptedData, responseIv);
                            lastJsonStr = decryptedData;
                            baseResponse = gson.fromJson(decryptedData, BaseResponse.class);
                        }

                        int sizeResponse = lastJsonStr.getBytes().length;

                        // A null parse result ends the task with no callback and no message.
                        if (baseResponse == null) {
                            return;
                        }

                        // Once the activity is finishing, no dialog or callback is delivered.
                        if (getActivity(ApiRequest.this).isFinishing()) {
                            return;
                        }

                        if (loading) {
                            dismissDialog();
                        }

                        // Success calls onResult on this worker thread, with mid parsed as the
                        // process id.
                        if (baseResponse.code.equals("00")) {
                            onResult(Integer.parseInt(baseResponse.mid), lastJsonStr);
                            return;
                        }
                        // An empty mid gives process id 0.
                        int processId = DeviceUtils.isEmpty(baseResponse.mid) ? 0 : Integer.parseInt(baseResponse.mid);

                        if (getActivity(ApiRequest.this).isFinishing()) {
                            return;
                        }

                        dismissDialog();
                        // description wins over message. For example, an empty description with
                        // message "X" gives "X", but status "500" or an empty result falls back to
                        // the generic text.
                        String messageError = StringUtils.isEmpty(baseResponse.description) ? baseResponse.message : baseResponse.description;
                        if (TextUtils.isEmpty(messageError) || baseResponse.status.compareTo("500") == 0) {
                            messageError = getActivity(ApiRequest.this).getResources().getString(R.string.bh_interface_giandoan);
                        }
                        showErrorDetail(processId, messageError, baseResponse.code, lastJsonStr);

                    } catch (SocketTimeoutException e2) {
                        // A timeout reports 1007 after closing any spinner.
                        dismissDialog();
                        postErrorCode(1007);
                    } catch (Exception e3) {
                        // Every other failure, including parse, Base64 and decryption errors,
                        // reports 1004.
                        dismissDialog();
                        postErrorCode(1004);
                    }
                }
            };
            // Each call creates its own executor, so overlapping requests run in parallel.
            Executors.newSingleThreadExecutor().submit(networkTask);
        }
    }
}
