/*
 * Stand-in for the easy animations library (see Animation): the view jumps up and lands twice.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class BounceAnimation extends Animation {
    public BounceAnimation(View view) {
        super(view);
    }

    @Override
    Animator createAnimator() {
        float height = view.getHeight();
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -height / 2, 0f, -height / 4, 0f);
    }
}
