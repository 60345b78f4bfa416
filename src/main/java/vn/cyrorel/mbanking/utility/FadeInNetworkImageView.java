/*
 * A Volley NetworkImageView that fades in each bitmap it is given. It wraps a transparent layer
 * and the bitmap in a TransitionDrawable and cross-fades from the first to the second over 250 ms.
 */
package vn.cyrorel.mbanking.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.NetworkImageView;

public class FadeInNetworkImageView extends NetworkImageView {
    private static final int FADE_IN_TIME_MS = 250;

    public FadeInNetworkImageView(Context context) {
        super(context);

    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FadeInNetworkImageView(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Layer 0 is transparent and layer 1 is the bitmap; startTransition fades layer 1 in over
        // layer 0, so the image seems to appear from nothing.
        TransitionDrawable td =
                new TransitionDrawable(new Drawable[]{
                        new ColorDrawable(ContextCompat.getColor(this.getContext(), android.R.color.transparent)),
                        new BitmapDrawable(getContext().getResources(), bm)
                });
        setImageDrawable(td);
        td.startTransition(FADE_IN_TIME_MS);
    }
}
