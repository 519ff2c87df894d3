/*
 * Fetches a user's cost history and service statistics for a date range from MobileApi, parses the
 * JSON into domain objects and stores them in DataStash. getCosts and getStatistics both send the
 * current user's token, run the request and parsing on the io scheduler and deliver the result on
 * the Android main thread. parseCosts builds a History from the "data" list, sorted newest first,
 * plus its distinct days. parseStatistics builds a filter list and a StatisticsServices from the
 * "services" list, and the companion exposes both parsers as static calls.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.R
import com.dalnonor.intouch.data.Additionally
import com.dalnonor.intouch.data.Cost
import com.dalnonor.intouch.data.DataStash
import com.dalnonor.intouch.data.FilterCategory
import com.dalnonor.intouch.data.History
import com.dalnonor.intouch.data.StatisticsService
import com.dalnonor.intouch.data.StatisticsServices
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.network.WebUrl
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.localise
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.parseObjectData
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class HistoryRepository @Inject constructor(
        private val api: MobileApi,
        private val dataStash: DataStash

) : BaseRepository() {

    /**
     * The offset pattern accepts forms such as "+03:00" or "Z", and the fraction must have exactly
     * three digits. Parsing into a LocalDateTime keeps the wall-clock time as written and drops
     * the offset.
     */
    private val formatDateDime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")

    fun getCosts(
            startDate: String,
            endDate: String
    ): Single<History> {
        // With no signed-in user, an empty token is sent rather than skipping the request. Parsing
        // runs inside map, so any exception it throws reaches the subscriber as an error.
        return api.getCosts(AppUser.current()?.accessToken?.token ?: "", startDate, endDate)
                .singleParseStatus()
                .map { data -> parseCosts(startDate, endDate, data) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getStatistics(
            startDate: String,
            endDate: String
    ): Single<StatisticsServices> {
        return api.getStatistics(AppUser.current()?.accessToken?.token ?: "", startDate, endDate)
                .singleParseStatus()
                .map { data -> parseStatistics(startDate, endDate, data) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each field has two fallbacks: an absent key gives "", while a JSON null or a non-primitive
     * value makes getAsJsonPrimitive throw, and that gives null.
     */
    private fun parseAdditionally(json: JsonObject): Additionally {

        val additionally = try {
            json.getAsJsonPrimitive("additionally")?.asString ?: ""
        } catch (ex: Exception) {
            null
        }

        val total = try {
            json.getAsJsonPrimitive("total")?.asString ?: ""
        } catch (ex: Exception) {
            null
        }

        return Additionally(additionally, total)
    }

    private fun parseFilterList(json: JsonObject): MutableList<FilterCategory> {
        // Each service contributes one category built from its type and name, in the
        // sorted-by-total order from parseServiceList.
        mutableListOf<FilterCategory>().apply {

            this@HistoryRepository.parseServiceList(json).map {
                this += FilterCategory(it.type, it.name)
            }

        }.toMutableSet().toMutableList().apply {
            // toMutableSet keeps insertion order, so after duplicates are removed the two fixed
            // entries are inserted ahead of the service categories at positions 0 and 1.
            this.add(0, FilterCategory("all", "Все"))
            this.add(1, FilterCategory("payments", localise(R.string.statistics_tab_enrollment)))
        }.also { return it }
    }

    private fun parseServiceList(json: JsonObject): List<StatisticsService> {
        mutableListOf<StatisticsService>().apply {
            // Services are read from the object returned by parseObjectData, whereas
            // parseHistoryList reads "data" straight from the root object.
            json.parseObjectData().parseList("services").map {

                // Unlike the three guarded totals below, total_sum has no try, so a JSON null here
                // throws out of the whole parse.
                val sum = it.getAsJsonPrimitive("total_sum")?.asDouble ?: 0.0
                val total = try {
                    it.getAsJsonPrimitive("total")?.asDouble
                } catch (ex: Exception) {
                    null
                }
                val totalIn = try {
                    it.getAsJsonPrimitive("total_in")?.asDouble
                } catch (ex: Exception) {
                    null
                }
                val totalOut = try {
                    it.getAsJsonPrimitive("total_out")?.asDouble
                } catch (ex: Exception) {
                    null
                }
                val type = it.getAsJsonPrimitive("type")?.asString ?: ""
                val name = it.getAsJsonPrimitive("name")?.asString ?: ""
                val color = it.getAsJsonPrimitive("color")?.asString ?: ""

                this += StatisticsService(
                        sum,
                        total,
                        totalIn,
                        totalOut,
                        type,
                        name,
                        color
                )

            }
        }.toMutableList().apply {
            // The list is sorted by totalSum in descending order, so the largest service comes
            // first.
            this.sortWith(compareServicesByTotal)
        }.also { return it }
    }

    private fun parseHistoryList(json: JsonObject): List<Cost> {
        val costs = ArrayList<Cost>()
        json.parseList("data").map {

            val type = it.getAsJsonPrimitive("type")?.asString ?: ""
            val name = it.getAsJsonPrimitive("name")?.asString ?: ""
            // When "img" is absent, img is only the files base URL.
            val img = WebUrl.FILES.value() + (it.getAsJsonPrimitive("img")
                    ?.asString
                    ?: "")
            val date = it.getAsJsonPrimitive("date")?.asString ?: ""
            // A missing date becomes "", which fails to parse and throws a DateTimeParseException.
            val localDate = LocalDateTime.parse(date, formatDateDime)

            val description = try {
                it.getAsJsonPrimitive("description")?.asString ?: ""
            } catch (ex: Exception) {
                null
            }

            val additionally = parseAdditionally(it)
            val totalSum = it.getAsJsonPrimitive("total_sum")?.asString ?: ""

            costs += Cost(
                    type, name, localDate, description, additionally, totalSum, img
            )
        }

        // Sorting by date in descending order puts the newest cost first.
        costs.toMutableList().apply {
            this.sortWith(compareCostsByDate)
        }.also { return it }
    }

    private fun parseCosts(startDate: String, endDate: String, json: JsonObject): History {
        val possiblePresent = parseHistoryList(json)
        // Because the list is already sorted, the deduplicated days keep that order, newest day
        // first. For example, costs on day B, day B and day A give [B, A].
        val differentDays = parseHistoryList(json).map {
            it.date.toLocalDate()
        }.toMutableSet().toMutableList()
        // startDate and endDate must be ISO yyyy-MM-dd strings, or LocalDate.parse throws. The
        // result is stored in dataStash and then read back from it.
        dataStash.historyData = History(
                possiblePresent,
                differentDays,
                LocalDate.parse(startDate),
                LocalDate.parse(endDate)
        )
        return dataStash.historyData!!
    }

    private fun parseStatistics(startDate: String, endDate: String, json: JsonObject): StatisticsServices {
        // The filter list and the statistics each call parseServiceList on the same JSON, so their
        // service order matches.
        dataStash.filterList = parseFilterList(json)

        dataStash.statistics = StatisticsServices(
                parseServiceList(json),
                json.parseObjectData().getAsJsonPrimitive("charges_sum")?.asDouble
                        ?: 0.0,
                json.parseObjectData().getAsJsonPrimitive("pay_sum")?.asDouble ?: 0.0,
                LocalDate.parse(startDate),
                LocalDate.parse(endDate)
        )
        return dataStash.statistics!!
    }

    /**
     * The static wrappers let callers run the private parsers on a given repository and JSON
     * without going through MobileApi.
     */
    companion object {

        // Entry points of HistoryRepositoryMapper
        @JvmStatic
        fun parseCosts(repository: HistoryRepository, startDate: String, endDate: String, json: JsonObject): History =
            repository.parseCosts(startDate, endDate, json)

        /**
         * Like parseCosts above, this overwrites the stash entries it sets on every call.
         */
        @JvmStatic
        fun parseStatistics(repository: HistoryRepository, startDate: String, endDate: String, json: JsonObject): StatisticsServices =
            repository.parseStatistics(startDate, endDate, json)

        // newest first
        private val compareCostsByDate = Comparator<Cost> { c1, c2 ->
            c2.date.compareTo(c1.date)
        }

        // largest total first
        private val compareServicesByTotal = Comparator<StatisticsService> { c1, c2 ->
            c2.totalSum.compareTo(c1.totalSum)
        }

    }
}
