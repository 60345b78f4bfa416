/*
 * Binds the header row of a flight block: a text line parsed as HTML, a local image resource, an
 * image loaded from a URL and a flight id. One Picasso instance lives in a static field and is
 * shared by every header; it is built on the first construction, using that call's context.
 */
package com.brarador.ticketlib.Component;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

abstract class item_ThongtinmaybayHeader {

    private ImageView ivLeft;
    private TextView tvTextLeft1;
    private TextView tvFlightId;
    private ImageView iv_right;
    private LinearLayout convertView;
    private static Picasso picasso;

    public item_ThongtinmaybayHeader(Context context, View parent, int id) {
        convertView = parent.findViewById(id);
        if (picasso == null)
            picasso = new Picasso.Builder(context).memoryCache(new LruCache(1024 * 1024)).build();
        initView();
        setClick();
    }

    private void initView() {
        tvTextLeft1 = convertView.findViewById(R.id.tvTextLeft1);
        tvFlightId = convertView.findViewById(R.id.tvFlightId);
        ivLeft = convertView.findViewById(R.id.ivLeft);
        iv_right = convertView.findViewById(R.id.iv_right);
    }

    public void setContent(String text1, int img, String urlImg, String id) {
        tvTextLeft1.setText(Html.fromHtml(text1, 0));
        ivLeft.setImageResource(img);
        // A null or empty URL skips loading, so iv_right keeps whatever it showed before; a failed
        // load shows the same drawable as the placeholder.
        if (!Utils_String.isNullOrEmpty(urlImg)) {
            RequestCreator creator = picasso.load(urlImg);
            creator.placeholder(R.drawable.vmb20_bg_null)
                    .error(R.drawable.vmb20_bg_null)
                    .into(iv_right);
        }
        if (!Utils_String.isNullOrEmpty(id)) {
            tvFlightId.setText(id);
        }
    }

    private void setClick() {

    }
}
