package com.dalnonor.intouch.data

/**
 * An offer shown as a title with a description ("descBtn"), also used for the static contacts and
 * offices entries.
 */
class TextOffer : UnauthorizedOffer()
