/*
 * Stand-in for the infinite cycle view pager library, which no registry here serves: a ViewPager
 * whose setCurrentItem wraps around the ends, with only the members that the app calls.
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class HorizontalInfiniteCycleViewPager extends ViewPager {
    private Interpolator interpolator;

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** One before the first item is the last, one past the last is the first. */
    @Override
    public void setCurrentItem(int item) {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        super.setCurrentItem(count == 0 ? item : Math.floorMod(item, count));
    }

    /** The index into the adapter's items. */
    public int getRealItem() {
        return getCurrentItem();
    }
}
