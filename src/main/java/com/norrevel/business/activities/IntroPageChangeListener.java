package com.norrevel.business.activities;

import androidx.viewpager.widget.ViewPager;

/**
 * Page change listener of the intro pager; it ignores all page events.
 */
public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * All three callbacks are empty, so registering this listener changes no pager behaviour at
     * all.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
