/*
 * Supplies an AuthInterceptor built from a Context and a Router. get() resolves both providers,
 * Context first and then Router, and passes them to the module's provideAuthInterceptor. A null
 * result from the module is turned into a NullPointerException rather than returned.
 */
package com.dalnonor.intouch.di.module;

import android.content.Context;

import com.github.terrakok.cicerone.Router;
import com.dalnonor.intouch.tools.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Router that is handed into the interceptor; it is resolved on each get() together with the
   * Context.
   */
  private final Provider<Router> routerProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Java evaluates arguments left to right, so contextProvider is asked before routerProvider.
    // If the Context provider throws, the Router is never requested.
    return provideAuthInterceptor(module, contextProvider.get(), routerProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<Router> routerProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(module, contextProvider, routerProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(NetworkModule instance, Context context,
      Router router) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(context, router));
  }
}
