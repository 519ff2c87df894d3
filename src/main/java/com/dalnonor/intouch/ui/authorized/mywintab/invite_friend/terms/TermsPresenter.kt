/*
 * Loads InviteInfo when the first view attaches, keeps it in inviteInfo and serves the screen's
 * actions. Back exits the main tab router, thanks opens a screen carrying thankText, and send
 * opens a share chooser with the invite text and link. Both button handlers depend on a successful
 * load having set inviteInfo.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.data.InviteInfo
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@FragmentScope
@InjectViewState
class TermsPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN)
    private val mainTabRouter: Router,
    private val infoRepository: InfoRepository,
) : BasePresenter<TermsView>() {
    /**
     * This value is set only in onSuccess. Readers check isInitialized first, because a tap can
     * come before loading finishes or after it fails.
     */
    private lateinit var inviteInfo: InviteInfo

    override fun onFirstViewAttach() {
        getInviteInfo()
    }

    /**
     * doFinally runs after success, error or disposal, so completeLoading is reached on every
     * outcome.
     */
    private fun getInviteInfo(): Disposable =
        infoRepository.getInviteInfo()
            .doOnSubscribe(TermsPresenterConsumer(this, 0))
            .doFinally { viewState.completeLoading() }
            .subscribe(TermsPresenterConsumer(this, 2), TermsPresenterConsumer(this, 1))


    fun backPressed() {
        mainTabRouter.exit()
    }

    fun sendButtonPressed(): Intent {
        // Before data is loaded, this returns an empty Intent and starts nothing.
        if (!::inviteInfo.isInitialized) return Intent()
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "${inviteInfo.inviteText} ${inviteInfo.link}"
            )
            type = "text/*"
        }.also {
            // The method returns the inner ACTION_SEND intent, not the chooser that wraps it.
            context.startActivity(
                Intent.createChooser(
                    it,
                    "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c"
                )
            )
        }
    }

    fun thanksButtonPressed() {
        // Taps made before the data loads are ignored.
        if (!::inviteInfo.isInitialized) return
        mainTabRouter.navigateTo(
            Screens.authorizedInviteThanksPresenter(inviteInfo.thankText)
        )
    }

    companion object {
        @JvmStatic
        fun onSubscribe(presenter: TermsPresenter, disposable: Disposable) = presenter.viewState.startLoading()

        @JvmStatic
        fun onError(presenter: TermsPresenter, error: Throwable) = presenter.errorHandler(error)

        @JvmStatic
        fun onSuccess(presenter: TermsPresenter, info: InviteInfo) {
            // The info is stored before the view is updated, so taps triggered from the new view
            // already find the data.
            presenter.inviteInfo = info
            presenter.viewState.initView(info)
        }

        /** Entry point of PresenterCleanupAction (2). */
        @JvmStatic
        fun onFinally(presenter: TermsPresenter) = presenter.viewState.completeLoading()
    }
}
