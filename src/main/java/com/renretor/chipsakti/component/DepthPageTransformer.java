package com.renretor.chipsakti.component;

import android.os.Build;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages leaving to the right fade out and shrink in place behind the current page. Pages on the
 * left slide normally.
 */
public class DepthPageTransformer implements ViewPager2.PageTransformer {

	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View page, float position) {
		int pageWidth = page.getWidth();
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			page.setAlpha(0);
		} else if (position <= 0) { // [-1,0]
			// Use the default slide transition when moving to the left page
			page.setAlpha(1);
			page.setTranslationX(0);
			// translationZ exists only from API 21. At -1 the right-hand page is drawn beneath the
			// left one.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				page.setTranslationZ(0);
			}
			page.setScaleX(1);
			page.setScaleY(1);
		} else if (position <= 1) { // (0,1]
			// Fade the page out.
			page.setAlpha(1 - position);
			// Counteract the default slide transition
			page.setTranslationX(pageWidth * -position);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				page.setTranslationZ(-1);
			}
			// Scale the page down (between MIN_SCALE and 1)
			float scaleFactor = MIN_SCALE +
					((1 - MIN_SCALE) * (1 - Math.abs(position)));
			page.setScaleX(scaleFactor);
			page.setScaleY(scaleFactor);
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			page.setAlpha(0);
		}
	}
}
