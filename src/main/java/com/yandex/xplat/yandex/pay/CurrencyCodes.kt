/*
 * Currency enum and a mapper that turns each constant into the string spelled the same way, so
 * CurrencyCodes.RUB gives "RUB".
 */
package com.yandex.xplat.yandex.pay

/**
 * The when is an expression over the enum, so it must stay exhaustive: adding a constant below
 * without a branch here fails to compile.
 */
internal fun currencyCodeToString(value: CurrencyCodes) = when (value) {
    CurrencyCodes.AED -> "AED"
    CurrencyCodes.AMD -> "AMD"
    CurrencyCodes.AUD -> "AUD"
    CurrencyCodes.AZN -> "AZN"
    CurrencyCodes.BGN -> "BGN"
    CurrencyCodes.BRL -> "BRL"
    CurrencyCodes.BYN -> "BYN"
    CurrencyCodes.CAD -> "CAD"
    CurrencyCodes.CHF -> "CHF"
    CurrencyCodes.CNY -> "CNY"
    CurrencyCodes.CZK -> "CZK"
    CurrencyCodes.EUR -> "EUR"
    CurrencyCodes.GBP -> "GBP"
    CurrencyCodes.GEL -> "GEL"
    CurrencyCodes.HKD -> "HKD"
    CurrencyCodes.INR -> "INR"
    CurrencyCodes.KGS -> "KGS"
    CurrencyCodes.KZT -> "KZT"
    CurrencyCodes.PLN -> "PLN"
    CurrencyCodes.RON -> "RON"
    CurrencyCodes.RUB -> "RUB"
    CurrencyCodes.SEK -> "SEK"
    CurrencyCodes.TRY -> "TRY"
    CurrencyCodes.UAH -> "UAH"
    CurrencyCodes.USD -> "USD"
    CurrencyCodes.UZS -> "UZS"
    CurrencyCodes.ZAR -> "ZAR"
}

enum class CurrencyCodes {
    AED,
    AMD,
    AUD,
    AZN,
    BGN,
    BRL,
    BYN,
    CAD,
    CHF,
    CNY,
    CZK,
    EUR,
    GBP,
    GEL,
    HKD,
    INR,
    KGS,
    KZT,
    PLN,
    RON,
    RUB,
    SEK,
    TRY,
    UAH,
    USD,
    UZS,
    ZAR,
}
