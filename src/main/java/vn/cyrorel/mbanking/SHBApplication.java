/*
 * Process-wide application object that starts the analytics, crash reporting, OTP and font
 * libraries and keeps a static instance for getInstance. A process lifecycle observer sets
 * appInBackground on pause and clears it 500 ms after resume. An activity lifecycle callback
 * points currentActivity at the most recently created or resumed Activity and clears it when that
 * same Activity is destroyed. Three fixed thread pools are created once for shared background
 * work. The collection response is kept in memory and also persisted as JSON.
 */
package vn.cyrorel.mbanking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vn.mk.otp.OtpSdk;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse;
import vn.cyrorel.mbanking.activity.creditregister.v2.DiscreteScrollViewOptions;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.fragment.utils.ParseToJSONUtil;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;

public class SHBApplication extends MultiDexApplication {
    public static final String TAG = "SHBApplication";
    /**
     * A boxed flag written on the main thread by the lifecycle observer. Readers see true from
     * ON_PAUSE until 500 ms after the following ON_RESUME.
     */
    public static Boolean appInBackground = Boolean.valueOf(false);

    private static SHBApplication mInstance;
    public IsCollectionResponse collectionResponse;
    public Activity currentActivity = null;
    public ExecutorService gPool;
    public ExecutorService gPool2;
    public ExecutorService gPool3;
    public String titleSuccessLiveNess;

    public static final class ProcessLifecycleObserver implements LifecycleObserver {
        private ProcessLifecycleObserver() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onApplicationResumed() {
            Adjust.onResume();
            // The delay keeps appInBackground true briefly after the app returns to the
            // foreground, so code running during resume still sees that it came back from the
            // background.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    SHBApplication.appInBackground = Boolean.valueOf(false);
                }
            }, 500);
            Boolean bool = SHBApplication.appInBackground;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onApplicationPaused() {
            Adjust.onPause();
            SHBApplication.appInBackground = Boolean.valueOf(true);
        }
    }

    /**
     * mInstance is assigned only inside onCreate's try block. This therefore returns null before
     * onCreate, or if any earlier call in that block threw.
     */
    public static synchronized SHBApplication getInstance() {
        SHBApplication sHBApplication;
        synchronized (SHBApplication.class) {
            sHBApplication = mInstance;
        }
        return sHBApplication;
    }

    public void fabricLogin() {
        try {
            Crashlytics.setUserIdentifier("Android");
            Crashlytics.setUserEmail("Android");
            Crashlytics.setUserName("Android");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCollectionResponse(IsCollectionResponse collectionResponse2) {
        // Writes the preference before caching the object. getCollectionResponse reads only the
        // field, never the preference, so it returns null in a new process until this setter runs
        // again.
        Preference.getInstance(this).setString(Preference.KEY_IS_COLLECTION_DATA, ParseToJSONUtil.convertObjectToJson(collectionResponse2));
        this.collectionResponse = collectionResponse2;
    }

    public IsCollectionResponse getCollectionResponse() {
        return this.collectionResponse;
    }

    public void setTitleSuccessLiveNess(String title) {
        this.titleSuccessLiveNess = title;
    }

    public String getTitleSuccessLiveNess() {
        // Lazily replaces null with an empty string, so callers of this getter never receive null.
        if (this.titleSuccessLiveNess == null) {
            this.titleSuccessLiveNess = "";
        }
        return this.titleSuccessLiveNess;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ProcessLifecycleObserver());
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        config.setLogLevel(LogLevel.VERBOSE);
        config.setSendInBackground(true);
        Adjust.onCreate(config);
        // The preference defaults to true, so on the first launch the flag is cleared and the
        // install event is logged once. Later launches skip this block.
        if (Preference.getInstance(this).getBoolean("KEY_IS_FIRST_TIME", true)) {
            Preference.getInstance(this).setBoolean("KEY_IS_FIRST_TIME", false);
            AppConst.logEvent(this, "YOUR_ADJUST_EVENT_TOKEN");
        }
        try {
            OtpSdk.init(this);
            DiscreteScrollViewOptions.init(this);
            Fabric.with(this, new Crashlytics());
            fabricLogin();
            ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("OpenSans-Regular.ttf").setFontAttrId(R.attr.fontPath).build())).build());
            MultiDex.install(this);
            // Reached only if every initializer above it in the try succeeded. If one throws, the
            // pools below are not created either.
            mInstance = this;
            // The null checks prevent the pools from being recreated. Their fixed sizes are 3, 4
            // and 5 threads.
            if (this.gPool == null) {
                LogUtils.LogDebug("Create Executors");
                this.gPool = Executors.newFixedThreadPool(3);
            }
            if (this.gPool2 == null) {
                LogUtils.LogDebug("Create Executors");
                this.gPool2 = Executors.newFixedThreadPool(4);
            }
            if (this.gPool3 == null) {
                LogUtils.LogDebug("Create Executors");
                this.gPool3 = Executors.newFixedThreadPool(5);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Registered outside the try block, so activity tracking still works even if library
        // initialization throws.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle bundle) {
                SHBApplication.this.currentActivity = activity;
                Objects.toString(SHBApplication.this.currentActivity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                SHBApplication.this.currentActivity = activity;
                Objects.toString(SHBApplication.this.currentActivity);
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivityDestroyed(Activity activity) {
                Objects.toString(SHBApplication.this.currentActivity);
                // Clears the reference only when the destroyed Activity is still the tracked one.
                // Destroying an older Activity behind a newer one therefore leaves the newer
                // reference in place.
                if (SHBApplication.this.currentActivity == activity) {
                    SHBApplication.this.currentActivity = null;
                }
            }
        });
    }
}
