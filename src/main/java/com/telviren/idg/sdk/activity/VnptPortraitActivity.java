/*
 * Runs a face capture screen whose camera and overlay fragments are chosen from
 * SdkConfig.sdkVersion, SdkConfig.helpOvalVersion and SdkConfig.isAutoCapture. Captured bitmaps or
 * hash strings go to background task chains queued on cleanupHandler, and finishWithResult packs
 * the outcome into the activity result. Alongside the capture, it appends lines for touches,
 * sensor readings, network changes and pause or resume events to the shared SdkConfig.logBuffer.
 * Each line joins the step id, the time in milliseconds, a value id and a payload with
 * underscores, and onPause writes the whole buffer to a private file. Sensors are looked up only
 * in setupViews; onResume registers the listener and receiver that onPause removes.
 */
package com.telviren.idg.sdk.activity;

import ai.icenter.face3d.native_lib.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.ApiService2;
import com.telviren.idg.sdk.BaseEkycActivity;
import com.telviren.idg.sdk.Cancellable;
import com.telviren.idg.sdk.CameraCallback;
import com.telviren.idg.sdk.CameraSwitchHost;
import com.telviren.idg.sdk.CameraPreviewView;
import com.telviren.idg.sdk.CardCaptureFragment;
import com.telviren.idg.sdk.FaceScanFragment;
import com.telviren.idg.sdk.HelpOvalFragmentV1;
import com.telviren.idg.sdk.HelpOvalFragmentV2;
import com.telviren.idg.sdk.ImageCallback;
import com.telviren.idg.sdk.ImageLoaderTask;
import com.telviren.idg.sdk.IoScheduler;
import com.telviren.idg.sdk.Observable;
import com.telviren.idg.sdk.OcrStep;
import com.telviren.idg.sdk.PortraitCallback;
import com.telviren.idg.sdk.ProgressFragment;
import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.RetryCallback;
import com.telviren.idg.sdk.SchedulerHolder;
import com.telviren.idg.sdk.ServiceHelper;
import com.telviren.idg.sdk.StringUtils;
import com.telviren.idg.sdk.BitmapUtils;
import com.telviren.idg.sdk.ImageStorage;
import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.PermissionDialogListener;
import com.telviren.idg.sdk.StepHandler;
import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;
import com.telviren.idg.sdk.model.FaceResult;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The activity itself is passed as the listener and callback to the fragments it creates, so
 * capture results, camera readiness, progress, messages and help actions from those fragments all
 * come back through the methods below.
 */
