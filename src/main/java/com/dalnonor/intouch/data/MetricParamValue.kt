package com.dalnonor.intouch.data

/**
 * Значение параметра метрики
 */
enum class MetricParamValue {
    /**
     * Пользователь авторизован
     */
    AUTHORIZED,

    /**
     * Пользователь не авторизован
     */
    UNAUTHORIZED,

    /**
     * Список
     */
    LIST,

    /**
     * Детали
     */
    DETAILS,

    /**
     * Диалоговое окно с уведомлением об ошибках в услугах
     */
    ERROR_DIALOG_SERVICES,

    /**
     * Диалоговое окно с уведомлением об ошибках в тарифе
     */
    ERROR_DIALOG_TARIFFS,

    /**
     * Диалоговое окно с уведомлением об ошибках в покупке номеров
     */
    ERROR_DIALOG_BEAUTY_NUMBERS;

    /**
     * Maps each entry to the lowercase snake_case string sent as a metric parameter value. The
     * `when` has no `else`, so adding an entry fails to compile until it gets a string here.
     */
    fun value(): String {
        return when(this) {
            AUTHORIZED -> "authorized"
            UNAUTHORIZED -> "unauthorized"
            LIST -> "list"
            DETAILS -> "details"
            ERROR_DIALOG_SERVICES -> "error_dialog_services"
            ERROR_DIALOG_TARIFFS -> "error_dialog_tariffs"
            ERROR_DIALOG_BEAUTY_NUMBERS -> "error_dialog_beauty_numbers"
        }
    }
}
