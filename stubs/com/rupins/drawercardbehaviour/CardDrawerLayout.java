/*
 * Stand-in for the card drawer library, which no registry here serves: a DrawerLayout whose main
 * content shrinks back like a card while the drawer on the chosen side slides. Only what the app
 * calls.
 */
package com.rupins.drawercardbehaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

public class CardDrawerLayout extends DrawerLayout {
    private static final float CARD_SCALE = 0.2f;

    public CardDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void useCustomBehavior(int gravity) {
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                int drawerSide = Gravity.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity,
                        getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (side != drawerSide) {
                    return;
                }
                View content = getChildAt(0);
                float scale = 1f - CARD_SCALE * slideOffset;
                content.setScaleX(scale);
                content.setScaleY(scale);
                float shift = drawerView.getWidth() * slideOffset;
                content.setTranslationX(side == Gravity.RIGHT ? -shift : shift);
            }
        });
    }
}
