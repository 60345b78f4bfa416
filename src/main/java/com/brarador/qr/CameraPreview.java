/*
 * Hosts the camera preview surface, sends frames to a barcode detector, and reports the first
 * decoded value. setupDetector must run first, because it builds the CroppingBarcodeDetector and
 * the CameraSource. start then attaches the overlay and requests a start. The camera actually
 * starts only when surfaceReady and surfaceAvailable are both true. That check runs from start,
 * from surface creation and from every layout pass. surfaceReady is cleared after each start, so
 * one request starts the camera once. On a detection the camera is stopped and the callback gets
 * the value.
 */
package com.brarador.qr;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import java.io.IOException;

public class CameraPreview extends ViewGroup {
	private static final String TAG = "CameraSourcePreview";
	private Context context;
	private SurfaceView surfaceView;
	/**
	 * Follows the SurfaceHolder lifecycle; starting the camera needs a live surface.
	 */
	private boolean surfaceAvailable;
	/**
	 * One-shot start request set by setCameraSource and cleared after a successful start.
	 */
	private boolean surfaceReady;

	private CameraSource cameraSource;

	private GraphicOverlay graphicOverlay;

	private Rect areaScan;

	CroppingBarcodeDetector detector;

	public interface QRCallBack {
		void success(String qrstring);
	}

	private QRCallBack qrCallBack;

