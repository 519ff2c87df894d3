/*
 * Base Moxy presenter that gives every screen injected services, tracked RxJava subscriptions,
 * error and message dialogs, and logout. Subscriptions go by default into disposablesPaused, which
 * detachView clears, or into disposables, which lasts until onDestroy; a non-empty key in
 * disposablesByKey lets a new subscription replace the previous one under that key.
 * handleErrorSingle and handleErrorCompletable send failures through handle, where RepeatError
 * resubscribes the source and IgnoreError ends it quietly. attachView records the app zone and,
 * for authorized views, registers a local push receiver; detachView unregisters it.
 */
package com.dalnonor.intouch.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.arellomobile.mvp.MvpPresenter
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.AppZone
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.MetricParam
import com.dalnonor.intouch.data.MetricParamValue
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.network.data.BaseNetException
import com.dalnonor.intouch.network.data.DEFAULT_ERROR
import com.dalnonor.intouch.network.data.NOT_ENOUGH_MONEY
import com.dalnonor.intouch.network.data.REFRESHED
import com.dalnonor.intouch.network.data.REFRESHED_WITH_SETTINGS
import com.dalnonor.intouch.network.data.UNAUTHORIZED
import com.dalnonor.intouch.network.data.UNKNOWN
import com.dalnonor.intouch.network.data.groupIfNeed
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.push.notification_manager.PushManager
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.authorized.AuthorizedView
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.ui.unauthorized.main.UnAuthorizedView
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.widget.WidgetController
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import javax.inject.Inject

abstract class BasePresenter<V : BaseView> : MvpPresenter<V>() {

	// Declared in the order of BasePresenter_MembersInjector, which Dagger follows.
	@Inject
	lateinit var router: Router

	@Inject
	@FragmentContext
	lateinit var context: Context

	@Inject
	lateinit var dataStash: DataStash

	@Inject
	lateinit var privateRxBus: RxBus

	@Inject
	lateinit var authRep: AuthRepository

	/**
	 * Not read or written anywhere in this presenter; receiver registration here is decided by
	 * dataStash.isPushReceiverRegistered instead.
	 */
	var pushReceiverIsRegistered: Boolean = false
	@set:JvmName("setIsDeepLinkNavigation")
	var isDeepLinkNavigation: Boolean = false

	/** The callers' name for setting [isDeepLinkNavigation]. */
	fun setDeepLinkNavigation(isDeepLink: Boolean) {
		isDeepLinkNavigation = isDeepLink
	}

	/**
	 * Lives until onDestroy, so subscriptions added here survive view detach and reattach.
	 */
	val disposables = CompositeDisposable()
	/**
	 * Default target of addBy and every subscriber overload; cleared on each detachView, so this
	 * work stops whenever the view is gone.
	 */
	private val disposablesPaused = CompositeDisposable()

	/**
	 * Maps a caller key to its latest subscription so that a repeat call with the same key can
	 * dispose the previous one; empty keys are never stored.
	 */
	private val disposablesByKey = mutableMapOf<String, Disposable>()

	/**
	 * Both are singletons, so the retry predicates and errorHandler can recognise them by
	 * identity.
	 */
	object RepeatError : Exception()
	object IgnoreError : Exception()

	private inline fun CompositeDisposable.addBy(by: String, disposable: () -> Disposable) {
		val added = disposable()
		// CompositeDisposable.add returns false and disposes the item when the composite is
		// already disposed, so a dead subscription is never stored under a key.
		if (this.add(added) && by.isNotEmpty()) {
			disposablesByKey[by] = added
		}
	}

	fun Disposable.addBy(by: String = "", disposables: CompositeDisposable = disposablesPaused) {
		disposables.addBy(by) {
			this
		}
	}

	/**
	 * Disposes whatever is held under the same key in the given composite before adding this one,
	 * so at most one subscription per key stays active.
	 */
	fun Disposable.disposeAndAddBy(by: String = "", disposables: CompositeDisposable = disposablesPaused) {
		disposeAndSubscribe(disposables, by) {
			this
		}
	}

	private inline fun disposeAndSubscribe(disposables: CompositeDisposable, by: String, disposable: () -> Disposable) {
		disposables.disposeBy(by)
		disposables.addBy(by, disposable)
	}

