/*
 * A JSON boolean value; it passes the BOOLEAN kind to its base.
 */
package com.yandex.xplat.common

open class BooleanJSONItem(val value: Boolean) : JSONItem(JSONItemKind.BOOLEAN)
