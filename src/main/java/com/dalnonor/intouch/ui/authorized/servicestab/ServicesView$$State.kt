package com.dalnonor.intouch.ui.authorized.servicestab

import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.ui.base.BaseViewState

/**
 * Stands in for the services view. Each method passes the base class's last a tag equal to its own
 * name and a lambda that makes the same call, with the same arguments, on a given view. The
 * lambdas capture their arguments, so the wallet dialog's two callbacks are held along with its
 * texts and flags.
 */
class `ServicesView$$State` : BaseViewState<ServicesView>(), ServicesView {
    override fun setData(topServices: List<Service>, allServices: List<Service>) =
        last("setData") { it.setData(topServices, allServices) }

    override fun initFilters(filters: List<AppInfo.ServiceCategory>, selectedFilters: List<AppInfo.ServiceCategory>) =
        last("initFilters") { it.initFilters(filters, selectedFilters) }

    override fun bindWallet(isActive: Boolean, isBlocked: Boolean, isShowing: Boolean) =
        last("bindWallet") { it.bindWallet(isActive, isBlocked, isShowing) }

    /**
     * The tag does not depend on the arguments, so dialog calls with different texts share the
     * same tag.
     */
    override fun showWalletActivationDialog(
        title: String, description: String, mainButtonText: String?, showAccordion: Boolean,
        showSecondaryButton: Boolean, mainCallback: () -> Unit, secondaryCallback: () -> Unit
    ) = last("showWalletActivationDialog") {
        it.showWalletActivationDialog(title, description, mainButtonText, showAccordion, showSecondaryButton, mainCallback, secondaryCallback)
    }

    override fun detailsWalletPressed() = last("detailsWalletPressed") { it.detailsWalletPressed() }
}
