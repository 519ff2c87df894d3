/*
 * Shows one partner discount and passes its buttons to QrDetailPresenter. newInstance stores the
 * discount id in the arguments, and providePresenter copies that id onto the presenter before it
 * loads anything. initView then fills the image, name, info and activate button from the loaded
 * QR. Back, from the toolbar arrow or from the activity's back button, is handled only by the
 * presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.QrStatus
import com.dalnonor.intouch.databinding.FragmentQrDetailBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import javax.inject.Inject

/**
 * A partner's discount.
 */
class QrDetailFragment : BaseFragment<FragmentQrDetailBinding>(), QrDetailView, BaseActivity.BackButtonPressed {

    /**
     * The getter returns the binding's inflate function; it builds no binding itself.
     */
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrDetailBinding
        get() = FragmentQrDetailBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: QrDetailPresenter

    @ProvidePresenter
    fun providePresenter(): QrDetailPresenter = presenter.apply {
        // A missing argument becomes an empty id instead of leaving lateinit discountId unset, so
        // the presenter still runs its request with "" instead of throwing.
        discountId = arguments?.getString(DISCOUNT_ID) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            includeToolbar.ivBack.clicker { presenter.backPressed() }
            btnActivate.clicker { presenter.activatePressed() }
            btnRules.clicker { presenter.rulesPressed() }
            btnAddresses.clicker { presenter.addressesPressed() }
        }
    }

    override fun initView(qr: QR) {
        with(binding) {
            ivImage.loadUrl(qr.img, R.drawable.ic_image)
            tvName.text = qr.name
            tvInfo.text = qr.info
            // Enabled for every status except ACTIVATED, so an already activated discount cannot
            // be activated again from this screen.
            btnActivate.isEnabled = qr.status != QrStatus.ACTIVATED
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val DISCOUNT_ID = "discount_id"

        /**
         * The id travels in arguments, which the system restores when it recreates the fragment; a
         * plain field would be lost then.
         */
        fun newInstance(discountId: String) = QrDetailFragment().apply {
            arguments = bundleOf(DISCOUNT_ID to discountId)
        }
    }
}
