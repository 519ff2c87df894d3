/*
 * Shows the user's QR offers as a filterable list and passes taps, filter changes and back presses
 * to the presenter, which decides what is shown through the list view calls. The presenter is
 * injected into a lateinit property and handed to Moxy through providePresenter, so injection must
 * happen before Moxy asks for it or the access throws. startLoading hides both the content and the
 * empty state, and a later initView chooses between them.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.RvItemDecorator
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.data.QrStatus
import com.dalnonor.intouch.databinding.FragmentQrListBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.loadUrl
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import javax.inject.Inject

class QrListFragment : BaseFragment<FragmentQrListBinding>(), QrListView, BaseActivity.BackButtonPressed {

    @Inject
    @InjectPresenter
    lateinit var presenter: QrListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Created lazily, so one adapter instance serves this fragment for its whole life, even if its
     * view is recreated; each row binds a QR and forwards its tap to the presenter.
     */
    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            addViewHolder(QR::class, R.layout.qr_item, { qr: QR, _: Int ->
                val ivImage = findViewById<ImageView>(R.id.ivImage)
                val ivLogo = findViewById<ImageView>(R.id.ivLogo)

                findViewById<TextView>(R.id.tvName).text = qr.partnerName
                findViewById<TextView>(R.id.tvCategory).text = qr.name
                findViewById<TextView>(R.id.tvRate).text = qr.value
                // Picks one image: the offer's own image wins, the partner logo is the fallback,
                // and with both empty neither is shown. Every branch sets both views because a
                // recycled row may still carry the previous item's visibility.
                when {
                    qr.img.isNotEmpty() -> {
                        ivLogo.makeGone()
                        ivImage.makeVisible()
                        ivImage.loadUrl(qr.img)
                    }
                    qr.partnerImg.isNotEmpty() -> {
                        ivImage.makeGone()
                        ivLogo.makeVisible()
                        ivLogo.loadUrl(qr.partnerImg)
                    }
                    else -> {
                        ivImage.makeGone()
                        ivLogo.makeGone()
                    }
                }
            }, {
                presenter.onQrPressed(it)
            })
        }
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrListBinding
        get() = FragmentQrListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvQrList.adapter = adapter
        binding.rvQrList.addItemDecoration(RvItemDecorator())
        // Keeps two rows from taking touches at the same time, so a multi-finger tap cannot fire
        // two onQrPressed calls together.
        binding.rvQrList.isMotionEventSplittingEnabled = false

        // The toolbar arrow and the system back press (backButtonPressed) both end in the same
        // presenter method.
        binding.includeToolbar.ivBack.clicker(presenter::onBackPressed)
    }

    override fun inject(component: FragmentComponent) = component.inject(this)

    /**
     * Only the progress view is shown here; completeLoading hides it again but leaves the content
     * and empty-state visibility to initView.
     */
    override fun startLoading() {
        binding.run {
            pvLoad.makeVisible()
            nsvContent.makeGone()
            llEmptyList.makeGone()
        }
    }

    override fun completeLoading() = binding.run {
        pvLoad.makeGone()
    }

    override fun initFilters(filterList: List<QrStatus>, selectedFilter: QrStatus) {
        // Exactly one filter is selected at a time, so first() is the one chosen.
        binding.vFilters.dataSource(filterList, null, listOf(selectedFilter), QrStatus::localizedValue, enableExactlyOneChoice = true) {
            presenter.onFilterSelected(it.first())
        }
    }

    /**
     * Old rows are cleared first, so an empty result leaves no stale offers in the adapter even
     * though the list itself is hidden.
     */
    override fun initView(discountList: List<QR>) {
        adapter.removeAll()
        if (discountList.isEmpty()) {
            binding.nsvContent.makeGone()
            binding.llEmptyList.makeVisible()
        } else {
            binding.llEmptyList.makeGone()
            binding.nsvContent.makeVisible()
            adapter.set(discountList)
        }
    }

    override fun backButtonPressed() {
        presenter.onBackPressed()
    }
}
