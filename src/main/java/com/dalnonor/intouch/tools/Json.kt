/*
 * Provides one shared Gson that writes an instance of a sealed class as an object with one key,
 * the subclass's simple name, whose value is the subclass's own JSON. Reading looks up that name
 * among the sealed subclasses. Types without sealed subclasses use Gson's normal adapters, and
 * clone copies a value by writing it to JSON and reading it back.
 */
package com.dalnonor.intouch.tools

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

object Json {

    @PublishedApi
    internal val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(object : TypeAdapterFactory {
            override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
                // Only the sealed parent matches. A concrete subclass has no sealed subclasses, so
                // when the adapter serializes its value it falls back to the delegate and does not
                // loop.
                val kclass = type.rawType.kotlin.takeIf { it.sealedSubclasses.any() }
                return if (kclass != null) SealedClassTypeAdapter<Any>(kclass as KClass<Any>, gson).nullSafe() as TypeAdapter<T> else gson.getDelegateAdapter(this, type)
            }
        }).create()

    /**
     * Uses the static type T, so cloning through the sealed parent type goes through the wrapping
     * adapter.
     */
    inline fun <reified T : Any> clone(item: T): T = gson.toJson(item, T::class.java).fromJson()

    inline fun <reified T : Any> String.fromJson(): T = gson.fromJson(this, T::class.java)

    fun <T> toJson(item: T): String = gson.toJson(item)

    internal class SealedClassTypeAdapter<T : Any>(val kclass: KClass<Any>, val gson: Gson) : TypeAdapter<T>() {
        override fun read(jsonReader: JsonReader): T? {
            jsonReader.beginObject()
            val name = jsonReader.nextName()
            // A key that matches no subclass's simple name throws Error.
            val kc = kclass.sealedSubclasses.find { it.simpleName!! == name }
                ?: throw Error("$name is not found to be a data class of the sealed class ${kclass.qualifiedName}")
            val obj: Any? = gson.fromJson(jsonReader, kc.javaObjectType)
            jsonReader.endObject()
            // For object subclasses the existing singleton is returned in place of the instance
            // Gson built.
            return (kc.objectInstance ?: obj) as T
        }

        override fun write(out: JsonWriter, value: T) {
            val json = gson.toJson(value)
            out.beginObject()
            // Keeps only the last part of the canonical name, for example "Parent.Child" becomes
            // "Child", which matches the simpleName lookup in read.
            out.name(value::class.java.canonicalName?.splitToSequence(".")?.last())
                .jsonValue(json)
            out.endObject()
        }
    }

    @PublishedApi
    internal data class Error(val msg: String) : Exception(msg)
}
