/*
 * Tells subclasses that the keyboard was shown or hidden on every global layout of a root view,
 * judging only from the root's shape: wider than tall counts as shown.
 */
package vn.cyrorel.mbanking.utility;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public abstract class CheckKeyBoardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup rootView;

    public CheckKeyBoardLayoutListener(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public abstract void onKeyboardShow();

    public abstract void onKeyboardHide();

    @Override
    public void onGlobalLayout() {
        ViewGroup view = rootView;
        int height = view.getHeight();
        int width = view.getWidth();

        double ratio = width * 1.0 / height;

        // For example, a 1080×720 root gives a ratio of 1.5 and reports the keyboard as shown,
        // while 720×1080 reports it as hidden.
        if (ratio > 1) {
            onKeyboardShow();
        } else {
            onKeyboardHide();
        }
    }
}
