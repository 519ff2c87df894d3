package com.dalnonor.intouch.ui.authorized.chat

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.tools.WinPermission
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import javax.inject.Inject

/**
 * The chat with an operator, opened from the support tab, the My tab or a deep link (then on the
 * root router), or full screen.
 */
@InjectViewState
@FragmentScope
class ChatPresenter @Inject constructor(
    private val rxBus: RxBus,
    private val repository: UserRepository,
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val winPermission: WinPermission
) : BasePresenter<ChatView>() {

    var isFullScreen = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.enableFullScreenMode(isFullScreen)
    }

    fun sendPressed(message: String) {
    }

    fun filePicked(uri: Uri) {
    }

    fun backPressed() {
        if (isDeepLinkNavigation || isFullScreen) router.exit() else tabRouter.exit()
    }
}
