/*
 * Declares a runtime-retained scope that FragmentModule puts on its per-tab Cicerone, holder and
 * router bindings.
 */
package com.dalnonor.intouch.di.annotation

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
