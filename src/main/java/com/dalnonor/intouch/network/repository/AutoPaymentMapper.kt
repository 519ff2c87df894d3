package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.AutoPayment
import com.dalnonor.intouch.data.Interval
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Maps one auto-payment JSON object to an AutoPayment, reading every field independently. A
 * missing, null or malformed date comes out as null. The pattern needs date and time to the
 * second, with nothing after the seconds, and only the date part is kept. Interval matches only the exact
 * spellings shown, so "DAY" or an unknown value becomes WEEK, as does a missing or unreadable
 * field.
 */
object AutoPaymentMapper : (JsonObject) -> AutoPayment {
    // A field that cannot be read as the expected type comes out as null; a missing key reads as "" / 0 / false.
    override fun invoke(payment: JsonObject) = AutoPayment(
        id = try { payment.getAsJsonPrimitive("Id")?.asString ?: "" } catch (e: Exception) { null },
        accountId = try { payment.getAsJsonPrimitive("AccountId")?.asString ?: "" } catch (e: Exception) { null },
        description = try { payment.getAsJsonPrimitive("Description")?.asString ?: "" } catch (e: Exception) { null },
        email = try { payment.getAsJsonPrimitive("Email")?.asString ?: "" } catch (e: Exception) { null },
        amount = try { payment.getAsJsonPrimitive("Amount")?.asInt ?: 0 } catch (e: Exception) { null },
        currencyCode = try { payment.getAsJsonPrimitive("CurrencyCode")?.asString ?: "" } catch (e: Exception) { null },
        currency = try { payment.getAsJsonPrimitive("Currency")?.asString ?: "" } catch (e: Exception) { null },
        requireConfirmation = try { payment.getAsJsonPrimitive("RequireConfirmation")?.asBoolean ?: false } catch (e: Exception) { null },
        startDate = try { payment.getAsJsonPrimitive("StartDateIso")?.asString ?: "" } catch (e: Exception) { null }?.let { try { LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) } catch (e: Exception) { null } },
        intervalCode = try { payment.getAsJsonPrimitive("IntervalCode")?.asInt ?: 0 } catch (e: Exception) { null },
        interval = try { payment.getAsJsonPrimitive("Interval")?.asString ?: "" } catch (e: Exception) { null }?.let { when(it) {
            "Day", "day" -> Interval.DAY
            "Week", "week" -> Interval.WEEK
            "Month", "month" -> Interval.MONTH
            else -> Interval.WEEK
        } } ?: Interval.WEEK,
        period = try { payment.getAsJsonPrimitive("Period")?.asInt ?: 0 } catch (e: Exception) { null },
        cultureName = try { payment.getAsJsonPrimitive("CultureName")?.asString ?: "" } catch (e: Exception) { null },
        statusCode = try { payment.getAsJsonPrimitive("StatusCode")?.asInt ?: 0 } catch (e: Exception) { null },
        status = try { payment.getAsJsonPrimitive("Status")?.asString ?: "" } catch (e: Exception) { null },
        successfulTransitionNumber = try { payment.getAsJsonPrimitive("SuccessfullTransitionNumber")?.asInt ?: 0 } catch (e: Exception) { null },
        failedTransactionNumber = try { payment.getAsJsonPrimitive("FailedTransactionNumber")?.asInt ?: 0 } catch (e: Exception) { null },
        lastTransactionDate = try { payment.getAsJsonPrimitive("LastTransactionDateIso")?.asString ?: "" } catch (e: Exception) { null }?.let { try { LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) } catch (e: Exception) { null } },
        nextTransactionDate = try { payment.getAsJsonPrimitive("NextTransactionDateIso")?.asString ?: "" } catch (e: Exception) { null }?.let { try { LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) } catch (e: Exception) { null } },
        recipientPhone = try { payment.getAsJsonPrimitive("RecipientPhone")?.asString ?: "" } catch (e: Exception) { null },
    )
}
