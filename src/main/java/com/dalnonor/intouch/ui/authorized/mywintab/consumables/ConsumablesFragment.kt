/*
 * Shows a subscriber's remaining calls, SMS and internet quotas as a list and passes every user
 * action to an MVP presenter. Dependency injection supplies the presenter, and providePresenter
 * hands it the deep-link flag stored in the arguments. The presenter then calls initView, which
 * shows or hides the settings button and loads the quotas into the adapter. The adapter's binder
 * reads presenter.consumable to find the last row, so that list must match the one passed to
 * initView. The settings bottom sheet gets a callback that returns the chosen list to the
 * presenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.databinding.FragmentConsumablesBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.mywintab.consumables.settings_dialog.ConsumableSettingsBottomSheetDialog
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.convertToGb
import com.dalnonor.intouch.utils.extensions.formatConsumable
import com.dalnonor.intouch.utils.extensions.formatIntConsumable
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.string
import com.dalnonor.intouch.utils.extensions.toPx
import javax.inject.Inject

/**
 * Lint is suppressed because the row labels are built by joining literal text with formatted
 * numbers rather than using string resources.
 */
@SuppressLint("SetTextI18n")
class ConsumablesFragment :
    BaseFragment<FragmentConsumablesBinding>(), ConsumablesView, BaseActivity.BackButtonPressed {

    companion object {

        private const val IS_DEEP_LINK_NAVIGATION = "isDeepLinkNavigation"

        /**
         * The flag goes into the arguments bundle, which Android restores when the fragment is
         * recreated, so the presenter gets it again after a configuration change.
         */
        fun newInstance(isDeepLinkNavigation: Boolean) = ConsumablesFragment().also {
            it.arguments = bundleOf(IS_DEEP_LINK_NAVIGATION to isDeepLinkNavigation)
        }
    }

    /**
     * The field is filled by injection and also registered with the MVP framework, so inject()
     * must run before providePresenter reads it, or the lateinit access throws.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: ConsumablesPresenter

    @ProvidePresenter
    fun providePresenter(): ConsumablesPresenter {
        // If there are no arguments or no flag, the presenter is told false.
        presenter.setDeepLinkNavigation(arguments?.getBoolean(IS_DEEP_LINK_NAVIGATION, false) ?: false)
        return presenter
    }

    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            // The binder runs with the row view as receiver, once for each bound BalanceRest; p is
            // its adapter position.
            this.addViewHolder(BalanceRest::class, R.layout.consumables_item, { i: BalanceRest, p: Int ->
                if (p == presenter.consumable.quotas.size - 1) {
                    val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    params.setMargins(0, 0, 0, 60.toPx())
                    layoutParams = params
                }

                findViewById<TextView>(R.id.tvName).text = i.description

                findViewById<ImageView>(R.id.ivType).apply {
                    when (i.quota.type) {
                        QuotaType.CALLS -> setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_call
                            )
                        )
                        QuotaType.SMS -> setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_sms
                            )
                        )
                        QuotaType.INTERNET -> setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_network
                            )
                        )
                        else -> Unit
                    }
                }

                // "-1" marks an unlimited quota
                findViewById<LinearLayout>(R.id.llValue).isVisible =
                    i.quota.value != "-1"
                findViewById<TextView>(R.id.tvInfinity).isVisible =
                    i.quota.value == "-1"
                findViewById<TextView>(R.id.tvAt).text =
                    "до " + i.expires.string("d.MM")

                val tvUnitAll = findViewById<TextView>(R.id.tvUnitAll)

                // Only a limited internet quota is converted; convertToGb returns a value and its
                // unit label as a pair.
                if (i.quota.type == QuotaType.INTERNET && i.quota.value != "-1") {
                    tvUnitAll.makeVisible()
                    val a = i.value.convertToGb()
                    // The limit is stored as a string, so text that is not a number throws
                    // NumberFormatException here.
                    val b = i.quota.value.toDouble().convertToGb()

                    // A whole value such as 2.0 uses formatIntConsumable, while 1.5 has a
                    // remainder after % 1.0 and uses formatConsumable.
                    findViewById<TextView>(R.id.tvLeft).text =
                        if (a.first % 1.0 == 0.0) a.first.formatIntConsumable()
                        else a.first.formatConsumable()

                    findViewById<TextView>(R.id.tvUnit).text = a.second

                    findViewById<TextView>(R.id.tvAll).text = " из " +
                            if (b.first % 1.0 == 0.0) b.first.formatIntConsumable()
                            else b.first.formatConsumable()

                    findViewById<TextView>(R.id.tvUnitAll).text = " ${b.second}"
                } else {
                    tvUnitAll.makeGone()

                    findViewById<TextView>(R.id.tvLeft).text = i.value.formatIntConsumable()
                    // The limit string is parsed to a double here as well, so the
                    // NumberFormatException case applies to every quota type.
                    findViewById<TextView>(R.id.tvAll).text =
                        " из ${i.quota.value.toDouble().formatIntConsumable()}"
                    findViewById<TextView>(R.id.tvUnit).text = i.quota.unit
                }
            })
        }
    }

    override fun backButtonPressed() {
        presenter.backPressed()
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConsumablesBinding
        get() = FragmentConsumablesBinding::inflate

    /**
     * Called by the presenter; adapter.set replaces all current rows with the given quotas.
     */
    override fun initView(consumable: Consumable, showSettingsButton: Boolean) {
        if (showSettingsButton) binding.btnConsumablesSettings.makeVisible() else binding.btnConsumablesSettings.makeGone()
        adapter.set(consumable.quotas)
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar back arrow and the hardware back button (backButtonPressed) both call
        // presenter.backPressed.
        binding.includeToolbar.ivBack.clicker(presenter::backPressed)
        binding.btnMyRate.clicker(presenter::myRatePressed)
        binding.btnConsumablesSettings.clicker(presenter::consumableSettingsPressed)

        binding.rvConsumables.adapter = adapter

        // the loaded drawable is not used
        context?.getDrawable(R.drawable.success_icon)
    }

    /**
     * The dialog opens with the saved selection and the full list; doOnHideDialog receives the
     * resulting list when the sheet is hidden.
     */
    override fun showConsumableSettingsDialog(
        savedConsumableList: List<BalanceRest>,
        allRates: List<BalanceRest>,
        doOnHideDialog: (List<BalanceRest>) -> Unit
    ) {
        val dialog = ConsumableSettingsBottomSheetDialog.newInstance(savedConsumableList, allRates).doOnHideDialog(doOnHideDialog)
        // The tag is the quoted text itself, not a constant's value.
        dialog.show(childFragmentManager, "ConsumableSettingsBottomSheetDialog.TAG")
    }
}
