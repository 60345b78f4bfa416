package com.telviren.idg.sdk;

import androidx.annotation.Nullable;

public class RotationHolder {
    public DrawableResolver resolver;

    /**
     * Difference brought into 0..359 when both rotations lie in that range. With target 90 and
     * current 270 the difference is -180, returned as 180. Returns 0 when no resolver is set.
     */
    public int getRotationDelta() {
        DrawableResolver resolver = this.resolver;
        if (resolver != null) {
            int current = resolver.getCurrentRotation();
            int delta = resolver.getTargetRotation() - current;
            if (delta < 0) {
                return delta + 360;
            }
            return delta;
        }
        return 0;
    }

    public Object getAnimator() {
        DrawableResolver resolver = this.resolver;
        return resolver != null ? resolver : null;
    }

    /**
     * Both runnables are skipped when no resolver is set; otherwise the first runs before the
     * transition starts.
     */
    public void transition(boolean z, Runnable runnable, Runnable runnable2) {
        if (this.resolver != null) {
            if (runnable != null) {
                runnable.run();
            }
            this.resolver.runTransition(z, runnable2);
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof DrawableHolder) {
            return obj == null;
        } else if (obj instanceof DrawableResolver) {
            return obj == this.resolver;
        } else if (!(obj instanceof RotationHolder)) {
            return false;
        } else {
            RotationHolder rotationHolder = (RotationHolder) obj;
            if (rotationHolder == this || rotationHolder.resolver == this.resolver) {
                return true;
            }
            return false;
        }
    }
}
