package com.basic.framework.Util;

/**
 * description : 动画
 */

public class AnimationHelp {


    /**
     * defaultDuration is initialised from duration, so both hold 400.
     */
    public final Integer duration = 400;
    public final Integer defaultDuration = duration;

}
