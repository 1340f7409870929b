/*
 * Stand-in for the easy animations library, which no registry here serves: each animation moves
 * its view with a property animator; animate() starts it. Only what the app calls.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public abstract class Animation {
    protected final View view;
    long duration = 500;

    protected Animation(View view) {
        this.view = view;
    }

    abstract Animator createAnimator();

    public void animate() {
        Animator animator = createAnimator();
        animator.setDuration(duration);
        animator.start();
    }
}
