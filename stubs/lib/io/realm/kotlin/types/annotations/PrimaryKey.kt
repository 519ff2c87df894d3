// Stand-in for Realm Kotlin's @PrimaryKey, see io/realm/kotlin/Realm.kt.
package io.realm.kotlin.types.annotations

/** Marks the field that identifies a stored object; two objects of a class can't share its value. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
