/*
 * Applies navigation commands to the fragments in one container of a FragmentActivity.
 * applyCommands flushes pending transactions, then handles each command in order. A handler pops
 * the back stack, commits a fragment into the container, or sets the activity result and finishes.
 * Each new screen is pushed as a back-stack entry named by its screen key, which backTo searches
 * for. When at most one entry remains, back and backTo finish with Cancelled instead of emptying
 * the container.
 */
package com.yandex.pay.core.navigation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.yandex.pay.core.YandexPayResult
import com.yandex.pay.core.buildIntentWith
import com.yandex.pay.core.extensions.setUpFragmentAnimation
import com.yandex.pay.core.ui.fragments.BaseFragment

internal class FragmentNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int
) : Navigator {

    private val fragmentManager: FragmentManager get() = activity.supportFragmentManager

    override fun onBackPressed(): Boolean {
        // The fragment now in the container may consume the press; any other fragment, or none,
        // yields false so the caller handles it.
        return when (val fragment = fragmentManager.findFragmentById(containerId)) {
            is BaseFragment<*> -> fragment.onBackPressed()
            else -> false
        }
    }

    override fun applyCommands(commands: List<Command>) {
        // Earlier commits are asynchronous, so running them first makes the backStackEntryCount
        // checks below see their entries.
        fragmentManager.executePendingTransactions()
        commands.forEach(::applyCommand)
    }

    private fun applyCommand(command: Command) {
        when (command) {
            is Command.Forward -> forward(command)
            is Command.Replace -> replace(command)
            is Command.NewRoot -> newRoot(command)
            is Command.Finish -> finish(command.result)
            is Command.Back -> back()
            is Command.BackTo -> backTo(command)
        }
    }

    private fun back() {
        // Popping the last entry would leave the container empty, so the activity closes instead.
        // For example, count 2 pops to the first screen, and count 1 finishes.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            finish(YandexPayResult.Cancelled)
        }
    }

    private fun backTo(backTo: Command.BackTo) {
        if (fragmentManager.backStackEntryCount > 1) {
            // Flag 0 pops the entries above the one named by this key and keeps that entry.
            fragmentManager.popBackStack(backTo.screen.getScreenKey(), 0)
        } else {
            finish(YandexPayResult.Cancelled)
        }
    }

    private fun finish(result: YandexPayResult) {
        activity.setResult(1, buildIntentWith(result))
        activity.finish()
    }

    private fun forward(forward: Command.Forward) {
        commitNewFragmentScreen(forward.screen)
    }

    private fun newRoot(newRoot: Command.NewRoot) {
        // A null name with the inclusive flag clears every entry before the new root is pushed.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        commitNewFragmentScreen(newRoot.screen)
    }

    private fun replace(replace: Command.Replace) {
        // The top entry is dropped and a new one pushed, so depth stays the same; on an empty
        // stack this only pushes.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
        commitNewFragmentScreen(replace.screen)
    }

    private fun commitNewFragmentScreen(screen: BaseScreen) {
        val fragment = screen.fragmentCreator()

        val currentFragment = fragmentManager.findFragmentById(containerId)
        // The outgoing fragment's view, if any, is passed to the animation setup.
        val currrentFragmentView = currentFragment?.view

        fragmentManager.beginTransaction().run {
            setUpFragmentAnimation(fragment, currrentFragmentView, screen.animated)
            setReorderingAllowed(true)
            // The entry name is the screen key, which backTo later pops to.
            addToBackStack(screen.getScreenKey())
            replace(containerId, fragment)
            // Commits even after the activity saved its state, accepting that this transaction may
            // be lost on restore.
            commitAllowingStateLoss()
        }
    }
}
