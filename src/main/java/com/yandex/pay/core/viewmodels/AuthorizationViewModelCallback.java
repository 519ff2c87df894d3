/*
 * Lets one object serve an AuthorizationViewModel either as a Provider or as an activity-result
 * callback, with kind choosing the primary or secondary handlers. invoke returns what
 * providePrimary or provideSecondary builds. onActivityResult passes a kotlin Result to
 * onPrimaryResult or onSecondaryResult.
 */
package com.yandex.pay.core.viewmodels;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.pay.core.utils.Provider;

import kotlin.Result;

public final class AuthorizationViewModelCallback implements Provider, ActivityResultCallback {
    public final int kind;
    public final AuthorizationViewModel viewModel;

    public AuthorizationViewModelCallback(AuthorizationViewModel authorizationViewModel, int i) {
        this.kind = i;
        this.viewModel = authorizationViewModel;
    }

    @Override // com.yandex.pay.core.utils.Provider
    public final Object invoke() {
        int i = this.kind;
        AuthorizationViewModel authorizationViewModel = this.viewModel;
        switch (i) {
            case 0:
                return AuthorizationViewModel.providePrimary(authorizationViewModel);
            default:
                return AuthorizationViewModel.provideSecondary(authorizationViewModel);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        AuthorizationViewModel authorizationViewModel = this.viewModel;
        // This switch tests for 1 while invoke tests for 0. Kind 0 therefore reaches the primary
        // handlers in both methods and kind 1 the secondary ones, but any other kind reaches
        // provideSecondary in invoke yet onPrimaryResult here.
        switch (i) {
            case 1:
                AuthorizationViewModel.onSecondaryResult(authorizationViewModel, (Result) obj);
                return;
            default:
                AuthorizationViewModel.onPrimaryResult(authorizationViewModel, (Result) obj);
                return;
        }
    }
}
