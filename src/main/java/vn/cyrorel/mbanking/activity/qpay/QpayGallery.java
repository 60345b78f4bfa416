package vn.cyrorel.mbanking.activity.qpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Pays a QPay code from a picture in the gallery: the picture is shown, its QR read (a link whose
 * "t" value is the Base64 of "T|account|amount|description|fixed", as QpayShow writes it) and,
 * once the account holder is found, the button goes on to the transfer (IntraBenStep2Transfer),
 * as a scanned code does.
 */
public class QpayGallery extends BaseActivity {

    /**
     * Tells the picker's result apart in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 401;

    public ImageView qpayImageView;
    public Button continueButton;
    public String[] messageQpay;
    public String desName;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qpay_gallery);
        qpayImageView = (ImageView) findViewById(R.id.imgQpay);
        continueButton = (Button) findViewById(R.id.radio_one);
        // Only a successful holder lookup enables it, so openTransfer always has a five-field
        // messageQpay.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTransfer();
            }
        });
        // The picker opens at once; if it is cancelled, the screen stays empty with the button
        // disabled.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Uri is ignored without an error.
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // The stream is closed by try-with-resources; an unreadable picture leaves bitmap null and
        // shows the error.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            showError();
            return;
        }
        qpayImageView.setImageBitmap(bitmap);
        readCode(bitmap);
    }

    private void readCode(Bitmap bitmap) {
        try {
            // One int per pixel: a 1080 x 1920 picture needs 2,073,600 ints, about 8.3 MB.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText().trim();
            // The payload is everything after "?t="; start + 3 skips those three characters, and
            // text without them yields no fields.
            int start = text.indexOf("?t=");
            String[] qpay = start < 0 ? new String[0]
                    : new String(Base64.decode(text.substring(start + 3), Base64.NO_WRAP)).split("\\|");
            // String.split drops trailing empty fields, so a payload ending in "|" yields 4 parts
            // and is rejected.
            if (qpay.length != 5) {
                showError();
                return;
            }
            // Stored only once the payload has the five fields.
            messageQpay = qpay;
            getProgressbarDialog().show();
            // Field 1 is the account whose holder name is looked up.
            new GetNameByAccountWorker(this, "").executeOnExecutor(SHBApplication.getInstance().gPool,
                    String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s",
                            BusinessUtils.getCifCode(this), messageQpay[1], BusinessUtils.getToken(this)));
        } catch (Exception e) {
            // A picture with no code, bad Base64 or any other failure ends in the same QPay error.
            showError();
        }
    }

    private void showError() {
        new DialogMessage(this, getString(R.string.dialogTitle_warning), getString(R.string.qpay_txtLoiQpay), null).show();
    }

    private void openTransfer() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE_ACTIONBAR", "QPay");
        bundle.putString("KEY_ACCOUNT_NO", messageQpay[1]);
        bundle.putString("KEY_ACCOUNT_NAME", desName);
        bundle.putString("KEY_ACCOUNT_ALIAS", desName);
        // Both separators are stripped: "1,000,000" and "1.000.000" both become "1000000".
        bundle.putString("KEY_ACCOUNT_AMOUNT", messageQpay[2].replace(",", "").replace(".", ""));
        bundle.putString("KEY_ACCOUNT_DESC", messageQpay[3]);
        bundle.putString("KEY_ACCOUNT_FIXED", messageQpay[4]);
        ActivityUtils.nextActivity(this, IntraBenStep2Transfer.class, bundle);
        // Finished so that Back from the transfer does not come back here.
        finish();
    }

    public class GetNameByAccountWorker extends QueryAndCheckCodeAsyncTask {

        public GetNameByAccountWorker(Context context, String asset) {
            super(context, asset);
        }

        @Override
        public void onPostExecute(String result) {
            // Dismissed before super, so the progress dialog closes on success and on error alike.
            getProgressbarDialog().dismiss();
            super.onPostExecute(result);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            desName = message.getValue("DES_NAME");
            continueButton.setEnabled(true);
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            showError();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.qpay_txtActionBar3);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
