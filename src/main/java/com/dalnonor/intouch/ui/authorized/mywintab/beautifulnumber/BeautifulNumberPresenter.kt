/*
 * Pages through the beautiful numbers from UserRepository and shows them, starting over from the
 * first page whenever a new filter arrives over the RxBus. The fields hold the filter, the page
 * reached, the page count, the numbers gathered so far and the latest categories. load sends each
 * request after cancelling the previous one, and onLoadResult folds each answer into that state.
 * Picking a number asks the repository to switch the user to it.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.BeautifulNumber
import com.dalnonor.intouch.data.BeautifulNumberCategory
import com.dalnonor.intouch.data.BeautifulNumberFilter
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.data.NOT_ENOUGH_MONEY
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The beautiful numbers on sale, page by page, narrowed by the filter screen's filter (it comes
 * back over the RxBus); buying one changes the user's number.
 */
@InjectViewState
@FragmentScope
class BeautifulNumberPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository,
    private val rxBus: RxBus
) : BasePresenter<BeautifulNumberView>() {

    private var filter = BeautifulNumberFilter()
    /**
     * page is 1-based and is the last page asked for; every first-page load resets it to 1, and
     * maxPage is replaced by the third item of each answer.
     */
    private var page = 1
    private var maxPage = 1
    private var numbers: List<BeautifulNumber> = emptyList()
    private var categories: List<BeautifulNumberCategory> = emptyList()
    /** The load in flight: a new first page cancels it, and no next page is asked while it runs. */
    private var loading: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribed before the first load, so a filter posted from the filter screen restarts the
        // list; events of any other type are ignored.
        rxBus.subscribe { if (it is BeautifulNumberFilter) onFilterChanged(it) }.addTo(disposables)
        load(true)
    }

    private fun load(isFirstPage: Boolean) {
        if (isFirstPage) page = 1
        loading?.dispose()
        // An empty number text is sent as null, and only the first chosen category's id is sent:
        // with categories A and B picked, B is left out of the request.
        loading = repository.getBeautifulNumbers(page, filter.number.ifEmpty { null }, filter.categories.firstOrNull()?.id)
            .doOnSubscribe(BeautifulNumberResultConsumer(this, isFirstPage))
            .doFinally { viewState.completeLoading() }
            .subscribe(BeautifulNumberResultConsumer(isFirstPage, this)) {
                // A failed later page takes back the increment from loadMore, so the next loadMore
                // asks for the same page again; page 3 failing leaves page at 2.
                if (!isFirstPage) page--
                errorHandler(it)
            }
            .also { disposables.add(it) }
    }

    fun loadMore() {
        // Stops at the last page: with maxPage 3 and page 3 nothing more is asked.
        if (page >= maxPage || loading?.isDisposed == false) return
        page++
        load(false)
    }

    private fun onFilterChanged(newFilter: BeautifulNumberFilter) {
        filter = newFilter
        load(true)
    }

    /** The filter opens over the tabs: its presenter knows only the root router. */
    fun filterPressed() {
        // The categories from the latest answer go along, so the filter screen can offer them.
        router.navigateTo(Screens.authorizedBeautyNumberFilterScreen(filter.copy(categories = categories)))
    }

    fun numberPressed(number: BeautifulNumber) {
        repository.changeNumber(number.msisdn)
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscribe({ showSuccessDialog(localise(R.string.beautiful_number_changed)) }) {
                // An error of type NOT_ENOUGH_MONEY opens the low-payment dialog instead of going
                // to the general error handler.
                if (it is NOT_ENOUGH_MONEY) context.showLowPaymentDialog(it, 1) else errorHandler(it)
            }
            .addTo(disposables)
    }

    fun backPressed() {
        tabRouter.exit()
    }

    companion object {
        @JvmStatic
        fun onLoadSubscribe(presenter: BeautifulNumberPresenter, isFirstPage: Boolean, disposable: Disposable) {
            // Only a first-page load shows the loading state; a later page leaves the list on
            // screen.
            if (isFirstPage) presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onLoadResult(
            isFirstPage: Boolean, presenter: BeautifulNumberPresenter,
            result: Triple<List<BeautifulNumberCategory>, List<BeautifulNumber>, Int>
        ) {
            presenter.categories = result.first
            presenter.maxPage = result.third
            // A first page replaces the list and later pages append to it: 20 shown plus a second
            // page of 20 gives 40.
            presenter.numbers = if (isFirstPage) result.second else presenter.numbers + result.second
            presenter.viewState.setNumbers(presenter.numbers)
        }
    }
}
