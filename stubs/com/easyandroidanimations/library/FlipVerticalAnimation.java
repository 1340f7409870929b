/*
 * Stand-in for the easy animations library (see Animation): the view flips over its horizontal
 * axis.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FlipVerticalAnimation extends Animation {
    public FlipVerticalAnimation(View view) {
        super(view);
    }

    @Override
    Animator createAnimator() {
        return ObjectAnimator.ofFloat(view, View.ROTATION_X, 0f, 360f);
    }
}
