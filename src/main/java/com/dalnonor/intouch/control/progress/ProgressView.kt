/*
 * Overlays a screen with either a loading spinner or an error panel, both children of one
 * FrameLayout that starts gone. startLoading and errorLoading choose which child shows and make
 * the whole view visible, and completeLoading hides it. The retry callback is stored on its own
 * and read only when the button is tapped.
 */
package com.dalnonor.intouch.control.progress

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.dalnonor.intouch.R
import com.dalnonor.intouch.network.data.BaseNetException
import com.dalnonor.intouch.utils.extensions.clicker
import com.dalnonor.intouch.utils.extensions.makeGone
import com.dalnonor.intouch.utils.extensions.makeVisible
import com.dalnonor.intouch.utils.extensions.toPx
import com.google.android.material.button.MaterialButton

/**
 * Covers a screen while its data loads: a spinner, or after a failure the error with a retry
 * button (shown only while a retry is set). Hidden once loading completes.
 */
class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var retry: (() -> Unit)? = null

    private val progressBar = ProgressBar(context)
    private val ivImage = ImageView(context)
    private val tvTitle = TextView(context).apply {
        gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6)
    }
    private val tvDescription = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * Reads retry at tap time, so the callback set most recently is the one called.
     */
    private val btnRetry = MaterialButton(context).apply { clicker { retry?.invoke() } }
    private val llError = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = 24.toPx()
        setPadding(padding, padding, padding, padding)
        addView(ivImage)
        addView(tvTitle)
        addView(tvDescription)
        addView(btnRetry)
    }

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(llError, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Being clickable, the overlay takes taps so views beneath it don't get them while it
        // shows.
        isClickable = true
        makeGone()
    }

    fun startLoading() {
        // Hides any earlier error so only the spinner shows.
        llError.makeGone()
        progressBar.makeVisible()
        makeVisible()
    }

    fun completeLoading() = makeGone()

    fun setRetry(retry: (() -> Unit)?) {
        this.retry = retry
    }

    fun errorLoading(e: BaseNetException) {
        ivImage.setImageResource(e.image)
        tvTitle.text = e.message
        tvDescription.text = e.description
        btnRetry.text = e.orangeText ?: context.getString(R.string.progress_retry)
        // Visibility is decided here, so setRetry must come before errorLoading for the button to
        // appear; a null orangeText gives the default label.
        btnRetry.isVisible = retry != null
        progressBar.makeGone()
        llError.makeVisible()
        makeVisible()
    }
}
