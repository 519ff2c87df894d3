package com.yandex.pay.core.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the SDK's view models.
 */
internal open class BaseViewModel(application: Application) : AndroidViewModel(application)
