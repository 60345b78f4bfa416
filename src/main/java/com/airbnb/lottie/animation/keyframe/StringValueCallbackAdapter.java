/*
 * Adapts a string-valued callback to a text animation whose values are DocumentData. Each getValue
 * call copies the frame timing and the start and end texts into the reused frame info, and takes
 * the text from the string callback. It then fills the same result object with that text and the
 * keyframe's styling.
 */
package com.airbnb.lottie.animation.keyframe;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

class StringValueCallbackAdapter extends LottieValueCallback<DocumentData> {
	public final LottieValueCallback callback;
	public final LottieFrameInfo frameInfo;
	public final DocumentData result;

	public StringValueCallbackAdapter(LottieFrameInfo info, LottieValueCallback callback, DocumentData data) {
		super();
		this.frameInfo = info;
		this.callback = callback;
		this.result = data;
	}

	@Override
	public DocumentData getValue(LottieFrameInfo<DocumentData> info) {
		this.frameInfo.set(info.getStartFrame(), info.getEndFrame(), info.getStartValue().text, info.getEndValue().text, info.getLinearKeyframeProgress(), info.getInterpolatedKeyframeProgress(), info.getOverallProgress());
		String value = (String) this.callback.getValue(this.frameInfo);
		// Styling comes from the end value only at an interpolated progress of exactly 1; at 0.99
		// it is still the start value's.
		DocumentData data = info.getInterpolatedKeyframeProgress() == 1f ? info.getEndValue() : info.getStartValue();
		this.result.set(value, data.fontName, data.size, data.justification, data.tracking, data.lineHeight, data.baselineShift, data.color, data.strokeColor, data.strokeWidth, data.strokeOverFill, data.boxPosition, data.boxSize);
		return this.result;
	}
}
