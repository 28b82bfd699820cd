/*
 * Contract for supplying the animators to run on a given view.
 */
package dev.com.caipucookbook.adapter.animator;

import android.view.View;

import com.nineoldandroids.animation.Animator;

public interface AnimatorBuilder {
	public Animator[] getAnimators(View view);

}
