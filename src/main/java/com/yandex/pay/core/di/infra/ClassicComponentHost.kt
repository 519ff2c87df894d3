/*
 * Implemented by a fragment or activity exposing a ClassicComponent.
 */
package com.yandex.pay.core.di.infra

import com.yandex.pay.core.di.classic.ClassicComponent

internal interface ClassicComponentHost {

    val component: ClassicComponent
}
