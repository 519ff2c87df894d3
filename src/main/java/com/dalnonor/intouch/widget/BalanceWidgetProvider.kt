/*
 * Draws the balance widgets: each of the eight concrete classes fixes one WidgetType, and with it
 * the colours, while the abstract base does the work. On update, each widget id is matched to the
 * user whose widget list holds it. The widget is drawn at once from that user's stored balance,
 * then drawn again when the repository returns a fresh one. Deleting widgets removes their ids
 * from the users. Every tap target is a PendingIntent to MainActivity carrying the widget's action
 * and id.
 */
package com.dalnonor.intouch.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import com.dalnonor.intouch.App
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Consumable
import com.dalnonor.intouch.data.user.User
import com.dalnonor.intouch.data.user.WidgetType
import com.dalnonor.intouch.network.repository.UserRepository
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.ui.main.MainActivity
import com.dalnonor.intouch.utils.AppWidgetUtils
import com.dalnonor.intouch.utils.extensions.formatMoneyValue
import com.dalnonor.intouch.utils.extensions.formatPhoneToMask
import javax.inject.Inject
import timber.log.Timber

/**
 * A home-screen widget of one [type]: the balance of the user chosen for it in the widget settings,
 * shown at once as last stored and then as the server gives it. A tap opens the app's main screen,
 * the replenish button its payment screen for that user. A widget with no user asks for one.
 */
abstract class BalanceWidgetProvider(val type: WidgetType) : AppWidgetProvider() {

    /**
     * Set by the inject call at the top of onUpdate, before the fetch below uses it.
     */
    @Inject
    lateinit var userRepository: UserRepository

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        App.shared.appComponent.inject(this)
        // Each id is drawn on its own. An id that no user holds gets the no-user text and an empty
        // balance, and nothing is fetched for it.
        appWidgetIds.forEach { id ->
            val user = AppUser.getUsers().firstOrNull { user -> user.widgets.any { it.id == id } }
            appWidgetManager.updateAppWidget(id, views(context, id, user, user?.balance))
            // The second draw replaces the first. An error is only logged, so the stored balance
            // stays on screen.
            if (user != null) userRepository.getConsumableForUser(user).subscribe(
                { appWidgetManager.updateAppWidget(id, views(context, id, user, it)) }, Timber::e
            )
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Drops these ids from the users' widget lists, the same lists onUpdate searches to find a
        // widget's user.
        AppUser.shared.removeWidgets(appWidgetIds)
    }

    private fun views(context: Context, id: Int, user: User?, balance: Consumable?) =
        RemoteViews(context.packageName, R.layout.widget_balance).apply {
            // Colours come from the enum name alone: WIDGET4x2PURPLE gives a purple background
            // with white text, and any LIGHT type a white background with purple text.
            val purple = type.name.endsWith("PURPLE")
            val textColor = if (purple) Color.WHITE else context.getColor(R.color.widget_purple)
            setInt(R.id.llWidget, "setBackgroundColor", if (purple) context.getColor(R.color.widget_purple) else Color.WHITE)
            setTextColor(R.id.tvPhone, textColor)
            setTextColor(R.id.tvBalance, textColor)
            // The phone is the user's login in the phone mask. No user, or a user without a login,
            // shows the widget_no_user string.
            setTextViewText(R.id.tvPhone, user?.userData?.login?.formatPhoneToMask() ?: context.getString(R.string.widget_no_user))
            // the balance as the My tab's balance card shows it: the account's and the bonus ones together
            val total = balance?.let { it.value.toDouble() + (it.bonus?.toDouble() ?: 0.0) }
            // Example: value 100 and bonus 20.5 make 120.5, whose Double text goes through
            // formatMoneyValue and is followed by the ruble_unit string. Without a balance the
            // text is empty.
            setTextViewText(R.id.tvBalance, total?.let { "${it.toString().formatMoneyValue()} ${context.getString(R.string.ruble_unit)}" } ?: "")
            // Both PendingIntents of a widget use its id as request code. They stay distinct only
            // because the action is set on the Intent itself: matching ignores extras, so with
            // FLAG_UPDATE_CURRENT the second would otherwise overwrite the first's extras.
            setOnClickPendingIntent(R.id.llWidget, intent(context, id, AppWidgetUtils.ACTION_LINK))
            setOnClickPendingIntent(R.id.btnReplenish, intent(context, id, AppWidgetUtils.ACTION_REPLENISH))
        }

    /** Opens MainActivity with the widget's action and id, as AppWidgetUtils reads them. */
    private fun intent(context: Context, id: Int, action: String) = PendingIntent.getActivity(
        context, id,
        Intent(context, MainActivity::class.java)
            .setAction(action)
            .putExtra(AppWidgetUtils.WIDGET_ACTION, action)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * One subclass per type, because the widget manager files ids by provider class; WidgetController
 * finds ids through these classes.
 */
class Widget1x1Light : BalanceWidgetProvider(WidgetType.WIDGET1x1LIGHT)
class Widget1x1Purple : BalanceWidgetProvider(WidgetType.WIDGET1x1PURPLE)
class Widget3x1Light : BalanceWidgetProvider(WidgetType.WIDGET3x1LIGHT)
class Widget3x1Purple : BalanceWidgetProvider(WidgetType.WIDGET3x1PURPLE)
class Widget4x1Light : BalanceWidgetProvider(WidgetType.WIDGET4x1LIGHT)
class Widget4x1Purple : BalanceWidgetProvider(WidgetType.WIDGET4x1PURPLE)
class Widget4x2Light : BalanceWidgetProvider(WidgetType.WIDGET4x2LIGHT)
class Widget4x2Purple : BalanceWidgetProvider(WidgetType.WIDGET4x2PURPLE)
