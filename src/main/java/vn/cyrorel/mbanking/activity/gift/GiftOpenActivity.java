/*
 * Shows an opened gift, all from the launching intent's extras: the card image loaded from a URL,
 * the gift message in a chosen position and color, and a list with the sender and the amount. The
 * next button becomes a share action. It renders the whole scroll view into a bitmap, saves it as
 * a JPEG and the media store, and offers it through a chooser.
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
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.gift.GiftSuccessAdapter;
import vn.cyrorel.mbanking.customview.RoundRectCornerImageView;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class GiftOpenActivity extends BaseActivity {

	private List<KeyValueDisplay> dataForDisplay = new ArrayList<KeyValueDisplay>();
	
	private GiftSuccessAdapter mAdapter;
	private ListView lvData;
	
	private TextView txtTop, txtBottom, txtMiddle;
	
	private RoundRectCornerImageView ivBg ;
	
	private String amount;
	private String refNo;
	private String status;
	private String message;
	private String openDate;
	private String giveDate;
	private String srcAcct;
	private String desName; 
	private String urlCard;
	private String textColor;
	private String textPosition;
	private String shareImageUri;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gift_open);
		
		lvData = (ListView) findViewById(R.id.lvData);
		// nextIcon is inherited from BaseActivity; this image, together with getTextForNextButton,
		// turns the next button into the share button.
		nextIcon.setImageResource(R.drawable.menu_share_icon);
		txtTop = (TextView)findViewById(R.id.txtTop);
		txtBottom = (TextView)findViewById(R.id.txtBottom);
		txtMiddle = (TextView)findViewById(R.id.txtMiddle);
		ivBg = (RoundRectCornerImageView)findViewById(R.id.ivBg);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) 
		{
			refNo = bundle.getString("KEY_REF_NO", "");
			amount = bundle.getString("KEY_GIFT_AMOUNT", "");
			status = bundle.getString("KEY_STATUS", "");
			message = bundle.getString("KEY_GIFT_MESSAGE", "");
			
			openDate = bundle.getString("KEY_OPEN_DATE", "");
			giveDate = bundle.getString("KEY_TRAN_DATE", "");
			srcAcct = bundle.getString("KEY_SRC_ACCT", "");
			desName = bundle.getString("KEY_DES_NAME", "");
			urlCard = bundle.getString("KEY_GIFT_INVITATION_CARD_URL", "");
			
			// textColor is expected as hex digits without a leading #, so the default 000000
			// becomes #000000, which is black; Color.parseColor throws IllegalArgumentException
			// for text it can't read.
			textColor = bundle.getString("KEY_GIFT_TEXT_COLOR", "000000");
			textPosition = bundle.getString("KEY_GIFT_TEXT_POSITION", "TOP");
			
			Picasso.with(this).load(urlCard).into(ivBg);
			
			// The message goes into exactly one of the three text views and the other two are
			// cleared. BOTTOM or MIDDLE, in any letter case, select those views; any other value
			// falls back to the top.
			if(textPosition.equalsIgnoreCase("BOTTOM"))
			{
				txtBottom.setText(message);
				txtTop.setText("");
				txtMiddle.setText("");
				
				txtBottom.setTextColor(Color.parseColor("#"+textColor));
			}
			else
			{
				if(textPosition.equalsIgnoreCase("MIDDLE"))
				{
					txtBottom.setText("");
					txtTop.setText("");
					txtMiddle.setText(message);
					
					txtMiddle.setTextColor(Color.parseColor("#"+textColor));
				}
				else
				{
					txtBottom.setText("");
					txtTop.setText(message);
					txtMiddle.setText("");
					
					txtTop.setTextColor(Color.parseColor("#"+textColor));
				}
			}
		}
		hashData();
		mAdapter = new GiftSuccessAdapter(dataForDisplay);
		lvData.setAdapter(mAdapter);
	}
	
	/**
	 * Builds two list rows: the sender name under its label, then the amount with an empty label.
	 * The amount must parse as a number; it is grouped by thousands and any dot separator is
	 * turned into a comma, so "1500000" gives "1,500,000 VND".
	 */
	private void hashData(){
		dataForDisplay.add(new KeyValueDisplay(getString(R.string.gift_receive_from), desName));
		NumberFormat formatter = new DecimalFormat("#,###");
		String strAmount = formatter.format(Double.parseDouble(amount)).replace(".", ",")+" VND";
		dataForDisplay.add(new KeyValueDisplay("", strAmount));
	}
	
	/**
	 * Uses the media store URI from takeScreenSrollView when the insert produced one, and
	 * otherwise falls back to a file URI for the saved JPEG.
	 */
	private void shareScreenshot(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri != null ? Uri.parse(shareImageUri) : Uri.fromFile(file));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.invoiceShare)));
    }

    /**
     * Captures the full content of the scroll view by using its first child's size rather than the
     * visible area. It writes the bitmap as a quality-100 JPEG named share.jpg in external
     * storage, adds it to the media store, then opens the chooser. Any exception is printed and no
     * chooser is shown.
     */
    private void takeScreenSrollView(){
        ScrollView v = (ScrollView) findViewById(R.id.scrollView);
        int totalHeight = v.getChildAt(0).getHeight();
        int totalWidth = v.getChildAt(0).getWidth(); 
        Bitmap bitmap = getBitmapFromView(v, totalHeight, totalWidth);

        String path = Environment.getExternalStorageDirectory().toString() + "/share.jpg";

        OutputStream fout = null;
        File imageFile = new File(path);

        try {
            fout = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();
            shareImageUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Screen","share");
            shareScreenshot(imageFile);

        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes height before width, matching the caller. The background, or plain white when there is
     * none, is painted first because JPEG drops alpha, and pixels left transparent would otherwise
     * come out dark.
     */
    public Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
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
	public void onNextClick() {
		takeScreenSrollView();
	}

	@Override
	public void onBackClick() {
		finish();
	}
	
	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public void setMode(ActionBarMode mode) {
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.give_gift);
	}


	@Override
	public String getTextForNextButton() {
		return getResources().getString(R.string.invoice_txtTranShare);
	}
}
