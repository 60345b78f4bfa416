/*
 * Animates a float toward a target value, advancing only when update is called. Each call either
 * snaps to the given value or restarts an eased run from current, then moves current according to
 * elapsed clock time and runs callback while frames remain.
 */
package com.telviren.idg.sdk;

import android.animation.TimeInterpolator;
import android.os.SystemClock;

import androidx.core.math.MathUtils;

public class AnimatedFloat {

    public Runnable callback;
    public float current;
    public float target;
    public long startTime;
    public long delay = 0;
    public long duration = 200;
    public float startValue;
    public TimeInterpolator interpolator;
    public boolean instant;
    public boolean running;

    public AnimatedFloat(float value, Runnable runnable, long delay, long duration, TimeInterpolator interpolator) {
        callback = runnable;
        target = value;
        current = value;
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
        instant = false;
    }

    /**
     * Setting instant makes the first update snap to its value instead of animating from the
     * default 0.
     */
    public AnimatedFloat(Runnable runnable, long duration, TimeInterpolator interpolator) {
        callback = runnable;
        this.duration = duration;
        this.interpolator = interpolator;
        instant = true;
    }

    public float update(float value, boolean isInstant) {
        // A duration of zero or less also snaps, so the division below never uses a zero duration.
        if ((isInstant) || (duration <= 0L) || (instant)) {
            target = value;
            current = value;
            running = false;
            instant = false;
        } else {
            if (Math.abs(target - value) > 1.0E-4F) {
                running = true;
                target = value;
                startValue = current;
                startTime = SystemClock.elapsedRealtime();
            }
        }
        if (running) {
            long now = SystemClock.elapsedRealtime();
            // Fraction of duration elapsed after delay, clamped to 0..1. With delay 100 and
            // duration 200, 150 ms after start gives 0.25. At 50 ms the value is negative, clamps
            // to 0, and current is left untouched.
            float maxAndNum = MathUtils.clamp((float) (now - startTime - delay) / (float) duration, 0.0F, 1.0F);
            if (now - startTime >= delay) {
                if (this.interpolator == null) {
                    current = ViewHelpers.lerpFloat(target, startValue, maxAndNum, startValue);
                } else {
                    current = ViewHelpers.lerpFloat(target, startValue, interpolator.getInterpolation(maxAndNum), startValue);
                }
            }

            // The last frame clears running without invoking callback.
            if (maxAndNum >= 1.0F) {
                running = false;
            } else {
                if (callback != null)
                    callback.run();
            }
        }
        return current;
    }
}
