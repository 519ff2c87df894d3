/*
 * Inflates every generated view binding class through reflection, inside a real MainActivity so
 * theme attributes resolve. It collects one line per binding that throws. All failures are
 * reported in a single assertion rather than stopping at the first one.
 */
package com.dalnonor.intouch.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalnonor.intouch.AppTestRunner
import com.dalnonor.intouch.ui.main.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class BindingsInflateTest {

    /** Each binding class inflates its layout in the app's theme and finds every view it binds. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // setup() takes the activity to resumed, so its theme and resources are fully in place
        // before any layout is inflated.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // Listing the package as a folder only works while the compiled classes sit in a
        // directory, not a jar; both !! fail the test otherwise.
        val folder = File(javaClass.classLoader!!.getResource("com/dalnonor/intouch/databinding")!!.toURI())
        // Sorting keeps the failure list in a stable order from run to run.
        val failed = folder.list()!!.filter { it.endsWith("Binding.class") }.sorted().mapNotNull { name ->
            val binding = Class.forName("com.dalnonor.intouch.databinding.${name.removeSuffix(".class")}")
            // Only the three-argument static inflate(inflater, parent, attachToParent) is called;
            // a binding without one is skipped instead of counted as failed.
            val inflate = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                ?: return@mapNotNull null
            // Method.invoke wraps the layout's exception in InvocationTargetException, so the
            // message of its cause is the one reported.
            runCatching { inflate.invoke(null, LayoutInflater.from(activity), parent, false) }
                .exceptionOrNull()?.let { "${binding.simpleName}: ${(it.cause ?: it).message}" }
        }
        // Comparing with an empty list makes the assertion message name every failing binding at
        // once.
        assertEquals(emptyList<String>(), failed)
    }
}
