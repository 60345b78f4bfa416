/*
 * Wraps permission checks and requests for the one Activity given at construction.
 * permissionValidation checks the fixed permissions list and, if any is missing, requests the
 * whole list with request code 101. The answer then arrives through the Activity's permission
 * callback. hasStoragePermission chooses which storage permission to check by API level.
 * checkGrantedPermissions loops over the single-permission check checkGrantedPermission.
 */
package vn.cyrorel.mbanking;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AppPermissionUtils {

    private final Activity mContext;
    public final static int REQUEST_READ_EXTERNAL_CODE = 712;
    public final static int REQUEST_STORAGE = 711;
    public final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public final String[] mediaPermissions = new String[]{
            "android.permission.READ_MEDIA_IMAGES",
    };

    public AppPermissionUtils(Activity context) {
        this.mContext = context;
    }

    private boolean checkIfAlreadyhavePermission() {
        int result;
        for (String permission : permissions) {
            result = ContextCompat.checkSelfPermission(mContext, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops at the first denied permission and returns true only when all are granted. An empty
     * array returns false, because result starts false and the loop never runs.
     */
    public boolean checkGrantedPermissions(String[] permissions) {
        boolean result = false;
        for (String permission: permissions) {
            result = checkGrantedPermission(permission);
            if (!result) {
                break;
            }
        }

        return result;
    }

    /**
     * Access granted on any tier is enough. On Android 13 and later the media-images permission is
     * tried, and on 14 and later also partial user-selected access. Otherwise, or as the final
     * fallback, READ_EXTERNAL_STORAGE is checked.
     */
    public boolean hasStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkGrantedPermissions(mediaPermissions)) {
                return true;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (checkGrantedPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                return true;
            }
        }

        return checkGrantedPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    public boolean permissionValidation() {
        if (!checkIfAlreadyhavePermission()) {
            // Returns false at once. The grant result comes later through the Activity, so callers
            // must check again after that callback.
            ActivityCompat.requestPermissions(mContext, permissions, 101);
            return false;
        }
        return true;
    }

    public static AppPermissionUtils getInstance(Activity mContext) {
        return new AppPermissionUtils(mContext);
    }

    public boolean checkGrantedPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Calls Activity.requestPermissions directly rather than through ActivityCompat, and that
     * framework method exists only from API 23.
     */
    public void requestPermissions(String[] permission, int requestCode) {
        mContext.requestPermissions(permission, requestCode);
    }
}
