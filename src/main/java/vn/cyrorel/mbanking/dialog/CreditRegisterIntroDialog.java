/*
 * Shows a credit-card registration promotion with a Lottie animation loaded from a URL, a
 * localized bold title, and a subtitle followed by a highlighted offer amount. onCreate binds
 * views in initView, fills them in initData, then routes the "show more" button and the close icon
 * to onClick. Both taps dismiss the dialog. The button also asks PromoSingleton to create a new
 * reference id for the activity. The button label changes to "choose card" when the promotion
 * carries card details.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.CreditRegisterUtils;
import vn.cyrorel.mbanking.activity.creditregister.PromoSingleton;
import vn.cyrorel.mbanking.model.PromoFormDataResponse;
import vn.cyrorel.mbanking.model.PromoProperty;
import vn.cyrorel.mbanking.utility.Preference;

@SuppressWarnings("deprecation")
public class CreditRegisterIntroDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public TextView txtDialogTitle;
    public LottieAnimationView animationView;
    public TextView txtSubTitle;
    public Button btnShowMore;
    public ImageView imgCloseBtn;
    public String titleText = "";
    /**
     * Holds the formatted offerAmount1 with a leading space, so that it sits apart from the
     * subtitle it is appended to.
     */
    public String offerText = "";
    public final PromoFormDataResponse promoFormData;
    /**
     * A copy of the content list for the chosen language; only its first entry is read.
     */
    public ArrayList<PromoProperty> promoProperties;


    public Dialog dialog;

    public CreditRegisterIntroDialog(Activity a, PromoFormDataResponse promoFormData) {
        super(a);
        this.activity = a;
        this.promoFormData = promoFormData;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_register_intro);
        initView();
        initData();
        btnShowMore.setOnClickListener(this);
        imgCloseBtn.setOnClickListener(this);
    }

    private void initData() {
        promoProperties = new ArrayList<>();
        final String appLang = Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG);
        if (promoFormData.imageUrl != null) {
            animationView.setAnimationFromUrl(promoFormData.imageUrl);
            // Sizing runs once, after layout has given the view a width. The height becomes width
            // × imageHeight / imageWidth; for example, 900 × 400 / 200 = 1800. The dimensions are
            // not checked first; any exception inside is caught, and the layout height then stays
            // as declared.
            animationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    animationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    try {
                        double width = animationView.getWidth();
                        double heightQuotient = promoFormData.imageHeight / promoFormData.imageWidth;
                        double heightProduct = width * heightQuotient;
                        Integer integer = (int) heightProduct;
                        animationView.getLayoutParams().height = integer;
                    } catch (Exception ignored) {
                    }
                }
            });
            animationView.playAnimation();
        }
        // "vi" in any letter case selects the Vietnamese title and content; anything else uses
        // English.
        if (appLang.equalsIgnoreCase("vi")) {
            this.titleText = promoFormData.titleVn + " ";
            promoProperties = new ArrayList<>(promoFormData.content.vn);
        } else {
            this.titleText = promoFormData.titleEn + " ";
            promoProperties = new ArrayList<>(promoFormData.content.en);
        }
        offerText = " " + CreditRegisterUtils.formatMoneyEnglishShort(getContext(), promoFormData.offerAmount1);
        String html = "<b>" + titleText + "</b>";
        this.txtDialogTitle.setText(Html.fromHtml(html));
        if (this.titleText == null || this.titleText.trim().length() == 0) {
            this.txtDialogTitle.setVisibility(View.GONE);
        }
        String subTitle = "";
        // The subtitle comes from the first content entry. The view is hidden when that subtitle
        // is blank or the list is empty, but the spannable text below is still assigned.
        if (promoProperties.size() > 0) {
            subTitle = promoProperties.get(0).subTitle;
            if (subTitle.trim().equalsIgnoreCase("") || subTitle.isEmpty()) {
                this.txtSubTitle.setVisibility(View.GONE);
            }
        } else {
            this.txtSubTitle.setVisibility(View.GONE);
        }

        subTitle = subTitle.trim();
        // The text is the trimmed subtitle followed by offerText. The offer part, from
        // subtitle.length() to the end, is enlarged 1.2× and coloured orange, while the whole
        // string is bold. For example, a 10-character subtitle with a 4-character offerText gets
        // size and colour on 10–14 and bold on 0–14.
        SpannableString ss = new SpannableString(new StringBuilder(subTitle).append(offerText).toString());
        ss.setSpan(new RelativeSizeSpan(1.2f),
                subTitle.length(),
                new StringBuilder(subTitle).append(offerText).toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.shb_orange)),
                subTitle.length(),
                new StringBuilder(subTitle).append(offerText).toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                new StringBuilder(subTitle).append(offerText).toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.txtSubTitle.setText(ss);

        // A non-empty list of card details switches the button label to the "choose card" string;
        // otherwise the layout's own label stays.
        if (promoFormData.creditCardPromoDetails != null && promoFormData.creditCardPromoDetails.size() > 0) {
            this.btnShowMore.setText(getContext().getResources().getString(R.string.choose_card));
        }
    }

    private void initView() {
        this.btnShowMore = findViewById(R.id.btnShowMore);
        this.txtDialogTitle = findViewById(R.id.txtDialogTitle);
        this.animationView = findViewById(R.id.animationView);
        ListView listViewGoodWill = findViewById(R.id.listViewGoodWill);
        this.imgCloseBtn = findViewById(R.id.imgCloseBtn);
        this.txtSubTitle = findViewById(R.id.txtSubTitle);
        btnShowMore.setTypeface(null, Typeface.BOLD);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses the dialog; only the show-more button goes on to create a new
        // reference id through the shared PromoSingleton.
        dismiss();

        if (v.getId() == R.id.btnShowMore) {
            PromoSingleton.getInstance().createNewRefId(this.activity);
        }
    }
}
