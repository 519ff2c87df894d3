package com.dalnonor.intouch.data

/**
 * A support contact, e.g. a phone number (type "phone") with its title and description.
 */
data class Contact(
    val type: String,
    val title: String,
    val description: String
)
