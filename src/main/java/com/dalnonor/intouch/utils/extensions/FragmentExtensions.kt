package com.dalnonor.intouch.utils.extensions

import androidx.fragment.app.Fragment
import com.dalnonor.intouch.di.AppComponent
import com.dalnonor.intouch.di.AppComponentHolder

/**
 * The application graph, or null while the fragment is not attached.
 */
val Fragment.appComponent: AppComponent?
    get() = (activity?.application as? AppComponentHolder)?.appComponent
