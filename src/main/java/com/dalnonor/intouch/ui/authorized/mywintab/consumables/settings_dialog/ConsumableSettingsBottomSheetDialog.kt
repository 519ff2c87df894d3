/*
 * A bottom sheet lets the user pick one enabled rate per quota type (calls, SMS, internet).
 * newInstance puts both rate lists into the arguments, and onCreateDialog reads them back into
 * enabledRates and the per-type lists. onViewCreated shows one radio-button list for each type
 * that has rates. Checking a button adds that rate to enabledRates, drops the other enabled rates
 * of its type and redraws the list. When the view is torn down, the callback set through
 * doOnHideDialog receives enabledRates.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables.settings_dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.databinding.DialogConsumablesSettingsBinding
import com.dalnonor.intouch.ui.base.BaseBottomSheetDialogFragment
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible

class ConsumableSettingsBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogConsumablesSettingsBinding>() {

    /**
     * Filled only by setAllRates, which appends; each list backs one section's adapter.
     */
    private var callsRates = mutableListOf<BalanceRest>()
    private var smsRates = mutableListOf<BalanceRest>()
    private var internetRates = mutableListOf<BalanceRest>()
    private var allRates = mutableListOf<BalanceRest>()
    private var enabledRates = mutableListOf<BalanceRest>()
    /**
     * Defaults to a no-op until doOnHideDialog replaces it.
     */
    private var doOnHideDialog: (enabledRates: List<BalanceRest>) -> Unit = { }

    /**
     * Lazy, so each adapter is built and given its row binder once, on first use in onViewCreated.
     */
    private val callsAdapter by lazy {
        TelecomSrvAdapter().bindAdapter()
    }

    private val smsAdapter by lazy {
        TelecomSrvAdapter().bindAdapter()
    }

    private val internetAdapter by lazy {
        TelecomSrvAdapter().bindAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun TelecomSrvAdapter.bindAdapter(): TelecomSrvAdapter {
        return this.apply {
            // The listener is cleared before isChecked is set so that a recycled row does not fire
            // the previous item's listener. Rows with discountId 0 never show as checked. contains
            // relies on BalanceRest equality.
            addViewHolder<BalanceRest>(
                R.layout.itemview_consumables_settings_item,
                bind = { consumableRate, _ ->
                    val nameTextView = findViewById<TextView>(R.id.tvConsumableName)
                    nameTextView.text = consumableRate.description
                    val rbSwitch = findViewById<AppCompatRadioButton>(R.id.rbConsumable)

                    val isEnabledRate = enabledRates.filter { it.discountId != 0L }

                    rbSwitch.setOnCheckedChangeListener(null)
                    rbSwitch.isChecked = isEnabledRate.contains(consumableRate)

                    rbSwitch.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            // Only checking a button changes state. The new rate is added first
                            // and then survives the pruning because its own discountId matches.
                            enabledRates.add(consumableRate)
                            disableAnotherQuotas(quotaRate = consumableRate)
                            // Posting defers the redraw until the current check event is done.
                            // Only this adapter is redrawn, which is enough because pruning
                            // touches only the same quota type.
                            rbSwitch.post {
                                notifyDataSetChanged()
                            }
                        }
                    }
                },
                click = { }
            )
        }
    }

    // Drops other enabled rates that share the quota type of the given rate
    private fun disableAnotherQuotas(quotaRate: BalanceRest) {
        // Example: enabled holds calls rate id 1 and SMS rate id 2. Checking calls rate id 3 adds
        // id 3 and then removes id 1, while ids 2 and 3 remain.
        enabledRates.removeIf {
            when {
                // Any entry sharing the checked rate's discountId is kept, whatever its type.
                it.discountId == quotaRate.discountId -> false
                else -> when (quotaRate.quota.type) {
                    // Quota types other than these three never cause removals.
                    QuotaType.CALLS -> it.quota.type == QuotaType.CALLS
                    QuotaType.SMS -> it.quota.type == QuotaType.SMS
                    QuotaType.INTERNET -> it.quota.type == QuotaType.INTERNET
                    else -> false
                }
            }
        }
    }

    /**
     * Sorts the incoming rates into the per-type lists by quota type.
     */
    private fun setAllRates(value: List<BalanceRest>) {
        value.forEach {
            when (it.quota.type) {
                QuotaType.CALLS -> callsRates.add(it)
                QuotaType.SMS -> smsRates.add(it)
                // Rates of any other type get no section.
                QuotaType.INTERNET -> internetRates.add(it)
                else -> {}
            }
            allRates = value.toMutableList()
        }
    }

    private fun setEnabledRates(value: List<BalanceRest>) {
        // A new list, so toggles do not change the list the caller passed in; this is the list the
        // hide callback gets.
        enabledRates = value.toMutableList()
    }

    /**
     * Returns the same instance so it can be chained after newInstance.
     */
    fun doOnHideDialog(`do`: (enabledRates: List<BalanceRest>) -> Unit): ConsumableSettingsBottomSheetDialog {
        return this.apply {
            doOnHideDialog = `do`
        }
    }

    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogConsumablesSettingsBinding
        get() = DialogConsumablesSettingsBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Enabled rates are read before the full list. A missing key or a non-list value gives an
        // empty list, and elements that are not BalanceRest are dropped.
        setEnabledRates(
            (arguments?.get(ENABLED_RATES) as? MutableList<*>)
                ?.mapNotNull { it as? BalanceRest }
                ?.toMutableList()
                ?: mutableListOf()
        )
        setAllRates(
            (arguments?.get(ALL_RATES) as? MutableList<*>)
                ?.mapNotNull { it as? BalanceRest }
                ?.toMutableList()
                ?: mutableListOf()
        )
        allRates.forEach {
            Log.d("че за рейт id", it.discountId.toString())
            Log.d("че за рейт name", it.description.toString())
            Log.d("че за рейт мейн", it.isMain.toString())
        }
        enabledRates.forEach {
            Log.d("инаблед рейт id", it.discountId.toString())
            Log.d("инаблед рейт нейм", it.description.toString())
        }
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialog
        )
    }

    override fun onDestroyView() {
        // Runs on every view teardown, so swiping the sheet away delivers the current selection
        // just as Save does.
        doOnHideDialog.invoke(enabledRates)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enabledRates.forEach {
            Log.d("инаблес", it.toString())
        }
        allRates.forEach { Log.d("ол", it.toString()) }
        // closing the sheet saves the choice (onDestroyView)
        binding.btnSave.clicker { dismiss() }
        callsAdapter.setHasStableIds(true)
        internetAdapter.setHasStableIds(true)
        smsAdapter.setHasStableIds(true)
        // Sections with no rates are hidden and get no adapter attached.
        if (callsRates.isNotEmpty()) {
            binding.llCalls.makeVisible()
            callsAdapter.set(callsRates)
            binding.rvCalls.adapter = callsAdapter
        } else {
            binding.llCalls.makeGone()
        }
        if (internetRates.isNotEmpty()) {
            binding.llInternet.makeVisible()
            internetAdapter.set(internetRates)
            binding.rvInternet.adapter = internetAdapter
        } else {
            binding.llInternet.makeGone()
        }
        if (smsRates.isNotEmpty()) {
            binding.llSms.makeVisible()
            smsAdapter.set(smsRates)
            binding.rvSms.adapter = smsAdapter
        } else {
            binding.llSms.makeGone()
        }
    }

    companion object {
        private const val ENABLED_RATES = "ENABLED_RATES"
        private const val ALL_RATES = "ALL_RATES"
        /**
         * The argument keys are private, so this factory is the only way to fill them.
         */
        fun newInstance(
            enabledRates: List<BalanceRest>,
            allRates: List<BalanceRest>
        ): ConsumableSettingsBottomSheetDialog {
            val fragment = ConsumableSettingsBottomSheetDialog()
            fragment.arguments =
                bundleOf(
                    ENABLED_RATES to enabledRates,
                    ALL_RATES to allRates
                )
            return fragment
        }
    }
}