	fun CompositeDisposable.disposeBy(by: String) {
		if (by.isNotEmpty()) {
			disposablesByKey[by]?.let {
				// CompositeDisposable.remove disposes the item only if it belongs to this
				// composite; a key registered in the other composite is just forgotten here and
				// its subscription keeps running.
				this.remove(it)
			}
			disposablesByKey.remove(by)
		}
	}

	/**
	 * IgnoreError means the failure was already shown, for example by view.errorLoading, so
	 * nothing more is displayed.
	 */
	open fun errorHandler(t: Throwable, block: (() -> Unit)? = null) {
		if (t is IgnoreError) return
		if (block != null) block()
		else context.createMessageDialog {
			dataSource(t)
			btnLightOrangeClickListener {}
		}.show()
	}


	open fun logout(isAll: Boolean = true, users: Array<User> = arrayOf()) {
		// Selects the tokens to revoke: every user when isAll is true, else only the stored users
		// found in users, else only the current user.
		val request = if (isAll)
			AppUser.getUsers().map { authRep.logout(it.accessToken?.token) }
		else if (users.isNotEmpty()) AppUser.getUsers().filter { it in users }
			.map { authRep.logout(it.accessToken?.token) }
		else mutableListOf(authRep.logout(AppUser.current()?.accessToken?.token))

		// doFinally runs whether the logout requests succeed or fail, so the local session is
		// always cleared even when the server is unreachable.
		Single.zip(request) { _ -> }.doFinally {
			// Computed before AppUser.shared.logout changes the current user; e.g. isAll false,
			// users = [B], current A gives current null and haveUserNotLogout true.
			val current = users.find { it.userData?.id == AppUser.current()?.userData?.id }
			val haveUserNotLogout = current == null && users.isNotEmpty() && !isAll
			AppUser.shared.logout(isAll, users)
			sendMetric(context, MetricTag.USERS, "logout")
			WidgetController.updateAllWidgets()
			// A partial logout that left the current user signed in keeps the present screen and
			// stash.
			if (haveUserNotLogout) return@doFinally
			dataStash.clearLogout()
			// Another stored account remains, so the app restarts at the authorized main screen;
			// otherwise the secure flags are reset and the SSO login page opens.
			if (AppUser.current() != null) {
				router.newRootScreen(Screens.authorizedMainScreen())
			} else {
				AppUser.shared.editSecure("", false, false)
				router.newRootScreen(Screens.ssoScreen(WebUrl.AUTH_URL.value()))
			}
		}.subscribe().addTo(disposables)
	}


	fun isNumbersTaskActive(): Boolean {
		// True only while a subscription stored under this key exists and is not disposed;
		// detachView empties the map, so it is false after every detach.
		return disposablesByKey["numbersTask"].let {
			if (it?.isDisposed == true) false
			else it != null
		}
	}

	/**
	 * Clears before disposing so running work stops, then the composite refuses any later
	 * additions.
	 */
	override fun onDestroy() {
		disposables.clear()
		disposables.dispose()
		disposablesByKey.clear()
		super.onDestroy()
	}

	fun showErrorDialog(message: String, description: String) {
		context.createMessageDialog {
			dataSource(
				WebMessage.Data(
					WebMessage.MessageType.BASE_ERROR,
					message,
					description,
					"",
					context.getString(R.string.close),
				)
			)
			btnLightOrangeClickListener {
				dialog?.dismiss()
			}
		}.show()
	}

	/**
	 * type picks the metric place: 0 services, 1 beauty numbers, any other value tariffs; the
	 * button then opens dataStash.paymentUrl in the browser screen.
	 */
	fun Context.showLowPaymentDialog(t: NOT_ENOUGH_MONEY, type: Int = 0) {
		createMessageDialog {
			dataSource(t)
			btnLightOrangeClickListener {
				when (type) {
					0 -> {
						sendMetric(context, MetricTag.PAYMENT, params = {
							mapOf(MetricParam.PLACE.value() to MetricParamValue.ERROR_DIALOG_SERVICES.value())
						})
					}
					1 -> {
						sendMetric(context, MetricTag.PAYMENT, params = {
							mapOf(MetricParam.PLACE.value() to MetricParamValue.ERROR_DIALOG_BEAUTY_NUMBERS.value())
						})
					}
					else -> {
						sendMetric(context, MetricTag.PAYMENT, params = {
							mapOf(MetricParam.PLACE.value() to MetricParamValue.ERROR_DIALOG_TARIFFS.value())
						})
					}
				}
				router.navigateTo(Screens.browserScreen(Uri.parse(dataStash.paymentUrl)))
			}
		}.show()
	}

