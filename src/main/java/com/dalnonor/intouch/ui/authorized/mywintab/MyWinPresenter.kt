/*
 * Drives the main tab. On the first attach it lays out the view, binds the current user and the
 * carousel, and subscribes to the event bus. It then starts independent loads for the blocks,
 * balance, tariff and payment date, offers, banners, the number check, the public-services check
 * and the app gift. Each load is subscribed with numbered consumer and action objects and joins
 * disposables, so it ends together with the presenter. The companion functions take the presenter
 * and a result or error and update the view and the kept fields. Offers and balance are kept so
 * the blocks can be refilled after a rebuild, and the other methods answer taps by navigating with
 * the outer router or the tab router.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import android.net.Uri
import app.dispatch.PresenterActionRunner
import app.dispatch.ResultConsumer
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.App
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.mywin.factory.CarouselBlockType
import com.dalnonor.intouch.control.pin.PinConsumer
import com.dalnonor.intouch.data.AppGift
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.data.CheckMsisdnResponse
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.GosUslugiConfirmedEsiaCheckResponse
import com.dalnonor.intouch.data.GosUslugiResponse
import com.dalnonor.intouch.data.PersonalDataCheck
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.data.wallet.CustomerWalletStatus
import com.dalnonor.intouch.data.wallet.OfferStatus
import com.dalnonor.intouch.data.wallet.WalletBalance
import com.dalnonor.intouch.data.wallet.WalletReplenishResponse
import com.dalnonor.intouch.data.wallet.WalletStatus
import com.dalnonor.intouch.db.entity.MainBlockEntity
import com.dalnonor.intouch.db.repository.BlockRepository
import com.dalnonor.intouch.db.repository.LocalConsumablesRepository
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.GameRepository
import com.dalnonor.intouch.network.repository.GosUslugiRepository
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.network.repository.SurveysRepository
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.network.repository.WalletRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsPresenter
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * The My tab: the user, the balance, the tariff and its next payment, the wallet, the carousel,
 * the banners and the blocks the user arranged.
 */
