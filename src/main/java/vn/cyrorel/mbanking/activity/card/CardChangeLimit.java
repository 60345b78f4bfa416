package vn.cyrorel.mbanking.activity.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.databinding.ActivityCardServiceLimitBinding;
import vn.cyrorel.mbanking.dialog.DialogCardLimit;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * The spending limits of a credit card (KEY_CARD_OBJECT, from CardServiceCreditDetail): daily cash,
 * daily and monthly purchases, online purchases, each typed or set to the card's credit limit by
 * its "max" box, and purchases abroad on or off. Next checks them and confirms in DialogCardLimit,
 * which signs and sends them (SET_LIMIT_CREDIT_CARD).
 */
public class CardChangeLimit extends BaseActivity {
    /** The limit's type sent with it: the card's whole credit limit, or the amount typed. */
    private static final String TYPE_MAX = "MAX";
    private static final String TYPE_CUSTOM = "CUSTOM";

    public ActivityCardServiceLimitBinding binding;
    private CardInfo cardInfo;
    private double creditLimit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardServiceLimitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        cardInfo = extras.getParcelable("KEY_CARD_OBJECT");
        // An empty ExceedLimit gives 0, which makes every limit invalid. Any other text must parse
        // as a number, or parseDouble throws.
        creditLimit = TextUtils.isEmpty(cardInfo.ExceedLimit) ? 0D : Double.parseDouble(cardInfo.ExceedLimit);

        binding.txtSoThe.setText(cardInfo.CardNoMask);
        binding.txtLoaiThe.setText(cardInfo.ProductName);
        // The Vietnamese status shows only when the stored language is "vi"; any other setting
        // shows English.
        binding.txtTrangThai.setText("vi".equals(Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG)) ? cardInfo.StatusVn : cardInfo.StatusEn);
        binding.txtHanMuc.setText(BusinessUtils.formatBalance(creditLimit, "VND"));
        CreditRegisterUtils.setCardImg(this, cardInfo, binding.imgThe);

        bindMax(binding.txtMaxHMRutTienNgay, binding.edtHMRutTienNgay);
        bindMax(binding.txtMaxHMChiTieuNgay, binding.edtHMChiTieuNgay);
        bindMax(binding.txtMaxHMChiTieuOnline, binding.edtHMChiTieuOnline);
        bindMax(binding.txtMaxHMChiTieuThang, binding.edtHMChiTieuThang);
    }

    /**
     * A checked "max" box puts the credit limit in its field and locks it.
     */
    private void bindMax(CheckBox max, EditText field) {
        max.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The field is locked while max is checked. Unchecking unlocks it but keeps the amount
            // filled in.
            field.setEnabled(!isChecked);
            if (isChecked) {
                // A whole number with no grouping: a limit of 50000000.0 shows as "50000000".
                field.setText(String.format("%.0f", creditLimit));
            }
        });
    }

    /**
     * A limit is a whole amount above zero and no more than the credit limit; null when it is not.
     */
    private String limitOf(EditText field) {
        // Commas, dots and spaces are stripped first, so "5,000,000" becomes "5000000" and "1.500"
        // reads as 1500.
        String text = field.getText().toString().replaceAll("[,.\\s]", "");
        // Empty text or any other character, such as a minus sign or a letter, fails.
        if (!text.matches("\\d+")) {
            return null;
        }
        double value = Double.parseDouble(text);
        // A value equal to the credit limit passes. The stripped digits are returned, e.g.
        // "5000000".
        return value <= 0 || value > creditLimit ? null : text;
    }

    private static String typeOf(CheckBox max) {
        return max.isChecked() ? TYPE_MAX : TYPE_CUSTOM;
    }

    @Override
    public void onNextClick() {
        String cash = limitOf(binding.edtHMRutTienNgay);
        String daily = limitOf(binding.edtHMChiTieuNgay);
        String online = limitOf(binding.edtHMChiTieuOnline);
        String monthly = limitOf(binding.edtHMChiTieuThang);
        // One warning covers all four fields and states the credit limit as the ceiling.
        if (cash == null || daily == null || online == null || monthly == null) {
            new DialogMessage(this, getString(R.string.Warning),
                    getString(R.string.card_limit_invalid, BusinessUtils.formatBalance(creditLimit, "VND")), null).show();
            return;
        }
        DialogCardLimit dialog = new DialogCardLimit(this);
        dialog.cardNo = cardInfo.CardNo;
        dialog.cardNoMask = cardInfo.CardNoMask;
        dialog.limitRutTienNgay = cash;
        dialog.limitChiTieuNgay = daily;
        dialog.limitChiTieuOnline = online;
        dialog.limitChiTieuThang = monthly;
        // Purchases abroad are sent as "1" for on and "0" for off.
        dialog.limitChiTieuQuocTe = binding.txtChiTieuQuocTe.isChecked() ? "1" : "0";
        dialog.typeRutTienNgay = typeOf(binding.txtMaxHMRutTienNgay);
        dialog.typeChiTieuNgay = typeOf(binding.txtMaxHMChiTieuNgay);
        dialog.typeChiTieuOnline = typeOf(binding.txtMaxHMChiTieuOnline);
        dialog.typeChiTieuThang = typeOf(binding.txtMaxHMChiTieuThang);
        // The current limits are always sent empty.
        dialog.currentRutTienNgay = "";
        dialog.currentChiTieuNgay = "";
        dialog.currentChiTieuOnline = "";
        dialog.currentChiTieuThang = "";
        dialog.show();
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
        return getString(R.string.card_service_txtCaiDatHanMuc);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
