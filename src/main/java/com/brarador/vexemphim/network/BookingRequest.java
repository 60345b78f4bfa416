/*
 * Places a seat order built from a TicketInfo through an ApiRequest using the create-order action
 * code. The constructor creates an anonymous ApiRequest whose callbacks forward to this class. On
 * success, the response is parsed as an ExportBillResponse and its toJsonBody output goes to the
 * abstract onSuccess. The three overridable hooks return true to take over a failure; when they
 * return false, the request shows its own retry or message dialog.
 */
package com.brarador.vexemphim.network;

import android.app.Activity;
import android.view.View;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.custom.dialog.ConfirmDialog;
import com.brarador.vexemphim.custom.dialog.MessageDialog;
import com.brarador.vexemphim.data.TicketInfo;
import com.brarador.vexemphim.data.showtime.ExportBillResponse;
import com.telviren.idg.sdk.ViewHelpers;

import org.json.JSONObject;

public abstract class BookingRequest {

    /**
     * Call khi kết quả trả về thành công
     */
    public abstract void onSuccess(String results);

    /**
     * Ghi đè lại method này để xử lý thêm khi không có kết nối mạng
     * @return true: để intercept
     */
    public boolean onNoNetwork() {
        // Returning false keeps the built-in retry dialog.
        return false;
    }

    /**
     * Ghi đè lại method này để xử lý thêm lỗi với mã lỗi tương ứng trả về
     * @return true: để intercept
     */
    public boolean onErrorCode(int errorType, String message) {
        return false;
    }

    /**
     * Ghi đè lại method này để xử lý thêm lỗi trả về trong body
     * @return true: để intercept
     */
    public boolean onServerError(String message) {
        return false;
    }

    /**
     * ticketInfo must not be null. Its query id, seats and customer name, email and phone form the
     * seat order parameters.
     */
    public BookingRequest(final Activity activity, TicketInfo ticketInfo, boolean showLoading) {
        new ApiRequest(activity, RequestParams.buildSeatOrderRequest(ticketInfo.queryId, ticketInfo.filmSeats,
                ticketInfo.customerName, ticketInfo.customerEmail, ticketInfo.customerPhone), ApiUrls.ActionCodes.actionCreateOrder, showLoading) {
            @Override
            public void onSuccessMessage(int taskCode, String response) {
                ExportBillResponse exportBill = (ExportBillResponse) ViewHelpers.fromJson2(response, ExportBillResponse.class);
                BookingRequest.this.onSuccess(exportBill.toJsonBody());
            }

            @Override
            public void goMenuNoNetwork(final ApiRequest.HashAlgorithm crypto, final JSONObject dataSend, final int mid, final boolean showLoading) {
                // When the hook does not intercept, the dialog offers Try again and Cancel. Try
                // again rechecks connectivity: if the device is still offline it shows this dialog
                // again, and if it is online it calls loadRequest with the same crypto, payload,
                // mid and loading flag. Cancel does nothing.
                if (!BookingRequest.this.onNoNetwork()) {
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
                // The hook receives the same text that the default dialog would show, as produced
                // by getErrorMessage from the error type.
                if (!BookingRequest.this.onErrorCode(errorType, getErrorMessage(activity, errorType))) {
                    MessageDialog.show(activity, getErrorMessage(activity, errorType));
                }
            }

            @Override
            public void onErrorMessage(int badCode, String message, String url) {
                // The server's message is shown as-is unless onServerError returns true.
                if (!BookingRequest.this.onServerError(message)) {
                    MessageDialog.show(activity, message);
                }
            }
        };
    }


}
