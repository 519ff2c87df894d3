/*
 * Subclasses UnauthorizedOffer without adding or overriding any member.
 */
package com.dalnonor.intouch.data

class BannerOffer: UnauthorizedOffer() {
}
