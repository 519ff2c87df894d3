/*
 * Eight constants, each pairing a size label with LIGHT or PURPLE.
 */
package com.dalnonor.intouch.data.user

enum class WidgetType {

    WIDGET1x1LIGHT,
    WIDGET1x1PURPLE,
    WIDGET3x1LIGHT,
    WIDGET3x1PURPLE,
    WIDGET4x1LIGHT,
    WIDGET4x1PURPLE,
    WIDGET4x2LIGHT,
    WIDGET4x2PURPLE
}
