/*
 * Drives the change-password screen by sending the current and new passwords to UserRepository. On
 * success it records a metric and shows a success dialog whose completion exits the screen; on
 * failure it passes the error to errorHandler. It also combines the latest values of two text
 * streams from the view into a boolean that switches the change button. Both subscriptions are
 * added to disposables.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.password.changepass

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.MetricTag
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.ui.dialogs.message.showSuccessDialog
import com.dalnonor.intouch.utils.extensions.addTo
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.sendMetric
import com.dalnonor.intouch.utils.extensions.viewStateProgressable
import com.dalnonor.intouch.utils.extensions.isValidPassword
import io.reactivex.Observable
import javax.inject.Inject

@InjectViewState
@FragmentScope
class ChangePasswordPresenter @Inject constructor(private val repository: UserRepository) : BasePresenter<ChangePasswordView>() {

    fun backPressed() {
        router.exit()
    }

    fun changePasswordPressed(currentPassword: String, newPassword: String) {
        changePassword(currentPassword, newPassword)
    }

    /**
     * True only when both strings are longer than 6 characters, are equal, and pass
     * isValidPassword. For example, "abc1234" entered twice gets past the length and equality
     * checks, while "abc123" fails the length check.
     */
    private fun passwordsMatch(t1: String, t2: String): Boolean {
        return t1.length > 6 &&
                t2.length > 6 &&
                t1 == t2 &&
                isValidPassword(t1)
    }

    /**
     * Success goes to onPasswordChanged and any error goes to handleChangeError; the subscription
     * is kept in disposables.
     */
    private fun changePassword(currentPassword: String, newPassword: String) {
        repository.changePassword(currentPassword, newPassword)
            .viewStateProgressable(viewState)
            .handleErrorCompletable()
            .subscribe({ onPasswordChanged() }, { handleChangeError(it) }).addTo(disposables)
    }

    private fun onPasswordChanged() {
        sendMetric(context, MetricTag.USERS, "changePassword")
        // backPressed runs only from the dialog's onComplete, so the screen exits after the dialog
        // finishes rather than immediately.
        context.showSuccessDialog(
            localise(R.string.user_change_password_success),
            onComplete = {
                backPressed()
            })
    }

    private fun handleChangeError(throwable: Throwable) {
        errorHandler(throwable)
    }

    /**
     * Needs at least two observables: only indexes 0 and 1 are combined, extra ones are ignored,
     * and fewer than two throws on indexing. combineLatest emits only after both sources have
     * emitted.
     */
    fun combineObservables(vararg observables: Observable<String>) {
        val disposable = Observable.combineLatest(
            observables[0],
            observables[1]
        ) { emission1, emission2 ->
            passwordsMatch(emission1,emission2)
        }.subscribe { updateButtonStatus(it) }
        disposable.addTo(disposables)
    }
    private fun updateButtonStatus(it: Boolean) {
        viewState.changeButtonStatus(it)
    }


    /**
     * Makes the private onPasswordChanged callable as a static method for a given presenter.
     */
    companion object {
        @JvmStatic
        fun onPasswordChanged(presenter: ChangePasswordPresenter) = presenter.onPasswordChanged()
    }
}
