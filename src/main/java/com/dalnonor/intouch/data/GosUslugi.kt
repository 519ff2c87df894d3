/*
 * These are the response and data types of the public-services (ESIA) account flow. They cover the
 * sign-in page url, the confirmation status, sending and checking an SMS code, and the personal
 * data compared with the operator's. PersonalDataCheck and the types it holds (EsiaData, Addr,
 * Document) are Parcelable, so a whole check can be passed in a Bundle. The other responses are
 * plain data classes.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The page where the user signs in to the public-services account.
 */
data class GosUslugiResponse(val url: String)

/**
 * Whether the public-services account is confirmed, since when, and whether a confirmation runs.
 */
data class GosUslugiConfirmedEsiaCheckResponse(
    val esiaConfirmed: Boolean,
    val dateConfirm: String,
    val processConfirmed: Boolean
)

/**
 * The answer to a request to send the confirmation SMS code: whether it was sent, and an error
 * message.
 */
data class GosUslugiSendSmsCodeResponse(
    val result: Boolean,
    val errMsg: String
)

/**
 * docUrl is the document to sign once the code is accepted.
 */
data class GosUslugiCheckCodeResponse(
    val result: Boolean,
    val docUrl: String,
    val errMsg: String
)

/**
 * The personal data the public-services account holds, and how it compares with the operator's.
 */
@Parcelize
data class PersonalDataCheck(
    val esiaData: EsiaData?,
    val isCorrect: Boolean,
    val isCompleteDifferentData: Boolean?,
    val isReadyForUpdate: Boolean?
) : Parcelable

/**
 * The person as the account holds them; every field is non-null in this type, so a value cannot be
 * represented as absent here.
 */
@Parcelize
data class EsiaData(
    val addr: Addr,
    val birthDate: String,
    val birthPlace: String,
    val document: Document,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val middleName: String
) : Parcelable

/**
 * The address split into separate non-null parts.
 */
@Parcelize
data class Addr(
    val city: String,
    val country: String,
    val apartment: String,
    val house: String,
    val region: String,
    val street: String,
    val zipCode: String
) : Parcelable

/**
 * The identity document.
 */
@Parcelize
data class Document(
    val issueDate: String,
    val issueId: String,
    val issuedBy: String,
    val number: String,
    val series: String
) : Parcelable
