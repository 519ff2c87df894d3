/*
 * Declares a runtime-retained qualifier. Its enum value selects which tab's Cicerone,
 * NavigatorHolder or Router is injected.
 */
package com.dalnonor.intouch.di.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TabRouter(val value: AppTabRouterValue)
