/*
 * Shows the result of an auto-debit action using three string extras: the action, the debit type
 * and the account. onCreate reads them, initView binds the views and swaps the action bar icons,
 * and initData picks the transaction text and which result layout is visible. The back button is
 * reused to share a screenshot of the whole scrolled content. The next button closes this screen
 * and opens CardService.
 */
package vn.cyrorel.mbanking.activity.card.autodebit;

import android.content.ContentResolver;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class InvoiceAutoDebitActivity extends BaseActivity {
    /**
     * Stays null when the intent has no extras. initData would then throw when it switches on it.
     */
    private String autoDebitAction;
    private String autoDebitType;
    private String autoDebitAccount;
    private ImageView mImgStagingIcon;
    private LinearLayout mLnAutoDebitRegister;
    private LinearLayout mLnAutoDebitCancel;
    private TextView mTvTransType;
    private TextView mTvAutoDebitType;
    private TextView mTvAutoDebitAccount;
    private TextView mTvResultState;

    /**
     * The back icon becomes a share icon and the next icon a confirm icon, which matches
     * onBackClick sharing and onNextClick finishing.
     */
    private void initView(){
        this.backIcon.setImageResource(R.drawable.menu_share_icon);
        this.nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        mTvTransType = (TextView)findViewById(R.id.txtTranType);
        mTvAutoDebitType = (TextView)findViewById(R.id.txtAutoDebitType);
        mTvAutoDebitAccount = (TextView)findViewById(R.id.txtAutoDebitAccount);
        mImgStagingIcon = (ImageView)findViewById(R.id.icon_staging);
        mLnAutoDebitRegister = (LinearLayout) findViewById(R.id.layout_autodebit_register);
        mLnAutoDebitCancel = (LinearLayout) findViewById(R.id.layout_autodebit_cancel);
        mTvResultState = (TextView)findViewById(R.id.txt_success_state);
    }

    /**
     * Must run after initView, since it writes to the views bound there.
     */
    private void initData(){
        String type = "";
        // Every known action shows the same success icon. Only UNREGISTER shows the cancel layout
        // instead of the register one, and an unknown action leaves the type text empty and both
        // layouts as declared.
        switch (autoDebitAction){
            case "REGISTER":
                type = getResources().getString(R.string.auto_debit_transtype_register);
                mImgStagingIcon.setImageResource(R.drawable.icon_success_144);
                mLnAutoDebitRegister.setVisibility(View.VISIBLE);
                mLnAutoDebitCancel.setVisibility(View.GONE);
                break;
            case "UNREGISTER":
                type = getResources().getString(R.string.auto_debit_transtype_cancel);
                mImgStagingIcon.setImageResource(R.drawable.icon_success_144);
                mLnAutoDebitRegister.setVisibility(View.GONE);
                mLnAutoDebitCancel.setVisibility(View.VISIBLE);
                break;
            case "UPDATE":
                type = getResources().getString(R.string.auto_debit_transtype_update);
                mImgStagingIcon.setImageResource(R.drawable.icon_success_144);
                mLnAutoDebitRegister.setVisibility(View.VISIBLE);
                mLnAutoDebitCancel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mTvTransType.setText(type);
        // Only "TADR" shows the full-payment text; any other value shows the partial-payment text.
        // A null type throws here.
        mTvAutoDebitType.setText(autoDebitType.equals("TADR") ? getResources().getString(R.string.dpp_option_pay_full) : getResources().getString(R.string.dpp_option_pay_partial));
        mTvAutoDebitAccount.setText(autoDebitAccount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_card_autodebit);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            autoDebitAction = bundle.getString("AUTO_DEBIT_ACTION");
            autoDebitType = bundle.getString("AUTO_DEBIT_TYPE");
            autoDebitAccount = bundle.getString("AUTO_DEBIT_ACCOUNT");
        }
        // initView has to come before initData.
        this.initView();
        this.initData();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTextForBackButton() {
        return this.getResources().getString(R.string.invoice_txtTranShare);
    }

    @Override
    public String getTextForNextButton() {
        return this.getResources().getString(R.string.invoice_txtTranFinish);
    }

    @Override
    public String getTitleForActionBar() {
        return this.getResources().getString(R.string.invoice_activityTitle);
    }

    /**
     * The share button takes a screenshot instead of going back, so it does not close the screen.
     */
    @Override
    public void onBackClick() {
        this.takeScreenSrollView();
    }

    @Override
    public void onNextClick() {
        // Closes this screen and then opens CardService. Any exception is caught and nothing is
        // shown to the user.
        try {
            finish();
            ActivityUtils.nextActivity(InvoiceAutoDebitActivity.this, CardService.class);
        }catch (Exception e){
            String ex = e.getMessage();
        }
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    private void takeScreenSrollView(){

        ScrollView sv = (ScrollView) findViewById(R.id.scrollView);
        // The height and width come from the scroll view's only child, so the bitmap covers the
        // full scrollable content and not just the visible part.
        Bitmap bitmap = getBitmapFromView(sv,sv.getChildAt(0).getHeight(),sv.getChildAt(0).getWidth());

        // A full-quality JPEG is written to share.jpg at the root of external storage. The shared
        // link is a separate copy that MediaStore makes from the same bitmap.
        String extr = Environment.getExternalStorageDirectory().toString();
        String s = extr+"/share.jpg";
        final File f = new File(s);
        try{
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            ContentResolver cr = getContentResolver();
            // insertImage returns the new image's content URI as a string, and this string is what
            // gets shared. Any failure along the way is printed and nothing is shared.
            String uri = MediaStore.Images.Media.insertImage(cr, bitmap, "Screen", "share");
            shareScreenshot(Uri.parse(uri));
        }catch(FileNotFoundException ex){
            ex.printStackTrace();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The bitmap uses four bytes per pixel. For example, content 1080 wide and 2400 tall needs
     * 1080 × 2400 × 4 = 10,368,000 bytes. The background is painted first, or plain white if there
     * is none, so transparent areas do not come out black.
     */
    public Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable !=null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        view.draw(c);
        return b;
    }
    /**
     * Hands the image to any app that accepts a JPEG through the send action, with a chooser
     * titled by the invoiceShare string.
     */
    private void shareScreenshot(Uri f){
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/jpeg");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, f);
        InvoiceAutoDebitActivity.this.startActivity(Intent.createChooser(sharingIntent, getString(R.string.invoiceShare)));
    }
}
