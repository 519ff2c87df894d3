/*
 * Lays out a pay button from a size range, a color scheme, a language and a personalization state
 * by filling and toggling four views of a view binding: a logo image, a plain title text, a card
 * number text and an avatar. render stores the state, resizes the plus text and branches on size.
 * SMALL shows only a centered logo, while MEDIUM and LARGE pin the logo to the start and branch
 * again on the state. Each renderer sets texts and images and then explicitly shows or hides all
 * four views, so no visibility is carried over from an earlier call. The logo resource depends on
 * the library's configured locale and on the color scheme.
 */
package com.yandex.pay.core.ui.views.ypaybutton

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.view.updateLayoutParams
import com.yandex.pay.core.R
import com.yandex.pay.core.YandexPayLib
import com.yandex.pay.core.YandexPayLocale
import com.yandex.pay.core.data.LastUsedCard
import com.yandex.pay.core.databinding.YandexpayPayButtonBinding
import com.yandex.pay.core.extensions.getCompatDrawable
import com.yandex.pay.core.extensions.getNightModeFlags
import com.yandex.pay.core.extensions.getStringWithLocale
import com.yandex.pay.core.extensions.hide
import com.yandex.pay.core.extensions.isDarkMode
import com.yandex.pay.core.extensions.show
import com.yandex.pay.core.ui.YandexPayButton.ColorScheme
import com.yandex.pay.core.utils.CardDetailsFormatter
import com.yandex.pay.core.utils.LanguageCode
import com.yandex.pay.core.utils.getCurrentLocale

/**
 * Owns no views of its own and works only through the binding it is given; the only state it keeps
 * between calls is the last rendered button state.
 */
