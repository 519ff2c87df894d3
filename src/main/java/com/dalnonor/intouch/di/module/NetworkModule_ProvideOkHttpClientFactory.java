/*
 * Supplies the OkHttpClient. get() resolves a Context and an AuthInterceptor and passes both to
 * the module's provideOkHttpClient, whose non-null result is returned. When the interceptor
 * provider is wired to the AuthInterceptor factory, building a client may also build an
 * interceptor, which in turn needs its own Context and Router.
 */
package com.dalnonor.intouch.di.module;

import android.content.Context;

import com.dalnonor.intouch.tools.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the interceptor given to the client. The interceptor's dependencies are resolved
   * when this provider is asked, not when this factory is built.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Context is requested before the AuthInterceptor; an exception from either provider
    // propagates out of get().
    return provideOkHttpClient(module, contextProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context,
      AuthInterceptor authInterceptor) {
    // A null from the module's provideOkHttpClient raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, authInterceptor));
  }
}
