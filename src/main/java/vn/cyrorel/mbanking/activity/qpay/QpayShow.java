/*
 * Shows a QR code for a transfer request built from the intent extras, and lets the user share it
 * as an image or save it to the gallery. onCreate reads the account number, amount, description
 * and fixed flag, picks an encoding from the stored settings version, and keeps the result in
 * qrBitmap. The share, save and onDestroy paths all use that bitmap. onCreate asks for
 * write-storage permission, and a denial finishes the activity; share and save also re-check the
 * permission on each click.
 */
package vn.cyrorel.mbanking.activity.qpay;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.brarador.qr.VNPayQRTransferCreate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.customview.SquareImageView;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.CapturePhotoUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QRCodeEncoder;

public class QpayShow extends BaseActivity {
	
	public Bitmap qrBitmap;
	public SquareImageView qpayImageView;
	public CheckBox saveImageCheckBox;

	private static final int REQUEST_WRITE_EXTERNAL_CODE = 741;


	/**
	 * Prompts only when the permission is not yet granted; the answer comes back through
	 * onRequestPermissionsResult under REQUEST_WRITE_EXTERNAL_CODE.
	 */
	private void requestPermitWriteFile() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_CODE);
		}
	}

	/**
	 * Opens a chooser, with the file's uri set both as the intent data and as EXTRA_STREAM.
	 */
	private void shareScreenshot(File file) {
		
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_SEND);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri); 
		intent.setType("image/png");
		intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(intent, getString(R.string.invoiceShare)));
	}

	/**
	 * Writes qrBitmap as a full-quality JPEG to share.jpg in the external storage root, replacing
	 * any earlier file, then hands the file to shareScreenshot. Any Throwable, including a null
	 * qrBitmap when no QR was built, is only logged and no chooser appears.
	 */
	private void takeScreenshot() {
		
		try {
	         
	            String mPath = Environment.getExternalStorageDirectory().toString() + "/share.jpg";
	 
	            File imageFile = new File(mPath);
	 
	            FileOutputStream outputStream = new FileOutputStream(imageFile);
	            int quality = 100;
	            qrBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
	            outputStream.flush();
	            outputStream.close();
	 
	            shareScreenshot(imageFile);
	        } catch (Throwable e) {
	            // Several error may come out with file handling or OOM
	            e.printStackTrace();
	        }
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The permission is read once per click. Without it, neither button writes anything.
		int permissionWriteExternal = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		switch (v.getId()) {
		case R.id.radio_one:
			if (permissionWriteExternal == PackageManager.PERMISSION_GRANTED) {
				takeScreenshot();
			}
			break;
		case R.id.radio_two:
			// Saves only when the checkbox is ticked and permission is held, but finishAffinity
			// runs either way, closing this activity and those below it in the task.
			if (saveImageCheckBox.isChecked() && permissionWriteExternal == PackageManager.PERMISSION_GRANTED)
			{
				long currentTime = new Date().getTime();
				// The name is the clock value in milliseconds followed by "qr", e.g. 123456 gives
				// 123456qr.
				String nameImage = currentTime + "qr";
				CapturePhotoUtils.insertImage(getContentResolver(),
	            		qrBitmap, nameImage, "QpayExampleBank");
			}
			ActivityCompat.finishAffinity(this);
			break;
		default:
			break;
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qpay_show);
		qpayImageView=(SquareImageView) findViewById(R.id.imgQpay);
		backIcon.setImageResource(R.drawable.icon_bar_confirm);
		saveImageCheckBox = (CheckBox) findViewById(R.id.rabSaveImage);
		Button btnShare = (Button) findViewById(R.id.radio_one);
		btnShare.setOnClickListener(this);
		
		Intent	intent			=getIntent();
		Bundle extras 			= intent.getExtras();
		// Without extras no QR is built and qrBitmap stays null.
		if (extras != null) {
			String accountNo	=extras.getString("KEY_ACCOUNT_NO"),
					accountAmount		=extras.getString("KEY_ACCOUNT_AMOUNT"),
					accountDesc	=extras.getString("KEY_ACCOUNT_DESC"),
					accountFixed  =extras.getString("KEY_ACCOUNT_FIXED");


			// Settings versions other than 4.0.0 get a link QR with Base64 transfer data, 4.0.0 gets a VNPay QR
			if(!Preference.getInstance(this).getString(Preference.KEY_SETTING_VERSION).contains("4.0.0")) {

				// Example: account 123, amount 5000, description abc and fixed flag 1 give
				// T|123|5000|abc|1. A missing extra appears as "null".
				String value = String.format("T|%s|%s|%s|%s", accountNo, accountAmount, accountDesc, accountFixed);
				LogUtils.LogDebug("value:"+value);
				// NO_WRAP keeps the Base64 text on one line, so it fits as a single query value.
				String base64Value = Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
				LogUtils.LogDebug("base64Value:" +base64Value);
				String urlQpayCode = String.format("%s=%s", "https://ibanking.examplebank.example/?t", base64Value);

				// If encoding throws, the image view stays empty and qrBitmap stays null.
				QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(urlQpayCode, null, null, BarcodeFormat.QR_CODE.toString(), 180);
				try {
					qrBitmap = qrCodeEncoder.encodeAsBitmap();
					qpayImageView.setImageBitmap(qrBitmap);
				} catch (Exception e) {

				}
			} else {
				// Account name, bank code, bank name and currency are fixed; only the account
				// number, amount and description come from the extras, so accountFixed is not used
				// here. The bitmap is 180 by 180.
				qrBitmap = new VNPayQRTransferCreate()
						.setAccountName("Owner")
						.setAccountNo(accountNo)
						.setBankCode("970438")
						.setBankName("ExampleBank")
						.setAmount(accountAmount)
						.setCcy("VND")
						.setContent(accountDesc)
						.createBitmap(this, 180, 180);
				qpayImageView.setImageBitmap(qrBitmap);
			}

		}

		// Runs after the QR is shown, so a denial closes a screen the user has already seen.
		requestPermitWriteFile();
    }

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (qrBitmap != null) 
		{
			// Frees the pixel memory; nulling the field lets later checks see that no bitmap is
			// left.
			qrBitmap.recycle();
			qrBitmap=null;
		}
	}

	@Override
	public void onNextClick() {
		// Unlike radio_two, the activity closes only when the save actually ran; otherwise the
		// screen stays open.
		if (saveImageCheckBox.isChecked() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ) {
			long currentTime = new Date().getTime();
            String nameImage = currentTime + "qr";
            CapturePhotoUtils.insertImage(getContentResolver(),
            		qrBitmap, nameImage, "QpayExampleBank");
			ActivityCompat.finishAffinity(this);
		}
	}

	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public ActionBarMode getMode() {
		// setMode ignores its argument, so the mode stays LEFT_RIGHT.
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.qpay_txtTaoMaQpay);
	}

	@Override
	public void onBackClick() {
		// Closes only this activity, unlike the save paths, which use finishAffinity.
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_WRITE_EXTERNAL_CODE:
				// An empty result, as from a cancelled request, counts as a denial and finishes
				// the activity.
				if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					finish();
				}
				break;
		}

	}

}
