/*
 * Draws a full-size translucent dark overlay, a card-guide mask image above the vertical centre,
 * and a transparent card-shaped hole inside that mask; if error display is on, it also draws an
 * info icon and red message above the mask. Every size and position is recomputed from the view's
 * current width and height on each onDraw and kept in public fields. Callers read these through
 * the getters, which return zero until the first draw. createImage is static and is also used by
 * the liveness view.
 */
package com.zenrador.ekyc.eid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.zenrador.ekyc.eid.R;

public class SubtractFocusView extends View {

    private boolean showError;
    /**
     * Paint for the opaque layers; cardPaint instead erases whatever lies under the card
     * rectangle.
     */
    public final Paint overlayPaint = new Paint();
    public final Paint cardPaint = new Paint();
    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Holds the info icon first, with errorText appended to its right on each error draw; it is
     * never attached to a window and is measured, laid out and drawn by hand in onDraw.
     */
    public final LinearLayout contentLayout = new LinearLayout(getContext());
    public final TextView errorText = new TextView(getContext());
    public final ImageView infoIcon = new ImageView(getContext());
    public final LinearLayout.LayoutParams errorLayoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * These four values serve only as aspect ratios for the card (275:167) and the mask (299:191).
     */
    private int cardWidth = 275;
    private int cardHeight = 167;
    private int markWidth = 299;
    private int markHeight = 191;
    public int frameWidth;
    public int frameHeight;
    public int markX;
    public int markY;
    public int cardX;
    public int cardY;
    public float markDrawWidth;
    public float markDrawHeight;
    private String errorMessage;
    public float cardDrawWidth;
    public float cardDrawHeight;

    public SubtractFocusView(Context context) {
        super(context);
        init();
    }

    public SubtractFocusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubtractFocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SubtractFocusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public SubtractFocusView(Context context, boolean showError) {
        super(context);
        this.showError = showError;
        init();
    }

    public SubtractFocusView(Context context, boolean showError, String errorMessage) {
        super(context);
        this.showError = showError;
        this.errorMessage = errorMessage;
        init();
    }

    private void init() {
        // A software layer makes the CLEAR transfer mode erase pixels to transparency inside this
        // view's own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        overlayPaint.setAntiAlias(true);
        cardPaint.setXfermode(clearMode);
        cardPaint.setAntiAlias(true);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoIcon.setImageResource(R.drawable.fpt_ic_baseline_info_24);

        ViewGroup.MarginLayoutParams iconLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margin in raw pixels between the icon and the error text.
        iconLayoutParams.setMarginEnd(20);
        infoIcon.setLayoutParams(iconLayoutParams);
        contentLayout.addView(infoIcon);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // draw background
        frameWidth = getWidth();
        frameHeight = getHeight();
        // Mask and card each lose 76 px of width, and their heights keep the set ratios. For
        // example, a 1076 px wide frame gives a 1000 x 638.8 mask and a 924 x 561.1 card. A frame
        // narrower than 152 px gives a negative card size, and createBitmap then throws.
        markDrawWidth = frameWidth - 76;
        markDrawHeight = markDrawWidth * markHeight / markWidth;
        cardDrawWidth = markDrawWidth - 76;
        cardDrawHeight = cardDrawWidth * cardHeight / cardWidth;
        int overlayColor = Color.parseColor("#96000000");
        Bitmap overlay = createImage(frameWidth, frameHeight, overlayColor);
        canvas.drawBitmap(overlay, 0, 0, overlayPaint);

        // draw mask
        markX = (int) ((frameWidth - markDrawWidth) / 2f);
        // The mask's bottom edge sits on the vertical centre of the view, so the mask fills the
        // area just above it.
        markY = (int) ((frameHeight / 2f - markDrawHeight));

        canvas.drawBitmap(
                getBitmap(R.drawable.fpt_ic_card_mask, (int) markDrawWidth, (int) markDrawHeight),
                markX, markY, overlayPaint);

        // clear the card area
        Bitmap square =
                createImage((int) cardDrawWidth, (int) cardDrawHeight, Color.parseColor("#FFBB86FC"));
        cardX = (int) ((frameWidth - cardDrawWidth) / 2f);
        // Centres the card vertically inside the mask. With the example above, the card starts
        // 38.8 px below the mask's top and 76 px from the left edge.
        cardY = (int) ((frameHeight / 2 - markDrawHeight) + ((markDrawHeight - cardDrawHeight) / 2));
        // The purple colour is never seen, because CLEAR replaces this rectangle with transparent
        // pixels.
        canvas.drawBitmap(square, cardX, cardY, cardPaint);

        if (showError) {
            // onDraw runs repeatedly, so the text is detached from the layout it joined last time
            // before it is added again; addView would reject a child that still has a parent.
            if (errorText.getParent() != null) {
                try {
                    ((LinearLayout) errorText.getParent()).removeView(errorText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // draw text
            errorText.setVisibility(VISIBLE);
            errorText.setTextSize(
                    getResources().getDimension(R.dimen.size_14dp) / getResources().getDisplayMetrics().scaledDensity);
            errorText.setText(
                    TextUtils.isEmpty(errorMessage) ? getContext().getString(R.string.error_image_not_meet_requirements)
                            : errorMessage);
            errorText.setTextColor(Color.RED);
            int offset = 70;
            // Text width is the frame minus the icon, a 70 px allowance and the card's left inset.
            // The icon width comes from the previous measure of contentLayout, so it is 0 on the
            // first error draw.
            int w = (int) ((frameWidth - infoIcon.getMeasuredWidth() - offset - (frameWidth - cardDrawWidth) / 2));
            errorLayoutParams.width = w;
            errorText.setLayoutParams(errorLayoutParams);
            contentLayout.addView(errorText);
            contentLayout.measure(frameWidth, frameHeight);
            contentLayout.layout(0, 0, frameWidth, frameHeight);

            // Lines the message up with the mask's left edge and places it 20 px above the mask's
            // top, using the text height from the layout just done.
            canvas.translate((frameWidth - markDrawWidth) / 2, frameHeight / 2f - markDrawHeight - errorText.getHeight() - 20);
            contentLayout.draw(canvas);
        }
    }

    public TextView getTextView() {
        return errorText;
    }

    public static Bitmap createImage(int width, int height, int color) {
        // Allocates a new ARGB_8888 bitmap for each call; a zero or negative size makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    private Bitmap getBitmap(int drawableRes, int width, int height) {
        Drawable drawable =
                ResourcesCompat.getDrawable(getResources(), drawableRes, null);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Scales the drawable to fill exactly the requested pixel size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public float getMarkW() {
        return markDrawWidth;
    }

    public float getMarkH() {
        return markDrawHeight;
    }

    public float getCardW() {
        return cardDrawWidth;
    }

    public float getCardH() {
        return cardDrawHeight;
    }

    public int getCardX() {
        return cardX;
    }

    public int getCardY() {
        return cardY;
    }

    public int getMarkX() {
        return markX;
    }

    public int getMarkY() {
        return markY;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public Bitmap getCache(){
        // Always returns null.
        return null;
    }

    public int getSmallCardWidth(int width) {
        float cardW = markDrawHeight;
        float cardH = markDrawWidth;
        // Scales width by the mask's height-to-width ratio, so 299 gives 191. Before the first
        // draw both fields are 0, the division yields NaN, and the cast returns 0.
        return (int) (width * cardW / cardH);
    }
}
