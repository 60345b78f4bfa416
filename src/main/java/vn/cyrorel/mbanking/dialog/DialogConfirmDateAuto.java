/*
 * Offers auto-billing registration using today's day of the month as the scan date, with three
 * ways out: register now, choose another date, or later. onCreate writes the day into the
 * RequestRegisterNow and serialises it to JSON once, so register-now sends the values present at
 * creation. callRegisterDate closes this dialog, shows a loading dialog, posts the JSON through
 * Networking, and picks a success, re-login or error dialog from the reply. choose instead passes
 * the request object on to the ChooseDateBilling screen. Each handler dismisses this dialog before
 * it acts.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.autobilling.ChooseDateBilling;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.model.autoBilling.requestRegisterNow.RequestRegisterNow;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseDateAuto;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class DialogConfirmDateAuto extends AlertDialog {
    private RequestRegisterNow requestRegisterNow;

    private Button btnRegisterNow, btnChooseDate;
    private TextView tvMessage, tvLater;

    public DialogConfirmDateAuto(Context context, RequestRegisterNow requestRegisterNow) {
        super(context);
        this.requestRegisterNow = requestRegisterNow;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_confirm_date_auto);
        // Outside touches can't cancel it, so it closes through one of its three actions.
        setCanceledOnTouchOutside(false);

        btnRegisterNow = (Button) findViewById(R.id.btn_register_now);
        btnChooseDate = (Button) findViewById(R.id.btn_choose_date);
        tvLater = (TextView) findViewById(R.id.tv_later);
        tvMessage = (TextView) findViewById(R.id.tv_message);

        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE is the day of the month; e.g. on the 7th, scanMonth is 7, shown as "07" by
        // %02d and stored as the scan date.
        int scanMonth = calendar.get(Calendar.DATE);
        tvMessage.setText(Html.fromHtml(this.getContext().getString(R.string.message_date_auto_billing, "<b>" + this.getContext().getString(R.string.day) + "<br>" + String.format("%02d", scanMonth) + " " + this.getContext().getString(R.string.every_month) + "</b>")));
        // The scan date must be set before the Gson call below, or the serialised request would
        // not carry it.
        requestRegisterNow.setScanDateOfMonth(scanMonth);

        String data = new Gson().toJson(requestRegisterNow);

        // data was captured above, so later changes to requestRegisterNow don't reach the
        // register-now request.
        btnRegisterNow.setOnClickListener(view -> callRegisterDate(this, data, view));

        btnChooseDate.setOnClickListener(view -> choose(this, view));

        tvLater.setOnClickListener(view -> later(this, view));
    }

    /**
     * Static and handed the dialog, which after dismissal is used only as the source of a context.
     */
    public static void callRegisterDate(DialogConfirmDateAuto dialogConfirmDateAuto, String data, View view) {
        dialogConfirmDateAuto.dismiss();
        DialogLoading dialogLoading = new DialogLoading(dialogConfirmDateAuto.getContext());
        dialogLoading.show();
        JSONObject request;
        // Re-parsing the Gson output into a JSONObject is what can throw JSONException; that case
        // shows the same error dialog as a network failure.
        try {
            request = new JSONObject(data);
            Networking.callApiPostDateBilling(dialogConfirmDateAuto.getContext(), "https://apigw.bank.example/external_nhs_billing/v1/api/tran-auto-reg/register-now", request, new IEkyc() {
                @Override
                public void onError(VolleyError error) {
                    dialogLoading.dismiss();
                    DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(dialogConfirmDateAuto.getContext());
                    dialogErrorRegisterAuto.setDialogData(() -> dialogErrorRegisterAuto.dismiss());
                    dialogErrorRegisterAuto.show();
                }

                @Override
                public void onSuccess(JSONObject response) {
                    // A response without a status gets the generic transfer error below.
                    ResponseDateAuto responseDateAuto = new Gson().fromJson(String.valueOf(response), ResponseDateAuto.class);
                    dialogLoading.dismiss();
                    // Status "0" shows the success dialog; "14" shows a message whose button opens
                    // Login in a new task and finishes the host activity; any other status shows
                    // the error dialog with the ErrorTransfer text.
                    if ("0".equals(responseDateAuto.getStatus())) {
                        DialogRegisterAutoSuccess dialogRegisterAutoSuccess = new DialogRegisterAutoSuccess(dialogConfirmDateAuto.getContext());
                        dialogRegisterAutoSuccess.setDialogData(() -> dialogRegisterAutoSuccess.dismiss());
                        dialogRegisterAutoSuccess.show();
                    } else if ("14".equals(responseDateAuto.getStatus())) {
                        final DialogMessage dialogMessage = new DialogMessage(dialogConfirmDateAuto.getContext(), "Example Bank", dialogConfirmDateAuto.getContext().getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent loginIntent = new Intent(dialogConfirmDateAuto.getContext(), Login.class);
                                // NEW_TASK together with CLEAR_TASK clears the existing back
                                // stack, so Back cannot return to the screens behind Login.
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                dialogConfirmDateAuto.getContext().startActivity(loginIntent);
                                // The dialog's context may be a wrapper, so findActivity unwraps
                                // it before finishing.
                                Activity activity = findActivity(dialogConfirmDateAuto.getContext());
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        });
                        dialogMessage.show();
                    } else {
                        DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(dialogConfirmDateAuto.getContext());
                        dialogErrorRegisterAuto.setMessage(dialogConfirmDateAuto.getContext().getString(R.string.ErrorTransfer));
                        dialogErrorRegisterAuto.setDialogData(() -> dialogErrorRegisterAuto.dismiss());
                        dialogErrorRegisterAuto.show();
                    }
                }
            });
        } catch (JSONException e) {
            DialogErrorRegisterAuto dialogErrorRegisterAuto = new DialogErrorRegisterAuto(dialogConfirmDateAuto.getContext());
            dialogErrorRegisterAuto.setDialogData(() -> dialogErrorRegisterAuto.dismiss());
            dialogErrorRegisterAuto.show();
        }
    }

    /**
     * The whole request, including the scan date set in onCreate, is passed under the key Data for
     * the next screen.
     */
    public static void choose(DialogConfirmDateAuto dialogConfirmDateAuto, View view) {
        dialogConfirmDateAuto.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data", dialogConfirmDateAuto.requestRegisterNow);
        ActivityUtils.nextActivity(dialogConfirmDateAuto.getContext(), ChooseDateBilling.class, bundle);
    }

    public static void later(DialogConfirmDateAuto dialogConfirmDateAuto, View view) {
        dialogConfirmDateAuto.dismiss();
    }

    /**
     * Follows getBaseContext through ContextWrapper layers until it reaches an Activity; returns
     * null when the chain ends on anything else, e.g. an application context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
