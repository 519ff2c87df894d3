package com.yandex.pay.core.di.infra

import androidx.lifecycle.ViewModel

/**
 * Keeps a component in a ViewModelStore, so it lives as long as that store's owner.
 */
internal class ScopedComponentHolder(val component: Any?) : ViewModel()
