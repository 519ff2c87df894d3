/*
 * Picks where the offices come from once, when the first view attaches. Passed-in addresses are
 * shown at once, a discount id leads to a request for that discount's addresses, and otherwise the
 * general office list is requested. Every result goes through showOffices, which stores the list
 * and replaces the SHOPS tab screen with whichever of list or map was last chosen. Tab presses
 * rebuild their screen from the stored list, and backPressed picks its router from isFullScreen.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.Addresses
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.network.repository.QrRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The operator's offices, or a partner's (given, or loaded by its discount id), as a list or on
 * the map in the SHOPS router.
 */
@InjectViewState
@FragmentScope
class OfficesMainPresenter @Inject constructor(
    private val repository: InfoRepository,
    private val qrRepository: QrRepository,
    @TabRouter(AppTabRouterValue.SHOPS) private val tabRouter: Router,
    @TabRouter(AppTabRouterValue.MAIN) private val mainTabRouter: Router
) : BasePresenter<OfficesMainView>() {

    /**
     * Set by the fragment before the first attach; it only decides which router backPressed exits
     * through.
     */
    var isFullScreen = false
    /**
     * Addresses are checked before the discount id, so when both are set the addresses win and no
     * request is made.
     */
    var partnerAddresses: Addresses? = null
    var discountId: String? = null
    /**
     * Stays empty until a result arrives, so a tab pressed earlier shows an empty screen that
     * showOffices later rebuilds.
     */
    private var offices: List<Office> = emptyList()
    /**
     * If the user picks the map while loading, the finished load reopens the map rather than the
     * list.
     */
    private var isMapShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val partner = partnerAddresses
        val id = discountId
        when {
            // Passed-in addresses go straight through the same handler that a loaded result would
            // use.
            partner != null -> onAddressesLoaded(this, partner)
            // The subscribe, success and error steps are PresenterCallback objects, each built
            // from this presenter and its own number. The subscription is kept in disposables.
            id != null -> qrRepository.getDiscountAddresses(id)
                .doOnSubscribe(PresenterCallback(this, 0))
                .subscribe(PresenterCallback(this, 1), PresenterCallback(this, 2))
                .addTo(disposables)
            else -> repository.getOffices()
                .doOnSubscribe(PresenterCallback(this, 3))
                .subscribe(PresenterCallback(this, 4), PresenterCallback(this, 5))
                .addTo(disposables)
        }
    }

    fun listTabPressed() {
        isMapShown = false
        // replaceScreen swaps the current screen instead of stacking a new one, so switching tabs
        // adds nothing to the back stack.
        tabRouter.replaceScreen(Screens.authorizedOfficesListTab(offices))
    }

    fun mapTabPressed() {
        isMapShown = true
        tabRouter.replaceScreen(Screens.authorizedOfficesMapTab(offices))
    }

    private fun showOffices(list: List<Office>) {
        offices = list
        viewState.completeLoading()
        // Re-runs the current tab's action so that its screen is rebuilt with the new list.
        if (isMapShown) mapTabPressed() else listTabPressed()
    }

    fun backPressed() {
        if (isFullScreen) router.exit() else mainTabRouter.exit()
    }

    companion object {
        @JvmStatic
        fun onAddressesSubscribe(presenter: OfficesMainPresenter, disposable: Disposable) {
            presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onAddressesLoaded(presenter: OfficesMainPresenter, addresses: Addresses) {
            // The partner's name becomes the screen's title.
            presenter.viewState.initView(addresses.name)
            presenter.showOffices(addresses.offices)
        }

        @JvmStatic
        fun onAddressesError(presenter: OfficesMainPresenter, error: Throwable) {
            presenter.viewState.errorLoading(error)
        }

        @JvmStatic
        fun onListSubscribe(presenter: OfficesMainPresenter, disposable: Disposable) {
            presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onListLoaded(presenter: OfficesMainPresenter, offices: List<Office>) {
            // Null keeps the layout's own title for the general list.
            presenter.viewState.initView(null)
            presenter.showOffices(offices)
        }

        @JvmStatic
        fun onListError(presenter: OfficesMainPresenter, error: Throwable) {
            presenter.viewState.errorLoading(error)
        }
    }
}
