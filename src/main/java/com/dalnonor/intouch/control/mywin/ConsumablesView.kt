package com.dalnonor.intouch.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dalnonor.intouch.control.mywin.factory.IMainBlock
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.databinding.ConsumablesViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible

/**
 * Quota block showing minutes, SMS and internet rests, or a refresh card when no quotas are set.
 */
class ConsumablesView private constructor(context: Context,
                                          attrs: AttributeSet?,
                                          defStyleAttr: Int,
                                          isAsActive: Boolean) : FrameLayout(context, attrs, defStyleAttr), IMainBlock {

    constructor(context: Context, isAsActive: Boolean) : this(context, null, 0, isAsActive)

    companion object {
        // Shared view, created on first request
        private var sharedInstance: ConsumablesView? = null
        // The first caller's context and isAsActive are kept; later calls return that same view
        // and ignore their arguments.
        fun getInstance(context: Context, isAsActive: Boolean = false): ConsumablesView {
            if (sharedInstance == null) { sharedInstance = ConsumablesView(context, isAsActive) }
            return sharedInstance!!
        }
    }

    interface Listener {
        fun consumablePressed()
        fun consumableRefreshPressed()
    }

    private val binding = ConsumablesViewBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: Listener? = null
    private var balanceRest: MutableList<BalanceRest>? = null

    init {
        if (isAsActive) {
            // Active mode hides the "more" button; ivBtnMore may be absent from the layout, hence
            // the safe call.
            binding.ivBtnMore?.makeGone()
        }
        binding.llRefresh.clicker { listener?.consumableRefreshPressed() }
        binding.llContent.clicker { listener?.consumablePressed() }
        binding.flHeader.clicker { listener?.consumablePressed() }
    }

    private fun invalidateUI(quotas: MutableList<BalanceRest>?, isAnimate: Boolean, isAsActive: Boolean) {
        if (isAsActive) {
            binding.ivBtnMore?.makeGone()
        }
        // Null quotas show only the refresh card; a non-null list, even empty, shows header and
        // content.
        binding.llContent.isVisible = quotas != null
        binding.cvRefresh.isVisible = quotas == null
        binding.flHeader.isVisible = quotas != null
        quotas?.also {
            // Each quota view is given a filtered result from this separate copy rather than from
            // the caller's list.
            val list = it.toMutableList()
            binding.qpvMinutes.dataSource(list.toMinutesBalanceRest(), isAnimate)
            binding.qpvSms.dataSource(list.toSmsBalanceRest(), isAnimate)
            binding.qpvInternet.dataSource(list.toInternetBalanceRest(), isAnimate)
        }
    }

    /**
     * The list is stored so stopShimmer can later choose between content and the refresh card.
     */
    fun dataSource(quotas: MutableList<BalanceRest>?, isAnimate: Boolean = true, isAsActive: Boolean) {
        if (isAsActive) {
            binding.ivBtnMore?.makeGone()
        }
        balanceRest = quotas
        invalidateUI(quotas, isAnimate, isAsActive)
    }

    fun startShimmer() {
        binding.flHeader.makeGone()
        binding.llContent.makeGone()
        binding.cvRefresh.makeGone()
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
    }

    /**
     * Uses the last stored quotas, so the shimmer ends in the same state dataSource would produce.
     */
    fun stopShimmer() {
        if (balanceRest == null) {
            binding.cvRefresh.makeVisible()
            binding.llContent.makeGone()
            binding.flHeader.makeGone()
        } else {
            binding.cvRefresh.makeGone()
            binding.flHeader.makeVisible()
            binding.llContent.makeVisible()
        }
        binding.shimmer.makeGone()
        binding.shimmer.stopShimmer()
    }
}
