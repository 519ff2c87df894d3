package com.yandex.xplat.common

open class StringJSONItem(val value: String) : JSONItem(JSONItemKind.STRING)
