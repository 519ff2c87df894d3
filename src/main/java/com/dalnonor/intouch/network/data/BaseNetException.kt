/*
 * Defines the errors the app shows to the user, each with fixed dialog texts, picture and button
 * labels. It also turns a server status code into one of them (toNetException) and folds them into
 * the smaller set that the shared handling shows (groupIfNeed).
 */
package com.dalnonor.intouch.network.data

import androidx.annotation.DrawableRes
import com.dalnonor.intouch.R
import com.dalnonor.intouch.ui.dialogs.message.WebMessage

/**
 * An error the user is shown in the message dialog: title, description, picture and the texts of
 * its two buttons (null hides a button).
 */
open class BaseNetException(
    message: String?,
    val description: String,
    @DrawableRes val image: Int,
    val orangeText: String? = null,
    val lightOrangeText: String? = null
) : Exception(message)

/**
 * The two button labels that several errors share. RETRY always goes into orangeText and CLOSE
 * into lightOrangeText.
 */
private const val RETRY = "Повторить"
private const val CLOSE = "Закрыть"

class UNKNOWN : BaseNetException("Что-то пошло не так", "Попробуйте повторить позже", R.drawable.ic_unknown_error, RETRY)

/**
 * It has the same texts as REFRESHED_WITH_SETTINGS, and groupIfNeed maps both of them to
 * REFRESHED_WITH_SETTINGS.
 */
class NO_NETWORK : BaseNetException(
    "Нет подключения к интернету", "Проверьте подключение и повторите попытку", R.drawable.ic_network, RETRY, "Настройки"
)

/**
 * It has only the CLOSE button. groupIfNeed gives it for any error it does not list, including a
 * plain BaseNetException.
 */
class DEFAULT_ERROR : BaseNetException("Ошибка", "Попробуйте повторить позже", R.drawable.ic_unknown_error, null, CLOSE)

class REFRESHED : BaseNetException("Не удалось загрузить данные", "Попробуйте ещё раз", R.drawable.ic_unknown_error, RETRY)

class REFRESHED_WITH_SETTINGS : BaseNetException(
    "Нет подключения к интернету", "Проверьте подключение и повторите попытку", R.drawable.ic_network, RETRY, "Настройки"
)

class UNAUTHORIZED : BaseNetException("Сессия истекла", "Войдите в приложение снова", R.drawable.ic_unknown_error, null, "Войти")

/**
 * toNetException passes the server's description, so the default text is used only when the error
 * is built without one.
 */
class NOT_ENOUGH_MONEY(description: String = "Пополните баланс и повторите попытку") : BaseNetException(
    "Недостаточно средств", description, R.drawable.ic_unknown_error, null, "Пополнить"
)

class CLIENT_NOT_FOUND : BaseNetException("Абонент не найден", "Проверьте номер телефона", R.drawable.ic_unknown_error, null, CLOSE)

/** A wrong password or SMS code; the title is the server's description of which. */
class INVALID_PASSWORD(message: String = "Неверный пароль") :
    BaseNetException(message, "Проверьте и введите ещё раз", R.drawable.ic_unknown_error, null, CLOSE)

class ONLY_PHYSICAL : BaseNetException(
    "Вход недоступен", "Приложение доступно только физическим лицам", R.drawable.ic_unknown_error, null, CLOSE
)

/**
 * A null msg falls back to the default title, so the dialog always has one.
 */
class PAYMENT_ERROR(msg: String?) : BaseNetException(
    msg ?: "Ошибка проведения платежа", "Попробуйте позже", R.drawable.ic_unknown_error, null, CLOSE
)

/**
 * The group BasePresenter handles an error by: REFRESHED (retry) for an unknown failure,
 * REFRESHED_WITH_SETTINGS (retry or settings) without network, UNAUTHORIZED, and DEFAULT_ERROR
 * (close) for a refusal the server explained. An error its caller handles itself (not enough
 * money, a wrong login or password, a payment refusal) is returned as it is.
 */
fun groupIfNeed(e: BaseNetException): BaseNetException = when (e) {
    is UNKNOWN, is REFRESHED -> REFRESHED()
    is NO_NETWORK, is REFRESHED_WITH_SETTINGS -> REFRESHED_WITH_SETTINGS()
    is UNAUTHORIZED -> UNAUTHORIZED()
    is NOT_ENOUGH_MONEY, is CLIENT_NOT_FOUND, is INVALID_PASSWORD, is ONLY_PHYSICAL, is PAYMENT_ERROR -> e
    else -> DEFAULT_ERROR()
}

/**
 * The error a non-zero status_code of the reply envelope stands for: 401 UNAUTHORIZED, 1001
 * CLIENT_NOT_FOUND, 1002 INVALID_PASSWORD, 1003 ONLY_PHYSICAL, 1004 NOT_ENOUGH_MONEY; any other
 * code keeps the server's message and description; NOT_ENOUGH_MONEY keeps its description and
 * INVALID_PASSWORD takes it as its title.
 */
fun WebMessage.RequestDataException.toNetException(): BaseNetException = when (code) {
    // Every code listed here builds a new subclass instance, which groupIfNeed then recognises by
    // its type.
    401 -> UNAUTHORIZED()
    1001 -> CLIENT_NOT_FOUND()
    // The server's description becomes the title. For example, code 1002 with the description
    // "Wrong SMS code" gives a dialog titled with that text.
    1002 -> INVALID_PASSWORD(description)
    1003 -> ONLY_PHYSICAL()
    // For example, code 1002 with the description "X" gives a dialog titled "X".
    1004 -> NOT_ENOUGH_MONEY(description)
    else -> BaseNetException(message, description, R.drawable.ic_unknown_error, null, CLOSE)
}
