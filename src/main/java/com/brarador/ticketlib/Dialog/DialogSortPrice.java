/*
 * Bottom panel, full width and 1/2.5 of the screen height, listing DataItemEntity rows through
 * VMB20PriceAdapter. show and dismiss are overridden to animate, and the visibility of rootView
 * records whether the panel is on screen. Row taps report their position through
 * OnClickItemListview without closing the panel. setTitleDialog affects the title only after
 * onCreate has found it.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brarador.ticketlib.Adapter.VMB20PriceAdapter;
import com.brarador.ticketlib.Entity.DataItemEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.iface.OnClickItemListview;

import java.util.ArrayList;

public class DialogSortPrice extends ListDialogBase {
    private Context context;
    private ImageView iv_close;
    private TextView tv_title_dialog;
    private ArrayList<DataItemEntity> lists;
    private ListView lv;
    OnClickItemListview click;
    private VMB20PriceAdapter adapter;
    private int index;
    private boolean isFirst;

    public DialogSortPrice(Context context, ArrayList<DataItemEntity> lists, int index, boolean isFirst, OnClickItemListview click) {
        super(context);
        this.context = context;
        this.lists = lists;
        this.click = click;
        this.index = index;
        this.isFirst = isFirst;
    }

    @Override
    public void dismiss() {
        // A VISIBLE rootView means the panel must slide out first. Any other state means the slide
        // is done, so the real dismiss runs.
        if (rootView.getVisibility() == View.VISIBLE) {
            // Slide the panel down first, then dismiss for real once it is hidden
            Animation slide = new TranslateAnimation(0, 0, 0, getHeight() / 2.5f);
            // The 300 ms slide moves the panel by its own height. On a 2000 px screen both are 800
            // px, and fill-after holds the panel at the end position until it is hidden.
            slide.setDuration(300);
            slide.setFillAfter(true);
            slide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Setting INVISIBLE before calling dismiss again makes that call take the
                    // super.dismiss branch instead of starting another slide.
                    rootView.setVisibility(View.INVISIBLE);
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rootView.startAnimation(slide);
        } else {
            super.dismiss();
        }
    }

    @Override
    public float getHeight() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    @Override
    public float getWidth() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.vmb20_dialog_price, null, false);
        setContentView(rootView,
                new FrameLayout.LayoutParams((int) getWidth(), (int) (getHeight() / 2.5f)));
        lv = (ListView) findViewById(R.id.lv_dialog_price);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_title_dialog = (TextView) findViewById(R.id.tv_title_dialog);
        // The adapter receives the starting index and isFirst as given and decides how to use
        // them.
        adapter = new VMB20PriceAdapter(context, lists, index, isFirst);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (click != null) {
                    // Only the tapped row position is reported; the caller chooses whether to
                    // dismiss.
                    click.OnclickedItem(position);
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through the overridden dismiss, so it also slides out.
                dismiss();
            }
        });
    }

    /**
     * Expects a string resource id. When Constant.isNA is true, the title color also changes to
     * the title-bar text color.
     */
    public void setTitleDialog(int id) {
        if (tv_title_dialog != null) {
            tv_title_dialog.setText(id);
            if (Constant.isNA) {
                tv_title_dialog.setTextColor(ContextCompat.getColor(context, R.color.vmb20_color_text_button_titlebar));
            }
        }
    }

    @Override
    public void show() {
        // super.show creates the dialog on first use, which runs onCreate and sets rootView before
        // the lines below use it.
        super.show();
        rootView.setVisibility(View.INVISIBLE);
        // Move the panel off-screen instantly, then slide it up into view
        Animation slide = new TranslateAnimation(0, 0, 0, getHeight() / 2.5f);
        // With zero duration and fill-after, the panel moves down at once while still invisible.
        // Its end callback then makes the panel visible and starts the 300 ms slide back up.
        slide.setDuration(0);
        slide.setFillAfter(true);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rootView.setVisibility(View.VISIBLE);
                // This slide runs from the same offset back to 0, undoing the instant move so the
                // panel ends in its laid-out position.
                Animation slide = new TranslateAnimation(0, 0, getHeight() / 2.5f, 0);
                slide.setDuration(300);
                slide.setFillAfter(true);
                rootView.startAnimation(slide);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rootView.startAnimation(slide);
    }
}
