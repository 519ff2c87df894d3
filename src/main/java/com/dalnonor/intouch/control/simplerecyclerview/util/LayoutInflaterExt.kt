/*
 * Inflates a layout with this ViewGroup's context, letting it supply layout params but by default
 * not attaching the view.
 */
package com.dalnonor.intouch.control.simplerecyclerview.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes resource: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(resource, this, attachToRoot)
}
