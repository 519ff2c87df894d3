/*
 * The view passes the launch intent's data and push through the two setters, and starts the timer
 * itself. Screen keys go into the shared dataStash for later screens to read. The timer ends by
 * replacing the navigation root, so back does not lead to the splash again.
 */
package com.dalnonor.intouch.ui.splash

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.PushObject
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Loads the app settings while the logo shows, then opens the authorized main screen for a kept
 * user (the access code first when "Вход по коду" is on) and the unauthorized start screen
 * otherwise. A deep link (intouch://<screen key>) or the screen key of the push the app was opened
 * with is kept for the main screen to open.
 */
@InjectViewState
@FragmentScope
class SplashPresenter @Inject constructor(
    private val infoRepository: InfoRepository
) : BasePresenter<SplashView>() {

    fun setIntentData(data: Uri?) {
        data?.host?.let { dataStash.deepLinkScreenKey = it }
    }

    fun setPushObject(pushObject: PushObject?) {
        // Without a push, nothing is stored.
        pushObject ?: return
        dataStash.pushObject = pushObject
        // An empty or missing key keeps any deep-link key already stored. A non-empty one
        // overwrites it when this runs after setIntentData.
        pushObject.screenKey?.takeIf { it.isNotEmpty() }?.let { dataStash.deepLinkScreenKey = it }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The logo shows whether or not the settings load; without them the defaults stay.
        infoRepository.getAppInfo().subscriber(error = { viewState.startImageAnimation(dataStash.isASMode) }) {
            viewState.startImageAnimation(dataStash.isASMode)
        }
    }

    fun startSplashTimer() {
        // The delay runs on the main-thread scheduler, so navigation happens on the main thread.
        Completable.timer(SPLASH_DELAY, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscriber {
            router.newRootScreen(
                when {
                    // The kept-user check comes first, so the code screen is only reached by a
                    // kept user.
                    AppUser.current() == null -> Screens.unauthorizedMainScreen()
                    AppUser.secure.isUsePinCode -> Screens.pinCodeScreen(false)
                    else -> Screens.authorizedMainScreen()
                }
            )
        }
    }

    companion object {
        /** How long the logo stays after its fade-in, in milliseconds. */
        private const val SPLASH_DELAY = 1000L
    }
}
