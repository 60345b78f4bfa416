package vn.mk.util.rootbeer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

import vn.mk.util.rootbeer.util.Utils;

/**
 * Root detection behind CheckRoot: a device counts as rooted when its build is signed with test
 * keys, a su binary lies on one of the usual paths, or a root-management app is installed.
 */
public class RootBeer {

    /**
     * Directories searched for the binary; each is joined with the file name.
     */
    static final String[] SU_PATHS = {"/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/",
            "/su/bin/", "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/"};

    /**
     * Package names; any one of them being installed counts.
     */
    static final String[] ROOT_APPS = {"com.noshufou.android.su", "com.noshufou.android.su.elite",
            "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.thirdparty.superuser",
            "com.yellowes.su", "com.topjohnwu.magisk"};

    private final Context mContext;

    public RootBeer(Context context) {
        mContext = context;
    }

    public boolean isRooted() {
        // The checks run in this order and stop at the first that is true.
        return detectTestKeys() || checkForBinary("su") || detectRootManagementApps();
    }

    public boolean detectTestKeys() {
        String buildTags = Build.TAGS;
        // A test-keys build counts only when Utils.isSelinuxFlagInEnabled() returns false.
        return buildTags != null && buildTags.contains("test-keys") && !Utils.isSelinuxFlagInEnabled();
    }

    public boolean checkForBinary(String filename) {
        for (String path : SU_PATHS) {
            // Only the file's existence is checked; nothing is run.
            if (new File(path, filename).exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean detectRootManagementApps() {
        // Without a context this check reports false.
        if (mContext == null) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        for (String packageName : ROOT_APPS) {
            try {
                // On Android 11 and later, packages not made visible to the app read as not
                // installed here.
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
