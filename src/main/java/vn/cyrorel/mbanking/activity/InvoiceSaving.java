/*
 * Shows a receipt for a savings transaction, filled from the launching intent's extras, and lets
 * the user share it as an image or go back to Home. onCreate binds every view field, then calls
 * initViewData. initViewData picks a layout from the KEY_TRANSTYPE extra (0, or 1 and 3) and the
 * KEY_OPEN_SAVING_TYPE extra ("FLEXIBLE" or anything else). In the type-0 flexible case some
 * values come from a FlexSavingResp parsed with Gson. The left action-bar button draws the scroll
 * view's content into a JPEG in the cache directory and offers it through a share chooser using a
 * FileProvider URI, while the right button and system back both return to Home.
 */
package vn.cyrorel.mbanking.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.FlexSavingResp;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Action-bar text and icons come from the overrides below. Both the right button and system back
 * return to Home, while the left button shares.
 */
public class InvoiceSaving extends BaseActivity {
    /**
     * All of these are looked up in onCreate before initViewData runs, so that order must be kept
     * when adding views.
     */
    private TextView txtHinhThucDenHan, txtNoteTide, lblNgaygui, headerLaiTamTinh, headerHinhThucDenHan,
            tvflex1, tvflex2, txtFlexNgayGui, txtHeaderSoTienGui, txtLblFlex1, txtLblFlex2, tvFromAccount, tvReferralCode,
            tvReferralCodeName;
    private TextView txtSoTienGui, txtKyHanGui, txtNgayGui, txtNgayDenHan, txtLaiSuat, txtLaiTamTinh, txtTaiKhoanTietKiem, txtTranNumber, txtTranDate, txtTranType;
    /**
     * Row containers that initViewData shows or hides depending on the transaction type and saving
     * kind.
     */
    private LinearLayout vFlexNgaygui, vFlexSavingLayout, vHinhThucDenHan, vFromAccount, vInterestRate;

    /**
     * Wraps the saved image in a content URI from the authority packageName + ".provider" and
     * opens a chooser for ACTION_SEND. If the file lies outside the provider's configured paths,
     * getUriForFile throws IllegalArgumentException, and this just logs it and returns without
     * sharing.
     */
    private void shareScreenshot(File imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // Lets the app chosen in the chooser read the content URI without holding storage
        // permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imagePath);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, getString(R.string.invoiceShare)));
    }

    /**
     * Captures the scroll view's first child at its full measured size, so rows scrolled off
     * screen appear in the image too. The scroll view must hold at least one child, because this
     * call is outside the try block.
     */
    private void takeScreenSrollView() {

        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);

