/*
 * Animates views sideways as a platform Transition without capturing any values. createAnimator
 * only checks whether the view is in the end scene, choosing enterAnim if so and exitAnim
 * otherwise. Every animator reports its end to one optional listener.
 */
package com.yandex.pay.core.ui.transitions

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimatorRes
import com.dalnonor.intouch.control.AnimatorUpdateDispatcher

/**
 * Slides a screen in or out of the bottom sheet sideways. The animators give the offset as a
 * fraction of the view's width: enterAnim for the appearing view, exitAnim for the leaving one.
 */
internal class BottomSheetTransition(
    @AnimatorRes private val enterAnim: Int,
    @AnimatorRes private val exitAnim: Int,
) : Transition() {

    /**
     * Only one listener is kept, so setting another replaces it. It runs once per animator, which
     * means once per animated view.
     */
    private var onAnimationComplete: (() -> Unit)? = null

    fun setOnAnimationCompleteListener(listener: () -> Unit) {
        onAnimationComplete = listener
    }

    override fun captureStartValues(transitionValues: TransitionValues) = Unit

    override fun captureEndValues(transitionValues: TransitionValues) = Unit

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // With neither a start view nor an end view, there is nothing to animate.
        val view = endValues?.view ?: startValues?.view ?: return null
        val animator = AnimatorInflater.loadAnimator(sceneRoot.context, if (endValues != null) enterAnim else exitAnim) as ValueAnimator
        animator.addUpdateListener(AnimatorUpdateDispatcher(view, 2))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationComplete?.invoke()
            }
        })
        return animator
    }

    companion object {
        @JvmStatic
        fun onSlideAnimationUpdate(animator: ValueAnimator, view: View) {
            // For example, a value of 0.5 on a 400 px wide view gives 200 px; negative values move
            // it left.
            view.translationX = (animator.animatedValue as Float) * view.width
        }
    }
}
