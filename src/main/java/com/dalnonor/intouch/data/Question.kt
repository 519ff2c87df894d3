/*
 * Question with answer and category ids; only isExpanded is mutable, and equality is by identity.
 */
package com.dalnonor.intouch.data

class Question(
    val id: Int,
    val question: String,
    val answer: String,
    val categories: List<Int>,
    var isExpanded: Boolean = false
)
