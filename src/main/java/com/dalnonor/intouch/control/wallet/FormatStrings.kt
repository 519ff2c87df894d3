/*
 * Wraps a string in a SpannableString with one clickable span over a given range and returns it
 * inside a CreateSpanReturn.
 */
package com.dalnonor.intouch.control.wallet

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan

class FormatStrings {
    companion object {
        fun createSpan(spanString: String, start: Int, end: Int, clickableSpan: ClickableSpan): CreateSpanReturn {
            val ss = SpannableString(spanString)
            // Text inserted at either edge stays outside the span, and start and end must lie
            // within the string or setSpan throws.
            ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return CreateSpanReturn(ss)
        }
    }
}
