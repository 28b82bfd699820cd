package dev.com.caipucookbook.adapter.animator;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Moves the view up from one own height below its place to its place.
 */
public class SlideInBottomAnimation implements AnimatorBuilder {

	/**
	 * The measured height is 0 before layout, and then the view does not move.
	 */
	@Override
	public Animator[] getAnimators(View view) {
		return new Animator[]{
				ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)
		};
	}

}
