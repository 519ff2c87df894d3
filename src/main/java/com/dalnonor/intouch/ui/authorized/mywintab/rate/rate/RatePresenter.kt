/*
 * Drives a screen that shows one tariff rate. It either loads the user's current rate or finds one
 * by tariff id in the list of available rates, then gives the view the rate, up to three quotas
 * and a progress value. loadData starts getCurrentRate or loadRates, and their Rx callbacks pass
 * the presenter to static companion functions, which set rate, send a selection metric and call
 * initView. The change button opens the rates list when this is the user's current rate; otherwise
 * it opens a confirmation dialog that calls the repository. rate is lateinit, so rateId or
 * isCurrentRate must be set before the view attaches.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.rate.rate

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.Quota
import com.dalnonor.intouch.data.QuotaType
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.data.NOT_ENOUGH_MONEY
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.ui.dialogs.message.showSuccessDialog
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.openInBrowser
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class RatePresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository,
    private val consumablesRepository: LocalConsumablesRepository
) :
    BasePresenter<RateView>() {


    /**
     * Set by the load callbacks or from outside. Reading it before assignment throws
     * UninitializedPropertyAccessException, so the quota setters, sendMetric and the button
     * handlers all depend on a finished load.
     */
    lateinit var rate: Rate
    /**
     * When set, changeRateAction uses it as the default id to switch to, ahead of rate.id.
     */
    var constructorRateId: Int? = null
    /**
     * Parsed with toInt in onRatesLoaded and compared with each rate's tariffId; text that is not
     * a number makes toInt throw NumberFormatException.
     */
    var rateId: String? = null
    /**
     * When true, loadData fetches the current rate instead of searching the list of available
     * rates.
     */
    var isCurrentRate: Boolean = false
    /**
     * Passed unchanged to initView; it may be null.
     */
    var progressValue: Int? = null

    /**
     * filterQuotasByType fills this list and returns the same instance to the view, not a copy.
     */
    private val filteredQuotaList = mutableListOf<Quota>()

    // Quotas are only stored when the shown rate is the user's current rate
    var callsQuota: Quota? = null
        set(value) {
            // The guard reads rate.id, so assigning any quota before rate is initialised throws.
            if (AppUser.current()?.rate == null || rate.id != AppUser.current()!!.rate!!.id) {
                return
            }
            field = value
        }

    var smsQuota: Quota? = null
        set(value) {
            if (AppUser.current()?.rate == null || rate.id != AppUser.current()!!.rate!!.id) {
                return
            }
            field = value
        }

    var internetQuota: Quota? = null
        set(value) {
            if (AppUser.current()?.rate == null || rate.id != AppUser.current()!!.rate!!.id) {
                return
            }
            field = value
        }

    companion object {

        @JvmStatic
        fun onRatesLoaded(presenter: RatePresenter, rates: List<Rate>) {
            // For example, rateId "15" selects the rate whose tariffId is 15. If no rate matches,
            // the else branch replaces this screen with the rates list through presenter.router,
            // not tabRouter.
            val rate = rates.firstOrNull { presenter.rateId?.toInt() == it.tariffId }
            if (rate != null) {
                presenter.rate = rate
                presenter.sendMetric(rate.id)
                // rate is assigned first because filterQuotasByType reads rate.quotas.
                presenter.viewState.initView(
                    presenter.rate,
                    presenter.filterQuotasByType(),
                    presenter.progressValue
                )
            } else presenter.router.replaceScreen(Screens.authorizedRatesScreen())
        }

        @JvmStatic
        fun onLoadRatesError(presenter: RatePresenter,throwable: Throwable) {
            presenter.errorHandler(throwable)
        }

        @JvmStatic
        fun onCurrentRateLoaded(presenter: RatePresenter, rate: Rate) {
            presenter.rate = rate
            presenter.sendMetric(rate.id)
            presenter.viewState.initView(
                presenter.rate,
                presenter.filterQuotasByType(),
                presenter.progressValue
            )
        }

        @JvmStatic
        fun onLoadRatesFinished(presenter: RatePresenter) {
            presenter.viewState.completeLoading()
        }

        @JvmStatic
        fun onLoadRatesSubscribed(presenter: RatePresenter, data: Disposable) {
            presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onCurrentRateError(presenter: RatePresenter,throwable: Throwable) {
            presenter.errorHandler(throwable)
        }

        @JvmStatic
        fun onCurrentRateFinished(presenter: RatePresenter) {
            presenter.viewState.completeLoading()
        }

        @JvmStatic
        fun onCurrentRateSubscribed(presenter: RatePresenter, data: Disposable) {
            presenter.viewState.startLoading()
        }

        @JvmStatic
        fun onChangeRateApproved(presenter: RatePresenter) {
            // After a successful change, saved consumables for the user are deleted and the balance
            // is taken anew; the success dialog is shown only once both complete, and dismissing it
            // resets the tab to its root screen.
            presenter.removeSavedConsumables()
            // The metric event is named after the rate that was just approved.
            presenter.context.sendMetric(
                MetricTag.TARIFF,
                "${presenter.rate.name}.change.approve"
            )
        }

        @JvmStatic
        fun onConsumablesRemoved(presenter: RatePresenter) {
            presenter.context.showSuccessDialog(
                localise(R.string.dialog_message_change_rate_success_title),
                whenDismissed = {
                    presenter.tabRouter.newRootScreen(Screens.authorizedMyWinTabScreen())
                }
            )
        }

        @JvmStatic
        fun onChangeRateError(presenter: RatePresenter, throwable: Throwable) {
            presenter.errorHandler(throwable) {
                // The extra handler shows the low payment dialog only for NOT_ENOUGH_MONEY; other
                // errors get only the default handling.
                if (throwable is NOT_ENOUGH_MONEY) with(presenter) { context.showLowPaymentDialog(throwable, 2) }
            }
        }
    }

    /**
     * Picks at most three quotas, one per type per pass. For each QuotaType, it takes the first
     * quota of that type whose index is past the last one taken for that type; -1 means any index
     * qualifies. The return inside forEach leaves the whole function, because the lambda is
     * inline. Example: quotas [CALLS, CALLS, INTERNET]. Pass one takes index 0 and index 2, giving
     * 2 items, which is under 3 and not all 3. So it recurses with calls=0 and internet=2, and
     * pass two adds the CALLS quota at index 1.
     */
    private fun filterQuotasByType(
        callFilter: Int = -1,
        internetFilter: Int = -1,
        smsFilter: Int = -1,
        moneyFilter: Int = -1
    ): MutableList<Quota> {
        var callLastPosition: Int = callFilter
        var internetLastPosition: Int = internetFilter
        var smsLastPosition: Int = smsFilter
        var moneyLastPosition: Int = moneyFilter
        QuotaType.values().forEach { type ->
            if (filteredQuotaList.size >= 3 || filteredQuotaList.size == rate.quotas.size) return filteredQuotaList
            val quota = rate.quotas.firstOrNull {
                it.type?.value() == type.value() &&
                        rate.quotas.indexOf(it) > when (it.type!!) {
                    QuotaType.CALLS -> callLastPosition
                    QuotaType.INTERNET -> internetLastPosition
                    QuotaType.SMS -> smsLastPosition
                    QuotaType.PRICE -> moneyLastPosition
                }
            }
            // The index recorded here becomes the lower bound for that type in the next pass; a
            // type with no match records -1.
            val quotaIndex = if (quota != null) {
                filteredQuotaList.add(quota)
                rate.quotas.indexOf(quota)
            } else -1
            when (type) {
                QuotaType.CALLS -> callLastPosition = quotaIndex
                QuotaType.INTERNET -> internetLastPosition = quotaIndex
                QuotaType.SMS -> smsLastPosition = quotaIndex
                QuotaType.PRICE -> moneyLastPosition = quotaIndex
            }
        }
        // Uses the same stop rule as inside the loop: recurse only while fewer than three quotas
        // are taken and not all of them are.
        return if (filteredQuotaList.size < 3 && filteredQuotaList.size != rate.quotas.size)
            filterQuotasByType(
                callLastPosition,
                internetLastPosition,
                smsLastPosition,
                moneyLastPosition
            )
        else filteredQuotaList
    }

    /**
     * If rate was assigned before the view attached, nothing is loaded; the metric and initView
     * run at once.
     */
    override fun onFirstViewAttach() {
        if (!this::rate.isInitialized)
            loadData()
        else {
            sendMetric(rate.id)
            viewState.initView(rate, filterQuotasByType(), progressValue)
        }
    }

    fun backPressed() {
        tabRouter.exit()
    }

    fun changeRatePressed() {
        context.sendMetric(MetricTag.TARIFF, "change")
        // A rate that is not the user's current one offers a switch to it; the current rate leads
        // to the list for choosing another.
        if (AppUser.current()?.rate == null || rate.id != AppUser.current()!!.rate!!.id) changeRateAction()
        else chooseRateAction()
    }

    private fun chooseRateAction() {
        tabRouter.navigateTo(Screens.authorizedRatesScreen())
    }

    /**
     * The default is evaluated at each call, so a constructorRateId set later still takes priority
     * over rate.id.
     */
    fun changeRateAction(id: Int = constructorRateId ?: rate.id) {
        context.createMessageDialog {
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.CHANGE_RATE_PROPOSITION,
                    localise(R.string.dialog_message_change_rate_title),
                    localise(R.string.dialog_message_change_rate_description),
                    localise(R.string.ok),
                    localise(R.string.cancel),
                    pictureResId = R.drawable.ic_change_rate_propose
                )
            )
            // The orange button confirms. It sends the change metric with this presenter's rate
            // name, then starts the request.
            btnOrangeClickListener {
                context.sendMetric(MetricTag.TARIFF, "${this@RatePresenter.rate.name}.change")
                changeRate(id)
            }
            // The light orange button gets an empty handler, so cancelling sends nothing.
            btnLightOrangeClickListener {}
        }.show()
    }


    private fun changeRate(id: Int) {
        // The id is sent as a string. Success and failure go to the companion callbacks, which
        // show the result dialogs.
        repository.changeRate(id.toString())
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscribe({
                RatePresenter.onChangeRateApproved(
                    this
                )
            }) { RatePresenter.onChangeRateError(this, it) }
            .addTo(disposables)

    }

    /**
     * doFinally ends the loading state after success, error or disposal, matching the startLoading
     * in doOnSubscribe.
     */
    private fun getCurrentRate() {
        repository.getCurrentRate()
            .doOnSubscribe { RatePresenter.onCurrentRateSubscribed(this, it) }
            .doFinally { RatePresenter.onCurrentRateFinished(this) }
            .subscribe({
                RatePresenter.onCurrentRateLoaded(
                    this,
                    it
                )
            }) { RatePresenter.onCurrentRateError(this, it) }
            .addTo(disposables)
    }

    private fun removeSavedConsumables() {
        // The balance refetch is chained after the delete, and its errors are turned into
        // completion. So a failed refresh still reaches onConsumablesRemoved and its success
        // dialog.
        consumablesRepository.deleteConsumables(AppUser.current()?.userData?.id.toString())
            // the new tariff's balance is kept for the My tab that opens next
            .andThen(repository.getConsumable().ignoreElement().onErrorComplete())
            .viewStateProgressable(viewState)
            .subscribe {
                RatePresenter.onConsumablesRemoved(
                    this
                )
            }.addTo(disposables)
    }

    private fun loadRates() {
        // handleErrorSingle(viewState) is applied before subscribe, and any error that still
        // arrives is passed to onLoadRatesError.
        repository.getAvailableRates().doOnSubscribe { RatePresenter.onLoadRatesSubscribed(this, it) }
            .doFinally { RatePresenter.onLoadRatesFinished(this) }
            .handleErrorSingle(viewState)
            .subscribe({
                RatePresenter.onRatesLoaded(
                    this,
                    it
                )
            }) { RatePresenter.onLoadRatesError(this, it) }
            .addTo(disposables)
    }

    fun loadData() {
        // With no rateId and isCurrentRate false, nothing is loaded and initView is never called.
        if (rateId.isNullOrEmpty() && !isCurrentRate) return
        // The metric names the rate, so it is sent once the rate is loaded.
        if (isCurrentRate) getCurrentRate()
        else loadRates()
    }

    /**
     * Sends a select event named after the loaded rate; it reads rate, so it must run after rate
     * is set.
     */
    private fun sendMetric(rateId: Int?) {
        if (AppUser.current()?.rate?.id == rateId)
            context.sendMetric(MetricTag.TARIFF, "select.${rate.name}")
        else context.sendMetric(MetricTag.TARIFF, "select.${rate.name}")
    }

    /**
     * Only a rate with a pdf link does anything: the link opens in the browser and a metric with
     * the rate id is sent.
     */
    fun pdfDetailsPressed() {
        rate.pdf?.let {
            context.openInBrowser(it)
            context.sendMetric(MetricTag.RATE, "id${rate.id}DetailsPdf")
        }
    }
}
