package com.dalnonor.intouch.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.dalnonor.intouch.App

/**
 * The app's home-screen widgets as a whole.
 */
object WidgetController {

    /** Asks every widget of the app to redraw, e.g. after the users changed. */
    fun updateAllWidgets() {
        App.shared.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(App.shared.packageName))
    }
}
