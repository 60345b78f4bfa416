/*
 * Receipt screen shown after the account has been opened. It reads the account object and text
 * values from the intent, builds eight label/value rows in hashData and lists them through
 * ConfirmAutoSavingAdapter. The left action-bar button is given a share icon and captures the
 * scroll view's full content as a JPEG to share; the right button goes to Home and closes this
 * screen. Rows are built only when the KEY_OBJECT_ACCT extra is present.
 */
package vn.cyrorel.mbanking.activity.niceacct;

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

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.saving.ConfirmAutoSavingAdapter;
import vn.cyrorel.mbanking.model.EKYCAcctInfo;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class NiceAcctCompleteActivity extends BaseActivity {

    private ListView lvContent;

    /**
     * Filled once by hashData during onCreate; the adapter is built from this list.
     */
    private List<KeyValueDisplay> dataForDisplay = new ArrayList<>();

    private EKYCAcctInfo ekycAcctInfo;
    private String chargeAcct;
    private String remark;
    private String jwtToken;
    private String referID;
    private String refNo;
    private String coreDT;
    private String customerName;
    /**
     * Set by takeScreenSrollView just before shareScreenshot reads it.
     */
    private String screenshotUri;

    private ConfirmAutoSavingAdapter mAdapter;

    /**
     * Adds the rows in display order. The fee uses the discounted amount, its '.' separators
     * turned into ',' and a fixed " VND" suffix; for example 100000 shown as "100.000" becomes
     * "100,000 VND".
     */
    private void hashData() {
        DecimalFormat formatter = new DecimalFormat("#,###");
        String amountString = formatter.format(ekycAcctInfo.getDiscountAmount()).replace(".", ",") + " VND";

        dataForDisplay.add(new KeyValueDisplay(getString(R.string.transaction_type), getString(R.string.open_nice_acct)));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtOwnerName), customerName));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.beautiful_acct), ekycAcctInfo.getAccountNo()));
        // Keeps only the text before the first space of coreDT, or the whole string when it has no
        // space.
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.start_date_active),  coreDT.indexOf(" ") >= 0 ? coreDT.substring(0,coreDT.indexOf(" ")) : coreDT));

        dataForDisplay.add(new KeyValueDisplay(getString(R.string.fee), amountString));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.charge_account), chargeAcct));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.remark), remark));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.reference_code), referID));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must contain both lvContent and the scrollView captured by
        // takeScreenSrollView.
        setContentView(R.layout.activity_complete_auto_saving);

        lvContent = (ListView) findViewById(R.id.lvContent);

        // The inherited action-bar icons are reused: the left one becomes share and the right one
        // confirm.
        backIcon.setImageResource(R.drawable.menu_share_icon);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The object comes from getSerializableExtra and the strings default to ""; with no
            // extras at all, every field stays null.
            ekycAcctInfo = (EKYCAcctInfo) getIntent().getSerializableExtra("KEY_OBJECT_ACCT");
            chargeAcct = bundle.getString("KEY_NUMBER_ACCT", "");
            remark = bundle.getString("KEY_REMARK", "");
            jwtToken = bundle.getString("KEY_JWT_TOKEN", "");
            referID = bundle.getString("KEY_REFER_ID", "");
            refNo = bundle.getString("KEY_REF_NO", "");
            coreDT = bundle.getString("KEY_CORE_DT", "");
            customerName = bundle.getString("KEY_CUSTOMER_NAME", "");
        }

        // hashData dereferences ekycAcctInfo, so without it the list is left with no adapter.
        if(ekycAcctInfo != null) {
            hashData();
            mAdapter = new ConfirmAutoSavingAdapter(dataForDisplay);
            lvContent.setAdapter(mAdapter);
        }
    }

    /**
     * The left button shares a screenshot instead of going back.
     */
    @Override
    public void onBackClick() {
        takeScreenSrollView();
    }

    @Override
    public void onNextClick() {
        // An exception skips finish, leaving this screen open.
        try {
            ActivityUtils.nextActivity(this, Home.class);
            finish();
        } catch (Exception e) {
        }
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
        return this.getString(R.string.invoice_activityTitle);
    }

    /**
     * Ignores its argument, so the mode stays LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode pMode) {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }


    /**
     * Sizes the bitmap from the scroll view's first child, so the whole content is captured and
     * not only its visible part; then it writes, stores in MediaStore and shares it.
     */
    private void takeScreenSrollView() {

        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        int totalHeight = scrollView.getChildAt(0).getHeight();
        int totalWidth = scrollView.getChildAt(0).getWidth();

        Bitmap bitmap = getBitmapFromView(scrollView,totalHeight, totalWidth );

        // A fixed name, so each share overwrites the previous file.
        final String path = Environment.getExternalStorageDirectory().toString() + "/share.jpg";

        File imageFile = new File(path);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // The chooser shares this MediaStore URI, not the file path.
            screenshotUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Screen", "share");
            shareScreenshot(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the view has no background the canvas is filled white first, so the JPEG never has an
     * empty backdrop.
     */
    public Bitmap getBitmapFromView(View view, int height, int width) {
        //Create bitmap with width, height
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        //Get background, which is declared in xml
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Wraps a JPEG ACTION_SEND in a chooser; the read flag lets the chosen app open screenshotUri.
     */
    private void shareScreenshot(File fileName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(screenshotUri));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, this.getString(R.string.invoiceShare)));
    }

}
