/*
 * Pairs a spannable string with its movement method, by default LinkMovementMethod so links
 * respond to taps.
 */
package com.dalnonor.intouch.control.wallet

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

data class CreateSpanReturn(val span: SpannableString, val movementMethod: MovementMethod = LinkMovementMethod.getInstance())
