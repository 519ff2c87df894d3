/*
 * Draws one dot per PIN digit, filled for the digits typed so far, and takes input from
 * onDigitPressed and onDeletePressed. When the PIN reaches pinLength, a 200 ms RxJava timer on the
 * main thread calls onPinDelayElapsed. That call empties the row, redraws and passes the PIN to
 * onPinEntered; until then the full row blocks further input. The timer is disposed when the view
 * leaves the window.
 */
package com.dalnonor.intouch.control.pin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.dalnonor.intouch.utils.extensions.toPx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

/**
 * The dots of a PIN being typed. Once pinLength digits are in, the full row stays on screen for a
 * moment, then the row empties and the PIN goes to onPinEntered.
 */
class PinCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun onPinDelayElapsed(view: PinCodeView, pin: String, tick: Long) {
            view.pin = ""
            view.invalidate()
            view.onPinEntered?.invoke(pin)
        }
    }

    var pinLength = 4
    var onPinEntered: ((String) -> Unit)? = null

    private var pin = ""
    /**
     * Starts as an already disposed Disposable so onDetachedFromWindow can dispose it even if no
     * timer ever ran.
     */
    private var delay = Disposables.disposed()
    private val radius = 8.toPx().toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2.toPx().toFloat() }
    private val accent = TypedValue().let {
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, it, true)) it.data else Color.BLUE
    }

    fun onDigitPressed(digit: Int) {
        if (pin.length == pinLength) return
        pin += digit
        invalidate()
        if (pin.length == pinLength) {
            // Captures the complete PIN, since onPinDelayElapsed clears pin before invoking the
            // callback.
            val entered = pin
            delay = Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPinDelayElapsed(this, entered, it) }
        }
    }

    fun onDeletePressed() {
        // A full PIN waiting for its timer can't be shortened.
        if (pin.isEmpty() || pin.length == pinLength) return
        pin = pin.dropLast(1)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        delay.dispose()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for five radii of width per dot and three radii of height.
        setMeasuredDimension(
            resolveSize((radius * 5 * pinLength).toInt(), widthMeasureSpec),
            resolveSize((radius * 3).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Each dot is centred in an equal slot, e.g. width 400 with four dots puts centres at 50,
        // 150, 250 and 350.
        val step = width.toFloat() / pinLength
        for (i in 0 until pinLength) {
            paint.style = if (i < pin.length) Paint.Style.FILL else Paint.Style.STROKE
            paint.color = if (i < pin.length) accent else Color.GRAY
            canvas.drawCircle(step * (i + 0.5f), height / 2f, radius, paint)
        }
    }
}
