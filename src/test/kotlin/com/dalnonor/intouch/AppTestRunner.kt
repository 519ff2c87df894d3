/*
 * Runs tests under Robolectric while the servers in package stubs live outside the sandbox. Each
 * runner calls Stubs.start() as it is built. createClassLoaderConfig keeps the stubs classes out
 * of the instrumenting class loader, so test code and servers share one copy of their static
 * state. The Device lifecycle writes the secure setting before every test method.
 */
package com.dalnonor.intouch

import android.provider.Settings
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.Stubs

/**
 * Robolectric's runner, with the stand-in servers (package stubs) started once and loaded outside the
 * Android sandbox, so that every test of the JVM talks to the same servers and can read their state.
 * The device's settings have what a phone's always have (ANDROID_ID), as the host's part.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /**
     * Runs when JUnit builds the runner for a test class, before any of its tests; what repeated
     * calls do is up to Stubs.start.
     */
    init {
        Stubs.start()
    }

    /**
     * Without doNotAcquirePackage the sandbox loader would define its own copy of every stubs
     * class, and tests would see a second set of server objects that was never started.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.")
            .build()

    /**
     * Robolectric creates this lifecycle for every test method, so beforeTest runs once per test.
     */
    override fun getTestLifecycleClass(): Class<out TestLifecycle> = Device::class.java

    /** Before each test: the device's ANDROID_ID, which Robolectric leaves unset. */
    class Device : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            // Written after super.beforeTest, once the application of this test exists and its
            // content resolver can be used.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5c3f8a1e9d27b640")
        }
    }
}
