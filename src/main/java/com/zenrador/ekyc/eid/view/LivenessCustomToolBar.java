package com.zenrador.ekyc.eid.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.LivenessToolBarClickListener;

/**
 * The liveness screen's toolbar: a back button (first button, closes the screen), the title and a
 * right-hand action (second button, passed on as a click on the toolbar itself).
 */
public class LivenessCustomToolBar extends LinearLayout {
    private final TextView title;
    private final TextView rightAction;

    public LivenessCustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        // 0 marks this as the first button, the one that closes the screen.
        back.setOnClickListener(new LivenessToolBarClickListener(this, 0));
        addView(back);
        title = new TextView(context);
        title.setTextSize(16);
        // Width 0 with weight 1 gives the title all the room left between the back button and the
        // right action.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightAction = new TextView(context);
        rightAction.setOnClickListener(new LivenessToolBarClickListener(this, 1));
        addView(rightAction);
    }

    public static void onFirstButtonClick(LivenessCustomToolBar toolBar, View view) {
        // Only an Activity can be asked to go back. With any other context the click does nothing.
        if (toolBar.getContext() instanceof Activity) {
            ((Activity) toolBar.getContext()).onBackPressed();
        }
    }

    public static void onSecondButtonClick(LivenessCustomToolBar toolBar, View view) {
        // This fires the toolbar's own OnClickListener, so the host handles the right action by
        // listening on the toolbar.
        toolBar.performClick();
    }
}