	fun showSuccessDialog(message: String, description: String = "") {
		context.createMessageDialog {
			dataSource(WebMessage.Data(
				WebMessage.MessageType.SUCCESS,
				message,
				description,
				"",
				localise(R.string.gos_uslugi_dialog_success_btn),
			)
			)
			btnLightOrangeClickListener {
				dialog?.dismiss()
			}
		}.show()
	}

	// Shows the error to the user; RepeatError makes the source retry, IgnoreError is dropped silently
	@Suppress("UNCHECKED_CAST")
	private fun <U> handle(single: Single<U>, error: Throwable, view: BaseView?): Single<U> =
		Single.create(ErrorSingleSubscriber(this, view, error) as SingleOnSubscribe<U>)
			.subscribeOn(AndroidSchedulers.mainThread())


	fun Completable.handleErrorCompletable(view: BaseView? = null): Completable {
		// The error is replaced by handle's outcome; retry resubscribes the whole chain, repeating
		// the original Completable, only when that outcome is RepeatError, and any other error
		// goes downstream.
		return this.onErrorResumeNext {
			handle(Single.just(true), it, view).ignoreElement()
		}.retry { _, t ->
			t == RepeatError
		}
	}

	fun <U> Single<U>.handleErrorSingle(view: BaseView? = null): Single<U> {
		// Same flow as handleErrorCompletable: a RepeatError from handle makes the original Single
		// run again.
		return this.onErrorResumeNext { error: Throwable -> handle(this, error, view) }.retry { _, t ->
			t == RepeatError
		}
	}

	fun <T> Observable<T>.subscriber(
		by: String = "",
		disposables: CompositeDisposable = disposablesPaused,
		error: ((Throwable) -> Unit)? = null,
		success: (T) -> Unit
	) {
		// With a non-empty by, calling again with the same key disposes the earlier subscription
		// first, e.g. a second "numbersTask" call cancels the first.
		disposeAndSubscribe(disposables, by) {
			this.subscribe(SubscriberConsumer(0, success), ErrorConsumer(error, this@BasePresenter, 0))
		}
	}

	fun <T> Single<T>.subscriber(
		by: String = "",
		disposables: CompositeDisposable = disposablesPaused,
		error: ((Throwable) -> Unit)? = null,
		success: (T) -> Unit
	) {
		disposeAndSubscribe(disposables, by) {
			this.subscribe(SubscriberConsumer(1, success), ErrorConsumer(error, this@BasePresenter, 1))
		}
	}

	fun <T> Maybe<T>.subscriber(
		by: String = "",
		disposables: CompositeDisposable = disposablesPaused,
		error: ((Throwable) -> Unit)? = null,
		success: (T) -> Unit
	) {
		disposeAndSubscribe(disposables, by) {
			this.subscribe(SubscriberConsumer(2, success), ErrorConsumer(error, this@BasePresenter, 2))
		}
	}

	fun Completable.subscriber(
		by: String = "",
		disposables: CompositeDisposable = disposablesPaused,
		error: ((Throwable) -> Unit)? = null,
		success: () -> Unit
	): Unit {
		disposeAndSubscribe(disposables, by) {
			this.subscribe({ success() }, ErrorConsumer(error, this@BasePresenter, 3))
		}
	}

	fun <T> PublishSubject<T>.subscriber(
		by: String = "",
		disposables: CompositeDisposable = disposablesPaused,
		success: (T) -> Unit
	) {
		// No error consumer is passed, so an error from the subject is not handled here.
		disposeAndSubscribe(disposables, by) {
			this@subscriber.subscribe(SubscriberConsumer(4, success))
		}
	}


