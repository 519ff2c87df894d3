/*
 * Drives a user profile settings screen: it keeps the latest alias and e-mail the user typed,
 * checks them against the stored user data, and sets the save button and field errors on the view.
 * The user must be assigned before the first view attach, which seeds both fields. Saving stores a
 * changed alias on the device, then either asks the view to confirm a new e-mail, sends an
 * unchanged e-mail to the repository, or goes straight to the success path. Repository calls
 * report back through the companion's static entry points, which send metrics, refresh the view or
 * pass errors to errorHandler.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.profile

import android.util.Log
import app.dispatch.PresenterActionRunner
import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.data.VerifiedEmail
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.WebMessage
import com.dalnonor.intouch.ui.dialogs.message.createMessageDialog
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithPlus
import com.dalnonor.intouch.utils.extensions.isValidEmail
import com.dalnonor.intouch.utils.extensions.isValidUserName
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import javax.inject.Inject

@InjectViewState
@FragmentScope
class UserProfilePresenter @Inject constructor(
    private val repository: UserRepository
) : BasePresenter<UserProfileView>() {

    /**
     * Must be assigned before onFirstViewAttach; reading it earlier throws because it is lateinit.
     */
    lateinit var user: User
    /**
     * Latest text of each field, so validating one field can still weigh the other when setting
     * the save button.
     */
    private var newAlias: String = ""
    private var newEmail: String = ""

    override fun onFirstViewAttach() {
        newEmail = user.userData?.email ?: ""
        // Alias falls back to the user's name when no alias is set
        newAlias = if (user.userData?.alias.isNullOrEmpty()) user.userData?.name.orEmpty() else user.userData?.alias.orEmpty()
        // Without user data the view is never initialised, and the fields keep the values just
        // set.
        viewState.initView(user.userData ?: return)
    }

    fun validateEmail(email: String) {
        newEmail = email
        // The combined check runs first; when the e-mail differs from the stored one, the lines
        // below overwrite the button state with this field's result alone and show or clear its
        // error.
        changeBtnSaveStatus(alias = newAlias, email = email)
        if (newEmail != user.userData?.email) {
            val validationEmail = isValidEmail(user = user, email = newEmail)
            viewState.changeBtnSaveStatus(isEnable = validationEmail.first)
            viewState.changeEmailErrorStatus(showError = !validationEmail.first, error = validationEmail.second)
        }
    }

    fun validateAlias(alias: String) {
        newAlias = alias
        changeBtnSaveStatus(alias = alias, email = newEmail)
        // An empty alias skips this check, so the button keeps the combined result from the line
        // above.
        if (isNameChanged(user = user, alias = newAlias) && newAlias.isNotEmpty()) {
            val validationAlias = isValidAlias(user = user, alias = newAlias)
            viewState.changeBtnSaveStatus(isEnable = validationAlias.first)
            viewState.changeAliasErrorStatus(showError = !validationAlias.first, error = validationAlias.second)
        }
    }

    /**
     * Example: with no alias and the name Ann, typing Ann counts as unchanged; with the alias Bo
     * set, typing Ann counts as changed.
     */
    fun isNameChanged(user: User, alias: String): Boolean =
        if (!user.userData?.alias.isNullOrEmpty()) alias != user.userData?.alias else alias != user.userData?.name

    fun isValidAlias(user: User = this.user, alias: String): Pair<Boolean, String?> {
        return if (isNameChanged(user = user, alias = alias)) {
            // The range is inclusive: 3 and 30 characters pass, while 2 and 31 fail.
            if (alias.length !in 3..30)
                false to "Имя должно иметь размер от 3 до 30 символов"
            else {
                if (!alias.isValidUserName())
                    false to "Имя не должно содержать спецсимволы"
                else {
                    true to null
                }
            }
        } else true to null
    }

    fun isValidEmail(user: User = this.user, email: String): Pair<Boolean, String?> {
        return if (email != user.userData?.email) {
            // A changed but empty e-mail counts as valid.
            if (email.isEmpty()) true to null
            else {
                if (!email.isValidEmail()) false to "Email не существует"
                else true to null
            }

        } else true to null
    }

    /**
     * Enabled when at least one field both differs from its stored value and passes its check; for
     * example, the same alias plus a new valid e-mail enables it.
     */
    private fun changeBtnSaveStatus(alias: String, email: String) {
        viewState.changeBtnSaveStatus(
            isEnable =
                (isNameChanged(user = user, alias = alias) && isValidAlias(user = user, alias = alias).first)
                        || (email != user.userData?.email && isValidEmail(user = user, email = email).first)
        )
    }

    fun logoutPressed() {
        context.createMessageDialog {
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.LOGOUT,
                    localise(R.string.dialog_message_logout_title),
                    AppUser.current()?.userData?.login?.formatPhoneNumberWithPlus().orEmpty(),
                    localise(R.string.yes),
                    localise(R.string.cancel),
                    R.drawable.ic_logout
                )
            )
            // Confirming runs logout(); the other button has an empty handler.
            btnOrangeClickListener {
                logout()
            }
            btnLightOrangeClickListener { }
        }.show()
    }

    private fun showSuccessDialog() {
        context.createMessageDialog {
            setCancelable(true)
            dataSource(
                WebMessage.Data(
                    WebMessage.MessageType.SUCCESS,
                    localise(R.string.dialog_message_user_profile_changed),
                    "",
                    "",
                    localise(R.string.ok)
                )
            )
            btnLightOrangeClickListener {
                dialog?.dismiss()
            }
            // Cancelling the dialog leaves the screen through backPressed, while the button only
            // dismisses it.
            setOnCancelListener {
                backPressed()
            }
        }.show()
    }

    /**
     * The alias is kept on the device with the user; a changed e-mail goes to the confirmation
     * stages, an unchanged one is saved on the server as it is (an empty one is not sent).
     */
    fun savePressed(email: String, alias: String) {
        // copy builds new user data with the alias, and both this user and AppUser.shared receive
        // it, so later comparisons see the new alias.
        if (isNameChanged(user = user, alias = alias)) user.userData?.copy(alias = alias)?.let {
            user.userData = it
            AppUser.shared.editUserData(it)
        }
        when {
            // This check runs after the alias update, which leaves the stored e-mail as it was; 0
            // is passed to the view as is.
            email.isNotEmpty() && email != user.userData?.email -> viewState.openConfirmSendDialog(email, 0)
            // When the e-mail is empty, no request is made and the flow goes straight to
            // runUpdateUser.
            email.isNotEmpty() -> updateUser(email, alias)
            else -> runUpdateUser(this)
        }
    }

    //переход назад
    fun backPressed() {
        router.exit()
    }

    private fun updateUser(email: String, alias: String) {
        // The request runs only when the user has data.
        user.userData?.let {
            // Wrapped with handleErrorCompletable. Completion goes to UserProfileAction and
            // failures go to UserProfileConsumer. addTo keeps the subscription in disposables.
            repository.updateUser(
                email = email
            )
                .handleErrorCompletable()
                .subscribe(UserProfileAction(this, 1), UserProfileConsumer(this, 4))
                .addTo(disposables)
        }
    }

    //повторная отправка письма
    fun sendAgain(email: String) {
        Log.d("в презент", "ок $email")
        user.userData?.let {
            // This is the same request as updateUser, but without handleErrorCompletable.
            repository.updateUser(
                email = email
            )
                .subscribe(UserProfileAction(this, 0), UserProfileConsumer(this, 3))
                .addTo(disposables)
        }
    }

    fun updateEmail(email: String) {
        Log.d("в презент", "ок $email")
        user.userData?.let {
            // PresenterActionRunner is given the e-mail so that the success path can pass it on to
            // the view.
            repository.updateUser(
                email = email
            )
                .subscribe(PresenterActionRunner(7, this, email), UserProfileConsumer(this, 0))
                .addTo(disposables)
        }
    }

    fun verifyEmail(email: String){
        // Both the result and the error go to UserProfileConsumer.
        repository.isEmailVerified(
            email = email
        )
            .subscribe(UserProfileConsumer(this, 1), UserProfileConsumer(this, 2))
            .addTo(disposables)
    }

    companion object {
        /** Entry point of PresenterActionRunner (default kind): the new e-mail was sent, its letter waits. */
        @JvmStatic
        fun runUpdateEmail(presenter: UserProfilePresenter, email: String) = with(presenter) {
            sendMetric(context, MetricTag.USERS, "updateEmail")
            viewState.showWaitConfirmDialog(email, 1)
        }

        // Entry points of UserProfileAction and UserProfileConsumer

        @JvmStatic
        fun runUpdateUser(presenter: UserProfilePresenter) = with(presenter) {
            // Also reached directly from savePressed when the e-mail is empty. Re-initialising the
            // view shows any alias saved there before the success dialog opens.
            sendMetric(context, MetricTag.USERS, "updateProfile")
            user.userData?.let { userData -> viewState.initView(userData) }
            showSuccessDialog()
        }

        /**
         * Each error entry point hands the throwable to the presenter's errorHandler.
         */
        @JvmStatic
        fun runUpdateUserError(presenter: UserProfilePresenter, error: Throwable) = presenter.errorHandler(error)

        @JvmStatic
        fun runSendAgain(presenter: UserProfilePresenter) =
            sendMetric(presenter.context, MetricTag.USERS, "updateEmail send again")

        @JvmStatic
        fun runSendAgainError(presenter: UserProfilePresenter, error: Throwable) = presenter.errorHandler(error)

        @JvmStatic
        fun runUpdateEmailError(presenter: UserProfilePresenter, error: Throwable) = presenter.errorHandler(error)

        /** Only the verification flag reaches the view. */
        @JvmStatic
        fun runVerifyEmail(presenter: UserProfilePresenter, verified: VerifiedEmail) =
            presenter.viewState.onVerify(verified.isVerified)

        @JvmStatic
        fun runVerifyEmailError(presenter: UserProfilePresenter, error: Throwable) = presenter.errorHandler(error)
    }
}
