/*
 * Checks the two typed passwords and sets the first password on the server. On success it marks
 * the current user as having a password, shows a success dialog and closes the screen. Failures go
 * to errorHandler.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.createpassword

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.repository.AuthRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.authorized.PresenterCleanupAction
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.isValidPassword
import com.dalnonor.intouch.utils.extensions.localise
import javax.inject.Inject

/**
 * The first password of a user who logged in by SMS: typed twice, then set on the server.
 */
@InjectViewState
@FragmentScope
class CreatePasswordPresenter @Inject constructor(
    private val repository: AuthRepository
) : BasePresenter<CreatePasswordView>() {

    /** The button is enabled once both fields hold the same valid password. */
    fun passwordsChanged(password: String, again: String) {
        // "abc1" against "abc2" disables the button. Two equal strings enable it only if
        // isValidPassword accepts them.
        viewState.changeButtonStatus(password == again && password.isValidPassword())
    }

    fun createPasswordPressed(password: String) {
        // The user data changes only when a current user exists, and a failed request leaves it
        // untouched. The subscription joins disposables.
        repository.setPassword(password)
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally(PresenterCleanupAction(this, 10))
            .subscribe({
                // From now on the security screen offers to change the password
                AppUser.current()?.userData?.let { AppUser.shared.editUserData(it.copy(isPasswordSet = true)) }
                showSuccessDialog(localise(R.string.user_change_password_success))
                router.exit()
            }) { errorHandler(it) }
            .addTo(disposables)
    }

    fun backPressed() {
        router.exit()
    }

    companion object {
        @JvmStatic
        fun onRequestFinished(presenter: CreatePasswordPresenter) {
            // Hides the progress view shown when the request was subscribed.
            presenter.viewState.hideProgressView()
        }
    }
}
