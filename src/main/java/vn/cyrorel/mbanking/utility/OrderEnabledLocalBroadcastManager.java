package vn.cyrorel.mbanking.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Broadcasts inside the app's own process: nothing leaves the app and no other app can send to
 * these receivers. Receivers get an intent on the main thread, those with the higher IntentFilter
 * priority first.
 */
public class OrderEnabledLocalBroadcastManager {
    /**
     * There is one instance per application context, and it holds every registration.
     */
    private static OrderEnabledLocalBroadcastManager sInstance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private OrderEnabledLocalBroadcastManager(Context context) {
        this.appContext = context;
    }

    public static synchronized OrderEnabledLocalBroadcastManager getInstance(Context context) {
        // getApplicationContext can be null early in app start-up; the given context is used then.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different context replaces the instance. Receivers registered on the old one do not
        // get broadcasts sent through the new one.
        if (sInstance == null || sInstance.appContext != app) {
            sInstance = new OrderEnabledLocalBroadcastManager(app);
        }
        return sInstance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (registrations) {
            // Registering the same receiver twice delivers each matching intent to it twice.
            registrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (registrations) {
            // Walking backwards keeps indexes valid while removing, and every registration of the
            // receiver goes.
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (registrations.get(i).receiver == receiver) {
                    registrations.remove(i);
                }
            }
        }
    }

    /**
     * Queues the intent for its receivers; true when at least one filter matched.
     */
    public boolean sendBroadcast(final Intent intent) {
        // The matches are copied under the lock. A receiver unregistered after this call, before
        // the post runs, still gets the intent.
        final List<Registration> matched = new ArrayList<>();
        synchronized (registrations) {
            for (Registration r : registrations) {
                // A negative result means no match. "LocalBroadcast" is only the tag used for
                // match logging.
                if (r.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcast") >= 0) {
                    matched.add(r);
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        // The sort is stable, so receivers of equal priority run in registration order.
        Collections.sort(matched, new Comparator<Registration>() {
            @Override
            public int compare(Registration a, Registration b) {
                return Integer.compare(b.filter.getPriority(), a.filter.getPriority());
            }
        });
        // Delivery is always posted, even from the main thread, so this returns before any
        // receiver runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Registration r : matched) {
                    r.receiver.onReceive(appContext, intent);
                }
            }
        });
        return true;
    }
}
