/*
 * Gets a runtime permission for a screen as an Rx Completable. When the permission is already
 * granted, ensure completes at once. Otherwise a RequestFragment with no view is added to the
 * screen's child fragments; it launches the system request and passes the answer back through a
 * SingleSubject. A refusal becomes Error.NoAccess on the Completable. The check and the request
 * both run when ensure is called, not when the result is subscribed to.
 */
package com.dalnonor.intouch.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalnonor.intouch.di.annotation.FragmentContext
import com.dalnonor.intouch.di.annotation.FragmentScope
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject

/**
 * Asks the user for a runtime permission on behalf of a screen.
 */
@FragmentScope
class WinPermission @Inject constructor(
    private val fragment: Fragment,
    @FragmentContext private val context: Context
) {

    enum class Permission(val value: String) {
        CONTACTS(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Extends Exception so that a refusal can travel as an Rx error.
     */
    sealed class Error : Exception() {
        /** The user refused the permission. */
        class NoAccess : Error()
    }

    /**
     * Completes once the permission is granted, asking the user when it isn't yet; fails with
     * Error.NoAccess when the user refuses.
     */
    fun ensure(permission: Permission): Completable =
        if (ContextCompat.checkSelfPermission(context, permission.value) == PackageManager.PERMISSION_GRANTED) {
            Completable.complete()
        } else {
            // requireGranted throws when the answer is false, and Rx turns that throw into the
            // Completable's error.
            request(permission).doOnSuccess { requireGranted(it) }.ignoreElement()
        }

    private fun request(permission: Permission): Single<Boolean> {
        val request = RequestFragment().apply { arguments = Bundle().apply { putString(PERMISSION, permission.value) } }
        // commitNow runs the transaction synchronously, so once the host fragment is created, the
        // child's onCreate has launched the request before the subject is returned.
        fragment.childFragmentManager.beginTransaction().add(request, PERMISSION).commitNow()
        return request.result
    }

    /**
     * A fragment without a view that asks for one permission and removes itself with the answer.
     */
    class RequestFragment : Fragment() {
        /**
         * A SingleSubject keeps the answer, so a subscriber that arrives after the answer still
         * gets it.
         */
        val result: SingleSubject<Boolean> = SingleSubject.create()

        /**
         * Registered in a field initializer because the launcher must exist before the fragment is
         * created. The callback removes the fragment first and only then emits the answer.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            result.onSuccess(granted)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher.launch(requireArguments().getString(PERMISSION))
        }
    }

    companion object {
        private const val PERMISSION = "permission"

        @JvmStatic
        fun requireGranted(granted: Boolean) {
            if (!granted) throw Error.NoAccess()
        }
    }
}
