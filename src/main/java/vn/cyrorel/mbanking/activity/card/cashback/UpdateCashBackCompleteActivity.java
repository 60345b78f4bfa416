/*
 * Shows the result of a cashback change and lets the user share it as an image or go back home.
 * onCreate reads the new description and the card JSON from the extras, then fills a key-value
 * list shown through ConfirmAutoSavingAdapter. The back button, relabelled and given the share
 * icon, calls shareUri, which renders the scroll content to a bitmap, saves it through Utils and
 * opens a share chooser. The next button opens Home and closes this screen.
 */
package vn.cyrorel.mbanking.activity.card.cashback;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.saving.ConfirmAutoSavingAdapter;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class UpdateCashBackCompleteActivity
  extends BaseActivity
{
  private String oldCashBack, newCashBack;
  private CardInfo cardInfo;
  /**
   * Starts empty and is filled only by hashData; nothing here clears it.
   */
  private List<KeyValueDisplay> dataForDisplay = new ArrayList();
  private ConfirmAutoSavingAdapter mAdapter;
  private ListView lvContent;
  
  /**
   * Adds three rows: the masked card number, the account number, and a label formatted with
   * newCashBack whose value is the card's description; cardInfo must already be decoded.
   */
  private void hashData()
  {
    dataForDisplay.add(new KeyValueDisplay(getString(R.string.fraud_rule_lbl_lock_card), cardInfo.CardNoMask));
    dataForDisplay.add(new KeyValueDisplay(getString(R.string.AccountNum), cardInfo.AcctNo));
    dataForDisplay.add(new KeyValueDisplay(getString(R.string.cashback_new_promotion_result, new Object[] { newCashBack }), cardInfo.getDescription()));
  }
  
  /**
   * Sends the given image URI through a chooser with type image/jpeg.
   */
  private void shareScreenshot(Uri shareFile)
  {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("image/jpeg");
    intent.putExtra("android.intent.extra.STREAM", shareFile);
    startActivity(Intent.createChooser(intent, getString(R.string.invoiceShare)));
  }
  
  /**
   * Renders the scroll content to a bitmap, writes it as a quality-100 JPEG named share.jpg at the
   * external storage root, then inserts the same bitmap into MediaStore and shares the URI it
   * returns; any exception is only printed.
   */
  private void takeScreenSrollView()
  {
    ScrollView scrollView = (ScrollView)findViewById(R.id.scrollView);
    // The size comes from the scroll view's first child, the full content, rather than from the
    // scroll view itself.
    Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
    String sdcardPath = Environment.getExternalStorageDirectory().toString();
    String filePath = sdcardPath + "/share.jpg";
    File imageFile = new File(filePath);
    try
    {
      FileOutputStream outputStream = new FileOutputStream(imageFile);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
      outputStream.flush();
      outputStream.close();
      String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Screen", "share");
      shareScreenshot(Uri.parse(uri));
    }
    catch (FileNotFoundException io)
    {
      io.printStackTrace();
    }
    catch (Exception io)
    {
      io.printStackTrace();
    }
  }
  
  /**
   * Creates an ARGB_8888 bitmap of defaultWidth by defaultHeight, paints the view's background or,
   * when there is none, fills it with -1 (all ARGB bits set, opaque white), then draws the view on
   * top.
   */
  public Bitmap getBitmapFromView(View view, int defaultHeight, int defaultWidth)
  {
    Bitmap returnedBitmap = Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(returnedBitmap);
    Drawable bgDrawable = view.getBackground();
    if (bgDrawable != null) {
      bgDrawable.draw(canvas);
    } else {
      canvas.drawColor(-1);
    }
    view.draw(canvas);
    return returnedBitmap;
  }
  
  public final void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_complete_change_cashback);
    this.lvContent = ((ListView)findViewById(R.id.lvContent));
    
    // Back gets the share icon and next the confirm icon, matching the texts from
    // getTextForBackButton and getTextForNextButton.
    this.backIcon.setImageResource(R.drawable.menu_share_icon);
    this.nextIcon.setImageResource(R.drawable.icon_bar_confirm);
    
    Gson gson = new Gson();
    
    Bundle bundle = getIntent().getExtras();
    // Without extras nothing is decoded and the list gets no adapter.
    if (bundle != null)
    {
      this.oldCashBack = bundle.getString("KEY_OLD_CASHBACK", "");
      this.newCashBack = bundle.getString("KEY_NEW_CASHBACK", "");
      // Decoded before hashData runs, because hashData reads cardInfo fields.
      this.cardInfo = gson.fromJson(bundle.getString("KEY_CARD_INFO", ""), CardInfo.class);
      hashData();
      this.mAdapter = new ConfirmAutoSavingAdapter(this.dataForDisplay);
      this.lvContent.setAdapter(this.mAdapter);
    }
  }
  
  /**
   * Opens Home and then finishes this screen; any exception is caught and dropped.
   */
  public void onNextClick()
  {
    try
    {
      ActivityUtils.nextActivity(this, Home.class);
      finish();
    }
    catch (Exception e)
    {
      e.getMessage();
    }
  }
  
  /**
   * Renders the scroll content with Utils.getBitmapFromView and saves it with
   * Utils.saveTempBitmap; a null URI ends the method without sharing, and any exception is printed
   * with no chooser opened.
   */
  public void shareUri()
  {
    try
    {
      ScrollView scrollView = (ScrollView)findViewById(R.id.scrollView);
      
      Bitmap bitmap = Utils.getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());
      Uri uri = Utils.saveTempBitmap(this, bitmap);
      if (uri == null) {
        return;
      }
      Intent shareIntent = new Intent("android.intent.action.SEND");
      shareIntent.setType("image/*");
      shareIntent.putExtra("android.intent.extra.STREAM", uri);
      // The flag grants read access to the receiving app for this shared URI.
      shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      Intent intent = Intent.createChooser(shareIntent, getString(R.string.invoiceShare));
      // Read and write are granted to every package that can
      // handle the chooser, so the picked target can open the URI.
      List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      for (ResolveInfo resolveInfo : resInfoList)
      {
        String packageName = resolveInfo.activityInfo.packageName;
        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
      startActivity(intent);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public ActionBarMode getMode()
  {
    return ActionBarMode.LEFT_RIGHT;
  }
  
  public String getTextForBackButton()
  {
    return getResources().getString(R.string.invoice_txtTranShare);
  }
  
  public String getTextForNextButton()
  {
    return getResources().getString(R.string.invoice_txtTranFinish);
  }
  
  public String getTitleForActionBar()
  {
    return getString(R.string.invoice_activityTitle);
  }
  
  public void onBackClick()
  {
    shareUri();
  }
  
  /**
   * Left empty, so setMode changes nothing here and the bar stays in the LEFT_RIGHT mode that
   * getMode returns.
   */
  public void setMode(ActionBarMode mode) {}
}
