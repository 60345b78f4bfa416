package com.telviren.idg.sdk;

import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.activity.VnptRearActivity;
import com.telviren.idg.sdk.utils.DialogUtils;

/**
 * Listener cho hành vi của dialog yêu cầu cấp quyền.
 * Xử lý hai loại hành động khi người dùng tương tác với dialog:
 * 1. Không cấp quyền và đóng activity (action chính)
 * 2. Yêu cầu cấp quyền lại (action phụ)
 */
public class PermissionDialogListener2 implements DialogUtils.DialogActionListener {
    /** Activity chứa dialog yêu cầu cấp quyền */
    public final VnptRearActivity activity;

    /**
     * Constructor khởi tạo listener cho dialog yêu cầu cấp quyền
     * @param activity Activity chứa dialog sẽ thực hiện các hành động xử lý sự kiện
     */
    public PermissionDialogListener2(VnptRearActivity activity) {
        this.activity = activity;
    }

    /**
     * Xử lý khi người dùng không cấp quyền:
     * báo cho activity rồi đóng activity.
     */
    @Override
    public void onAction() {
        // The activity is notified before it finishes, so the denial handler runs while the
        // activity is still alive.
        activity.onPermissionDenied();
        activity.finish();
    }

    /**
     * Yêu cầu lại các quyền cần thiết của activity.
     */
    @Override
    public void onSecondaryAction() {
        // The result reaches the activity's onRequestPermissionsResult with code 20210, so that
        // handler must test for the same value.
        ActivityCompat.requestPermissions(
                activity, 
                activity.permissions, 
                20210
        );
    }
}
