/*
 * Animates text keyframes, which switch from one DocumentData to the next instead of blending.
 * Without a value callback it returns a keyframe's value directly. With a callback, the callback
 * decides, and setStringValueCallback lets a string-only callback take that role.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation {
    public TextKeyframeAnimation(List list) {
        super(list);
    }

    public void setStringValueCallback(final LottieValueCallback<String> lottieValueCallback) {
        final LottieFrameInfo lottieFrameInfo = new LottieFrameInfo();
        final DocumentData documentData = new DocumentData();
        super.setValueCallback(new StringValueCallbackAdapter(lottieFrameInfo, lottieValueCallback, documentData));
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        DocumentData documentData;
        LottieValueCallback<DocumentData> lottieValueCallback = this.valueCallback;
        if (lottieValueCallback != null) {
            Float f2 = keyframe.endFrame;
            // A keyframe with no end frame is reported with Float.MAX_VALUE as its end frame, and
            // a missing end value falls back to the start value.
            documentData = lottieValueCallback.getValueInternal(keyframe.startFrame, f2 == null ? Float.MAX_VALUE : f2.floatValue(), (DocumentData) keyframe.startValue, (DocumentData) (keyframe.endValue == null ? keyframe.startValue : (DocumentData) keyframe.endValue), f, getInterpolatedCurrentKeyframeProgress(), getProgress());
        } else {
            // The end value is used only when f is exactly 1.0 and an end value exists; at 0.9 the
            // start text is still shown.
            if (f == 1.0f) {
                Object obj = keyframe.endValue;
                if (obj != null) {
                    return (DocumentData) obj;
                }
            }
            documentData = (DocumentData) keyframe.startValue;
        }
        return documentData;
    }
}
