/*
 * Lets the user type a number for the beautiful-number search and apply it. The filter arrives as
 * a Parcelable argument, and providePresenter copies it into the presenter. The presenter then
 * fills the field through initView. Apply sends the field's text back to the presenter, which
 * publishes the filter and closes the screen.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.dalnonor.intouch.data.BeautifulNumberFilter
import com.dalnonor.intouch.databinding.FragmentBeautifulNumberFilterBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.value
import javax.inject.Inject

/**
 * The filter of the beautiful numbers.
 */
class BeautifulNumberFilterFragment : BaseFragment<FragmentBeautifulNumberFilterBinding>(),
    BeautifulNumberFilterView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBeautifulNumberFilterBinding
        get() = FragmentBeautifulNumberFilterBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: BeautifulNumberFilterPresenter

    @ProvidePresenter
    fun providePresenter(): BeautifulNumberFilterPresenter = presenter.apply {
        // Without the argument, the presenter keeps its own empty BeautifulNumberFilter. Moxy
        // calls this only when it creates the presenter, so a recreated view does not overwrite
        // the filter the presenter already holds.
        arguments?.getParcelable<BeautifulNumberFilter>(FILTER)?.let { filter = it }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    private var isFirstFilterChecked = false
    private var isSecondFilterChecked = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
        // The typed text goes to the presenter unchanged. The numbers screen later treats empty
        // text as no number.
        binding.btnApply.clicker { presenter.applyPressed(binding.etNumber.value()) }
    }

    override fun initView(filter: BeautifulNumberFilter) {
        // Replaces the field's whole text with the filter's number, so the screen opens showing
        // the number last applied.
        binding.etNumber.text = filter.number.toEditable()
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val FILTER = "filter"

        /**
         * The filter is stored in the arguments under FILTER, where providePresenter reads it.
         */
        fun newInstance(filter: BeautifulNumberFilter) = BeautifulNumberFilterFragment().apply {
            arguments = bundleOf(FILTER to filter)
        }

        @JvmStatic
        fun onFirstFilterChecked(fragment: BeautifulNumberFilterFragment, button: CompoundButton, isChecked: Boolean) {
            // Keeps the check state in a fragment field; nothing is sent to the presenter.
            fragment.isFirstFilterChecked = isChecked
        }

        @JvmStatic
        fun onSecondFilterChecked(fragment: BeautifulNumberFilterFragment, button: CompoundButton, isChecked: Boolean) {
            fragment.isSecondFilterChecked = isChecked
        }

        /** Delete in an empty cell of the number's mask goes back one cell; the field has none yet. */
        @JvmStatic
        fun onDigitKey(index: Int, editText: TextInputEditText, fragment: BeautifulNumberFilterFragment, view: View, keyCode: Int, event: KeyEvent): Boolean =
            false
    }
}
