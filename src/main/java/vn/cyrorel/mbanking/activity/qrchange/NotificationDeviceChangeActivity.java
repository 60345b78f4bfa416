package vn.cyrorel.mbanking.activity.qrchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telviren.idg.sdk.NotificationDeviceClickListener;

import vn.cyrorel.mbanking.databinding.ActivityNotificationDeviceChangeBinding;

/**
 * Tells the customer that the account is being signed in on a new device (login without the face
 * check). Verify opens the scan screen that binds this device from the old phone's QR code; Later goes
 * back to the login screen with RESULT_OK and CLEARDATA false, so the typed user stays.
 */
public class NotificationDeviceChangeActivity extends AppCompatActivity {
    public ActivityNotificationDeviceChangeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationDeviceChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Verify and Later go to the static handlers below through the SDK listener.
        binding.btnVerify.setOnClickListener(new NotificationDeviceClickListener(this, 0));
        binding.btnLater.setOnClickListener(new NotificationDeviceClickListener(this, 1));
    }

    public static void onFirstButtonClick(NotificationDeviceChangeActivity activity, View view) {
        // No result is set, so a caller waiting for one gets RESULT_CANCELED, unlike Later.
        activity.startActivity(new Intent(activity, ScanDeviceChangeActivity.class));
        activity.finish();
    }

    public static void onSecondButtonClick(NotificationDeviceChangeActivity activity, View view) {
        Intent result = new Intent();
        // false tells the login screen to keep the typed user.
        result.putExtra("CLEARDATA", false);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
