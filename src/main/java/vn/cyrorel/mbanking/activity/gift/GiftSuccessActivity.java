/*
 * Shows the result of a gift transfer: the card image is loaded from its URL, the recipient and
 * formatted amount are listed, and the gift message is put in the top, middle or bottom text view
 * in the given color. The back button is reused for sharing: the scroll view's full content is
 * drawn to a bitmap, written to external storage, inserted into MediaStore and offered through a
 * share chooser. The next button opens Home and finishes this screen.
 */
package vn.cyrorel.mbanking.activity.gift;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.gift.GiftSuccessAdapter;
import vn.cyrorel.mbanking.customview.RoundRectCornerImageView;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class GiftSuccessActivity extends BaseActivity
{
    private String desAcct;
    private String desName;
    private String amount;

    private String urlCard;
    private String giftMessage;
    private String textColor;
    private String textPosition;

    private RoundRectCornerImageView ivBg;
    private TextView txtTop;
    private TextView txtBottom;
    private TextView txtMiddle;

    private List<KeyValueDisplay> dataForDisplay = new ArrayList<>();
    private GiftSuccessAdapter mAdapter;
    private ListView lvContent;
    private String shareImageUri;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_success);

        lvContent = (ListView) findViewById(R.id.lvContent);
        ivBg = (RoundRectCornerImageView) findViewById(R.id.ivBg);

        // The inherited action bar buttons are reused: back becomes share and next becomes finish.
        backIcon.setImageResource(R.drawable.menu_share_icon);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        txtTop = (TextView)findViewById(R.id.txtTop);
        txtBottom = (TextView)findViewById(R.id.txtBottom);
        txtMiddle = (TextView)findViewById(R.id.txtMiddle);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The extras are required, because textPosition is dereferenced and amount is parsed
            // later in onCreate.
            urlCard = bundle.getString("KEY_GIFT_INVITATION_CARD_URL", "");
            textColor = bundle.getString("KEY_GIFT_TEXT_COLOR", "000000");
            textPosition = bundle.getString("KEY_GIFT_TEXT_POSITION", "TOP");

            giftMessage = bundle.getString("KEY_GIFT_MESSAGE", "");

            desAcct = bundle.getString("KEY_ACCOUNT_NO", "");
            desName = bundle.getString("KEY_ACCOUNT_NAME", "");
            amount = bundle.getString("KEY_GIFT_AMOUNT", "");
        }

        // Picasso loads the image asynchronously; the rest of onCreate does not wait for it.
        Picasso.with(GiftSuccessActivity.this).load(urlCard).into(ivBg);

        //Dien du lieu vao list
        hashData();

        mAdapter = new GiftSuccessAdapter(dataForDisplay);
        lvContent.setAdapter(mAdapter);

        // Compared ignoring case; any value other than BOTTOM or MIDDLE, TOP included, uses the
        // top view. The other two views are cleared, and the color gets "#" prepended, so "000000"
        // becomes "#000000"; a malformed value makes Color.parseColor throw
        // IllegalArgumentException.
        if (textPosition.equalsIgnoreCase("BOTTOM")) {
            txtBottom.setText(giftMessage);
            txtTop.setText("");
            txtMiddle.setText("");

            txtBottom.setTextColor(Color.parseColor("#" + textColor));
        }
        else if (textPosition.equalsIgnoreCase("MIDDLE")) {
            txtBottom.setText("");
            txtTop.setText("");
            txtMiddle.setText(giftMessage);

            txtMiddle.setTextColor(Color.parseColor("#" + textColor));
        }
        else {
            txtBottom.setText("");
            txtTop.setText(giftMessage);
            txtMiddle.setText("");

            txtTop.setTextColor(Color.parseColor("#" + textColor));
        }
    }

    /**
     * Builds two rows: "account - name" under the success label, then the amount under an empty
     * key. "#,###" rounds to whole units and groups thousands with the locale's separator, and
     * dots are then changed to commas, so "1500000" shows as "1,500,000 VND" in any locale. An
     * empty or non-numeric amount makes parseDouble throw NumberFormatException.
     */
    private void hashData() {
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.give_gift_success), desAcct + " - " + desName));
        DecimalFormat formatter = new DecimalFormat("#,###");
        String forSave = formatter.format(Double.parseDouble(amount));
        String amountDisplay = forSave.replace(".", ",") + " VND";
        dataForDisplay.add(new KeyValueDisplay("", amountDisplay));
    }

    @Override
    public void onNextClick() {
        try {
            ActivityUtils.nextActivity(this, Home.class);
            finish();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTextForBackButton() {
        return getResources().getString(R.string.invoice_txtTranShare);
    }

    @Override
    public String getTextForNextButton() {
        return getResources().getString(R.string.invoice_txtTranFinish);
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.invoice_activityTitle);
    }

    /**
     * Prefers the MediaStore URI when insertImage returned one, and otherwise falls back to the
     * file's URI; the read grant lets the receiving app open it.
     */
    private void shareScreenshot(File imagePath)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        Uri imageUri = shareImageUri != null ? Uri.parse(shareImageUri) : Uri.fromFile(imagePath);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(intent, getString(R.string.invoiceShare)));
    }

    /**
     * Uses the scroll view's first child for the size, so the whole content is captured, not just
     * the visible part. The file sits at the root of external storage and is overwritten on each
     * share. Any failure is only printed, and then no chooser opens.
     */
    private void takeScreenSrollView() {
        ScrollView view = (ScrollView) findViewById(R.id.scrollView);
        Bitmap bitmap = getBitmapFromView(view, view.getChildAt(0).getHeight(),
                view.getChildAt(0).getWidth());//<< This function is for catch the bitmap from ScrollView
        //Save Bitmap into File
        String imgSaveFolder = Environment.getExternalStorageDirectory().toString() + "/share.jpg";
        File imageFile = new File(imgSaveFolder);
        FileOutputStream fout;

        try {
            fout = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            // insertImage returns null on failure, which makes shareScreenshot use the file URI.
            shareImageUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Screen", "share");

            shareScreenshot(imageFile);

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Note the argument order: height comes before width. It paints the view's background, or
     * plain white when there is none, then the view itself into an ARGB_8888 bitmap at 4 bytes per
     * pixel, so 1080 by 3000 takes about 13 MB. A zero size makes createBitmap throw.
     */
    public Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return returnedBitmap;
    }


    @Override
    public void onBackClick () {
        this.takeScreenSrollView();
    }

    /**
     * No-op: this screen's mode is fixed by getMode.
     */
    @Override
    public void setMode(ActionBarMode mode) {}
}
