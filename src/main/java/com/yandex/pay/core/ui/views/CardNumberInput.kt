package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.dalnonor.intouch.control.EditorActionDispatcher
import com.yandex.pay.core.databinding.YandexpayCardNumberInputBinding

/**
 * The card number field; onTextChanged gets every change, onNext the keyboard's action.
 */
class CardNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = YandexpayCardNumberInputBinding.inflate(LayoutInflater.from(context), this)

    var onTextChanged: (String) -> Unit = {}
    var onNext: () -> Unit = {}

    val editText: EditText get() = binding.yandexpayPanInputText

    init {
        orientation = VERTICAL
        editText.doAfterTextChanged { onTextChanged(it?.toString().orEmpty()) }
        editText.setOnEditorActionListener(EditorActionDispatcher(this, 2))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun b(input: CardNumberInput, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            input.onNext()
            return true
        }
    }
}
