/*
 * A small row view that displays one WorkDay's name and value.
 */
package com.dalnonor.intouch.control

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalnonor.intouch.data.WorkDay
import com.dalnonor.intouch.databinding.ShopDaysLayoutBinding

/**
 * The only constructor needs a WorkDay, so this view can only be created in code, not inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class WorkDayView(
    context: Context,
    workday: WorkDay
) : FrameLayout(context) {
    private val binding = ShopDaysLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        binding.tvDay.text = workday.name
        binding.tvTime.text = workday.value
    }
}
