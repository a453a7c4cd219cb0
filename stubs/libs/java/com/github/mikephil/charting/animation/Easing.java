/*
 * Stand-in for the MPAndroidChart library, which no registry serves: the easing curves chart
 * animations use.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public enum EasingOption {
        EaseInCubic
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption easing) {
        switch (easing) {
            case EaseInCubic:
            default:
                return input -> input * input * input;
        }
    }
}
