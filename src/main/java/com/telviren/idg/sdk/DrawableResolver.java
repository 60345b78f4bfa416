package com.telviren.idg.sdk;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Shows a drawable on a view and turns it from its current rotation to a target rotation, at once
 * or animated. {@link RotationHolder} reads the rotations and starts the transitions.
 */
public class DrawableResolver {
    public final View view;
    public Drawable drawable;
    public int currentRotation;
    public int targetRotation;

    public DrawableResolver(View view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    public int getCurrentRotation() {
        return currentRotation;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    /**
     * Moves to the target rotation, over 200 ms when animate is set, then runs endAction (if any)
     * on the view's thread.
     */
    public void runTransition(boolean animate, Runnable endAction) {
        Worker worker = new Worker(this, endAction);
        if (!animate) {
            // Without animation both halves run at once on the calling thread, so endAction has
            // run before this method returns.
            new TaskRunner(worker, 0).run();
            new TaskRunner(worker, 1).run();
            return;
        }
        // currentRotation is only updated when the transition ends, so the animation runs from the
        // start value, for example 0 to 90 over 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(currentRotation, targetRotation);
        animator.setDuration(200L);
        animator.addUpdateListener(a -> {
            view.setRotation((Float) a.getAnimatedValue());
            view.post(new ActionRunnable3(this, 0));
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The second half is posted rather than run, so the final rotation and the end
                // action come after the last animated frame.
                view.post(new TaskRunner(worker, 1));
            }
        });
        new TaskRunner(worker, 0).run();
        animator.start();
    }

    private void refresh() {
        if (drawable != null) {
            drawable.invalidateSelf();
        }
        view.invalidate();
    }

    /**
     * Only the drawable is dropped. Both rotation fields keep their values.
     */
    private void clear() {
        drawable = null;
        view.invalidate();
    }

    public static void refreshDrawable(DrawableResolver resolver) {
        resolver.refresh();
    }

    public static void clearDrawable(DrawableResolver resolver) {
        resolver.clear();
    }

    /**
     * The two halves of one transition: the first marks it started, the second sets the final
     * rotation and runs the caller's end action.
     */
    public static final class Worker {
        public final DrawableResolver resolver;
        public final Runnable endAction;

        public Worker(DrawableResolver resolver, Runnable endAction) {
            this.resolver = resolver;
            this.endAction = endAction;
        }

        public static void onFirst(Worker worker) {
            // Posted, not run directly, so the work happens on the view's thread.
            worker.resolver.view.post(new ActionRunnable3(worker.resolver, 0));
        }

        public static void onSecond(Worker worker) {
            DrawableResolver resolver = worker.resolver;
            // currentRotation is set before the view turns, so the next transition starts from
            // this target.
            resolver.currentRotation = resolver.targetRotation;
            resolver.view.setRotation(resolver.targetRotation);
            resolver.refresh();
            if (worker.endAction != null) {
                worker.endAction.run();
            }
        }
    }
}
