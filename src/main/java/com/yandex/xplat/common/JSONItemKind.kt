package com.yandex.xplat.common

/**
 * The kind of a JSONItem; each kind has exactly one JSONItem subclass.
 */
enum class JSONItemKind {
    INTEGER,
    DOUBLE,
    STRING,
    BOOLEAN,
    NULL,
    MAP,
    ARRAY,
}
