/*
 * Draws a progress ring whose drawn value, shownProgress, trails the progress property. Each set
 * starts a 400 ms animator from what is on screen to the new value. onProgressAnimationUpdate
 * copies an animator's value into shownProgress and redraws.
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
import com.dalnonor.intouch.utils.extensions.toPx

/** A ring filled clockwise from the top to the progress (0 to 100), moving there smoothly. */
class RoundProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun onProgressAnimationUpdate(bar: RoundProgressBar, animator: ValueAnimator) {
            bar.shownProgress = animator.animatedValue as Float
            bar.invalidate()
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4.toPx().toFloat()
        strokeCap = Paint.Cap.ROUND
    }
    private val accent = TypedValue().let {
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true)) it.data else Color.BLUE
    }
    private val oval = RectF()
    private var shownProgress = 0f
    private var animator: ValueAnimator? = null

    var progress = 0f
        set(value) {
            // Values outside 0 to 100 are clamped, so 150 fills the ring and -5 empties it.
            field = value.coerceIn(0f, 100f)
            animator?.cancel()
            // Starting from shownProgress rather than the old progress lets an interrupted
            // animation carry on from where the ring is drawn.
            animator = ValueAnimator.ofFloat(shownProgress, field).apply {
                duration = 400
                addUpdateListener(AnimatorUpdateDispatcher(this@RoundProgressBar, 0))
                start()
            }
        }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        // Padding plus half the stroke keeps the whole stroke inside the content area.
        oval.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = accent
        // 3.6 degrees per percent from the top: 25 gives a 90 degree arc.
        canvas.drawArc(oval, -90f, 3.6f * shownProgress, false, paint)
    }
}
