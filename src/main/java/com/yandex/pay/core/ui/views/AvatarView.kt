/*
 * Shows an image and a name set through IAvatarView. Setting the properties changes nothing until
 * update copies them into the views.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.core.databinding.YandexpayAvatarViewBinding
import com.yandex.pay.core.extensions.visible
import com.yandex.pay.core.ui.views.interfaces.IAvatarView

/**
 * The user's picture and name; shimmers while neither is known.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), IAvatarView {

    private val binding = YandexpayAvatarViewBinding.inflate(LayoutInflater.from(context), this)

    override var image: Drawable? = null
    override var name: String = ""
    override var disabled: Boolean = false

    override fun update() {
        binding.yandexpayAvatarImage.setImageDrawable(image)
        binding.yandexpayAvatarName.text = name
        binding.yandexpayAvatarName.visible = name.isNotEmpty()
        isEnabled = !disabled
        // The shimmer runs only while there is neither an image nor a name; either one hides it.
        // An empty name is also hidden, and disabled turns off the view's enabled state.
        if (image == null && name.isEmpty()) {
            binding.yandexpayShimmer.startShimmer()
        } else {
            binding.yandexpayShimmer.hideShimmer()
        }
    }
}
