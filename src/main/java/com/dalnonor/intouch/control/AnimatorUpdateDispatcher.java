/*
 * Routes each animation frame from a ValueAnimator to one of three static handlers, chosen by the
 * kind number fixed at construction. Kind 0 goes to the round progress bar handler, kind 1 to the
 * bubble seek bar handler, and any other value to the bottom sheet slide handler. On every frame
 * the stored view is cast to the type that handler expects, so the view and kind must be paired
 * correctly.
 */
package com.dalnonor.intouch.control;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalnonor.intouch.control.k_bubble_seekbar.KBubbleSeekBar;
import com.yandex.pay.core.ui.transitions.BottomSheetTransition;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View view;

    public AnimatorUpdateDispatcher(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                RoundProgressBar.onProgressAnimationUpdate((RoundProgressBar) view, animator);
                return;
            case 1:
                KBubbleSeekBar.onBubbleAnimationUpdate((KBubbleSeekBar) view, animator);
                return;
            // Any kind other than 0 or 1 lands here, so an unknown kind is treated as a bottom
            // sheet slide rather than rejected.
            default:
                BottomSheetTransition.onSlideAnimationUpdate(animator, view);
                return;
        }
    }
}
