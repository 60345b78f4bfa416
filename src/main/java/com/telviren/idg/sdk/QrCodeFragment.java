/*
 * Hosts a QR scanner view, styles its overlay from SdkConfig and checks the scanned text. The
 * fragment forwards its own lifecycle callbacks to the scanner's lifecycle, so the camera follows
 * the screen. handleScannedCode accepts only text in the expected seven-field shape: valid text is
 * stored in SdkConfig.resultMessage and a success alert is shown, while anything else shows the
 * retry alert and restarts the preview. Public static run methods let other classes call the
 * private click and scan handlers.
 */
package com.telviren.idg.sdk;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.telviren.ic.scanqr.ScanQRCodeView;
import com.telviren.ic.scanqr.camera.CameraController;
import com.telviren.idg.sdk.activity.VnptFrontActivity;
import com.telviren.idg.sdk.activity.VnptIdentityActivity;
import com.telviren.idg.sdk.activity.VnptOcrActivity;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.widget.EkycToolbar;

public class QrCodeFragment extends BaseFragment2 implements ScanQRCodeView.ScanCallback {
    /**
     * Starts true and is set back to true by both enableScan and enableScanAgain.
     */
    public boolean needsRestart = true;
    /**
     * Starts empty, which handleScannedCode rejects and answers with the retry alert.
     */
    public String scanData = "";
    public LinearLayout logoLayout;
    public LottieAnimationView scanAnimation;
    public TextView descriptionText;
    public ScanQRCodeView scanner;
    /**
     * Handed to each QR alert; onDestroyView sets it to null, so an alert shown after that
     * receives null.
     */
    public Callback2 listener;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ekyc_fragment_qr_code, container, false);
        setupViews(view);
        return view;
    }

    public final void setupViews(View view) {
        // Records this screen as both the current step and the last step in the global SdkConfig.
        SdkConfig.currentStepId = SDKEnum.StepIdEnum.QR_SCREEN.getValue();
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Scan_QR.getValue();
        this.scanner = view.findViewById(R.id.viewBarcodeScanner);


        // The scanner's lifecycle is driven by hand: ON_CREATE here, then ON_RESUME, ON_STOP and
        // ON_DESTROY from the matching fragment callbacks.
        scanner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        scanner.callback = this;
        // Forces the back camera: the flag is cleared, and an existing controller still marked
        // front-facing is switched, then released before being reopened so the new facing takes
        // effect.
        if (scanner.useFrontCamera) {
            scanner.useFrontCamera = false;
            CameraController cameraController = scanner.cameraController;
            if (cameraController != null) {
                if (cameraController.frontFacing) {
                    cameraController.frontFacing = false;
                    cameraController.release();
                    cameraController.openCamera();
                }
            }
        }
        descriptionText = view.findViewById(R.id.tvDescription);
        logoLayout = view.findViewById(R.id.llTradeMark);
        scanAnimation = view.findViewById(R.id.animationScan);
        // KeyPath "**" matches every layer, so the whole animation is recolored to the subtitle
        // color on each frame.
        scanAnimation.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, QrCodeFragment::createTintFilter);

        TextView tvShowDialogSupport = view.findViewById(R.id.tvShowDialogSupport);
        // The support link is shown only in auto-capture mode.
        tvShowDialogSupport.setVisibility(SdkConfig.isAutoCapture
                ? View.VISIBLE
                : View.GONE);
        tvShowDialogSupport.setText(HtmlCompat.fromHtml(getResources().getString(R.string.ekyc_support), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvShowDialogSupport.setOnClickListener(new QrCodeClickListener(this, 0));

        ImageView topLeft = view.findViewById(R.id.overlay_top_left);
        ImageView topRight = view.findViewById(R.id.overlay_top_right);
        ImageView bottomLeft = view.findViewById(R.id.overlay_bottom_left);
        ImageView bottomRight = view.findViewById(R.id.overlay_bottom_right);

        // The four corner marks use the same subtitle color as the scan animation.
        topLeft.setImageTintList(ColorStateList.valueOf(SdkConfig.subtitleColor));
        topRight.setImageTintList(ColorStateList.valueOf(SdkConfig.subtitleColor));
        bottomLeft.setImageTintList(ColorStateList.valueOf(SdkConfig.subtitleColor));
        bottomRight.setImageTintList(ColorStateList.valueOf(SdkConfig.subtitleColor));


        descriptionText.bringToFront();
        logoLayout.bringToFront();
        scanAnimation.bringToFront();

        EkycToolbar toolBar = view.findViewById(R.id.toolbar);
        toolBar.setText(HtmlCompat.fromHtml(getString(R.string.ekyc_str_ccgc), HtmlCompat.FROM_HTML_MODE_LEGACY));
        toolBar.setOnClickListener(new QrCodeClickListener(this, 1));

        // Without the logo flag, the trade-mark area is hidden with INVISIBLE, which keeps its
        // space. With the flag, its size comes from integer resources in dp, and a background is
        // set from SdkConfig.accountNumber when that is not empty.
        if (!getResources().getBoolean(R.bool.usedLogoEKYC)) {
            logoLayout.setVisibility(View.INVISIBLE);
        } else {
            logoLayout.setVisibility(View.VISIBLE);
            logoLayout.getLayoutParams().width = ViewUtils.dpToPx(requireContext().getResources().getInteger(R.integer.widthLogoBrandEKYC));
            logoLayout.getLayoutParams().height = ViewUtils.dpToPx(requireContext().getResources().getInteger(R.integer.heightLogoBranchEKYC));
            if (!StringUtils.isEmpty(SdkConfig.accountNumber)) {
                ViewUtils.setBackgroundFromAssetOnUiThread(logoLayout, getActivity(), SdkConfig.accountNumber);
            }
        }

        View guideLeft = view.findViewById(R.id.guide_line_left);
        View guideRight = view.findViewById(R.id.guide_line_right);

        // The two guidelines sit at 0.3 and 0.7 of the width on tablets, 40% apart, and at 0.2 and
        // 0.8 on phones, 60% apart.
        float percentLeft = ViewUtils.isTabletScreen(requireContext()) ? 0.3f : 0.2f;
        ConstraintLayout.LayoutParams lpLeft = (ConstraintLayout.LayoutParams) guideLeft.getLayoutParams();
        lpLeft.guidePercent = percentLeft;
        guideLeft.setLayoutParams(lpLeft);

        float percentRight = ViewUtils.isTabletScreen(requireContext()) ? 0.7f : 0.8f;
        ConstraintLayout.LayoutParams lpRight = (ConstraintLayout.LayoutParams) guideRight.getLayoutParams();
        lpRight.guidePercent = percentRight;
        guideRight.setLayoutParams(lpRight);
    }

    /**
     * Ignores the frame info and builds a new SRC_ATOP filter, which keeps each layer's alpha and
     * replaces its color with the subtitle color.
     */
    public static ColorFilter createTintFilter(LottieFrameInfo frameInfo) {
        return new PorterDuffColorFilter(SdkConfig.subtitleColor, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Logs the click, then goes back only when the host is a BaseEkycActivity.
     */
    private void onBackClick(View view) {
        logClick(view);
        if (getActivity() != null && getActivity() instanceof BaseEkycActivity) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Passes 1 to the card-mode, capture-step or capture-mode setter of whichever of the three
     * identity activities hosts the fragment; any other host is left unchanged.
     */
    private void openFrontCapture(View view) {
        if (getHostActivity() instanceof VnptIdentityActivity) {
            ((VnptIdentityActivity) getHostActivity()).setCardMode(1);
        } else if (getHostActivity() instanceof VnptOcrActivity) {
            ((VnptOcrActivity) getHostActivity()).setCaptureStep(1);
        } else if (getHostActivity() instanceof VnptFrontActivity) {
            ((VnptFrontActivity) getHostActivity()).setCaptureMode(1);
        }
    }

    /**
     * These static bridges are the public entry points to the private handlers they wrap.
     */
    public static void runFrontCaptureClick(QrCodeFragment fragment, View view) {
        fragment.openFrontCapture(view);
    }

    public static void runBackClick(QrCodeFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    public static void runEnableScan(QrCodeFragment fragment) {
        fragment.enableScan();
    }

    public static void runEnableScanAgain(QrCodeFragment fragment) {
        fragment.enableScanAgain();
    }

    public static void runCaptureQrBitmap(QrCodeFragment fragment) {
        fragment.captureQrBitmap();
    }


    @Override
    public void onStop() {
        super.onStop();
        scanner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onDestroyView() {
        // Clears the view references and listener but keeps scanner, because onDestroy still
        // forwards ON_DESTROY to it.
        listener = null;
        descriptionText = null;
        logoLayout = null;
        scanAnimation = null;
        super.onDestroyView();
    }

    public static QrCodeFragment newInstance() {
        Bundle args = new Bundle();

        QrCodeFragment fragment = new QrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A callback with a single onTimeout method; the instance held in listener is handed to both
     * QR alerts.
     */
    public interface Callback2 {
        void onTimeout();
    }












    /**
     * Shows the alert with its flag set to true and task code 2, then calls startPreview on the
     * camera controller if there is one.
     */
    public final void showTimeoutDialog() {
        DialogUtils.showQrCodeAlert(requireContext(), true, new QrCodeFragmentTask(this, 2), listener);
        if (scanner.cameraController != null) scanner.cameraController.startPreview();
    }


    /**
     * Empty text skips the checks and so counts as invalid. For example, twelve digits, five more
     * fields, then eight digits passes; six fields, or a last field of seven digits, goes to the
     * retry alert.
     */
    public final void handleScannedCode() {
        boolean isOnlyQrOld = false;
        boolean isOnlyQrNew = false;
        if (!StringUtils.isEmpty(scanData)) {
            // Mã QR hợp lệ: 7 trường, trường đầu 12 chữ số, trường cuối 8 chữ số
            String[] codeArr = scanData.split("\\|");
            // split drops trailing empty strings, so text ending in an empty seventh field yields
            // six parts and fails here.
            if (codeArr.length == 7) {
                if (!StringUtils.isEmpty(codeArr[0]))
                    if (codeArr[0].length() == 12)
                        if (ViewUtils.isNumeric(codeArr[0]))
                            isOnlyQrOld = true;
                if (!StringUtils.isEmpty(codeArr[6]))
                    if (codeArr[6].length() == 8)
                        if (ViewUtils.isNumeric(codeArr[6]))
                            isOnlyQrNew = true;
            }
        }
        boolean isOnlyQrCode = isOnlyQrOld && isOnlyQrNew;
        if (isOnlyQrCode) {
            AppGlobals.globalQueue.execute(new QrCodeFragmentTask(this, 0));
            SdkConfig.resultMessage = scanData;
            // scanAnimation is null once onDestroyView has run, hence the check.
            if (scanAnimation != null) {
                scanAnimation.cancelAnimation();
                scanAnimation.clearAnimation();
            }
            // The success alert gets flag false and task code 1, against true and 2 for the retry
            // alert.
            DialogUtils.showQrCodeAlert(requireContext(), false, new QrCodeFragmentTask(this, 1), listener);
        } else {
            showTimeoutDialog();
        }

    }

    private void enableScan() {
        needsRestart = true;
    }

    private void enableScanAgain() {
        needsRestart = true;
    }


    /**
     * Resizes the scanner's current bitmap through BitmapUtils with 1280 and false, saves it under
     * "qr_code" and passes it to recycleLater; any exception ends the capture without being
     * rethrown.
     */
    private void captureQrBitmap() {
        try {
            Bitmap resultBitmap = BitmapUtils.resizeBitmap(scanner.getImageBitmap(), 1280, false);
            ImageStorage.saveBitmap(getActivity(), resultBitmap, "qr_code");
            BitmapUtils.recycleLater(resultBitmap, resultBitmap);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
