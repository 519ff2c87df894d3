/*
 * Supplies the Router that carries no qualifier. Each get() takes a Cicerone from ciceroneProvider
 * and hands it to the module's provideRouter. The empty qualifier metadata keeps this binding
 * apart from the TabRouter-qualified Router, though both factories take a Cicerone<Router>
 * provider.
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
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideRouterFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public Router get() {
    // The Cicerone is resolved at call time, not in the constructor, so the provider decides
    // whether the same instance comes back.
    return provideRouter(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideRouterFactory(module, ciceroneProvider);
  }

  public static Router provideRouter(NavigationModule instance, Cicerone<Router> cicerone) {
    // A null from the module's provideRouter becomes a NullPointerException here instead of
    // reaching the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(cicerone));
  }
}
