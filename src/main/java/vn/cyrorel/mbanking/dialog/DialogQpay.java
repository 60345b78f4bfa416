/*
 * Offers two Qpay options in a popup. The chosen option opens its screen, then the dialog closes
 * and the host activity finishes. The first option opens QpayGallery with KEY_TRANSTYPE 1. The
 * second opens QpayInput with KEY_TRANSTYPE 2, but only after a network check. The context must be
 * an Activity, because the constructor casts it and later uses it to start and finish screens.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.qpay.QpayGallery;
import vn.cyrorel.mbanking.activity.qpay.QpayInput;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogQpay extends AlertDialog implements View.OnClickListener{
    public final Activity activity;
    public DialogQpay(Context context) {
        super(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.radio_one:
                bundle.putInt("KEY_TRANSTYPE", 1);
                ActivityUtils.nextActivity(getContext(), QpayGallery.class, bundle);
                break;
            case R.id.radio_two:
                // When this check returns false, the handler returns at once. The dialog stays
                // open and the activity is not finished.
                boolean isDisconnect = UiUtils.checkNetworkDisconnect(activity);
                if (!isDisconnect) {
                    return;
                }
                Intent intent = new Intent(getContext(), QpayInput.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putInt("KEY_TRANSTYPE", 2);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            default:
                break;

        }
        // Reached after either option and for any other id. The early return above is the only
        // path that skips it.
        dismiss();
        activity.finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_qpay_option);
        Button radioOne = findViewById(R.id.radio_one);
        Button radioTwo = findViewById(R.id.radio_two);
        radioOne.setOnClickListener(this);
        radioTwo.setOnClickListener(this);

    }
}
