/*
 * A banner view with a title, a body, a close icon and a tappable content area. The caller fills
 * it through dataSource, which returns the same instance so show can be chained after it. show and
 * hide animate clContent over 500 ms, and its visibility changes at the start of show and at the
 * end of hide.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dalnonor.intouch.R
import com.dalnonor.intouch.databinding.SnackBarViewBinding
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.slideInBottom
import com.dalnonor.intouch.utils.extensions.slideOutTop

class SnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    private val binding = SnackBarViewBinding.inflate(LayoutInflater.from(context),
                                                      this,
                                                      true)

    /**
     * backgroundColor and textColor are color resource ids, not color values. They are resolved
     * through resources.getColor, and the same text color is used for both the title and the body.
     */
    fun dataSource(
        title: String,
        body: String,
        onClick: () -> Unit,
        backgroundColor: Int = R.color.colorPrimary,
        textColor: Int = R.color.wm_white
    ): SnackBarView {
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(resources.getColor(textColor))
        binding.tvBody.setTextColor(resources.getColor(textColor))
        binding.tvBody.text = body
        // The close icon only dismisses the banner and does not run onClick.
        binding.ivClose.clicker {
            hide()
        }
        // Tapping the content runs the caller's onClick first and then starts the hide animation.
        binding.clContent.clicker {
            onClick.invoke()
            hide()
        }
        binding.clContent.setBackgroundColor(resources.getColor(backgroundColor))
        return this
    }

    /**
     * The view becomes gone only in endAction, so it stays visible while sliding out.
     */
    fun hide() {
        binding.clContent.slideOutTop(500, endAction = { binding.clContent.makeGone() })
    }

    /**
     * The view is made visible in startAction, before the slide-in begins, so the animation is
     * seen.
     */
    fun show() {
        binding.clContent.slideInBottom(500, startAction = { binding.clContent.makeVisible() })
    }
}
