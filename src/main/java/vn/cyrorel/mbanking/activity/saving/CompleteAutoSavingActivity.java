/*
 * Shows the completion receipt for registering, editing or cancelling an auto-saving plan, then
 * lets the user share it as an image or return home. onCreate reads the plan details from the
 * intent extras into fields, hashData turns them into label/value rows in dataForDisplay, and a
 * ConfirmAutoSavingAdapter shows those rows in the list. The left action-bar button renders the
 * scroll view to a bitmap, saves it to the media store and opens a share chooser. The right button
 * opens Home and finishes this screen.
 */
package vn.cyrorel.mbanking.activity.saving;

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
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class CompleteAutoSavingActivity extends BaseActivity {

    private ListView lvContent;


    /**
     * Receipt rows in display order, filled once by hashData during onCreate before the list is
     * given to the adapter.
     */
    private List<KeyValueDisplay> dataForDisplay = new ArrayList<>();
    private ConfirmAutoSavingAdapter mAdapter;

    /**
     * Zero selects the standard titles in hashData, and any other value selects the flex titles.
     */
    private int typeAutoSaving;
    private String tenure;
    private String tenureUnit;
    private String minBal;
    private String matType;
    private String freqBooking;
    private String startDate;
    private String legacyAcct;
    private String depositType;
    private String prinATM;
    /**
     * Compared ignoring case with "REGIST" and "UPDATE"; any other value is shown as a
     * cancellation.
     */
    private String action;
    private String refNo;
    private String coreDT;
    private String referralCode;
    /**
     * Set by takeScreenSrollView from the media store insert, and read by shareScreenshot as the
     * stream to share, so it must be set before sharing.
     */
    private String screenshotUri;

    /**
     * Builds the rows by reading the fields that onCreate filled, so it must run after the extras
     * are read. Each coded field is turned into a localized label through getString, and the rows
     * are appended in the order the receipt lists them.
     */
    private void hashData(){
        if(action.equalsIgnoreCase("REGIST")){
            if(typeAutoSaving == 0){
                dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleType), getString(R.string.title_regist)));
            } else {
                dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleType), getString(R.string.title_regist_flex)));
            }
        } else if (action.equalsIgnoreCase("UPDATE")) {
            if(typeAutoSaving == 0){
                dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleType), getString(R.string.title_edit)));
            } else {
                dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleType), getString(R.string.title_edit_flex)));
            }
        } else {
            // Any action other than REGIST or UPDATE, including an unknown one, gets a cancel
            // title.
            if(typeAutoSaving == 0){
                dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleType), getString(R.string.title_cancel)));
            } else {
                dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleType), getString(R.string.title_cancel_flex)));
            }
        }

        //Fr Account
        DecimalFormat formatter = new DecimalFormat("#,###");
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.src_account), legacyAcct));
        // Both minBal and prinATM must parse as numbers. The format has no fraction digits, so
        // 1500000 becomes "1,500,000 VND". Where the locale groups with dots it first gives
        // "1.500.000", and the replace turns that back into commas.
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.src_acct_minimum), formatter.format(Double.parseDouble(minBal)).replace(".", ",") + " VND"));
        // A deposit type of "0" labels the amount as a fixed amount, and any other type labels it
        // as a minimum saving.
        if(depositType.equalsIgnoreCase("0")){
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.src_acct_amt), formatter.format(Double.parseDouble(prinATM)).replace(".", ",") + " VND"));
        } else {
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.minimum_saving), formatter.format(Double.parseDouble(prinATM)).replace(".", ",") + " VND"));
        }
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.period), tenure + " " + getString(R.string.month)));

        //Mat Type
        if(matType.equalsIgnoreCase("1")){
            // Maturity codes "1" and "2" map to the first two options, and every other code,
            // including an empty one, maps to the third.
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.form_is_due), getString(R.string.saving_txtOption1)));
        } else if (matType.equalsIgnoreCase("2")) {
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.form_is_due), getString(R.string.saving_txtOption2)));
        } else {
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.form_is_due), getString(R.string.saving_txtOption3)));
        }

        //Freq Booking
        if(freqBooking.equalsIgnoreCase("O")){
            // Frequency "O" shows once and "W" shows weekly. "D" adds no frequency row, and any
            // other code shows monthly.
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.frequency), getString(R.string.once)));
        } else if (freqBooking.equalsIgnoreCase("W")) {
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.frequency), getString(R.string.weekly)));
        }else if (freqBooking.equalsIgnoreCase("D")){
        }else{
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.frequency), getString(R.string.monthly)));
        }

        //Start Date
        if(depositType.equalsIgnoreCase("0")){
            // The same date is shown as a start date for deposit type "0" and as an effective date
            // otherwise.
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.start_date), startDate));
        } else {
            dataForDisplay.add(new KeyValueDisplay(getString(R.string.effective_date), startDate));
        }

        dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleTranId), refNo));
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.fraud_rule_trans_date), coreDT));
        // The referral code row appears only for registrations.
        if (action.equalsIgnoreCase("REGIST"))  dataForDisplay.add(new KeyValueDisplay(getString(R.string.referral_code), referralCode));
        // The closing thanks row has an empty value, so only its label is shown.
        dataForDisplay.add(new KeyValueDisplay(getString(R.string.invoice_txtTitleThanks), ""));
    }

    private void shareScreenshot(File file) {

        // The file argument is not read; the shared stream comes from the media store URI saved in
        // screenshotUri.
        Intent shareScreenShot = new Intent(Intent.ACTION_SEND);
        shareScreenShot.setType("image/jpeg");
        shareScreenShot.putExtra(Intent.EXTRA_STREAM, Uri.parse(screenshotUri));
        // Lets the app chosen in the chooser read the content URI.
        shareScreenShot.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(shareScreenShot, getString(R.string.invoiceShare)));

    }

    private void takeScreenSrollView(){
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Uses the scroll view's single child for the size, so the bitmap covers the whole receipt
        // rather than only the visible part.
        Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
        // Uses a fixed name, so each share overwrites the previous share.jpg at the root of
        // external storage.
        String mPath = Environment.getExternalStorageDirectory().toString() + "/share.jpg";
        File imageF = new File(mPath);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(imageF);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Stores a second copy in the media store and keeps the returned URI string for the
            // share intent. Any exception from the write or the insert is only printed, so no
            // chooser opens.
            screenshotUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Screen", "share");
            shareScreenshot(imageF);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the background first, or white when there is none, so the JPEG has no transparent
     * areas under the content. The caller chooses the size, which can be larger than the view's
     * visible area.
     */
    public Bitmap getBitmapFromView(View view, int height, int width) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on
            //the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_auto_saving);
        lvContent = (ListView) findViewById(R.id.lvContent);
        // The base class icons are replaced so the left button shows a share icon and the right
        // one shows a confirm icon.
        backIcon.setImageResource(R.drawable.menu_share_icon);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        //Xử lý bundle
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // Without extras every field stays null or zero. hashData still runs and reads action,
            // minBal and the other strings.
            typeAutoSaving = bundle.getInt("KEY_TYPE_AUTO_SAVING", 0);
            tenure = bundle.getString("KEY_TENURE");
            tenureUnit = bundle.getString("KEY_TENURE_UNIT");
            minBal = bundle.getString("KEY_MIN_BAL");
            matType = bundle.getString("KEY_MAT_TYPE");
            freqBooking = bundle.getString("KEY_FREQ_BOOKING");
            startDate = bundle.getString("KEY_START_DT");
            legacyAcct = bundle.getString("KEY_LEGACY_AC");
            depositType = bundle.getString("KEY_DEPOSIT_TYPE");
            action = bundle.getString("KEY_ACTION");
            prinATM = bundle.getString("KEY_PRIN_AMT");
            // These three keys default to an empty string, so their rows show blank values instead
            // of null.
            refNo = bundle.getString("KEY_REF_NO", "");
            coreDT = bundle.getString("KEY_CORE_DT", "");
            referralCode = bundle.getString("KEY_REFERRAL_CODE", "");
        }

        // Must run before the adapter is created, because the adapter is given the filled list.
        hashData();

        //Set adapter listview content
        mAdapter = new ConfirmAutoSavingAdapter(dataForDisplay);
        lvContent.setAdapter(mAdapter);
    }

    @Override
    public void onNextClick() {
        try {
            // Goes to Home and closes this receipt so it is not left in the back stack. Any
            // exception is dropped silently.
            ActivityUtils.nextActivity(this, Home.class);
            finish();
        } catch (Exception e){}
    }

    @Override
    public ActionBarMode getMode() {
        // Shows buttons on both sides, which this screen needs for share and finish.
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * Ignores the requested mode, so the layout stays LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode mode) { }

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
        return getResources().getString(R.string.invoice_activityTitle);
    }

    @Override
    public void onBackClick() {
        // The back button shares the receipt here instead of navigating back.
        takeScreenSrollView();
    }

}
