/*
 * Builds every navigation target of the app as a Cicerone screen: FragmentScreen values for in-app
 * fragments and ActivityScreen values for system or external intents. Most factories form the
 * screen key from the fragment's class name followed by their arguments rendered as strings. The
 * same fragment opened with different arguments therefore gets a different key, which Cicerone
 * uses as the fragment tag and back-stack name. A screen's creator is either a lambda that calls
 * the fragment's newInstance, or a creator object from app.navigation cast by fragments() or
 * intents() to the type the screen takes. The @JvmStatic makers at the end, which are static JVM
 * methods, build the fragment or intent for those creator-based screens. getScreenByKey turns a
 * deep-link key and its optional id into one of these screens, and the object keeps no state of
 * its own.
 */
package com.dalnonor.intouch.navigation

import android.content.Intent
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.BooleanScreenCreator
import app.navigation.BooleanUserScreenCreator
import app.navigation.BundleScreenCreator
import app.navigation.DateRangeScreenCreator
import app.navigation.ListScreenCreator
import app.navigation.ParcelableScreenCreator
import app.navigation.StringBooleanScreenCreator
import app.navigation.StringPairScreenCreator
import app.navigation.UriScreenCreator
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.dalnonor.intouch.data.Addresses
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.data.BeautifulNumberFilter
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.data.OnBoardItem
import com.dalnonor.intouch.data.PushObject
import com.dalnonor.intouch.data.Rate
import com.dalnonor.intouch.data.Service
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.data.puzzle_game.DonatedPiece
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle
import com.dalnonor.intouch.data.puzzle_game.RedundantPieces
import com.dalnonor.intouch.data.stories.Offer
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.authorized.AuthorizedFragment
import com.dalnonor.intouch.ui.authorized.chat.ChatFragment
import com.dalnonor.intouch.ui.authorized.historytab.HistoryMainFragment
import com.dalnonor.intouch.ui.authorized.historytab.detail_by_email.DetailByEmailFragment
import com.dalnonor.intouch.ui.authorized.historytab.history.OperationHistoryFragment
import com.dalnonor.intouch.ui.authorized.historytab.statistics.StatisticsFragment
import com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment
import com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment
import com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesFragment
import com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsFragment
import com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks.ThanksFragment
import com.dalnonor.intouch.ui.authorized.mywintab.offers.OffersFragment
import com.dalnonor.intouch.ui.authorized.mywintab.onboarding.OnBoardingFragment
import com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentFragment
import com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail.AutoPaymentFragment
import com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list.AutoPaymentListFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListFragment
import com.dalnonor.intouch.ui.authorized.mywintab.qr.terms.QrTermsFragment
import com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RateFragment
import com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesFragment
import com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc.ConfirmSignDocFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.GosUslugiFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate.GosValidateFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile.UserProfileFragment
import com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security.UserSecurityFragment
import com.dalnonor.intouch.ui.authorized.mywintab.wallet.WalletFragment
import com.dalnonor.intouch.ui.authorized.servicestab.ServicesFragment
import com.dalnonor.intouch.ui.authorized.servicestab.service.ServiceFragment
import com.dalnonor.intouch.ui.authorized.supporttab.SupportFragment
import com.dalnonor.intouch.ui.authorized.supporttab.callcenter.CallCenterFragment
import com.dalnonor.intouch.ui.authorized.supporttab.faq.FaqFragment
import com.dalnonor.intouch.ui.authorized.supporttab.message.ProblemMessageFragment
import com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment
import com.dalnonor.intouch.ui.authorized.supporttab.offices.list.OfficesListFragment
import com.dalnonor.intouch.ui.authorized.supporttab.offices.map.OfficesMapFragment
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report.ReportSignalFragment
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test.SpeedTestFragment
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.SurveysFragment
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.SurveyFragment
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.QuestionFragment
import com.dalnonor.intouch.ui.calendar.CalendarFragment
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.ui.push.PushDetailFragment
import com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsFragment
import com.dalnonor.intouch.ui.puzzle_game.gifts.PuzzleGameGiftsFragment
import com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainFragment
import com.dalnonor.intouch.ui.puzzle_game.progress.PuzzleGameProgressFragment
import com.dalnonor.intouch.ui.puzzle_game.puzzle_item_data.SelectedDetailItem
import com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends.PuzzlesFromFriendsFragment
import com.dalnonor.intouch.ui.puzzle_game.rules.PuzzleGameRulesFragment
import com.dalnonor.intouch.ui.puzzle_game.select_detail.PuzzleGameSelectDetailFragment
import com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailFragment
import com.dalnonor.intouch.ui.splash.SplashFragment
import com.dalnonor.intouch.ui.ssowebview.SSOFragment
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsFragment
import com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodeFragment
import com.dalnonor.intouch.ui.unauthorized.login.pincode.fingerprintpropose.FingerprintProposeFragment
import com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedFragment
import com.dalnonor.intouch.ui.webview.WebViewFragment

import java.time.LocalDate

/**
 * Each call returns a new screen object and nothing is cached, so calling a factory twice with
 * equal arguments gives two screens with equal keys rather than one shared instance.
 */
object Screens {

    // Global (with some exceptions) screens to navigate from
    fun splashScreen(intentData: Uri?, pushObject: PushObject?): FragmentScreen =
        FragmentScreen("${SplashFragment::class.java.name}${pushObject?.id}") {
            // Key example: with pushObject null the template renders "null", giving the class name
            // followed by "null"; with an id of 7 it ends in "7". The intent Uri and the push
            // object both go to the fragment as passed.
            SplashFragment.newInstance(intentData, pushObject)
        }

