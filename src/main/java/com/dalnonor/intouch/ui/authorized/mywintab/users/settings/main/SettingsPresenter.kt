/*
 * Backs the settings screen. The status request feeds isConfirmed, and the sign-in answer goes to
 * validatePersonalData, whose result opens either the data screen or the unconfirmed dialog. The
 * two sign-in buttons fetch the sign-in URL and open the in-app sign-in screen with it. Rx results
 * go to SettingsCallback objects numbered per request, the static companion handlers take the
 * presenter they act on, and every subscription is added to disposables.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.EsiaData
import com.dalnonor.intouch.data.GosUslugiConfirmedEsiaCheckResponse
import com.dalnonor.intouch.data.GosUslugiResponse
import com.dalnonor.intouch.data.PersonalDataCheck
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.GosUslugiRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.utils.extensions.THEME_STATUS_KEY
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import com.orhanobut.hawk.Hawk
import timber.log.Timber
import javax.inject.Inject

/**
 * The user's settings: profile, security, the dark theme and the confirmation of the data through
 * the public services (ESIA).
 */
@InjectViewState
@FragmentScope
class SettingsPresenter @Inject constructor(
    private val repository: GosUslugiRepository
) : BasePresenter<SettingsView>() {

    /**
     * Set from the fragment's arguments in providePresenter, empty when absent.
     */
    var gosStatus: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Hawk.get gives null when nothing is stored, which the fragment shows as the light theme.
        viewState.initView(Hawk.get<Boolean>(THEME_STATUS_KEY))
        isEsiaConfirmed()
    }

    fun isEsiaConfirmed() {
        // Loading shows on subscribe and hides in doFinally on success, error or disposal alike.
        // This also runs from SettingsFragment.onResume while the signed-document entry is set.
        repository.isConfirmed()
            .doOnSubscribe { viewState.startLoading() }
            .doFinally { viewState.completeLoading() }
            .subscribe(SettingsCallback(this, 0), SettingsCallback(this, 1))
            .addTo(disposables)
    }

    /** The public services' sign-in answered: the data it holds are checked against the subscriber's. */
    fun validatePersonalData(code: String, state: String) {
        // Uses the same loading pair as the status request; the code and state come from
        // SettingsFragment, which has already cleared them.
        repository.validatePersonalData(code, state)
            .doOnSubscribe { viewState.startLoading() }
            .doFinally { viewState.completeLoading() }
            .subscribe(SettingsCallback(this, 2), SettingsCallback(this, 3))
            .addTo(disposables)
    }

    /** The data can't be confirmed: the user may write to the chat; closing checks the status again. */
    private fun showUnconfirmedDialog() {
        context.createMessageDialog {
            // The texts go in as title, description, then the two button labels.
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.CONFIRM_FAIL_GOS_USLUGI,
                    localise(R.string.gos_uslugi_dialog_unconfirmed_data_title),
                    localise(R.string.gos_uslugi_try_again_dialog_description),
                    localise(R.string.gos_uslugi_dialog_confirm_understood_btn),
                    localise(R.string.write_to_chat)
                )
            )
            btnOrangeClickListener(DismissAndConfirmEsiaFirst(this@SettingsPresenter, this))
            btnLightOrangeClickListener(ChatPressedAndDismiss(this@SettingsPresenter, this))
        }.show()
    }

    fun gosUslugiPressed() {
        // No loading indicator is shown for this request, unlike the status and data checks.
        repository.getAuthUrl()
            .subscribe(SettingsCallback(this, 4), SettingsCallback(this, 5))
            .addTo(disposables)
    }

    fun gosUslugiUpdatePressed() {
        // Reached only from the update row, which the fragment shows only when the status is
        // CONFIRMED.
        repository.getAuthUrl()
            .subscribe(SettingsCallback(this, 6), SettingsCallback(this, 7))
            .addTo(disposables)
    }

    fun profilePressed() {
        // AppUser.current() is passed as it is, null included.
        router.navigateTo(Screens.authorizedUserSettingsProfileScreen(AppUser.current()))
    }

    fun securityPressed() {
        router.navigateTo(Screens.authorizedUserSettingsSecurityScreen())
    }

    /** The chosen theme is kept; the activity, recreated for it, keeps its stash and shows the switch as chosen. */
    fun darkModeChanged(isDark: Boolean) {
        Hawk.put(THEME_STATUS_KEY, isDark)
        dataStash.isThemeChange = true
        // This replaces the initView kept in the view state, so the recreated view gets the new
        // choice, not the value read at the first attach.
        viewState.initView(isDark)
    }

    fun onChatPressed() {
        router.navigateTo(Screens.chatScreen())
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        @JvmStatic
        fun handleEsiaCheckResponse(presenter: SettingsPresenter, response: GosUslugiConfirmedEsiaCheckResponse) {
            // esiaConfirmed wins. Both flags true give CONFIRMED, only processConfirmed true gives
            // IN_PROCESS, and both false give NOT_CONFIRMED. dateConfirm is passed in all three
            // cases.
            presenter.viewState.isConfirmed(
                when {
                    response.esiaConfirmed -> ConfirmedStatus.CONFIRMED
                    response.processConfirmed -> ConfirmedStatus.IN_PROCESS
                    else -> ConfirmedStatus.NOT_CONFIRMED
                },
                response.dateConfirm
            )
        }

        @JvmStatic
        fun handleEsiaCheckError(presenter: SettingsPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun handlePersonalDataCheck(presenter: SettingsPresenter, check: PersonalDataCheck) {
            val data = check.esiaData
            // Data of another person can't be taken over; the rest is shown to be confirmed by SMS
            if (data == null || check.isCompleteDifferentData == true) return presenter.showUnconfirmedDialog()
            presenter.router.navigateTo(validateScreen(data))
        }

        /** The screen that shows the public services' data, to be signed by an SMS code. */
        @JvmStatic
        fun validateScreen(data: EsiaData) = with(data.document) {
            // Empty parts are dropped before joining. For example, zip 100000, empty region, city
            // Town, street Main, house 1 and an empty apartment give "100000, Town, Main, 1".
            val address = with(data.addr) { listOf(zipCode, region, city, street, house, apartment) }
                .filter { it.isNotEmpty() }.joinToString(", ")
            // Arguments follow GosValidateFragment.newInstance's parameter order, with the
            // document's series, number, issuedBy, issueDate and issueId in the passport places.
            // The two URLs are empty, and GosValidateFragment leaves those keys out of its lines
            // anyway.
            Screens.gousUslugiValidateScreen(
                data.lastName, data.firstName, data.middleName, data.gender, data.birthDate, data.birthPlace,
                address, series, number, issuedBy, issueDate, issueId, "", ""
            )
        }

        @JvmStatic
        fun handlePersonalDataCheckError(presenter: SettingsPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun handleGosUslugiResponse(presenter: SettingsPresenter, response: GosUslugiResponse) {
            // The returned URL becomes the argument of the sign-in screen.
            presenter.router.navigateTo(Screens.gosUslugiLoginScreen(response.url))
        }

        @JvmStatic
        fun handleGosUslugiError(presenter: SettingsPresenter, error: Throwable) {
            presenter.errorHandler(error)
        }

        @JvmStatic
        fun handleGosUslugiUpdateResponse(presenter: SettingsPresenter, response: GosUslugiResponse) {
            // Opens the same screen as the first sign-in; the answer comes back through the same
            // preferences and check.
            presenter.router.navigateTo(Screens.gosUslugiLoginScreen(response.url))
        }

        @JvmStatic
        fun handleGosUslugiUpdateError(presenter: SettingsPresenter, error: Throwable) {
            // Logged at debug level before the shared error handling.
            Timber.d(error)
            presenter.errorHandler(error)
        }
    }
}
