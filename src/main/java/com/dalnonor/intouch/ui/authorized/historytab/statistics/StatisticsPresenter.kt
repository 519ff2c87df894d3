/*
 * Loads the per-service statistics for a date range and binds them. From the current range it
 * opens the operation history, the calendar or the e-mail detail. The fragment sets startDate and
 * endDate before the first view attach, which starts the first load. The companion functions start
 * and stop the loading state, store the result in dataStash and pass errors to errorHandler.
 */
package com.dalnonor.intouch.ui.authorized.historytab.statistics

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.StatisticsServices
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.HistoryRepository
import com.dalnonor.intouch.ui.authorized.PresenterCleanupAction
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * The spending of a period by service; a service opens its operations, the calendar picks another
 * period, and the period can be ordered by e-mail.
 */
@InjectViewState
class StatisticsPresenter @Inject constructor(
    private val rxBus: RxBus,
    private val historyRepository: HistoryRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val mainTabRouter: Router
) : BasePresenter<StatisticsView>() {

    /**
     * Public so the fragment's providePresenter can set them; every load and every navigation
     * reads them.
     */
    lateinit var startDate: LocalDate
    lateinit var endDate: LocalDate

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStatistics()
    }

    private fun loadStatistics() {
        // The period text is updated before the request starts, so a newly picked range shows even
        // if its load fails.
        viewState.updateDates("${startDate.format(VIEW_DATE)} - ${endDate.format(VIEW_DATE)}")
        // The request joins disposables, so it ends together with the presenter's other
        // subscriptions.
        historyRepository.getStatistics(startDate.format(SERVER_DATE), endDate.format(SERVER_DATE))
            .doOnSubscribe(StatisticsPresenterConsumer(this, 0))
            .doFinally(PresenterCleanupAction(this, 1))
            .subscribe(StatisticsPresenterConsumer(this, 1), StatisticsPresenterConsumer(this, 2))
            .addTo(disposables)
    }

    fun servicePressed(type: String) {
        // The history opens with this service's type as its fixed category, over the same range.
        mainTabRouter.navigateTo(Screens.authorizedOperationHistoryScreen(startDate, endDate, type))
    }

    /** The calendar returns the chosen range as a Pair of dates; the statistics reload for it. */
    fun calendarPressed() {
        // The listener is set before navigating so the calendar's result under this key reaches
        // it; anything but a Pair of two LocalDate values is ignored.
        router.setResultListener("CALENDAR_RESULT") { data ->
            if (data is Pair<*, *> && data.first is LocalDate && data.second is LocalDate) {
                startDate = data.first as LocalDate
                endDate = data.second as LocalDate
                // The new range is also written to dataStash, beside the presenter's own copy.
                dataStash.historyScreenStartDate = startDate
                dataStash.historyScreenEndDate = endDate
                loadStatistics()
            }
        }
        router.navigateTo(Screens.calendarWithDatesScreen(startDate, endDate))
    }

    fun detailByEmailPressed() {
        mainTabRouter.navigateTo(Screens.authorizedDetailByEmailScreen(startDate, endDate))
    }

    companion object {
        private val SERVER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        private val VIEW_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")

        @JvmStatic
        fun onStatisticsSubscribe(presenter: StatisticsPresenter, disposable: Disposable) {
            // The loading state starts when the request is subscribed.
            presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onStatisticsServicesLoaded(presenter: StatisticsPresenter, statistics: StatisticsServices) {
            // The statistics are stored in dataStash before binding, so dataStash always holds the
            // last statistics shown.
            presenter.dataStash.statistics = statistics
            presenter.viewState.bindStatistics(statistics)
        }

        @JvmStatic
        fun onStatisticsError(presenter: StatisticsPresenter, error: Throwable) {
            // Errors are handed to the base presenter's errorHandler.
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onRequestFinished(presenter: StatisticsPresenter) {
            // The loading state ends after success or error alike.
            presenter.viewState.completeLoading()
        }
    }
}
