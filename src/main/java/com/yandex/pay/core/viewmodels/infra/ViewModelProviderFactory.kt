package com.yandex.pay.core.viewmodels.infra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates every requested view model with create; the caller asks only for the class create makes.
 */
internal class ViewModelProviderFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
