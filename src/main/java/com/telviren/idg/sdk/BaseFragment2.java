package com.telviren.idg.sdk;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Base fragment holding click throttling, toast reuse and dark-theme brightness handling.
 */
public class BaseFragment2 extends Fragment {
    public long lastClickTime = 0;
    public Toast toast;
    public int brightness = 0;
    public static int initialUiState = 0;

    static {
        initialUiState = SDKEnum.UIFragmentEnum.INIT.getValue();
    }

    /**
     * Appends one line "step_time_event_resourceName" to the shared log; the view must have an id
     * with a resource entry or the lookup throws.
     */
    public void logClick(View view) {
        if (getActivity() == null)
            return;
        StringBuilder builder = new StringBuilder();
        builder.append(SdkConfig.currentStepId).append("_")
                .append(System.currentTimeMillis()).append("_")
                .append(SDKEnum.ValueIdEnum.ON_CLICK.getValue()).append("_")
                .append(getActivity().getResources().getResourceEntryName(view.getId())).append("\n");
        SdkConfig.logBuffer.append(builder.toString());
    }

    /**
     * Only in dark theme; keeps at least dimAlpha brightness. System 128 gives 128/255 ≈ 0.50
     * unless dimAlpha is higher.
     */
    public void applyScreenBrightness() {
        if (!SdkConfig.isDarkTheme) {
            return;
        }
        if (getActivity() != null) {
            try {
                brightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Exception e) {
                // If the setting can't be read, 0 is stored, so restoring later sets the window to
                // fully dim.
                brightness = 0;
            }
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.screenBrightness = Math.max(brightness / 255f, SdkConfig.dimAlpha);
            getActivity().getWindow().setAttributes(params);
        }
    }

    public void showToast(String toastText) {
        // Cancels the previous toast so messages replace each other instead of queueing.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(getActivity(), toastText, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * A click within 1000 ms of the last accepted one is reported as a double click and doesn't
     * move the timestamp.
     */
    public boolean isDoubleClick() {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return true;
            lastClickTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Null when not hosted by a BaseEkycActivity; callers must check.
     */
    public BaseEkycActivity getHostActivity() {
        if (getActivity() instanceof BaseEkycActivity) {
            return (BaseEkycActivity) getActivity();
        } else {
            return null;
        }
    }
    /**
     * Restores the value saved by applyScreenBrightness without the dimAlpha floor; call that
     * first or brightness is still 0.
     */
    public void restoreScreenBrightness() {
        if (!SdkConfig.isDarkTheme) {
            return;
        }
        if (getActivity() != null) {
            WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.screenBrightness = brightness / 255f;
            getActivity().getWindow().setAttributes(params);
        }
    }
}
