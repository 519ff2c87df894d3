/*
 * Header view showing the user's formatted phone number and name, with settings and share icons
 * whose taps go to a Listener.
 */
package com.dalnonor.intouch.control.mywin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalnonor.intouch.databinding.UserViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.formatPhoneNumberWithPlus

class UserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface Listener {
        fun onSettingsPressed()
        fun onSharePressed()
    }

    private val binding: UserViewBinding

    private var listener: Listener? = null

    /**
     * The JVM setter is renamed so it does not clash with the explicit setPhone(String) below, and
     * the same holds for name; each assignment redraws both texts.
     */
    @set:JvmName("updatePhone")
    var phone: String = ""
        set(value) {
            field = value
            invalidateUI()
        }

    @set:JvmName("updateName")
    var name: String = ""
        set(value) {
            field = value
            invalidateUI()
        }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setPhone(phone: String) {
        this.phone = phone
    }

    fun setName(name: String) {
        this.name = name
    }

    /**
     * Runs after the property initializers, which set the fields directly without the custom
     * setters, so no setter reaches invalidateUI before binding exists.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = UserViewBinding.inflate(inflater, this, true)

        binding.ivSettings.clicker { listener?.onSettingsPressed() }
        binding.ivShare.clicker { listener?.onSharePressed() }
    }

    private fun invalidateUI() {
        binding.tvPhone.text = phone.formatPhoneNumberWithPlus()
        binding.tvName.text = name
    }
}
