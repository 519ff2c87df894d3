/*
 * Exception raised when a holder class does not implement SrvViewHolder.
 */
package com.dalnonor.intouch.control.simplerecyclerview.exception

class IllegalTypeOfViewHolderException(holderClassName: String?) : Exception(
    "$holderClassName does not implement SrvViewHolder"
)
