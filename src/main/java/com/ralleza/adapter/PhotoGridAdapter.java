/*
 * Shows hotel photo URLs as tiles in a two-column grid and loads each image with Picasso. Tiles
 * are built in code as a LinearLayout holding one ImageView. Each tile's margins depend on its
 * position, so outer edges get _6sdp, the gap between columns gets _3sdp on each side, only the
 * first row has a top margin, and only the last positions have a bottom margin.
 */
package com.ralleza.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralleza.R;
import com.ralleza.activity.PhotoPreviewActivity;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Hiển thị thư viện ảnh khách sạn
 */
public class PhotoGridAdapter extends BaseAdapter {

    private PhotoPreviewActivity activity;
    private ArrayList<String> photoUrls;
    private int itemSize = 0;

    public PhotoGridAdapter(PhotoPreviewActivity activity, ArrayList<String> photoUrls) {
        this.activity = activity;
        this.photoUrls = photoUrls;
        // Computed once in the constructor as half the screen width; a 1080px screen gives tiles
        // 540px wide.
        itemSize = DeviceUtils.getScreenWidth(activity) / 2;
    }

    public String getPhotoUrl(int position) {
        return photoUrls.get(position);
    }

    @Override
    public int getCount() {
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return getPhotoUrl(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports an id of 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int _3sdpScreen = (int) activity.getResources().getDimension(R.dimen._3sdp);
        int _6sdpScreen = (int) activity.getResources().getDimension(R.dimen._6sdp);
        // Reuse relies on child 0 of the LinearLayout being the ImageView, as it is set up in this
        // branch.
        if (convertView == null) {
            ImageView imageView = new ImageView(activity);
            imageView.setBackgroundColor(activity.getResources().getColor(R.color.bh_gray5));

            LinearLayout itemLayout = new LinearLayout(activity);
            // The height is the width less two _6sdp; for example, 540px wide with _6sdp at 18px
            // gives 504px.
            itemLayout.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize - _6sdpScreen * 2));
            itemLayout.addView(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            convertView = itemLayout;
        }
        LinearLayout itemLayout = (LinearLayout) convertView;
        ImageView imageView = (ImageView) itemLayout.getChildAt(0);

        // Can chinh lai layout params dua theo position cua ô
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // Positions 0 and 1 form the first row and get the top margin. Even positions are in the
        // left column, with 6 outside and 3 inside; odd positions are in the right column,
        // mirrored. With 2 or fewer photos this branch applies, so no bottom margin is set.
        if (position == 0 || position == 1) {
            if (position % 2 == 0) {
                params.setMargins(_6sdpScreen, _6sdpScreen, _3sdpScreen, 0);
            } else {
                params.setMargins(_3sdpScreen, _6sdpScreen, _6sdpScreen, 0);
            }
        } else {
            // The last two positions always take the bottom margin, and the first clause adds no
            // further case. With 5 photos, both position 3, at the right of the fourth row, and
            // position 4, alone in the last row, get it.
            if ((getCount() % 2 == 0 && position == getCount() - 1) || position == getCount() - 2 || position == getCount() - 1) {
                if (position % 2 == 0) {
                    params.setMargins(_6sdpScreen, 0, _3sdpScreen, _6sdpScreen);
                } else {
                    params.setMargins(_3sdpScreen, 0, _6sdpScreen, _6sdpScreen);
                }
            } else {
                if (position % 2 == 0) {
                    params.setMargins(_6sdpScreen, 0, _3sdpScreen, 0);
                } else {
                    params.setMargins(_3sdpScreen, 0, _6sdpScreen, 0);
                }
            }
        }
        imageView.setLayoutParams(params);
        String photoUrl = getPhotoUrl(position);
        // A URL that StringUtils.isEmpty rejects skips the Picasso load for this tile.
        if (!StringUtils.isEmpty(photoUrl)) {
            Picasso.with(activity).load(photoUrl).into(imageView);
        }

        return convertView;
    }

}
