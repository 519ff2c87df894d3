/*
 * Creates an AuthInterceptor from a Context and a Router, each fetched from its Provider on every
 * get call. The qualifier metadata names TabRouter, so the Router supplied comes from a qualified
 * binding, not the default one.
 */
package com.dalnonor.intouch.tools;

import android.content.Context;

import com.github.terrakok.cicerone.Router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.dalnonor.intouch.di.annotation.TabRouter")
@ScopeMetadata
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<Context> contextProvider;
    private final Provider<Router> routerProvider;

    public AuthInterceptor_Factory(Provider<Context> contextProvider, Provider<Router> routerProvider) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
    }

    public static AuthInterceptor_Factory create(Provider<Context> contextProvider, Provider<Router> routerProvider) {
        return new AuthInterceptor_Factory(contextProvider, routerProvider);
    }

    public static AuthInterceptor newInstance(Context context, Router router) {
        return new AuthInterceptor(context, router);
    }

    @Override
    public AuthInterceptor get() {
        // No caching takes place: every get constructs a new interceptor with fresh Provider
        // lookups.
        return newInstance(this.contextProvider.get(), this.routerProvider.get());
    }
}
