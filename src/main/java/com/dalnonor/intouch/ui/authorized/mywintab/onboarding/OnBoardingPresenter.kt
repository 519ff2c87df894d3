/*
 * Drives the onboarding screen: the caller-set items go to the view once on first attach; skipping
 * broadcasts CHECK_VERSION, then exits.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.onboarding

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.OnBoardItem
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.ui.base.BasePresenter
import com.dalnonor.intouch.utils.RxBus
import javax.inject.Inject

@InjectViewState
@FragmentScope
class OnBoardingPresenter @Inject constructor(
    private val rxBus: RxBus
) : BasePresenter<OnBoardingView>() {

    /**
     * Set before the first attach, or onFirstViewAttach throws.
     */
    lateinit var items: List<OnBoardItem>

    override fun onFirstViewAttach() {
        viewState.initView(items)
    }

    fun skipPressed() {
        rxBus.publish("CHECK_VERSION")
        router.exit()
    }
}