        Bitmap bitmap = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(), scrollView.getChildAt(0).getWidth());


        // The file name is fixed, so every share overwrites the previous image in the cache.
        String mPath = getCacheDir().toString() + "/my_images/share" + ".jpg";

        File imageFile = new File(mPath);
        // Creates the my_images folder the first time. If the folder already exists, this does
        // nothing.
        imageFile.getParentFile().mkdirs();

        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // 100 is the highest JPEG quality that compress accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            // Shares only after the stream is flushed and closed, so the receiving app reads a
            // complete file. Any failure before this point is only logged, and no chooser appears.
            shareScreenshot(imageFile);
        } catch (FileNotFoundException io) {
            io.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the window's drawing cache, so only what is currently visible on screen is captured.
     * It then saves and shares it the same way as takeScreenSrollView, logging any Throwable.
     */
    private void takeScreenshot() {
        try {
            String mPath = getCacheDir().toString() + "/my_images/share.jpg";

            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // createBitmap makes a copy, so turning the cache off on the next line does not
            // release the pixels being saved.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);
            imageFile.getParentFile().mkdirs();

            FileOutputStream outputStream;

            outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            shareScreenshot(imageFile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments come as height then width, while createBitmap takes width then height. A zero
     * width or height makes createBitmap throw IllegalArgumentException.
     */
    public Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // Paints the background first, or white when there is none, so the image has an opaque
        // base before the view draws its content on top.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * System back does not return to the previous screen. It starts Home with CLEAR_TOP, which
     * removes activities above an existing Home in the task, and then finishes this receipt.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /*
     * khởi tạo dữ liệu hiển thị trên view
     */
    private void initViewData() {
        // Any exception, such as a missing string extra followed by equals, or a non-numeric
        // amount in parseDouble, stops the filling at that point and is only logged. Views set
        // before it keep their values.
        try {
            Bundle savingInfo = getIntent().getExtras();
            if (savingInfo != null) {
                String kindSaving = savingInfo.getString("KEY_OPEN_SAVING_TYPE");
                // Bundle.getInt returns 0 when the key is absent, so a missing transaction type
                // takes the first branch. Likewise, a missing product code becomes 0 and counts as
                // "not 500".
                int openSaving = savingInfo.getInt("KEY_TRANSTYPE");
                String numInvoce = savingInfo.getString("KEY_TRAN_ID");
                String dateInvoce = savingInfo.getString("KEY_TRAN_DATE");
                int prdCode = savingInfo.getInt("KEY_PRD_CODE");
                if (openSaving == 0) {
                    if (kindSaving.equals("FLEXIBLE")) {
                        Gson gson = new Gson();
                        // The flexible receipt takes the savings account, maturity date, interest,
                        // child-account figures and the transaction id and date from this
                        // JSON-decoded response rather than from separate extras.
                        FlexSavingResp flexSavingResp = gson.fromJson(savingInfo.getString("TIETKIEM_FLEX_SAVING_RESP"), FlexSavingResp.class);
                        txtTranType.setText(getResources()
                                .getString(R.string.saving_result_transtype));//Mở tiết kiệm
                        txtTaiKhoanTietKiem.setText(flexSavingResp.getAccountNoParentTide());//tai khoan tiet kiem
                        txtSoTienGui.setText(BusinessUtils.formatBalance(savingInfo.getDouble("KEY_TIETKIEM_SOTIENGUI"), savingInfo.getString("KEY_TIETKIEM_LOAITIEN")));//so tien gui
                        txtKyHanGui.setText(savingInfo.getInt("KEY_TIETKIEM_KYHANGUI") + " " + BusinessUtils.formatDate(this, savingInfo.getInt("KEY_TIETKIEM_KYHANGUI"), savingInfo.getString("KEY_TIETKIEM_DONVI")));
                        // In this branch the date row is relabelled, and it shows one of two
                        // option strings instead of a date: option 2 for "ROLL*CASA", option 3 for
                        // any other value.
                        lblNgaygui.setText(getResources().getString(R.string.saving_txtTypePeriod));
                        if (savingInfo.getString("KEY_TIETKIEM_HINHTHUCDENHAN").equals("ROLL*CASA"))
                            txtNgayGui.setText(getResources().getString(R.string.saving_txtOption2));
                        else txtNgayGui.setText(getResources().getString(R.string.saving_txtOption3));
                        txtNgayDenHan.setText(flexSavingResp.getMatDate());
                        txtLaiSuat.setText(savingInfo.getString("KEY_TIETKIEM_LAISUAT") + " % /" + getResources().getString(R.string.queryTideAccountAcivity_txtYear));
                        // The interest arrives as a string and is parsed with parseDouble before
                        // formatting with the currency code, for example "1500" with a currency
                        // extra.
                        txtLaiTamTinh.setText(BusinessUtils.formatBalance(Double.parseDouble(flexSavingResp.getInterestAmountParent()), savingInfo.getString("KEY_TIETKIEM_LOAITIEN")));


                        vFromAccount.setVisibility(View.VISIBLE);
                        tvFromAccount.setText(savingInfo.getString("KEY_TIETKIEM_FROMACCOUNT"));



//--- Flex Saving Data
                        vFlexSavingLayout.setVisibility(View.VISIBLE);
                        tvflex1.setText(flexSavingResp.getNumOfChildSuccess());
                        tvflex2.setText(flexSavingResp.getOrgAmountChild());
                        // Replaces the raw text set on the line above with the amount formatted
                        // using the currency extra.
                        tvflex2.setText(BusinessUtils.formatBalance(Double.parseDouble(flexSavingResp.getOrgAmountChild()), savingInfo.getString("KEY_TIETKIEM_LOAITIEN")));
                        // The maturity-option row is hidden here, and the separate flexible
                        // deposit-date row is shown instead.
                        vHinhThucDenHan.setVisibility(View.GONE);
                        vFlexNgaygui.setVisibility(View.VISIBLE);
                        txtFlexNgayGui.setText(flexSavingResp.getValDate());
                        numInvoce = flexSavingResp.getTransId();
                        dateInvoce = flexSavingResp.getTransDate();
                    } else {
                        vFlexSavingLayout.setVisibility(View.GONE);
                        // A product code of exactly 500 selects the plain transaction-type text.
                        // Any other value, including an absent code read as 0, selects the bonus
                        // variant.
                        if(prdCode == 500)
                            txtTranType.setText(getResources().getString(R.string.invoice_txtTranType18));
                        else {
                            txtTranType.setText(getResources().getString(R.string.invoice_txtTranType18_bonus));
                        }
                        headerLaiTamTinh.setText(getString(R.string.invoice_saving_txtTienLai));
                        txtTaiKhoanTietKiem.setText(savingInfo.getString("KEY_TIETKIEM_TAIKHOAN_TIENGUI"));
                        txtSoTienGui.setText(BusinessUtils.formatBalance(savingInfo.getDouble("KEY_TIETKIEM_SOTIENGUI"), savingInfo.getString("KEY_TIETKIEM_LOAITIEN")));
                        txtKyHanGui.setText(savingInfo.getInt("KEY_TIETKIEM_KYHANGUI") + " " + BusinessUtils.formatDate(this, savingInfo.getInt("KEY_TIETKIEM_KYHANGUI"), savingInfo.getString("KEY_TIETKIEM_DONVI")));
                        txtNgayGui.setText(savingInfo.getString("KEY_TIETKIEM_NGAYGUI"));
                        txtNgayDenHan.setText(savingInfo.getString("KEY_TIETKIEM_NGAYDENHAN"));
                        txtLaiSuat.setText(savingInfo.getString("KEY_TIETKIEM_LAISUAT") + " % /" + getResources().getString(R.string.queryTideAccountAcivity_txtYear));
                        txtLaiTamTinh.setText(BusinessUtils.formatBalance(savingInfo.getDouble("KEY_TIETKIEM_LAITAMTINH"), savingInfo.getString("KEY_TIETKIEM_LOAITIEN")));
                        // Stays null if the code matches none of the three values. In this branch
                        // the KEY_TIETKIEM_TONGSOTIEN extra holds a string code, while the other
                        // branch reads the same key as a double.
                        String strHousenes = null;
                        if (savingInfo.getString("KEY_TIETKIEM_TONGSOTIEN").equals("ROLL*ROLL")) {
                            strHousenes = getString(R.string.saving_txtOption1);
                        }
                        if (savingInfo.getString("KEY_TIETKIEM_TONGSOTIEN").equals("ROLL*CASA")) {
                            strHousenes = getString(R.string.saving_txtOption2);
                        }
                        if (savingInfo.getString("KEY_TIETKIEM_TONGSOTIEN").equals("CASA*CASA")) {
                            strHousenes = getString(R.string.saving_txtOption3);
                        }
                        txtHinhThucDenHan.setText(strHousenes);
                    }
                    // Only the type-0 branch shows the referral row. An absent code shows as an
                    // empty string.
                    tvReferralCode.setText(savingInfo.getString("KEY_REFERRAL_CODE", ""));
                    tvReferralCode.setVisibility(View.VISIBLE);
                    tvReferralCodeName.setVisibility(View.VISIBLE);
                } else if (openSaving == 1 || openSaving == 3) {
                    String soTienGui = BusinessUtils.formatBalance(savingInfo.getDouble("KEY_TIETKIEM_SOTIENGUI"), savingInfo.getString("KEY_TIETKIEM_LOAITIEN"));
                    String tongSoTien = BusinessUtils.formatBalance(savingInfo.getDouble("KEY_TIETKIEM_TONGSOTIEN"), savingInfo.getString("KEY_TIETKIEM_LOAITIEN"));
                    String LaiTamTinh = BusinessUtils.formatBalance(savingInfo.getDouble("KEY_TIETKIEM_LAITAMTINH"), savingInfo.getString("KEY_TIETKIEM_LOAITIEN"));
                    String ngayGuiTxt = savingInfo.getInt("KEY_TIETKIEM_KYHANGUI") + " " + BusinessUtils.formatDate(this, savingInfo.getInt("KEY_TIETKIEM_KYHANGUI"), savingInfo.getString("KEY_TIETKIEM_DONVI"));
                    headerLaiTamTinh.setText(getResources().getString(R.string.invoice_saving_txtTienLai));
                    // The maturity-option row is relabelled here, so it shows the formatted total
                    // amount computed above instead of an option text.
                    headerHinhThucDenHan.setText(getResources().getString(R.string.invoice_saving_txtTongSoTienNhan));
                    txtTaiKhoanTietKiem.setText(savingInfo.getString("KEY_TIETKIEM_TAIKHOAN_TIENGUI"));
                    txtLaiTamTinh.setText(LaiTamTinh);
                    txtHinhThucDenHan.setText(tongSoTien);
                    txtSoTienGui.setText(soTienGui);
                    txtKyHanGui.setText(ngayGuiTxt);
                    txtNgayGui.setText(savingInfo.getString("KEY_TIETKIEM_NGAYGUI"));
                    txtNgayDenHan.setText(savingInfo.getString("KEY_TIETKIEM_NGAYDENHAN"));
                    txtLaiSuat.setText(savingInfo.getString("KEY_TIETKIEM_LAISUAT") + " % /" + getResources().getString(R.string.queryTideAccountAcivity_txtYear));
                    String txTranType = null;
                    String str = savingInfo.getString("CLOSE_SAVING_TYPE");
                    // getDouble returns 0.0 when the key is absent. Worked example: a remaining
                    // amount of 2,000,000 is above 0 and selects the partial-withdrawal text. An
                    // amount of 0 falls through to the product-code choice, where 500 gives the
                    // plain text and any other code gives the bonus text.
                    double soTienGuihienTai = savingInfo.getDouble("KEY_TIETKIEM_SOTIENGUIHIENTAI");

                    if (soTienGuihienTai > 0) {
                        txTranType = getResources().getString(R.string.saving_withdraw_partial_result);
                    } else {
                        if (prdCode == 500)
                            txTranType = getResources().getString(R.string.invoice_txtTranType19);
                        else {
                            txTranType = getResources().getString(R.string.invoice_txtTranType19_bonus);
                        }
                    }
                    txtTranType.setText(txTranType);
                    // For flexible savings the interest-rate and deposit-amount rows are hidden.
                    // The two flex rows are reused, with new labels, to show the current deposit
                    // amount and the amount withdrawn.
                    if (kindSaving.equals("FLEXIBLE")) {

                        vInterestRate.setVisibility(View.GONE);
                        vFlexSavingLayout.setVisibility(View.VISIBLE);
                        txtHeaderSoTienGui.setVisibility(View.GONE);
                        txtSoTienGui.setVisibility(View.GONE);
                        txtLblFlex1.setText(getResources().getString(R.string.lbl_current_deposit_amount));
                        txtLblFlex2.setText(getResources().getString(R.string.lbl_deposit_amount_was_withdraw));
                        tvflex1.setText(BusinessUtils.formatBalance(soTienGuihienTai, savingInfo.getString("KEY_TIETKIEM_LOAITIEN")));
                        tvflex2.setText(BusinessUtils.formatBalance(savingInfo.getDouble("KEY_TIETKIEM_SOTIENGUICANRUT"), savingInfo.getString("KEY_TIETKIEM_LOAITIEN")));
                        headerLaiTamTinh.setText(getString(R.string.lbl_interest));
                    } else {
                        vFlexSavingLayout.setVisibility(View.GONE);
                    }
                }
                // Runs for every non-null extras bundle whatever the type. It shows the extras' id
                // and date, or the ones replaced from the flexible response.
                txtTranNumber.setText(numInvoce);
                txtTranDate.setText(dateInvoce);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the action-bar icons to match the override methods below: the left slot shows a
        // share icon and the right slot shows a confirm icon.
        backIcon.setImageResource(R.drawable.menu_share_icon);
        nextIcon.setImageResource(R.drawable.icon_bar_confirm);

        // The layout must be inflated before the findViewById calls below. initViewData must run
        // last, because it writes to these fields.
        setContentView(R.layout.activity_invoice_saving);
        txtTaiKhoanTietKiem = (TextView) findViewById(R.id.txtTaiKhoanTietKiem);
        txtTranType = (TextView) findViewById(R.id.txtTranType);
        txtTranNumber = (TextView) findViewById(R.id.txtTranNumber);
        txtTranDate = (TextView) findViewById(R.id.txtTranDate);
        txtSoTienGui = (TextView) findViewById(R.id.txtSoTienGui);
        txtHeaderSoTienGui = (TextView) findViewById(R.id.headerSoTienGui);
        txtKyHanGui = (TextView) findViewById(R.id.txtKyHanGui);
        lblNgaygui = (TextView) findViewById(R.id.lbl_ngay_gui);
        txtNgayGui = (TextView) findViewById(R.id.txtNgayGui);
        txtNgayDenHan = (TextView) findViewById(R.id.txtNgayDenHan);
        txtLaiSuat = (TextView) findViewById(R.id.txtLaiSuat);
        txtLaiTamTinh = (TextView) findViewById(R.id.txtLaiTamTinh);
        txtHinhThucDenHan = (TextView) findViewById(R.id.txtHinhThucDenHan);
        vFromAccount = (LinearLayout) findViewById(R.id.v_FromAccount);
        tvFromAccount = (TextView) findViewById(R.id.txtFromAccount);
        headerLaiTamTinh = (TextView) findViewById(R.id.headerLaiTamTinh);
        headerHinhThucDenHan = (TextView) findViewById(R.id.headerHinhThucDenHan);
        txtNoteTide = (TextView) findViewById(R.id.txtNodeTide);
        vHinhThucDenHan = (LinearLayout) findViewById(R.id.holderHinhThucDenHan);
        vFlexNgaygui = (LinearLayout) findViewById(R.id.v_layout_flexngaygui);
        txtFlexNgayGui = (TextView) findViewById(R.id.txtFlexNgayGui);
        vFlexSavingLayout = (LinearLayout) findViewById(R.id.v_flexsaving);
        vInterestRate = (LinearLayout) findViewById(R.id.v_interest_rate);
        tvflex1 = (TextView) findViewById(R.id.txtSoLuongTaiKhoan);
        tvflex2 = (TextView) findViewById(R.id.txtSoTienRutToiThieu);
        txtLblFlex1 = (TextView) findViewById(R.id.tv_lbl_flex1);
        txtLblFlex2 = (TextView) findViewById(R.id.tv_lbl_flex2);
        tvReferralCode = (TextView) findViewById(R.id.txtReferralCode);
        tvReferralCodeName = (TextView) findViewById(R.id.txtReferralCodeName);

        initViewData();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTextForBackButton() {
        // The left action-bar button is labelled as share, matching onBackClick, which captures
        // and shares the receipt instead of navigating.
        return getResources().getString(R.string.invoice_txtTranShare);
    }

    @Override
    public String getTextForNextButton() {
        return getResources().getString(R.string.invoice_txtTranFinish);
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.invoice_txtTranInvoice);
    }

    @Override
    public void onBackClick() {
        // Shares the full scroll content, not the visible window.
        takeScreenSrollView();

    }

    @Override
    public void onNextClick() {
        // Same navigation as onBackPressed: finishing returns to Home instead of the screen that
        // opened this receipt.
        Intent intent = new Intent(this, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Requested modes are ignored, so getMode always reports LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

}
