/*
 * Shows a promotion popup for a debit offer: a banner image, a highlighted title, a subtitle and a
 * list of description rows, all taken from the CreditCardPromoDetail passed in. The stored
 * language setting decides between the Vietnamese and English content. onCreate inflates the
 * layout, then initView binds the views, then initData fills them; initData relies on the views
 * initView has set. Both the show-more button and the close icon dismiss the dialog, and show-more
 * also opens DebitRegisterDetailActivity with the same promo model.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.telviren.idg.sdk.StringHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.creditregister.DebitRegisterDetailActivity;
import vn.cyrorel.mbanking.adapter.creditregister.CreditGoodWillAdapter;
import vn.cyrorel.mbanking.model.CreditCardPromoDetail;
import vn.cyrorel.mbanking.model.DescriptionLanguage;
import vn.cyrorel.mbanking.utility.Preference;

public class DebitInviationInfoDialog extends Dialog implements View.OnClickListener {

    public Dialog dialog;
    public Activity activity;
    public Button btnShowMore;
    public TextView txtDialogTitle;
    public TextView txtSubTitle;
    public ShapeableImageView imageBanner;
    public ImageView imgCloseBtn;
    /**
     * Rebuilt in initData as a copy of the chosen language's popupContent list, so changes to it
     * do not touch promoDetail.
     */
    public ArrayList<DescriptionLanguage> descriptions;
    /**
     * Holds the raw title, which may still contain the <c> and </c> highlight tags until initData
     * strips them for display.
     */
    public String title = "";
    public ListView listGoodWill;
    public final CreditCardPromoDetail promoDetail;

    public DebitInviationInfoDialog(Activity activity, CreditCardPromoDetail model) {
        super(activity);
        this.activity = activity;
        this.promoDetail = model;
    }

    private void initData() {
        descriptions = new ArrayList<>();
        // The value is used directly with equalsIgnoreCase, so initData expects this preference to
        // be stored.
        String setting = Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG);

        Glide.with(activity)
                .load(promoDetail.imageUrl)
                .into(imageBanner);

        Objects.toString(imageBanner);

        // Only "vi" in any letter case selects the Vietnamese texts; every other value falls
        // through to English.
        if (setting.equalsIgnoreCase("vi")) {
            // Only the first popupTitle entry is read, so that list must have at least one
            // element.
            title = StringHelpers.appendTwoStrings(new StringBuilder(), promoDetail.popupTitle.descriptionsVn.get(0).subTitle, " ");
            descriptions = new ArrayList<>(promoDetail.popupContent.vn);
        } else {
            title = StringHelpers.appendTwoStrings(new StringBuilder(), promoDetail.popupTitle.en.get(0).subTitle, " ");
            descriptions = new ArrayList<>(promoDetail.popupContent.en);
        }

        // The adapter gets the whole descriptions list, including the first entry whose subTitle
        // also feeds txtSubTitle below.
        CreditGoodWillAdapter adapter = new CreditGoodWillAdapter(activity.getApplicationContext(), descriptions, false);
        listGoodWill.setAdapter(adapter);

        // A null or whitespace-only title hides the title view, but the formatting below still
        // runs on it.
        if (title == null || title.trim().length() == 0)
            txtDialogTitle.setVisibility(View.GONE);

        // With no descriptions the subtitle stays "" and its view is hidden; otherwise it is the
        // first description's subTitle, hidden when blank.
        String subtitle = "";
        if (descriptions.size() > 0) {
            subtitle = descriptions.get(0).subTitle;
            if (subtitle.trim().equalsIgnoreCase("") || subtitle.isEmpty())
                txtSubTitle.setVisibility(View.GONE);
        } else
            txtSubTitle.setVisibility(View.GONE);

        // The part between <c> and </c> is highlighted; the end index is shifted by the removed "<c>"
        String c = title;
        int start = c.indexOf("<c>");
        // Example: title "Get <c>50%</c> off" gives start 4 and indexOf("</c>") 10, so end is 7.
        // After both tags are removed this becomes "Get 50% off", and the span 4 to 7 covers
        // exactly "50%".
        int end = c.indexOf("</c>") - 3;
        c = title.replace("<c>", "");
        c = c.replace("</c>", "");
        final Spannable formatted = new SpannableString(c);
        // If "<c>" is absent, start is -1. If "</c>" is absent, end is -4. Either way no span is
        // set and the plain stripped text is shown.
        if (start >= 0 && end >= start) {
            // Color and bold share one range, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge outside the highlight.
            formatted.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.shb_orange)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatted.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtDialogTitle.setText(formatted);
        txtSubTitle.setText(subtitle);
    }

    /**
     * findViewById only works after setContentView in onCreate, and the window is widened to full
     * width with a transparent background so only the layout's own shape is drawn.
     */
    private void initView() {
        btnShowMore = (Button) findViewById(R.id.btnShowMore);
        txtDialogTitle = (TextView) findViewById(R.id.txtDialogTitle);
        listGoodWill = (ListView) findViewById(R.id.listViewGoodWill);
        imgCloseBtn = (ImageView) findViewById(R.id.imgCloseBtn);
        txtSubTitle = (TextView) findViewById(R.id.txtSubTitle);
        imageBanner = (ShapeableImageView) findViewById(R.id.imageBanner);

        btnShowMore.setTypeface(null, Typeface.BOLD);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View view) {
        // Every click dismisses first, so the close icon needs no branch of its own and only
        // show-more does extra work.
        dismiss();

        int i = view.getId();
        if (i == R.id.btnShowMore) {
            Intent it = new Intent(activity, DebitRegisterDetailActivity.class);
            // The cast needs CreditCardPromoDetail to be Serializable at runtime, and the model is
            // sent under the key DEBIT_REGISTER_INFO.
            it.putExtra("DEBIT_REGISTER_INFO", (Serializable) promoDetail);
            activity.startActivity(it);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature before setContentView, so these two lines cannot
        // be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_debit_inviation_info);

        initView();
        initData();

        // Listeners are attached last, after initView has assigned both views.
        btnShowMore.setOnClickListener(this);
        imgCloseBtn.setOnClickListener(this);
    }

}
