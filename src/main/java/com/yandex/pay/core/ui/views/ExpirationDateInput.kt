/*
 * Expiration date field: inflates its own layout, returns its EditText as editText and calls
 * listen from CardFieldInput.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.yandex.pay.core.databinding.YandexpayExpirationDateInputBinding

/** The expiration date field, "MM/YY". */
class ExpirationDateInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardFieldInput(context, attrs) {

    private val binding = YandexpayExpirationDateInputBinding.inflate(LayoutInflater.from(context), this)

    override val editText: EditText get() = binding.yandexpayExpirationDateInputText

    /**
     * Kept below the binding declaration, because initializers run in order and editText needs the
     * inflated binding.
     */
    init {
        listen(4)
    }
}
