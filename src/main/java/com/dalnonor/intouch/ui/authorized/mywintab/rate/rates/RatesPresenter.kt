/*
 * Loads the list of available rates once the first view attaches, and opens a rate screen when one
 * is picked. loadRates drives the shimmer through the view state around a single repository
 * request and keeps the subscription in disposables. ratePressed chooses between a plain
 * navigation and a transition navigation on the tab router.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rates

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.skydoves.transformationlayout.TransformationLayout
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class RatesPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository
) : BasePresenter<RatesView>() {

    /**
     * Set only by ratePressed when an item view is passed, and not cleared afterwards; null until
     * then.
     */
    var currentViewForTransition: TransformationLayout? = null
    override fun onFirstViewAttach() {
        loadRates()
        context.sendMetric(MetricTag.RATE, "openAllRates")
    }

    fun backPressed() {
        tabRouter.exit()
    }

    /**
     * doFinally runs on success, error or disposal, so completeShimmer is called however the
     * request ends. The three consumers fill the subscribe, success and error slots, in that
     * order.
     */
    fun loadRates() {
        repository.getAvailableRates()
            .doOnSubscribe(RatesPresenterConsumer(this, 0))
            .doFinally { viewState.completeShimmer() }
            .handleErrorSingle(viewState)
            .subscribe(RatesPresenterConsumer(this, 1), RatesPresenterConsumer(this, 2))
            .addTo(disposables)
    }

    fun ratePressed(
        rate: Rate,
        itemView: TransformationLayout? = null,
        progressValue: Int? = null
    ) {
        if (itemView == null) tabRouter.navigateTo(Screens.authorizedRateScreen(rate, progressValue))
        else {
            // The tapped item is remembered so the target screen can animate from it
            currentViewForTransition = itemView
            val bundle = itemView.getBundle("paramsKey")
            bundle.putParcelable("rate", rate)
            // progressValue is put only when present, so a missing key in the bundle stands for
            // null.
            if (progressValue != null) bundle.putInt("progressValue", progressValue)
            tabRouter.navigateTo(Screens.authorizedRateTransitionScreen(bundle))
        }
    }

    /**
     * Static helpers that take the presenter as an argument; each forwards one request outcome to
     * the view state or to errorHandler.
     */
    companion object {
        @JvmStatic
        fun onLoadRatesSubscribed(presenter: RatesPresenter, disposable: Disposable) = presenter.viewState.startShimmer()

        @JvmStatic
        fun onRatesLoaded(presenter: RatesPresenter, rates: List<Rate>) = presenter.viewState.bindRates(rates)

        @JvmStatic
        fun onLoadRatesError(presenter: RatesPresenter, error: Throwable) = presenter.errorHandler(error)

        /** Entry point of PresenterCleanupAction (6). */
        @JvmStatic
        fun onLoadRatesTerminated(presenter: RatesPresenter) = presenter.viewState.completeShimmer()
    }
}
