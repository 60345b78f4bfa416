/*
 * Lets the user build a payment QR code for one of their accounts, show it on screen, and save or
 * share it as an image. Loading starts with an account query; its result is sorted, the first
 * account is shown, and the picker is built from it. After that, each trigger rebuilds the QR from
 * the selected account and the current inputs: picking an account, toggling the checkbox, pressing
 * Done in a field, or a layout pass with the keyboard closed. The fields accountInfoList and
 * selectPosition are the shared state every path reads. Save and share render a
 * CustomViewSaveImage off screen into a bitmap, then either write it to the cache for a share
 * chooser or save it to storage and the media store.
 */
package vn.cyrorel.mbanking.activity.qrcode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MoneyRemoveTextWatcher;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.ImageUtils;
import vn.cyrorel.mbanking.utility.UnRemoveUnicodeTextWatcher;
import vn.cyrorel.mbanking.utility.datepicker.MyOptionsPickerView;
import vn.cyrorel.mbanking.utility.qrCode.VietQrClass;

public class CreateQRActivity extends BaseActivity {

    private DialogLoading dialogLoading;
    /**
     * Runs the account query started by getAccountList.
     */
    private ScannerQrController scannerQrController;

    private ImageView imgQr;
    private TextView tvAccountNum, tvAccountName;
    private Button btnSave, btnShare;
    private EditText edAmount, edDes;
    private CheckBox ckDes;

    /**
     * Built only once the account query answers, so it is null before that; both places that open
     * it check for null.
     */
    private MyOptionsPickerView accountPicker;
    private RelativeLayout rlPicker;
    private LinearLayout lnContent;

