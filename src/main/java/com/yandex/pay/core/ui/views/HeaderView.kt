/*
 * Top bar whose look depends on root: update() shows the logo and avatar when root is true, and
 * only the back button otherwise. The avatar is exposed as the inflated view itself, so callers
 * drive it through IAvatarView.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.core.databinding.YandexpayViewHeaderBinding
import com.yandex.pay.core.extensions.visible
import com.yandex.pay.core.ui.views.interfaces.IAvatarView
import com.yandex.pay.core.ui.views.interfaces.IHeaderView

/**
 * A screen's top: the logo and the user's avatar on the first screen, a back button on the others.
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), IHeaderView {

    private val binding = YandexpayViewHeaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null by default, and a back click then does nothing.
     */
    override var onBackButtonClick: (() -> Unit)? = null
    override var root: Boolean = true
    override val avatar: IAvatarView get() = binding.yandexpayAvatar

    init {
        binding.yandexpayBackButton.setOnClickListener { onBackButtonClick?.invoke() }
    }

    /**
     * Values set on root show only after this is called.
     */
    override fun update() {
        binding.yandexpayBackButton.visible = !root
        binding.yandexpayMainLogoTitle.visible = root
        binding.yandexpayAvatar.visible = root
    }
}
