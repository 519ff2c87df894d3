/*
 * Renders a pay button from four inputs: the last used card, the avatar, the plus points and the
 * colour scheme, along with a size bucket taken from the width. While attached, the button
 * observes the library's live data. The companion handlers store each new value and call render,
 * which rebuilds the whole look from the stored fields. Attaching also asks the facade to load the
 * avatar, cards and cashback, so those values arrive some time after the button is shown.
 */
package com.yandex.pay.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.databinding.YandexpayPayButtonBinding
import com.yandex.pay.core.extensions.isDarkMode
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonState
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayViewConfigurator
import com.yandex.pay.core.utils.getCode

/**
 * The pay button for the merchant's screen. It shows the user's last card and avatar once known,
 * and the cashback the merchant gives; the host launches OpenYandexPayContract from its click
 * listener. YandexPayLib must be initialized first.
 */
class YandexPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class ColorScheme {
        LIGHT,
        DARK,
        BY_THEME,
    }

    /**
     * Setting the scheme re-renders at once, even before the button is attached.
     */
    var colorScheme: ColorScheme = ColorScheme.BY_THEME
        set(value) {
            field = value
            render()
        }

    private val binding = YandexpayPayButtonBinding.inflate(LayoutInflater.from(context), this)
    private val configurator = YandexPayViewConfigurator(binding)
    /**
     * Read from the singleton on every access.
     */
    private val lib: YandexPayLib get() = YandexPayLib.instance
    /**
     * Built on first use, which is the first attach or the first tap.
     */
    private val facade by lazy { lib.componentsHolder.buttonFacade(resources) }

    /**
     * The width bucket, which stays LARGE until the first onSizeChanged.
     */
    private var size = YandexPayButtonSizeRange.LARGE
    private var card: LastUsedCard? = null
    private var avatar: Drawable? = null
    private var plusPoints = 0

    private val cardObserver = YandexPayButtonObserver(this, 0)
    private val avatarObserver = YandexPayButtonObserver(this, 1)
    private val plusPointsObserver = YandexPayButtonObserver(this, 2)

    init {
        if (id == NO_ID) id = generateViewId()
        render()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The facade learns the scheme and size first, and the observers are in place before the
        // loads start.
        facade.onAttach(colorScheme, size)
        lib.lastUsedCard.observeForever(cardObserver)
        lib.avatar.observeForever(avatarObserver)
        lib.plusPoints.observeForever(plusPointsObserver)
        facade.initializeAvatar()
        facade.loadAvatar()
        facade.loadUserCards()
        facade.loadCashback()
    }

    /**
     * observeForever does not follow a lifecycle, so the observers must be removed here. Otherwise
     * the library's data would keep this view referenced.
     */
    override fun onDetachedFromWindow() {
        lib.lastUsedCard.removeObserver(cardObserver)
        lib.avatar.removeObserver(avatarObserver)
        lib.plusPoints.removeObserver(plusPointsObserver)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        size = YandexPayButtonSizeRange.calculate(w)
        // render is posted rather than run inline, so the view changes happen after the current
        // layout pass.
        post { render() }
    }

    /**
     * The listener runs after the tap is reported to the analytics.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // The wrapper is installed even for a null listener, so the tap is still reported and the
        // view stays clickable.
        super.setOnClickListener { view ->
            facade.onButtonClick()
            listener?.onClick(view)
        }
    }

    private fun render() {
        val card = card
        val avatar = avatar
        // Card and avatar pick one of four states: both give Personalized, only a card gives
        // OnlyCard, only an avatar gives OnlyAvatar, and neither gives NoPersonalized.
        val state = when {
            card != null && avatar != null -> YandexPayButtonState.Personalized(card, avatar)
            card != null -> YandexPayButtonState.OnlyCard(card)
            avatar != null -> YandexPayButtonState.OnlyAvatar(avatar)
            else -> YandexPayButtonState.NoPersonalized
        }
        // BY_THEME asks isDarkMode on the current resources each time render runs.
        val dark = when (colorScheme) {
            ColorScheme.LIGHT -> false
            ColorScheme.DARK -> true
            ColorScheme.BY_THEME -> isDarkMode(resources)
        }
        setBackgroundResource(if (dark) R.drawable.yandexpay_bg_button_dark else R.drawable.yandexpay_bg_button_light)
        val textColor = context.getColor(if (dark) R.color.yandexpay_white else R.color.yandexpay_black)
        binding.yandexpayPayNonePersonalizedText.setTextColor(textColor)
        binding.yandexpayCardNumber.setTextColor(textColor)
        configurator.render(size, colorScheme, lib.componentsHolder.config.locale.getCode(), state)
        binding.ypayPlusText.setPlusPoints(plusPoints, size)
    }

    companion object {
        @JvmStatic
        fun onLastUsedCardChanged(button: YandexPayButton, card: LastUsedCard?) {
            button.card = card
            button.render()
        }

        @JvmStatic
        fun onDrawableChanged(button: YandexPayButton, avatar: Drawable?) {
            button.avatar = avatar
            button.render()
        }

        @JvmStatic
        fun onIntValueChanged(button: YandexPayButton, plusPoints: Int?) {
            // A null count is shown as zero points.
            button.plusPoints = plusPoints ?: 0
            button.render()
        }
    }
}
