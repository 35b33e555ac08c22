/*
 * Provides update listeners that copy a ValueAnimator's current value onto a view's vertical
 * translation or its alpha; the public view field must be set before the animator runs, and the
 * animator must produce Float values, since each update casts the value to float.
 */
package com.basic.framework.Util;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * description : 动画
 */

public class AnimationHelp {


    public final Integer duration = 400;
    public final Integer defaultDuration = duration;


    public static class TranslationYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public View view;
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            view.setTranslationY((float) animation.getAnimatedValue());
        }
    }

    public static class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public View view;
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            LoggerUtils.logIfNotEmpty("onAnimationUpdate",animator.getAnimatedValue()+"");
            view.setAlpha((float) animator.getAnimatedValue());
        }
    }
}