	override fun attachView(view: V?) {
		// Undeliverable errors are ignored
		RxJavaPlugins.setErrorHandler { }
		// Unregistering first keeps the receiver from being registered twice;
		// LocalBroadcastManager ignores unregistering a receiver it does not hold.
		if (view is AuthorizedView) {
			if (!dataStash.isPushReceiverRegistered) {
				unregisterPushReceiver()
				registerPushReceiver()
			}
			dataStash.currentAppZone = AppZone.AUTHORIZED
		} else if (view is UnAuthorizedView) {
			dataStash.currentAppZone = AppZone.UNAUTHORIZED
		}
		super.attachView(view)
	}

	private val pushMessageReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			// Title and description are force-unwrapped, so a "pushAction" broadcast without both
			// extras throws here.
			viewState.showSnackView(
				intent?.extras?.getString(PushManager.UserInfoKey.PUSH_TITLE.key)!!,
				intent.extras?.getString(PushManager.UserInfoKey.PUSH_DESCRIPTION.key)!!,
				onClick = {
					router.navigateTo(Screens.mainActivityScreen(intent.extras))
				})
		}
	}

	override fun detachView(view: V) {
		// Empties the key map as well, so keyed subscriptions left in disposables can no longer be
		// replaced by key.
		disposablesPaused.clear()
		disposablesByKey.clear()
		unregisterPushReceiver()
		super.detachView(view)
	}

	private fun registerPushReceiver() {
		LocalBroadcastManager.getInstance(context).registerReceiver(
			pushMessageReceiver,
			IntentFilter("pushAction")
		)
	}

	private fun unregisterPushReceiver() {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
			pushMessageReceiver
		)
	}

	companion object {
		/** An ignored error. */
		@JvmStatic
		fun logIgnoredError(error: Throwable) {
			Timber.d(error)
		}

		/** The error path of handleErrorSingle (GameLoadHandler's other operations). */
		@JvmStatic
		fun <U> resumeSingleError(presenter: BasePresenter<*>, single: Single<U>, view: BaseView?, error: Throwable): Single<U> =
			presenter.handle(single, error, view)

		@JvmStatic
		fun handleErrorEmission(error: Throwable, view: BaseView?, presenter: BasePresenter<*>, emitter: SingleEmitter<*>) = with(presenter) {
		// Any non-network throwable, such as an IOException, is treated as UNKNOWN for grouping
		// and display.
		var e: BaseNetException = if (error is BaseNetException) error else UNKNOWN()
		val group = groupIfNeed(e)
		// With a view, errors other than UNAUTHORIZED go to view.errorLoading and the stream ends
		// with IgnoreError; the UNAUTHORIZED dialog only offers a full logout.
		if (view != null) {
			if (e is UNAUTHORIZED) {
				context.createMessageDialog {
					setCancelable(false)
					dataSource(e)
					btnLightOrangeClickListener {
						logout(true)
					}
				}.show()
			} else {
				view.errorLoading(e)
				emitter.onError(IgnoreError)
			}
		} else if (group is DEFAULT_ERROR || group is REFRESHED || group is REFRESHED_WITH_SETTINGS || group is UNAUTHORIZED) {
			// Without a view, only these groups get a dialog; any other group reaches the emitter
			// as the mapped exception.
			context.createMessageDialog {
				dataSource(e)
				when (group) {
					is DEFAULT_ERROR -> {
						btnLightOrangeClickListener {}
					}

					is REFRESHED,
					is REFRESHED_WITH_SETTINGS -> {
						btnOrangeClickListener {
							// RepeatError makes handleErrorSingle or handleErrorCompletable
							// resubscribe, repeating the request.
							emitter.onError(RepeatError)
							// Replaces the cancel listener so closing the dialog afterwards does
							// not signal the emitter again.
							setOnCancelListener { }
						}
					}

					is UNAUTHORIZED -> {
						setCancelable(false)
						dataSource(e)
						btnLightOrangeClickListener {
							setOnCancelListener {}
							logout(true)
						}
					}
				}
				// Set after the button setup and active until a button replaces it, so dismissing
				// the dialog ends the stream with IgnoreError.
				setOnCancelListener { emitter.onError(IgnoreError) }
			}.show()
		} else emitter.onError(e)
		// Logs the original throwable, not the mapped BaseNetException.
		Timber.d(error)
		}
	}
}
