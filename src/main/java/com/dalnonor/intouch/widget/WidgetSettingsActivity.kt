/*
 * Configuration screen the launcher opens when a widget is placed. The activity lists the users
 * and, on a tap, records a UserWidget for the widget's id and its provider's type. It then draws
 * the widget once and returns the id with RESULT_OK. Any other way out leaves the RESULT_CANCELED
 * set at start.
 */
package com.dalnonor.intouch.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.data.user.UserWidget
import com.dalnonor.intouch.databinding.ActivityWidgetSettingsBinding
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.base.TelecomSrvAdapter
import com.dalnonor.intouch.utils.extensions.formatPhoneToMask

/**
 * Chooses the signed-in user whose balance a new home-screen widget shows. Leaving without a choice
 * cancels the widget.
 */
class WidgetSettingsActivity : AppCompatActivity() {

    /**
     * INVALID_APPWIDGET_ID when the launch carries no id. providerOf then finds no provider, and a
     * tap only closes the screen.
     */
    private val widgetId by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the views pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Set first so that leaving by back, or closing on the early return below, reports a
        // cancel; the host then drops the new widget.
        setResult(Activity.RESULT_CANCELED)
        val binding = ActivityWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvUsers.adapter = TelecomSrvAdapter().apply {
            // Each row shows the user's name and masked phone; a tap on it goes to onUserChosen.
            addViewHolder(User::class, R.layout.widget_settings_user_item, { itemView: View, user: User ->
                itemView.findViewById<TextView>(R.id.tvName).text = user.userData?.name
                itemView.findViewById<TextView>(R.id.tvPhone).text = user.userData?.login?.formatPhoneToMask()
            }, { user: User, _ -> onUserChosen(user) })
            setItemList(AppUser.getUsers())
        }
    }

    private fun onUserChosen(user: User) {
        // An id no provider holds finishes with the cancel result set in onCreate.
        val provider = WidgetController.providerOf(this, widgetId) ?: return finish()
        AppUser.shared.addWidget(user, UserWidget(widgetId, provider.type))
        // Draws the widget now instead of waiting for the next update from the system.
        WidgetController.updateWidgets(this, intArrayOf(widgetId))
        // The host expects the widget id back in the result to confirm the placement.
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }
}
