/*
 * Builds the promotional dialog in onCreate: the layout goes on a transparent window background,
 * and the close image and open-card button are wired to clickListener's cancelClick and okClick.
 * The list is then filled and the banner loaded. List rows and banner URL come only from the
 * four-argument constructor; with the two-argument one, popupModel stays null and the null
 * imageUrl makes the banner load skip.
 */
package vn.cyrorel.mbanking.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.fragment.utils.slimadapter.SlimAdapter;
import vn.cyrorel.mbanking.fragment.utils.slimadapter.SlimInjector;
import vn.cyrorel.mbanking.fragment.utils.slimadapter.viewinjector.IViewInjector;
import vn.cyrorel.mbanking.model.ContentModel;
import vn.cyrorel.mbanking.model.TitleModel;

/**
 * Promotional dialog: a banner image above a list that mixes TitleModel and ContentModel rows,
 * with close and open-card actions reported through clickListener.
 */
public class DialogDCVTDebitConfirm extends BaseDialog {

    public AppCompatImageView closeImage;
    public AppCompatButton openCardButton;
    public AppCompatImageView bannerImage;
    public RecyclerView recyclerView;
    public String imageUrl;
    private List<Object> popupModel;
    public SlimAdapter adapter;

    public DialogDCVTDebitConfirm(@NonNull Activity activity, IDialogClick dialogClick) {
        super(activity, dialogClick);
    }

    public DialogDCVTDebitConfirm(@NonNull Activity activity, List<Object> data, String image, IDialogClick dialogClick) {
        super(activity, dialogClick);
        this.popupModel = data;
        this.imageUrl = image;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_popup_dcvt_open_debit);
        // The window background is cleared so only the layout's own shapes show; requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are disabled, so they can't close the dialog without a clickListener
        // callback.
        setCanceledOnTouchOutside(false);

        closeImage = findViewById(R.id.imgClose);
        openCardButton = findViewById(R.id.btnOpenTheCardNow);
        bannerImage = findViewById(R.id.img);
        recyclerView = findViewById(R.id.rcList);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.cancelClick();
                }
                dismiss();
            }
        });

        openCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // okClick gets an empty string because this dialog collects no input.
                    clickListener.okClick("");
                }
                dismiss();
            }
        });
        //load data
        setUpRecyclerView();

        //set image banner
        if (!TextUtils.isEmpty(imageUrl)) {
            // The banner is only requested for a non-empty URL; a failed load shows banner_dcvt,
            // while an empty URL leaves whatever image the layout defines.
            Glide.with(getContext())
                    .load(imageUrl)
                    .error(R.drawable.banner_dcvt)
                    .into(bannerImage);
        }
    }

    private void setUpRecyclerView() {
        // Each row layout is registered against a model class, so each element of popupModel is
        // bound to item_title_dcvt or item_content_dcvt by its type, with its text rendered from
        // HTML in legacy mode.
        adapter = SlimAdapter.create().register(R.layout.item_title_dcvt, new SlimInjector<TitleModel>() {
            @Override
            public void onInject(@NonNull TitleModel data, @NonNull IViewInjector injector) {
                injector.text(R.id.title, HtmlCompat.fromHtml(data.getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }).register(R.layout.item_content_dcvt, new SlimInjector<ContentModel>() {
            @Override
            public void onInject(@NonNull ContentModel data, @NonNull IViewInjector injector) {
                injector.text(R.id.txtViewContent, HtmlCompat.fromHtml(data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }).enableDiff().attachTo(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The data is handed over after both the adapter and the layout manager are attached.
        adapter.updateData(popupModel);
    }
}
