/*
 * Parcelable, mutable search criteria for numbers: selected categories, a number text, and a phone
 * pattern whose all-asterisk default means unset. Callers can count the active criteria, reset or
 * copy a filter, compare two filters and get the value to search by.
 */
package com.dalnonor.intouch.data

import android.os.Parcelable
import com.dalnonor.intouch.tools.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BeautifulNumberFilter(
    var categories: List<BeautifulNumberCategory> = listOf(),
    var number: String = "",
    var phone: String = "*******"
) : Parcelable {
    /**
     * Adds one per category, one for non-empty number, one for a non-default phone; e.g. two
     * categories plus number gives 3.
     */
    fun activeCount() : Int{
        var count = 0
        categories.forEach { _ ->
            count ++
        }
        if (number.isNotEmpty()){
            count ++
        }
        if (!phone.equals("*******", ignoreCase = true)){
            count ++
        }
        return count
    }

    /**
     * Restores constructor defaults, so activeCount() then returns 0.
     */
    fun clear(){
        categories = emptyList()
        number = ""
        phone = "*******"
    }

    /**
     * Serialises with Json.toJson, then parses back through Json.gson into a new instance.
     */
    fun deepCopy(): BeautifulNumberFilter{
        return Json.gson.fromJson(Json.toJson(this), BeautifulNumberFilter::class.java)

    }

    /**
     * Categories match by sorted ids, so order is ignored but repeated ids still count; stops at
     * first mismatch.
     */
    fun compare(filter: BeautifulNumberFilter): Boolean{
        var result = true
        kotlin.run {
            if (categories.size == filter.categories.size){
                val oldList = categories.map { it.id }.sorted()
                val newList = filter.categories.map { it.id  }.sorted()
                if (oldList != newList){
                    result = false
                    return@run
                }
            } else{
                result = false
                return@run
            }
            if (number != filter.number){
                result = false
                return@run
            }
            if (phone != filter.phone){
                result = false
                return@run
            }
        }
        return result
    }


    /**
     * Number takes precedence over phone; null when both hold defaults.
     */
    fun searchValue(): String?{
        return when{
            number.isNotEmpty() -> number
            phone != "*******" -> phone
            else -> null
        }
    }

}
