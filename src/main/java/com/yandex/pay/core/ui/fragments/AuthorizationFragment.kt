/*
 * Runs the sign-in step: it shows a progress bar while the view model reports loading, and it
 * launches the auth SDK activity with the configured scopes whenever the view model emits an auth
 * request. Both result launchers are created by the view model during onCreate, so they exist
 * before any event or start option uses them. On first creation only, the start option passed
 * through newInstance decides the first step: either the view model loads a token, or the
 * user-selection activity opens at once. The view binding is valid only between onViewCreated and
 * onDestroyView.
 */
package com.yandex.pay.core.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.yandex.pay.core.R
import com.yandex.pay.core.databinding.YandexpayAuthorizationFragmentBinding
import com.yandex.pay.core.di.auth.AuthComponent
import com.yandex.pay.core.di.infra.ComponentFinder
import com.yandex.pay.core.di.infra.scopedComponent
import com.yandex.pay.core.extensions.setVisible
import com.yandex.pay.core.viewmodels.AuthorizationViewModel
import com.yandex.pay.core.viewmodels.infra.ViewModelProviderFactory
import kotlin.properties.Delegates

internal class AuthorizationFragment : BaseFragment<AuthorizationViewModel>(R.layout.yandexpay_authorization_fragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view; requireBinding throws if it is read outside that window.
     */
    private var binding: YandexpayAuthorizationFragmentBinding? = null
    private val requireBinding: YandexpayAuthorizationFragmentBinding
        get() = requireNotNull(binding)

    private val authComponent: AuthComponent by scopedComponent {
        ComponentFinder.findClassicComponent(this).authComponent()
    }

    internal val authViewModel: AuthorizationViewModel by viewModels {
        ViewModelProviderFactory { authComponent.viewModel }
    }

    override fun getViewModel() = authViewModel

    private var authSdkActivityLauncher: ActivityResultLauncher<Set<String>> by Delegates.notNull()
    private var selectUserActivityLauncher: ActivityResultLauncher<Set<String>> by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment reaches STARTED, so they are
        // created here rather than in onViewCreated.
        authSdkActivityLauncher = authViewModel.authLauncher(this)
        selectUserActivityLauncher = authViewModel.selectUserLauncher(this)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = YandexpayAuthorizationFragmentBinding.bind(view)

        authViewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        authViewModel.authRequestEvent.observe(viewLifecycleOwner, ::onAuthRequested)

        // A non-null saved state means the fragment was recreated, so the start step is skipped
        // and the token load or user selection is not repeated.
        if (savedInstanceState == null) {
            when (getStartOptions(arguments)) {
                StartOptions.AUTHORIZATION -> {
                    authViewModel.loadToken()
                }

                StartOptions.SELECT_USERS -> {
                    selectUserActivityLauncher.launch(authorizationScopes)
                }
            }
        }
    }

    private fun onLoadingChanged(state: Boolean) {
        val progressBar = requireBinding.yandexpayProgressBar
        progressBar.setVisible(state)
    }

    /**
     * Read from resources on each access; any duplicate entries in the array collapse into one
     * scope.
     */
    private val authorizationScopes: Set<String>
        get() = resources.getStringArray(R.array.yandexpay_authsdk_scopes).toSet()

    private fun onAuthRequested(unit: Unit) {
        authSdkActivityLauncher.launch(authorizationScopes)
    }

    internal enum class StartOptions {
        AUTHORIZATION,
        SELECT_USERS
    }

    companion object {

        private const val EXTRA_START_OPTIONS = "start_options"

        @JvmStatic
        fun onFlagChanged(fragment: AuthorizationFragment, state: Boolean) = fragment.onLoadingChanged(state)

        @JvmStatic
        fun onEvent(fragment: AuthorizationFragment, unit: Unit) = fragment.onAuthRequested(unit)

        /**
         * Arguments must come from newInstance, because a null bundle or a missing key makes the
         * non-null cast throw.
         */
        internal fun getStartOptions(extras: Bundle?): StartOptions =
            extras?.getSerializable(EXTRA_START_OPTIONS) as StartOptions

        internal fun newInstance(startOptions: StartOptions) = AuthorizationFragment().apply {
            arguments = bundleOf(
                EXTRA_START_OPTIONS to startOptions
            )
        }
    }
}
