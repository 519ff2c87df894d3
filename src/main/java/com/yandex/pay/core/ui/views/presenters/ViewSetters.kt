/*
 * Lets presenters change a view in one batch: update { ... } runs a block of property assignments
 * on the view and then calls its update() once, so the screen shows all the changes together. The
 * set* functions and isRoot wrap the interfaces' properties as functions, for code that calls
 * setters instead of assigning.
 */
package com.yandex.pay.core.ui.views.presenters

import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import com.yandex.pay.core.ui.views.interfaces.IAvatarView
import com.yandex.pay.core.ui.views.interfaces.IBindCardButtonView
import com.yandex.pay.core.ui.views.interfaces.ICardItemView
import com.yandex.pay.core.ui.views.interfaces.IHeaderView
import com.yandex.pay.core.ui.views.interfaces.ILicenseAgreementView
import com.yandex.pay.core.ui.views.interfaces.UpdatingView

/**
 * Sets the view's properties in block, then shows them with one update.
 */
internal inline fun <reified T : UpdatingView<T>> T.update(block: T.() -> Unit) {
    // With a reified T the type is checked at run time. A failed check throws
    // IllegalStateException with this message before anything is set.
    check(this is T) { "Updating can be called only on objects implementing CRTP with UpdatingView" }
    block()
    // Called after block, so a block that sets title, subtitle and image produces one render
    // instead of three.
    update()
}

/**
 * Setter forms of the view interfaces' properties, as the presenters call them.
 */
internal fun IAvatarView.setName(name: String) { this.name = name }
internal fun IAvatarView.setDisabled(disabled: Boolean) { this.disabled = disabled }
internal fun IAvatarView.setImage(image: Drawable?) { this.image = image }

internal fun IBindCardButtonView.setTitle(title: String) { this.title = title }
internal fun IBindCardButtonView.setDisabled(disabled: Boolean) { this.disabled = disabled }
internal fun IBindCardButtonView.setOnClick(onClick: () -> Unit) { this.onClick = onClick }
internal fun IBindCardButtonView.setState(state: IBindCardButtonView.State) { this.state = state }

internal fun ICardItemView.setLoading(loading: Boolean) { this.loading = loading }
internal fun ICardItemView.setTitle(title: String) { this.title = title }
internal fun ICardItemView.setSubtitle(subtitle: String) { this.subtitle = subtitle }
internal fun ICardItemView.setAccessoryType(accessoryType: ICardItemView.AccessoryType) { this.accessoryType = accessoryType }
internal fun ICardItemView.setImage(image: Int?) { this.image = image }
internal fun ICardItemView.setOnClick(onClick: () -> Unit) { this.onClick = onClick }

/**
 * An extension property cannot hold state, so it reads and writes root directly.
 */
internal var IHeaderView.isRoot: Boolean
    get() = root
    set(value) { root = value }

internal fun ILicenseAgreementView.setText(text: CharSequence) { this.text = text }
internal fun ILicenseAgreementView.setMovementMethod(movementMethod: MovementMethod) { this.movementMethod = movementMethod }
