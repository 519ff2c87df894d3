/*
 * Applies title, state and disabled to the views only when update runs. Taps go to whatever
 * onClick holds at that moment.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.yandex.pay.core.databinding.YandexpayBindCardButtonBinding
import com.yandex.pay.core.extensions.visible
import com.yandex.pay.core.ui.views.interfaces.IBindCardButtonView

/**
 * The new card screen's button; shows a progress bar instead of its title while binding.
 */
class BindCardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), IBindCardButtonView {

    private val binding = YandexpayBindCardButtonBinding.inflate(LayoutInflater.from(context), this)

    override var title: String = ""
    override var state: IBindCardButtonView.State = IBindCardButtonView.State.NORMAL
    override var disabled: Boolean = false
    override var onClick: () -> Unit = {}

    init {
        // The listener reads onClick at tap time, so replacing onClick needs no new listener.
        setOnClickListener { onClick() }
    }

    override fun update() {
        isEnabled = !disabled
        binding.yandexpayBindCardButtonTitle.text = title
        // Only PROGRESS hides the title; DONE and ERROR show it like NORMAL.
        binding.yandexpayBindCardButtonTitle.visible = state != IBindCardButtonView.State.PROGRESS
        binding.yandexpayProgressBar.visible = state == IBindCardButtonView.State.PROGRESS
    }
}
