/*
 * Shows an activated discount's name, code text and optional code image. newInstance puts the
 * discount id in the arguments, and providePresenter copies it to QrInfoPresenter before the
 * presenter loads the discount. The only input is back, from the toolbar or from the activity, and
 * both go to the presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.info

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.databinding.FragmentQrInfoBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.utils.extensions.clicker
import javax.inject.Inject

/**
 * An activated discount: its code to show at the partner's.
 */
class QrInfoFragment : BaseFragment<FragmentQrInfoBinding>(), QrInfoView, BaseActivity.BackButtonPressed {

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrInfoBinding
        get() = FragmentQrInfoBinding::inflate

    @Inject
    @InjectPresenter
    lateinit var presenter: QrInfoPresenter

    @ProvidePresenter
    fun providePresenter(): QrInfoPresenter = presenter.apply {
        // An absent argument yields "", so lateinit discountId is always set before the first
        // attach.
        discountId = arguments?.getString(DISCOUNT_ID) ?: ""
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeToolbar.ivBack.clicker { presenter.backPressed() }
    }

    override fun initView(qr: QR, qrBitmap: Bitmap?) {
        binding.tvName.text = qr.name
        // The promocode takes precedence; value is shown only when promocode is null.
        binding.tvValue.text = qr.promocode ?: qr.value
        // A null bitmap leaves the code image as it was rather than clearing it.
        qrBitmap?.let { binding.ivCode.setImageBitmap(it) }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    companion object {
        private const val DISCOUNT_ID = "discount_id"

        fun newInstance(discountId: String) = QrInfoFragment().apply {
            arguments = bundleOf(DISCOUNT_ID to discountId)
        }
    }
}
