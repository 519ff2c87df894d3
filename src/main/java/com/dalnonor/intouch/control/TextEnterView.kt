package com.dalnonor.intouch.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.dalnonor.intouch.databinding.TextEnterViewBinding

/**
 * Uses JvmOverloads, so the one-, two- and three-argument constructors are visible to Java and XML
 * inflation.
 */
class TextEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = TextEnterViewBinding.inflate(LayoutInflater.from(context),
                                                       this,
                                                       true)

    /**
     * Returns the inner edit field so callers can read or listen to its text directly.
     */
    fun getView(): TextInputEditText = binding.etText
}
