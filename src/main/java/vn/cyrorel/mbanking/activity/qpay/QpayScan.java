/*
 * Camera screen that reads QR codes with the ZBar scanner and turns a recognized QPay link into an
 * intra-bank transfer screen. Each preview frame goes to previewCallback, which scans it, stops
 * the preview on the first hit and passes the trimmed text to showAlertDialog. That method strips
 * the expected link prefix, Base64-decodes the rest and splits it on '|'. A five-field result
 * starts a beneficiary-name lookup in GetNameByAccountWorker, whose success opens
 * IntraBenStep2Transfer. The camera is opened in initControls and onResume and released in onPause
 * and onDestroy, and autofocus repeats every second through a handler.
 */
package vn.cyrorel.mbanking.activity.qpay;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils_CameraPreview;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogQpay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class QpayScan extends BaseActivity {
    private Camera mCamera;
    private ImageScanner scanner;
    private Utils_CameraPreview mPreview;

    public DialogLoading loadingDialog;

    /**
     * Torch state for the flash button, starting off; each press flips it.
     */
    public boolean flashOn = false;

    private Button scanButton;
    /**
     * Set true once a code is handled. Reset to false when the flash button or onResume restarts
     * the preview.
     */
    private boolean barcodeScanned = false;
    /**
     * Gates the repeating autofocus: doAutoFocus refocuses only while this is true.
     */
    private boolean previewing = true;

    private Handler autoFocusHandler;

    /**
     * Fields of the last five-part payload. The worker reads index 1 as the account, 2 as the
     * amount, 3 as the description and 4 as the fixed flag.
     */
    public String[] messageQpay;

    static {
        // Loads the native iconv library when the class is initialized, before any ZBar scanner is
        // created.
        System.loadLibrary("iconv");
    }

    /**
     * Re-arms autofocus only while previewing and while a camera is held, so delayed posts that
     * arrive after a scan or after release do nothing.
     */
    private Runnable doAutoFocus = new Runnable() {
        @Override
        public void run() {
            if (isPreviewing() && getCamera() != null) {
                getCamera().autoFocus(autoFocusCallback);
            }
        }
    };

    /**
     * Locks portrait and opens the camera. The preview view is added only if a camera was
     * obtained, so a null camera leaves the preview area empty.
     */
    private void initControls() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        autoFocusHandler = new Handler();
        mCamera = getCameraInstance();

        /* Instance barcode scanner */
        scanner = new ImageScanner();
        // Symbology 0 applies these densities to every code type.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        if (mCamera != null) {
            mPreview = new Utils_CameraPreview(this, mCamera,
                    previewCallback, autoFocusCallback);
            FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
            preview.addView(mPreview);
        }

        final ImageView flashButton = findViewById(R.id.overlaycamera_flash);
        // Switches between torch and off and swaps the icon. It then re-registers the frame
        // callback, restarts the preview and refocuses, so scanning resumes even if a scan had
        // stopped it.
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCamera() == null) {
                    return;
                }
                Camera.Parameters parameters = getCamera().getParameters();
                if (flashOn) {
                    flashButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_noflash));
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                } else {
                    flashButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_flash));
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }

                flashOn = !flashOn;

                barcodeScanned = false;
                getCamera().setPreviewCallback(previewCallback);
                getCamera().setParameters(parameters);
                getCamera().startPreview();
                setPreviewing(true);
                getCamera().autoFocus(autoFocusCallback);
            }
        });
    }

    public Camera getCamera() {
        return mCamera;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void setPreviewing(boolean previewing) {
        this.previewing = previewing;
    }

    /**
     * Text without the link prefix shows an error whose button restarts the preview. A payload
     * that does not split into exactly five fields shows an error with no restart action. For
     * example, invalid Base64 becomes an empty array, the empty string splits into one field, and
     * the check fails.
     */
    private void showAlertDialog(String message) {
        LogUtils.LogDebug("message: " + message);

        if(message.contains("https://qr.bank.example/?t=")) {
            // replace removes every occurrence of the prefix, not only a leading one.
            message = message.replace("https://qr.bank.example/?t=", "");

            LogUtils.LogDebug("Base64 value: " + message);
            byte[] data;
            try {
                data = Base64.decode(message, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                data = new byte[0];
            }
            // Bytes are decoded with the platform default charset.
            String qpay = new String(data);

            LogUtils.LogDebug("Qpay parse: " + qpay);
            // split takes a regex, so the pipe is escaped. Trailing empty fields are dropped, so a
            // payload that ends in empty fields counts fewer than five.
            String[] Qpay = qpay.split("\\|");

            if (Qpay.length == 5) {
                messageQpay = Qpay;

                String strCif = BusinessUtils.getCifCode(this);
                String strToken = BusinessUtils.getToken(this);

                // Looks up the name of the account in field 1 on the application's thread pool.
                // The command carries the customer code, that account and the session token.
                queryTask = new GetNameByAccountWorker(this, "");
                queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                        String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s",
                                strCif, messageQpay[1], strToken));

            } else {
                new DialogMessage(this, getString(R.string.dialogTitle_warning),
                        getString(R.string.qpay_txtLoiQpay), null).show();
            }
        } else {
            new DialogMessage(this, getString(R.string.dialogTitle_warning),
                    getString(R.string.qpay_txtLoiQpay), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts frame delivery and the preview with previewing set false, so the
                    // repeating autofocus stays idle after this restart.
                    previewing = false;
                    getCamera().setPreviewCallback(previewCallback);
                    getCamera().startPreview();
                }
            }).show();
        }
    }

    public Handler getAutoFocusHandler() {
        return autoFocusHandler;
    }

    public Runnable getDoAutoFocus() {
        return doAutoFocus;
    }

    public ImageScanner getScanner() {
        return scanner;
    }

    public void setBarcodeScanned(boolean barcodeScanned) {
        this.barcodeScanned = barcodeScanned;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingDialog = new DialogLoading(this);

        setContentView(R.layout.activity_qpay_scan);

        nextIcon.setImageResource(R.drawable.icon_bar_menu);
        initControls();
    }

    /**
     * Reopens the camera only if it was released. The old preview view is swapped for one bound to
     * the new camera. On first start, onCreate already opened the camera, so nothing happens here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (mCamera == null) {
            mCamera = getCameraInstance();
            if (mCamera != null) {
                FrameLayout preview = (FrameLayout) findViewById(R.id.cameraPreview);
                preview.removeView(mPreview);
                mPreview = new Utils_CameraPreview(this, mCamera,
                        previewCallback, autoFocusCallback);
                preview.addView(mPreview);
                previewing = true;
                barcodeScanned = false;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing here frees the camera while the screen is hidden; onResume reopens it.
        releaseCamera();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    /**
     * Returns null when Camera.open throws. initControls, onResume and the flash button check for
     * null.
     */
    public static Camera getCameraInstance() {
        Camera c = null;

        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }

        return c; // returns null if camera is unavailable
    }

    /**
     * Stops the preview, then detaches the frame callback and the preview's surface callback
     * before releasing. Any exception is caught and printed. Examples are a null camera when
     * onDestroy follows onPause, or a null preview when no camera ever opened. If the failure
     * comes before the last step, mCamera keeps its value.
     */
    public final void releaseCamera() {
        try {
            previewing = false;
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mPreview.getHolder().removeCallback(mPreview);
            mCamera.release();
            mCamera = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for each preview frame. It wraps the raw bytes as a Y800 image of the preview size,
     * so the luminance plane at the front of the frame is scanned. A nonzero result stops frame
     * delivery and the preview, and only the first symbol is handled.
     */
    public final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();

            Image barcode = new Image(size.width, size.height, "Y800");

            barcode.setData(data);
            int result = getScanner().scanImage(barcode);

            if (result != 0) {
                previewing = false;

                getCamera().setPreviewCallback(null);
                getCamera().stopPreview();

                for (Symbol sym : getScanner().getResults()) {
                    sym.getData();
                    showAlertDialog(sym.getData().trim());
                    barcodeScanned = true;
                    break;
                }
            }
        }
    };

    // Mimic continuous auto-focusing
    public final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // Schedules the next focus one second later whether or not focusing succeeded, forming a
        // loop with doAutoFocus.
        public void onAutoFocus(boolean success, Camera camera) {
            getAutoFocusHandler().postDelayed(getDoAutoFocus(), 1000);
        }
    };

    @Override
    public void setMode(ActionBarMode mode) {
        return;
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.qpay_txtActionBar3);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }

        // When the network check passes, opens the QPay dialog.
        new DialogQpay(this).show();
    }

    /**
     * Name lookup for the scanned account. The loading dialog is shown before it runs, and the
     * response is routed afterwards.
     */
    public class GetNameByAccountWorker extends QueryAsyncTask {
        public GetNameByAccountWorker(Context context, String title) {
            super(context, title, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
        }

        @Override
        public final void onPostExecute(Object strResult) {
            super.onPostExecute((String) strResult);
            // The network is checked first, so a response that arrives while the device is offline
            // shows the no-connection warning instead.
            if (!UiUtils.isNetworkAvailable(context)) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
                        getString(R.string.alert_NoConnect), null).show();
            } else {
                // A null response shows an error whose button restarts scanning. TIME_OUT shows an
                // error with no restart action.
                if (strResult == null) {
                    loadingDialog.dismiss();

                    new DialogMessage(QpayScan.this, getString(R.string.dialogTitle_warning),
                            getString(R.string.qpay_txtLoiQpay), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            previewing = false;
                            getCamera().setPreviewCallback(previewCallback);
                            getCamera().startPreview();
                        }
                    }).show();
                    return;
                } else if (strResult.equals("TIME_OUT")) {
                    loadingDialog.dismiss();

                    new DialogMessage(QpayScan.this, getString(R.string.dialogTitle_warning),
                            getString(R.string.qpay_txtLoiQpay), null).show();
                } else {
                    // Parses the response into the shared message object; ERR_CODE "00" is the
                    // only success value.
                    message.putToHash((String) strResult);

                    if (message.getValue("ERR_CODE").equals("00")) {
                        loadingDialog.dismiss();

                        String desName = message.getValue("DES_NAME");
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_TITLE_ACTIONBAR", "QPay");
                        bundle.putString("KEY_ACCOUNT_NO", messageQpay[1]);
                        bundle.putString("KEY_ACCOUNT_NAME", desName);
                        bundle.putString("KEY_ACCOUNT_ALIAS", desName);
                        // Removes both commas and dots from the amount, so "1,500,000" and
                        // "1.500.000" both become "1500000".
                        bundle.putString("KEY_ACCOUNT_AMOUNT",
                                messageQpay[2].replace(",", "").replace(".", ""));
                        bundle.putString("KEY_ACCOUNT_DESC", messageQpay[3]);
                        bundle.putString("KEY_ACCOUNT_FIXED", messageQpay[4]);

                        ActivityUtils.nextActivity(QpayScan.this, IntraBenStep2Transfer.class, bundle);
                        // Closing the scanner means going back from the transfer screen skips it.
                        finish();
                    } else {
                        // Any other ERR_CODE shows an error whose button restarts frame delivery
                        // and the preview.
                        loadingDialog.dismiss();

                        new DialogMessage(QpayScan.this, getString(R.string.dialogTitle_warning),
                                getString(R.string.qpay_txtLoiQpay), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                previewing = false;
                                getCamera().setPreviewCallback(previewCallback);
                                getCamera().startPreview();
                            }
                        }).show();
                    }
                }
            }
        }
    }
}
