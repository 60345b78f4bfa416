/*
 * Shows the stored default account number and a QR code image built for it. onCreateView sets the
 * account text and posts a Runnable that, after layout, sizes the ImageView to 55% of the smaller
 * side of the fragment's view. The Runnable then fills it with a 256x256 bitmap made by
 * generateQRBitmap from the string VietQrClass.vietQrGenerate returns. onResume reads the default
 * from Preference again and redraws the text and image, so they follow changes saved by other
 * screens such as the balance card. qrBitmapFor is a static route to the private generator.
 */
package vn.cyrorel.mbanking.fragment.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.HashMap;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.qrCode.VietQrClass;

public class FragmentFastQPay extends Fragment {
   public TextView acctNoText;

   public FragmentFastQPay() {}

   /**
    * Encodes the text with a one-module margin into a 256x256 matrix and copies each cell into an
    * RGB_565 bitmap as black or white; on WriterException it returns null, which the caller passes
    * on to setImageBitmap.
    */
   private Bitmap generateQRBitmap(String qr) {
      QRCodeWriter writer = new QRCodeWriter();
      Bitmap bmp = null;
      HashMap<EncodeHintType, Object> hints = null;

      try
      {
         hints = new HashMap<EncodeHintType, Object>();
         hints.put(EncodeHintType.MARGIN, new Integer(1));
         BitMatrix bm = writer.encode(qr, BarcodeFormat.QR_CODE, 256, 256, hints);
         bmp = Bitmap.createBitmap(256, 256, Bitmap.Config.RGB_565);

         // i is the x and j the y coordinate in both BitMatrix.get and setPixel, and the loop
         // bounds match the size requested from encode.
         for (int i = 0; i < 256; i++) {
            for (int j = 0; j < 256; j++) {
               bmp.setPixel(i, j, bm.get(i, j) ? Color.BLACK : Color.WHITE);
            }
         }
      }
      catch (WriterException ex) {
         ex.printStackTrace();
      }

      return bmp;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      LogUtils.LogDebug("FragmentFastQPay onAttach");
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.fragment_fastqpay, container, false);
      // Falls back to "ALL" when no default account has been stored yet.
      String defaultAcct = Preference.getInstance(getActivity()).getString(
          Preference.KEY_DEFAUL_ACCOUNT, "ALL");

      acctNoText = (TextView) view.findViewById(R.id.mytext3a);
      acctNoText.setText(defaultAcct);

      final String finalAcct = defaultAcct;

      // Sizing needs the measured view, so the QR code is built after layout
      view.post(new Runnable() {
         @Override
         public void run() {
            String fmt = String.format("CHUYEN KHOAN %s",BusinessUtils.getCusName(getActivity()).toUpperCase());
            String value = String.format("T|%s|%s|%s|%s",finalAcct,"1",fmt,"UNFIXED");
            LogUtils.LogDebug("value:" + value );
            ViewHelpers.logDebugConcat("base64Value:", Base64.encodeToString(( value ).getBytes(),Base64.NO_WRAP));
            try {
               ImageView iv = (ImageView) view.findViewById(R.id.imgQRCode);
               int height = view.getMeasuredHeight();
               LogUtils.LogDebug("height: " + height);

               int width = view.getMeasuredWidth();
               LogUtils.LogDebug("width: " + width);
               float scaleIn = 0.55f;
               // Example: a measured 1080x600 view gives min 600 x 0.55 = 330, so the image view
               // becomes 330x330 while the bitmap itself stays 256x256.
               int squareSize = (int)(Math.min(width, height) * scaleIn);

               ViewGroup.LayoutParams params = iv.getLayoutParams();
               params.height = squareSize;
               params.width = squareSize;
               iv.setLayoutParams(params);
               Bitmap bitmap = qrBitmapFor(FragmentFastQPay.this, VietQrClass.vietQrGenerate("970443",finalAcct,"QRIBFTTA","11","",""));
               iv.setImageBitmap(bitmap);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });

      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      if (getActivity() != null) {
         // Read again on resume so that a default changed elsewhere is shown; the QR image is
         // rebuilt here too.
         String defaultAcct = Preference.getInstance(getActivity()).getString(Preference.KEY_DEFAUL_ACCOUNT);
         acctNoText.setText(defaultAcct);
         // getView is null before the view is created or after it is destroyed, so the QR image is
         // rebuilt only while a view exists.
         View root = getView();
         if (root != null) {
            try {
               ImageView iv = (ImageView) root.findViewById(R.id.imgQRCode);
               // Only the bitmap is replaced here; the view keeps the size set by the Runnable
               // posted in onCreateView.
               iv.setImageBitmap(qrBitmapFor(this, VietQrClass.vietQrGenerate("970443",defaultAcct,"QRIBFTTA","11","","")));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   /**
    * Only valid while the fragment has a view, since getView is used without a null check.
    */
   public void showText(String insertedText) {
      TextView t = (TextView) getView().findViewById(R.id.mytext);
      t.setText(insertedText);
   }

   public static Bitmap qrBitmapFor(FragmentFastQPay frag, String qr) {

      return frag.generateQRBitmap(qr);
   }
}
