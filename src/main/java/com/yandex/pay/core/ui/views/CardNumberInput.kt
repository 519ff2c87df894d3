/*
 * Card number field: inflates its own layout and hands its EditText to the shared field logic of
 * CardFieldInput.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.yandex.pay.core.databinding.YandexpayCardNumberInputBinding

/** The card number field. */
class CardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardFieldInput(context, attrs) {

    private val binding = YandexpayCardNumberInputBinding.inflate(LayoutInflater.from(context), this)

    override val editText: EditText get() = binding.yandexpayPanInputText

    /**
     * binding is declared above this block, so it is inflated before listen runs.
     */
    init {
        listen(2)
    }
}
