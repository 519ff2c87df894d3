/*
 * Binds two app-wide Cicerone instances: an unqualified one and a MAIN-qualified one for the main
 * tab. Each NavigatorHolder and Router comes from its matching Cicerone. A command sent through a
 * router reaches only the navigator set on its paired holder. All six bindings are singletons, so
 * each exists once per component.
 */
package com.dalnonor.intouch.di.module

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.TabRouter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NavigationModule {

    /**
     * This unqualified binding supplies the Router that NetworkModule passes to AuthInterceptor.
     */
    @Provides
    @Singleton
    fun provideCicerone(): Cicerone<Router> {
        return Cicerone.create()
    }

    @TabRouter(AppTabRouterValue.MAIN)
    @Provides
    @Singleton
    fun provideCiceroneMainTab(): Cicerone<Router> {
        return Cicerone.create()
    }

    @Provides
    @Singleton
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    @TabRouter(AppTabRouterValue.MAIN)
    @Provides
    @Singleton
    fun provideNavigatorHolderMainTab(@TabRouter(AppTabRouterValue.MAIN) cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    @Provides
    @Singleton
    fun provideRouter(cicerone: Cicerone<Router>): Router {
        return cicerone.router
    }

    @TabRouter(AppTabRouterValue.MAIN)
    @Provides
    @Singleton
    fun provideRouterMainTab(@TabRouter(AppTabRouterValue.MAIN) cicerone: Cicerone<Router>): Router {
        return cicerone.router
    }

}
