/*
 * Declares a qualifier annotation, kept at runtime, that separates bindings of the same type.
 */
package com.dalnonor.intouch.di.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentContext
