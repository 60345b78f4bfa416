package vn.cyrorel.mbanking;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the Firebase Cloud Messaging token service, which a device reaches through Google
 * Play services: the device's push token is known at once. Set for every test in
 * robolectric.properties (shadows, instrumentedPackages).
 */
@Implements(FirebaseMessaging.class)
public class FirebaseTokenShadow {
    /**
     * A fixed value, so a test can compare what the app registers against this constant.
     */
    public static final String TOKEN = "robolectric-device-push-token";

    @Implementation
    protected Task<String> getToken() {
        // An already completed task, so the app gets the token without reaching Play services.
        return Tasks.forResult(TOKEN);
    }
}
