/*
 * Holds three fixed lookup tables that Moxy consults at runtime: presenter class to view-state
 * provider, fragment class to presenter binders, and strategy class to a ready-made strategy
 * instance. The static block fills all three once, when the class is first initialized, and
 * nothing writes to them afterwards. getViewState asks the matching provider for a view state on
 * each call, while getPresenterBinders and getStrategy hand back the stored object itself. Every
 * lookup is a single HashMap get on the exact Class object passed in, with no search through
 * superclasses or interfaces. A class missing from a table yields null rather than an exception,
 * so the caller decides what an absent entry means.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry moxy-compiler would generate: MvpProcessor asks it for the presenter binders of each
 * delegated class (and of each superclass), MvpPresenter for a new view state of each presenter, and
 * ViewCommands for the strategy instances. One line per class; a class with no entry gets no view
 * state or no binders.
 */
public final class MoxyReflector {

	/**
	 * Maps a presenter class to its provider. The provider object lives as long as this class
	 * does, but a view state is requested from it on every getViewState call, so this map holds
	 * factories rather than view states. Class does not override equals, so keys match by the
	 * identity of the loaded class, not by simple name.
	 */
	private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();
	/**
	 * Maps a fragment class to a list of binder objects typed as Object; every list built below
	 * holds exactly one binder. The lists come from Arrays.asList and are fixed in size, so add or
	 * remove on a list returned by getPresenterBinders throws UnsupportedOperationException, and
	 * the same list object goes to every caller.
	 */
	private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	/**
	 * Maps a strategy class to one instance of that same class. Unlike view states, these
	 * instances are made once and shared by every lookup, so getStrategy(AddToEndStrategy.class)
	 * returns the same object on each call for as long as this class stays loaded.
	 */
	private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

