/*
 * Gives the application object one place to build and expose the root graph and to create game
 * graphs from it.
 */
package com.dalnonor.intouch.di

import android.content.Context
import androidx.fragment.app.Fragment
import com.dalnonor.intouch.App

/**
 * Holds the application graph; the App is the holder.
 */
interface AppComponentHolder {

    val appComponent: AppComponent

    /**
     * Passes the App as the bound Context.
     */
    fun createAppComponent(app: App): AppComponent =
        DaggerAppComponent.factory().create(app)

    /**
     * A new game graph bound to this fragment and its context; the caller keeps it.
     */
    fun createGameComponent(context: Context, fragment: Fragment): GameComponent =
        appComponent.gameComponent().create(context, fragment)
}
