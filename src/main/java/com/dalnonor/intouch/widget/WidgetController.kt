/*
 * Lets code outside the providers redraw widgets. It keeps one plain instance of each provider
 * class, asks the widget manager which ids belong to each class, and calls that provider's
 * onUpdate for them.
 */
package com.dalnonor.intouch.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.dalnonor.intouch.App

/**
 * The app's home-screen widgets as a whole: one provider for each WidgetType.
 */
object WidgetController {

    /**
     * Plain instances made here, not by the system. Their classes are used to look up ids, and
     * onUpdate is called on them directly.
     */
    val providers = listOf(
        Widget1x1Light(), Widget1x1Purple(), Widget3x1Light(), Widget3x1Purple(),
        Widget4x1Light(), Widget4x1Purple(), Widget4x2Light(), Widget4x2Purple()
    )

    /** The provider of the widget with this id; null for an id the app has no widget for. */
    fun providerOf(context: Context, id: Int): BalanceWidgetProvider? {
        val manager = AppWidgetManager.getInstance(context)
        // A linear search that asks the manager for each class's ids; the first class holding the
        // id wins.
        return providers.firstOrNull { id in manager.getAppWidgetIds(ComponentName(context, it.javaClass)) }
    }

    /** Redraws the widgets with these ids, each by its own provider. */
    fun updateWidgets(context: Context, ids: IntArray) {
        // One onUpdate call per id; an id that no provider holds is skipped.
        ids.forEach { id -> providerOf(context, id)?.onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(id)) }
    }

    /** Redraws every widget of the app, e.g. after the users changed. */
    fun updateAllWidgets() {
        val manager = AppWidgetManager.getInstance(App.shared)
        // Uses App.shared as the context, so it can be called from code that has no Context of its
        // own.
        providers.forEach { it.onUpdate(App.shared, manager, manager.getAppWidgetIds(ComponentName(App.shared, it.javaClass))) }
    }
}
