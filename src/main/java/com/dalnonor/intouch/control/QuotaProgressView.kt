/*
 * Draws a quota ring with the remaining amount and its unit in the middle. dataSource turns a
 * BalanceRest into three drawing inputs: the filled fraction, the value text and the unit text. It
 * then either sets the fraction at once or animates it up from zero. onDraw only reads these
 * fields, so every redraw shows the last data given, centred in whatever box the view gets.
 */
package com.dalnonor.intouch.control

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.dalnonor.intouch.data.BalanceRest
import com.dalnonor.intouch.utils.extensions.toPx
import java.text.DecimalFormat

/**
 * A ring that shows how much of a quota is left: rest.value of rest.quota.value, in the quota's
 * unit. A quota of "-1" is unlimited (a full ring, ∞); "-2" means there is none (an empty ring).
 */
class QuotaProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val stroke = 6.toPx().toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = themeColor(androidx.appcompat.R.attr.colorPrimary)
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
        color = themeColor(android.R.attr.textColorPrimary)
    }
    private val unitPaint = Paint(valuePaint).apply { textSize = valuePaint.textSize * 0.7f }
    private val oval = RectF()

    private var fraction = 0f
    private var valueText = ""
    private var unitText = ""
    private var animator: ValueAnimator? = null

    fun dataSource(rest: BalanceRest, isAnimate: Boolean) {
        // A quota string that isn't a number reads as 0.0, which gives an empty ring while the
        // value text still shows rest.value.
        val total = rest.quota.value.toDoubleOrNull() ?: 0.0
        // Example: a rest of 3 of a quota of "10" gives 0.3, drawn as a 108 degree arc; a rest
        // above the quota is held at a full ring.
        val target = when {
            total == -1.0 -> 1f
            total <= 0.0 -> 0f
            else -> (rest.value / total).coerceIn(0.0, 1.0).toFloat()
        }
        // "#.##" keeps at most two decimals and drops trailing zeros, so 10.0 shows as "10" and
        // 3.5 as "3.5".
        valueText = when (total) {
            -1.0 -> "∞"
            -2.0 -> "—"
            else -> DecimalFormat("#.##").format(rest.value)
        }
        unitText = rest.quota.unit
        // A running animation is stopped first so its pending updates can't overwrite the new
        // fraction; a new one always starts from an empty ring.
        animator?.cancel()
        if (isAnimate) {
            animator = ValueAnimator.ofFloat(0f, target).apply {
                duration = 600
                addUpdateListener {
                    fraction = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            fraction = target
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize takes the spec's size when exact, caps 96.toPx() at it under AT_MOST, and
        // the height is resolved against the same size to keep the view square where it can.
        val size = resolveSize(96.toPx(), widthMeasureSpec)
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        val left = (width - size) / 2 + stroke
        val top = (height - size) / 2 + stroke
        // The largest centred square, inset by a full stroke width on each side so the stroke
        // stays inside the view.
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Angle -90 is the top, so the arc grows clockwise from twelve o'clock; a zero fraction
        // leaves only the grey track.
        if (fraction > 0f) canvas.drawArc(oval, -90f, 360f * fraction, false, progressPaint)
        canvas.drawText(valueText, width / 2f, height / 2f, valuePaint)
        // The value's baseline sits at the centre and the unit's 1.2 unit text sizes below it.
        canvas.drawText(unitText, width / 2f, height / 2f + unitPaint.textSize * 1.2f, unitPaint)
    }

    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        // With resolveRefs true, a colour that points at a resource is read through getColor, a
        // literal colour comes from data, and an attribute missing from the theme gives dark grey.
        return if (context.theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
        } else Color.DKGRAY
    }
}
