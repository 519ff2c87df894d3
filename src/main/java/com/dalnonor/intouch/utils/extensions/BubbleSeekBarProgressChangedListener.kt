/*
 * Adapts KBubbleSeekBar progress callbacks to a lambda that gets only the integer progress.
 */
package com.dalnonor.intouch.utils.extensions

import com.dalnonor.intouch.control.k_bubble_seekbar.KBubbleSeekBar

/** Hands each progress of a KBubbleSeekBar to onProgressUpdate. */
class BubbleSeekBarProgressChangedListener(
    private val onProgressUpdate: (Int) -> Unit
) : KBubbleSeekBar.OnProgressChangedListener {

    /**
     * The float value and fromUser are dropped, so changes made in code are reported like the
     * user's.
     */
    override fun onProgressChanged(bubbleSeekBar: KBubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) =
        onProgressUpdate(progress)
}
