/*
 * Renders the children of a FrameLayout into an offscreen bitmap and then draws that bitmap to the
 * screen. Before it is drawn, a cached alpha mask is drawn over it with the CLEAR transfer mode.
 * The corner radius is read once from the RoundedCornerLayout styleable and converted from dp to
 * pixels. The mask is opaque outside a rounded rectangle the size of the view and transparent
 * inside it.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.dalnonor.intouch.R

@Suppress("unused")
class RoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Corner radius in pixels, not dp. The init block converts it before createMask ever reads it.
     */
    private var cornerRadius = 0f

    private var paint: Paint? = null
    private var maskPaint: Paint? = null
    /**
     * Built on the first draw at the size the view has then, and reused on every later draw.
     */
    private var maskBitmap: Bitmap? = null

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerLayout, defStyle, 0)
        // First attribute of the styleable: corner radius in dp
        val cornerRadius = attributes.getFloat(0, 0f)
        attributes.recycle()

        val displayMetrics = context.resources.displayMetrics
        // applyDimension scales by display density. For example, 8 dp at density 2.0 gives 16 px.
        this.cornerRadius =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, displayMetrics)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // CLEAR is the mode used when the mask bitmap is drawn over the offscreen content in draw.
        maskPaint!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // Clears the will-not-draw flag so the framework does not skip this ViewGroup's own
        // drawing pass.
        setWillNotDraw(false)
    }

    /**
     * Fills an ALPHA_8 bitmap with white, then clears a rounded rectangle covering its full size.
     * Only the areas outside the rounded corners stay opaque.
     */
    private fun createMask(width: Int, height: Int): Bitmap {
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(mask)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        // Setting CLEAR after the fill makes the rounded-rect draw erase pixels rather than paint
        // them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()),
                             cornerRadius,
                             cornerRadius,
                             paint)
        return mask
    }

    /**
     * A new ARGB_8888 bitmap is allocated on every draw. super.draw paints the children into it,
     * the mask is drawn over it, and the result is copied to the real canvas at the origin.
     */
    override fun draw(canvas: Canvas) {
        val offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(offscreenBitmap)
        super.draw(c)
        // The mask is created lazily because width and height are only known once layout has
        // happened.
        if (maskBitmap == null) {
            maskBitmap = createMask(width, height)
        }
        maskBitmap?.let { c.drawBitmap(it, 0f, 0f, maskPaint) }
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint)
    }

}
