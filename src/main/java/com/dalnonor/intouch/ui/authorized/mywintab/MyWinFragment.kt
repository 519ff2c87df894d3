/*
 * Renders the main account screen: a user header, the balance, tariff and payment date, offer and
 * banner carousels, a wallet banner or wallet balance, an ESIA confirmation banner and a list of
 * blocks built at run time. The fragment is the passive view of MyWinPresenter: the presenter
 * calls the MyWinView methods to add blocks, start and stop shimmers and bind data, and the
 * fragment passes user clicks and swipe-to-refresh back to the presenter. MainScreenBlockFactory
 * is created in onViewCreated and tracks the runtime blocks by type, so the block methods only
 * work after that point. Results of flows that finish outside this screen (ESIA sign-in, wallet
 * connection) arrive through SharedPreferences and are read and cleared in onResume. Wallet state
 * cached by bindWalletBanner decides what the replenish dialog offers.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.dalnonor.intouch.App
import com.dalnonor.intouch.R
import com.dalnonor.intouch.control.WalletUIHandler
import com.dalnonor.intouch.control.mywin.BalanceView
import com.dalnonor.intouch.control.mywin.PaymentTariffDateSumView
import com.dalnonor.intouch.control.mywin.UserView
import com.dalnonor.intouch.control.mywin.carousel.BannerCarouselView
import com.dalnonor.intouch.control.mywin.carousel.OfferCarouselView
import com.dalnonor.intouch.control.mywin.factory.CarouselBlockType
import com.dalnonor.intouch.control.mywin.factory.MainScreenBlockFactory
import com.dalnonor.intouch.control.mywin.offers.OffersView
import com.dalnonor.intouch.data.AppInfo
import com.dalnonor.intouch.data.BannerResponse
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.PaymentDateSum
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.main_blocks.MainBlockType
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.data.user.UserData
import com.dalnonor.intouch.databinding.FragmentMyWinBinding
import com.dalnonor.intouch.di.FragmentComponent
import com.dalnonor.intouch.ui.authorized.mywintab.users.dialog.UsersDialog
import com.dalnonor.intouch.ui.authorized.mywintab.wallet.dialogs.WalletBottomSheet
import com.dalnonor.intouch.ui.base.BaseFragment
import com.dalnonor.intouch.ui.dialogs.payment.PaymentTypeBottomSheet
import com.dalnonor.intouch.ui.dialogs.payment.WalletPaymentBottomSheet
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.darkThemeEnabled
import com.dalnonor.intouch.utils.extensions.getColorCompat
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.toPx
import com.skydoves.balloon.ArrowOrientation
import java.util.Calendar
import javax.inject.Inject
import kotlinx.datetime.LocalDate

/**
 * Фрагмент Мой WIN
 */
