/*
 * Wraps the authorization view model so callers obtain it from one object.
 */
package com.yandex.pay.core.di.auth

import com.yandex.pay.core.viewmodels.AuthorizationViewModel

internal class AuthComponent(
    val viewModel: AuthorizationViewModel
)
