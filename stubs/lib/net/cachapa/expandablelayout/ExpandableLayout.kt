// Stand-in for net.cachapa:expandablelayout (not on Maven Central): the members the app calls.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalnonor.intouch.R
import kotlin.math.roundToInt

/**
 * A frame whose height is its content's height times the expansion (0 collapsed, 1 expanded),
 * animated between the two; collapsed by default (`app:el_expanded`).
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var duration = 300
    private var expansion = 0f
    private var animator: ValueAnimator? = null

    /** The state the layout is in, or heads to while it animates. */
    var isExpanded = false
        private set

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout)
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, duration)
        isExpanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false)
        expansion = if (isExpanded) 1f else 0f
        a.recycle()
    }

    fun expand(animate: Boolean = true) = setExpanded(true, animate)

    fun collapse(animate: Boolean = true) = setExpanded(false, animate)

    fun setExpanded(expand: Boolean, animate: Boolean = true) {
        if (expand == isExpanded && animator == null) return
        isExpanded = expand
        animator?.cancel()
        animator = null
        val target = if (expand) 1f else 0f
        if (!animate || duration == 0) {
            setExpansion(target)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = this@ExpandableLayout.duration.toLong()
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    /**
     * At expansion 0 the layout stays VISIBLE with zero height, whereas the library's layout turns
     * GONE once fully collapsed.
     */
    private fun setExpansion(value: Float) {
        expansion = value
        if (value == 1f || value == 0f) animator = null
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, (measuredHeight * expansion).roundToInt())
    }
}
