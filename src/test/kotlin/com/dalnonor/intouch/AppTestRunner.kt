package com.dalnonor.intouch

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.Stubs

/**
 * Robolectric's runner, with the stand-in servers (package stubs) started once and loaded outside the
 * Android sandbox, so that every test of the JVM talks to the same servers and can read their state.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        Stubs.start()
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.")
            .build()
}
