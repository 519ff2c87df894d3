/*
 * Holds the filter being edited and shows it to the view on the first attach. On Apply it
 * publishes the filter on the RxBus, where BeautifulNumberPresenter reloads its list, and then
 * closes the screen through the root router.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.BeautifulNumberFilter
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import timber.log.Timber
import javax.inject.Inject

/**
 * The filter of the beautiful numbers; applying it hands it back to the numbers screen over the
 * RxBus.
 */
@InjectViewState
@FragmentScope
class BeautifulNumberFilterPresenter @Inject constructor(
    private val rxBus: RxBus
) : BasePresenter<BeautifulNumberFilterView>() {

    /**
     * Replaced by the fragment's providePresenter when the arguments hold a filter; otherwise this
     * empty default is used.
     */
    var filter = BeautifulNumberFilter()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(filter)
    }

    fun applyPressed(number: String) {
        // Changes the held filter in place instead of copying it.
        filter.number = number
        onFilterReceived({ rxBus.publish(it) }, filter)
        router.exit()
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        @JvmStatic
        fun onFilterReceived(callback: (BeautifulNumberFilter) -> Unit, filter: BeautifulNumberFilter) = callback(filter)

        /** An ignored error. */
        @JvmStatic
        fun ignoreFilterError(error: Throwable) {
            Timber.d(error)
        }
    }
}
