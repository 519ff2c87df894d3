/*
 * Exposes the night-mode flags from Android Resources, which are read again on every access to
 * uiMode.
 */
package com.yandex.pay.core.data.resources

import android.content.res.Resources
import com.yandex.pay.core.extensions.getNightModeFlags

internal class ResourceProviderImpl(
    private val resources: Resources
) : ResourceProvider {
    override val uiMode: Int get() = resources.getNightModeFlags()
}
