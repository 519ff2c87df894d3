/*
 * Sets the shared-element transitions of an incoming fragment before a transaction commits. When
 * animation is requested and the current root view has a transition name, that view becomes the
 * shared element, and the fragment gets a slide-to-left enter and a slide-to-right return
 * BottomSheetTransition. Otherwise both transitions are cleared.
 */
package com.yandex.pay.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.yandex.pay.core.R
import com.yandex.pay.core.ui.fragments.OnAppearance
import com.yandex.pay.core.ui.transitions.BottomSheetTransition

internal fun FragmentTransaction.setUpFragmentAnimation(
    fragment: Fragment,
    currentFragmentRoot: View?,
    animated: Boolean
) {
    val transitionName = currentFragmentRoot?.transitionName
    if (animated && transitionName != null) {
        addSharedElement(currentFragmentRoot, transitionName)
        val transition = BottomSheetTransition(
            enterAnim = R.animator.yandexpay_slide_in_to_left,
            exitAnim = R.animator.yandexpay_slide_out_to_left
        )
        fragment.sharedElementEnterTransition = transition
        fragment.sharedElementReturnTransition = BottomSheetTransition(
            enterAnim = R.animator.yandexpay_slide_in_to_right,
            exitAnim = R.animator.yandexpay_slide_out_to_right
        )
        // The listener is attached only to the enter transition, so OnAppearance fragments are
        // told when the forward animation finishes, not the return.
        if (fragment is OnAppearance) {
            transition.setOnAnimationCompleteListener {
                fragment.appearanceAnimationCompleted()
            }
        }
    } else {
        fragment.sharedElementEnterTransition = null
        fragment.sharedElementReturnTransition = null
    }
}
