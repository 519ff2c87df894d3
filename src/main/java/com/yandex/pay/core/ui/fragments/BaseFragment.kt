/*
 * Base class for the SDK's fragments: each subclass supplies its own view model and shares one
 * activity-scoped MainViewModel.
 */
package com.yandex.pay.core.ui.fragments

import androidx.annotation.ContentView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.yandex.pay.core.viewmodels.BaseViewModel
import com.yandex.pay.core.viewmodels.MainViewModel

internal abstract class BaseFragment<VM : BaseViewModel> : Fragment {

    constructor() : super()
    @ContentView
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    abstract fun getViewModel(): VM?

    open fun onBackPressed(): Boolean = false

    /**
     * Scoped to the hosting activity, so every fragment in that activity gets the same instance.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()
}
