package vn.cyrorel.mbanking.activity.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brarador.qr.CommonActivity;
import com.brarador.qr.VNPayQR;

import org.json.JSONObject;

import java.io.InputStream;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.payment.VNPAYQRPayment;
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
import vn.cyrorel.mbanking.activity.transfer.NewInterBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.qrCode.CodeScannerView;
import vn.cyrorel.mbanking.utility.qrCode.VietQrClass;

/**
 * Reads a payment QR code, from the camera (the scanner area) or a picture chosen in the gallery,
 * and pays it. A VietQR code to an account of this bank opens the internal transfer, to another
 * bank's account or card the 24/7 transfer, each with the holder looked up (ScannerQrController)
 * and the code's amount and purpose filled in; a merchant (VNPAY) code goes to the QR library's
 * payment screen, whose payment goes on to VNPAYQRPayment. The other button creates this user's
 * own receive-money QR.
 */
public class ScannerQrActivity extends BaseActivity {

    /** BIN of this bank in VietQR codes, as CreateQRActivity writes it. */
    public static final String OWN_BANK_BIN = "970443";
    /**
     * Request code of the gallery pick. Only a result under this code is decoded as a QR image.
     */
    private static final int REQUEST_IMAGE = 301;
    /** Request code of the QR library's screens (VNPayQR). */
    private static final int REQUEST_QR_LIBRARY = 258;

