/*
 * Handles the support tab's menu actions. The FAQ, contacts and chat screens go on the injected
 * MAIN tab router, while onboarding and the speed test go to the base presenter's router. On the
 * first attach it tells the view whether the stash's AS mode is on.
 */
package com.dalnonor.intouch.ui.authorized.supporttab

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.network.repository.InfoRepository
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The support tab's menu: FAQ, contacts and the chat, each opened in the MAIN tab, and the
 * onboarding slides and the speed test, over the tabs.
 */
@InjectViewState
@FragmentScope
class SupportPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val infoRepository: InfoRepository
) : BasePresenter<SupportView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The mode is read once, on the first attach; later views get this call replayed from the
        // view state rather than read again.
        viewState.initView(dataStash.isASMode)
    }

    fun onFaqPressed() {
        tabRouter.navigateTo(Screens.authorizedFaqScreen())
    }

    fun onContactsPressed() {
        tabRouter.navigateTo(Screens.authorizedCallCenterScreen())
    }

    /** The slides come from the server; a list without slides opens nothing. */
    fun onOnBoardingPressed() {
        // The progress indicator appears on subscription and disappears on success or error,
        // because doFinally runs either way.
        infoRepository.getOnBoarding()
            .doOnSubscribe { viewState.showProgressView() }
            .doFinally { viewState.hideProgressView() }
            .subscriber { onBoard ->
                if (onBoard.slides.isNotEmpty()) router.navigateTo(Screens.authorizedOnBoardScreen(onBoard.slides))
            }
    }

    fun onChatPressed() {
        tabRouter.navigateTo(Screens.chatScreen())
    }

    /** Over the tabs: the speed test and the report it opens leave by the main router. */
    fun onSpeedTestPressed() {
        router.navigateTo(Screens.authorizedSpeedTestScreen())
    }
}
