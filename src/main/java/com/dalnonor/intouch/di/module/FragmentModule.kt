/*
 * Binds a separate Cicerone for the history tab and one for the shops tab. Each is qualified by
 * TabRouter and scoped to FragmentScope. Each tab's NavigatorHolder and Router come from that
 * tab's own Cicerone. Commands sent through one tab's router therefore reach only the navigator
 * set on that tab's holder. Within one FragmentScope component, every injection gets the same
 * instance per tab, while another component builds its own independent set.
 */
package com.dalnonor.intouch.di.module

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.dalnonor.intouch.di.annotation.AppTabRouterValue
import com.dalnonor.intouch.di.annotation.FragmentScope
import com.dalnonor.intouch.di.annotation.TabRouter
import dagger.Module
import dagger.Provides

@Module
class FragmentModule {

    /**
     * A fresh Cicerone is created for each FragmentScope component and shared inside it.
     */
    @FragmentScope
    @TabRouter(AppTabRouterValue.HISTORY)
    @Provides
    fun provideCiceroneHistory(): Cicerone<Router> {
        return Cicerone.create()
    }

    @FragmentScope
    @TabRouter(AppTabRouterValue.SHOPS)
    @Provides
    fun provideCiceroneShops(): Cicerone<Router> {
        return Cicerone.create()
    }

    @FragmentScope
    @TabRouter(AppTabRouterValue.HISTORY)
    @Provides
    fun provideNavigatorHolderHistory(@TabRouter(AppTabRouterValue.HISTORY) cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    @FragmentScope
    @TabRouter(AppTabRouterValue.SHOPS)
    @Provides
    fun provideNavigatorHolderShops(@TabRouter(AppTabRouterValue.SHOPS) cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }

    @FragmentScope
    @TabRouter(AppTabRouterValue.HISTORY)
    @Provides
    fun provideRouterHistory(@TabRouter(AppTabRouterValue.HISTORY) cicerone: Cicerone<Router>): Router {
        return cicerone.router
    }

    @FragmentScope
    @TabRouter(AppTabRouterValue.SHOPS)
    @Provides
    fun provideRouterShops(@TabRouter(AppTabRouterValue.SHOPS) cicerone: Cicerone<Router>): Router {
        return cicerone.router
    }
}
