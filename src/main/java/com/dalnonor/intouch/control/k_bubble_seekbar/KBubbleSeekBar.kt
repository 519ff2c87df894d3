/*
 * Draws a horizontal seek bar with section dots and labels and turns drags into progress.
 * progressFloat changes only through setProgressFloat, which clamps to min..max, notifies the
 * listener and redraws. Touches, ConfigBuilder.build and onBubbleAnimationUpdate all go through
 * it. Each touch phase posts a BubbleSeekBarRunnable with its own code, and the companion
 * functions show, hide or refresh the bubble or settle the thumb. Section texts are cached in
 * sectionTexts until the settings or the text provider change.
 */
package com.dalnonor.intouch.control.k_bubble_seekbar

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.dalnonor.intouch.control.AnimatorUpdateDispatcher
import com.dalnonor.intouch.utils.extensions.toPx
import kotlin.math.roundToInt

/**
 * A seek bar over min..max split into sectionCount sections, with each section's text under the
 * track and, while it is dragged, a bubble over the thumb. On release it settles on the nearest
 * section; listeners hear every change of progress.
 */
class KBubbleSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Gives the texts shown under the sections, keyed by section index. */
    interface CustomSectionTextArray {
        /**
         * Gets sectionCount and an empty SparseArray; the array returned is cached, indexed 0 to
         * sectionCount, and any index it leaves out shows that boundary's value.
         */
        fun onCustomize(sectionCount: Int, array: SparseArray<String>?): SparseArray<String>
    }

    interface OnProgressChangedListener {
        /**
         * progress is the rounded value and progressFloat the clamped one; fromUser is true for
         * touches and onBubbleAnimationUpdate, false for build.
         */
        fun onProgressChanged(bubbleSeekBar: KBubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    /** The seek bar's settings, applied together by [build]. */
    inner class ConfigBuilder internal constructor() {
        /**
         * Starts from the bar's current settings, so only the values set on the builder change.
         */
        private var min = this@KBubbleSeekBar.min
        private var max = this@KBubbleSeekBar.max
        private var sectionCount = this@KBubbleSeekBar.sectionCount
        private var progress = this@KBubbleSeekBar.progressFloat

        fun min(min: Float) = apply { this.min = min }
        fun max(max: Float) = apply { this.max = max }
        fun sectionCount(sectionCount: Int) = apply { this.sectionCount = sectionCount }
        fun progress(progress: Float) = apply { this.progress = progress }

        fun build() {
            this@KBubbleSeekBar.min = min
            // A max not above min becomes min + 1, e.g. min 5 and max 5 give 5 to 6. A
            // sectionCount below 1 becomes 1, so sectionValue and xOf never divide by zero.
            this@KBubbleSeekBar.max = if (max > min) max else min + 1
            this@KBubbleSeekBar.sectionCount = sectionCount.coerceAtLeast(1)
            // Cached labels are dropped because their default values depend on the range and
            // count.
            sectionTexts = null
            // Runs after the new range is set, so the progress is clamped to it and the listener
            // hears it with fromUser false.
            setProgressFloat(progress, false)
            requestLayout()
        }
    }

    companion object {
        @JvmStatic
        fun runShowBubble(seekBar: KBubbleSeekBar) {
            seekBar.isBubbleShown = true
            seekBar.invalidate()
        }

        @JvmStatic
        fun runHideBubble(seekBar: KBubbleSeekBar) {
            seekBar.isBubbleShown = false
            seekBar.invalidate()
        }

        @JvmStatic
        fun runRefreshBubble(seekBar: KBubbleSeekBar) = seekBar.invalidate()

        /** Moves the thumb to the nearest section, then hides the bubble. */
        @JvmStatic
        fun runAutoAdjust(seekBar: KBubbleSeekBar) {
            // Example: 0 to 100 in 10 sections gives sectionValue 10; a progress of 47 is 4.7
            // sections, rounded to 5, so the thumb moves to 50.
            val target = seekBar.min + seekBar.nearestSection() * seekBar.sectionValue
            ValueAnimator.ofFloat(seekBar.progressFloat, target).apply {
                duration = 200
                addUpdateListener(AnimatorUpdateDispatcher(seekBar, 1))
                start()
            }
            // Posted at 250 ms with code 1, just after the 200 ms animation ends.
            seekBar.postDelayed(BubbleSeekBarRunnable(seekBar, 1), 250)
        }

        @JvmStatic
        fun onBubbleAnimationUpdate(seekBar: KBubbleSeekBar, animator: ValueAnimator) =
            seekBar.setProgressFloat(animator.animatedValue as Float, true)
    }

    private var min = 0f
    private var max = 100f
    private var sectionCount = 10
    private var sectionTexts: SparseArray<String>? = null
    private var customSectionTextArray: CustomSectionTextArray? = null
    private var onProgressChangedListener: OnProgressChangedListener? = null
    private var isBubbleShown = false

    var progressFloat = 0f
        private set

    /** The progress rounded to a whole number. */
    val progress: Int get() = progressFloat.roundToInt()

    /**
     * Each read makes a new builder, so chain the setters and build on one instance; settings on a
     * separately read builder are lost.
     */
    val configBuilder: ConfigBuilder get() = ConfigBuilder()

    private val sectionValue get() = (max - min) / sectionCount
    private val thumbRadius = 8.toPx().toFloat()
    private val bubbleHeight = 28.toPx().toFloat()
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    private val accent = TypedValue().let {
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true)) it.data else Color.BLUE
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2.toPx().toFloat() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = this@KBubbleSeekBar.textSize
        textAlign = Paint.Align.CENTER
    }
    private val bubbleRect = RectF()

    fun setCustomSectionTextArray(customSectionTextArray: CustomSectionTextArray) {
        this.customSectionTextArray = customSectionTextArray
        sectionTexts = null
        invalidate()
    }

    fun setOnProgressChangedListener(onProgressChangedListener: OnProgressChangedListener?) {
        this.onProgressChangedListener = onProgressChangedListener
    }

    private fun setProgressFloat(value: Float, fromUser: Boolean) {
        // The listener is told on every call, even when the clamped value is unchanged.
        progressFloat = value.coerceIn(min, max)
        onProgressChangedListener?.onProgressChanged(this, progress, progressFloat, fromUser)
        invalidate()
    }

    private fun nearestSection() = ((progressFloat - min) / sectionValue).roundToInt()

    private fun sectionText(index: Int): String {
        // Built on first use after a reset, from the custom provider if one is set, otherwise as
        // an empty array.
        val texts = sectionTexts ?: (customSectionTextArray?.onCustomize(sectionCount, SparseArray())
            ?: SparseArray()).also { sectionTexts = it }
        // Missing texts fall back to the boundary's value rounded, e.g. min 0 with sectionValue
        // 12.5 labels index 3 as 38.
        return texts.get(index) ?: (min + index * sectionValue).roundToInt().toString()
    }

    /**
     * Two thumb radii of inset at each end leave room for the enlarged thumb, and the track line
     * sits below the bubble strip.
     */
    private val trackLeft get() = paddingLeft + thumbRadius * 2
    private val trackRight get() = width - paddingRight - thumbRadius * 2
    private val trackY get() = paddingTop + bubbleHeight + thumbRadius * 2

    private fun xOf(value: Float) = trackLeft + (trackRight - trackLeft) * (value - min) / (max - min)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Stacks the bubble strip, four thumb radii around the track and two text sizes for the
        // labels between the paddings.
        val height = paddingTop + bubbleHeight + thumbRadius * 4 + textSize * 2 + paddingBottom
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height.roundToInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val thumbX = xOf(progressFloat)
        trackPaint.color = Color.LTGRAY
        canvas.drawLine(trackLeft, trackY, trackRight, trackY, trackPaint)
        trackPaint.color = accent
        canvas.drawLine(trackLeft, trackY, thumbX, trackY, trackPaint)
        val current = nearestSection()
        // Draws sectionCount + 1 boundary dots and labels, both ends included; dots up to the
        // thumb and the nearest section's label take the accent colour.
        for (i in 0..sectionCount) {
            val x = xOf(min + i * sectionValue)
            trackPaint.color = if (x <= thumbX) accent else Color.LTGRAY
            canvas.drawCircle(x, trackY, thumbRadius / 3, trackPaint)
            textPaint.color = if (i == current) accent else Color.GRAY
            canvas.drawText(sectionText(i), x, trackY + thumbRadius * 2 + textSize, textPaint)
        }
        trackPaint.color = accent
        canvas.drawCircle(thumbX, trackY, if (isBubbleShown) thumbRadius * 1.3f else thumbRadius, trackPaint)
        if (isBubbleShown) {
            // The bubble shows the nearest section's text, not the exact value, and is as wide as
            // the text plus one radius on each side.
            val text = sectionText(current)
            val halfWidth = textPaint.measureText(text) / 2 + thumbRadius
            bubbleRect.set(thumbX - halfWidth, paddingTop.toFloat(), thumbX + halfWidth, paddingTop + bubbleHeight)
            canvas.drawRoundRect(bubbleRect, thumbRadius, thumbRadius, trackPaint)
            textPaint.color = Color.WHITE
            canvas.drawText(text, thumbX, bubbleRect.centerY() + textSize / 3, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The fraction falls outside 0..1 when the finger is past either end of the track;
                // setProgressFloat clamps the result.
                val fraction = (event.x - trackLeft) / (trackRight - trackLeft)
                setProgressFloat(min + (max - min) * fraction, true)
                // Code 0 is posted on the first touch and 2 on each move; release or cancel posts
                // 3.
                post(BubbleSeekBarRunnable(this, if (event.actionMasked == MotionEvent.ACTION_DOWN) 0 else 2))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                post(BubbleSeekBarRunnable(this, 3))
            }
        }
        return true
    }
}