    /**
     * Null until the query answers; after arrangeSourceAccount it keeps the order the picker
     * shows, so a picker index is also a list index.
     */
    private ArrayList<AccountInfo> accountInfoList;
    /**
     * Index into accountInfoList of the account on screen; starts at 0 to match the first account
     * shown after loading.
     */
    private int selectPosition = 0;
    private RelativeLayout activityRootView;
    /**
     * Chooses the branch in saveAndShareFile, true to share and false to save; the click handlers
     * set it right before the call.
     */
    private boolean isShare = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_qractivity);
        scannerQrController = new ScannerQrController(this);

        activityRootView = findViewById(R.id.root_view);

        imgQr = (ImageView) findViewById(R.id.img_qr);
        tvAccountNum = (TextView) findViewById(R.id.tv_account_num);
        tvAccountName = (TextView) findViewById(R.id.tv_account_name);
        edAmount = (EditText) findViewById(R.id.ed_amount);
        edDes = (EditText) findViewById(R.id.ed_des);
        ckDes = (CheckBox) findViewById(R.id.ck_content);

        btnSave = (Button) findViewById(R.id.btn_save_image);
        btnShare = (Button) findViewById(R.id.btn_share);

        rlPicker = (RelativeLayout) findViewById(R.id.rl_picker);
        lnContent = (LinearLayout) findViewById(R.id.ln_content);

        dialogLoading = new DialogLoading(this);

      // The callback writes fields and views, so every view it touches has to be bound above this
      // call.
      getAccountList();
        //click change account
        rlPicker.setOnClickListener(view -> {
            if (accountPicker != null) {
                accountPicker.show();
            }
        });


        // One watcher instance is kept so that the same object can later be removed;
        // removeTextChangedListener matches by reference, so a new instance would not be found.
        final MoneyRemoveTextWatcher moneyTextWatcher = new MoneyRemoveTextWatcher(edAmount, "VND");
        //click change content
        ckDes.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                lnContent.setVisibility(View.VISIBLE);
                edAmount.addTextChangedListener(moneyTextWatcher);

            } else {
                lnContent.setVisibility(View.GONE);
                // The watcher is removed before setText("") so the clear is not run through the
                // formatter.
                edAmount.removeTextChangedListener(moneyTextWatcher);
                edAmount.setText("");
                edDes.setText("");

            }

            if (accountInfoList != null && !accountInfoList.isEmpty()) {
                generatedQr(accountInfoList.get(selectPosition));
            }

        });

        btnShare.setOnClickListener(this::onShareClick);

        btnSave.setOnClickListener(this::onSaveClick);

        edAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (accountInfoList != null && !accountInfoList.isEmpty()) {
                        generatedQr(accountInfoList.get(selectPosition));
                    }

                }
                // Returning false leaves the event unconsumed, so the editor's default Done
                // handling still runs after the QR is rebuilt.
                return false;
            }
        });

        edAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the cursor after the existing text, so typing continues at the end of the
                // formatted amount.
                edAmount.setSelection(edAmount.getText().length());
            }
        });

        edDes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (accountInfoList != null && !accountInfoList.isEmpty()) {
                        generatedQr(accountInfoList.get(selectPosition));
                    }

                }
                return false;
            }
        });

        // Detects the soft keyboard by height. If the window's root view is more than 200 dp
        // taller than this layout, the keyboard is taken as open and the buttons are hidden. For
        // example, at density 2.0 the limit is 400 px, so a 1800 px window with a 1300 px layout
        // (difference 500) hides them. Each layout pass with the keyboard closed rebuilds the QR,
        // so typed text reaches the code without pressing Done.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int heightDiff = activityRootView.getRootView()
                                .getHeight() - activityRootView.getHeight();
                        if (heightDiff > dpToPx(CreateQRActivity.this, 200)) { // if more than 200 dp, its probably a keyboard...
                            btnSave.setVisibility(View.GONE);
                            btnShare.setVisibility(View.GONE);
                        } else {
                            btnSave.setVisibility(View.VISIBLE);
                            btnShare.setVisibility(View.VISIBLE);

                            if (accountInfoList != null && !accountInfoList.isEmpty()) {
                                //get current Account
                                AccountInfo accountInfo = accountInfoList.get(selectPosition);
                                String content;
                                if (ckDes.isChecked()) {
                                    // Builds the same content as generatedQr and saveAndShareFile;
                                    // a change to the QR arguments has to be made in all three
                                    // places.
                                    String qrContent = VietQrClass.vietQrGenerate("970443", accountInfo.AccountNo, "QRIBFTTA", "12", edAmount.getText().toString().replace(",", "").replace("VND", "").trim(), edDes.getText().toString());
                                    content = qrContent;
                                } else {
                                    String qrContent = VietQrClass.vietQrGenerate("970443", accountInfo.AccountNo, "QRIBFTTA", "11", "", "");
                                    content = qrContent;
                                }
                                Bitmap bitmapQr = generateQRBitmap(content);
                                imgQr.setImageBitmap(bitmapQr);
                            }

                        }
                    }
                });

        edDes.addTextChangedListener(new UnRemoveUnicodeTextWatcher(edDes) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

            }
        });

    }

    /**
     * Scales dp by the screen density; for example, 200 dp at density 3.0 gives 600 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Fills the header with the account number and the uppercased customer name from
     * BusinessUtils, then redraws the QR. It runs for the first account after loading and after
     * each picker choice.
     */
    private void clickOption(AccountInfo accountInfo) {
        //change account
        tvAccountNum.setText(Html.fromHtml("<b>" + accountInfo.AccountNo + "</b>"));
        tvAccountName.setText(Html.fromHtml("<b>" + BusinessUtils.getCusName(this).toUpperCase() + "</b>"));
        // generated new qr image
        generatedQr(accountInfo);

    }

    private void getAccountList() {
        dialogLoading.show();
        // onResult sorts the list in place, shows the first account, and builds the picker from
        // the account numbers in the same order. onError only closes the dialog, leaving the list
        // null, so the other handlers skip QR work.
        scannerQrController.queryAccountList("CASA_QR", "ALL", "VND", "CASA", new ScannerQrController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> _result) {
                accountInfoList = _result;
                BusinessUtils.arrangeSourceAccount(getBaseContext(), accountInfoList);
                ArrayList<String> listAccountNo = new ArrayList<>();
                // With an empty result no account is shown, and the picker is still built, but
                // with no entries.
                if (!accountInfoList.isEmpty()) {
                    for (AccountInfo accountInfo : accountInfoList) {
                        listAccountNo.add(accountInfo.AccountNo);
                    }
                    // init click account number option
                    clickOption(accountInfoList.get(0));
                }

                createPicker(listAccountNo);

                dialogLoading.dismiss();

            }

            @Override
            public void onError() {
                dialogLoading.dismiss();

            }

            @Override
            public void onCloseError() {

            }
        });
    }

    private void createPicker(ArrayList<String> listAccountNo) {
        accountPicker = new MyOptionsPickerView<>(this);
        //set list account to picker
        accountPicker.setPicker(listAccountNo);
        accountPicker.setTitle(getString(R.string.dialogTitle_chooseAccount));
        accountPicker.setCyclic(false);
        // createPicker runs only from the first query result, when selectPosition is still 0, so
        // the picker opens on the first account.
        accountPicker.setSelectOptions(selectPosition);
        //select new account
        accountPicker.setOnoptionsSelectListener(this::onAccountSelected);
    }

    /**
     * Encodes the content into a 500 by 500 QR matrix with a one-module quiet zone and copies it
     * pixel by pixel into an RGB_565 bitmap, black where a module is set. On a WriterException it
     * prints the trace and returns null, and setImageBitmap(null) leaves the image empty.
     */
    private Bitmap generateQRBitmap(String content) {

        QRCodeWriter writer = new QRCodeWriter();
        Bitmap bmp = null;
        try {
            HashMap<EncodeHintType, Object> hintMap = new HashMap<>();
            hintMap.put(EncodeHintType.MARGIN, new Integer(1));

            // The writer scales the code to the requested 500 px, so the loop below can read every
            // index from 0 to 499.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 500, 500, hintMap);
            bmp = Bitmap.createBitmap(500, 500, Bitmap.Config.RGB_565);
            for (int i = 0; i < 500; i++) {
                for (int j = 0; j < 500; j++) {
                    bmp.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bmp;
    }

    /**
     * Without the checkbox only the account is encoded, with empty amount and description. With
     * it, the amount loses commas and "VND" and is trimmed: "1,500,000 VND" becomes "1500000 " and
     * then "1500000".
     */
    private void generatedQr(AccountInfo accountInfo) {
        String content;
        if (ckDes.isChecked()) {
            String qrContent = VietQrClass.vietQrGenerate("970443", accountInfo.AccountNo, "QRIBFTTA", "12", edAmount.getText().toString().replace(",", "").replace("VND", "").trim(), edDes.getText().toString());
            content = qrContent;
        } else {
            String qrContent = VietQrClass.vietQrGenerate("970443", accountInfo.AccountNo, "QRIBFTTA", "11", "", "");
            content = qrContent;
        }
        Bitmap bitmapQr = generateQRBitmap(content);

        imgQr.setImageBitmap(bitmapQr);
    }

    private void onSaveClick(View view) {
        // The flag must be set before the call, because saveAndShareFile reads it to choose
        // between saving and sharing.
        isShare = false;
        checkPermission();
    }


    /**
     * Goes straight to saveAndShareFile.
     */
    private void checkPermission(){
        saveAndShareFile();
    }

    /**
     * Does nothing until accounts are loaded. Otherwise it rebuilds the same content as the
     * on-screen QR for the selected account and wraps it with the name and account number in a
     * CustomViewSaveImage. It then renders that view to a bitmap and shares or saves it according
     * to isShare.
     */
    private void saveAndShareFile() {
        if (accountInfoList == null || accountInfoList.isEmpty()) {
            return;
        }
        AccountInfo accountInfo = accountInfoList.get(selectPosition);
        CustomViewSaveImage customViewSaveImage;
        if (ckDes.isChecked()) {
            String qrContent = VietQrClass.vietQrGenerate("970443", accountInfo.AccountNo, "QRIBFTTA", "12", edAmount.getText().toString().replace(",", "").replace("VND", "").trim(), edDes.getText().toString());
            // The raw amount text is passed for display, so the image shows the formatted amount
            // while the QR holds the stripped number.
            customViewSaveImage = new CustomViewSaveImage(this, qrContent, BusinessUtils.getCusName(this).toUpperCase(), accountInfo.AccountNo, edAmount.getText().toString(), edDes.getText().toString());
        } else {
            String qrContent = VietQrClass.vietQrGenerate("970443", accountInfo.AccountNo, "QRIBFTTA", "11", "", "");
            customViewSaveImage = new CustomViewSaveImage(this, qrContent, BusinessUtils.getCusName(this).toUpperCase(), accountInfo.AccountNo);
        }
        // A fresh, unattached view has not been measured, so its measured height is 0 here;
        // loadBitmapFromView does the measuring.
        if (customViewSaveImage.getMeasuredHeight() <= 0) {
            Bitmap b = loadBitmapFromView(customViewSaveImage);
            if (isShare) {
                // Writes the PNG into "my_images" under the app cache, named from the current
                // milliseconds, then passes a content URI from FileProvider to a share chooser.
                // getUriForFile throws if the folder is not configured for that authority.
                File cachePath = new File(getCacheDir(), "my_images");
                cachePath.mkdirs();
                File file = new File(cachePath, String.valueOf(System.currentTimeMillis()).replaceAll(":", ".") + "shb_qr.png");
                try {
                    FileOutputStream stream = new FileOutputStream(file);
                    b.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri contentUri = FileProvider.getUriForFile(this, "vn.cyrorel.mbanking.provider", file);
                new ShareCompat.IntentBuilder(this)
                        .setType("image/png")
                        .addStream(contentUri)
                        .setChooserTitle("Share with")
                        .startChooser();

            } else {
                // saveBitmapToStorage returns the written file or null. When a file comes back it
                // is also inserted into the media store and the saved toast is shown; otherwise
                // "Failed" is shown.
                File file = ImageUtils.saveBitmapToStorage(getApplicationContext(), b);
                if (file != null) {
                    try {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), file.getName());

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    }
                    this.runOnUiThread(this::showSavedMessage);

                } else
                    this.runOnUiThread(this::showSaveFailed);
            }

        }

    }

    /**
     * Lays out an unattached view at screen size and draws it into an ARGB_8888 bitmap of its
     * measured size. The raw pixel counts passed to measure carry no mode bits, so they act as
     * UNSPECIFIED specs, and the view measures to its content rather than to the full screen.
     */
    public Bitmap loadBitmapFromView(View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels,
                displayMetrics.heightPixels);
        view.buildDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);


        return bitmap;
    }

    private void onShareClick(View view) {
        // Set before the call for the same reason as in onSaveClick.
        isShare = true;
        checkPermission();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // For request code 711, a granted result retries saveAndShareFile. Any exception from
        // reading the results is printed and swallowed, and other codes go to the superclass.
        switch (requestCode) {
            case 711: {
                try {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                        saveAndShareFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private void showSaveFailed() {
        Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
    }


    /**
     * Static form that takes the activity first; forwards to the private instance method.
     */
    public static void onAccountSelected(CreateQRActivity activity, int options1, int option2, int options3) {
        activity.onAccountSelected(options1, option2, options3);
    }

    private void onAccountSelected(int options1, int option2, int options3) {
        // options1 is the picker index; because the picker was built from the list in order, it
        // indexes accountInfoList directly.
        selectPosition = options1;
        clickOption(accountInfoList.get(selectPosition));

    }

    private void showSavedMessage() {
        Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.my_qr);
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }

    /**
     * Opens the account picker, like tapping rlPicker; does nothing before the picker exists.
     */
    public static void onFirstButtonClick(CreateQRActivity activity, View view) {
        if (activity.accountPicker != null) {
            activity.accountPicker.show();
        }
    }

    /**
     * Forwards to onShareClick, which sets isShare to true.
     */
    public static void onSecondButtonClick(CreateQRActivity activity, View view) {
        activity.onShareClick(view);
    }

    /**
     * Forwards to onSaveClick, which sets isShare to false.
     */
    public static void onThirdButtonClick(CreateQRActivity activity, View view) {
        activity.onSaveClick(view);
    }

    public static void showSavedMessage(CreateQRActivity activity) {
        activity.showSavedMessage();
    }

    public static void showSaveFailed(CreateQRActivity activity) {
        activity.showSaveFailed();
    }
}
