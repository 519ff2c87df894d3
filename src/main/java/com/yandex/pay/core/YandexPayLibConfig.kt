/*
 * Holds the settings the library is configured with; locale defaults to YandexPayLocale.SYSTEM.
 */
package com.yandex.pay.core

import com.yandex.pay.core.data.Merchant

public class YandexPayLibConfig public constructor(
    public val merchantDetails: Merchant,
    public val environment: YandexPayEnvironment,
    public val locale: YandexPayLocale = YandexPayLocale.SYSTEM,
    public val logging: Boolean
)