    /**
     * The flag is part of the key, so the deep-link and ordinary copies (class name plus "true" or
     * "false") count as different screens in the back stack. Across this object each
     * BooleanScreenCreator call gets its own index, 0 through 12, in the same order as the makers
     * near the end that take a single Boolean, starting with problemMessageFragment at 0.
     */
    fun authorizedProblemScreen(isDeepLink: Boolean = false) = FragmentScreen("${ProblemMessageFragment::class.java.name}${isDeepLink}", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 0)))

    /**
     * Index 1, matching paymentFragment's place among the single-Boolean makers; the key ends in
     * "true" or "false" like the problem screen's.
     */
    fun authorizedPaymentScreen(isDeepLink: Boolean = false) = FragmentScreen("${PaymentFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 1)))

    /**
     * Index 2; callCenterFragment passes the deep-link flag first and false second to
     * CallCenterFragment.newInstance.
     */
    fun authorizedCallCenterScreen(isDeepLink: Boolean = false) = FragmentScreen("${CallCenterFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 2)))

    /**
     * The key is the bare class name, a string authorizedCallCenterScreen never produces because
     * that one always appends "true" or "false".
     */
    fun authorizedCallCenterFullScreen() = FragmentScreen(CallCenterFragment::class.java.name) {
        // Passes false then true, the reverse order of the tab maker callCenterFragment, which
        // passes the deep-link flag and false.
        CallCenterFragment.newInstance(false, true)
    }

    /**
     * The key is only the class name, so two office lists with different contents share one key.
     * ListScreenCreator indexes 0 to 5 follow the order of the list makers at the end, and
     * officesListFragment is the first of them.
     */
    fun authorizedOfficesListTab(offices: List<Office>) = FragmentScreen(OfficesListFragment::class.java.name, fragmentCreator = fragments(ListScreenCreator(offices, 0)))

    /**
     * Both arguments are nullable and appear in the key as "null" when absent: no arguments give
     * the class name followed by "nullnull", while true and 3 give "true3".
     */
    fun authorizedQuestionScreen(isArchiveSurvey : Boolean? = null, startQuestion :Int? = null) = FragmentScreen("${QuestionFragment::class.java.name}${isArchiveSurvey}${startQuestion}") {
        QuestionFragment.newInstance(isArchiveSurvey, startQuestion)
    }

    /**
     * The archive flag is appended to the key, so archive and current survey screens stay
     * distinct; BooleanScreenCreator index 3.
     */
    fun authorizedSurveyScreen(isArchiveSurvey : Boolean) = FragmentScreen("${SurveyFragment::class.java.name}${isArchiveSurvey}", fragmentCreator = fragments(BooleanScreenCreator(isArchiveSurvey, 3)))

    fun authorizedSurveysScreen() = FragmentScreen(SurveysFragment::class.java.name) {
        SurveysFragment()
    }

    /**
     * ListScreenCreator index 1, after the list tab's 0; the key is again the bare class name
     * whatever offices are passed.
     */
    fun authorizedOfficesMapTab(offices: List<Office>) = FragmentScreen(OfficesMapFragment::class.java.name, fragmentCreator = fragments(ListScreenCreator(offices, 1)))

    /**
     * Index 4; the key is the class name plus the flag, and chatFragment always passes false as
     * the second newInstance argument.
     */
    fun chatScreen(isDeepLink: Boolean = false) = FragmentScreen("${ChatFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 4)))

    /**
     * Index 5. Deep-link and normal copies differ by the trailing flag; the full-screen variant
     * below uses the literal suffix "fullscreen", so its key never equals either of these two.
     */
    fun authorizedOfficesMainScreen(isDeepLink: Boolean = false) = FragmentScreen("${OfficesMainFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 5)))

    fun authorizedOfficesMainFullScreen() = FragmentScreen("${OfficesMainFragment::class.java.name}fullscreen") {
        // Passes false then true, whereas officesMainFragment passes the deep-link flag then
        // false.
        OfficesMainFragment.newInstance(false, true)
    }

    /**
     * Overload taking partner addresses; the key suffix is the partner's name, so two partners
     * with the same name share a key.
     */
    fun authorizedPartnerOfficesMainScreen(partnerOffices: Addresses) = FragmentScreen("${OfficesMainFragment::class.java.name}${partnerOffices.name}") {
        OfficesMainFragment.newInstance(partnerOffices)
    }

    /**
     * Overload taking a discount id; the key is the class name plus the id, and the fragment is
     * built from the id alone.
     */
    fun authorizedPartnerOfficesMainScreen(discountId: String) = FragmentScreen("${OfficesMainFragment::class.java.name}$discountId") {
        OfficesMainFragment.newInstance(discountId)
    }

    /**
     * Index 6; getScreenByKey uses the deep-link form for "allTariff" and for "tariff" without an
     * id.
     */
    fun authorizedRatesScreen(isDeepLink: Boolean = false) = FragmentScreen("${RatesFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 6)))

    /**
     * Also what getScreenByKey returns for "mainScreen", for any unknown key and for a null key.
     */
    fun authorizedMyWinTabScreen() = FragmentScreen(MyWinFragment::class.java.name) {
        MyWinFragment()
    }

    /**
     * Reached from getScreenByKey through the "history" key; the key is the bare class name.
     */
    fun authorizedHistoryTabScreen() = FragmentScreen(HistoryMainFragment::class.java.name) {
        HistoryMainFragment()
    }

    /**
     * Unlike the other single-Boolean screens, the key here leaves out isDeepLink, so the ordinary
     * and deep-link services tabs share the class-name key; index 7.
     */
    fun authorizedServicesTabScreen(isDeepLink: Boolean = false) = FragmentScreen(ServicesFragment::class.java.name, fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 7)))

    /**
     * Reads the Rate stored under "rate" only to form the key; the cast throws if that entry is
     * missing or is not a Rate. The whole bundle then goes to BundleScreenCreator with index 0,
     * and rateTransitionFragment hands it to RateFragment.newInstance.
     */
    fun authorizedRateTransitionScreen(rate: Bundle) =
        FragmentScreen("${RateFragment::class.java.name}${(rate.get("rate") as Rate).id}", fragmentCreator = fragments(BundleScreenCreator(0, rate)))


    /**
     * Yields the same key as authorizedRateTransitionScreen for a Rate with the same id.
     */
    fun authorizedRateScreen(rate: Rate, progressValue: Int? = null) =
        FragmentScreen("${RateFragment::class.java.name}${rate.id}") {
            // progressValue defaults to null and does not take part in the key.
            RateFragment.newInstance(rate, progressValue)
        }

    /**
     * The key joins the rate id and the flag, so a null id with flag false ends in "nullfalse".
     * This StringBooleanScreenCreator call takes no index, and rateDeepLinkFragment adds true as a
     * third argument to RateFragment.newInstance.
     */
    fun authorizedRateDeepLinkScreen(rateId: String?, isCurrentRate : Boolean = false) =
        FragmentScreen("${RateFragment::class.java.name}${rateId}${isCurrentRate}", fragmentCreator = fragments(StringBooleanScreenCreator(rateId, isCurrentRate)))

    fun authorizedServiceDeepLinkScreen(serviceId: String) =
        FragmentScreen("${ServiceFragment::class.java.name}$serviceId") {
            // getScreenByKey uses this for "serv" with a non-empty id; the fragment gets the id
            // and true.
            ServiceFragment.newInstance(serviceId, true)
        }

    fun authorizedWalletActivationScreen() = FragmentScreen(WalletFragment::class.java.name) {
        WalletFragment()
    }

    /**
     * The key embeds the Bundle's own toString output rather than an id, so its text depends on
     * what Bundle.toString prints. ParcelableScreenCreator gets index 0 here and 1 in
     * authorizedServiceScreen. Both service makers pass isUserHasPayment, isConvergent and
     * steamLink to ServiceFragment.newInstance by name.
     */
    fun authorizedServiceTransitionScreen(
        service: Bundle,
        isConvergent: Boolean = false,
        isUserHasPayment: Boolean = false,
        steamLink: String = ""
    ) =
        FragmentScreen("${ServiceFragment::class.java.name}${service}", fragmentCreator = fragments(ParcelableScreenCreator(service, isConvergent, isUserHasPayment, steamLink, 0)))

    /**
     * The key is built from ServicesFragment's class name plus the service id, while the fragment
     * made by serviceFragment is a ServiceFragment.
     */
    fun authorizedServiceScreen(
        service: Service,
        isConvergent: Boolean = false,
        isUserHasPayment: Boolean = false,
        steamLink: String = ""
    ) =
        FragmentScreen("${ServicesFragment::class.java.name}${service.id}", fragmentCreator = fragments(ParcelableScreenCreator(service, isConvergent, isUserHasPayment, steamLink, 1)))

    /**
     * Only the phone goes into the key, so confirm screens for one phone with different codes
     * share a key; StringPairScreenCreator index 0, with 1 used by the debug SMS login.
     */
    fun authorizedAddUserConfirmScreen(
        phone: String,
        code: String = ""
    ) =
        FragmentScreen("${AddUserConfirmFragment::class.java.name}${phone}", fragmentCreator = fragments(StringPairScreenCreator(phone, code, 0)))


    /**
     * gosStatus is passed on but left out of the key. Here the StringBooleanScreenCreator
     * arguments come Boolean first, the reverse of authorizedRateDeepLinkScreen, and
     * userSettingsMainFragment takes them as gosStatus then isDeepLink.
     */
    fun authorizedUserSettingsMainScreen(isDeepLink: Boolean = false, gosStatus: String = "") =
        FragmentScreen("${SettingsFragment::class.java.name}${isDeepLink}", fragmentCreator = fragments(StringBooleanScreenCreator(isDeepLink, gosStatus)))

    fun authorizedAutoPaymentListScreen() = FragmentScreen(AutoPaymentListFragment::class.java.name) {
        AutoPaymentListFragment()
    }

    /**
     * position must be a valid index into offers: offers[position] throws
     * IndexOutOfBoundsException otherwise, before any screen is made. The key holds the selected
     * offer's id, while the full list and the position go to the fragment.
     */
    fun authorizedOffersScreen(offers: List<Offer>, position: Int) =
        FragmentScreen("${OffersFragment::class.java.name}${offers[position].id}") {
            OffersFragment.newInstance(offers, position)
        }

    /**
     * The key holds the filter list's toString, so listOf(1, 2) gives the class name followed by
     * "[1, 2]" and the default empty list gives "[]"; isDeepLink is not in the key.
     * BooleanUserScreenCreator index 0 carries the filters, and index 1 in the profile screen
     * carries a User.
     */
    fun authorizedFaqScreen(selectedFilters: List<Int> = listOf(), isDeepLink: Boolean = false) =
        FragmentScreen("${FaqFragment::class.java.name}$selectedFilters", fragmentCreator = fragments(BooleanUserScreenCreator(isDeepLink, 0, selectedFilters)))

    /**
     * Index 8; getScreenByKey opens it for "help" with the flag set.
     */
    fun authorizedSupportTabScreen(isDeepLink: Boolean = false) =
        FragmentScreen("${SupportFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 8)))

    fun authorizedMainScreen() = FragmentScreen(AuthorizedFragment::class.java.name) {
        AuthorizedFragment()
    }

    /**
     * The key is the class name plus the discount id, as in the QR info and QR detail screens, so
     * each discount gets its own terms screen.
     */
    fun authorizedQrRulesScreen(discountId: String) =
        FragmentScreen("${QrTermsFragment::class.java.name}$discountId") {
            QrTermsFragment.newInstance(discountId)
        }

    /**
     * Same key pattern as the terms screen, with a different class name prefix, so the two never
     * share a key.
     */
    fun authorizedQrInfoScreen(discountId: String) =
        FragmentScreen("${QrInfoFragment::class.java.name}$discountId") {
            QrInfoFragment.newInstance(discountId)
        }

    /**
     * Every argument has a default, but only paymentKey reaches the key, so with the default null
     * every such screen gets the same key ending in "null".
     */
    fun authorizedAutoPaymentScreen(
        payment: AutoPayment? = null,
        isCreateMode: Boolean = true,
        amount: Int = 0,
        number: String = "",
        paymentKey: String? = null
    ) = FragmentScreen("${AutoPaymentFragment::class.java.name}${paymentKey}") {
        // newInstance receives all five values, including the four left out of the key.
        AutoPaymentFragment.newInstance(payment, isCreateMode, amount, number, paymentKey)
    }

    /**
     * Index 9; getScreenByKey opens it for "remainder".
     */
    fun authorizedConsumablesScreen(isDeepLink: Boolean = false) =
        FragmentScreen("${ConsumablesFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 9)))

    fun authorizedQrListScreen() = FragmentScreen(QrListFragment::class.java.name) {
        QrListFragment()
    }

    /**
     * One detail screen per discount id, keyed like the terms and info screens.
     */
    fun authorizedQrDetailScreen(discountId: String) =
        FragmentScreen("${QrDetailFragment::class.java.name}$discountId") {
            QrDetailFragment.newInstance(discountId)
        }

    /**
     * items.first() throws NoSuchElementException on an empty list, so callers must pass at least
     * one item; the first item's title forms the key. ListScreenCreator index 2.
     */
    fun authorizedOnBoardScreen(items: List<OnBoardItem>) =
        FragmentScreen("${OnBoardingFragment::class.java.name}${items.first().title}", fragmentCreator = fragments(ListScreenCreator(items, 2)))


    /**
     * No key is given, so the screen falls back to Cicerone's default screen key.
     */
    fun authorizedSpeedTestScreen() = FragmentScreen {
        SpeedTestFragment()
    }

    /**
     * Index 10, with no explicit key; withLocation defaults to true and is handed to
     * ReportSignalFragment.newInstance.
     */
    fun authorizedReportSignalScreen(withLocation: Boolean = true) =
        FragmentScreen(fragmentCreator = fragments(BooleanScreenCreator(withLocation, 10)))

    /**
     * The key ends in the user's data id, or in "null" when the user or its userData is null;
     * BooleanUserScreenCreator index 1.
     */
    fun authorizedUserSettingsProfileScreen(user: User?, isDeepLink: Boolean = false) =
        FragmentScreen("${UserProfileFragment::class.java.name}${user?.userData?.id}", fragmentCreator = fragments(BooleanUserScreenCreator(isDeepLink, 1, user)))

    /**
     * Index 11; getScreenByKey opens it for "secure".
     */
    fun authorizedUserSettingsSecurityScreen(isDeepLink: Boolean = false) =
        FragmentScreen("${UserSecurityFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 11)))

    fun authorizedChangePasswordScreen() = FragmentScreen(ChangePasswordFragment::class.java.name) {
        ChangePasswordFragment()
    }

    fun authorizedCreatePasswordScreen() = FragmentScreen(CreatePasswordFragment::class.java.name) {
        CreatePasswordFragment()
    }

    fun authorizedAddUserScreen() = FragmentScreen(AddUserFragment::class.java.name) {
        AddUserFragment()
    }

    fun authorizedScreenSettingsScreen() = FragmentScreen(ScreenSettingsFragment::class.java.name) {
        ScreenSettingsFragment()
    }

    /**
     * Index 12, the last of the single-Boolean run; getScreenByKey opens it for "bestNum".
     */
    fun authorizedBeautyNumberMainScreen(isDeepLink: Boolean = false) = FragmentScreen("${BeautifulNumberFragment::class.java.name}$isDeepLink", fragmentCreator = fragments(BooleanScreenCreator(isDeepLink, 12)))

    /**
     * bundle["beautifulNumber"] is read only for the key and renders as "null" when absent.
     * BundleScreenCreator index 2 is used here, while index 1 belongs to mainActivityScreen, which
     * builds an intent.
     */
    fun authorizedBeautyNumberMainTransitionScreen(bundle: Bundle) = FragmentScreen("${BeautifulNumberFragment::class.java.name}${bundle["beautifulNumber"]}", fragmentCreator = fragments(BundleScreenCreator(2, bundle)))

    /**
     * The key uses the filter object's toString, so it changes whenever that string changes.
     */
    fun authorizedBeautyNumberFilterScreen(filters: BeautifulNumberFilter) =
        FragmentScreen("${BeautifulNumberFilterFragment::class.java.name}$filters") {
            BeautifulNumberFilterFragment.newInstance(filters)
        }

    /**
     * LocalDate renders in ISO yyyy-MM-dd form, so the key is the class name followed by both
     * dates written back to back. DateRangeScreenCreator index 0; detail-by-email uses 1 and the
     * calendar 2.
     */
    fun authorizedStatisticsScreen(startDate: LocalDate, endDate: LocalDate) =
        FragmentScreen("${StatisticsFragment::class.java.name}$startDate$endDate", fragmentCreator = fragments(DateRangeScreenCreator(startDate, endDate, 0)))

    /**
     * Index 1, keyed by both dates like the statistics screen but with its own class-name prefix.
     */
    fun authorizedDetailByEmailScreen(startDate: LocalDate, endDate: LocalDate) =
        FragmentScreen("${DetailByEmailFragment::class.java.name}$startDate$endDate", fragmentCreator = fragments(DateRangeScreenCreator(startDate, endDate, 1)))

    /**
     * category is passed to the fragment but not to the key, so two histories over the same dates
     * with different categories share a key.
     */
    fun authorizedOperationHistoryScreen(
        startDate: LocalDate,
        endDate: LocalDate,
        category: String? = null
    ) =
        FragmentScreen("${OperationHistoryFragment::class.java.name}$startDate$endDate") {
            OperationHistoryFragment.newInstance(startDate, endDate, category)
        }

    /**
     * The key is the class name only; the description text does not take part in it.
     */
    fun authorizedInviteThanksPresenter(thankScreenDescription: String) =
        FragmentScreen(ThanksFragment::class.java.name) {
            ThanksFragment.newInstance(thankScreenDescription)
        }

    fun authorizedInviteTermsScreen() = FragmentScreen(TermsFragment::class.java.name) {
        TermsFragment()
    }

    /**
     * The bare class name, distinct from the dated calendar screens, which always append at least
     * one date.
     */
    fun calendarDefaultScreen() = FragmentScreen(CalendarFragment::class.java.name) {
        CalendarFragment()
    }

    /**
     * Only startDate goes into the key, so two ranges with the same start share a key; endDate
     * still reaches the fragment through calendarWithDatesFragment.
     */
    fun calendarWithDatesScreen(startDate: LocalDate, endDate: LocalDate) =
        FragmentScreen("${CalendarFragment::class.java.name}$startDate", fragmentCreator = fragments(DateRangeScreenCreator(startDate, endDate, 2)))

    /**
     * The key is the class name plus the single date, the same text the range screen forms when
     * its start equals this date; the fragment gets the date and true.
     */
    fun calendarSingleDateScreen(date: LocalDate) =
        FragmentScreen("${CalendarFragment::class.java.name}$date") {
            CalendarFragment.newInstance(date, true)
        }

    /**
     * One detail screen per push id; the push object itself goes to the fragment.
     */
    fun pushScreen(pushObject: PushObject) = FragmentScreen("${PushDetailFragment::class.java.name}${pushObject.id}") {
        PushDetailFragment.newInstance(pushObject)
    }

    /**
     * No key, so Cicerone's default applies; the URL is handed to GosUslugiFragment.newInstance.
     */
    fun gosUslugiLoginScreen(url: String) = FragmentScreen {
        GosUslugiFragment.newInstance(url)
    }

    /**
     * No key either; the phone goes to ConfirmSignDocFragment.newInstance.
     */
    fun gosUslugiSignConfirm(phone: String) = FragmentScreen {
        ConfirmSignDocFragment.newInstance(phone)
    }

    fun fingerPrintScreen() = FragmentScreen(FingerprintProposeFragment::class.java.name) {
        FingerprintProposeFragment()
    }

    fun unauthorizedMainScreen() = FragmentScreen(UnAuthorizedFragment::class.java.name) {
        UnAuthorizedFragment()
    }

    fun unauthorizedLoginByPasswordScreen() = FragmentScreen(LoginByPasswordFragment::class.java.name) {
        LoginByPasswordFragment()
    }

    /**
     * The key is the class name plus the phone, the same key the debug screen below forms for that
     * phone.
     */
    fun unauthorizedLoginBySmsScreen(phone: String) =
        FragmentScreen("${LoginBySmsFragment::class.java.name}$phone") {
            LoginBySmsFragment.newInstance(phone)
        }

    /**
     * StringPairScreenCreator index 1 carries the phone and the SMS code; loginBySmsDebugFragment
     * passes both to LoginBySmsFragment.newInstance.
     */
    fun unauthorizedLoginBySmsDebugScreen(phone: String, sms: String) =
        FragmentScreen("${LoginBySmsFragment::class.java.name}$phone", fragmentCreator = fragments(StringPairScreenCreator(phone, sms, 1)))

    /**
     * The URL is part of the key, so each URL opens as its own screen.
     */
    fun ssoScreen(url: String) = FragmentScreen("${SSOFragment::class.java.name}$url") {
        SSOFragment.newInstance(url)
    }

    /**
     * Keyed by URL like the SSO screen, under WebViewFragment's class name.
     */
    fun webViewScreen(url: String) = FragmentScreen("${WebViewFragment::class.java.name}$url") {
        WebViewFragment.newInstance(url)
    }

    // Maps a deep link key to its screen; unknown or missing keys open the main tab
    fun getScreenByKey(screenKey: String?, data: Any?): Screen {
        // Matching is exact and case-sensitive: "FAQ" matches but "faq" falls to the else branch,
        // as does a null key. Several keys lead to the same screen: "allTariff" and "tariff"
        // without an id both open the rates list, and "service" and "serv" without an id both open
        // the services tab. "myTariff" passes data through as its id, so a null id reaches
        // authorizedRateDeepLinkScreen with isCurrentRate true.
        return when (screenKey) {
            "changePass" -> pinCodeScreen(true, false, true)
            "surveys" -> authorizedSurveysScreen()
            "secure" -> authorizedUserSettingsSecurityScreen(true)
            "tariff" -> {
                // data must be a String or null; the cast throws ClassCastException for any other
                // type. Null or empty opens the rates list as a deep link, and any other value,
                // such as "42", opens that rate with isCurrentRate false.
                val rateId = data as String?
                if (rateId.isNullOrEmpty()) authorizedRatesScreen(true)
                else authorizedRateDeepLinkScreen(rateId)
            }
            "myTariff" -> authorizedRateDeepLinkScreen(data as String?, true)
            "InformOffices" -> authorizedOfficesMainScreen(true)
            "allTariff" -> authorizedRatesScreen(true)
            "problem" -> authorizedProblemScreen(true)
            "profile" -> authorizedUserSettingsProfileScreen(AppUser.current(), true)
            "bestNum" -> authorizedBeautyNumberMainScreen(true)
            "puzzles" -> gameMainScreenDeepLink()
            "subsPayments" -> authorizedAutoPaymentListScreen()
            "discounts" -> authorizedQrListScreen()
            "FAQ" -> authorizedFaqScreen(isDeepLink = true)
            "pay" -> authorizedPaymentScreen(true)
            "help" -> authorizedSupportTabScreen(true)
            "serv" -> {
                // Same cast rule as "tariff": data of any other type throws. Null or empty opens
                // the services tab with the deep-link flag, and any other value opens the single
                // service with that id.
                val serviceId = data as String?
                if (serviceId.isNullOrEmpty()) authorizedServicesTabScreen(true)
                else authorizedServiceDeepLinkScreen(serviceId)
            }
            "mainScreen" -> authorizedMyWinTabScreen()
            "remainder" -> authorizedConsumablesScreen(true)
            "history" -> authorizedHistoryTabScreen()
            "InformContacts" -> authorizedCallCenterScreen(true)
            "settings" -> authorizedUserSettingsMainScreen(isDeepLink = true)
            "customization" -> authorizedScreenSettingsScreen()
            "service" -> authorizedServicesTabScreen(true)
            else -> authorizedMyWinTabScreen()
        }
    }

    /**
     * Only isCreateMode is in the key, so screens that differ only in isFromSettings or isDeepLink
     * share a key. getScreenByKey's "changePass" calls this with true, false, true.
     */
    fun pinCodeScreen(
        isCreateMode: Boolean,
        isFromSettings: Boolean = false,
        isDeepLink: Boolean = false
    ) =
        FragmentScreen("${PinCodeFragment::class.java.name}$isCreateMode") {
            PinCodeFragment.newInstance(isCreateMode, isFromSettings, isDeepLink)
        }

    /**
     * The key is the literal text "Intent.ACTION_SENDTO " followed by the address, not the value
     * of the action constant.
     */
    fun emailScreen(email: String) =
        ActivityScreen("Intent.ACTION_SENDTO $email") {
            // ACTION_SENDTO with a mailto: Uri limits the handlers to apps that send email.
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
            }
        }

    /**
     * No key is passed, so Cicerone's default applies; all fourteen strings go to
     * GosValidateFragment.newInstance in their declared order.
     */
    fun gousUslugiValidateScreen(
        surname: String,
        name: String,
        patronymic: String,
        sex: String,
        birthDate: String,
        birthPlace: String,
        registrationAddr: String,
        passportSerial: String,
        passportNumber: String,
        passportFrom: String,
        passportDate: String,
        passportCode: String,
        digitalSubscribeUrl: String,
        updatePersonalDataDocUrl: String
    ) = FragmentScreen {
        GosValidateFragment.newInstance(
            surname,
            name,
            patronymic,
            sex,
            birthDate,
            birthPlace,
            registrationAddr,
            passportSerial,
            passportNumber,
            passportFrom,
            passportDate,
            passportCode,
            digitalSubscribeUrl,
            updatePersonalDataDocUrl
        )
    }

    /**
     * Builds a plain ACTION_SEND intent carrying the text as EXTRA_TEXT; it is not wrapped in
     * Intent.createChooser here.
     */
    fun chooser(text: String): ActivityScreen =
        ActivityScreen("Intent.ACTION_SEND $text") {
            Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/*"
            }
        }

    /**
     * Shares its key format with paymentTypeSelector, so both give the same key for the same uri;
     * UriScreenCreator index 0 here and 1 there.
     */
    fun browserScreen(uri: Uri): ActivityScreen =
        ActivityScreen("Intent.ACTION_VIEW $uri", intentCreator = intents(UriScreenCreator(uri, 0)))

    /**
     * Index 1; paymentTypeSelectorIntent builds the same ACTION_VIEW intent as browserIntent.
     */
    fun paymentTypeSelector(uri: Uri): ActivityScreen =
        ActivityScreen("Intent.ACTION_VIEW $uri", intentCreator = intents(UriScreenCreator(uri, 1)))

    /**
     * Opens the system Wi-Fi settings; the key is a fixed literal, so every call gives the same
     * key.
     */
    fun wifiScreen(): ActivityScreen =
        ActivityScreen("Intent(Settings.ACTION_WIFI_SETTINGS)") {
            Intent(Settings.ACTION_WIFI_SETTINGS)
        }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
     * the phone is placed after "tel:" as given.
     */
    fun callScreen(phone: String): ActivityScreen =
        ActivityScreen("Intent.ACTION_DIAL $phone") {
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        }

    /**
     * The key embeds the bundle's toString, or "null" with no bundle; BundleScreenCreator index 1
     * carries the optional bundle to mainActivityIntent.
     */
    fun mainActivityScreen(bundle: Bundle? = null): ActivityScreen =
        ActivityScreen("${MainActivity::class.java.name}$bundle", intentCreator = intents(BundleScreenCreator(1, bundle)))

    // Puzzle game screens
    fun gameMainScreenDeepLink() = FragmentScreen {
        // No key and no arguments; getScreenByKey uses this for "puzzles", whereas gameMainScreen
        // below passes loaded GameData.
        PuzzleGameMainFragment.newInstance()
    }

    fun gameMainScreen(gameData: GameData) = FragmentScreen {
        PuzzleGameMainFragment.newInstance(gameData)
    }

    fun gameRulesScreen() = FragmentScreen {
        PuzzleGameRulesFragment()
    }

    /**
     * The nullable list passes through unchanged; ListScreenCreator index 3, with 4 and 5 for the
     * friends' pieces and the gifts screens.
     */
    fun gameCollectionsScreen(collectionList: List<Collection>?) = FragmentScreen(fragmentCreator = fragments(ListScreenCreator(collectionList, 3)))

    /**
     * receivedPuzzle and gift default to null, and the screen has no explicit key.
     */
    fun gameProgressScreen(collection: Collection?, receivedPuzzle: ReceivedPuzzle? = null, gift: Gift? = null) = FragmentScreen {
        PuzzleGameProgressFragment.newInstance(collection, receivedPuzzle, gift)
    }

    /**
     * ListScreenCreator index 4, with no explicit key; puzzlesFromFriendsFragment hands the list
     * to the fragment.
     */
    fun gameDetailsFromFriendsScreen(donatedPieces: List<DonatedPiece>) = FragmentScreen(fragmentCreator = fragments(ListScreenCreator(donatedPieces, 4)))

    /**
     * Index 5, the last list creator; a null gift list is passed through as null.
     */
    fun gameGiftsScreen(giftList: List<Gift>?) = FragmentScreen(fragmentCreator = fragments(ListScreenCreator(giftList, 5)))

    /**
     * Both values go straight to the fragment; there is no explicit key.
     */
    fun gameSelectDetailScreen(selectedItemList: List<SelectedDetailItem>, redundantPieces: RedundantPieces) = FragmentScreen {
        PuzzleGameSelectDetailFragment.newInstance(selectedItemList, redundantPieces)
    }

    fun gameShareScreen() = FragmentScreen {
        PuzzleGameShareDetailFragment()
    }

    /** The creators in app.navigation implement Creator raw; these give them the types the screens take. */
    @Suppress("UNCHECKED_CAST")
    private fun fragments(creator: Creator<*, *>) = creator as Creator<FragmentFactory, Fragment>

    /**
     * The cast is unchecked and erased at runtime, so it never fails here; a creator whose real
     * types differ would fail only later, when Cicerone calls create or uses its result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun intents(creator: Creator<*, *>) = creator as Creator<Context, Intent>

    // The screens' makers, called by the creators in app.navigation

    /** The fragment of [authorizedProblemScreen]. */
    @JvmStatic
    fun problemMessageFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        ProblemMessageFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedPaymentScreen]. */
    @JvmStatic
    fun paymentFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        PaymentFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedCallCenterScreen]. */
    @JvmStatic
    fun callCenterFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        CallCenterFragment.newInstance(isDeepLink, false)

    /** The fragment of [authorizedSurveyScreen]. */
    @JvmStatic
    fun surveyFragment(isArchiveSurvey: Boolean, factory: FragmentFactory): Fragment =
        SurveyFragment.newInstance(isArchiveSurvey)

    /** The fragment of [chatScreen]. */
    @JvmStatic
    fun chatFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        ChatFragment.newInstance(isDeepLink, false)

    /** The fragment of [authorizedOfficesMainScreen]. */
    @JvmStatic
    fun officesMainFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        OfficesMainFragment.newInstance(isDeepLink, false)

    /** The fragment of [authorizedRatesScreen]. */
    @JvmStatic
    fun ratesFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        RatesFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedServicesTabScreen]. */
    @JvmStatic
    fun servicesFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        ServicesFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedSupportTabScreen]. */
    @JvmStatic
    fun supportFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        SupportFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedConsumablesScreen]. */
    @JvmStatic
    fun consumablesFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        ConsumablesFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedReportSignalScreen]. */
    @JvmStatic
    fun reportSignalFragment(withLocation: Boolean, factory: FragmentFactory): Fragment =
        ReportSignalFragment.newInstance(withLocation)

    /** The fragment of [authorizedUserSettingsSecurityScreen]. */
    @JvmStatic
    fun userSecurityFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        UserSecurityFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedBeautyNumberMainScreen]. */
    @JvmStatic
    fun beautifulNumberFragment(isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        BeautifulNumberFragment.newInstance(isDeepLink)

    /** The fragment of [authorizedFaqScreen]. */
    @JvmStatic
    fun faqFragment(selectedFilters: List<Int>, isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        FaqFragment.newInstance(selectedFilters, isDeepLink)

    /** The fragment of [authorizedUserSettingsProfileScreen]. */
    @JvmStatic
    fun userProfileFragment(user: User?, isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        UserProfileFragment.newInstance(user, isDeepLink)

    /** The fragment of [authorizedRateTransitionScreen]. */
    @JvmStatic
    fun rateTransitionFragment(rate: Bundle, factory: FragmentFactory): Fragment =
        RateFragment.newInstance(rate)

    /** The fragment of [authorizedBeautyNumberMainTransitionScreen]. */
    @JvmStatic
    fun beautifulNumberTransitionFragment(bundle: Bundle, factory: FragmentFactory): Fragment =
        BeautifulNumberFragment.newInstance(bundle)

    /** The fragment of [authorizedStatisticsScreen]. */
    @JvmStatic
    fun statisticsFragment(startDate: LocalDate, endDate: LocalDate, factory: FragmentFactory): Fragment =
        StatisticsFragment.newInstance(startDate, endDate)

    /** The fragment of [authorizedDetailByEmailScreen]. */
    @JvmStatic
    fun detailByEmailFragment(startDate: LocalDate, endDate: LocalDate, factory: FragmentFactory): Fragment =
        DetailByEmailFragment.newInstance(startDate, endDate)

    /** The fragment of [calendarWithDatesScreen]. */
    @JvmStatic
    fun calendarWithDatesFragment(startDate: LocalDate, endDate: LocalDate, factory: FragmentFactory): Fragment =
        CalendarFragment.newInstance(startDate, endDate)

    /** The fragment of [authorizedOfficesListTab]. */
    @JvmStatic
    fun officesListFragment(offices: List<Office>, factory: FragmentFactory): Fragment =
        OfficesListFragment.newInstance(offices)

    /** The fragment of [authorizedOfficesMapTab]. */
    @JvmStatic
    fun officesMapFragment(offices: List<Office>, factory: FragmentFactory): Fragment =
        OfficesMapFragment.newInstance(offices)

    /** The fragment of [authorizedOnBoardScreen]. */
    @JvmStatic
    fun onBoardingFragment(items: List<OnBoardItem>, factory: FragmentFactory): Fragment =
        OnBoardingFragment.newInstance(items)

    /** The fragment of [gameCollectionsScreen]. */
    @JvmStatic
    fun puzzleCollectionsFragment(collectionList: List<Collection>?, factory: FragmentFactory): Fragment =
        PuzzleCollectionsFragment.newInstance(collectionList)

    /** The fragment of [gameDetailsFromFriendsScreen]. */
    @JvmStatic
    fun puzzlesFromFriendsFragment(donatedPieces: List<DonatedPiece>, factory: FragmentFactory): Fragment =
        PuzzlesFromFriendsFragment.newInstance(donatedPieces)

    /** The fragment of [gameGiftsScreen]. */
    @JvmStatic
    fun puzzleGameGiftsFragment(giftList: List<Gift>?, factory: FragmentFactory): Fragment =
        PuzzleGameGiftsFragment.newInstance(giftList)

    /** The fragment of [authorizedServiceTransitionScreen]. */
    @JvmStatic
    fun serviceTransitionFragment(service: Bundle, isConvergent: Boolean, isUserHasPayment: Boolean, steamLink: String, factory: FragmentFactory): Fragment =
        ServiceFragment.newInstance(service, isUserHasPayment = isUserHasPayment, isConvergent = isConvergent, steamLink = steamLink)

    /** The fragment of [authorizedServiceScreen]. */
    @JvmStatic
    fun serviceFragment(service: Service, isConvergent: Boolean, isUserHasPayment: Boolean, steamLink: String, factory: FragmentFactory): Fragment =
        ServiceFragment.newInstance(service, isUserHasPayment = isUserHasPayment, isConvergent = isConvergent, steamLink = steamLink)

    /** The fragment of [authorizedRateDeepLinkScreen]. */
    @JvmStatic
    fun rateDeepLinkFragment(rateId: String?, isCurrentRate: Boolean, factory: FragmentFactory): Fragment =
        RateFragment.newInstance(rateId, isCurrentRate, true)

    /** The fragment of [authorizedUserSettingsMainScreen]. */
    @JvmStatic
    fun userSettingsMainFragment(gosStatus: String, isDeepLink: Boolean, factory: FragmentFactory): Fragment =
        SettingsFragment.newInstance(isDeepLink, gosStatus)

    /** The fragment of [authorizedAddUserConfirmScreen]. */
    @JvmStatic
    fun addUserConfirmFragment(phone: String, code: String, factory: FragmentFactory): Fragment =
        AddUserConfirmFragment.newInstance(phone, code)

    /** The fragment of [unauthorizedLoginBySmsDebugScreen]. */
    @JvmStatic
    fun loginBySmsDebugFragment(phone: String, sms: String, factory: FragmentFactory): Fragment =
        LoginBySmsFragment.newInstance(phone, sms)

    /** The intent of [mainActivityScreen]. */
    @JvmStatic
    fun mainActivityIntent(context: Context, bundle: Bundle?): Intent =
        // The context is the one Cicerone passes in when it builds the explicit intent.
        Intent(context, MainActivity::class.java).apply {
            // putExtras copies every entry of the bundle into the intent's extras; with a null
            // bundle the intent starts MainActivity with no extras.
            bundle?.let { this.putExtras(bundle) }
        }

    /** The intent of [browserScreen]. */
    @JvmStatic
    fun browserIntent(context: Context, uri: Uri): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            // Assigning the data property calls setData, which also clears any type set before;
            // the context argument is not used.
            data = uri
        }

    /** The intent of [paymentTypeSelector]. */
    @JvmStatic
    fun paymentTypeSelectorIntent(context: Context, uri: Uri): Intent =
        Intent(Intent.ACTION_VIEW).apply {
            // Builds the same intent as browserIntent: ACTION_VIEW with the uri as data and the
            // context left unused.
            data = uri
        }
}
