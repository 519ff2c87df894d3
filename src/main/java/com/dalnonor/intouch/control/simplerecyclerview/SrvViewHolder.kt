/*
 * Lets an adapter bind any holder with one untyped item, which each holder casts itself.
 */
package com.dalnonor.intouch.control.simplerecyclerview

/**
 * A view holder that binds one item; every holder a BaseSrvAdapter factory makes implements it.
 */
interface SrvViewHolder {
    fun bind(item: Any)
}
