/*
 * Declares the per-fragment Dagger graph, built from FragmentModule and created with the fragment
 * and a context marked @FragmentContext. A FragmentScope object is shared by everything injected
 * from one component instance and goes away when that instance is dropped. The many inject
 * overloads are members-injection entry points: a fragment calls the one matching its own class to
 * have its @Inject fields filled. Singletons from the parent graph remain reachable.
 */
package com.dalnonor.intouch.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.module.FragmentModule
import com.dalnonor.intouch.ui.base.BaseViewImp
import com.dalnonor.intouch.ui.authorized.AuthorizedFragment
import com.dalnonor.intouch.ui.push.PushDetailFragment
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
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report.ReportSignalFragment
import com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test.SpeedTestFragment
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.SurveysFragment
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.SurveyFragment
import com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.QuestionFragment
import com.dalnonor.intouch.ui.splash.SplashFragment
import com.dalnonor.intouch.ui.ssowebview.SSOFragment
import com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment
import com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsFragment
import com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodeFragment
import com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedFragment
import com.dalnonor.intouch.ui.webview.WebViewFragment
import com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsFragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * One graph per fragment: its presenter, BaseViewImp and the HISTORY and SHOPS tab stacks live as
 * long as the fragment.
 */
@FragmentScope
@Subcomponent(modules = [FragmentModule::class])
interface FragmentComponent {

    /**
     * Obtained from AppComponent.fragmentComponent(). Both instances passed to create become
     * bindings that any object in this graph can request.
     */
    @Subcomponent.Factory
    interface Factory {
        /**
         * The qualifier keeps this Context apart from the application Context bound in the parent
         * graph; without it the two Context bindings would clash.
         */
        fun create(
            @BindsInstance @FragmentContext context: Context,
            @BindsInstance fragment: Fragment
        ): FragmentComponent
    }

    /**
     * A provision method: code holding a component gets BaseViewImp without needing an inject
     * overload of its own.
     */
    fun baseViewImp(): BaseViewImp

    /**
     * The overload is chosen by static type, and Dagger fills only the fields declared on that
     * type and its supertypes. A new fragment needs its own overload here, or injecting it through
     * a supertype leaves its own fields unset.
     */
    fun inject(fragment: AuthorizedFragment)

    /**
     * As a subcomponent this graph inherits every parent binding, so PushDetailFragment can also
     * receive singletons such as those from PushModule.
     */
    fun inject(fragment: PushDetailFragment)

    /**
     * Inject methods return nothing: the fragment is filled in place, and the component keeps no
     * reference to it afterwards.
     */
    fun inject(fragment: ChatFragment)

    /**
     * HistoryMainFragment and the screens under it each call their own overload. Objects scoped
     * here are shared between them only if they use the same component instance.
     */
    fun inject(fragment: HistoryMainFragment)

    fun inject(fragment: DetailByEmailFragment)

    fun inject(fragment: OperationHistoryFragment)

    fun inject(fragment: StatisticsFragment)

    fun inject(fragment: MyWinFragment)

    fun inject(fragment: BeautifulNumberFragment)

    fun inject(fragment: BeautifulNumberFilterFragment)

    fun inject(fragment: ConsumablesFragment)

    fun inject(fragment: TermsFragment)

    fun inject(fragment: ThanksFragment)

    fun inject(fragment: OnBoardingFragment)

    fun inject(fragment: PaymentFragment)

    fun inject(fragment: AutoPaymentFragment)

    fun inject(fragment: AutoPaymentListFragment)

    fun inject(fragment: QrDetailFragment)

    fun inject(fragment: QrInfoFragment)

    fun inject(fragment: QrListFragment)

    fun inject(fragment: QrTermsFragment)

    fun inject(fragment: RateFragment)

    fun inject(fragment: RatesFragment)

    fun inject(fragment: AddUserFragment)

    fun inject(fragment: AddUserConfirmFragment)

    fun inject(fragment: ChangePasswordFragment)

    fun inject(fragment: CreatePasswordFragment)

    fun inject(fragment: ConfirmSignDocFragment)

    fun inject(fragment: GosUslugiFragment)

    fun inject(fragment: GosValidateFragment)

    fun inject(fragment: SettingsFragment)

    fun inject(fragment: UserProfileFragment)

    fun inject(fragment: UserSecurityFragment)

    fun inject(fragment: WalletFragment)

    /**
     * Removing an overload that a fragment still calls fails at compile time, not at runtime.
     */
    fun inject(fragment: ServicesFragment)

    fun inject(fragment: ServiceFragment)

    fun inject(fragment: SupportFragment)

    fun inject(fragment: CallCenterFragment)

    fun inject(fragment: FaqFragment)

    fun inject(fragment: ProblemMessageFragment)

    fun inject(fragment: OfficesMainFragment)

    fun inject(fragment: OfficesListFragment)

    fun inject(fragment: ReportSignalFragment)

    fun inject(fragment: SpeedTestFragment)

    fun inject(fragment: SurveysFragment)

    fun inject(fragment: SurveyFragment)

    /**
     * Each overload takes the concrete class, so QuestionFragment, SurveyFragment and
     * SurveysFragment share no entry point even though the screens are nested.
     */
    fun inject(fragment: QuestionFragment)

    /**
     * Screens outside the signed-in area, this one and the login screens below, use the same
     * component type. Nothing in this interface separates them from the authorized screens.
     */
    fun inject(fragment: SplashFragment)

    fun inject(fragment: SSOFragment)

    fun inject(fragment: LoginByPasswordFragment)

    fun inject(fragment: LoginBySmsFragment)

    fun inject(fragment: PinCodeFragment)

    fun inject(fragment: UnAuthorizedFragment)

    fun inject(fragment: WebViewFragment)

    /**
     * Declaration order carries no meaning to Dagger; a new screen is added with one more overload
     * and its import.
     */
    fun inject(fragment: ScreenSettingsFragment)
}
