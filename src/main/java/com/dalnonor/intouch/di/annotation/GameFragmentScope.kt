/*
 * Declares a runtime-retained scope that GameModule uses to share one GameDataStash within a
 * component that carries it.
 */
package com.dalnonor.intouch.di.annotation

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GameFragmentScope
