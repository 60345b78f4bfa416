package com.ralleza.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.brarador.vexemphim.custom.dialog.ConfirmDialog;
import com.brarador.vexemphim.custom.dialog.MessageDialog;
import com.google.gson.Gson;
import com.ralleza.R;
import com.ralleza.api.ApiClient;
import com.ralleza.common.PrefsStore;
import com.ralleza.common.SearchState;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.config.VNPDefaultConfig;

import java.util.Locale;

/**
 * Base of the hotel screens. Every screen gets the API client, the library's preferences and a
 * Gson, and is registered on the shared search session, so a change of the search re-runs its
 * onSetup. The most recently created or resumed screen is tracked: helpers, dialogs and results
 * started outside an activity go to the screen in front.
 */
public class BaseActivity2 extends FragmentActivity {

    /**
     * One search for all hotel screens. The main screen clears it before its setup, so each entry
     * into the library starts a new search.
     */
    public static SearchState searchSession;
    /**
     * Set in onCreate and onResume and never cleared here, so it holds the last screen to reach
     * either.
     */
    private static BaseActivity2 currentScreen;
    /**
     * Static and single: the last setter wins for every screen's results. This is also why they
     * must be set again when a screen comes back.
     */
    private static ActivityResultListener activityResultListener;
    private static PermissionListener permissionListener;

    public ApiClient apiClient;
    public PrefsStore messenger;
    public Gson gson;

    /**
     * States of a screen that loads a list: loading, shown, nothing found, failed.
     */
    public enum LoadState {
        RUNNING,
        COMPLETE,
        EMPTY,
        ERROR
    }

    public interface ActivityResultListener {
        void handleResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionListener {
        void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static BaseActivity2 getActivity() {
        return currentScreen;
    }

    public static BaseActivity2 getInstance() {
        return currentScreen;
    }

    /**
     * Only the last listener set gets the next result, whichever screen receives it.
     */
    public static void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public static void setPermissionListener(PermissionListener listener) {
        permissionListener = listener;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before a subclass loads its layout or strings, so those resolve in the configured
        // language.
        setLocale();
        currentScreen = this;
        gson = new Gson();
        messenger = new PrefsStore(this);
        apiClient = new ApiClient(this);
        // Created once and shared across screens; nothing here resets it.
        if (searchSession == null) {
            searchSession = new SearchState();
        }
        // Paired with removeListener in onDestroy, so a destroyed screen no longer gets onSetup.
        searchSession.addListener(this);
    }

    @Override
    protected void onResume() {
        // Set before super.onResume, so a screen returned to becomes the target again.
        currentScreen = this;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (searchSession != null) {
            searchSession.removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so fragments still get their results; the listener sees every request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null) {
            activityResultListener.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null) {
            permissionListener.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Called whenever the search session changes; screens that show the search redraw it here.
     */
    public void onSetup() {
    }

    /**
     * The screens follow the language of the configuration: "EN" gives English, anything else
     * Vietnamese. Without a configuration the device language stays.
     */
    private void setLocale() {
        if (VNPDefaultConfig.getConfig() == null) {
            return;
        }
        // Any value other than EN's, null included, gives Vietnamese.
        String language = VNPConstants.LANGUAGE.EN.getValue().equals(VNPDefaultConfig.getConfig().getLanguage()) ? "en" : "vi";
        Locale locale = new Locale(language);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // LocaleList needs API 24 or later.
        LocaleList.setDefault(new LocaleList(locale));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * The Vietnamese or the English text by the configured language; when the chosen one is
     * empty the other is shown.
     */
    public String pickLocalizedText(String textVi, String textEn) {
        boolean english = VNPDefaultConfig.getConfig() != null
                && VNPConstants.LANGUAGE.EN.getValue().equals(VNPDefaultConfig.getConfig().getLanguage());
        if (english) {
            // If both are empty, the other empty value comes back.
            return StringUtils.isEmpty(textEn) ? textVi : textEn;
        }
        return StringUtils.isEmpty(textVi) ? textEn : textVi;
    }

    /**
     * The word for a review point out of 10: 9 and up, 8 and up, 7 and up, 6 and up, below 6.
     */
    public String getRatingLabel(float point) {
        // Bounds are inclusive: 8.99 gives very good and 9.0 excellent. Anything below 6,
        // negatives too, gives fair.
        if (point >= 9) {
            return getString(R.string.bh_rating_excellent);
        } else if (point >= 8) {
            return getString(R.string.bh_rating_very_good);
        } else if (point >= 7) {
            return getString(R.string.bh_rating_good);
        } else if (point >= 6) {
            return getString(R.string.bh_rating_pleasant);
        }
        return getString(R.string.bh_rating_fair);
    }

    /**
     * The colour of a review point: the library's colour from 8 up, the content colour below.
     */
    public int getRatingColor(float point) {
        // 8.0 takes the app colour, 7.9 the content colour.
        return getResources().getColor(point >= 8 ? R.color.bh_color_app_default : R.color.bh_color_text_content_level_2);
    }

    /**
     * Lays the screen out under the status bar, which takes the given colour (0: transparent);
     * each layout keeps an llStatusBar spacer of the bar's height.
     */
    public void setTransparentStatusBar(int color) {
        // The translucent flag is cleared and the bar-background flag added; without both,
        // setStatusBarColor draws nothing.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
        // LAYOUT_FULLSCREEN puts content under the bar, hence the llStatusBar spacer.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * The header's back arrow (ivBack), where the layout has one, goes back.
     */
    public void setupBackButton() {
        View back = findViewById(R.id.ivBack);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void initHeader() {
        setupBackButton();
    }

    /**
     * A message with the library's title and one OK button.
     */
    public void showNotify(String message) {
        showConfirmWithButtons(getString(R.string.bh_notify), message, getString(R.string.bh_ok), null);
    }

    /**
     * A message whose OK button closes it and then calls the listener.
     */
    public void showConfirm(String message, View.OnClickListener onOk) {
        showConfirmWithButtons(getString(R.string.bh_notify), message, getString(R.string.bh_ok), onOk);
    }

    public void showConfirmWithButtons(String title, String message, String buttonText, final View.OnClickListener onOk) {
        // On a finishing screen nothing is shown and onOk never runs.
        if (isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(this, title, message, buttonText) {
            @Override
            public void onPositiveClick() {
                // The dialog closes before the listener runs, so the listener can open another
                // dialog or finish the screen.
                dismiss();
                if (onOk != null) {
                    // The listener gets a null view and must not use its argument.
                    onOk.onClick(null);
                }
            }
        };
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * A question with the library's title: the negative button first, then the positive one.
     */
    public void showChoice(String message, String negativeText, String positiveText,
                           View.OnClickListener onNegative, View.OnClickListener onPositive) {
        // The order flips here: this method takes the negative first, showChoiceDialog the
        // positive first.
        showChoiceDialog(getString(R.string.bh_notify), message, positiveText, negativeText, onPositive, onNegative);
    }

    public void showChoiceDialog(String title, String message, String positiveText, String negativeText,
                                 View.OnClickListener onPositive, View.OnClickListener onNegative) {
        if (isFinishing()) {
            return;
        }
        ConfirmDialog.show(this, title, message, positiveText, negativeText, onPositive, onNegative);
    }
}
