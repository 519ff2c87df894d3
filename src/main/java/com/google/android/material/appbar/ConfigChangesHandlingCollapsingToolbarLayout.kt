/*
 * A collapsing toolbar that sets its expanded and collapsed title text appearances again to fixed
 * library styles after each configuration change the superclass handles. It sits in the Material
 * appbar package so it can reach collapsingTextHelper, hence the restricted-API suppression.
 */
package com.google.android.material.appbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import com.google.android.material.R

@PublishedApi
internal class ConfigChangesHandlingCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)

    @SuppressLint("RestrictedApi")
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        collapsingTextHelper.setExpandedTextAppearance(R.style.TextAppearance_Design_CollapsingToolbar_Expanded)
        collapsingTextHelper.setCollapsedTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
    }
}
