package com.dalnonor.intouch.data

/**
 * An offer shown as a coloured button ("btn").
 */
class ButtonOffer : UnauthorizedOffer()
