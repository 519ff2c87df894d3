/*
 * Shows one tariff: its name, its description, one text row per quota, and a link to its PDF when
 * it has one. newInstance writes the arguments, and providePresenter copies them into the
 * presenter. The presenter then calls initView with the tariff and the quotas to show. Taps on
 * back, the change button and the PDF link, and the activity's back button, all go straight to the
 * presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.databinding.FragmentRateBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import javax.inject.Inject

/**
 * A tariff: given, or loaded by its id or as the user's current one.
 */
class RateFragment : BaseFragment<FragmentRateBinding>(), RateView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRateBinding
        get() = FragmentRateBinding::inflate

    /**
     * lateinit and filled by inject. providePresenter reads it, so inject must have run first or
     * the read throws UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: RatePresenter

    @ProvidePresenter
    fun providePresenter(): RatePresenter = presenter.apply {
        // Only a passed tariff overwrites the presenter's rate. Without one, the presenter keeps
        // its own value.
        arguments?.getParcelable<Rate>(RATE)?.let { rate = it }
        // A missing key or a stored null gives null. A value of another type would throw
        // ClassCastException.
        progressValue = arguments?.get(PROGRESS_VALUE) as Int?
        rateId = arguments?.getString(RATE_ID)
        // getBoolean already gives false for a missing key, so ?: false only matters when the
        // fragment has no arguments at all.
        isCurrentRate = arguments?.getBoolean(IS_CURRENT_RATE) ?: false
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            btnChangeRate.clicker { presenter.changeRatePressed() }
            tvPdf.clicker { presenter.pdfDetailsPressed() }
        }
    }

    override fun initView(rate: Rate, filteredQuotas: List<Quota>, progressValue: Int?) {
        with(binding) {
            tvName.text = rate.name
            tvDescription.text = rate.description
            // The rows are cleared first, so a second initView replaces them instead of adding
            // more. A quota with value 10 and unit GB shows as "10 GB".
            llQuotas.removeAllViews()
            filteredQuotas.forEach { quota ->
                llQuotas.addView(TextView(requireContext()).apply { text = "${quota.value} ${quota.unit}" })
            }
            if (rate.pdf == null) tvPdf.makeGone()
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val RATE = "rate"
        private const val PROGRESS_VALUE = "progressValue"
        private const val RATE_ID = "rate_id"
        private const val IS_CURRENT_RATE = "is_current_rate"
        private const val IS_DEEP_LINK = "is_deep_link"

        fun newInstance(rate: Rate, progressValue: Int?) = RateFragment().apply {
            arguments = bundleOf(RATE to rate, PROGRESS_VALUE to progressValue)
        }

        /** The bundle holds "rate" and "progressValue", as the rates list puts them. */
        fun newInstance(bundle: Bundle) = RateFragment().apply {
            arguments = bundle
        }

        fun newInstance(rateId: String?, isCurrentRate: Boolean, isDeepLink: Boolean) = RateFragment().apply {
            arguments = bundleOf(RATE_ID to rateId, IS_CURRENT_RATE to isCurrentRate, IS_DEEP_LINK to isDeepLink)
        }
    }
}
