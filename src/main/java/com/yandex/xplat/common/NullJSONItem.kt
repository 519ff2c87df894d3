package com.yandex.xplat.common

/**
 * The JSON null; it carries no value.
 */
open class NullJSONItem : JSONItem(JSONItemKind.NULL)
