/*
 * Shows a discount's rules as a list. newInstance stores the discount id, and providePresenter
 * copies it onto QrTermsPresenter, which loads the rules. initView hands them to a lazily built
 * adapter whose rows use the platform two-line item. Back, from the toolbar or from the activity,
 * goes to the presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.Rule
import com.dalnonor.intouch.databinding.FragmentQrTermsBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The rules of a discount.
 */
class QrTermsFragment : BaseFragment<FragmentQrTermsBinding>(), QrTermsView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrTermsBinding
        get() = FragmentQrTermsBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: QrTermsPresenter

    @ProvidePresenter
    fun providePresenter(): QrTermsPresenter = presenter.apply {
        // A missing argument becomes "", so lateinit discountId is always set before the first
        // attach.
        discountId = arguments?.getString(DISCOUNT_ID) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * lazy, so the adapter is built on first use and then kept for the fragment's life. When the
     * view is recreated, the same adapter and its items are attached again.
     */
    private val rulesAdapter by lazy {
        TelecomSrvAdapter().apply {
            // Each Rule fills android.R.layout.simple_list_item_2: title goes in text1 and
            // description in text2.
            addViewHolder(Rule::class, android.R.layout.simple_list_item_2, { view: View, rule: Rule ->
                view.findViewById<TextView>(android.R.id.text1).text = rule.title
                view.findViewById<TextView>(android.R.id.text2).text = rule.description
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
        // The layout manager is set before the adapter, and both are set again each time a view is
        // created, because a new RecyclerView comes with each binding.
        binding.rvRules.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRules.adapter = rulesAdapter
    }

    override fun initView(rules: List<Rule>) {
        // Does not touch the binding, so it works even when called before onViewCreated, because
        // the lazy adapter stands apart from the view.
        rulesAdapter.set(rules)
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val DISCOUNT_ID = "discount_id"

        fun newInstance(discountId: String) = QrTermsFragment().apply {
            arguments = bundleOf(DISCOUNT_ID to discountId)
        }
    }
}
