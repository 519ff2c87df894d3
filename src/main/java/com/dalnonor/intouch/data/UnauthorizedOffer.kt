/*
 * Mutable open offer model whose fields default to zero, empty or null.
 */
package com.dalnonor.intouch.data

open class UnauthorizedOffer {
    var id = 0
    var type = ""
    var img: String? = null
    var title: String? = null
    var priority = 0
    var additions: Additions? = null
}