public class VnptPortraitActivity extends BaseEkycActivity implements CardCaptureFragment.CaptureCallback,
        CameraSwitchHost, Cancellable, RetryCallback, ImageCallback, CameraCallback, HelpOvalFragmentV1.Callback, HelpOvalFragmentV2.Callback {

    // Dùng để lưu log tọa độ touch tại vị trí touch, dùng cho việc xử lý data collect.
    public FrameLayout uiContainer;
    public static final int logIndex = 0;

    /**
     * Set the first time requestCameraPermission shows the offline consent dialog, so that dialog
     * appears at most once for each activity instance.
     */
    public boolean permissionRequested = false;
    /**
     * Only the camera permission is checked; index 0 is read by setupViews and
     * requestCameraPermission.
     */
    public final String[] permissions = new String[]{Manifest.permission.CAMERA};

    // Sensor
    public SensorManager sensorManager;
    /**
     * Each sensor stays null when setupViews has not run or the device has no sensor of that type,
     * and onResume skips null sensors.
     */
    public Sensor accelerometer;
    public Sensor gyroscope;
    public Sensor proximitySensor;
    public Sensor lightSensor;
    public Sensor rotationSensor;

    // Appends a lifecycle event to the collected log
    public final void logLifeCycle(String logMessage) {
        // Builds a line such as "<life cycle id>_<millis>_<event id>" followed by a newline;
        // unlike the other log lines, it uses the fixed life cycle step id instead of
        // SdkConfig.currentStepId.
        StringBuilder sb = new StringBuilder()
                .append(SDKEnum.StepIdEnum.LIFE_CIRCLE.getValue())
                .append("_")
                .append(System.currentTimeMillis())
                .append("_")
                .append(logMessage)
                .append("\n");
        // The line goes to the same shared buffer that the touch, sensor and network listeners
        // use, so all events stay in one order of arrival.
        SdkConfig.logBuffer.append(sb);
    }

    // Touch event listener
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Coordinates are relative to the touched view and are truncated, so a touch at 120.7,
            // 340.2 is logged as [120, 340].
            int x = (int) event.getX();
            int y = (int) event.getY();
            int[] coordinates = new int[]{x, y};

            StringBuilder sb2 = new StringBuilder()
                    .append(SdkConfig.currentStepId)
                    .append("_")
                    .append(System.currentTimeMillis())
                    .append("_")
                    .append(SDKEnum.ValueIdEnum.ON_TOUCH.getValue())
                    .append("_")
                    .append(Arrays.toString(coordinates))
                    .append("\n");

            SdkConfig.logBuffer.append(sb2);
            // Returning true consumes the event, so the container goes on getting the rest of the
            // gesture and its own touch handling is not called.
            return true;
        }
    };

    public final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Accelerometer
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Logs every value the accelerometer reports, as a bracketed list of floats.
                String accelMsg = Arrays.toString(event.values.clone());
                StringBuilder sb2 = new StringBuilder()
                        .append(SdkConfig.currentStepId)
                        .append("_")
                        .append(System.currentTimeMillis())
                        .append("_")
                        .append(SDKEnum.ValueIdEnum.ACCELEROMETER.getValue())
                        .append("_")
                        .append(accelMsg)
                        .append("\n");
                SdkConfig.logBuffer.append(sb2);
            }
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // Only the first three gyroscope values, the rotation rates about x, y and z, are
                // logged.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                float[] values = {x, y, z};
                StringBuilder sb2 = new StringBuilder()
                        .append(SdkConfig.currentStepId)
                        .append("_")
                        .append(System.currentTimeMillis())
                        .append("_")
                        .append(SDKEnum.ValueIdEnum.GYROSCOPE.getValue())
                        .append("_")
                        .append(Arrays.toString(values))
                        .append("\n");
                SdkConfig.logBuffer.append(sb2);
            }
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // The light sensor reports one value, the illuminance, so only values[0] is
                // appended.
                StringBuilder sb2 = new StringBuilder()
                        .append(SdkConfig.currentStepId)
                        .append("_")
                        .append(System.currentTimeMillis())
                        .append("_")
                        .append(SDKEnum.ValueIdEnum.LIGHT.getValue())
                        .append("_")
                        .append(event.values[0])
                        .append("\n");
                SdkConfig.logBuffer.append(sb2);
            }
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // Only log when something is near the sensor.
                if (event.values[0] < 5.0f) {
                    // The logged line holds only the proximity value id and no reading; for
                    // example a reading of 3.0 is logged and 8.0 is skipped.
                    StringBuilder sb2 = new StringBuilder()
                            .append(SdkConfig.currentStepId)
                            .append("_")
                            .append(System.currentTimeMillis())
                            .append("_")
                            .append(SDKEnum.ValueIdEnum.PROXIMITY.getValue())
                            .append("\n");
                    SdkConfig.logBuffer.append(sb2);
                }
            }
            // Rotation Vector
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                // The rotation vector is turned into a 4x4 rotation matrix, the form that
                // remapCoordinateSystem and getOrientation accept.
                float[] rotationMatrix = new float[16];
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

                float[] adjustedRotationMatrix = new float[16];
                // Swapping in the Z axis for Y measures the angles as if the device were held
                // upright rather than lying flat.
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, adjustedRotationMatrix);

                float[] orientation = new float[3];
                // getOrientation fills azimuth, pitch and roll in radians, and those three numbers
                // are what gets logged.
                SensorManager.getOrientation(adjustedRotationMatrix, orientation);

                StringBuilder sb2 = new StringBuilder()
                        .append(SdkConfig.currentStepId)
                        .append("_")
                        .append(System.currentTimeMillis())
                        .append("_")
                        .append(SDKEnum.ValueIdEnum.ROTATION_VECTOR.getValue())
                        .append("_")
                        .append(Arrays.toString(orientation))
                        .append("\n");
                SdkConfig.logBuffer.append(sb2);
            }
        }

        // Accuracy changes are not logged.
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when no network is active, which leaves both flags
            // false and gives type 0.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            boolean isWifi = false;
            boolean isMobile = false;

            if (activeNetwork != null) {
                // Any active network that is neither Wi-Fi nor mobile also falls through to type
                // 0.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    isWifi = true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    isMobile = true;
                }
            }

            int networkType;
            if (isWifi) {
                networkType = 1; // WiFi
            } else if (isMobile) {
                networkType = 2; // Mobile
            } else {
                networkType = 0; // No connection or other type
            }

            // The filter also delivers Wi-Fi state broadcasts, but only connectivity broadcasts
            // reach the log; for the others the network type is worked out and dropped.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                String status = "";
                if (networkType == 1) {
                    status = SDKEnum.InternetEnum.WIFI.getValue();
                } else if (networkType == 2) {
                    status = SDKEnum.InternetEnum.MOBILE.getValue();
                } else if (networkType == 0) {
                    status = SDKEnum.InternetEnum.NO_CONNECTED.getValue();
                }

                // For example, a switch to mobile data logs the current step id, the time, the
                // internet value id and the mobile status, joined by underscores.
                StringBuilder sb2 = new StringBuilder()
                        .append(SdkConfig.currentStepId)
                        .append("_")
                        .append(System.currentTimeMillis())
                        .append("_")
                        .append(SDKEnum.ValueIdEnum.INTERNET.getValue())
                        .append("_")
                        .append(status)
                        .append("\n");
                SdkConfig.logBuffer.append(sb2);
            }
        }
    };

    // Khởi tạo giao diện, các fragments và sensors của màn hình
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setupViews() {
        // Kiểm tra và xin quyền tryc cập camera
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // When the camera permission is missing, a dialog is shown and setupViews still goes
            // on to build the fragments and sensors below.
            DialogUtils.showConfirmDialogWithMessage(this, getResources().getString(R.string.ekyc_request_permission), new PermissionDialogListener(VnptPortraitActivity.this));
        }
        // The container gets the touch listener at the end of this method, so touches anywhere on
        // it are logged.
        uiContainer = findViewById(R.id.uiContainer);
        // Khởi tạo các fragments
        initFragments();
        // Chuyển fragments cho camera tương ứng để xử lý hiển thị UI trên giao diện
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            if (!SdkConfig.isAutoCapture) {
                // A camera fragment is set only for manual capture; in auto capture mode the
                // screen starts with the help or loading UI and no camera.
                cameraLayer.setFragment(stateHolder);
            }
        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            if (!SdkConfig.isAutoCapture) {
                cameraLayer.setFragment(uiHelper);
            }
        }
        // Hiển thị UI hướng dẫn tương ứng với các style tương ứng khi chụp/cài đặt
        if (SdkConfig.isAutoCapture) {
            // Trường hợp chế độ tự động chụp
            if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
                uiLayer.setFragment(loadingView);
            } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
                // HELP_V1 and DEFAULT share the same help fragment; any other help version leaves
                // the UI layer unchanged.
                if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V1.getValue() || SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.DEFAULT.getValue()) {
                    uiLayer.setFragment(resultHandler);
                } else if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V2.getValue()) {
                    uiLayer.setFragment(timerTask);
                }
            }
        } else {
            // Trường hợp chế độ chụp thủ công
            if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
                uiLayer.setFragment(documentScanner);
            } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
                uiLayer.setFragment(portraitFragment);
            }
            // Only the manual branch asks for the consent dialog here; in auto mode it comes later
            // through resetFragments or the permission result.
            requestCameraPermission();
        }
        // Thực hiện lấy thông tin các sensor của thiết bị (nếu có)
        try {
            // Lookups run in a try so a failure leaves some sensor fields null, and onResume
            // registers only the non-null ones.
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Thêm listener lang nghe touch event của user
        uiContainer.setOnTouchListener(touchListener);
    }

    // Hàm này được gọi khi activity không còn hiển thị, lúc này app vẫn chạy ở bg
    // và người dùng không thể tương tác với nó.
    @Override
    public void onPause() {
        // The pause is logged before the listeners are removed, so it is the last line in the
        // buffer when the file is written.
        super.onPause();
        // Thêm sự kiện ON_PAUSE vào instance SdkConfig.logBuffer
        logLifeCycle(SDKEnum.ValueIdEnum.ON_PAUSE.getValue());
        // Hủy đăng ký sensor listener
        if (sensorManager != null) {
            // sensorManager is set only in setupViews, hence the null check.
            sensorManager.unregisterListener(sensorListener);
        }
        // Hủy đăng ký Broadcast Receiver
        unregisterReceiver(networkReceiver);
        try {
            String logMessage = SdkConfig.logBuffer.toString();
            ContextWrapper contextWrapper = new ContextWrapper(this);
            // getDir creates the private LogFile directory if needed, inside the app's own
            // storage.
            File directory = contextWrapper.getDir("LogFile", Context.MODE_PRIVATE);
            File purchaseReport = new File(directory, "log_collect_value.txt");
            // The stream is opened without append, so every pause replaces the file with the full
            // buffer, which keeps growing because it is never cleared here.
            FileOutputStream fOut = new FileOutputStream(purchaseReport);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fOut);
            outputStreamWriter.write("");
            outputStreamWriter.write(logMessage);
            outputStreamWriter.close();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    // Hàm này được gọi để xử lý khi người dùng phản hồi yêu cầu xin quyền sử dụng camera
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Collects only the denied permissions, mapped to their result codes.
        final Map<String, Integer> perms = new HashMap<>();
        final int ALL_PERMISSIONS_REQUEST_CODE = 20190;
        int denied = 0;
        // Results for any other request code are passed to the superclass and otherwise ignored.
        if (requestCode == ALL_PERMISSIONS_REQUEST_CODE) {
            // For example, grantResults {PERMISSION_DENIED} for the camera gives denied = 1 and a
            // map with one entry, so the dialog branch below runs.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms.put(permissions[i], grantResults[i]);
                    denied++;
                }
            }
            if (denied == 0) {
                // Người dùng vừa cho phép tryc cập camera trong hộp thoại hiện lên (chưa từng cho phép trước đó).
                if (!SdkConfig.isAutoCapture) {
                    if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
                        FaceScanFragment helper = uiHelper;
                        // If the face scan fragment already has its camera view, the preview
                        // starts now; if not, the start is scheduled for when the view exists.
                        CameraPreviewView camera2Owner = helper.cameraView;
                        if (camera2Owner != null) {
                            camera2Owner.startPreview();
                        } else {
                            helper.scheduleStart();
                        }
                    } else if (stateHolder != null) {
                        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
                            stateHolder.startCamera();
                        }
                    }
                    // Once the camera is running, the offline consent dialog may be shown on top
                    // of it.
                    requestCameraPermission();
                }
            } else {
                // The loop breaks after the first entry, so at most one dialog is shown however
                // many permissions were denied.
                for (Map.Entry<String, Integer> entry : perms.entrySet()) {
                    // Trường hợp người dùng từ chối nhưng vẫn có thể hỏi lại.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, entry.getKey())) {
                        DialogUtils.showConfirmDialogWithMessage(VnptPortraitActivity.this, getResources().getString(R.string.ekyc_request_permission),
                                new DialogUtils.DialogActionListener() {
                                    @Override
                                    public void onAction() {
                                        // Both dialogs use the primary action to report
                                        // cancellation and close the screen.
                                        onCancelled();
                                        finish();
                                    }

                                    @Override
                                    public void onSecondaryAction() {
                                        // permissions here is the method parameter, not the field,
                                        // so the request repeats exactly what was denied, with the
                                        // same code so its result comes back to this method.
                                        ActivityCompat.requestPermissions(VnptPortraitActivity.this,
                                                permissions,
                                                ALL_PERMISSIONS_REQUEST_CODE);
                                    }
                                });
                    }
                    // Trường hợp người dùng bấm không cho phép lần 2.
                    else {
                        DialogUtils.showConfirmDialogWithMessage(VnptPortraitActivity.this,
                                getResources().getString(R.string.ekyc_request_permission_denied),
                                new DialogUtils.DialogActionListener() {
                                    @Override
                                    public void onAction() {
                                        onCancelled();
                                        finish();
                                    }

                                    @Override
                                    public void onSecondaryAction() {
                                        // After a permanent denial only the app details settings
                                        // page can grant the camera, so it is opened there for
                                        // this package.
                                        Intent i = new Intent();
                                        i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        i.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(i);
                                    }
                                });
                    }
                    break;
                }
            }
        }
    }
    // Hàm này được gọi khi Activity đã bắt đầu và người dùng có thể tương tác với nó.
    @Override
    public void onResume() {
        super.onResume();
        logLifeCycle(SDKEnum.ValueIdEnum.ON_RESUME.getValue());
        // Register sensor listener
        if (accelerometer != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (gyroscope != null) {
            sensorManager.registerListener(sensorListener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (proximitySensor != null) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (lightSensor != null) {
            sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (rotationSensor != null) {
            sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Đăng ký để lắng nghe các sự kiện liên quan đến thay đổi kết nối mạng
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);
    }


    @Override
    public int getLayoutId() {
        // Standard and advanced modes share this one layout, which contains the uiContainer used
        // by setupViews.
        return R.layout.ekyc_activity_vnpt_identity;
    }

    @Override
    public void cancel() {
        // Cancel, capture again and restart capture all put the manual capture fragments back in
        // place through resetFragments.
        resetFragments();
    }

    public void onCaptureAgain() {
        resetFragments();
    }

    @Override
    public void onSupportRequested() {
        // The camera layer is emptied and the fragments are built anew before the loading fragment
        // is pushed on the UI layer.
        cameraLayer.clear();
        initFragments();
        uiLayer.pushFragment(loadingView);
    }

    @Override
    public void onRestartCapture() {
        resetFragments();
    }

    /**
     * Reuses the fragment instances held at the time of the call; it does not create new ones, and
     * for an unknown SDK version only the consent check runs.
     */
    public final void resetFragments() {
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            cameraLayer.setFragment(stateHolder);
            uiLayer.setFragment(documentScanner);
        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            cameraLayer.setFragment(uiHelper);
            uiLayer.setFragment(portraitFragment);
        }
        requestCameraPermission();
    }

    /**
     * Each call makes new fragment instances and overwrites the previous references, so a caller
     * that cleared or replaced layers gets fresh fragments.
     */
    public final void initFragments() {
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            loadingView = new ProgressFragment();
            loadingView.setArguments(new Bundle());
            loadingView.helpListener = this;
        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            // Only one help fragment is created, matching the rule setupViews and showNextStep use
            // to pick between V1 (also for DEFAULT) and V2.
            if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V1.getValue() || SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.DEFAULT.getValue()) {
                resultHandler = new HelpOvalFragmentV1();
                resultHandler.setArguments(new Bundle());
                resultHandler.listener = this;
            } else if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V2.getValue()) {
                timerTask = new HelpOvalFragmentV2();
                timerTask.setArguments(new Bundle());
                timerTask.listener = this;
            }
        }
        // The capture UI fragment is chosen by a plain else, so any version other than STANDARD
        // gets the portrait oval fragment.
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            documentScanner = new CardCaptureFragment();
            documentScanner.setArguments(new Bundle());
            documentScanner.callback = this;
            documentScanner.cameraSwitcher = this;
        } else {
            portraitFragment = new PortraitOvalFragment();
            portraitFragment.setArguments(new Bundle());
            portraitFragment.cameraSwitcher = this;
            portraitFragment.supportCallback = this;
        }

        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            // The standard camera helper is created without an arguments bundle or listeners,
            // unlike the advanced face scan fragment.
            stateHolder = new ServiceHelper();
        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            uiHelper = new FaceScanFragment();
            uiHelper.setArguments(new Bundle());
            uiHelper.listener = this;
            uiHelper.resultCallback = this;
        }
    }

    @Override
    public void onImagesCaptured(Bitmap frontBitmap, Bitmap portraitBitmap) {
        // Returns without changing state when either bitmap is null or recycled.
        if (ViewUtils.hasNullOrRecycled(frontBitmap, portraitBitmap)) {
            return;
        }
        // lastStep becomes Processing before the task is queued, so a result read while the task
        // runs reports that stage.
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
        // The image loader runs on the I/O scheduler, the OCR step is chained after it, the before
        // and after callbacks wrap the whole chain, and the outcome is delivered on the scheduler
        // from SchedulerHolder to a step handler; the chain is added to cleanupHandler.
        cleanupHandler.addTask(Observable.fromCallable(new ImageLoaderTask(this, portraitBitmap, frontBitmap, 2))
                .runOn(IoScheduler.instance())
                .beforeStart(new PortraitCallback(this, 0))
                .chain(new OcrStep(4, this, portraitBitmap, frontBitmap))
                .afterDone(new PortraitCallback(this, 1))
                .deliverOn(SchedulerHolder.getScheduler())
                .listen(new StepHandler(this, 0)));
    }

    @Override
    public void onBackPressed() {
        // Scanning is paused while the exit dialog is open so the face scan does not go on behind
        // it.
        if (uiHelper != null)
            uiHelper.setScanning(false);

        DialogUtils.showConfirmExitDialog(VnptPortraitActivity.this, new DialogUtils.DialogActionListener() {
            @Override
            public void onAction() {
                // Choosing to stay resumes scanning; the other action leaves the flow.
                if (uiHelper != null)
                    uiHelper.setScanning(true);
            }

            @Override
            public void onSecondaryAction() {
                exitFlow();
            }
        });
    }

    @Override
    public void onProgress(int stepCount) {
        // The portrait fragment exists only when initFragments ran for a non-standard version,
        // hence the null guards on progress and message updates.
        if (portraitFragment != null)
            portraitFragment.updateStep(stepCount);
    }

    @Override
    public void onMessage(Utils.MESSAGE message) {
        if (portraitFragment != null)
            portraitFragment.showMessage(message);
    }

    @Override
    public void onCameraReady() {
        // Only the CAMERA2 setting reacts to camera readiness; with any other camera id this
        // callback does nothing.
        if (SdkConfig.cameraId == SDKEnum.CameraEnum.CAMERA2.getValue()) {
            if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
                stateHolder.handleCamera2Ready();
            } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
                uiHelper.switchCamera();
            }
        }
    }

    @Override
    public void onAction(String flows) {
        // Every help action goes to the same next step; the flows argument is not read.
        showNextStep();
    }

    public final void showNextStep() {
        // isProcessing is set before the camera layer is cleared, so code reading the shared flag
        // sees processing while the help fragment is shown.
        SdkConfig.isProcessing = true;
        cameraLayer.clear();
        initFragments();
        // The help fragment is picked by help version alone, with the same V1/DEFAULT versus V2
        // rule as initFragments.
        if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V1.getValue() || SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.DEFAULT.getValue()) {
            uiLayer.pushFragment(resultHandler);
        } else if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V2.getValue()) {
            uiLayer.pushFragment(timerTask);
        }
    }

    @Override
    public void onResult(String frontHash, String portraitPreview, String portraitFull) {
        // Only when all three strings are empty does the flow go to the help step; for example a
        // non-empty frontHash with two empty portraits still starts verification.
        if (StringUtils.isEmpty(frontHash) && StringUtils.isEmpty(portraitPreview) && StringUtils.isEmpty(portraitFull)) {
            showNextStep();
        } else {
            SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
            ApiService2 apiService = cleanupHandler;
            // Verification follows the same pattern as onImagesCaptured, with its own callback and
            // handler numbers, and is sent together with SdkConfig.userId.
            apiService.addTask(apiService.verifyFaceWithImages(frontHash, portraitPreview, portraitFull, SdkConfig.userId)
                    .runOn(IoScheduler.instance())
                    .beforeStart(new PortraitCallback(this, 2))
                    .afterDone(new PortraitCallback(this, 3))
                    .deliverOn(SchedulerHolder.getScheduler())
                    .listen(new StepHandler(this, 1)));
        }
    }

    private String saveImages(Bitmap front, Bitmap portrait) {
        // Both bitmaps are saved under fixed names, but only the path of the full portrait is
        // returned.
        ImageStorage.saveBitmap(this, front, "portrait_preview");
        return ImageStorage.saveBitmap(this, portrait, "portrait_full");
    }

    public final void finishWithResult(FaceResult result) {
        // onCancelled is called before the result intent is built and set.
        onCancelled();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("COMPARE_RESULT", result.getCompareResult());
        resultIntent.putExtra("LIVENESS_FACE_RESULT", result.getLivenessResult());
        resultIntent.putExtra("MASKED_FACE_RESULT", result.getMaskedResult());
        resultIntent.putExtra("CLIENT_SESSION_RESULT", SdkConfig.previousStepName);
        // An IOException counts as no connection and any other throwable as a timeout.
        if (result.getThrowable() != null) {
            if (result.getThrowable() instanceof IOException) {
                resultIntent.putExtra("NETWORK_PROBLEM", "no_connected");
            } else {
                resultIntent.putExtra("NETWORK_PROBLEM", "timeout");
            }
        }
        // This check runs last, so a device found offline always ends as no_connected; for example
        // a timeout throwable on a disconnected device still reports no_connected.
        if (!ViewUtils.isNetworkConnected(VnptPortraitActivity.this)) {
            resultIntent.putExtra("NETWORK_PROBLEM", "no_connected");
        }
        // Standard mode returns the two saved portrait paths and one hash; any other version
        // returns near, far and 3D hashes with their file paths.
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            resultIntent.putExtra("PORTRAIT_IMAGE", ImageStorage.getImagePath(getApplicationContext(), "portrait_preview"));
            resultIntent.putExtra("PORTRAIT_IMAGE_FULL", ImageStorage.getImagePath(getApplicationContext(), "portrait_full"));
            resultIntent.putExtra("HASH_PORTRAIT", result.getHashPortraitResult());
        } else {
            resultIntent.putExtra("HASH_NEAR_PORTRAIT", result.getHashNearResult());
            resultIntent.putExtra("PORTRAIT_NEAR_IMAGE", ImageStorage.getImagePath(getApplicationContext(), "near_portrait_preview"));
            resultIntent.putExtra("HASH_FAR_PORTRAIT", result.getHashFarResult());
            resultIntent.putExtra("PORTRAIT_FAR_IMAGE", ImageStorage.getImagePath(getApplicationContext(), "far_portrait_preview"));
            resultIntent.putExtra("HASH_SCAN3D_PORTRAIT", result.getHash3DResult());
            resultIntent.putExtra("PORTRAIT_SCAN3D", ImageStorage.getFilePath(getApplicationContext(), "3DFace_portrait", "3dobj"));
        }
        // The video path is added only when SdkConfig.isFinished is set.
        if (SdkConfig.isFinished) {
            String videoFilePath = ImageStorage.getFilePathByName(VnptPortraitActivity.this, "video_face.mp4");
            resultIntent.putExtra("VIDEO_RECORDING_PATH", videoFilePath);
        }
        // lastStep becomes Done both in the shared config and in the returned extras.
        SdkConfig.lastStep = (SDKEnum.LastStepEnum.Done.getValue());
        resultIntent.putExtra("LAST_STEP", SdkConfig.lastStep);
        if (SdkConfig.isPaused) {
            resultIntent.putExtra("TOKEN_WATERMARK_RESULT", SdkConfig.endpointName);
        }

        // The result is always RESULT_OK; failures show only through the extras such as
        // NETWORK_PROBLEM.
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private Observable processPortraitImage(Bitmap front, Bitmap portrait, String sessionId) {
        // Both bitmaps are handed to recycleLater before the upload is built, and the upload
        // itself takes only the session id and user id.
        BitmapUtils.recycleLater(front, portrait);
        return cleanupHandler.uploadPortrait(sessionId, SdkConfig.userId);
    }

    // Static accessors for the private image helpers
    public static String callSaveImages(VnptPortraitActivity activity, Bitmap front, Bitmap portrait) {
        // Static forwarders let code outside the class run the private image helpers on a given
        // activity instance.
        return activity.saveImages(front, portrait);
    }

    public static Observable callProcessPortraitImage(VnptPortraitActivity activity, Bitmap front, Bitmap portrait, String sessionId) {
        return activity.processPortraitImage(front, portrait, sessionId);
    }

    // Khi đã có quyền camera, hiển thị hộp thoại xác nhận cho phép thu thập khuôn mặt (chỉ một lần)
    public final void requestCameraPermission() {
        // Despite its name, the method asks for nothing when the camera permission is missing; it
        // only shows the offline consent dialog once the permission is already granted.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            if (SdkConfig.isOffline && !permissionRequested) {
                // The flag is set before the dialog shows, so a second call from resetFragments or
                // the permission result does not open it again.
                permissionRequested = true;
                if (uiHelper != null) {
                    // Scanning stays paused until the user agrees; the primary action leaves the
                    // flow instead.
                    uiHelper.setScanning(false);
                }
                DialogUtils.showConfirmDialogWithMessage(this, getString(R.string.ekyc_tv_allow_collect_face), new DialogUtils.DialogActionListener() {
                    @Override
                    public void onAction() {
                        exitFlow();
                    }

                    @Override
                    public void onSecondaryAction() {
                        if (uiHelper != null)
                            uiHelper.setScanning(true);
                    }
                });
            }
        }
    }
}
