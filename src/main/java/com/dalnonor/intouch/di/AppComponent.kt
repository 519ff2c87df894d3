/*
 * Declares the root Dagger graph built from four modules. It also declares the members-injection
 * entry points for objects the system creates itself, such as the App, the messaging service and
 * the widget provider.
 */
package com.dalnonor.intouch.di

import android.content.Context
import com.dalnonor.intouch.App
import com.dalnonor.intouch.di.module.AppModule
import com.dalnonor.intouch.di.module.NavigationModule
import com.dalnonor.intouch.di.module.NetworkModule
import com.dalnonor.intouch.di.module.PushModule
import com.dalnonor.intouch.push.MyFirebaseMessagingService
import com.dalnonor.intouch.ui.base.BaseActivity
import com.dalnonor.intouch.widget.BalanceWidgetProvider
import androidx.viewbinding.ViewBinding
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The application graph: one instance of each singleton for the whole process. Fragment and game
 * graphs are its subcomponents, so they see every binding here.
 */
@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, NavigationModule::class, PushModule::class])
interface AppComponent {

    /**
     * The factory's only input is the Context; every other binding comes from the modules.
     */
    @Component.Factory
    interface Factory {
        /**
         * The context is the application's; it outlives every screen.
         */
        fun create(@BindsInstance context: Context): AppComponent
    }

    fun inject(app: App)

    fun inject(service: MyFirebaseMessagingService)

    fun inject(widget: BalanceWidgetProvider)

    /** Dagger injects neither a raw type nor a wildcard one; every activity's binding is a ViewBinding. */
    fun inject(activity: BaseActivity<@JvmSuppressWildcards ViewBinding>)

    /**
     * Each call returns a factory, and every create on it yields a new subcomponent, while the
     * singletons stay shared with this graph.
     */
    fun fragmentComponent(): FragmentComponent.Factory

    fun gameComponent(): GameComponent.Factory
}
