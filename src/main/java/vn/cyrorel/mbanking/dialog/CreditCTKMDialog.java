/*
 * Shows a promotion popup with a remote image and a localized bold title, and lets the user open a
 * partner promotion page. onCreate inflates the layout, binds views in initView, fills them in
 * initData, then sets this dialog as the click listener for the "show more" button and the close
 * icon. A tap on either one dismisses the dialog. Only "show more" then calls createPromoUrl,
 * which posts the customer's CIF code and token and either opens the returned URL in an external
 * viewer or shows an error dialog.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.model.CreatePromoUrlResponse;
import vn.cyrorel.mbanking.model.PromoFormDataResponse;
import vn.cyrorel.mbanking.model.PromoProperty;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

@SuppressWarnings("deprecation")
public class CreditCTKMDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public TextView txtDialogTitle;
    public ImageView imgPromo;
    public TextView txtSubTitle;
    public Button btnShowMore;
    public ImageView imgCloseBtn;
    /**
     * Holds the localized title with a trailing space appended; it is wrapped in bold HTML for the
     * title view.
     */
    public String titleText = "";
    public final PromoFormDataResponse promoFormData;
    public Dialog dialog;

    public CreditCTKMDialog(Activity a, PromoFormDataResponse promoFormData) {
        super(a);
        this.activity = a;
        this.promoFormData = promoFormData;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_register_ctkm);
        // initView must run before initData, because initData writes into the views that initView
        // binds. Listeners are attached last, once the buttons have been found.
        initView();
        initData();
        btnShowMore.setOnClickListener(this);
        imgCloseBtn.setOnClickListener(this);
    }

    private void initData() {
        ArrayList<PromoProperty> listInfo = new ArrayList<>();
        final String appLang = Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG);
        if (promoFormData.imageUrl != null) {
            Glide.with(activity)
                    .load(promoFormData.imageUrl)
                    .into(imgPromo);
            // The image is resized only when both dimensions are present and positive; otherwise
            // it keeps the height declared in the layout.
            if (promoFormData.imageHeight != null && promoFormData.imageWidth != null) {
                if ((promoFormData.imageHeight > 0) && (promoFormData.imageWidth > 0)) {
                    // The view's width is known only after layout, so the height is computed in a
                    // layout listener that unregisters itself first and so runs once.
                    imgPromo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            imgPromo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            try {
                                double width = imgPromo.getWidth();
                                // Height follows the image's aspect ratio. For example, a
                                // 1080-pixel-wide view with imageHeight 600 and imageWidth 300
                                // gets 1080 × 600 / 300 = 2160. Any exception here is swallowed
                                // and leaves the height as it was.
                                double heightQuotient = promoFormData.imageHeight / promoFormData.imageWidth;
                                double heightProduct = width * heightQuotient;
                                Integer integer = (int) heightProduct;
                                imgPromo.getLayoutParams().height = integer;
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
            }
        }
        // A language setting of "vi", in any letter case, selects the Vietnamese title and
        // content; every other value falls back to English.
        if (appLang.equalsIgnoreCase("vi")) {
            this.titleText = promoFormData.titleVn + " ";
            listInfo = new ArrayList<>(promoFormData.content.vn);
        } else {
            this.titleText = promoFormData.titleEn + " ";
            listInfo = new ArrayList<>(promoFormData.content.en);
        }
        String html = "<b>" + titleText + "</b>";
        this.txtDialogTitle.setText(Html.fromHtml(html));
        // The appended space is removed by trim here, so a title that is only whitespace counts as
        // blank and the view is hidden.
        if (this.titleText == null || this.titleText.trim().length() == 0) {
            this.txtDialogTitle.setVisibility(View.GONE);
        }
    }

    private void initView() {
        this.btnShowMore = findViewById(R.id.btnShowMore);
        this.txtDialogTitle = findViewById(R.id.txtDialogTitle);
        this.imgPromo = findViewById(R.id.imageView);
        ListView listViewGoodWill = findViewById(R.id.listViewGoodWill);
        this.imgCloseBtn = findViewById(R.id.imgCloseBtn);
        this.txtSubTitle = findViewById(R.id.txtSubTitle);
        btnShowMore.setTypeface(null, Typeface.BOLD);
        Window window = this.getWindow();
        // The window is full width and as tall as its content, with a transparent background so
        // only the inflated layout is visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void createPromoUrl() {
        // The loading and error dialogs are built on the activity, because onClick has already
        // dismissed this dialog when the request starts.
        DialogLoading dialogLoading = new DialogLoading(activity);
        dialogLoading.show();
        try {

            String cifCode = BusinessUtils.getCifCode(activity);
            String ebToken = BusinessUtils.getToken(activity);
            // The request body holds the fixed channel "MOB", the customer's CIF code as custId,
            // and the session token as ebToken.
            final JSONObject jrequest = new JSONObject();
            jrequest.put("channelId", "MOB");
            jrequest.put("custId", cifCode);
            jrequest.put("ebToken", ebToken);

            String url = "https://apigw.bank.example/external_nhs4_ebanking/v1/api/ebankuser/promo/partner/ccnc/promo-url";
            Networking.callApiPostNHS(activity, url, jrequest, new IEkyc() {
                @Override
                public void onSuccess(JSONObject result) {
                    dialogLoading.hide();
                    Gson gson = new Gson();
                    CreatePromoUrlResponse response = gson.fromJson(result.toString(), CreatePromoUrlResponse.class);
                    // A status other than "0" or an empty promoUrl counts as failure and shows the
                    // server's English and Vietnamese descriptions. Otherwise the URL is opened
                    // with ACTION_VIEW.
                    if (!response.status.equals("0") || response.promoUrl.isEmpty()) {
                        new DialogError(activity, response.statusDetail.respDescEn, response.statusDetail.respDescVn).show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.promoUrl));
                        activity.startActivity(intent);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    dialogLoading.hide();
                    new DialogError(activity).show();
                }
            });
        } catch (JSONException e) {
            dialogLoading.hide();
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses, so the close icon needs no branch of its own; the show-more
        // button then goes on to request the promo URL.
        dismiss();

        if (v.getId() == R.id.btnShowMore) {
            createPromoUrl();
        }
    }
}
