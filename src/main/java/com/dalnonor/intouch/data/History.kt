package com.dalnonor.intouch.data

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * One charge or payment of the operation history; totalSum is the amount as the server sent it.
 */
data class Cost(
    val type: String,
    val name: String,
    val date: LocalDateTime,
    val description: String?,
    val additionally: Additionally,
    val totalSum: String,
    val img: String
)

/**
 * Extra detail of a cost; a field that can't be read is null.
 */
data class Additionally(
    val additionally: String?,
    val total: String?
)

/**
 * The costs of a period and the days that have any.
 */
data class History(
    val costs: List<Cost>,
    val days: List<LocalDate>,
    val startDate: LocalDate,
    val endDate: LocalDate
)

/**
 * Spending of one service type in a period.
 */
data class StatisticsService(
    val totalSum: Double,
    val total: Double?,
    val totalIn: Double?,
    val totalOut: Double?,
    val type: String,
    val name: String,
    val color: String
)

/**
 * Spending by service type in a period, with the sums charged and paid in.
 */
data class StatisticsServices(
    val services: List<StatisticsService>,
    val chargesSum: Double,
    val paySum: Double,
    val startDate: LocalDate,
    val endDate: LocalDate
)

/**
 * A history filter: the service type it selects and its title.
 */
data class FilterCategory(
    val type: String,
    val name: String
)
