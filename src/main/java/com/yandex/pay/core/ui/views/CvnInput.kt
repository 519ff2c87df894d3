/*
 * CVC field: inflates its own layout, exposes its EditText as editText, then calls listen on the
 * shared field base.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.yandex.pay.core.databinding.YandexpayCvnInputBinding

/** The CVC field. */
class CvnInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardFieldInput(context, attrs) {

    private val binding = YandexpayCvnInputBinding.inflate(LayoutInflater.from(context), this)

    override val editText: EditText get() = binding.yandexpayCvnInputText

    /**
     * Runs after the binding initializer above, so editText already points at the inflated field.
     */
    init {
        listen(3)
    }
}
