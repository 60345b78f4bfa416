/*
 * Renders a rating as a horizontal row of star ImageViews. Their count, size, spacing and full,
 * half and empty drawables come from BHWidgetStar XML attributes. init reads these into fields and
 * then calls setRating, which clears every child and adds a new star view for each position, so
 * the fields must be filled before any setRating call. With the one-argument constructor init
 * never runs, starCount remains 0 and no stars are drawn.
 */
package com.ralleza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralleza.R;

public class BHWidgetStar extends LinearLayout {

    private int starCount, starSize, starSpacing;
    private float rating;
    private Drawable emptyStarDrawable, halfStarDrawable, fullStarDrawable;

    public BHWidgetStar(Context context) {
        super(context);
    }

    public BHWidgetStar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public BHWidgetStar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BHWidgetStar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BHWidgetStar);
            if (typedArray == null) return;
            // Absent attributes fall back to 5 stars, a 4.5 rating, 13 px stars and 10 px spacing;
            // these dimension defaults are pixels.
            starCount = typedArray.getInteger(R.styleable.BHWidgetStar_bh_count, 5);
            rating = typedArray.getFloat(R.styleable.BHWidgetStar_bh_rating, 4.5f);
            starSize = typedArray.getDimensionPixelSize(R.styleable.BHWidgetStar_bh_starSize, 13);
            starSpacing = typedArray.getDimensionPixelSize(R.styleable.BHWidgetStar_bh_spacing, 10);
            // A star with no configured drawable gets an empty BitmapDrawable, which keeps its
            // place in the row but draws nothing.
            emptyStarDrawable = typedArray.hasValue(R.styleable.BHWidgetStar_bh_emptyStar) ? typedArray.getDrawable(R.styleable.BHWidgetStar_bh_emptyStar) : new BitmapDrawable();
            halfStarDrawable = typedArray.hasValue(R.styleable.BHWidgetStar_bh_halfStar) ? typedArray.getDrawable(R.styleable.BHWidgetStar_bh_halfStar) : new BitmapDrawable();
            fullStarDrawable = typedArray.hasValue(R.styleable.BHWidgetStar_bh_fullStar) ? typedArray.getDrawable(R.styleable.BHWidgetStar_bh_fullStar) : new BitmapDrawable();
            setOrientation(LinearLayout.HORIZONTAL);

            setRating(rating);
        } catch (Exception ex) {
        }
    }


    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        this.removeAllViews();

        for (int i = 1; i <= starCount; i++) {
            ImageView starImage = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(starSize, starSize);
            // Only a right margin is set, so the last star also has starSpacing after it.
            params.setMargins(0, 0, starSpacing, 0);
            starImage.setLayoutParams(params);
            // With rating 4.5 and 5 stars, positions 1 to 4 are full and position 5 is half. Any
            // fractional part shows as one half star, a rating of 0 or below shows every star
            // empty, and a rating above starCount shows them all full.
            if (i <= rating) {
                starImage.setImageDrawable(fullStarDrawable);
            } else if (rating > (i - 1) && rating < i) {
                starImage.setImageDrawable(halfStarDrawable);
            } else {
                starImage.setImageDrawable(emptyStarDrawable);
            }
            this.addView(starImage);
        }

    }
}
