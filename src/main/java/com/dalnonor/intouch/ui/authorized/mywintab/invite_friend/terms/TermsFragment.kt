/*
 * Shows the invite-friend terms screen. It forwards the back, thanks and send taps to
 * TermsPresenter, and fills the view from the InviteInfo that the presenter passes to initView.
 * Scrolling nsvContent and its overscroll bounce both end in update, which resizes the header
 * background clBackground. The presenter is field-injected by inject and handed to the MVP
 * framework by providePresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.InviteInfo
import com.dalnonor.intouch.databinding.FragmentTermsBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.ParallaxAdapter
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toPx
import javax.inject.Inject
import kotlin.math.max
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator

class TermsFragment : BaseFragment<FragmentTermsBinding>(), TermsView,
    BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: TermsPresenter

    @ProvidePresenter
    fun providePresenter(): TermsPresenter = presenter

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTermsBinding
        get() = FragmentTermsBinding::inflate

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            includeToolbar.ivBack.clicker(presenter::backPressed)
            btnThanks.clicker(presenter::thanksButtonPressed)
            btnSend.clicker(presenter::sendButtonPressed)

            // One listener instance is registered both for normal scroll changes and for
            // overscroll updates from the bounce decorator.
            val listener = TermsFragmentListener(this@TermsFragment)
            nsvContent.setOnScrollChangeListener(listener)
            val overScrollEffect = ParallaxAdapter(nsvContent)
            // ParallaxAdapter wraps nsvContent so that the decorator can add a bounce effect when
            // the content is dragged past its ends.
            VerticalOverScrollBounceEffectDecorator(overScrollEffect).setOverScrollUpdateListener(listener)
        }
    }

    // Shrinks the header background as the content scrolls, down to a minimum height
    private fun update(scrollY: Int) {
        // Scroll and overscroll callbacks can still arrive when the fragment is not attached, so
        // resizing is skipped then.
        if (isAdded) {
            val clBackground = binding.clBackground
            // The height is 260.toPx() minus scrollY, floored at 160.toPx(). For example, if those
            // give 780 and 480, scrollY 100 gives 680 and scrollY 400 gives 480. A negative
            // scrollY makes the header taller than 780.
            clBackground.layoutParams.height =
                max(260.toPx().toDouble() - scrollY, 160.toPx().toDouble()).toInt()
            // Changing layoutParams.height alone does not remeasure the view, so a layout pass is
            // requested.
            clBackground.requestLayout()
        }
    }

    companion object {
        @JvmStatic
        fun onScrollChanged(fragment: TermsFragment, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
            fragment.update(scrollY)

        @JvmStatic
        fun onOverScroll(fragment: TermsFragment, decor: IOverScrollDecor, state: Int, offset: Float) {
            // Only positive offsets are applied. The offset is negated and truncated toward zero,
            // so 40.7 becomes update(-40) and the header grows past its base height.
            if (offset > 0 && fragment.isAdded) {
                fragment.update((-offset).toInt())
            }
        }
    }

    override fun initView(inviteInfo: InviteInfo) {
        with(binding) {
            ivBackground.loadUrl(inviteInfo.img)
            tvDescription.text = inviteInfo.rules

            // The thanks action is offered only when isMnpSubscriber is set.
            if (inviteInfo.isMnpSubscriber) {
                btnThanks.makeVisible()
            } else {
                btnThanks.makeGone()
            }
        }
    }

    /**
     * The hardware back button follows the same path as the toolbar back arrow.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }
}