	/**
	 * Requires setupDetector first, since detector is used without a null check; the crop is given
	 * the current view width and height.
	 */
	public void setAreaScan(Rect areaScan) {
		this.areaScan = areaScan;
		if (cameraSource != null)
			cameraSource.setAreaScan(areaScan);
		detector.setCropRegion(areaScan, getWidth(), getHeight());
	}

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		surfaceReady = false;
		surfaceAvailable = false;
		surfaceView = new SurfaceView(context);
		surfaceView.getHolder().addCallback(new SurfaceCallback());
		addView(surfaceView);
	}

	public class SurfaceCallback implements SurfaceHolder.Callback {
		private SurfaceCallback() {
		}

		@Override
		public void surfaceCreated(SurfaceHolder surface) {
			surfaceAvailable = true;
			try {
				// Failures are ignored here; a later layout pass retries while a start is still
				// pending.
				startCameraFor(CameraPreview.this);
			} catch (Exception e) {
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder surface) {
			// Only blocks further starts; the running camera is not stopped here.
			surfaceAvailable = false;
		}
	}

	@RequiresPermission("android.permission.CAMERA")
	private void startCameraSource() throws IOException {
		if (surfaceReady && surfaceAvailable) {
			cameraSource.start(surfaceView.getHolder());

			if (graphicOverlay != null) {
				Size size = cameraSource.getPreviewSize();
				// For example, a 1280x720 preview gives min 720 and max 1280, so a portrait
				// overlay is told 720x1280.
				int min = Math.min(size.getWidth(), size.getHeight());
				int max = Math.max(size.getWidth(), size.getHeight());
				if (isPortrait()) {
					// Swap width and height sizes when in portrait
					graphicOverlay.setPreviewInfo(min, max,
							cameraSource.getCameraFacing());
				} else {
					graphicOverlay.setPreviewInfo(max, min,
							cameraSource.getCameraFacing());
				}

				graphicOverlay.clear();
			}

			// Cleared so that later onLayout calls do not start the camera again.
			surfaceReady = false;
		}
	}

	public static void startCameraFor(CameraPreview cameraPreview) throws IOException {
		cameraPreview.startCameraSource();
	}

	public void toggleTorch() {
		// Flips the flash based on isTorchOn; cameraSource must not be null.
		if (!isTorchOn())
			cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		else
			cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	/**
	 * Stops the camera, releases it, destroys it and drops it; restartCamera then does nothing
	 * until setupDetector builds a new source.
	 */
	public void release2() {
		stopCameraSource();
		if (cameraSource != null) {
			cameraSource.release();
			cameraSource.destroy();
			cameraSource = null;
		}
	}

	/**
	 * Restarts the existing source with the stored overlay; an IOException releases the source and
	 * drops it.
	 */
	public void restartCamera() {
		try {
			if (cameraSource != null) {
				try {
					start(cameraSource, graphicOverlay);
				} catch (IOException e) {
					cameraSource.release();
					cameraSource = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopCameraSource() {
		if (cameraSource != null) {
			cameraSource.stop();
		}
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int width = right - left;
		int height = bottom - top;

		// Each child fills the whole view; the constructor adds only the SurfaceView.
		for (int i = 0; i < getChildCount(); ++i) {
			getChildAt(i).layout(0, 0, width, height);
		}

		// Each layout pass retries a pending start; permission and IO errors are dropped silently.
		try {
			startCameraSource();
		} catch (SecurityException se) {
		} catch (IOException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (cameraSource != null)
			cameraSource.handleTouchEvent(e);
		return super.onTouchEvent(e);
	}

	private void setCameraSource(CameraSource cameraSource) throws IOException {
		// A null source stops the current one without releasing it.
		if (cameraSource == null) {
			stopCameraSource();
		}

		this.cameraSource = cameraSource;

		if (this.cameraSource != null) {
			 surfaceReady = true;
			startCameraSource();
		}
	}

	public void start(CameraSource cameraSource,
					  GraphicOverlay overlay) throws IOException {
		this.graphicOverlay = overlay;
		setCameraSource(cameraSource);
	}

	public void setupDetector(final QRCallBack listener) {
		this.qrCallBack = listener;
		detector = new CroppingBarcodeDetector(getContext());

		if (areaScan != null)
			detector.setCropRegion(areaScan, getWidth(), getHeight());
		detector.setProcessor(new Detector.Processor<Barcode>() {
			@Override
			public void release() {
			}

			@Override
			public void receiveDetections(Detector.Detections<Barcode> detections) {
				final SparseArray<Barcode> barcodes = detections.getDetectedItems();
				// Only the first barcode is used. The camera is stopped before the callback so
				// scanning ends there, and the value is prefixed with "a".
				if (barcodes != null && barcodes.size() > 0) {
					Barcode bar = barcodes.valueAt(0);
					stopCameraSource();
					if (listener != null) {
						listener.success("a" + bar.displayValue);
					}
				}
			}
		});
		// When the detector is not operational, a sticky low-storage broadcast is looked up with a
		// null receiver; a non-null result means storage is low, and a toast is posted to the UI
		// thread.
		if (!detector.isOperational()) {
			IntentFilter lowstorageFilter = new IntentFilter(
					"android.intent.action.DEVICE_STORAGE_LOW");
			boolean hasLowStorage = getContext().registerReceiver(null,
					lowstorageFilter) != null;
			if (hasLowStorage) {
				getHandler().post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getContext(), R.string.low_storage_error,
								Toast.LENGTH_LONG).show();
					}
				});
			}
		}
		final int rc = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
				getContext());
		// Facing 0 is the back camera in android.hardware.Camera numbering; preview runs at 24 fps
		// with continuous picture focus.
		CameraSource.Builder builder = new CameraSource.Builder(
				getContext(), detector).setFacing(
				0).setStatus(rc)
				.setRequestedFps(24.0f).setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		builder.setCallBack(listener);

		builder.setStatus(11);
		builder.setSurfaceView(surfaceView);
		cameraSource = builder.build();
	}

	public boolean isTorchOn() {
		if (cameraSource != null) {
			// Matches the value of FLASH_MODE_TORCH, ignoring case; there is no source means
			// false.
			if ("torch".equalsIgnoreCase(cameraSource.getFlashMode())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Any orientation other than portrait, including undefined, counts as landscape.
	 */
	private boolean isPortrait() {
		int orientation = context.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return false;
		}
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			return true;
		}
		return false;
	}

	public CameraSource getCameraSource() {
		return cameraSource;
	}
}
