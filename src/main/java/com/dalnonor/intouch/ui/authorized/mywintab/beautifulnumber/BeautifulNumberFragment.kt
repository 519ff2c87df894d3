/*
 * Shows the beautiful numbers for sale and passes every user action to BeautifulNumberPresenter,
 * which sends the whole list loaded so far back through setNumbers. providePresenter reads the
 * lateinit presenter field, so inject must have run before Moxy calls it. providePresenter also
 * copies the deep-link flag from the arguments into the presenter. The scroll listener asks for
 * the next page whenever the list cannot scroll further down.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.databinding.BeautifulNumberItemBinding
import com.dalnonor.intouch.databinding.FragmentBeautifulNumberBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithPlus
import javax.inject.Inject

/**
 * The beautiful numbers on sale; scrolling to the end loads the next page.
 */
class BeautifulNumberFragment : BaseFragment<FragmentBeautifulNumberBinding>(), BeautifulNumberView,
    BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBeautifulNumberBinding
        get() = FragmentBeautifulNumberBinding::inflate

    /**
     * Both annotations apply: Dagger injects an instance, and Moxy's binder later assigns back the
     * instance it keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BeautifulNumberPresenter

    @ProvidePresenter
    fun providePresenter(): BeautifulNumberPresenter = presenter.apply {
        // A missing bundle counts as not a deep link, and so does a missing key. The bundle-taking
        // newInstance passes a caller's bundle, where the key may be absent.
        isDeepLinkNavigation = arguments?.getBoolean(IS_DEEP_LINK) ?: false
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Lazy, so the adapter is built on first use in onViewCreated or setNumbers. Each row shows
     * the number with a leading plus and its category price, which is blank when the category is
     * null. Tapping a row goes to numberPressed.
     */
    private val numbersAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(BeautifulNumber::class, R.layout.beautiful_number_item, { view: View, number: BeautifulNumber ->
                with(BeautifulNumberItemBinding.bind(view)) {
                    tvNumber.text = number.msisdn.formatPhoneNumberWithPlus()
                    tvPrice.text = number.category?.price
                }
            }, { number: BeautifulNumber, _: View -> presenter.numberPressed(number) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            btnFilter.clicker { presenter.filterPressed() }
            rvNumbers.layoutManager = LinearLayoutManager(requireContext())
            rvNumbers.adapter = numbersAdapter
            rvNumbers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the last row is fully in view, so this
                    // fires on each scroll event at the bottom. The presenter's page check stops
                    // requests past the last page.
                    if (!recyclerView.canScrollVertically(1)) presenter.loadMore()
                }
            })
        }
    }

    override fun setNumbers(numbers: List<BeautifulNumber>) {
        numbersAdapter.set(numbers)
    }

    /**
     * The activity's back key takes the same path as the toolbar arrow.
     */
    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val IS_DEEP_LINK = "is_deep_link"

        fun newInstance(isDeepLink: Boolean) = BeautifulNumberFragment().apply {
            arguments = bundleOf(IS_DEEP_LINK to isDeepLink)
        }

        /** Opened from a service: the bundle holds it under "beautifulNumber". */
        fun newInstance(bundle: Bundle) = BeautifulNumberFragment().apply {
            arguments = bundle
        }
    }
}
