/*
 * Shows the personal data passed in its arguments as plain lines and hands confirmation and back
 * to its presenter. newInstance stores fourteen values under KEYS, and providePresenter reads
 * twelve of them back, leaving out the two URL keys. The presenter then sends those lines to
 * initView on the first attach.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.databinding.FragmentGosValidateBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * The personal data from the public services, to confirm.
 */
class GosValidateFragment : BaseFragment<FragmentGosValidateBinding>(), GosValidateView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGosValidateBinding
        get() = FragmentGosValidateBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: GosValidatePresenter

    @ProvidePresenter
    fun providePresenter(): GosValidatePresenter = presenter.apply {
        // Order follows KEYS, and empty or missing values are dropped. With an empty patronymic
        // the list holds 11 lines and sex follows name directly.
        personalData = KEYS.filterNot { it == "digitalSubscribeUrl" || it == "updatePersonalDataDocUrl" }
            .mapNotNull { key -> arguments?.getString(key)?.takeIf { it.isNotEmpty() } }
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
        // Moves on to the SMS signing screen; the data themselves are not sent from here.
        binding.btnConfirm.clicker { presenter.confirmPressed() }
    }

    override fun initView(lines: List<String>) {
        // One value per line with no labels, in KEYS order.
        binding.tvPersonalData.text = lines.joinToString("\n")
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        /**
         * newInstance pairs these keys by position with its parameters, so both lists must keep
         * the same order and length; zip would cut silently to the shorter one.
         */
        private val KEYS = listOf(
            "surname", "name", "patronymic", "sex", "birthDate", "birthPlace", "registrationAddr",
            "passportSerial", "passportNumber", "passportFrom", "passportDate", "passportCode",
            "digitalSubscribeUrl", "updatePersonalDataDocUrl"
        )

        fun newInstance(
            surname: String, name: String, patronymic: String, sex: String, birthDate: String, birthPlace: String,
            registrationAddr: String, passportSerial: String, passportNumber: String, passportFrom: String,
            passportDate: String, passportCode: String, digitalSubscribeUrl: String, updatePersonalDataDocUrl: String
        ) = GosValidateFragment().apply {
            arguments = bundleOf(*KEYS.zip(
                listOf(
                    surname, name, patronymic, sex, birthDate, birthPlace, registrationAddr, passportSerial,
                    passportNumber, passportFrom, passportDate, passportCode, digitalSubscribeUrl, updatePersonalDataDocUrl
                )
            ).toTypedArray())
        }
    }
}
