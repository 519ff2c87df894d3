/*
 * Contract for a header with an optional back-click callback, a root flag and an avatar.
 */
package com.yandex.pay.core.ui.views.interfaces

interface IHeaderView : UpdatingView<IHeaderView> {

    var onBackButtonClick: (() -> Unit)?

    var root: Boolean

    val avatar: IAvatarView
}
