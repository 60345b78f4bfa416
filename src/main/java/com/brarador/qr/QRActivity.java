/*
 * Scans QR codes from the camera or from a picked image, parses them into QrPayload, and either
 * returns a result to the caller or opens a details screen chosen by the payload's type code.
 * success is the entry point for scanned text and can run off the UI thread for image scans, so
 * list validation and failure dialogs are posted to the UI thread. When the intent carries a
 * "listQR" list, each scan is checked against its first entry and returned as JSON instead. Error
 * dialogs restart the camera from their OK button, and onResume restarts it after a delay unless a
 * dialog is showing.
 */
package com.brarador.qr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class QRActivity extends CommonActivity implements CameraPreview.QRCallBack {
	private CameraPreview cameraPreview;
	private TextView flashButton;
	private String merchantLink;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	/**
	 * Filled from the "listQR" extra; when non-null, routeToPaymentScreen sends every scan to
	 * validateScannedData instead of a details screen.
	 */
	private List<QrPayload> merchantList;
	/**
	 * Static reference to the live instance, assigned before super.onCreate and cleared in
	 * onDestroy.
	 */
	public static QRActivity qrInstance;


	/**
	 * Checks run in the order merchant code, terminal ID, duplicate order code, then type "03".
	 * The first failure shows a dialog whose OK restarts the camera, and only a scan passing all
	 * four is returned as JSON under qrDataKey with RESULT_OK.
	 */
	private void validateScannedData(QrPayload entity) {
		// An absent or empty list returns with no dialog and no result.
		if (merchantList == null || merchantList.isEmpty()) return;
		QrPayload master = merchantList.get(0);
		// The merchant code is compared only when the first list entry has an order code; an empty
		// order code skips this check.
		if (!TextUtils.isEmpty(master.getOrderCode())) {
			if (!master.getMerchantCode().equals(entity.getMerchantCode())) {
				getDialog().reset().setMessageRes(
						R.string.error_merchan_id
				).setOnOkClick(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getCameraPreview(QRActivity.this).restartCamera();
						getDialog().dismiss();
					}
				}).show(true);
				return;
			}
		}
		if (!TextUtils.isEmpty(master.getTerminalId())) {
			if (!master.getTerminalId().equals(entity.getTerminalId())) {
				getDialog().reset().setMessageRes(
						R.string.error_tid_id
				).setOnOkClick(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getCameraPreview(QRActivity.this).restartCamera();
						getDialog().dismiss();
					}
				}).show(true);
				return;
			}
		}
		// Example: if the list already holds order code A, a new scan with order code A is
		// rejected even when merchant and terminal match.
		if (isDuplicateMerchant(entity)) {
			getDialog().reset().setMessageRes(
					R.string.error_same_product
			).setOnOkClick(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getCameraPreview(QRActivity.this).restartCamera();
					getDialog().dismiss();
				}
			}).show(true);
			return;
		}
		if (!"03".equals(entity.getNormalizedType())) {
			getDialog().reset().setMessageRes(
					R.string.error_invalid_qr_another
			).setOnOkClick(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					getCameraPreview(QRActivity.this).restartCamera();
					getDialog().dismiss();
				}
			}).show(true);
			return;
		}
		//return data
		Intent intent = new Intent();
		String data = AppPreferences.getInstance().getGson().toJson(entity);
		intent.putExtra(AppPreferences.getInstance().qrDataKey, data);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}


	/**
	 * Applies only when both the "action_filter" and "inf_callback" extras are empty, since the
	 * nested ifs act as one AND. The payload is then converted to a VnpayQRReturnEntity and
	 * returned as JSON under "QR_RESPONSE", skipping type routing, and true tells success to stop.
	 */
	private boolean tryReturnWithoutFilter(QrPayload entity) {
		if (TextUtils.isEmpty(
				getIntent().getStringExtra("action_filter")))
		if (TextUtils.isEmpty(
				getIntent().getStringExtra("inf_callback")))
		{
			// The "call_back" extra is stored on the payload through setCardIssuer before
			// populateFrom copies the payload.
			entity.setCardIssuer(getIntent().getStringExtra("call_back"));
			VnpayQRReturnEntity return_ = new VnpayQRReturnEntity.Builder()
					.populateFrom(entity)
					.build();
			Intent intent = new Intent();
			String data = AppPreferences.getInstance().getGson().toJson(return_);
			intent.putExtra("QR_RESPONSE", data);
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		}
		return false;
	}


	/**
	 * Matches on order code only; list entries with an empty order code never match, and a scan
	 * whose order code is null matches none.
	 */
	private boolean isDuplicateMerchant(QrPayload entity) {
		for (QrPayload item : merchantList) {
			if (!TextUtils.isEmpty(item.getOrderCode())) {
				if (item.getOrderCode().equals(entity.getOrderCode()))
					return true;
			}
		}
		return false;
	}


	/**
	 * Without storage permission this only requests it, and onRequestPermissionsResult calls back
	 * here once it is granted. With permission it starts a chooser under request code 105, which
	 * onActivityResult handles.
	 */
	private void openImagePicker() {
		try {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(
						this,
						new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
						AppPreferences.REQUEST_STORAGE);
			} else {
				try {
					Intent intent = new Intent();
					String mf = Build.MANUFACTURER;
					// On one manufacturer's devices the gallery opens with ACTION_PICK on the
					// media store; elsewhere ACTION_GET_CONTENT asks for any image type.
					if(!TextUtils.isEmpty(mf) && mf.equalsIgnoreCase("samsung")) {
						intent.setAction(Intent.ACTION_PICK);
						intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					} else {
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
					}
					startActivityForResult(Intent.createChooser(intent, "Chọn ảnh QrCode"), 105);
				} catch (Exception error){
					error.printStackTrace();
					// If building or starting the first chooser throws, it falls back to
					// ACTION_PICK on the media store.
					Intent intent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(Intent.createChooser(intent, "Chọn ảnh QrCode"),
							105);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Each button found in the layout gets the same listener, which reaches handleActionClick
	 * through dispatchClick and branches on the view ID; missing views are skipped.
	 */
	private void bindActionButtons() {
		View flashBtn = findViewById(R.id.flash_icon);
		View libraryBtn = findViewById(R.id.libary_btn);
		View supportBtn = findViewById(R.id.marchant_support);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override public void onClick(View v) {
				QRActivity.dispatchClick(QRActivity.this, v);
			}
		};
		if (flashBtn != null) flashBtn.setOnClickListener(listener);
		if (libraryBtn != null) libraryBtn.setOnClickListener(listener);
		if (supportBtn != null) supportBtn.setOnClickListener(listener);
	}

	public static void dispatchClick(QRActivity qrActivity, View v) {
		qrActivity.handleActionClick(v);
	}

	/**
	 * Only results for image picker code 105 get handling in this method; other request codes,
	 * including 258 from the details screens, go no further than the super call.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
			if (data != null && data.getData() != null) {
				Uri file = data.getData();
				try {
					// Rewrite media URIs that carry a "/1/1/" prefix before the content scheme
					String uri = file.toString();
					if(uri.contains("/1/1/content://media/")){
						String newData = uri.substring(uri.indexOf("/1/1/content://media/") + "/1/1/".length());
						file = Uri.parse(newData);
					}
					final Uri uriFinal = file;

					// Decoding runs on a new thread, so the scanner's callback calls success off
					// the UI thread.
					new Thread(new Runnable() {
						public void run() {
							QrImageScanner.getInstance().scanImage(QRActivity.this,
									uriFinal,
									new QrImageScanner.ScanCallback() {
										@Override
										public void onSuccess(String result) {
											QRActivity.this.success(result);

										}
									});

						}

					})

							.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// qrInstance is assigned before super.onCreate, so it is already set while the superclass
		// runs.
		qrInstance = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_pay);
		setTitle(R.string.scanner_qr);
		merchantLink = getIntent().getStringExtra("linkMerchant");
		// An empty or missing "linkMerchant" extra falls back to a fixed merchant page, which the
		// support button opens.
		if (TextUtils.isEmpty(merchantLink)) merchantLink = "https://mobile.example/qr/Merchant.html";
		flashButton = (TextView) findViewById(R.id.flash_icon);
		cameraPreview = (CameraPreview) findViewById(R.id.preview);
		// Without camera permission the detector is set up later in onRequestPermissionsResult;
		// with it, setup happens at once.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
					this,
					new String[]{Manifest.permission.CAMERA},
					AppPreferences.REQUEST_CAMERA);
		} else {
			cameraPreview.setupDetector(this);
		}
		// One ScaleListener serves both detectors: double taps come through GestureDetector and
		// pinches through ScaleGestureDetector.
		ScaleListener scaleListener = new ScaleListener();
		scaleDetector = new ScaleGestureDetector(this, scaleListener);
		gestureDetector = new GestureDetector(this, scaleListener);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// "listQR" takes precedence, so when it is present a qrDataKey extra is ignored.
			if (extras.containsKey("listQR")) {
				String merchantQrStr = extras.getString("listQR");
				Type listType = new TypeToken<List<QrPayload>>() {
				}.getType();
				merchantList = AppPreferences.getInstance().getGson().fromJson(merchantQrStr, listType);
			} else if (extras.containsKey(AppPreferences.getInstance().qrDataKey)) {
				if (!TextUtils.isEmpty(extras.getString(AppPreferences.getInstance().qrDataKey))) {
					// A QR string supplied up front is handled at once as if scanned, then removed
					// from the intent so it is not read from it again.
					success(extras.getString(AppPreferences.getInstance().qrDataKey));
					getIntent().removeExtra(AppPreferences.getInstance().qrDataKey);
				}
			}
		}
		bindActionButtons();
	}

	@Override public void onDestroy() {
		super.onDestroy();
		if (cameraPreview != null) cameraPreview.release2();
		qrInstance = null;
	}

	@Override public void onPause() {
		super.onPause();
		if (cameraPreview != null) cameraPreview.stopCameraSource();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result is checked, which matches the single permission each request
		// asks for; a denial leaves the camera or picker unstarted.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (requestCode == AppPreferences.REQUEST_CAMERA) {
				cameraPreview.setupDetector(this);
			} else if (requestCode == AppPreferences.REQUEST_STORAGE) {
				openImagePicker();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// After the 500 ms delay the restart is skipped while a dialog is showing, so scanning
		// does not resume behind an open dialog.
		if (cameraPreview != null) cameraPreview.postDelayed(new Runnable() {
			@Override public void run() {
				if (dialog == null || !dialog.isShowing()) {
					getCameraPreview(QRActivity.this).restartCamera();
				}
			}
		}, 500);
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector gets the event first; the scale detector sees it only if the
		// gesture detector didn't consume it, and super only if neither did.
		return gestureDetector.onTouchEvent(event) || scaleDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	/**
	 * Starts or stops scanning on request, and does nothing while the preview is null.
	 */
	public void setStateCamera(boolean start) {
		if(cameraPreview == null) return;
		if (start) cameraPreview.restartCamera();
		else cameraPreview.stopCameraSource();

	}

	@Override
	public void success(String qrCode) {
		// A null scan result shows the failure dialog.
		if (qrCode == null) {
			showScanFailure();
			return;
		}
		// The host callback gets first look, and if it claims the code as its own nothing else
		// happens here.
		AppCallBack CB = getCallback();
		if (CB != null && CB.isQRofMainApp(this, qrCode))
			return;
		QrPayload intent = QrPayload.parse(qrCode);
		// Order of handling: parse, the unfiltered return, then type "05" returns directly and
		// every other type goes to routeToPaymentScreen.
		if (intent != null && intent.isValid()) {
			if (tryReturnWithoutFilter(intent)) return;

            // Type "05" builds the return entity straight from the payload without a details
            // screen, passing "NULL" as the QR type.
            if ("05".equals(intent.getNormalizedType())) {
                VnpayQRReturnEntity returnEntity = new VnpayQRReturnEntity.Builder()
                        .setAccountNo(intent.getServiceFeeAmount())
                        .setCcy(intent.getCurrency())
                        .setBankName(intent.getMerchantId())
                        .setBankCode(intent.getBeneficiary())
                        .setServiceTypeAndQrType(intent.isReusableInitiation(), "NULL")
                        .setOwnerName(intent.getConvenienceFee())
                        .setBranchName(intent.getBankName())
                        .setContent(intent.getTransactionKind())
                        .setAmount(intent.getTransactionAmount())
                        .build();
                returnResult(returnEntity);
            } else {
                routeToPaymentScreen(intent);
            }
		} else {
			showScanFailure();
		}
	}

	/**
	 * Static accessors let the anonymous listeners and the inner ScaleListener reach the preview
	 * and validation.
	 */
	public static CameraPreview getCameraPreview(QRActivity qrActivity) {
		return qrActivity.cameraPreview;
	}


	public static void processScannedEntity(QRActivity qrActivity, QrPayload entity) {
		qrActivity.validateScannedData(entity);
	}

	private void handleActionClick(View view) {
		int id = view.getId();
		if (id == R.id.flash_icon) {
			// Label and selected state are read from isTorchOn after the toggle, so they show the
			// new state.
			cameraPreview.toggleTorch();
			boolean isE = cameraPreview.isTorchOn();
			flashButton.setSelected(isE);
			flashButton.setText(isE ? R.string.flash_on : R.string.flash_off);
		} else if (id == R.id.libary_btn) {
			openImagePicker();
		} else if (id == R.id.marchant_support) {
			Intent intent = new Intent(this, Browser.class);
			intent.putExtra("title", getString(R.string.merchant));
			try {
				// trim runs inside the try, so a thrown exception is only logged and the browser
				// still starts, without the "url" extra.
				intent.putExtra("url", merchantLink.trim());
			} catch (Exception e) {
				e.printStackTrace();
			}
			startActivity(intent);
		}
	}
	/**
	 * With a merchant list, every scan goes to validation on the UI thread. Otherwise types "04",
	 * "03", "01" and "02" each open their own details screen with the payload as JSON under
	 * qrDataKey and request code 258; only "04" also forwards "call_back", and any other type does
	 * nothing.
	 */
	private void routeToPaymentScreen(final QrPayload entity) {
		if (merchantList != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					processScannedEntity(QRActivity.this, entity);
				}
			});
			return;
		}
		if ("04".equals(entity.getNormalizedType())) {
			Intent intent = new Intent(QRActivity.this, PaymentQRVnpayActivity.class);
			String data = AppPreferences.getInstance().getGson().toJson(entity);
			intent.putExtra(AppPreferences.getInstance().qrDataKey, data);
			intent.putExtra("call_back", getIntent().getStringExtra("call_back"));
			startActivityForResult(intent, 258);
		} else if ("03".equals(entity.getNormalizedType())) {
			Intent intent = new Intent(QRActivity.this, PaymentQRProductActivity.class);
			String data = AppPreferences.getInstance().getGson().toJson(entity);
			intent.putExtra(AppPreferences.getInstance().qrDataKey, data);
			startActivityForResult(intent, 258);
		} else if ("01".equals(entity.getNormalizedType())) {
			Intent intent = new Intent(QRActivity.this, PaymentQRTerminalActivity.class);
			String data = AppPreferences.getInstance().getGson().toJson(entity);
			intent.putExtra(AppPreferences.getInstance().qrDataKey, data);
			startActivityForResult(intent, 258);
		} else if ("02".equals(entity.getNormalizedType())) {
			Intent intent = new Intent(QRActivity.this, PaymentQRBillingActivity.class);
			String data = AppPreferences.getInstance().getGson().toJson(entity);
			intent.putExtra(AppPreferences.getInstance().qrDataKey, data);
			startActivityForResult(intent, 258);
		}
	}

	/**
	 * Posted to the UI thread because success can run on the image scan thread; OK restarts the
	 * camera and dismisses the dialog.
	 */
	private void showScanFailure() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				View.OnClickListener listener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getCameraPreview(QRActivity.this).restartCamera();
						getDialog().dismiss();
					}
				};
				getDialog().reset().setMessage((getString(R.string.fail_qr)))
						.setOnOkClick(listener)
						.show(true);
			}
		});
	}

	public class ScaleListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
		/**
		 * Double-tap position in the zoom cycle: 0 to 3 while zooming in, 8 down to 5 while
		 * zooming out.
		 */
		private int levelZoom = 0;

		private ScaleListener() {
		}

		// Double tap zooms in four steps, then zooms back out four steps
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// Trace: levels 0 to 3 zoom by 1.5, 3.0, 4.5 and 6.0, and after the fourth step the
			// level jumps from 4 to 8. Levels 8 to 5 then zoom by -1.5, -3.0, -4.5 and -6.0, and
			// reaching 4 resets the level to 0, so the cycle repeats.
			if (levelZoom < 4) {
				getCameraPreview(QRActivity.this).getCameraSource().zoom((float) (1.5 * (levelZoom + 1)));
				levelZoom++;
				if (levelZoom == 4) levelZoom += 4;
			} else {
				getCameraPreview(QRActivity.this).getCameraSource().zoom((float) (-1.5 * (9 - levelZoom)));
				levelZoom--;
				if (levelZoom == 4) levelZoom = 0;
			}
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			try {
				// The detector's scale factor goes straight to zoom, and any exception is only
				// logged.
				getCameraPreview(QRActivity.this).getCameraSource().zoom(detector.getScaleFactor());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning false tells ScaleGestureDetector the event was not handled, so it keeps
			// accumulating the scale factor from the gesture start instead of resetting it on each
			// event.
			return false;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {

		}
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
	}
}
