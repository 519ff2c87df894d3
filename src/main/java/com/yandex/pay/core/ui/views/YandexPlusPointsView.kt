/*
 * Card view that shows a number of Plus points as one text line with an inline icon and a
 * gradient-colored fill, or hides itself when there are none. setPlusPoints stores the points and
 * size, picks the full or short string and gradient by size, builds a SpannableString with the
 * icon over a placeholder, and puts a LinearGradient sized to the measured text on the text paint.
 * A TextWatcher added in init sets the card's visibility from whether the text is empty.
 * changeSize reuses the stored points to rebuild after a size change, and skips switches between
 * SMALL and MEDIUM because those render the same way.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayViewPlusPointsBinding
import com.yandex.pay.core.extensions.getCompatDrawable
import com.yandex.pay.core.extensions.hide
import com.yandex.pay.core.ui.views.ypaybutton.YandexPayButtonSizeRange

/**
 * YandexPlus refund information view
 */
class YandexPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private companion object {
        /**
         * Token searched for in both refund strings; the ImageSpan is laid over exactly these
         * characters.
         */
        private const val ICON_PLACEHOLDER = "{icon}"
        /**
         * Used only for LARGE; six colors with null positions are spread evenly along the
         * gradient, at 0, 0.2, 0.4, 0.6, 0.8 and 1.0.
         */
        private val GRADIENT_COLORS_FULL = intArrayOf(
            Color.parseColor("#F2991D"),
            Color.parseColor("#F06151"),
            Color.parseColor("#BE40C0"),
            Color.parseColor("#505ADD"),
            Color.parseColor("#397DDB"),
            Color.parseColor("#30ABD1")
        )
        /**
         * Used for MEDIUM and every other size; four colors are spread evenly at 0, 1/3, 2/3 and
         * 1.
         */
        private val GRADIENT_COLORS_SHORT = intArrayOf(
            Color.parseColor("#BE40C0"),
            Color.parseColor("#505ADD"),
            Color.parseColor("#397DDB"),
            Color.parseColor("#30ABD1")
        )
    }

    /**
     * Kept so changeSize can rebuild the text without the caller passing the points again.
     */
    private var plusPoints: Int = 0
    private val binding: YandexpayViewPlusPointsBinding
    /**
     * Bounds are set once in init; when null, setPlusPoints never shows text.
     */
    private val plusIcon: Drawable?
    private var size: YandexPayButtonSizeRange = YandexPayButtonSizeRange.LARGE

    init {
        val inflater = LayoutInflater.from(context)
        // Must run before hideYandexPlusCardIfNoPlusPoints, which attaches its watcher to
        // binding.plusText.
        binding = YandexpayViewPlusPointsBinding.inflate(inflater, this)

        // ImageSpan draws the drawable inside its bounds, so bounds of zero would leave the icon
        // invisible.
        plusIcon = getCompatDrawable(R.drawable.ic_plus)
            ?.also { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }
        setClipToPadding(true)
        radius = resources.getDimension(R.dimen.yandexpay_plus_points_view_radius)
        elevation = resources.getDimension(R.dimen.yandexpay_plus_points_view_elevation)
        setContentPadding(
            resources.getDimension(R.dimen.yandexpay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_vertical_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.yandexpay_plus_points_view_vertical_padding).toInt()
        )
        setCardBackgroundColor(context.getColor(R.color.yandexpay_white))
        hideYandexPlusCardIfNoPlusPoints()
    }

    fun changeSize(size: YandexPayButtonSizeRange) {
        // A repeated size is a no-op, so no extra post is queued.
        if (this.size == size) return
        // SMALL and MEDIUM both use the short string and short gradient, so only the stored size
        // changes.
        if (this.size == YandexPayButtonSizeRange.SMALL && size == YandexPayButtonSizeRange.MEDIUM) {
            this.size = size
            return
        }
        if (this.size == YandexPayButtonSizeRange.MEDIUM && size == YandexPayButtonSizeRange.SMALL) {
            this.size = size
            return
        }
        this.size = size
        // rebuild the text for the new size on the next UI loop iteration
        post {
            // Runs with the stored points; if none were set (0), the view is hidden again.
            setPlusPoints(plusPoints, size)
        }
    }

    /**
     * Method to set points to view. If points is lesser or equal to 0 view gets hidden
     */
    fun setPlusPoints(
        plusPoints: Int,
        size: YandexPayButtonSizeRange
    ) {
        // Both fields are stored before the check, so a later changeSize sees the latest values
        // even when the view is hidden.
        this.plusPoints = plusPoints
        this.size = size
        // Zero, negative points or a missing icon take this branch.
        if (plusPoints <= 0 || plusIcon == null) {
            hide()
        } else {
            val spannablePlusText = createSpannablePlusText(plusPoints, plusIcon, size)
            // Example: LARGE gets six colors; MEDIUM, SMALL or any other size gets four.
            val gradientColors = when (size) {
                YandexPayButtonSizeRange.LARGE -> GRADIENT_COLORS_FULL
                YandexPayButtonSizeRange.MEDIUM -> GRADIENT_COLORS_SHORT
                else -> GRADIENT_COLORS_SHORT
            }
            // Setting non-empty text fires the watcher from init, which makes the card VISIBLE.
            binding.plusText.text = spannablePlusText
            // The shader is set on the TextView's paint, so it colors all of the text it draws.
            binding.plusText.paint.shader = createColorShader(spannablePlusText, gradientColors)
            binding.plusText.requestLayout()
        }
    }

    /**
     * Measures the plain string with the text paint; the width of the tight bounds is the
     * gradient's end x.
     */
    private fun calculateTextLengthInPx(text: CharSequence): Float {
        val bounds = Rect()
        val paint: Paint = binding.plusText.paint
        paint.getTextBounds(
            text.toString(),
            0,
            text.toString().length,
            bounds
        )
        return bounds.width().toFloat()
    }

    private fun createColorShader(
        spannablePlusText: SpannableString,
        gradientColors: IntArray
    ): Shader {
        // Runs diagonally from the top-left to (text width, text size); CLAMP repeats the edge
        // colors past either end.
        return LinearGradient(
            0f,
            0f,
            calculateTextLengthInPx(spannablePlusText),
            binding.plusText.textSize,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    private fun createSpannablePlusText(
        plusPoints: Int,
        plusIcon: Drawable,
        size: YandexPayButtonSizeRange,
    ): SpannableString {
        // The points are formatted into the chosen string; LARGE picks the full text, any other
        // size the short one.
        val messageText =
            if (size == YandexPayButtonSizeRange.LARGE) {
                resources.getString(R.string.yplus_points_refund_full, plusPoints)
            } else {
                resources.getString(R.string.yplus_points_refund_short, plusPoints)
            }

        val imageSpan = ImageSpan(plusIcon, ImageSpan.ALIGN_BASELINE)
        val substringStartIndex = messageText.indexOf(ICON_PLACEHOLDER)
        val spannableString = SpannableString(messageText)
        // Example: if the placeholder starts at index 3, the span covers 3 up to 9, and the icon
        // replaces those six characters.
        spannableString.setSpan(
            imageSpan,
            substringStartIndex,
            substringStartIndex + ICON_PLACEHOLDER.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    private fun hideYandexPlusCardIfNoPlusPoints() {
        // In this class this is the only place that sets the card VISIBLE; empty or null text sets
        // it GONE.
        binding.plusText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            }
        })
    }
}
