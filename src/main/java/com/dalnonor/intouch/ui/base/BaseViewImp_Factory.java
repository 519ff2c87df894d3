/*
 * Dagger factory that builds a BaseViewImp from a Context and a Fragment supplied by two
 * providers. get() pulls both values and passes them to newInstance, while create merely wraps the
 * providers. The scope metadata names FragmentScope, so any caching per fragment is done by the
 * component; this factory itself constructs a new object on every get().
 */
package com.dalnonor.intouch.ui.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.dalnonor.intouch.di.annotation.FragmentScope")
@QualifierMetadata("com.dalnonor.intouch.di.annotation.FragmentContext")
@DaggerGenerated
public final class BaseViewImp_Factory implements Factory<BaseViewImp> {
  private final Provider<Context> contextProvider;

  private final Provider<Fragment> fragmentProvider;

  public BaseViewImp_Factory(Provider<Context> contextProvider, Provider<Fragment> fragmentProvider) {
    this.contextProvider = contextProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BaseViewImp get() {
    return newInstance(contextProvider.get(), fragmentProvider.get());
  }

  public static BaseViewImp_Factory create(Provider<Context> contextProvider,
      Provider<Fragment> fragmentProvider) {
    return new BaseViewImp_Factory(contextProvider, fragmentProvider);
  }

  /**
   * Takes plain values instead of providers, so code that already holds a context and fragment can
   * build an instance directly.
   */
  public static BaseViewImp newInstance(Context context, Fragment fragment) {
    return new BaseViewImp(context, fragment);
  }
}
