/*
 * Supplies the NavigatorHolder bound under the TabRouter qualifier. get() takes a Cicerone from
 * ciceroneProvider and passes it to the module's provideNavigatorHolderMainTab, rejecting a null
 * result. The scope metadata names Singleton, yet this class stores nothing between calls, so each
 * get() asks the provider and the module again.
 */
package com.dalnonor.intouch.di.module;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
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
public final class NavigationModule_ProvideNavigatorHolderMainTabFactory implements Factory<NavigatorHolder> {
  /**
   * Module whose provideNavigatorHolderMainTab builds the holder; kept for every get() call.
   */
  private final NavigationModule module;

  private final Provider<Cicerone<Router>> ciceroneProvider;

  public NavigationModule_ProvideNavigatorHolderMainTabFactory(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    this.module = module;
    this.ciceroneProvider = ciceroneProvider;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolderMainTab(module, ciceroneProvider.get());
  }

  public static NavigationModule_ProvideNavigatorHolderMainTabFactory create(NavigationModule module,
      Provider<Cicerone<Router>> ciceroneProvider) {
    return new NavigationModule_ProvideNavigatorHolderMainTabFactory(module, ciceroneProvider);
  }

  public static NavigatorHolder provideNavigatorHolderMainTab(NavigationModule instance,
      Cicerone<Router> cicerone) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get() never hands out a null holder.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHolderMainTab(cicerone));
  }
}
