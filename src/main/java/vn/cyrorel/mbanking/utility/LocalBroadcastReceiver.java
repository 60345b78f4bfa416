package vn.cyrorel.mbanking.utility;

import android.content.BroadcastReceiver;

/**
 * A receiver of the app's in-process broadcasts, registered with OrderEnabledLocalBroadcastManager.
 */
public abstract class LocalBroadcastReceiver extends BroadcastReceiver {
}
