/*
 * A floating view that inflates its own layout, hides itself when its close icon is tapped, and
 * can be dragged around its parent. Touch handling tracks the raw screen position between events
 * and moves the view by each delta. A touch with no move in between is turned into a click when it
 * is released inside the view.
 */
package vn.cyrorel.mbanking.utility;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.cyrorel.mbanking.R;

public class CustomGameButton extends ConstraintLayout {

    /**
     * The last raw pointer position, stored after every event, so each ACTION_MOVE moves the view
     * by the distance since the previous event rather than since ACTION_DOWN.
     */
    private int lastX;
    private int lastY;
    private boolean isDragging = false;

    public CustomGameButton(Context context) {
        super(context);
        init();
    }

    public CustomGameButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_game_button, this, true);

        ImageView imgClose = findViewById(R.id.img_close);
        ImageView imgImage = findViewById(R.id.img_play_game);

        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
            }
        });

    }

    private boolean isViewContains(View view, int rx, int ry) {
        int[] l = new int[2];
        view.getLocationOnScreen(l);
        int x = l[0];
        int y = l[1];
        int w = view.getWidth();
        int h = view.getHeight();

        Rect rect = new Rect(x, y, x + w, y + h);
        return rect.contains(rx, ry);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int x = (int) event.getRawX();
        final int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = x;
                lastY = y;
                // Each new touch starts as a possible click until any move arrives.
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                int offsetX = x - lastX;
                int offsetY = y - lastY;

                int left = getLeft() + offsetX;
                int top = getTop() + offsetY;
                int right = getRight() + offsetX;
                int bottom = getBottom() + offsetY;

                // Moves the view's bounds directly by the same offset on all four sides, so its
                // size stays the same.
                layout(left, top, right, bottom);

                // Any ACTION_MOVE marks the gesture as a drag, so no click fires on release even
                // if the pointer barely moved.
                isDragging = true;

                break;
            }

            case MotionEvent.ACTION_UP: {
                if (!isDragging) {
                    // Raw coordinates are checked against the view's on-screen rectangle from
                    // getLocationOnScreen, so both use screen space.
                    if (isViewContains(this, (int) event.getRawX(), (int) event.getRawY())) {
                        this.performClick();
                    }
                }

                break;
            }
        }

        lastX = x;
        lastY = y;

        // Consuming every event is needed to keep getting the ACTION_MOVE and ACTION_UP events of
        // the gesture.
        return true;
    }

    private int getParentWidth() {
        return ((View) this.getParent()).getWidth();
    }

    private int getParentHeight() {
        return ((View) this.getParent()).getHeight();
    }
}
