/*
 * Swaps the edit text's background between two drawables read from styled attributes, depending on
 * whether error display is on. Attaching to the window clears the left padding and applies the
 * normal drawable. Turning errors off restores it.
 */
package com.dalnonor.intouch.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.dalnonor.intouch.R

class NewTextInputLayout : TextInputLayout {

    /**
     * Stays null when the attribute is missing, so the edit text then gets no background.
     */
    private var normal: Drawable? = null
    private var error: Drawable? = null

    constructor(context: Context) : super(context) {
        initializeAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initializeAttributes(attrs)
    }

    @SuppressLint("RestrictedApi")
    private fun initializeAttributes(attrs: AttributeSet?) {
        obtainStyledAttributes(attrs, R.styleable.NewTextInputLayout) {
            // styleable index 1 holds the normal background, index 0 the error background
            normal = getDrawable(1)
            error = getDrawable(0)
        }
    }

    fun View.obtainStyledAttributes(
        attrs: AttributeSet?,
        viewAttrs: IntArray,
        editor: TypedArray.() -> Unit
    ) {
        // Both default arguments are 0, so only the attributes and theme supply values.
        val array = context.theme.obtainStyledAttributes(attrs, viewAttrs, 0, 0)
        // Recycling in finally returns the array even when the editor lambda throws.
        try {
            array.editor()
        } finally {
            array.recycle()
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPadding(0, paddingTop, paddingRight, paddingBottom)
        editText?.background = normal
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // A null text disables error display, which routes through setErrorEnabled and restores
        // the normal background.
        if (errorText == null)
            this.isErrorEnabled = false
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        // Only direct LinearLayout children lose their left padding; the other sides are kept.
        children.forEach {
            if (it is LinearLayout)
                it.setPadding(0, it.paddingTop, it.paddingRight, it.paddingBottom)
        }
        editText?.background = if (enabled) error else normal
    }

}