	static {
		// presenter class -> its view-state provider
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.AuthorizedPresenter.class, new com.dalnonor.intouch.ui.authorized.AuthorizedPresenter$$ViewStateProvider());
		// Worked trace: getViewState(ChatPresenter.class) finds this provider and returns whatever
		// its getViewState produces. getViewState on a subclass of ChatPresenter finds no key and
		// returns null, because the map matches only the exact class given.
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.chat.ChatPresenter.class, new com.dalnonor.intouch.ui.authorized.chat.ChatPresenter$$ViewStateProvider());
		// Every provider here is constructed while the static block runs, which happens once, on
		// the first call to any of the three getters. If one of these constructors throws, class
		// initialization fails with ExceptionInInitializerError and every later use of
		// MoxyReflector fails with NoClassDefFoundError.
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.historytab.HistoryMainPresenter.class, new com.dalnonor.intouch.ui.authorized.historytab.HistoryMainPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.historytab.detail_by_email.DeatilByEmailPresenter.class, new com.dalnonor.intouch.ui.authorized.historytab.detail_by_email.DeatilByEmailPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.historytab.history.OperationHistoryPresenter.class, new com.dalnonor.intouch.ui.authorized.historytab.history.OperationHistoryPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.historytab.statistics.StatisticsPresenter.class, new com.dalnonor.intouch.ui.authorized.historytab.statistics.StatisticsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.MyWinPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.MyWinPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterPresenter$$ViewStateProvider());
		// The order of these put calls has no effect on lookups, since HashMap keeps no order; the
		// entries are sorted by package path only, and no lookup depends on that.
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks.ThanksPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks.ThanksPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.onboarding.OnBoardingPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.onboarding.OnBoardingPresenterViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail.AutoPaymentPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail.AutoPaymentPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list.AutoPaymentListPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list.AutoPaymentListPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListPresenter$$ViewStateProvider());
		// Keys are Class objects, so two presenters with the same simple name in different
		// packages would still be separate entries; only the fully qualified, loaded class
		// matters.
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.terms.QrTermsPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.qr.terms.QrTermsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RatePresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RatePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserPresenter$$ViewStateProvider());
		// Each presenter class appears once as a key. A second put for the same class would
		// silently replace the first provider, and only the last one would ever be asked for a
		// view state.
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass.ChangePasswordPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass.ChangePasswordPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword.CreatePasswordPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword.CreatePasswordPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc.ConfirmSignDocPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc.ConfirmSignDocPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.GosUslugiPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.GosUslugiPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate.GosValidatePresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate.GosValidatePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile.UserProfilePresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile.UserProfilePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security.UserSecurityPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security.UserSecurityPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.mywintab.wallet.WalletPresenter.class, new com.dalnonor.intouch.ui.authorized.mywintab.wallet.WalletPresenterViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.servicestab.ServicesPresenter.class, new com.dalnonor.intouch.ui.authorized.servicestab.ServicesPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.servicestab.service.ServicePresenter.class, new com.dalnonor.intouch.ui.authorized.servicestab.service.ServicePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.SupportPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.SupportPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.callcenter.CallCenterPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.callcenter.CallCenterPresenter$$ViewStateProvider());
		// getViewState returns null rather than throwing for a presenter class left out of this
		// block, so the caller, not this registry, decides what a missing entry means.
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.faq.FaqPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.faq.FaqPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.message.ProblemMessagePresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.message.ProblemMessagePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.offices.list.OfficesListPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.offices.list.OfficesListPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report.ReportSignalPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report.ReportSignalPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test.SpeedTestPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test.SpeedTestPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.surveys.SurveysPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.surveys.SurveysPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.SurveyPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.SurveyPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.QuestionPresenter.class, new com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.QuestionPresenter$$ViewStateProvider());
		// The puzzle_game presenters sit outside the authorized and unauthorized packages but
		// share the same map; the registry has no grouping, only one flat set of keys.
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.gifts.PuzzleGameGiftsPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.gifts.PuzzleGameGiftsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.progress.PuzzleGameProgressPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.progress.PuzzleGameProgressPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends.PuzzlesFromFriendsPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends.PuzzlesFromFriendsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.rules.PuzzleGameRulesPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.rules.PuzzleGameRulesPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.select_detail.PuzzleGameSelectDetailPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.select_detail.PuzzleGameSelectDetailPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailPresenter.class, new com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailPresenter$$ViewStateProvider());
		// All three maps are plain HashMaps written only during static initialization. The JVM
		// completes class initialization before any thread can call a getter, so later reads from
		// any thread see every entry, and no code here writes afterwards.
		sViewStateProviders.put(com.dalnonor.intouch.ui.splash.SplashPresenter.class, new com.dalnonor.intouch.ui.splash.SplashPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.ssowebview.SSOPresenter.class, new com.dalnonor.intouch.ui.ssowebview.SSOPresenterViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordPresenter.class, new com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordPresenter$$ViewStateProvider());
		// Provider instances are reachable only through this map, and getViewState returns what a
		// provider produces, never the provider itself.
		sViewStateProviders.put(com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsPresenter.class, new com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodePresenter.class, new com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodePresenter$$ViewStateProvider());
		sViewStateProviders.put(com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedPresenter.class, new com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedPresenter$$ViewStateProvider());
		// The binder map that follows is keyed by fragment classes, not by these presenter
		// classes, so a presenter and its fragment are looked up separately and nothing here
		// checks that they pair up.
		sViewStateProviders.put(com.dalnonor.intouch.ui.webview.WebViewPresenter.class, new com.dalnonor.intouch.ui.webview.WebViewPresenterViewStateProvider());

		// fragment class -> its presenter binders
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.AuthorizedFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.AuthorizedFragment$$PresentersBinder()));
		// Each binder is created here once and reused, so every fragment instance of this class
		// receives the same binder object, not a new one.
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.chat.ChatFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.chat.ChatFragment$$PresentersBinder()));
		// The <Object> type witness makes Arrays.asList return List<Object> instead of a list of
		// the binder's own type. Without it the put would not compile, because a List of some
		// binder type is not a List<Object>.
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.historytab.HistoryMainFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.historytab.HistoryMainFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.historytab.detail_by_email.DetailByEmailFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.historytab.detail_by_email.DetailByEmailFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.historytab.history.OperationHistoryFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.historytab.history.OperationHistoryFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.historytab.statistics.StatisticsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.historytab.statistics.StatisticsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.MyWinFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.BeautifulNumberFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter.BeautifulNumberFilterFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.consumables.ConsumablesFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms.TermsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks.ThanksFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.thanks.ThanksFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.onboarding.OnBoardingFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.onboarding.OnBoardingFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.payments.PaymentFragmentPresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail.AutoPaymentFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.detail.AutoPaymentFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list.AutoPaymentListFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.payments.autopayment.list.AutoPaymentListFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.qr.detail.QrDetailFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.qr.info.QrInfoFragment$$PresentersBinder()));
		// Binders are stored as Object, so the compiler checks nothing about their type here; a
		// wrong object would surface only when the caller casts it.
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.qr.list.QrListFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.qr.terms.QrTermsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.qr.terms.QrTermsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RateFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.rate.rate.RateFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.rate.rates.RatesFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.screen_settings.ScreenSettingsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.adduser.AddUserFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.confirmadduser.AddUserConfirmFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass.ChangePasswordFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword.CreatePasswordFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc.ConfirmSignDocFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.confirm_sign_doc.ConfirmSignDocFragment$$PresentersBinder()));
		// Binder instances, like the providers above, are built even for fragments that are never
		// opened; the cost is paid once, at class initialization.
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.GosUslugiFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi.GosUslugiFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate.GosValidateFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_validate.GosValidateFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main.SettingsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile.UserProfileFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile.UserProfileFragmentPresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security.UserSecurityFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security.UserSecurityFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.mywintab.wallet.WalletFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.mywintab.wallet.WalletFragmentPresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.servicestab.ServicesFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.servicestab.ServicesFragment$$PresentersBinder()));
		// A fragment class with no line in this block gets null from getPresenterBinders; the
		// registry offers no default binder list.
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.servicestab.service.ServiceFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.servicestab.service.ServiceFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.SupportFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.SupportFragmentPresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.callcenter.CallCenterFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.callcenter.CallCenterFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.faq.FaqFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.faq.FaqFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.message.ProblemMessageFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.message.ProblemMessageFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.offices.OfficesMainFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.offices.list.OfficesListFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.offices.list.OfficesListFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report.ReportSignalFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.report.ReportSignalFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test.SpeedTestFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.signal_strength.speed_test.SpeedTestFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.surveys.SurveysFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.surveys.SurveysFragmentPresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.SurveyFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.SurveyFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.QuestionFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.QuestionFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.gifts.PuzzleGameGiftsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.gifts.PuzzleGameGiftsFragment$$PresentersBinder()));
		// Lookup is by the exact class given: asking with a subclass of PuzzleGameMainFragment
		// returns null even though this entry exists, unless the caller repeats the lookup with
		// the superclass.
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.progress.PuzzleGameProgressFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.progress.PuzzleGameProgressFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends.PuzzlesFromFriendsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.puzzles_from_friends.PuzzlesFromFriendsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.rules.PuzzleGameRulesFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.rules.PuzzleGameRulesFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.select_detail.PuzzleGameSelectDetailFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.select_detail.PuzzleGameSelectDetailFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.puzzle_game.share_detail.PuzzleGameShareDetailFragmentPresentersBinder()));
		// Keys in this half are fragment classes, so passing a presenter class to
		// getPresenterBinders, or a fragment class to getViewState, simply misses and returns
		// null.
		sPresenterBinders.put(com.dalnonor.intouch.ui.splash.SplashFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.splash.SplashFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.ssowebview.SSOFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.ssowebview.SSOFragmentPresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.unauthorized.login.bypassword.LoginByPasswordFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.unauthorized.login.bysms.LoginBySmsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodeFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.unauthorized.login.pincode.PinCodeFragment$$PresentersBinder()));
		sPresenterBinders.put(com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedFragmentPresentersBinder()));
		// This is the last binder entry; the two maps above are independent, and a change to one
		// never updates the other.
		sPresenterBinders.put(com.dalnonor.intouch.ui.webview.WebViewFragment.class, Arrays.<Object>asList(new com.dalnonor.intouch.ui.webview.WebViewFragmentPresentersBinder()));

		// Each strategy is keyed by its own class, so getStrategy(c) returns either null or an
		// instance of exactly c, and the caller can cast the Object result to c.
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		// Only these four strategy classes are registered; a lookup with any other strategy class
		// gets null from getStrategy.
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
		// These instances are created in the same static block as every provider and binder above,
		// so the first strategy lookup also pays for building all of those entries.
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/** A new view state for a presenter of this class, or null if it has none. */
	public static Object getViewState(Class<?> presenterClass) {
		// Exact-class lookup with no fallback to superclasses or interfaces. A null presenterClass
		// also yields a null provider, because HashMap accepts a null key and none was stored.
		ViewStateProvider provider = sViewStateProviders.get(presenterClass);
		// This delegates to the provider on every call instead of caching the result here, so
		// whether each presenter gets its own view state is up to the provider. The null check
		// turns a missing entry into a null return instead of a NullPointerException.
		return provider == null ? null : provider.getViewState();
	}

	/** The binders of the presenter fields declared in this class, or null if it declares none. */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		// Returns the stored list itself, not a copy; it is fixed-size and shared, so callers must
		// not try to add to it. Example: getPresenterBinders(ChatFragment.class) yields a list of
		// size 1, while getPresenterBinders(Object.class) yields null.
		return sPresenterBinders.get(delegated);
	}

	/** A shared instance of this strategy, or null to let Moxy create one. */
	public static Object getStrategy(Class<?> strategyClass) {
		// Returned as Object; since every value is an instance of its key class, the caller can
		// cast it to strategyClass. Example: getStrategy(SkipStrategy.class) gives the one
		// SkipStrategy made above, and getStrategy for any other class gives null.
		return sStrategies.get(strategyClass);
	}
}