internal class YandexPayViewConfigurator(
    private val binding: YandexpayPayButtonBinding,
) {

    /**
     * Read from the binding root on each access, so it always reflects the root view's current
     * context.
     */
    private val context: Context get() = binding.root.context
    /**
     * One formatter, created for the pay button context, serves all three card renderers for the
     * number title and the network icon.
     */
    private val formatter = CardDetailsFormatter(CardDetailsFormatter.Context.PAY_BUTTON)

    /**
     * Starts as NoPersonalized, so a first render that omits the state shows the plain title.
     */
    private var lastState: YandexPayButtonState = YandexPayButtonState.NoPersonalized

    /**
     * The default for state is read at call time. After a Personalized render, for example,
     * render(LARGE, DARK, code) draws Personalized again at the large size.
     */
    fun render(
        size: YandexPayButtonSizeRange,
        colorScheme: ColorScheme,
        languageCode: LanguageCode,
        state: YandexPayButtonState = lastState,
    ) {
        // Stored even for SMALL, which ignores the state, so a later switch to a bigger size
        // restores it.
        lastState = state

        // Runs before the size branch, so the plus text is resized for every size.
        binding.ypayPlusText.changeSize(size)
        when (size) {
            YandexPayButtonSizeRange.SMALL -> renderSmall(colorScheme)
            YandexPayButtonSizeRange.MEDIUM -> renderMedium(state, colorScheme, languageCode)
            YandexPayButtonSizeRange.LARGE -> renderLarge(state, colorScheme, languageCode)
        }
    }

    private fun renderSmall(colorScheme: ColorScheme) = with(binding) {
        // Constraining both start and end to the root centers the logo horizontally.
        yandexpayLogo.updateLayoutParams<LayoutParams> {
            startToStart = binding.root.id
            endToEnd = binding.root.id
        }
        yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
        yandexpayLogo.show()
        yandexpayPayNonePersonalizedText.hide()
        yandexpayCardNumber.hide()
        yandexpayAvatar.hide()
    }

    private fun renderMedium(
        buttonState: YandexPayButtonState,
        colorScheme: ColorScheme,
        languageCode: LanguageCode,
    ) {
        binding.yandexpayLogo.updateLayoutParams<LayoutParams> {
            startToStart = binding.root.id
            // -1 clears the end constraint that renderSmall may have set, so the logo sits at the
            // start instead of staying centered.
            endToEnd = -1
        }
        // Exhaustive over the four states. A new state needs a branch both here and in
        // renderLarge.
        when (buttonState) {
            is YandexPayButtonState.Personalized ->
                renderMediumPersonalized(buttonState, colorScheme)

            is YandexPayButtonState.NoPersonalized ->
                renderNoPersonalized(colorScheme, languageCode)

            is YandexPayButtonState.OnlyAvatar ->
                renderOnlyAvatar(buttonState.avatar, colorScheme, languageCode)

            is YandexPayButtonState.OnlyCard ->
                renderOnlyCardNumber(buttonState.card, colorScheme)
        }
    }

    private fun renderLarge(
        buttonState: YandexPayButtonState,
        colorScheme: ColorScheme,
        languageCode: LanguageCode,
    ) {
        binding.yandexpayLogo.updateLayoutParams<LayoutParams> {
            startToStart = binding.root.id
            endToEnd = -1
        }
        // Same branches as renderMedium; the two sizes differ only in the Personalized renderer.
        when (buttonState) {
            is YandexPayButtonState.Personalized ->
                renderLargePersonalized(buttonState, colorScheme)

            is YandexPayButtonState.NoPersonalized ->
                renderNoPersonalized(colorScheme, languageCode)

            is YandexPayButtonState.OnlyAvatar ->
                renderOnlyAvatar(buttonState.avatar, colorScheme, languageCode)

            is YandexPayButtonState.OnlyCard ->
                renderOnlyCardNumber(buttonState.card, colorScheme)
        }
    }

    /**
     * Differs from the medium variant in two ways: it centers the card number with bias 0.5 and it
     * shows the avatar.
     */
    private fun renderLargePersonalized(
        buttonState: YandexPayButtonState.Personalized,
        colorScheme: ColorScheme,
    ) {
        val numberText = formatter.getCardNumberTitle(
            context.resources,
            buttonState.card.last4Digits,
        )
        // The dark or light network icon follows isDarkColorScheme, which resolves BY_THEME from
        // the resources.
        val cardTypeDrawable = formatter.getCardNetworkImage(
            buttonState.card.network,
            isDarkColorScheme(colorScheme),
        )
        with(binding) {
            yandexpayCardNumber.text = numberText
            // The icon goes in the relative start slot, so it stays before the number in both
            // layout directions; 0 in the other slots means no drawable.
            yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                cardTypeDrawable,
                0,
                0,
                0
            )
            yandexpayCardNumber.updateLayoutParams<LayoutParams> {
                horizontalBias = 0.5f
            }
            yandexpayAvatar.setImageDrawable(buttonState.avatar)
            yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
            yandexpayLogo.show()
            yandexpayPayNonePersonalizedText.hide()
            yandexpayCardNumber.show()
            yandexpayAvatar.show()
        }
    }

    /**
     * The avatar image is still assigned but its view is hidden. Bias 1 pushes the card number
     * toward the end constraint.
     */
    private fun renderMediumPersonalized(
        buttonState: YandexPayButtonState.Personalized,
        colorScheme: ColorScheme,
    ) {
        val numberText = formatter.getCardNumberTitle(
            context.resources,
            buttonState.card.last4Digits,
        )
        val cardTypeDrawable = formatter.getCardNetworkImage(
            buttonState.card.network,
            isDarkColorScheme(colorScheme),
        )
        with(binding) {
            yandexpayCardNumber.text = numberText
            yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                cardTypeDrawable,
                0,
                0,
                0
            )
            yandexpayCardNumber.updateLayoutParams<LayoutParams> {
                horizontalBias = 1f
            }
            yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
            yandexpayAvatar.setImageDrawable(buttonState.avatar)
            yandexpayLogo.show()
            yandexpayPayNonePersonalizedText.hide()
            yandexpayCardNumber.show()
            yandexpayAvatar.hide()
        }
    }

    /**
     * Here the logo is drawn as the right-hand compound drawable of the title text and the logo
     * view is hidden. The non-relative call keeps it on the right in RTL layouts too.
     */
    private fun renderNoPersonalized(
        colorScheme: ColorScheme,
        languageCode: LanguageCode,
    ) {
        with(binding) {
            yandexpayPayNonePersonalizedText.text =
                context.getStringWithLocale(languageCode, R.string.pay_classic_button_title)
            yandexpayPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                yPayIcon(colorScheme),
                0,
            )
            yandexpayLogo.hide()
            yandexpayPayNonePersonalizedText.show()
            yandexpayCardNumber.hide()
            yandexpayAvatar.hide()
        }
    }

    /**
     * Uses a different title string. It clears the compound drawables because renderNoPersonalized
     * may have left the logo on this text, and the separate logo view is shown instead.
     */
    private fun renderOnlyAvatar(
        avatar: Drawable,
        colorScheme: ColorScheme,
        languageCode: LanguageCode,
    ) {
        with(binding) {
            yandexpayPayNonePersonalizedText.text =
                context.getStringWithLocale(languageCode, R.string.payment_button_title)
            yandexpayPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0,
            )
            yandexpayAvatar.setImageDrawable(avatar)
            yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
            yandexpayLogo.show()
            yandexpayPayNonePersonalizedText.show()
            yandexpayCardNumber.hide()
            yandexpayAvatar.show()
        }
    }

    /**
     * Same for MEDIUM and LARGE: it matches the medium personalized layout with bias 1 and the
     * avatar hidden.
     */
    private fun renderOnlyCardNumber(
        card: LastUsedCard,
        colorScheme: ColorScheme,
    ) {
        val numberText = formatter.getCardNumberTitle(
            context.resources,
            card.last4Digits,
        )
        val cardTypeDrawable = formatter.getCardNetworkImage(
            card.network,
            isDarkColorScheme(colorScheme),
        )
        with(binding) {
            yandexpayCardNumber.text = numberText
            yandexpayCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                cardTypeDrawable,
                0,
                0,
                0
            )
            yandexpayCardNumber.updateLayoutParams<LayoutParams> {
                horizontalBias = 1f
            }
            yandexpayLogo.setImageDrawable(context.getCompatDrawable(yPayIcon(colorScheme)))
            yandexpayLogo.show()
            yandexpayPayNonePersonalizedText.hide()
            yandexpayCardNumber.show()
            yandexpayAvatar.hide()
        }
    }

    /**
     * Reads the locale from the library singleton's config on every call. SYSTEM picks the RU icon
     * only when the device language equals the RU code, so a device in any other language gets EN.
     * The languageCode passed to render only affects the title strings, not this choice.
     */
    @DrawableRes
    private fun yPayIcon(colorScheme: ColorScheme): Int {
        val yaLocale = YandexPayLib.getInstance().componentsHolder.config.locale
        return when (yaLocale) {
            YandexPayLocale.SYSTEM -> {
                if (context.getCurrentLocale().language == LanguageCode.RU.code) {
                    yPayIconRu(colorScheme)
                } else {
                    yPayIconEn(colorScheme)
                }
            }
            YandexPayLocale.RU -> yPayIconRu(colorScheme)
            YandexPayLocale.EN -> yPayIconEn(colorScheme)
        }
    }

    /**
     * Used only for the card network icon. BY_THEME defers to isDarkMode on the current resources.
     */
    private fun isDarkColorScheme(colorScheme: ColorScheme) =
        when (colorScheme) {
            ColorScheme.DARK -> true
            ColorScheme.LIGHT -> false
            ColorScheme.BY_THEME -> isDarkMode(context.resources)
        }

    /**
     * LIGHT maps to the resource named dark and DARK to the one named light. BY_THEME picks the
     * light resource only when the night-mode flags equal UI_MODE_NIGHT_YES, and the dark one
     * otherwise, including when the mode is undefined.
     */
    @DrawableRes
    private fun yPayIconEn(colorScheme: ColorScheme): Int =
        when (colorScheme) {
            ColorScheme.LIGHT -> R.drawable.yandexpay_ic_logo_dark_en
            ColorScheme.DARK -> R.drawable.yandexpay_ic_logo_light_en
            ColorScheme.BY_THEME -> if (context.getNightModeFlags() == Configuration.UI_MODE_NIGHT_YES) {
                R.drawable.yandexpay_ic_logo_light_en
            } else {
                R.drawable.yandexpay_ic_logo_dark_en
            }
        }

    /**
     * Same mapping as yPayIconEn, using the RU resources.
     */
    @DrawableRes
    private fun yPayIconRu(colorScheme: ColorScheme): Int =
        when (colorScheme) {
            ColorScheme.LIGHT -> R.drawable.yandexpay_ic_logo_dark_ru
            ColorScheme.DARK -> R.drawable.yandexpay_ic_logo_light_ru
            ColorScheme.BY_THEME -> if (context.getNightModeFlags() == Configuration.UI_MODE_NIGHT_YES) {
                R.drawable.yandexpay_ic_logo_light_ru
            } else {
                R.drawable.yandexpay_ic_logo_dark_ru
            }
        }
}
