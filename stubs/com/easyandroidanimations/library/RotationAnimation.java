/*
 * Stand-in for the easy animations library (see Animation): the view turns a full circle.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class RotationAnimation extends Animation {
    public RotationAnimation(View view) {
        super(view);
    }

    @Override
    Animator createAnimator() {
        return ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
    }
}
