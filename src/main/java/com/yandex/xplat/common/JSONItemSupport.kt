/*
 * Converts plain Kotlin values (null, Int, Long, Double, String, Boolean, lists and string-keyed
 * maps) into a JSONItem tree with into, and converts a tree back with from. Both directions
 * recurse through arrays and maps via the public dispatchers, which hand each case to a private
 * typed overload. For example, into(mapOf("a" to listOf(1, null))) gives a map item holding an
 * array of an int64 IntegerJSONItem and a NullJSONItem. Calling from on that item returns
 * mapOf("a" to listOf(1L, null)).
 */
package com.yandex.xplat.common

object JSONItemSupport {
    fun into(item: Any?): JSONItem {
        // Each branch's smart cast picks the private typed overload, so the call does not recurse
        // into this method. Int is widened to Long, so it becomes an int64 item. Other types such
        // as Float or Short reach fatalError.
        return when(item) {
            null -> into()
            is Int -> into(item.toLong())
            is Long -> into(item)
            is Double -> into(item)
            is String -> into(item)
            is Boolean -> into(item)
            is List<*> -> into(item)
            is Map<*,*> -> into(item)
            else -> fatalError("Unknown type of JSON value: $item")
        }
    }

    fun from(item: JSONItem): Any? {
        return when (item.kind) {
            // INTEGER always comes back as Long, whether the item was created from an Int32 or an
            // Int64.
            JSONItemKind.INTEGER -> from(item as IntegerJSONItem)
            JSONItemKind.DOUBLE -> from(item as DoubleJSONItem)
            JSONItemKind.STRING -> from(item as StringJSONItem)
            JSONItemKind.BOOLEAN -> from(item as BooleanJSONItem)
            JSONItemKind.NULL -> from()
            JSONItemKind.ARRAY -> from(item as ArrayJSONItem)
            JSONItemKind.MAP -> from(item as MapJSONItem)
        }
    }

    private fun into(): NullJSONItem {
        return NullJSONItem()
    }

    private fun from(): Nothing? {
        return null
    }

    private fun from(item: IntegerJSONItem): Long {
        return item.asInt64()
    }

    private fun from(item: DoubleJSONItem): Double {
        return item.value
    }

    private fun from(string: StringJSONItem): String {
        return string.value
    }

    private fun from(bool: BooleanJSONItem): Boolean {
        return bool.value
    }

    private fun from(array: ArrayJSONItem): List<Any?> {
        return array.asArray().map { element ->
            from(element)
        }
    }

    private fun from(map: MapJSONItem): Map<String, Any?> {
        // mapValues keeps the original key iteration order and converts each value recursively.
        return map.asMap().mapValues { (_, value) ->
            from(value)
        }
    }


    private fun into(array: List<*>): ArrayJSONItem {
        val res = ArrayJSONItem()
        for (element in array) {
            res.add(into(element))
        }
        return res
    }

    private fun into(map: Map<*,*>): MapJSONItem {
        val res = MapJSONItem()

        for (mapItem in map) {
            // Keys are cast to String, so a map with non-string keys throws ClassCastException.
            res.put(mapItem.key as String, into(mapItem.value))
        }

        return res
    }

    private fun into(l: Long): IntegerJSONItem {
        return IntegerJSONItem.fromInt64(l)
    }

    private fun into(d: Double): DoubleJSONItem {
        return DoubleJSONItem(d)
    }

    private fun into(string: String): StringJSONItem {
        return StringJSONItem(string)
    }

    private fun into(bool: Boolean): BooleanJSONItem {
        return BooleanJSONItem(bool)
    }
}
