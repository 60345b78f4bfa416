/*
 * Shows a card fraud-unlock invoice as a list of confirm rows. The rows come from a JSON string in
 * the launching intent's "INVOICE_DATA" extra, which Gson parses. onCreate sets the layout and
 * fills mDataList before initView and initData run, because the adapter receives the list when it
 * is built. The action bar's back button, labelled for sharing, renders the scroll view's content
 * to a JPEG in the cache directory and offers it through a share chooser via a FileProvider URI.
 * The next button closes this screen and opens CardService.
 */
package vn.cyrorel.mbanking.activity.card.unlockfraud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.card.CardService;
import vn.cyrorel.mbanking.activity.confirm.ConfirmEntity;
import vn.cyrorel.mbanking.activity.confirm.TransactionConfirmAdapter;
import vn.cyrorel.mbanking.model.InvoiceData;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class InvoiceUnlockFraudActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private TransactionConfirmAdapter adapter;
    /**
     * Stays null when the intent has no extras or the JSON parses to null; the adapter is then
     * built with null.
     */
    private ArrayList<ConfirmEntity> mDataList;

    private void initData() {
        adapter = new TransactionConfirmAdapter(this, mDataList);
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        // The back slot shows a share icon and the next slot a confirm icon, matching the labels
        // from getTextForBackButton and getTextForNextButton.
        backIcon.setImageResource(R.drawable.menu_share_icon);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        recyclerView = (RecyclerView) findViewById(R.id.recylerView);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any soft keyboard open on the window that holds the recycler view.
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void shareScreenshot(Uri screen) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // Lets the app chosen from the chooser read the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, screen);
        startActivity(Intent.createChooser(intent, getString(R.string.invoiceShare)));
    }

    private void takeScreenSrollView() {
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        Bitmap bitmap = null;

        // Sizes the bitmap to the scroll view's single child rather than the scroll view, so the
        // full content is captured. Note the arguments are passed as height then width.
        bitmap = getBitmapFromView(scrollView, scrollView
                .getChildAt(0).getHeight(), scrollView.getChildAt(0)
                .getWidth());

        // The name is fixed, so each share overwrites the previous image; mkdirs creates the
        // folder on first use.
        String mPath = getCacheDir().toString()
                + "/my_images/" + "share.jpg";
        File imageFile = new File(mPath);
        imageFile.getParentFile().mkdirs();
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();

            // The authority is the package name plus ".provider" and must match a provider
            // declared under that authority.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
            shareScreenshot(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap returnedBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        // Paints the background, or white when there is none, before the view itself, so the JPEG
        // has an opaque backdrop.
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_card_unlockfraud);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String invoiceData = bundle.getString("INVOICE_DATA");
            System.out.println("invoiceData = " + invoiceData);
            // Gson returns null for a null or empty string, which the check below handles.
            InvoiceData data = new Gson().fromJson(invoiceData, InvoiceData.class);
            if (data != null)
                mDataList = data.getDataList();
        }

        initView();
        initData();
    }

    @Override
    public void onNextClick() {
        try {
            // Finishes first so this invoice is not left on the back stack under CardService.
            finish();
            ActivityUtils.nextActivity(this, CardService.class);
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
        return getResources().getString(R.string.invoice_activityTitle);
    }

    @Override
    public void onBackClick() {
        // The back button shares a screenshot instead of navigating back.
        takeScreenSrollView();
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

}
