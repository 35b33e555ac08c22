package com.basic.framework.Util;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimationHelp$1 implements ValueAnimator.AnimatorUpdateListener {
	public View view;
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		Object object = animation.getAnimatedValue();
		// The animator must produce Float values, and view must be set first.
		view.setTranslationY((float)object);
	}
}
