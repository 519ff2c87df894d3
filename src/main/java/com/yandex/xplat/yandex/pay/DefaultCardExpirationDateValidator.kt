/*
 * Accepts an expiry whose two-digit year runs from the current one to fifty years later, and whose
 * month is 1 to 12 and not already past in the current year.
 */
package com.yandex.xplat.yandex.pay

import com.yandex.xplat.common.YSDate
import com.yandex.xplat.common.stringToInt32

class DefaultCardExpirationDateValidator(
    private val today: YSDate = YSDate()
) : CardFieldValidator<CardExpirationDateField>() {
    override fun validate(field: CardExpirationDateField): CardValidationError? {
        val currentYear = today.fullYear % 100
        val currentMonth = today.month + 1

        val year = stringToInt32(field.year) ?: 0
        val month = stringToInt32(field.month) ?: 0

        // For example, with current two-digit year 30, years 30 to 80 pass and 81 fails.
        if (year < currentYear || year > currentYear + 50) {
            return CardValidationError.default
        }

        if (month > 12 || month < 1) {
            return CardValidationError.default
        }

        // Если выбран текущий год, но месяц уже прошел
        if (year == currentYear && month < currentMonth) {
            return CardValidationError.default
        }

        return null
    }
}