class MyWinFragment : BaseFragment<FragmentMyWinBinding>(),
    MyWinView,
    BalanceView.Listener,
    UserView.Listener,
    OfferCarouselView.IItemClickListener,
    BannerCarouselView.BannerClickListener,
    PaymentTariffDateSumView.Listener
{

    // Supplies the generated binding's inflate function to BaseFragment, which uses it to create
    // the binding.
    override val bInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyWinBinding
        get() = FragmentMyWinBinding::inflate

    // The instance is filled by Dagger in inject() and handed to Moxy through providePresenter.
    // This means inject must run before Moxy asks for the presenter; otherwise reading this
    // lateinit property throws.
    @InjectPresenter
    @Inject
    lateinit var presenter: MyWinPresenter

    // Assigned in onViewCreated. Every block method (addBanner, addDivider, bindBanner,
    // start/completeBlockLoading) reads it, so none of them may be called before the view exists.
    private lateinit var blockFactory: MainScreenBlockFactory
    // Set by bindWalletBanner from the formatted wallet balance; nothing else in this class reads
    // it.
    private var cashBackString: String? = null
    // Wallet points from the last visible bindWalletBanner. While it is null, wallet replenishment
    // passes 0.0 to the presenter.
    private var walletPoints: Double? = null
    // Defaults until the first bindWalletBanner call with isShowing true. The wallet is assumed
    // active, not blocked and shown. When isShowing is false, only isWalletShowing changes and
    // these keep their previous values.
    private var isWalletActive: Boolean = true
    private var isWalletBlocked: Boolean = false
    private var isWalletShowing: Boolean = true
    // Holds the non-empty value read from the ESIA update-info preference in
    // checkConfirmedFromPrefs. This class only writes it.
    private var successLink: String = ""

    override fun ratePressed() = presenter.ratePressed()

    @ProvidePresenter
    fun providePresenter(): MyWinPresenter = presenter

    // Creates the block for this type, connects its click and refresh callbacks to the presenter,
    // and puts the block in its loading state before it is attached to the list.
    override fun addBanner(type: MainBlockType) {
        val block = blockFactory.createBlock(type)
        // The first lambda forwards a click on the block, with any extra payload. The second asks
        // the presenter to reload just this block type.
        blockFactory.setOnClickEventListener(type,
            { blockType, extra -> presenter.blockPressed(blockType, extra) },
            { blockType -> presenter.blockRefreshPressed(blockType) }
        )
        blockFactory.startLoading(type)

        // The factory may return a view that is still attached from an earlier layout pass, for
        // example after clearBlockContainer or a second addBanner for the same type. A View with a
        // parent cannot be added again; addView would throw IllegalStateException, so the view is
        // detached first.
        block.parent?.let {
            (block.parent as ViewGroup).removeView(block)
        }
        binding.llBlockList.addView(block)
    }

    // Divider colour: a colored divider gets a pale grey background resource, otherwise null is
    // passed and the factory uses its default background.
    override fun addDivider(colored: Boolean) {
        val specialBgColorRes = if (colored) {
            // A null context counts as light theme.
            when (context?.darkThemeEnabled() ?: false) {
                true -> R.color.wm_pale_grey
                false -> R.color.wm_pale_grey
            }
        } else {
            null
        }
        val divider = blockFactory.createDivider(specialBgColorRes)
        binding.llBlockList.addView(divider)
    }

    /**
     * Привязываем данные к баннеру
     */
    override fun bindBanner(type: MainBlockType, data: Any?) {
        binding.srlContent.isRefreshing = false
        blockFactory.bindData(type, data, false)
        if (type == MainBlockType.OFFERS_BLOCK) {
            // The offers list is also published to the shared OffersView instance, keeping only
            // the Offer elements. Data that is not a List sets the offers to null. For example,
            // [offer, null, "x"] becomes [offer].
            OffersView.getInstance(requireContext()).offers = (data as? List<*>)?.filterIsInstance<Offer>()
        }
    }

    override fun bindBalance(consumable: Consumable?) {
        binding.vBalance.setConsumable(consumable)
    }

    override fun bindBanners(banners: List<BannerResponse>) {
        binding.psvCarouselBanners.dataSource(banners)
    }

    override fun bindCarousel(
        isDiscountEnabled: Boolean,
        isInviteEnabled: Boolean,
        game: AppInfo.Game?,
        isPuzzleEnabled: Boolean
    ) {
        binding.psvCarouselOffers.dataSource(
            isDiscountEnabled,
            isInviteEnabled,
            game,
            isPuzzleEnabled
        )
    }

    override fun bindTariffAndPaymentDate(rate: Rate?, paymentDateSum: PaymentDateSum?) {
        binding.vTariffPaymentDate.dataSource(paymentDateSum, rate)
    }

    override fun bindUser(userData: UserData) {
        binding.vUserView.apply {
            // The login is shown after a fixed "+7 " prefix. The alias wins over the name when
            // present.
            setPhone("+7 ${userData.login} ")
            setName(userData.alias ?: userData.name)
        }
        // Each user binding also stores the subscriber id in the "USER_DATA" preferences under
        // "userID".
        saveToSharedUserId(userData.subsId.toInt())
    }

    // Opens the given URL in whatever app handles ACTION_VIEW, normally a browser.
    override fun browserToGosUslugi(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun clearBlockContainer() {
        binding.llBlockList.removeAllViews()
    }

    override fun completeBalanceViewLoading() {
        binding.vBalance.stopShimmer()
    }

    override fun completeBlockLoading(type: MainBlockType) {
        blockFactory.completeLoading(type)
    }

    override fun completeTariffAndDateLoading() {
        binding.vTariffPaymentDate.stopShimmer()
    }

    override fun completeWalletLoading() {
        binding.vWalletBalance.stopShimmer()
    }

    override fun hideBannerFromEsia() {
        binding.clEsiaVerification.makeGone()
    }

    // Clears the block list and wires the balance listener. In asMode the offer and banner
    // carousels are hidden and never get listeners. Otherwise the offer carousel is shown and both
    // carousels get this fragment as their click listener.
    override fun initView(asMode: Boolean) {
        binding.llBlockList.removeAllViews()
        binding.vBalance.setListener(this)
        asMode.let {
            if (it) {
                binding.psvCarouselOffers.makeGone() //скрываем карусель в оферту
                binding.psvCarouselBanners.makeGone()
            } else {
                binding.psvCarouselOffers.makeVisible()
                binding.psvCarouselOffers.setListener(this)
                binding.psvCarouselBanners.setBannerClickListener(this)
            }
        }
        // INVISIBLE rather than GONE, so the replenish button keeps its space in the balance
        // layout in asMode.
        binding.vBalance.replenishButton().setVisibility(if (asMode) View.INVISIBLE else View.VISIBLE)
    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    // The close icon and the banner body share one callback; isClose picks between dismissing the
    // banner and following its deep link, which is internal or external depending on the banner.
    override fun onBannerClick(banner: BannerResponse, isClose: Boolean) {
        if (isClose) {
            presenter.closeBanner(banner)
        } else {
            presenter.deepLinkNavigation(banner.value, banner.isExternalSource)
        }
    }



    /**
     * Клик по блоку в карусели
     */
    override fun onItemClick(type: CarouselBlockType) {
        // Without a context nothing happens at all, not even the presenter call. For the puzzle
        // game, a fresh game component is created on App before the presenter navigates, so the
        // game starts with a component bound to this fragment.
        context?.let {
            if (type == CarouselBlockType.PUZZLE_GAME) {
                App.shared.gameComponent = App.shared.createGameComponent(it, this)
            }
        } ?: return
        presenter.carouselOfferPressed(type)
    }

    /**
     * Клик по настройкам пользователя
     */
    override fun onSettingsPressed() {
        presenter.settingsPressed()
    }

    /**
     * Клик по кнопке поделиться
     */
    override fun onSharePressed() {
        presenter.sharePressed()
    }

    override fun onStop() {
        // Auto-scroll is stopped while the fragment is still started, so the carousel does not
        // keep scrolling while off screen.
        binding.psvCarouselOffers.stopAutoScroll()
        super.onStop()
    }

    /**
     * Проверяем, вернул ли Госуслуги результат подтверждения
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume so that results written while the user was in a browser or another
        // screen are picked up as soon as the user returns. Preference results are read first,
        // then the wallet result.
        checkConfirmedFromPrefs()
        checkWalletResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup is skipped if the fragment has no context. In that case blockFactory stays
        // uninitialized.
        context?.let { context ->
            blockFactory = MainScreenBlockFactory(context)
            binding.srlContent.apply {
                setProgressBackgroundColorSchemeColor(context.getColorCompat(R.color.colorPrimary))
                // The spinner is offset from the top, with its start and end positions given in dp
                // converted to pixels.
                setProgressViewOffset(false, toPx(55), toPx(70))
                setColorSchemeColors(Color.WHITE)
                // Обновление данных экрана по свайпу
                setOnRefreshListener {
                    presenter.getConsumable(true)
                    presenter.getOffers()
                    presenter.getBanners()
                    presenter.checkMsisdn()
                }
            }
            binding.vUserView.setListener(this)
            binding.vTariffPaymentDate.setListener(this)

            // A tap on the user header records the "list" metric under USERS and then opens the
            // users dialog.
            binding.vUserView.clicker {
                context.sendMetric(MetricTag.USERS, "list")
                showUsersDialog()
            }

            binding.btnSettings.clicker(presenter::screenSettingsPressed)
            // Closing the ESIA banner is handled locally and persisted; the presenter is not
            // involved.
            binding.ivCloseBanner.clicker(::hideEsiaBanner)
            binding.btnGosUslugiConfirm.clicker(presenter::gosUslugiConfirmPressed)

            // Only records the date of the push-permission prompt window; the request itself is
            // made by requestActivityPushPermission when the presenter calls it.
            checkPushPermissions()
        }
    }

    /**
     * Обновление баланса
     */
    override fun refreshBalancePressed() {
        presenter.getConsumable(true)
    }

    /**
     * Показываем выбор способа пополнения
     */
    override fun replenishPressed() {
        // Description text for the payment-type sheet, in three cases. Wallet active and shown but
        // blocked: the blocked-autopayment text. Active, shown and not blocked: the card cashback
        // text, filled with "10%" and a 1000-ruble amount. Any other case, including a hidden
        // wallet: the plain card description.
        val desc: String
        if (isWalletActive && isWalletShowing) {
            if (isWalletBlocked) {
                desc =
                    getString(R.string.wallet_active_cashback_autopayment_blocked_text)
            } else {
                desc = getString(
                    R.string.payment_dialog_type_card_cashback,
                    "10%",
                    "1000 ${getString(R.string.ruble_unit)}"
                )
            }
        } else {
            desc = getString(R.string.payment_type_dialog_card_description)
        }
        // Parameters passed in order: wallet active, wallet usable (the inverse of blocked),
        // wallet shown, points, and the chosen description.
        val paymentCallBottomSheet =
            PaymentTypeBottomSheet.newInstance(
                isWalletActive,
                !isWalletBlocked,
                isWalletShowing,
                walletPoints, desc,
                cardTypeClicked = { presenter.paymentByCardPressed() },
                walletTypeClicked = {
                    if (!isWalletActive) {
                        val walletBottomSheet = WalletBottomSheet.newInstance(
                            title = getString(R.string.wallet_bottom_sheet_bonus_replenishment),
                            description = getString(R.string.wallet_bottom_sheet_description_short),
                            mainCallback = {
                                presenter.walletConnectFromBottomSheetPressed()
                            }, secondaryCallback = {
                                presenter.walletBannerPressed()
                            })
                        // With no fragment manager the sheet is built but never shown.
                        fragmentManager?.let {
                            walletBottomSheet.show(it, "WalletBottomSheet.TAG")
                        }
                    } else {
                        presenter.replenishByWallet(walletPoints ?: 0.0)
                    }
                })
        fragmentManager?.let {
            paymentCallBottomSheet.show(it, "PaymentTypeBottomSheet.TAG")
        }
    }

    /**
     * Запрашиваем разрешение на отправку пуш на сборках Android 13+
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun requestActivityPushPermission() {
        // Assumes the host activity is MainActivity; its launcher receives the permission result.
        val act = requireActivity() as MainActivity
        act.requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun showBannerFromEsia() {
        // Does not simply show the banner: the persisted ESIA_BANNER flag decides, so a banner the
        // user closed stays hidden.
        checkEsiaBannerState()
    }

    /**
     * Показываем диалог пополнения баллами Кошелька
     */
    override fun showReplenishByWallet(
        defaultSum: Double?,
        description: String,
        points: Double
    ) {
        // Debug log of the points passed to the wallet payment sheet.
        Log.d("MyWinFragment::showReplenishByWallet", "points $points")
        val paymentDialogWinWallet =
            WalletPaymentBottomSheet.newInstance(defaultSum, description, points){ sum ->
                presenter.makeWalletReplenish(sum)
            }
        fragmentManager?.let {
            paymentDialogWinWallet.show(it, "WalletPaymentBottomSheet.TAG")
        }
    }

    /**
     * Загрузка баланса
     */
    override fun startBalanceViewLoading() {
        binding.vBalance.startShimmer()
    }

    /**
     * Запускаем загрузку блока
     */
    override fun startBlockLoading(type: MainBlockType) {
        blockFactory.startLoading(type)
    }

    override fun startTariffAndDateLoading() {
        binding.vTariffPaymentDate.startShimmer()
    }

    override fun startWalletLoading() {
        binding.vWalletBalance.startShimmer()
    }

    /**
     * Обработка view кошелька
     */
    override fun bindWalletBanner(
        isWalletActive: Boolean,
        isWalletBlocked: Boolean,
        balance: Double,
        isShowing: Boolean
    ) {
        // Always recorded, because replenishPressed checks it even when the wallet is hidden.
        this.isWalletShowing = isShowing

        // The wallet fields are only refreshed while the wallet is shown. A hidden wallet hides
        // both views and keeps the old cached values.
        if (isShowing) {
            this.isWalletBlocked = isWalletBlocked
            this.isWalletActive = isWalletActive
            this.walletPoints = balance
            // The balance is formatted with Double.toString, so 150.0 is inserted into the string
            // as "150.0".
            cashBackString = getString(R.string.wallet_balance_points, balance.toString())

            binding.vWalletBalance.setOnWalletIconsClick {
                presenter.activeWalletBannerPressed()
            }

            // A blocked wallet's balance tap shows the disabled hint anchored to the balance view,
            // with the arrow on top.
            if (isWalletBlocked) {
                binding.vWalletBalance.setOnWalletBalanceClick {
                    WalletUIHandler.disabledClicker(
                        requireContext(),
                        binding.vWalletBalance,
                        ArrowOrientation.TOP
                    )
                }
            }

            // An active wallet shows its balance view (marked blocked when needed) in place of the
            // connect banner. An inactive wallet shows the banner, whose tap goes to the
            // presenter.
            if (isWalletActive) {
                //Состояние вашего баланса (активирован)
                binding.vWalletBanner.makeGone()
                binding.vWalletBalance.updateBalance(balance).makeBlock(isWalletBlocked).makeVisible()
            } else {
                binding.vWalletBalance.makeGone()
                binding.vWalletBanner.makeVisible()
                binding.vWalletBanner.clicker {
                    presenter.walletBannerPressed()
                }
            }
        } else {
            binding.vWalletBalance.makeGone()
            binding.vWalletBanner.makeGone()
        }
    }

    /**
     * Показываем баннер для подтверждения аккаунта по ЕСИА
     */
    private fun checkEsiaBannerState() {
        val sharedPrefWithBannerState =
            requireContext().getSharedPreferences("ESIA_BANNER", Context.MODE_PRIVATE)
        // A missing key reads as true, so the banner shows until hideEsiaBanner stores false.
        val isEsiaBannerOpen = sharedPrefWithBannerState.getBoolean("ESIA_BANNER", true)
        if (isEsiaBannerOpen) {
            binding.clEsiaVerification.makeVisible()
        } else {
            binding.clEsiaVerification.makeGone()
        }
    }

    /**
     * Проверяем разрешения на отправку пуш на Android 13+:
     * если разрешения нет и с прошлой сохранённой даты прошло больше 30 дней,
     * записываем в SharedPreferences сегодняшнюю дату
     */
    private fun checkPushPermissions() {
        // The date is stored only when POST_NOTIFICATIONS is not granted and
        // isNeedToShowPermissionPushDialog is true. If the permission is missing and no date or a
        // date more than 30 days old is stored, today replaces it; if the permission is granted,
        // the outer branch is entered only when the check is false, and the inner check then skips
        // the write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED ||
                !isNeedToShowPermissionPushDialog()
            ) {
                if (isNeedToShowPermissionPushDialog()) {
                    val pushSharedDate = requireContext().getSharedPreferences(
                        getString(R.string.push_pref_date),
                        Context.MODE_PRIVATE
                    )
                    pushSharedDate.edit {
                        // Stored as year.month.day with no zero padding and a 1-based month
                        // (Calendar.MONTH is 0-based). This is the format
                        // isNeedToShowPermissionPushDialog splits on ".".
                        putString(
                            getString(R.string.push_pref_date),
                            "${Calendar.getInstance().get(Calendar.YEAR)}" +
                                    ".${Calendar.getInstance().get(Calendar.MONTH) + 1}" +
                                    ".${Calendar.getInstance().get(Calendar.DAY_OF_MONTH)}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Проверяем, вернул ли Госуслуги результат подтверждения
     */
    override fun checkConfirmedFromPrefs() {
        val gosUslugiUpDateInfoSharedPref = requireContext().getSharedPreferences(
            getString(R.string.gos_uslugi_update_info_sp),
            Context.MODE_PRIVATE
        )
        // A non-empty value means the ESIA confirmation came back. It is kept in successLink, the
        // banner is closed for good, and the key is emptied so the result is handled once.
        val successString = gosUslugiUpDateInfoSharedPref.getString(
            getString(R.string.gos_uslugi_update_info_key), ""
        ) ?: ""
        if (successString.isNotEmpty()) {
            successLink = successString
            hideEsiaBanner()
            gosUslugiUpDateInfoSharedPref.edit {
                putString(getString(R.string.gos_uslugi_update_info_key), "")
            }
        }
        val gosUslugiCodePref = requireContext().getSharedPreferences(
            getString(R.string.gos_uslugi_code_state),
            Context.MODE_PRIVATE
        )
        // Code and state are only used when both are present; a half-written pair stays until
        // clearCodeAndState empties it.
        val code = gosUslugiCodePref.getString(
            getString(R.string.gos_uslugi_code), ""
        ) ?: ""
        val state = gosUslugiCodePref.getString(
            getString(R.string.gos_uslugi_state), ""
        ) ?: ""
        // The sign-in's answer is taken once: cleared, then checked against the subscriber's data.
        if (code.isNotEmpty() && state.isNotEmpty()) {
            clearCodeAndState()
            presenter.validatePersonalData(code, state)
        }
    }

    /**
     * Проверяем, сохранён ли результат подключения Кошелька
     */
    private fun checkWalletResult() {
        // One-shot wallet connection result. A success or fail value shows the matching snack, and
        // any non-empty value, even one that matches neither, is cleared afterwards so the snack
        // does not repeat on the next resume.
        val walletResultSp = requireContext().getSharedPreferences(
            getString(R.string.wallet_result),
            Context.MODE_PRIVATE
        )
        val walletResultFromSp = walletResultSp.getString(
            getString(R.string.wallet_result), ""
        ) ?: ""

        if (walletResultFromSp.isNotEmpty()) {
            if (walletResultFromSp == getString(R.string.wallet_result_success)) {
                showSnackView(
                    title = resources.getString(R.string.wallet_snackbar_success_title),
                    body = resources.getString(R.string.wallet_connect_success_dialog_description),
                    backgroundColor = R.color.universal_success,
                    textColor = R.color.wm_white,
                    onClick = {})
            }
            if (walletResultFromSp == getString(R.string.wallet_result_fail)) {
                showSnackView(
                    title = resources.getString(R.string.wallet_connect_error_dialog_title),
                    body = resources.getString(R.string.wallet_connect_error_dialog_description),
                    backgroundColor = R.color.design_default_color_error,
                    textColor = R.color.wm_white,
                    onClick = {})
            }
            walletResultSp.edit {
                putString(getString(R.string.wallet_result), "")
            }
        }
    }

    /**
     * Очищаем SP если осталось что-то повисшее там
     */
    private fun clearCodeAndState() {
        val gosUslugiCodePref = requireContext().getSharedPreferences(
            getString(R.string.gos_uslugi_code_state),
            Context.MODE_PRIVATE
        )
        val code = gosUslugiCodePref.getString(
            getString(R.string.gos_uslugi_code), ""
        ) ?: ""
        val state = gosUslugiCodePref.getString(
            getString(R.string.gos_uslugi_state), ""
        ) ?: ""
        // Writes only when something is stored, which avoids an empty edit. Both keys are emptied
        // together, so a later read never sees one without the other.
        if (code.isNotEmpty() || state.isNotEmpty()) {
            gosUslugiCodePref.edit {
                putString(getString(R.string.gos_uslugi_code), "")
                putString(getString(R.string.gos_uslugi_state), "")
            }
        }
    }

    /**
     * Закрываем баннер с ЕСИА и запоминаем это, если:
     * - Юзер нажал кнопку закрыть
     * - Юзер подтвердил аккаунт в Госуслугах
     */
    fun hideEsiaBanner() {
        // Persists the closed state before hiding the view, so checkEsiaBannerState keeps it
        // hidden from then on. apply() writes asynchronously.
        val editor = requireContext().getSharedPreferences(
            "ESIA_BANNER",
            Context.MODE_PRIVATE
        ).edit()
        editor.putBoolean("ESIA_BANNER", false)
        editor.apply()
        binding.clEsiaVerification.makeGone()
    }

    /**
     * Проверка не прошло ли больше 30 дней с момента предыдущего вызова запроса разрешения пуш
     */
    private fun isNeedToShowPermissionPushDialog(): Boolean {
        // Today's date, with the month shifted to 1-based to match the stored format.
        val dateToday = LocalDate(
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH) + 1,
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        )
        val sharedDate = requireContext().getSharedPreferences(
            getString(R.string.push_pref_date),
            Context.MODE_PRIVATE
        )
        val dateFromPref = sharedDate.getString(
            getString(R.string.push_pref_date), ""
        ) ?: ""
        // The stored "y.m.d" string is split into three parts. The prompt is due when the
        // difference is more than 30 epoch days: 31 days gives true, exactly 30 gives false. With
        // no stored date the answer is always true.
        if (dateFromPref.isNotEmpty()) {
            val year = dateFromPref.split(".")[0]
            val month = dateFromPref.split(".")[1]
            val day = dateFromPref.split(".")[2]
            val saveDate = LocalDate(year.toInt(), month.toInt(), day.toInt())
            return dateToday.toEpochDays() - saveDate.toEpochDays() > 30
        }
        return true
    }

    /**
     * Сохраняем в sharedPreferences ID пользователя
     */
    private fun saveToSharedUserId(subId: Int) {
        val userIdFromStorage =
            requireContext().getSharedPreferences("USER_DATA", Context.MODE_PRIVATE)
        val editor = userIdFromStorage.edit()
        // The id is stored with apply(), so the write to disk happens asynchronously.
        editor.putInt("userID", subId).apply()
    }

    /**
     * Создаем диалог со списком пользователей. Выбор пользователя дает подтянуть всю информацию в тек. таб
     */
    private fun showUsersDialog() {
        val usersDialog = UsersDialog()
        // Each action is forwarded to the presenter first and then closes the dialog, so the
        // dialog never stays open after a choice.
        usersDialog.listener = object : UsersDialog.Listener {
            override fun addUserClick() {
                presenter.addUserPressed()
                usersDialog.dismiss()
            }

            override fun onDeleteClick(user: User) {
                presenter.deleteUserClicked(user)
                usersDialog.dismiss()
            }

            override fun onEditClick(user: User) {
                presenter.userEditPressed(user)
                usersDialog.dismiss()
            }

            override fun onUserClick(user: User) {
                presenter.userPressed(user)
                usersDialog.dismiss()
            }
        }
        // Shown through parentFragmentManager under a fixed tag, unlike the payment sheets, which
        // use fragmentManager.
        usersDialog.show(parentFragmentManager, USER_DIALOG_TAG)
    }

    companion object {
        private const val USER_DIALOG_TAG = "UserDialog.TAG"
    }

}
