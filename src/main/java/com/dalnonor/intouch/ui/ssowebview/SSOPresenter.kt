/*
 * Runs the single-sign-on web screen. On first attach it passes the view the `url` and the
 * `dataStash` AS-mode flag, then starts a version check that can show an update dialog. The other
 * methods are called from the view: they route to the authorized main screen, exit, log out, or
 * store SSO tokens in `AppUser.shared`. `url` must be set before the view attaches.
 */
package com.dalnonor.intouch.ui.ssowebview

import android.app.Activity
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.login.AccessToken
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.network.repository.SSORepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.utils.RxBus
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.openInBrowser
import javax.inject.Inject

@FragmentScope
@InjectViewState
class SSOPresenter @Inject constructor(
    private val rxBus: RxBus,
    private val infoRepository: InfoRepository,
    private val ssoRepository: SSORepository,
    private val authRepository : AuthRepository
) : BasePresenter<SSOView>() {

    /**
     * Lateinit: reading it in onFirstViewAttach before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String

    override fun onFirstViewAttach() {
        viewState.initView(url, dataStash.isASMode)

        checkVersion()
    }

    private fun checkVersion() {
        // This flag is set to true once the dialog is shown, so while the stash keeps it, no
        // second check or dialog happens.
        if (dataStash.isShowUpdateAppDialog)
            return

        // Errors of the version check are ignored
        infoRepository.checkVersion().subscriber(error = {}) {
            // A null result means there is no update to offer, so nothing is shown.
            it?.let { version ->
                if (context is Activity) {
                    val activity = context as Activity
                    if (!activity.isFinishing) {
                        createMessageDialog(context) {
                            // A critical version cannot be dismissed by back or by tapping
                            // outside, only through its buttons.
                            setCancelable(!version.isCritical)
                            dataSource(WebMessage.Data(
                                WebMessage.MessageType.NEW_VERSION, version.title, version.description,
                                btnRightTitle = localise(R.string.refresh),
                                btnLeftTitle = localise(R.string.cancel),
                                imageUrl = version.img
                            ))
                            // Refresh opens version.url in a browser and publishes "CHECK_SURVEYS"
                            // on the bus.
                            btnOrangeClickListener {
                                openInBrowser(this.context, version.url)
                                rxBus.publish("CHECK_SURVEYS")
                            }
                            btnLightOrangeClickListener {
                                // The cancel button and close icon act alike: a critical version
                                // leaves the screen through router.exit, otherwise "CHECK_VERSION"
                                // is published.
                                if (version.isCritical)
                                    router.exit()
                                else
                                    rxBus.publish("CHECK_VERSION")
                            }
                            ivCloseClickListener {
                                if (version.isCritical)
                                    router.exit()
                                else
                                    rxBus.publish("CHECK_VERSION")
                            }
                            ivCloseVisibility(true)
                        }.show()
                        // Set only after show(), so a skipped dialog leaves later checks possible.
                        dataStash.isShowUpdateAppDialog = true
                    }
                }
            }

        }
    }

    fun authorized() {
        router.newRootScreen(Screens.authorizedMainScreen())
    }

    fun backButtonClicked() {
        router.exit()
    }

    fun logout() {
        // The logout call gets a null argument, and its subscription goes into disposables with
        // the presenter's other subscriptions.
        authRepository.logout(null)
            .subscribe()
            .addTo(disposables)
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
        // Clears the current session before the SSO login; the access token string is wrapped in
        // AccessToken with 0L as its second argument.
        AppUser.shared.logout(true)
        AppUser.shared.loginSSO(
            accessToken = AccessToken(accessToken, 0L),
            refreshToken = refreshToken
        )
    }
}
