/*
 * Field kinds paired with the lowercase strings "input" and "dropdown".
 */
package com.pririnor.pririnor_sdk.domain.entities

enum class FieldType(val type: String) {
    Input("input"),
    Dropdown("dropdown");

    companion object {
        fun fromString(type: String): FieldType {
            // Matching is case-sensitive; any other string throws NoSuchElementException.
            return values().first { it.type == type }
        }
    }
}