    public ScannerQrController controller;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_qr);
        // The controller is created before the scanner starts, because a scanned VietQR code goes
        // straight to the controller's lookups.
        controller = new ScannerQrController(this);
        ((CodeScannerView) findViewById(R.id.scanner_view)).startScan(this, this::handleQrCode);
        findViewById(R.id.ln_create_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ScannerQrActivity.this, CreateQRActivity.class));
            }
        });
        findViewById(R.id.ln_upload_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, does nothing and shows no dialog.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String text = decodeImage(data.getData());
            // Any failure to open or decode the picture comes back as null, so unreadable files
            // and unreadable codes get the same dialog.
            if (text == null) {
                showInvalid();
            } else {
                handleQrCode(text);
            }
        } else if (requestCode == REQUEST_QR_LIBRARY && resultCode == Activity.RESULT_OK && data != null) {
            // the library's payment goes on to the bank's confirm screen, as Home does with a
            // pending QR payment
            Bundle resultBundle = new Bundle();
            resultBundle.putString("KEY_RESULT_OBJECT", data.getStringExtra(CommonActivity.KEY_RESULT_OBJECT));
            ActivityUtils.nextActivity(this, VNPAYQRPayment.class, resultBundle);
        }
    }

    private String decodeImage(Uri uri) {
        // Try-with-resources closes the stream on every path. Any exception here becomes null
        // rather than reaching the caller.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return CodeScannerView.decode(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            return null;
        }
    }

    private void showInvalid() {
        new DialogMessage(this, getString(R.string.dialogTitle_warning), getString(R.string.qr_txtInvalidCode), null).show();
    }

    /**
     * Routes the text of a scanned code to the payment it asks for.
     */
    public void handleQrCode(String qrCode) {
        String parsed = VietQrClass.qrSplit(qrCode);
        // An empty result means qrSplit did not recognise the text. It is reported as invalid
        // without trying the VNPAY parser.
        if (parsed.isEmpty()) {
            showInvalid();
            return;
        }
        try {
            final JSONObject qr = new JSONObject(parsed);
            // Only type "vietqr" is paid here. Everything else goes to VNPayQR as the raw scanned
            // text, not the parsed JSON, and a false result means the library did not accept it.
            if (qr.optString("type").equals("vietqr")) {
                payVietQr(qr);
            } else if (!VNPayQR.newBuilder().setLanguage(Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG))
                    .parse(this, qrCode)) {
                showInvalid();
            }
        } catch (Exception e) {
            showInvalid();
        }
    }

    private void payVietQr(final JSONObject qr) {
        // optString gives "" for a missing key, so these fields are never null. An empty BIN is
        // not this bank's, so it takes the interbank lookup.
        final String bankBin = qr.optString("bnk");
        final String accountNo = qr.optString("merchantId");
        final String amount = qr.optString("amount");
        final String purpose = qr.optString("purposeOfTransaction");
        // The card check comes before the bank check, so a card code carrying this bank's BIN
        // still goes to the card lookup.
        final boolean card = qr.optString("serviceCode").equals("QRIBFTTC");
        if (bankBin.equals(OWN_BANK_BIN) && !card) {
            controller.getAccountName(accountNo, new ScannerQrController.QueryGetNameAccountListener() {
                @Override
                public void onResult(String name) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_TITLE_ACTIONBAR", getString(R.string.trans_type_qr_payment));
                    bundle.putString("KEY_ACCOUNT_NO", accountNo);
                    bundle.putString("KEY_ACCOUNT_NAME", name);
                    bundle.putString("KEY_ACCOUNT_AMOUNT", amount);
                    // An empty purpose leaves KEY_ACCOUNT_DESC unset instead of putting an empty
                    // string.
                    if (!purpose.isEmpty()) {
                        bundle.putString("KEY_ACCOUNT_DESC", purpose);
                    }
                    // The marker is "FIXED" only when the code carries an amount. A code without
                    // an amount sends an empty marker and an empty amount.
                    bundle.putString("KEY_ACCOUNT_FIXED", amount.isEmpty() ? "" : "FIXED");
                    bundle.putString("KEY_SAVE_BEN", "0");
                    Intent intent = new Intent(ScannerQrActivity.this, IntraBenStep2Transfer.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                // Lookup errors start nothing here, so the user stays on the scanner screen.
                @Override
                public void onCloseError() {
                }

                @Override
                public void onError() {
                }
            });
        } else if (card) {
            controller.queryCard(accountNo, new ScannerQrController.Query247CardListener() {
                @Override
                public void onResult(String cardName, String bankName, String bankNameEn) {
                    // The card lookup returns no bank code, so the BIN from the code is passed as
                    // the bank code.
                    openFastTransfer(accountNo, cardName, bankBin, bankName, bankNameEn, "ACQ_247CARD", amount, purpose);
                }

                @Override
                public void onCloseError() {
                }

                @Override
                public void onError() {
                }
            });
        } else {
            controller.queryAccount(accountNo, bankBin, new ScannerQrController.Query247AccountListener() {
                @Override
                public void onResult(String accountName, String bankCode, String bankName, String bankNameEn) {
                    // The bank code from the lookup wins when it is non-empty. Otherwise the BIN
                    // from the code is used.
                    openFastTransfer(accountNo, accountName, bankCode == null || bankCode.isEmpty() ? bankBin : bankCode,
                            bankName, bankNameEn, "ACQ_247AC", amount, purpose);
                }

                @Override
                public void onCloseError() {
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    private void openFastTransfer(String accountNo, String name, String bankCode, String bankName, String bankNameEn,
                                  String transType, String amount, String purpose) {
        AccountInfo info = new AccountInfo();
        info.AccountNo = accountNo;
        info.AccountName = name;
        info.BankCode = bankCode;
        info.BankName = bankName;
        info.BankNameEn = bankNameEn;
        info.TransType = transType;
        info.isFastTransfer = true;
        info.moneyTransfer = amount;
        // As in the internal transfer, an empty purpose leaves TxDesc unset.
        if (!purpose.isEmpty()) {
            info.TxDesc = purpose;
        }
        Intent intent = new Intent(this, NewInterBenStep2Transfer.class);
        intent.putExtra("KEY_RESULT_OBJECT", info);
        intent.putExtra("KEY_SAVE_BEN", "0");
        intent.putExtra("KEY_IS_QR", true);
        startActivity(intent);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.trans_type_qr_payment);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
