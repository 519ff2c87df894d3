/*
 * Loads the given sign-in URL once the view first attaches. It leaves the screen when the answer
 * arrives or on back.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.gos_uslugi

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/**
 * The sign-in page of the public services; its answer (code and state) is kept for the screen that
 * opened it.
 */
@InjectViewState
@FragmentScope
class GosUslugiPresenter @Inject constructor() : BasePresenter<GosUslugiView>() {

    /**
     * Set by GosUslugiFragment.providePresenter before the first attach; reading it earlier
     * throws.
     */
    lateinit var url: String

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.loadUrl(url)
    }

    fun signInAnswered() {
        router.exit()
    }

    fun backPressed() {
        router.exit()
    }
}
