/*
 * Hosts the history-by-email screen and implements the view callbacks the presenter calls. The
 * presenter gets its start and end dates from the fragment arguments in providePresenter, and
 * newInstance writes those arguments. The email field only shows the current user's profile email
 * and is read-only. Tapping the email row or the missing-email hint opens the profile screen. The
 * calendar row and the order button hand control to the presenter, which answers through
 * updateDates and changeEmailErrorStatus.
 */
package com.dalnonor.intouch.ui.authorized.historytab.detail_by_email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.FragmentDetailByEmailBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.enableErrorContainer
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toEditable
import com.dalnonor.intouch.utils.extensions.value
import java.time.LocalDate
import javax.inject.Inject

class DetailByEmailFragment : BaseFragment<FragmentDetailByEmailBinding>(), DetailByEmailView,
    BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: DeatilByEmailPresenter

    companion object {
        const val START_DATE = "DetailByEmailFragment.START_DATE"
        const val END_DATE = "DetailByEmailFragment.END_DATE"
        /**
         * Stores both dates as Serializable values under START_DATE and END_DATE, where
         * providePresenter reads them back.
         */
        fun newInstance(
            startDate: LocalDate, endDate: LocalDate
        ) = DetailByEmailFragment().apply {
            arguments = Bundle().apply {
                putSerializable(START_DATE, startDate)
                putSerializable(END_DATE, endDate)
            }
        }
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailByEmailBinding
        get() = FragmentDetailByEmailBinding::inflate

    override fun inject(component: FragmentComponent) = component.inject(this)

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row starts hidden, and the check after the listener decides whether the row or the
        // need-email hint is shown.
        binding.llEmail.makeGone()

        binding.etEmail.apply {
            setText(AppUser.current()?.userData?.email?.toEditable())
            // Disabled so the user cannot type another address; the field only mirrors the profile
            // email.
            isEnabled = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    // Clears a shown error once an edit changes the text's length. Typing one
                    // character gives before 0 and count 1 and clears it, while replacing one
                    // character with one gives 1 and 1 and keeps it.
                    if (before != count && binding.tilEmail.isErrorEnabled) changeEmailErrorStatus(
                        false
                    )
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
        // With no profile email, the row stays hidden and the hint is shown instead, and both lead
        // to the profile screen.
        if (binding.etEmail.text?.isNotEmpty() == true) {
            binding.tvEmailValue.text = binding.etEmail.text ?: ""
            binding.llEmail.makeVisible()
        } else {
            binding.llEmail.makeGone()
            binding.tvNeedEmail.makeVisible()
        }
        binding.clOpenCalendar.clicker {
            presenter.calendarPressed()
        }
        binding.btnOrder.clicker {
            // Reloads the profile email before ordering, so the request uses the current user's
            // address even if it changed after the view was created.
            binding.etEmail.text = AppUser.current()?.userData?.email?.toEditable()
            presenter.orderPressed(binding.etEmail.value())
        }

        binding.includeToolbar.ivBack.clicker {
            presenter.backPressed()
        }

        binding.llEmail.setOnClickListener {
            presenter.profilePressed()
        }

        binding.tvNeedEmail.setOnClickListener {
            presenter.profilePressed()
        }
    }

    /**
     * Runs when the MVP library asks for the presenter and copies the argument dates onto it, so
     * onFirstViewAttach can display them. Missing arguments leave the dates null.
     */
    @ProvidePresenter
    fun providePresenter(): DeatilByEmailPresenter = presenter.apply {
        startDate = arguments?.getSerializable(START_DATE) as LocalDate?
        endDate = arguments?.getSerializable(END_DATE) as LocalDate?
    }

    override fun updateDates(dates: String) {
        binding.etDates.text = dates.toEditable()
    }

    override fun changeEmailErrorStatus(status: Boolean) {
        binding.tilEmail.apply {
            // Passing 0 removes the error icon, so only the message text appears.
            setErrorIconDrawable(0)
            isErrorEnabled = status
            error = if (status) localise(R.string.error_email)
            else null
            enableErrorContainer(status)
        }
    }
}
