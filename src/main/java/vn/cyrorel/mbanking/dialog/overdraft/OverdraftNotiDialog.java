/*
 * Shows an overdraft offer from a PromoFormDataResponse. It has an optional animation loaded from
 * a URL, a bold title and promo items in the language saved in preferences, and a subtitle that
 * ends with the formatted offer amount, highlighted. onCreate calls initView, initData and
 * initEvent in that order, because filling the data and wiring clicks both need the bound views.
 * Each of the three controls dismisses the dialog, and only the show-more button then opens the
 * detail screen. Outside taps do not close it.
 */
package vn.cyrorel.mbanking.dialog.overdraft;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.overdraft.OverDraftDetailActivity;
import vn.cyrorel.mbanking.activity.overdraft.OverdraftUtils;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftGoodWillAdapter;
import vn.cyrorel.mbanking.model.PromoFormDataResponse;
import vn.cyrorel.mbanking.model.PromoProperty;
import vn.cyrorel.mbanking.utility.Preference;

public class OverdraftNotiDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public ImageView closeButton;
    public TextView laterButton,titleView,subTitleView;
    public Button showMoreButton;
    public ListView goodWillList;
    public OverDraftGoodWillAdapter goodWillAdapter;
    public LottieAnimationView animationView;
    public final PromoFormDataResponse formData;

    public ArrayList<PromoProperty> promoList;

    public OverdraftNotiDialog(Activity activity, PromoFormDataResponse formData) {

        super(activity);
        this.activity = activity;
        this.formData = formData;
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        // The window feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_overdraft_noti);

        initView();
        initData();
        initEvent();
    }

    /**
     * Starts the detail activity from the host activity with a plain intent that carries no
     * extras.
     */
    private void goToDetail() {
        Intent intent = new Intent(this.activity, OverDraftDetailActivity.class);
        this.activity.startActivity(intent);
    }

    private void initData() {
        promoList = new ArrayList<>();
        PromoFormDataResponse data = this.formData;
        String animationUrl = data.imageUrl;
        // With no image URL the animation view is left without an animation and nothing plays.
        if (animationUrl != null) {
            animationView.setAnimationFromUrl(animationUrl);
            animationView.playAnimation();
        }
        String mainTitle;
        // Vietnamese is used only when the saved language equals "vi" ignoring case, and every
        // other value falls back to English.
        if (Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG).equalsIgnoreCase("vi")) {
            mainTitle = data.titleVn + " ";
            // The chosen content list is copied into a new ArrayList, so the adapter does not hold
            // formData's own list.
            promoList = new ArrayList<>(data.content.vn);
        } else {

            mainTitle = data.titleEn + " ";
            promoList = new ArrayList<>(data.content.en);
        }

        goodWillAdapter = new OverDraftGoodWillAdapter(activity.getApplicationContext(), promoList, false);
        // The trailing space added to mainTitle is inside the bold tag.
        titleView.setText(Html.fromHtml("<b>" + mainTitle + "</b>"));
        String realAmount = OverdraftUtils.formatMoney(getContext(), data.offerAmount1);
        String subTitle = "";
        // Only the first promo item's subTitle is used. The view is hidden when that subtitle is
        // blank or only whitespace, and also when there are no items.
        if (promoList.size() > 0) {
            subTitle = promoList.get(0).subTitle;
            if (subTitle.trim().equalsIgnoreCase("") || subTitle.isEmpty()) {
                subTitleView.setVisibility(View.GONE);
            }
        } else {
            subTitleView.setVisibility(View.GONE);
        }

        // The spans cover only the amount part, starting at subTitle.length(). For example, a
        // 6-character subtitle and a 10-character amount give the range 6 to 16, which is drawn at
        // 1.2x size, in the orange color and in bold.
        Spannable spannable = new SpannableString(subTitle + realAmount);
        spannable.setSpan(new RelativeSizeSpan(1.2f), subTitle.length(), (subTitle + realAmount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.shb_orange)), subTitle.length(), (subTitle + realAmount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), subTitle.length(), (subTitle + realAmount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is set even when the view was hidden above, so it only shows if the view is
        // made visible again.
        subTitleView.setText(spannable);
        goodWillList.setAdapter(goodWillAdapter);
    }

    private void initEvent() {
        laterButton.setOnClickListener(this);
        showMoreButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void initView() {
        ShapeableImageView bgImage = findViewById(R.id.imgViewBg);
        titleView = (TextView) findViewById(R.id.txtDialogTitle);
        animationView = (LottieAnimationView) findViewById(R.id.animationView);
        subTitleView = findViewById(R.id.txtSubTitle);
        showMoreButton = findViewById(R.id.btnShowMore);
        closeButton = (ImageView) findViewById(R.id.imgCloseBtn);
        laterButton = findViewById(R.id.txtLater);
        goodWillList = findViewById(R.id.listViewGoodWill);
        Window window = getWindow();
        // Full width, wrapped height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close the dialog, but back presses still can, since the dialog is
        // not made non-cancelable.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.btnShowMore) {
            goToDetail();
        }
    }
}
