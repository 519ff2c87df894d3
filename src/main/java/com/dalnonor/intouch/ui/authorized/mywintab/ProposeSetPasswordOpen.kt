/*
 * Action that asks the presenter to open the create-password screen.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

internal class ProposeSetPasswordOpen(private val presenter: MyWinPresenter) : () -> Unit {
    override fun invoke() {
        presenter.openCreatePasswordScreen()
    }
}
