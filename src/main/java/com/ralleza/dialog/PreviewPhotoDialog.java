/*
 * A full-screen dialog that pages through a list of photo URLs, one zoomable image per page, under
 * a "current/total" title. The theme constructor inflates the layout and wires the back arrow.
 * setPhotos then installs the pager adapter and a page listener that keeps the title in step, and
 * setCurrentPhoto jumps to a page. show slides the content up from below the screen, and dismiss
 * slides it down and closes the dialog only once that slide ends.
 */
package com.ralleza.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.custom.ZoomView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PreviewPhotoDialog extends BaseDialog {

    private BaseActivity2 activity;
    private View contentView;
    private ViewPager photoPager;
    private TextView titleText;
    private ArrayList<String> photoUrls;

    public PreviewPhotoDialog(Context context) {
        super(context);
    }

    public PreviewPhotoDialog(Context context, int theme) {
        super(context, theme);
        // The context must be a BaseActivity2, because it is cast here and kept for building page
        // views, loading images and reading the screen height.
        activity = (BaseActivity2) context;

        initViews();
    }

    private void initViews() {
        contentView = getLayoutInflater().inflate(R.layout.bh_dialog_preview_photo, null);
        // -1 is MATCH_PARENT for both dimensions, so the content fills the dialog window.
        setContentView(contentView, new FrameLayout.LayoutParams(-1, -1));

        photoPager = (ViewPager) contentView.findViewById(R.id.viewPager);
        titleText = (TextView) contentView.findViewById(R.id.tvTitle);
        contentView.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Call setPhotos first, because the ViewPager ignores setCurrentItem while it has no adapter.
     * Moving to a different page fires onPageSelected, which updates the title.
     */
    public void setCurrentPhoto(int index) {
        photoPager.setCurrentItem(index);
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photoUrls = photos;
        // The pager opens on the first page, so the title starts at 1, and with 4 photos it reads
        // 1/4. photos must not be null, since its size is read at once.
        titleText.setText(1 + "/" + photos.size());

        photoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // Each page is an ImageView wrapped in a ZoomView. The ZoomView itself is returned
                // as the page key, which is why isViewFromObject compares by identity and
                // destroyItem removes the key as a view.
                ZoomView zoomView = new ZoomView(activity);
                zoomView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));

                ImageView image = new ImageView(activity);
                image.setLayoutParams(new ViewPager.MarginLayoutParams(-1, -1));
                // An empty URL leaves the page blank instead of handing it to Picasso.
                if (!StringUtils.isEmpty(photos.get(position))) {
                    Picasso.with(activity).load(photos.get(position)).into(image);
                }

                zoomView.addView(image);
                container.addView(zoomView);
                return zoomView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        photoPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so selecting position 2 of 5 photos shows 3/5.
                titleText.setText((position + 1) + "/" + photos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    @Override
    public void show() {
        super.show();

        // Move the content below the screen at once, then slide it up
        Animation anim = new TranslateAnimation(0, 0, DeviceUtils.getScreenHeight(activity), DeviceUtils.getScreenHeight(activity));
        // Zero duration with fill-after parks the view a full screen height down as soon as it is
        // drawn, so it never appears at its final place before the slide starts.
        anim.setDuration(0);
        anim.setFillAfter(true);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Slides over 200 ms from one screen height below back to the laid-out position,
                // and fill-after keeps it there.
                Animation bottomUp = new TranslateAnimation(0, 0, DeviceUtils.getScreenHeight(activity), 0);
                bottomUp.setDuration(200);
                bottomUp.setFillAfter(true);

                bottomUp.setAnimationListener(null);
                contentView.startAnimation(bottomUp);
            }
        });
        contentView.startAnimation(anim);
    }

    @Override
    public void dismiss() {

        // Slide the content down before actually dismissing
        Animation anim = new TranslateAnimation(0, 0, 0, DeviceUtils.getScreenHeight(activity));
        anim.setDuration(200);
        anim.setFillAfter(true);

        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the base dismiss directly, because calling this class's dismiss here would
                // start the slide-down again.
                PreviewPhotoDialog.super.dismiss();
            }
        });
        contentView.startAnimation(anim);
    }
}
