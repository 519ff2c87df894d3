/*
 * Loads the user's consumables from UserRepository, keeps the result in consumable, and tells the
 * view whether it holds any quotas. The settings path reads the saved choice of quotas from the
 * local database. It then shows a dialog with that choice and all current quotas, and stores the
 * ids the user picks. Every request uses the same error consumer, and all subscriptions go into
 * disposables.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.consumables

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import javax.inject.Inject

/**
 * The remaining quotas of the balance, the user's tariff, and the choice of the quotas shown on
 * the My tab (kept in the local database).
 */
@InjectViewState
@FragmentScope
class ConsumablesPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repository: UserRepository,
    private val consumablesDb: LocalConsumablesRepository
) : BasePresenter<ConsumablesView>() {

    /**
     * Set only when getConsumable succeeds. showSettingsDialog reads it, so the settings dialog
     * needs a finished load, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var consumable: Consumable

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadConsumables()
    }

    private fun loadConsumables() {
        // The whole Consumable is stored before map, so the subscriber sees only the quotas while
        // the presenter keeps the rest.
        repository.getConsumable()
            .doOnSubscribe { viewState.startLoading() }
            .doOnSuccess { consumable = it }
            .map { it.quotas }
            .doFinally(ConsumablesPresenterAction(this, 1))
            .subscribe(ConsumablesPresenterConsumer(this, 0), ConsumablesPresenterConsumer(this, 2))
            .addTo(disposables)
    }

    /**
     * Internal, so code in this module outside the class, such as the object at the end of this
     * file, can rerun the load.
     */
    internal fun loadAgain() = loadConsumables()

    fun myRatePressed() {
        repository.getCurrentRate()
            .subscribe(ConsumablesPresenterConsumer(this, 1), ConsumablesPresenterConsumer(this, 2))
            .addTo(disposables)
    }

    /** The saved quotas, then the dialog that changes them. */
    fun consumableSettingsPressed() {
        consumablesDb.getSavedConsumables()
            .subscribe(::showSettingsDialog, ConsumablesPresenterConsumer(this, 2))
            .addTo(disposables)
    }

    private fun showSettingsDialog(saved: List<BalanceRest>) {
        // The dialog receives the saved list and the quotas from the last load. Its callback
        // stores whatever the user picked.
        viewState.showConsumableSettingsDialog(saved, consumable.quotas) { chosen -> saveChosen(chosen) }
    }

    private fun saveChosen(chosen: List<BalanceRest>) {
        // Only discount ids are stored, and quotas without one are dropped. Choosing three quotas,
        // one of which has a null id, saves two ids.
        consumablesDb.saveConsumables(chosen.mapNotNull { it.discountId })
            .subscribe(ConsumablesPresenterAction(this, 0), ConsumablesPresenterConsumer(this, 2))
            .addTo(disposables)
    }

    fun backPressed() {
        tabRouter.exit()
    }

    companion object {
        @JvmStatic
        fun onConsumablesLoaded(presenter: ConsumablesPresenter, quotas: List<*>) {
            // The flag tells the view whether any quotas came back; an empty list gives false.
            presenter.viewState.initView(presenter.consumable, quotas.isNotEmpty())
        }

        @JvmStatic
        fun onRateLoaded(presenter: ConsumablesPresenter, rate: Rate) {
            // Opens the tariff screen on the tab router rather than the root router.
            presenter.tabRouter.navigateTo(Screens.authorizedRateScreen(rate))
        }

        @JvmStatic
        fun onError(presenter: ConsumablesPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun onRequestCompleted(presenter: ConsumablesPresenter) {
            presenter.viewState.completeLoading()
        }
    }
}

/** What runs once the chosen quotas are saved: the quotas are shown again. */
object `ConsumablesPresenter$consumableSettingsPressed$1$1` {
    /**
     * Calls loadAgain, which reruns the whole load, loading state included.
     */
    @JvmStatic
    fun onComplete(presenter: ConsumablesPresenter) {
        presenter.loadAgain()
    }
}
