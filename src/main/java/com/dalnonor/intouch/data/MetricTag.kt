package com.dalnonor.intouch.data

/**
 * Метка для сбора метрик
 */
enum class MetricTag {
    /**
     * Авторизованный пользователь
     */
    AUTHORIZED_USER,

    /**
     * Главная страница
     */
    MAIN_PAGE,

    /**
     * Страница истории
     */
    HISTORY_PAGE,

    /**
     * Услуги
     */
    SERVICES_PAGE,

    /**
     * Поддержка
     */
    SUPPORT_PAGE,

    /**
     * Авторизация
     */
    AUTHORIZATION,

    /**
     * Платёж
     */
    PAYMENT,

    /**
     * Логин
     */
    LOGIN,

    /**
     * Пользователи
     */
    USERS,

    /**
     * Акции / офферы
     */
    OFFERS,

    /**
     * RATE has no doc comment and maps to "rate".
     */
    RATE,

    /**
     * История
     */
    HISTORY,

    /**
     * Сервисы
     */
    SERVICES,

    /**
     * Тариф
     */
    TARIFF,

    /**
     * Помощь
     */
    SUPPORT,

    /**
     * Показ всплывающего блокировочного окна
     */
    POPUP_BlOCKED_SHOW,

    /**
     * Закрытие всплывающего блокировочного окна
     */
    POPUP_BlOCKED_CLOSE,

    /**
     * Нажатие на кнопку пополнения на всплывающем блокировочном окне
     */
    POPUP_BlOCKED_REPLENISH,

    /**
     * Показ всплывающего окна об отложенном списании
     */
    POPUP_DELAY_SHOW,

    /**
     * Закрытие всплывающего окна об отложенном списании
     */
    POPUP_DELAY_CLOSE,

    /**
     * Нажатие на кнопку пополнения на всплывающем окне об отложенном списании
     */
    POPUP_DELAY_REPLENISH,

    /**
     * Госуслуги
     */
    GOS,

    /**
     * Закрытие пуш-уведомления
     */
    PUSH_CLOSE,

    /**
     * Нажатие на пуш-уведомление
     */
    PUSH_ON,

    /**
     * Включение уведомлений
     */
    PUSH_SYS_ON,

    /**
     * Отключение уведомлений
     */
    PUSH_SYS_OFF;

    /**
     * Returns the tag string sent with a metric. Page tags use camelCase and popup/push tags use
     * dot-separated segments.
     */
    fun value(): String {
        return when (this) {
            AUTHORIZED_USER -> "authorizedUser"
            MAIN_PAGE -> "mainPage"
            HISTORY_PAGE -> "historyPage"
            SERVICES_PAGE -> "servicesPage"
            SUPPORT_PAGE -> "supportPage"
            AUTHORIZATION -> "authorization"
            PAYMENT -> "payment"
            LOGIN -> "login"
            USERS -> "users"
            OFFERS -> "offers"
            RATE -> "rate"
            HISTORY -> "history"
            SERVICES -> "services"
            TARIFF -> "tariff"
            SUPPORT -> "support"
            POPUP_BlOCKED_SHOW -> "popup.blocked.show"
            POPUP_BlOCKED_CLOSE -> "popup.blocked.close"
            // Both replenish entries end in ".pay" rather than ".replenish", so the sent strings
            // do not follow the entry names.
            POPUP_BlOCKED_REPLENISH -> "popup.blocked.pay"
            POPUP_DELAY_SHOW -> "popup.delay.show"
            POPUP_DELAY_CLOSE -> "popup.delay.close"
            POPUP_DELAY_REPLENISH -> "popup.delay.pay"
            GOS -> "gos"
            PUSH_CLOSE -> "push.close"
            PUSH_ON -> "push.on"
            PUSH_SYS_ON -> "push.sys.on"
            PUSH_SYS_OFF -> "push.sys.off"
        }
    }
}
