/*
 * Shows a given list of offices as rows. newInstance stores the list in the arguments, and
 * providePresenter copies it into the presenter. On first attach the presenter returns the list
 * through initView, which puts it into the adapter that onViewCreated set on rvShops.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.databinding.FragmentShopsListBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import javax.inject.Inject

/**
 * The offices as a list: the address and the working hours of each.
 */
class OfficesListFragment : BaseFragment<FragmentShopsListBinding>(), OfficesListView {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShopsListBinding
        get() = FragmentShopsListBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: OfficesListPresenter

    @ProvidePresenter
    fun providePresenter(): OfficesListPresenter = presenter.apply {
        // Missing arguments give an empty list, so the screen shows no rows.
        offices = arguments?.getParcelableArrayList<Office>(OFFICES) ?: emptyList()
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Each row uses the platform's two-line item: the address on top, and below it the working
     * days, one per line.
     */
    private val officesAdapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(Office::class, android.R.layout.simple_list_item_2, { view: View, office: Office ->
                view.findViewById<TextView>(android.R.id.text1).text = office.address
                view.findViewById<TextView>(android.R.id.text2).text =
                    office.workdays.joinToString("\n") { "${it.name} ${it.value ?: ""}".trim() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvShops.adapter = officesAdapter
    }

    override fun initView(offices: List<Office>) {
        officesAdapter.set(offices)
    }

    companion object {
        private const val OFFICES = "offices"

        fun newInstance(offices: List<Office>) = OfficesListFragment().apply {
            // Copied into an ArrayList so that the Bundle can hold it; getParcelableArrayList
            // reads it back as Office items.
            arguments = bundleOf(OFFICES to ArrayList(offices))
        }
    }
}
