/*
 * Cancels a ticket by sending its queryId, through the payment-status parameter builder, under the
 * cancel-ticket action code. The constructor creates an anonymous ApiRequest whose callbacks
 * forward to the outer class's hooks. On success, the reply is reduced to a small JSON string
 * holding only its code and description. The overridable hooks share names with ApiRequest's
 * callbacks but take different parameters, so inside the anonymous class the outer hooks are
 * reached through VXPCancelTicketRequest.this.
 */
package com.brarador.vexemphim.network;

import android.app.Activity;
import android.view.View;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.custom.dialog.ConfirmDialog;
import com.brarador.vexemphim.custom.dialog.MessageDialog;
import com.brarador.vexemphim.data.showtime.BaseResponse;
import com.telviren.idg.sdk.ViewHelpers;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VXPCancelTicketRequest {

    /**
     * Call khi kết quả trả về thành công
     */
    public abstract void onSuccessMessage(String results);

    /**
     * Ghi đè lại method này để xử lý thêm khi không có kết nối mạng
     * @return true: để intercept
     */
    public boolean goMenuNoNetwork() {
        // Returning false keeps the built-in retry dialog.
        return false;
    }

    /**
     * Ghi đè lại method này để xử lý thêm lỗi với mã lỗi tương ứng trả về
     * @return true: để intercept
     */
    public boolean onError(int errorType, String message) {
        return false;
    }

    /**
     * Ghi đè lại method này để xử lý thêm lỗi trả về trong body
     * @return true: để intercept
     */
    public boolean onErrorMessage(String message) {
        return false;
    }

    public VXPCancelTicketRequest(final Activity activity, String queryId, boolean showLoading) {
        new ApiRequest(activity, RequestParams.buildPaymentStatusRequest(queryId), ApiUrls.ActionCodes.actionCancelTicket, showLoading) {
            @Override
            public void onSuccessMessage(int taskCode, String response) {
                // The BaseResponse is repackaged as {"code": …, "des": …}, so callers receive only
                // those two fields. If a put throws, the exception is ignored and the object is
                // sent with whatever keys were already added.
                BaseResponse baseResponse = (BaseResponse) ViewHelpers.fromJson2(response, BaseResponse.class);

                JSONObject jsonData = new JSONObject();
                try {
                    jsonData.put("code", baseResponse.code);
                    jsonData.put("des", baseResponse.description);
                }catch (JSONException e){
                }
                VXPCancelTicketRequest.this.onSuccessMessage(jsonData.toString());
            }

            @Override
            public void goMenuNoNetwork(final ApiRequest.HashAlgorithm crypto, final JSONObject dataSend, final int mid, final boolean showLoading) {
                // The qualified call reaches the outer hook. The unqualified goMenuNoNetwork with
                // four arguments used in the retry handler is ApiRequest's own method, so Try
                // again while still offline reopens this dialog, and once online it resends
                // through loadRequest.
                if (!VXPCancelTicketRequest.this.goMenuNoNetwork()) {
                    ConfirmDialog.show(activity, activity.getString(R.string.vxp_notifi), activity.getString(R.string.vxp_error_internet),
                            activity.getString(R.string.vxp_try_again), activity.getString(R.string.vxp_cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!DeviceInfo.isNetworkConnected(activity)) {
                                        goMenuNoNetwork(crypto, dataSend, mid, showLoading);
                                    } else {
                                        loadRequest(crypto, dataSend, mid, showLoading);
                                    }
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                }
            }

            @Override
            public void onError(int errorType) {
                // The hook and the default dialog both use the text from getErrorMessage for this
                // error type.
                if (!VXPCancelTicketRequest.this.onError(errorType, getErrorMessage(activity, errorType))) {
                    MessageDialog.show(activity, getErrorMessage(activity, errorType));
                }
            }

            @Override
            public void onErrorMessage(int badCode, String message, String url) {
                // The server's message is shown unless the outer onErrorMessage returns true.
                if (!VXPCancelTicketRequest.this.onErrorMessage(message)) {
                    MessageDialog.show(activity, message);
                }
            }
        };
    }
}
