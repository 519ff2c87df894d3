/*
 * Inflates a row layout into itself and configures it once from XML attributes: the title text, an
 * icon that is hidden when none is given, and a switch shown only on request. After that, only the
 * switch's checked and enabled states can be changed.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.dalnonor.intouch.R
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A menu row: icon, title and, with `app:itemViewSwitch`, a switch (`@id/sSwitch`).
 */
class ItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val sSwitch: SwitchMaterial

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item, this, true)
        // This must follow the inflate, since the switch view exists only once the layout has been
        // attached to this view.
        sSwitch = findViewById(R.id.sSwitch)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ItemView, defStyleAttr, 0)
        findViewById<TextView>(R.id.tvItemTitle).text = a.getString(R.styleable.ItemView_itemViewTitle)
        findViewById<ImageView>(R.id.ivItemIcon).apply {
            val icon = a.getResourceId(R.styleable.ItemView_itemViewIcon, 0)
            // A resource id of 0 means the attribute was absent, so the icon view is hidden rather
            // than left blank.
            if (icon != 0) setImageResource(icon) else isVisible = false
        }
        sSwitch.isVisible = a.getBoolean(R.styleable.ItemView_itemViewSwitch, false)
        a.recycle()
    }

    fun setSwitchStatus(checked: Boolean) {
        sSwitch.isChecked = checked
    }

    fun setSwitchEnabled(enabled: Boolean) {
        sSwitch.isEnabled = enabled
    }
}
