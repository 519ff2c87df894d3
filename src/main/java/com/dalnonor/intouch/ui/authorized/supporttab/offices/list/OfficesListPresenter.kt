/*
 * Holds the offices the fragment copies in before the first attach, and sends them to the view
 * once, on that attach.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.offices.list

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.data.Office
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.ui.base.BasePresenter
import javax.inject.Inject

/** Shows the offices it is given. */
@InjectViewState
@FragmentScope
class OfficesListPresenter @Inject constructor() : BasePresenter<OfficesListView>() {

    /**
     * Read only in onFirstViewAttach, so changes made after that are never sent.
     */
    var offices: List<Office> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView(offices)
    }
}
