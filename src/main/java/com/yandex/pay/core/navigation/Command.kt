/*
 * Lists the navigation operations a Router queues and a Navigator applies, each carrying its
 * target screen or finish result.
 */
package com.yandex.pay.core.navigation

import com.yandex.pay.core.YandexPayResult

sealed interface Command {

    data class Forward(
        val screen: BaseScreen
    ) : Command

    data class Replace(
        val screen: BaseScreen
    ) : Command

    data class NewRoot(
        val screen: BaseScreen
    ) : Command

    data class Finish(
        val result: YandexPayResult
    ) : Command

    /**
     * Back has no payload, so one object serves every use.
     */
    object Back : Command

    data class BackTo(
        val screen: BaseScreen
    ) : Command
}
