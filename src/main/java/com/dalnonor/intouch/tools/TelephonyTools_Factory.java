/*
 * Produces TelephonyTools objects by combining a TelephonyManager and a Context obtained from
 * Providers. Neither the qualifier metadata nor the scope metadata lists a value, so each get
 * yields a separate instance built from default bindings.
 */
package com.dalnonor.intouch.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TelephonyTools_Factory implements Factory<TelephonyTools> {
    private final Provider<Context> contextProvider;
    private final Provider<TelephonyManager> telephonyManagerProvider;

    /**
     * TelephonyManager comes before Context here, in create and in newInstance; swapping the
     * arguments would not compile because the Provider types differ.
     */
    public TelephonyTools_Factory(Provider<TelephonyManager> telephonyManagerProvider, Provider<Context> contextProvider) {
        this.telephonyManagerProvider = telephonyManagerProvider;
        this.contextProvider = contextProvider;
    }

    public static TelephonyTools_Factory create(Provider<TelephonyManager> telephonyManagerProvider, Provider<Context> contextProvider) {
        return new TelephonyTools_Factory(telephonyManagerProvider, contextProvider);
    }

    public static TelephonyTools newInstance(TelephonyManager telephonyManager, Context context) {
        return new TelephonyTools(telephonyManager, context);
    }

    @Override
    public TelephonyTools get() {
        // Both Providers are asked before construction, so a failure in either one stops the
        // object being made.
        return newInstance(this.telephonyManagerProvider.get(), this.contextProvider.get());
    }
}