@InjectViewState
@FragmentScope
class MyWinPresenter @Inject constructor(
    private val rxBus: RxBus,
    private val repository: UserRepository,
    private val walletRepository: WalletRepository,
    private val infoRepository: InfoRepository,
    private val gameRepository: GameRepository,
    private val surveysRepository: SurveysRepository,
    private val gosUslugiRepository: GosUslugiRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val localConsumablesRepository: LocalConsumablesRepository,
    private val blockRepository: BlockRepository
) : BasePresenter<MyWinView>() {

    /**
     * The active banners in position order. closeBanner removes items from this copy only, so a
     * closed banner stays hidden until the banners are loaded again.
     */
    private var banners: List<BannerResponse> = emptyList()
    /**
     * The offers last loaded; blockPressed finds a tapped offer's index in this list, and
     * onItemsReceived binds these offers again after rebuilding the blocks.
     */
    private var offers: List<Offer> = emptyList()
    /**
     * The balance last shown, bound again to its block whenever the block list is rebuilt; it is
     * null until the first balance arrives.
     */
    private var consumable: Consumable? = null
    /**
     * Stays false until the first attachView ends, so attachView can tell a return to the tab from
     * the first show.
     */
    private var isShown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(dataStash.isASMode)
        // The user is bound only when there is a current user that has data.
        AppUser.current()?.userData?.let { viewState.bindUser(it) }
        viewState.bindCarousel(
            dataStash.isDiscountsEnabled, dataStash.isInviteEnabled, dataStash.game, dataStash.puzzleGameData != null
        )
        // Bus events are handled for the presenter's whole lifetime, because the subscription
        // joins disposables.
        rxBus.subscribe(MyWinPresenterConsumer(this, 25)::accept).addTo(disposables)
        // None of these loads waits for another, so their results may arrive in any order; this is
        // why onItemsReceived binds the balance and offers that came in before the blocks.
        loadBlocks()
        getConsumable(false)
        getRateAndPaymentDate()
        getOffers()
        getBanners()
        checkMsisdn()
        isEsiaConfirmed()
        getAppGift()
    }

    /** Back on the tab (from a top-up or a number change, say) the user and the balance are taken anew. */
    override fun attachView(view: MyWinView?) {
        // Read before super.attachView, which runs onFirstViewAttach on the first attach; at that
        // point isBack is false, so the loads are not started twice.
        val isBack = isShown
        super.attachView(view)
        isShown = true
        if (!isBack) return
        // The user is fetched anew, and the view is bound again from AppUser once the fetch
        // succeeds.
        authRep.getUser()
            .subscribe({ AppUser.current()?.userData?.let { viewState.bindUser(it) } }, ResultConsumer(12))
            .addTo(disposables)
        // Forces a balance from the network in place of the kept one.
        getConsumable(true)
    }

    private fun getAppGift() {
        repository.getAppGift()
            .subscribe(MyWinPresenterConsumer(this, 19), MyWinPresenterConsumer(this, 20))
            .addTo(disposables)
    }

    private fun loadBlocks() {
        // Blocks for the current mode. If the table is still empty the defaults are used: in AS
        // mode the defaults lose those marked hideInAsMode, and outside AS mode every default
        // stays.
        blockRepository.getAllBlocks(dataStash.isASMode)
            // on the first start the authorized screen is still filling the table with the defaults
            .map { blocks -> blocks.ifEmpty { blockRepository.getDefaultBlockList().filter { !dataStash.isASMode || !it.hideInAsMode } } }
            .doOnSubscribe(MyWinPresenterConsumer(this, 11))
            .subscribe(MyWinPresenterConsumer(this, 12), MyWinPresenterConsumer(this, 13))
            .addTo(disposables)
    }

    /** The balance, from the last one kept for the user unless a refresh is asked for. */
    fun getConsumable(isRefresh: Boolean) {
        // Without a refresh, a balance kept on the current user is shown at once and nothing is
        // requested. With a refresh, or when nothing is kept, the balance is requested.
        val kept = AppUser.current()?.balance
        if (!isRefresh && kept != null) {
            onConsumableLoaded(kept)
            return
        }
        repository.getConsumable().request(9, 2, { onConsumableLoaded(it) }, 10)
    }

    private fun onConsumableLoaded(loaded: Consumable) {
        // Stored first so that a later rebuild of the blocks can bind it again.
        consumable = loaded
        viewState.bindBalance(loaded)
        PresenterActionRunner(5, this, loaded).run()
    }

    private fun getRateAndPaymentDate() {
        // The payment date is asked for only after the tariff arrives, so a failed tariff request
        // skips it as well. Both results are handled in the doOnSuccess steps, which is why the
        // success handler at the end is empty.
        repository.getCurrentRate()
            .doOnSuccess(MyWinPresenterConsumer(this, 0))
            .flatMap { rate -> repository.getPaymentDateSum().doOnSuccess(PinConsumer(2, this, rate)) }
            .request(2, 0, {}, 1)
    }

    fun getOffers() {
        repository.getOffers()
            .subscribe(MyWinPresenterConsumer(this, 18), ResultConsumer(12))
            .addTo(disposables)
    }

    fun getBanners() {
        infoRepository.getBanners().request(4, 1, MyWinPresenterConsumer(this, 5), 6)
    }

    fun checkMsisdn() {
        infoRepository.checkMsisdn()
            .subscribe(MyWinPresenterConsumer(this, 21), MyWinPresenterConsumer(this, 22))
            .addTo(disposables)
    }

    private fun getCustomerWalletStatus() {
        // Called after a successful number check and again after a wallet top-up.
        walletRepository.getCustomerWalletStatus().request(26, 4, MyWinPresenterConsumer(this, 28), 29)
    }

    /** A block's request: the dispatchers' steps [start] and [end] around it, then [success] or the step [error]. */
    private fun <T> Single<T>.request(start: Int, end: Int, success: Consumer<in T>, error: Int) {
        // Inside this extension, this is the Single, so the presenter is named as
        // this@MyWinPresenter. The order is start step, end step, then subscription, and the
        // subscription joins disposables.
        doOnSubscribe(MyWinPresenterConsumer(this@MyWinPresenter, start))
            .doFinally(MyWinPresenterAction(this@MyWinPresenter, end))
            .subscribe(success, MyWinPresenterConsumer(this@MyWinPresenter, error))
            .addTo(disposables)
    }

    /** The ESIA banner shows while the user's data are not confirmed through the public services. */
    fun isEsiaConfirmed() {
        gosUslugiRepository.isConfirmed()
            .subscribe(MyWinPresenterConsumer(this, 23), MyWinPresenterConsumer(this, 24))
            .addTo(disposables)
    }

    fun hideEsiaBanner() {
        viewState.hideBannerFromEsia()
    }

    /** The public services' sign-in answered: the data it holds are checked against the subscriber's. */
    fun validatePersonalData(code: String, state: String) {
        gosUslugiRepository.validatePersonalData(code, state)
            .subscribe(MyWinResultConsumer(this, 0), MyWinResultConsumer(this, 1))
            .addTo(disposables)
    }

    /**
     * The data check's dialog: matching data go on to their signature; other data of the same person
     * are mended on the public services or at an office, another person's only at an office; an answer
     * without data can't be confirmed (retry, or the chat).
     */
    private fun showPersonalDataDialog(check: PersonalDataCheck) {
        // A local val, so after the null branch the code below smart-casts data to non-null.
        val data = check.esiaData
        context.createMessageDialog {
            // Branch order matters. Missing data wins over everything, and the full mismatch is
            // checked before isCorrect, so an answer carrying both flags takes the office path.
            // The == true test treats a null flag as no full mismatch.
            when {
                data == null -> {
                    dataSource(gosUslugiMessage(R.string.gos_uslugi_dialog_unconfirmed_data_title,
                        R.string.gos_uslugi_try_again_dialog_description, R.string.gos_uslugi_dialog_confirm_understood_btn, R.string.write_to_chat))
                    btnOrangeClickListener(GetAuthUrlEsiaDismiss(this, this@MyWinPresenter))
                    btnLightOrangeClickListener(GetAuthUrlChatDismiss(this@MyWinPresenter, this))
                }
                check.isCompleteDifferentData == true -> {
                    dataSource(gosUslugiMessage(R.string.gos_uslugi_dialog_mismatch_title,
                        R.string.gos_uslugi_dialog_full_mismatch_description, R.string.gos_uslugi_dialog_office_btn))
                    btnOrangeClickListener(GosUslugiFullMismatchAction(this@MyWinPresenter, this))
                    ivCloseClickListener(EsiaConfirmDismissThirdAction(this@MyWinPresenter, this))
                }
                check.isCorrect -> {
                    dataSource(gosUslugiMessage(R.string.gos_uslugi_dialog_match_title,
                        R.string.gos_uslugi_dialog_match_description, R.string.gos_uslugi_dialog_success_btn))
                    // Opens the check screen with the confirmed data, which is non-null here
                    // because the first branch took the null case.
                    btnOrangeClickListener { router.navigateTo(SettingsPresenter.validateScreen(data)) }
                    ivCloseClickListener(EsiaConfirmDismissAction(this@MyWinPresenter, this))
                }
                else -> {
                    dataSource(gosUslugiMessage(R.string.gos_uslugi_dialog_mismatch_title,
                        R.string.gos_uslugi_dialog_mismatch_description, R.string.gos_uslugi_dialog_fix_btn, R.string.gos_uslugi_dialog_office_btn))
                    btnOrangeClickListener(BrowserToGosUslugiAction(this@MyWinPresenter, this))
                    btnLightOrangeClickListener(GosUslugiMismatchAction(this@MyWinPresenter, this))
                    ivCloseClickListener(EsiaConfirmDismissSecondAction(this@MyWinPresenter, this))
                }
            }
        }.show()
    }

    /**
     * Builds the dialog's texts from string resources; without a light button, that button's text
     * is the empty string.
     */
    private fun gosUslugiMessage(title: Int, description: Int, button: Int, lightButton: Int? = null) = WebMessage.Data(
        WebMessage.MessageType.CONFIRM_FAIL_GOS_USLUGI, localise(title), localise(description),
        localise(button), lightButton?.let { localise(it) } ?: ""
    )

    fun gosUslugiConfirmPressed() {
        gosUslugiRepository.getAuthUrl()
            .subscribe(MyWinPresenterConsumer(this, 7), MyWinPresenterConsumer(this, 8))
            .addTo(disposables)
    }

    fun ratePressed() {
        tabRouter.navigateTo(Screens.authorizedRateDeepLinkScreen(null, true))
    }

    fun blockPressed(type: MainBlockType, extra: Any?) {
        when (type) {
            MainBlockType.CONSUMABLES_BLOCK -> tabRouter.navigateTo(Screens.authorizedConsumablesScreen())
            MainBlockType.RATE_BLOCK -> ratePressed()
            // An extra that is not an Offer does nothing. An offer missing from offers gets -1
            // from indexOf, so the list opens at 0.
            MainBlockType.OFFERS_BLOCK -> (extra as? Offer)?.let {
                router.navigateTo(Screens.authorizedOffersScreen(offers, offers.indexOf(it).coerceAtLeast(0)))
            }
            else -> Unit
        }
    }

    fun blockRefreshPressed(type: MainBlockType) {
        when (type) {
            // Each refresh reloads only the tapped block's data; for the balance this always goes
            // to the network.
            MainBlockType.CONSUMABLES_BLOCK -> getConsumable(true)
            MainBlockType.RATE_BLOCK -> getRateAndPaymentDate()
            MainBlockType.OFFERS_BLOCK -> getOffers()
            else -> Unit
        }
    }

    fun screenSettingsPressed() {
        tabRouter.navigateTo(Screens.authorizedScreenSettingsScreen())
    }

    fun closeBanner(banner: BannerResponse) {
        // Removes the first banner equal to this one and binds the shorter list.
        banners = banners - banner
        viewState.bindBanners(banners)
    }

    /** A banner's value is a link: an outside page opens in the browser, a screen key in the app. */
    fun deepLinkNavigation(value: String, isExternal: Boolean) {
        // Outside links go through the router to the browser; any other value is resolved as a
        // screen key on the tab router.
        if (isExternal) router.navigateTo(Screens.browserScreen(Uri.parse(value)))
        else tabRouter.navigateTo(Screens.getScreenByKey(value, null))
    }

    fun carouselOfferPressed(type: CarouselBlockType) {
        when (type) {
            CarouselBlockType.INVITE_BLOCK -> tabRouter.navigateTo(Screens.authorizedInviteTermsScreen())
            CarouselBlockType.DISCOUNT_BLOCK -> tabRouter.navigateTo(Screens.authorizedQrListScreen())
            CarouselBlockType.BEAUTIFUL_NUMBER_BLOCK -> tabRouter.navigateTo(Screens.authorizedBeautyNumberMainScreen())
            // Does nothing when there is no stored game or the game has no URL.
            CarouselBlockType.GAME_BANNER_BLOCK -> dataStash.game?.url?.let {
                router.navigateTo(Screens.browserScreen(Uri.parse(it)))
            }
            // The puzzle's data are fetched first, and its screen opens only once they arrive.
            CarouselBlockType.PUZZLE_GAME -> gameRepository.getGameData()
                .subscribe(MyWinResultConsumer(this, 2), MyWinResultConsumer(this, 3))
                .addTo(disposables)
        }
    }

    fun settingsPressed() {
        router.navigateTo(Screens.authorizedUserSettingsMainScreen())
    }

    fun sharePressed() {
        // Without share data in dataStash the tap does nothing.
        dataStash.shareApp?.let { router.navigateTo(Screens.chooser(it.text)) }
    }

    fun paymentByCardPressed() {
        // The metric is sent before navigating, with every parameter value turned to a string.
        sendMetric(context, MetricTag.PAYMENT, params = { ReplenishPlaceMetrics().mapValues { it.value.toString() } })
        tabRouter.navigateTo(Screens.authorizedPaymentScreen())
    }

    fun walletConnectFromBottomSheetPressed() {
        tabRouter.navigateTo(Screens.ssoScreen(com.dalnonor.intouch.network.WebUrl.WALLET_AUTH_URL.value()))
    }

    fun walletBannerPressed() {
        router.navigateTo(Screens.authorizedWalletActivationScreen())
    }

    fun activeWalletBannerPressed() {
        router.navigateTo(Screens.authorizedWalletActivationScreen())
    }

    fun replenishByWallet(points: Double) {
        viewState.showReplenishByWallet(null, "", points)
    }

    fun makeWalletReplenish(sum: Double) {
        // The sum reaches both result consumers as text.
        walletRepository.makeWalletPayment(sum)
            .subscribe(MyWinCombinedConsumer(this, sum.toString(), "", 0), PinConsumer(3, this, sum.toString()))
            .addTo(disposables)
    }

    fun addUserPressed() {
        router.navigateTo(Screens.authorizedAddUserScreen())
    }

    fun userPressed(user: User) {
        // The current user changes first. The main screen then becomes the new root, which drops
        // the screens built for the previous user.
        AppUser.shared.changeUser(user)
        router.newRootScreen(Screens.authorizedMainScreen())
    }

    fun userEditPressed(user: User) {
        router.navigateTo(Screens.authorizedUserSettingsProfileScreen(user))
    }

    fun deleteUserClicked(user: User) {
        logout(false, arrayOf(user))
    }

    fun onChatPressed() {
        tabRouter.navigateTo(Screens.chatScreen())
    }

    fun openCreatePasswordScreen() {
        tabRouter.navigateTo(Screens.authorizedCreatePasswordScreen())
    }

    fun sendGosUslugiEvents(sub: String) {
        context.sendMetric(MetricTag.GOS, sub)
    }

    fun sendPopUpMetric(tag: MetricTag) {
        context.sendMetric(tag)
    }

    companion object {

        @JvmStatic
        fun onRateReceived(presenter: MyWinPresenter, rate: Rate) {
            PresenterActionRunner(4, presenter, rate).run()
        }

        @JvmStatic
        fun onRateError(presenter: MyWinPresenter, error: Throwable) {
            // When the tariff fails, both the tariff and the payment date go to the view as null.
            presenter.viewState.bindTariffAndPaymentDate(null, null)
        }

        @JvmStatic
        fun onRateAndPaymentDateLoaded(presenter: MyWinPresenter, rate: Rate, paymentDateSum: PaymentDateSum) {
            presenter.viewState.bindTariffAndPaymentDate(rate, paymentDateSum)
        }

        /** The tariff goes into its block. */
        @JvmStatic
        fun bindRateBlock(presenter: MyWinPresenter, rate: Rate) {
            presenter.viewState.bindBanner(MainBlockType.RATE_BLOCK, rate)
        }

        /** The balance's quotas go into their block. */
        @JvmStatic
        fun bindConsumablesBlock(presenter: MyWinPresenter, consumable: Consumable) {
            // Only the quotas go into the block, and then the block's loading ends.
            presenter.viewState.bindBanner(MainBlockType.CONSUMABLES_BLOCK, consumable.quotas)
            presenter.viewState.completeBlockLoading(MainBlockType.CONSUMABLES_BLOCK)
        }

        @JvmStatic
        fun onListReceived(presenter: MyWinPresenter, list: List<*>) {
            // Items of other types and inactive banners are dropped, and the rest are ordered by
            // position.
            presenter.banners = list.filterIsInstance<BannerResponse>().filter { it.isActive }.sortedBy { it.position }
            presenter.viewState.bindBanners(presenter.banners)
        }

        @JvmStatic
        fun onGosUslugiReceived(presenter: MyWinPresenter, response: GosUslugiResponse) {
            presenter.router.navigateTo(Screens.gosUslugiLoginScreen(response.url))
        }

        @JvmStatic
        fun onLoadError(presenter: MyWinPresenter, error: Throwable) {
            // A failed balance binds null and still ends the block's loading.
            presenter.viewState.bindBalance(null)
            presenter.viewState.completeBlockLoading(MainBlockType.CONSUMABLES_BLOCK)
        }

        /** The visible blocks in the user's order, each after a divider. */
        @JvmStatic
        fun onItemsReceived(presenter: MyWinPresenter, list: List<*>) {
            // Only blocks that are both visible and enabled are kept; they are ordered by
            // MainBlockPositionComparator and stored in dataStash.
            val blocks = list.filterIsInstance<MainBlockEntity>().filter { it.isVisible && it.isEnabled }
                .sortedWith(MainBlockPositionComparator())
            presenter.dataStash.mainBlockList = blocks.toMutableList()
            // The container is emptied first, so a second list replaces the blocks instead of
            // adding to them. A divider goes before each block, so two blocks give divider, block,
            // divider, block.
            presenter.viewState.clearBlockContainer()
            blocks.forEach {
                presenter.viewState.addDivider(false)
                presenter.viewState.addBanner(it.type)
            }
            // New blocks start empty, so the kept balance and offers are bound again; offers are
            // bound only when some were loaded.
            presenter.consumable?.let { bindConsumablesBlock(presenter, it) }
            if (presenter.offers.isNotEmpty()) onEntriesReceived(presenter, presenter.offers)
        }

        @JvmStatic
        fun onEntriesReceived(presenter: MyWinPresenter, list: List<*>) {
            // The offers are kept even when empty, and the block's loading ends either way.
            presenter.offers = list.filterIsInstance<Offer>()
            presenter.viewState.bindBanner(MainBlockType.OFFERS_BLOCK, presenter.offers)
            presenter.viewState.completeBlockLoading(MainBlockType.OFFERS_BLOCK)
        }

        @JvmStatic
        fun onAppGiftReceived(presenter: MyWinPresenter, gift: AppGift) {
            // a user with no gift gets an empty one
            if (gift.giftName.isNotEmpty()) presenter.context.createMessageDialog(AppGiftDialog(gift)).show()
        }

        /** A number on the wallet's list gets the wallet's state. */
        @JvmStatic
        fun onCheckMsisdnReceived(presenter: MyWinPresenter, response: CheckMsisdnResponse) {
            if (response.result) presenter.getCustomerWalletStatus()
        }

        @JvmStatic
        fun onEsiaCheckReceived(presenter: MyWinPresenter, response: GosUslugiConfirmedEsiaCheckResponse) {
            if (response.esiaConfirmed) presenter.viewState.hideBannerFromEsia()
            else presenter.viewState.showBannerFromEsia()
        }

        @JvmStatic
        fun onEsiaCheckError(presenter: MyWinPresenter, error: Throwable) {
            presenter.viewState.hideBannerFromEsia()
        }

        @JvmStatic
        fun onEventReceived(presenter: MyWinPresenter, event: Any) {
            // The two check strings are ignored here, a list rebuilds the blocks, and any other
            // event falls through with no effect.
            when (event) {
                "CHECK_SURVEYS", "CHECK_VERSION" -> Unit
                // the blocks the home settings stored
                is List<*> -> onItemsReceived(presenter, event)
            }
        }

        @JvmStatic
        fun onCustomerWalletStatusReceived(presenter: MyWinPresenter, status: CustomerWalletStatus) {
            // The wallet's balance is fetched next. The status is carried along so both the
            // success and the error can show it.
            presenter.walletRepository.getWalletBalance()
                .subscribe(MyWinWalletConsumer(presenter, status, 0), MyWinWalletConsumer(presenter, status, 1))
                .addTo(presenter.disposables)
        }

        @JvmStatic
        fun onCustomerWalletStatusError(presenter: MyWinPresenter, error: Throwable) {
            // Without a status the banner shows the wallet as inactive and not blocked, with zero
            // points.
            presenter.viewState.bindWalletBanner(false, false, 0.0, true)
        }

        @JvmStatic
        fun onWalletBalanceLoaded(presenter: MyWinPresenter, status: CustomerWalletStatus, balance: WalletBalance) {
            // The banner shows whether the wallet is active or blocked, together with its balance.
            presenter.viewState.bindWalletBanner(status.isActive, status.status == WalletStatus.BLOCKED, balance.balance, true)
        }

        @JvmStatic
        fun onWalletStatusError(presenter: MyWinPresenter, status: CustomerWalletStatus, error: Throwable) {
            // The status is known but the balance is not, so the banner shows 0.0.
            presenter.viewState.bindWalletBanner(status.isActive, status.status == WalletStatus.BLOCKED, 0.0, true)
        }

        @JvmStatic
        fun onWalletReplenished(presenter: MyWinPresenter, sum: String, description: String, response: WalletReplenishResponse) {
            // A top-up changes both, so the balance is forced from the network and the wallet's
            // state is loaded again.
            presenter.getConsumable(true)
            presenter.getCustomerWalletStatus()
        }

        @JvmStatic
        fun onPersonalDataChecked(presenter: MyWinPresenter, check: PersonalDataCheck) {
            presenter.showPersonalDataDialog(check)
        }

        @JvmStatic
        fun onPuzzleGameLoaded(presenter: MyWinPresenter, gameData: GameData) {
            presenter.router.navigateTo(Screens.gameMainScreen(gameData))
        }

        // The blocks' shimmers while their requests run.
        @JvmStatic fun onRequestSubscribe(presenter: MyWinPresenter, disposable: Disposable) = presenter.viewState.startTariffAndDateLoading()
        @JvmStatic fun onRequestFinished(presenter: MyWinPresenter) = presenter.viewState.completeTariffAndDateLoading()
        @JvmStatic fun onLoadSubscribe(presenter: MyWinPresenter, disposable: Disposable) = presenter.viewState.startBalanceViewLoading()
        @JvmStatic fun onLoadFinished(presenter: MyWinPresenter) = presenter.viewState.completeBalanceViewLoading()
        /**
         * Subscribing to the blocks empties the container before the new list arrives.
         */
        @JvmStatic fun onItemsSubscribe(presenter: MyWinPresenter, disposable: Disposable) = presenter.viewState.clearBlockContainer()
        @JvmStatic fun onOfferSubscribe(presenter: MyWinPresenter, disposable: Disposable) = presenter.viewState.startWalletLoading()
        @JvmStatic fun onOfferFinished(presenter: MyWinPresenter) = presenter.viewState.completeWalletLoading()
        /**
         * The wallet's steps reuse the offer steps, so both drive the same wallet loading state.
         */
        @JvmStatic fun onWalletSubscribe(presenter: MyWinPresenter, disposable: Disposable) = onOfferSubscribe(presenter, disposable)
        @JvmStatic fun onWalletRequestFinished(presenter: MyWinPresenter) = onOfferFinished(presenter)

        // Errors the user is shown.
        @JvmStatic fun onRequestError(presenter: MyWinPresenter, error: Throwable) = presenter.errorHandler(error)
        @JvmStatic fun onGosUslugiError(presenter: MyWinPresenter, error: Throwable) = presenter.errorHandler(error)
        @JvmStatic fun onActionError(presenter: MyWinPresenter, error: Throwable) = presenter.errorHandler(error)
        @JvmStatic fun onPersonalDataError(presenter: MyWinPresenter, error: Throwable) = presenter.errorHandler(error)
        @JvmStatic fun onPuzzleGameError(presenter: MyWinPresenter, error: Throwable) = presenter.errorHandler(error)
        @JvmStatic fun onMakeWalletReplenishError(presenter: MyWinPresenter, sum: String, error: Throwable) = presenter.errorHandler(error)

        // Errors only logged: the block stays as it was.
        @JvmStatic fun onListError(presenter: MyWinPresenter, error: Throwable) = logIgnoredError(error)
        @JvmStatic fun onItemsError(presenter: MyWinPresenter, error: Throwable) = logIgnoredError(error)
        @JvmStatic fun onOfferStatusError(presenter: MyWinPresenter, error: Throwable) = logIgnoredError(error)
        @JvmStatic fun onAppGiftError(presenter: MyWinPresenter, error: Throwable) = logIgnoredError(error)
        @JvmStatic fun onCheckMsisdnError(presenter: MyWinPresenter, error: Throwable) = logIgnoredError(error)

        /** An ignored error. */
        @JvmStatic fun ignoreError(error: Throwable) = logIgnoredError(error)

        // Steps with nothing to do.
        @JvmStatic fun onListRequestSubscribe(presenter: MyWinPresenter, disposable: Disposable) = Unit
        @JvmStatic fun onListRequestFinished(presenter: MyWinPresenter) = Unit
        @JvmStatic fun onOfferStatusReceived(presenter: MyWinPresenter, status: OfferStatus) = Unit
        @JvmStatic fun onDataListReceived(presenter: MyWinPresenter, list: List<*>) = Unit
        @JvmStatic fun onNavigationResult(presenter: MyWinPresenter, result: Any) = Unit
        @JvmStatic fun onScreenResult(presenter: MyWinPresenter, result: Any) = Unit
    }
}
