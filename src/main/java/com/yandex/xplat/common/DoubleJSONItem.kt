package com.yandex.xplat.common

open class DoubleJSONItem(val value: Double) : JSONItem(JSONItemKind.DOUBLE)
