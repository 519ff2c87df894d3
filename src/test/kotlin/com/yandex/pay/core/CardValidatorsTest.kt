/*
 * Checks the card number, CVN and expiry rules. Each composite joins the default check with a
 * length check for no particular network, and AMEX lengths are also tried on their own.
 */
package com.yandex.pay.core

import com.yandex.xplat.common.YSDate
import com.yandex.xplat.yandex.pay.CardField
import com.yandex.xplat.yandex.pay.CardNetworks
import com.yandex.xplat.yandex.pay.DefaultCardCvnValidator
import com.yandex.xplat.yandex.pay.DefaultCardExpirationDateValidator
import com.yandex.xplat.yandex.pay.DefaultCardNumberValidator
import com.yandex.xplat.yandex.pay.LengthCardCvnValidator
import com.yandex.xplat.yandex.pay.LengthCardNumberValidator
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The rules the new card form checks before a card is sent for binding.
 */
class CardValidatorsTest {

    private val number = DefaultCardNumberValidator().composite().addValidator(LengthCardNumberValidator.withCardNetwork(null))
    private val cvn = DefaultCardCvnValidator().composite().addValidator(LengthCardCvnValidator.withCardNetwork(null))

    @Test
    fun cardNumberIsDigitsOfACardLength() {
        // Lengths 12, 16 and 19 pass; 11 and 20 digits, spaces, dashes and the empty string fail.
        val valid = listOf("411111111111", "4111111111111111", "2200000000000000004")
        val invalid = listOf("41111111111", "41111111111111111111", "4111 1111 1111 1111", "4111-1111-1111-111", "")
        assertEquals(valid.map { true } + invalid.map { false },
            (valid + invalid).map { number.validate(CardField.number(it)) == null })
        // For AMEX the 15-digit number passes and the 16-digit one fails.
        assertEquals(listOf(true, false),
            listOf("378282246310005", "4111111111111111").map {
                LengthCardNumberValidator.withCardNetwork(CardNetworks.AMEX).validate(CardField.number(it)) == null
            })
    }

    @Test
    fun cvnIsThreeDigitsOrFourForAmex() {
        // Without a network only three digits pass, so 1234 fails here although AMEX accepts it
        // below.
        assertEquals(listOf(true, false, false, false),
            listOf("123", "12", "1234", "12a").map { cvn.validate(CardField.cvn(it)) == null })
        assertEquals(null, LengthCardCvnValidator.withCardNetwork(CardNetworks.AMEX).validate(CardField.cvn("1234")))
    }

    @Test
    fun expirationDateIsThisMonthOrLaterWithinFiftyYears() {
        // A fixed day keeps the cases from depending on the clock; only the date is set, the time
        // of day stays the current one.
        val today = YSDate(Calendar.getInstance().apply { set(2026, Calendar.MAY, 15) }.timeInMillis)
        val validator = DefaultCardExpirationDateValidator(today)
        // Against that day 05/26 is the current month and passes, while 04/26 is the month before
        // and fails. 12/76 still lies within fifty years and 01/77 is past it. Month 13, month 00
        // and letters fail.
        val cases = mapOf(
            ("05" to "26") to true,
            ("12" to "76") to true,
            ("04" to "26") to false,
            ("01" to "77") to false,
            ("12" to "25") to false,
            ("13" to "27") to false,
            ("00" to "27") to false,
            ("ab" to "27") to false,
        )
        // Comparing whole maps makes a failure show the result of every case at once.
        assertEquals(cases, cases.mapValues { (date, _) ->
            validator.validate(CardField.expirationDate(date.first, date.second)) == null
        })
    }
}
