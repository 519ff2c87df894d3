/*
 * Supplies the Router bound under the TabRouter qualifier by passing a Cicerone from
 * ciceroneProvider to the module's provideRouterMainTab. The NavigatorHolder factory under the
 * same qualifier also takes a Cicerone provider. Whether the router and holder share one Cicerone
 * depends on the provider each factory is built with.
 */
package com.dalnonor.intouch.di.module;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.dalnonor.intouch.di.annotation.TabRouter")
@DaggerGenerated
public final class NavigationModule_ProvideRouterMainTabFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideRouterMainTabFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    return provideRouterMainTab(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideRouterMainTabFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    // Builds the factory only; the provider is not read until get() is called.
    return new NavigationModule_ProvideRouterMainTabFactory(module, ciceroneProvider);
  }

  /**
   * Static form for callers that already hold the module and a Cicerone. It applies the same null
   * check as get().
   */
  public static Router provideRouterMainTab(NavigationModule instance, Cicerone<Router> cicerone) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouterMainTab(cicerone));
  }
}
