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
import com.yandex.pay.core.databinding.YandexpayCvnInputBinding

/**
 * The CVC field; onTextChanged gets every change, onNext the keyboard's action.
 */
class CvnInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = YandexpayCvnInputBinding.inflate(LayoutInflater.from(context), this)

    var onTextChanged: (String) -> Unit = {}
    var onNext: () -> Unit = {}

    val editText: EditText get() = binding.yandexpayCvnInputText

    init {
        orientation = VERTICAL
        editText.doAfterTextChanged { onTextChanged(it?.toString().orEmpty()) }
        editText.setOnEditorActionListener(EditorActionDispatcher(this, 3))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun b(input: CvnInput, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            input.onNext()
            return true
        }
    }
}
