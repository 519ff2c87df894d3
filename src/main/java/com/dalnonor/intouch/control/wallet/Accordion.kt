/*
 * Expandable card in which tapping the title row slides a text panel open or shut and rotates an
 * arrow icon. Title, text, sizes and colours are read from XML attributes at construction and can
 * later be changed through properties that update the inner TextViews. The underscore fields hold
 * the current values: each public setter writes both its backing field and the underscore field,
 * and each getter reads the underscore one. isOpen records the panel state and is flipped after
 * each tap starts its animations.
 */
package com.dalnonor.intouch.control.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.dalnonor.intouch.R

class Accordion @JvmOverloads constructor(context: Context, attributeSet: AttributeSet)
    : LinearLayout(context, attributeSet) {
    private var isClicked = false
    private var isOpen = false
    private var _title: String = ""
    private var _text: String = ""
    private var _textSize: Float = 14f
    private var _titleSize: Float = 16f
    private var _textColor: Int = -0x555556
    private var _titleColor: Int = -0x1000000
    private var _divider: Boolean = true
    var title: String = ""
        set(value) {
            field = value
            _title = value
            titleTv.text = value
        }
        get() = _title
    var text: String = ""
        set(value) {
            field = value
            _text = value
            textTv.text = value
        }
        get() = _text
    var titleColor: Int = -0x1000000
        set(@ColorInt value) {
            field = value
            _titleColor = value
            titleTv.setTextColor(value)
        }
        get() = _titleColor
    var textColor: Int = -0x555556
        set(@ColorInt value) {
            field = value
            _textColor = value
            textTv.setTextColor(value)
        }
        get() = _textColor
    /**
     * The setter gets a different JVM name so it does not clash with setTitleSize(Float) below,
     * which has the same signature.
     */
    @set:JvmName("updateTitleSize")
    var titleSize: Float = 16f
        set(value: Float) {
            field = value
            _titleSize = value
            titleTv.textSize = value
        }
        get() = _titleSize
    @set:JvmName("updateTextSize")
    var textSize: Float = 14f
        set(value) {
            field = value
            _textSize = value
            textTv.textSize = value
        }
        get() = _textSize
    /**
     * Routes through the property so the title TextView is updated as well.
     */
    fun setTitleSize(size: Float) {
        titleSize = size
    }

    fun setTextSize(size: Float) {
        textSize = size
    }

    /**
     * These are assigned in init after inflation, and the property setters write to them.
     */
    private val titleTv: TextView
    val textTv: TextView
    private val icon: ImageView
    private val titleHolder: CardView
    private val textHolder: CardView

    init {
        // Each attribute default is the underscore field's initial value, so a missing attribute
        // keeps that value.
        context.obtainStyledAttributes(attributeSet, R.styleable.Accordion, 0, 0).apply {
            _title = getString(R.styleable.Accordion_title) ?: _title
            _text = getString(R.styleable.Accordion_text) ?: _text

            // getDimension returns pixels, but TextView.textSize takes sp, so a given size is turned
            // back into sp.
            val scaledDensity = resources.displayMetrics.scaledDensity
            _titleSize = getDimension(R.styleable.Accordion_titleSize, _titleSize * scaledDensity) / scaledDensity
            _textSize = getDimension(R.styleable.Accordion_textSize, _textSize * scaledDensity) / scaledDensity
            _titleColor = getColor(R.styleable.Accordion_titleColor,_titleColor)
            _textColor = getColor(R.styleable.Accordion_textColor,_textColor)
            // The TypedArray is returned to the pool here and must not be read after this call.
            recycle()
        }
        inflate(context, R.layout.wallet_accordion_view, this)
        titleTv = findViewById(R.id.title)
        textTv = findViewById(R.id.text)
        icon = findViewById(R.id.arrow)
        with(icon) {
            // Makes the arrow square, with a side of titleSize truncated to whole pixels; for
            // example, 16.5 gives 16.
            layoutParams.height = titleSize.toInt()
            layoutParams.width = titleSize.toInt()
            requestLayout()
        }

        // Pushes the resolved attribute values into the views; the getters read the underscore
        // fields, so they report these values too.
        with(titleTv) {
            textSize = _titleSize
            titleTv.setTextColor(_titleColor)
            text = _title
        }
        with(textTv) {
            textSize = _textSize
            setTextColor(_textColor)
            text = _text
        }

        titleHolder = findViewById(R.id.titleHolder)
        textHolder = findViewById(R.id.textHolder)
        // The panel starts hidden, which matches isOpen being false.
        textHolder.visibility = View.GONE


        titleHolder.setOnClickListener { handleAccordion() }
    }

    /**
     * Shrinks v from its current measured height to zero and sets it to GONE on the final frame.
     * The duration is the height in dp taken as milliseconds; for example, 300 px at density 2
     * gives 150 ms.
     */
    private fun collapse(v: View) {
        val measuredHeight = v.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = measuredHeight - (measuredHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = (measuredHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }

    private fun expand(v: View) {
        // Measures the panel at the parent's exact width with unbounded height, which gives its
        // full wrapped height while it is still GONE.
        val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val measuredHeight = v.measuredHeight

        // The view starts 1 px tall and visible, so the animation grows it from almost nothing.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
                // The final frame restores WRAP_CONTENT so that later text changes can resize the
                // panel.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (measuredHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 1dp/ms
        animation.duration = (measuredHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(animation)
    }

    /**
     * turn reads isOpen before the flip, so opening rotates the icon to 180 degrees and closing
     * rotates it back to 0.
     */
    private fun handleAccordion() {
        if (isOpen) {
            collapse(textHolder)
        } else {
            expand(textHolder)
        }
        turn(icon)
        isOpen = !isOpen
    }

    private fun turn(view: View) {
        if (!isOpen) {
            view.animate().rotation(180f).start()
        } else {
            view.animate().rotation(0f).start()
        }
    }
}
