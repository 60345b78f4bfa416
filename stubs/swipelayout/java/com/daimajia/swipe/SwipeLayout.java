/*
 * Stands in for com.daimajia.swipelayout:library 1.2.0 (SwipeLayout), whose served build is
 * pre-AndroidX and can't be used: a FrameLayout whose last child is the surface and whose
 * dragged-in view (addDrag) sits under it. It opens and closes through open()/close(), telling
 * its SwipeListeners; there is no finger dragging.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum DragEdge {
        Left,
        Top,
        Right,
        Bottom
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    private View bottomView;
    private boolean clickToClose;
    private Status status = Status.Close;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    /**
     * The edge is ignored here; the library lays the view out along that edge.
     */
    public void addDrag(DragEdge edge, View child) {
        this.bottomView = child;
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    public boolean isClickToClose() {
        return clickToClose;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? this : getChildAt(getChildCount() - 1);
    }

    public View getCurrentBottomView() {
        if (bottomView != null) {
            return bottomView;
        }
        return getChildCount() > 1 ? getChildAt(0) : this;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public Status getOpenStatus() {
        return status;
    }

    /**
     * Status jumps straight to Open with no animation and no onUpdate calls, unlike the library's
     * sliding open.
     */
    public void open() {
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onStartOpen(this);
        }
        status = Status.Open;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onOpen(this);
        }
    }

    public void close() {
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onStartClose(this);
        }
        status = Status.Close;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onClose(this);
        }
    }
}
