/*
 * Shows the list of rate plans and forwards taps and loading states between the list and a Moxy
 * presenter. Each rate item shows its name, thumbnail, description and at most three quota views.
 * When the rate has slider sections, a seek bar also picks a section, which updates the matching
 * quota views and the price. The presenter drives the screen through startShimmer, bindRates,
 * completeShimmer and errorLoading. Pull-to-refresh and retry both call loadRates.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.QuotaView
import com.dalnonor.intouch.control.k_bubble_seekbar.KBubbleSeekBar
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.databinding.FragmentAllRatesBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.BubbleSeekBarProgressChangedListener
import com.dalnonor.intouch.utils.extensions.addSpaceItemDecoration
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.getColorCompat
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.skydoves.transformationlayout.TransformationLayout
import com.dalnonor.intouch.databinding.RatesItemBinding
import javax.inject.Inject

class RatesFragment : BaseFragment<FragmentAllRatesBinding>(), RatesView, BaseActivity.BackButtonPressed {

	/**
	 * lastClick is declared once per adapter, so click throttling is shared by every item. It
	 * starts at adapter creation time, so a tap within one transition duration of that time gets
	 * no shared element.
	 */
	private val adapter: TelecomSrvAdapter by lazy {
		TelecomSrvAdapter().apply {
			var lastClick = System.currentTimeMillis()
			addViewHolder(
				Rate::class,
				R.layout.rates_item,
				{ model: Rate, position: Int ->
					var smsView: QuotaView? = null
					var internetView: QuotaView? = null
					var callsView: QuotaView? = null

					with(RatesItemBinding.bind(this@addViewHolder)) {
						tvName.text = model.name
						ivThumb.loadUrl(model.thumb)
						tvDescription.text = model.description

						// Item views are recycled, so quota views from a previously bound rate
						// must be removed before new ones are added.
						llQuotasContainer.removeAllViews()
						with(llQuotasContainer) {
							// weightSum equals the number of shown quotas, capped at three, and
							// each child has weight 1. For example, five quotas give three equal
							// columns, and two quotas give halves.
							weightSum =
								if (model.quotas.size <= QUOTA_COUNT_FOR_DISPLAY) model.quotas.size.toFloat() else QUOTA_COUNT_FOR_DISPLAY.toFloat()
							model.quotas.forEachIndexed { index, quotaBaseEntity ->
								if (index <= QUOTA_COUNT_FOR_DISPLAY - 1) {
									val quotaView = QuotaView(
										this@addViewHolder.context,
										quotaBaseEntity.value,
										quotaBaseEntity.unit,
										quotaBaseEntity.type
									).apply {
										layoutParams = LinearLayout.LayoutParams(
											0,
											LinearLayout.LayoutParams.WRAP_CONTENT,
											1f
										)
										id = View.generateViewId()
									}

									// If two quotas share a type, the later view wins. Views of
									// other types are shown but never updated by the slider.
									when (quotaBaseEntity.type) {
										QuotaType.SMS -> {
											smsView = quotaView
										}
										QuotaType.INTERNET -> {
											internetView = quotaView
										}
										QuotaType.CALLS -> {
											callsView = quotaView
										}
										else -> {}
									}
									addView(quotaView)
								}
							}
						}

						itemPosterTransformationLayout.transitionName = model.name
						this@addViewHolder.clicker {
							val currentClickTime = System.currentTimeMillis()
							// The shared-element transition is only used once the previous one has had time to finish
							if (currentClickTime - lastClick >= itemPosterTransformationLayout.duration) {
								this@RatesFragment.presenter.ratePressed(model, itemPosterTransformationLayout, bsbConstructor.progress)
								lastClick = currentClickTime
							} else {
								this@RatesFragment.presenter.ratePressed(model, null, bsbConstructor.progress)
							}
						}

						// Without slider sections the constructor block is hidden and binding ends
						// here.
						val slider = model.slider
						if (slider.isNullOrEmpty()) {
							llConstructor.makeGone()
							return@addViewHolder Unit
						}

						// The initial price comes from section 0, matching the progress of 0 set
						// below.
						updatePrice(this@addViewHolder, slider[0].price.toString(), model.unit)

						// Each section label is the value of that section's first quota, so every
						// section needs at least one quota.
						val sliderList = slider.map { it.quotas[0].value }

						// Integer steps map directly to section indices. For example, four
						// sections give a range of 0 to 3 with three section gaps.
						bsbConstructor.configBuilder
							?.min(0f)
							?.max((sliderList.size - 1).toFloat())
							?.sectionCount(sliderList.size - 1)
							?.progress(0f)
							?.build()

						bsbConstructor.setCustomSectionTextArray(object : KBubbleSeekBar.CustomSectionTextArray {
							override fun onCustomize(sectionCount: Int, array: SparseArray<String>?): SparseArray<String> {
								array?.clear()
								for (index in sliderList.indices) {
									val startValue = sliderList[index]
									if (null != array) {
										// A value of "-1" is shown as ∞.
										array.put(index, if (startValue == "-1") "∞" else startValue)
									}
								}
								return array ?: SparseArray<String>()
							}
						})

						// Turns a seek bar position into a slider section and pushes that
						// section's quotas into the views of the matching type.
						val onProgressChanged = onProgressChanged@{ position: Int ->
							if (slider.size < position) {
								return@onProgressChanged
							}
							val sliderSection = slider[position]

							sliderSection.quotas.forEach {
								when (it.type) {
									QuotaType.SMS -> smsView?.updateByQuota(it)
									QuotaType.INTERNET -> internetView?.updateByQuota(it)
									QuotaType.CALLS -> callsView?.updateByQuota(it)
									else -> {}
								}
								// This runs once per quota, so a section with no quotas leaves the
								// price unchanged.
								updatePrice(this@addViewHolder, slider[position].price.toString(), model.unit)
							}
						}

						bsbConstructor.setOnProgressChangedListener(
							BubbleSeekBarProgressChangedListener(
								onProgressUpdate = onProgressChanged
							)
						)

						llConstructor.makeVisible()
					}
				}
			)
		}
	}

	/**
	 * Rebinds from the item root, so it works from any callback that holds the item view.
	 */
	private fun updatePrice(view: View, price: String, unit: String) = with(RatesItemBinding.bind(view)) {
		tvSliderPrice.text = price
		tvSliderPriceUnit.text = unit
	}

	override fun backButtonPressed() = presenter.backPressed()

	val viewForTransition: TransformationLayout?
		get() = presenter.currentViewForTransition

	/**
	 * providePresenter reads this injected field, so injection must have run before Moxy asks for
	 * the presenter.
	 */
	@InjectPresenter
	@Inject lateinit var presenter: RatesPresenter

	@ProvidePresenter
	fun providePresenter(): RatesPresenter {
		// If the argument is absent, the flag is false.
		val isDeepLinkNavigation = arguments?.get(IS_DEEP_LINK_NAVIGATION) as Boolean? ?: false
		presenter.setDeepLinkNavigation(isDeepLinkNavigation)
		return presenter
	}

	override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllRatesBinding
		get() = FragmentAllRatesBinding::inflate

	override fun inject(component: FragmentComponent) = component.inject(this)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.includeToolbar.ivBack.clicker(presenter::backPressed)
		with(binding.srlContent) {
			setProgressBackgroundColorSchemeColor(context.getColorCompat(R.color.colorPrimary))
			setColorSchemeColors(Color.WHITE)
			setOnRefreshListener { presenter.loadRates() }
		}
		binding.rvRates.adapter = adapter
		// With splitting off, a second finger cannot tap another rate while one is already
		// touched.
		binding.rvRates.isMotionEventSplittingEnabled = false
		binding.rvRates.addSpaceItemDecoration(16)
	}

	/**
	 * Hides the error view before reloading.
	 */
	override fun onRetry() {
		binding.pvLoad.makeGone()
		presenter.loadRates()
	}

	override fun bindRates(rates: List<Rate>) {
		adapter.set(rates)
	}

	/**
	 * Pull-to-refresh is disabled while the shimmer placeholder is shown. The trailing Unit keeps
	 * the return type Unit.
	 */
	override fun startShimmer() = with(binding) {
		srlContent.isRefreshing = false
		srlContent.isEnabled = false
		rvRates.makeGone()
		shimmer.makeVisible()
		shimmer.startShimmer()
		pvLoad.makeGone()
		Unit
	}

	/**
	 * Re-enables pull-to-refresh and swaps the shimmer for the list.
	 */
	override fun completeShimmer() = with(binding) {
		srlContent.isRefreshing = false
		srlContent.isEnabled = true
		rvRates.makeVisible()
		shimmer.makeGone()
		shimmer.stopShimmer()
	}

	/**
	 * Replaces the shimmer with the error view, then lets the base class handle the error and
	 * retry.
	 */
	override fun errorLoading(throwable: Throwable, retry: (() -> Unit)?) {
		binding.shimmer.makeGone()
		binding.shimmer.stopShimmer()
		binding.pvLoad.makeVisible()
		super.errorLoading(throwable, retry)
	}

	companion object {

		private const val QUOTA_COUNT_FOR_DISPLAY = 3
		const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"
		/**
		 * The flag is stored in the arguments so providePresenter can read it back, including
		 * after the fragment is recreated.
		 */
		fun newInstance(isDeepLinkNavigation: Boolean) =
			RatesFragment().apply {
				arguments = bundleOf(
					IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation,
				)
			}
	}
}
