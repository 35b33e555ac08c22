package com.basic.framework.Util;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimationHelp$2 implements ValueAnimator.AnimatorUpdateListener {
	public View view;
	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		LoggerUtils.logIfNotEmpty("onAnimationUpdate",animator.getAnimatedValue()+"");
		// Logs each value, then casts it. A non-Float value throws ClassCastException.
		view.setAlpha((float) animator.getAnimatedValue());
	}
}
