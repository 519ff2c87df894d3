/*
 * Renders one card row from properties a presenter sets, and nothing changes on screen until
 * update() copies them into the inflated layout. Clicks on the whole row go through the onClick
 * property, and loading starts or stops the layout's shimmer.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.yandex.pay.core.databinding.YandexpayCardItemBinding
import com.yandex.pay.core.extensions.visible
import com.yandex.pay.core.ui.views.interfaces.ICardItemView

/**
 * One card row: network image, title, subtitle, and a disclosure arrow or a check mark.
 */
class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), ICardItemView {

    private val binding = YandexpayCardItemBinding.inflate(LayoutInflater.from(context), this)

    override var image: Int? = null
    override var title: String = ""
    override var subtitle: String = ""
    override var accessoryType: ICardItemView.AccessoryType = ICardItemView.AccessoryType.None
    override var loading: Boolean = false
    /**
     * The listener set in init reads this property at each click, so assigning a new lambda takes
     * effect without registering the listener again.
     */
    override var onClick: () -> Unit = {}

    init {
        setOnClickListener { onClick() }
    }

    override fun update() = with(binding) {
        // A null resource id clears the image instead of leaving the previous card's image in
        // place.
        image.let { if (it == null) yandexpayCardItemImage.setImageDrawable(null) else yandexpayCardItemImage.setImageResource(it) }
        yandexpayCardTitle.text = title
        yandexpayCardSubtitle.text = subtitle
        yandexpayCardSubtitle.visible = subtitle.isNotEmpty()
        // With None, both accessory images are hidden.
        yandexpayCardItemAccessoryImageCenter.visible = accessoryType == ICardItemView.AccessoryType.Disclosure
        yandexpayCardItemAccessoryImageTop.visible = accessoryType == ICardItemView.AccessoryType.Checkmark
        if (loading) yandexpayShimmer.startShimmer() else yandexpayShimmer.stopShimmer()
    }
}
