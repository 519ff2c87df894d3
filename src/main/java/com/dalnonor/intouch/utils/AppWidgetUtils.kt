/*
 * Carries a home-screen widget's request from the launching intent to later screens through
 * DataStash. saveWidgetData records the action and widget id, and the two flags read that action
 * back. updateWidget redraws that widget and clears the kept state, so call saveWidgetData first
 * and updateWidget to end the request.
 */
package com.dalnonor.intouch.utils

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.widget.WidgetController
import javax.inject.Inject

/**
 * Reads what a home-screen widget opened the app for: its id and action (replenish the balance
 * or open the main screen).
 */
class AppWidgetUtils @Inject constructor(
    private val context: Context,
    private val dataStash: DataStash
) {

    /**
     * Keeps the widget's id and action from the intent's extras in the stash; extras without an
     * action leave them as they were.
     */
    fun saveWidgetData(extras: Bundle?) {
        val action = extras?.getString(WIDGET_ACTION) ?: return
        dataStash.widgetAction = action
        // Extras without an id store INVALID_APPWIDGET_ID rather than null, so updateWidget still
        // passes a value to the controller.
        dataStash.widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    /**
     * Both flags compare the kept action with the constants; a null action makes both false.
     */
    val isWidgetReplenishAction: Boolean
        get() = dataStash.widgetAction == ACTION_REPLENISH

    val isWidgetLinkAction: Boolean
        get() = dataStash.widgetAction == ACTION_LINK

    /**
     * Asks the widget that opened the app to redraw, and forgets its action.
     */
    fun updateWidget() {
        dataStash.widgetId?.let { WidgetController.updateWidgets(context, intArrayOf(it)) }
        // Cleared after the redraw request, so the flags read false from then on.
        dataStash.clearWidgetState()
    }

    companion object {
        const val WIDGET_ACTION = "widget_action"
        /**
         * WIDGET_ACTION is the extras key; these two are the values it can carry.
         */
        const val ACTION_REPLENISH = "widget_replenish"
        const val ACTION_LINK = "widget_link"
    }
}
