/*
 * Text helpers: localised strings, phone numbers, input checks, Russian money and date formats,
 * and small conversions. Localised strings come from the app. Phone numbers are normalised to a
 * ten-digit form and formatted from it. The input checks cover passwords, emails and names. Every
 * phone function first reduces its input with formatPhoneForServer, so spaces, brackets and a
 * leading 7 or 8 are all accepted.
 */
package com.dalnonor.intouch.utils.extensions

import android.text.Editable
import androidx.annotation.StringRes
import com.dalnonor.intouch.App
import com.dalnonor.intouch.ui.AppUser
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared by the money and date formats, so sums get the decimal comma and grouping and dates get
 * Russian month names.
 */
private val russian = Locale("ru")

/**
 * The app's string with this id, formatted with args; without args it is returned as it stands.
 */
fun localise(@StringRes id: Int, vararg args: Any): String =
    if (args.isEmpty()) App.shared.getString(id) else App.shared.getString(id, *args)

/**
 * Treats this Int as a string resource id and formats it without arguments.
 */
fun Int.localise(): String = localise(this)

/**
 * The name the user gave the account with this id, kept with the stored users.
 */
fun Int.getUserAliasFor(): String? = AppUser.getUsers().firstOrNull { it.userData?.id == this }?.userData?.alias

/**
 * The ten digits of a phone number the server knows it by, e.g. "+7 (949) 123-45-67" gives
 * "9491234567".
 */
fun String.formatPhoneForServer(): String = filter { it.isDigit() }.takeLast(10)

/**
 * "9491234567" as "+7 (949) 123-45-67"; a number without ten digits stays as it is.
 */
fun String.formatPhoneNumberWithPlus(): String = formatPhone("+7", false)

/**
 * "9491234567" as "7 (949) 123-45-67".
 */
fun String.formatPhoneNumberWithoutPlus(): String = formatPhone("7", false)

/**
 * "9491234567" as "+7 (949) ***-**-67", for showing where a code was sent.
 */
fun String.formatPhoneToMask(): String = formatPhone("+7", true)

/**
 * Only a ten-digit number is formatted, so "+7 949 123" keeps its text as typed. The masked form
 * shows just the area code and the last two digits.
 */
private fun String.formatPhone(prefix: String, masked: Boolean): String {
    val d = formatPhoneForServer()
    // An 11-digit input such as "89491234567" has already been cut to its last ten digits, so it
    // still formats.
    if (d.length != 10) return this
    return if (masked) "$prefix (${d.substring(0, 3)}) ***-**-${d.substring(8)}"
    else "$prefix (${d.substring(0, 3)}) ${d.substring(3, 6)}-${d.substring(6, 8)}-${d.substring(8)}"
}

/**
 * The ten digits of a phone number as typed or picked from contacts, or null when it has fewer.
 */
fun String.clearPhoneNumber(): String? = formatPhoneForServer().takeIf { it.length == 10 }

/**
 * Null-tolerant plain-function form: null or a number with fewer than ten digits gives null.
 */
@JvmName("clearPhoneNumberOf")
fun clearPhoneNumber(phone: String?): String? = phone?.clearPhoneNumber()

/**
 * A password of 8 to 15 latin letters and digits with at least one letter and one digit.
 */
fun String.isValidPassword(): Boolean =
    length in 8..15 && all { it in 'a'..'z' || it in 'A'..'Z' || it.isDigit() } &&
            any { it.isLetter() } && any { it.isDigit() }

/**
 * Plain-function form of the check: "abc12345" passes, "abcdefgh" fails for lack of a digit, and
 * "ab1" fails for length.
 */
@JvmName("isValidPasswordOf")
fun isValidPassword(password: String): Boolean = password.isValidPassword()

fun String.isValidEmail(): Boolean = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matches(this)

/**
 * A name of letters, digits, spaces and hyphens.
 */
fun String.isValidUserName(): Boolean = isNotBlank() && all { it.isLetterOrDigit() || it == ' ' || it == '-' }

/**
 * A sum as "1 234,5" (Russian grouping and decimal comma, at most two decimals); text that is not
 * a number stays as it is.
 */
fun String.formatMoneyValue(): String =
    toDoubleOrNull()?.let { DecimalFormat("#,##0.##", DecimalFormatSymbols(russian)).format(it) } ?: this

/**
 * Plain-function form: "1234.5" gives "1 234,5" with the locale's grouping space, and "abc" stays
 * "abc".
 */
@JvmName("formatMoneyValueOf")
fun formatMoneyValue(value: String): String = value.formatMoneyValue()

/**
 * The date this text holds in the given pattern; throws ParseException when it doesn't.
 */
fun String.toDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): Date = SimpleDateFormat(pattern, russian).parse(this)!!

/**
 * The formatter is built on each call with the Russian locale, so month names come out in Russian.
 */
fun Date.string(dateFormat: String): String = SimpleDateFormat(dateFormat, russian).format(this)

/**
 * "сегодня", "вчера", or the date as "d MMMM".
 */
fun Date.formatDay(): String {
    val day = Calendar.getInstance().apply { time = this@formatDay }
    val today = Calendar.getInstance()
    // The day-of-year difference is used only when both dates fall in the same calendar year, so
    // 31 December seen on 1 January shows as a date, and so does any later date this year.
    val daysAgo = today.get(Calendar.DAY_OF_YEAR) - day.get(Calendar.DAY_OF_YEAR)
    return when {
        day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && daysAgo == 0 -> "сегодня"
        day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && daysAgo == 1 -> "вчера"
        else -> string("d MMMM")
    }
}

/**
 * Wraps the text as an Editable, the type EditText.text takes.
 */
fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * The digits of this text as a number, 0 without any.
 */
fun String.trimToLong(): Long = filter { it.isDigit() }.toLongOrNull() ?: 0L
