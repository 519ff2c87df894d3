/*
 * A switch view with three positions whose look is fully derived from currentStatus. Every
 * assignment to currentStatus goes through its setter, which calls invalidateUI to recolor the
 * track and container, show or hide the lock icon, and move the thumb. toggle only flips between
 * ON and OFF, so MID can only be reached by setting currentStatus directly.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.ThreeStateSwitchViewBinding
import com.dalnonor.intouch.utils.extensions.getColorCompat
import com.dalnonor.intouch.utils.extensions.getDrawableCompat
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toPx

class ThreeStateSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ThreeStateSwitchViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The initial value OFF is stored without calling the setter, which is why init also calls
     * invalidateUI.
     */
    var currentStatus = STATUS.OFF
        set(value) {
            field = value
            invalidateUI()
        }

    /**
     * Runs after binding and currentStatus are initialized, because Kotlin runs initializers and
     * init blocks in declaration order.
     */
    init {
        invalidateUI()
    }

    /**
     * Builds new 20×20 dp layout params on each call. Gravity then places rclSwitch at the start
     * for OFF, the center for MID and the end for ON. ON and MID use the same colors and differ
     * only in the lock icon and the position.
     */
    private fun invalidateUI() {
        val params = FrameLayout.LayoutParams(20.toPx(), 20.toPx())
        when (currentStatus) {
            STATUS.ON -> {
                binding.ivLock.makeGone()
                binding.vBg.setBackgroundColor(context.getColorCompat(R.color.telecom_solitude))
                binding.flSwitchBg.setBackgroundColor(context.getColorCompat(R.color.colorPrimary))
                params.gravity = Gravity.END
            }
            STATUS.MID -> {
                binding.ivLock.makeVisible()
                binding.vBg.setBackgroundColor(context.getColorCompat(R.color.telecom_solitude))
                binding.flSwitchBg.setBackgroundColor(context.getColorCompat(R.color.colorPrimary))
                params.gravity = Gravity.CENTER
            }
            STATUS.OFF -> {
                binding.ivLock.makeGone()
                binding.vBg.setBackgroundColor(context.getColorCompat(R.color.wm_pale_grey_four))
                // OFF swaps the color for a drawable, so the background is replaced rather than
                // tinted.
                binding.flSwitchBg.background =
                    context.getDrawableCompat(R.drawable.shape_rounded_white_with_corners)
                params.gravity = Gravity.START
            }
        }
        binding.rclSwitch.layoutParams = params
    }

    /**
     * MID matches neither branch, so calling toggle in MID leaves the state unchanged.
     */
    fun toggle() {
        if (currentStatus == STATUS.ON) {
            currentStatus = STATUS.OFF
            return
        }
        if (currentStatus == STATUS.OFF) {
            currentStatus = STATUS.ON
            return
        }
    }

    enum class STATUS {
        ON,
        MID,
        OFF
    }

    /**
     * A member extension, so it can only be called where a ThreeStateSwitch is the dispatch
     * receiver. It maps OFF, MID and ON to 0, 1 and 2.
     */
    fun STATUS.toInt(): Int = when (this) {
        STATUS.ON -> 2
        STATUS.MID -> 1
        STATUS.OFF -> 0
    }
}
