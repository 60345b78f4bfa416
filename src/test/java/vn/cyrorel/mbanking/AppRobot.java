package vn.cyrorel.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.SplashScreen;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * What the start-path tests share: a fresh app state (the Preference singleton of an earlier
 * test's application is dropped), the Firebase app a device gets from its google-services
 * configuration, and letting the workers' threads and the main looper run.
 */
public final class AppRobot {
    private AppRobot() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void freshApp() throws Exception {
        Field instance = Preference.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppConst.IS_LOGIN_V2 = false;
        AppConst.DEVICE_STATUS = "";
        Field providers = FileProvider.class.getDeclaredField("sCache"); // the folders of the app it first served
        providers.setAccessible(true);
        ((Map<?, ?>) providers.get(null)).clear();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app(), new FirebaseOptions.Builder()
                .setApplicationId("1:100000000000:android:0000000000000000")
                .setApiKey("test-api-key")
                .setProjectId("test-project")
                .build());
    }

    /**
     * The receipt this screen just shared: the chooser's picture comes from the app's own files,
     * through its file provider, with leave to read it, and none is left in the phone's storage.
     */
    public static void assertSharedFromOwnFiles(Activity receipt) {
        Intent chooser = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser == null ? null : chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("vn.cyrorel.mbanking.provider", shot.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "share.jpg").exists());
    }

    /** The phone's connectivity: its shadow takes the network away and gives it back. */
    public static ConnectivityManager network() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** A slow network: the app's next request waits until the latch is counted down. */
    public static CountDownLatch slowNetwork() {
        CountDownLatch slow = new CountDownLatch(1);
        SHBApplication.getInstance().gPool = Executors.newSingleThreadExecutor();
        SHBApplication.getInstance().gPool.execute(() -> { try { slow.await(); } catch (InterruptedException e) { } });
        return slow;
    }

    /** Lets the app run ms of its clock, the worker threads included. */
    public static void settle(long ms) throws InterruptedException {
        for (long passed = 0; passed <= ms; passed += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the app run until the condition holds (at most 15 s of wall time). */
    public static void settleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(100);
        }
    }

    /** The activity started from this one, or null. */
    public static String nextStarted(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Every text the view tree shows, joined by " | ". */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    public static String dialogTexts() {
        Dialog dialog = shownDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The app's start: the launcher (SplashScreen) runs, asks the bank, and the Login it opens is started. */
    public static Login startAtLogin() throws InterruptedException {
        // the user allows notifications when the launcher asks
        shadowOf((android.app.Application) app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        settleUntil(() -> nextStarted(splash) != null
                && Preference.getInstance(app()).getString(Preference.KEY_SETTING_VERSION) != null);
        return Robolectric.buildActivity(Login.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    public static String string(int id) {
        return app().getString(id);
    }
}
