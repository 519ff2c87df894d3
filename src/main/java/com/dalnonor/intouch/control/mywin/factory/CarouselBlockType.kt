/*
 * Names five carousel block kinds as plain constants carrying no data.
 */
package com.dalnonor.intouch.control.mywin.factory

enum class CarouselBlockType {
    INVITE_BLOCK,
    DISCOUNT_BLOCK,
    BEAUTIFUL_NUMBER_BLOCK,
    GAME_BANNER_BLOCK,
    PUZZLE_GAME
}
