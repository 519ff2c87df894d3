/*
 * Finds the ClassicComponentHost above a fragment and returns its component. The search walks up
 * the parent fragment chain first, then checks the hosting activity, and throws
 * IllegalArgumentException naming the fragment's class when neither is a host.
 */
package com.yandex.pay.core.di.infra

import androidx.fragment.app.Fragment

import com.yandex.pay.core.di.classic.ClassicComponent

internal object ComponentFinder {

    private inline fun <reified T> find(fragment: Fragment): T = find(T::class.java, fragment)

    private fun Any?.instanceOf(clazz: Class<*>): Boolean =
        clazz.isInstance(this)

    fun findClassicComponent(fragment: Fragment): ClassicComponent =
        find<ClassicComponentHost>(fragment).component

    /**
     * The fragment passed in is never checked itself; the loop starts from its parent, so the
     * nearest host ancestor wins over hosts further up.
     */
    private fun <T> find(clazz: Class<T>, fragment: Fragment): T {
        // Search in parent fragments
        var curFragment: Fragment? = fragment
        while (curFragment != null) {
            curFragment = curFragment.parentFragment

            if (curFragment == null) {
                break
            }

            if (curFragment.instanceOf(clazz)) {
                @Suppress("UNCHECKED_CAST")
                return curFragment as T
            }
        }

        // Search in activity
        val activity = fragment.activity
        // When the fragment has no activity, activity is null, isInstance returns false and the
        // call throws.
        return if (activity.instanceOf(clazz)) {
            @Suppress("UNCHECKED_CAST")
            activity as T
        } else {
            throw IllegalArgumentException(
                "No ${clazz.simpleName} was found for %s".format(
                    fragment.javaClass.canonicalName
                )
            )
        }
    }

}
