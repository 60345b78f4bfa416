/*
 * Builds an off-screen layout that turns a payment QR into a shareable image. It inflates
 * layout_share_qr into itself, fills in the account name and number, shows the amount and
 * description row only when both are given, and draws a 256 px QR. All setup runs from the
 * constructors through initView, so the fields have to be assigned before initView is called.
 */
package vn.cyrorel.mbanking.activity.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

import vn.cyrorel.mbanking.R;

public class CustomViewSaveImage extends LinearLayout {
    /**
     * Set once by the constructors and read only by initView.
     */
    private String contentQr, accountName, accountNo;
    private String amount, des;

    private ImageView imgQr;
    private TextView tvName, tvAccount;
    private TextView tvAmount, tvContent;
    private LinearLayout lnContent;

    public CustomViewSaveImage(Context context, String contentQr, String accountName, String accountNo) {
        super(context);
        this.contentQr = contentQr;
        this.accountName = accountName;
        this.accountNo = accountNo;
        initView();

    }

    /**
     * Same drawing as the activity's, at 256 by 256 pixels; prints the trace and returns null on a
     * WriterException, which leaves the image empty.
     */
    private Bitmap generateQRBitmap(String content) {

        QRCodeWriter writer = new QRCodeWriter();
        Bitmap bmp = null;
        try {
            HashMap<EncodeHintType, Object> hintMap = new HashMap<>();
            hintMap.put(EncodeHintType.MARGIN, new Integer(1));

            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 256, 256, hintMap);
            bmp = Bitmap.createBitmap(256, 256, Bitmap.Config.RGB_565);
            for (int i = 0; i < 256; i++) {
                for (int j = 0; j < 256; j++) {
                    bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bmp;
    }

    private void initView() {

        View view = View.inflate(getContext(), R.layout.layout_share_qr, this);
        tvName = (TextView) view.findViewById(R.id.tv_account_name);
        tvAccount = (TextView) view.findViewById(R.id.tv_account_num);
        imgQr = (ImageView) view.findViewById(R.id.img_qr);

        tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        tvContent = (TextView) view.findViewById(R.id.tv_des);
        lnContent = (LinearLayout) view.findViewById(R.id.ln_content);

        tvAccount.setText(Html.fromHtml("<b>" + accountNo + "</b>"));
        tvName.setText(Html.fromHtml("<b>" + accountName + "</b>"));

        // The four-argument constructor leaves amount and des null, so the row is hidden. The
        // six-argument one always shows it, even when both strings are empty.
        if (amount != null && des != null) {
            tvAmount.setText(amount);
            tvContent.setText(des);
            lnContent.setVisibility(View.VISIBLE);
        } else {
            lnContent.setVisibility(View.GONE);
        }

        Bitmap bitmapQr = generateQRBitmap(contentQr);

        imgQr.setImageBitmap(bitmapQr);

    }

    /**
     * Sets amount and des as well as the other fields, all before initView reads them.
     */
    public CustomViewSaveImage(Context context, String contentQr, String accountName, String accountNo, String amount, String des) {
        super(context);
        this.contentQr = contentQr;
        this.accountName = accountName;
        this.accountNo = accountNo;
        this.amount = amount;
        this.des = des;
        initView();

    }

    public CustomViewSaveImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public CustomViewSaveImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
