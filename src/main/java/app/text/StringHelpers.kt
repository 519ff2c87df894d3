/*
 * Stateless helpers that mostly join strings, numbers and objects into text, either through
 * nullable string concatenation or `StringBuilder`. Two helpers do one-line arithmetic, one
 * restores a canvas, one resumes a coroutine with an error, and three do nothing. Nothing is
 * stored between calls. The `append*` helpers write into the builder they are given and return its
 * whole text.
 */
package app.text

import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.InlineMarker

/**
 * Shared helpers: string building, small arithmetic, canvas restoring and coroutine resumption
 */
object StringHelpers {
    /**
     * Concatenation on `String?` turns null parts into the text "null", so `concatTriple(null,
     * "a", "b")` gives "nullab".
     */
    @JvmStatic fun concatTriple(a: String?, b: String?, c: String?) = a + b + c
    @JvmStatic fun concatPair(a: String?, b: String?) = a + b

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending. A null
     * part is appended as "null".
     */
    @JvmStatic fun builderFromStrings(prefix: String?, suffix: String?) =
        StringBuilder().append(prefix).append(suffix)

    /**
     * The first part must be non-null because it seeds the builder's constructor.
     */
    @JvmStatic fun builderFromThreeStrings(a: String, b: String?, c: String?) =
        StringBuilder(a).append(b).append(c)

    @JvmStatic fun builderWithLongAndString(base: String, number: Long, suffix: String?) =
        StringBuilder(base).append(number).append(suffix)

    @JvmStatic fun builderWithMixedParts(base: String, count: Int, action: String?, total: Int, suffix: String?) =
        StringBuilder(base).append(count).append(action).append(total).append(suffix)

    @JvmStatic fun builderWithIntAndString(base: String, number: Int, suffix: String?) =
        StringBuilder(base).append(number).append(suffix)

    @JvmStatic fun newBuilderFrom(base: String?) = StringBuilder().append(base)

    /**
     * The caller's builder keeps the appended text, and the result includes whatever the builder
     * held before. A builder holding "x=", given `true` and ';', returns "x=true;".
     */
    @JvmStatic fun appendBooleanAndChar(base: StringBuilder, value: Boolean, char: Char) =
        base.append(value).append(char).toString()

    /**
     * The list is appended through its `toString`, such as "[1, 2]", and a null list appends
     * "null".
     */
    @JvmStatic fun appendListAndChar(base: StringBuilder, list: List<*>?, char: Char) =
        base.append(list).append(char).toString()

    @JvmStatic fun appendTwoStrings(a: StringBuilder, b: String?, c: String?) =
        a.append(b).append(c).toString()

    @JvmStatic fun appendStringAndChar(base: StringBuilder, value: String?, char: Char) =
        base.append(value).append(char).toString()

    @JvmStatic fun appendLongAndString(base: StringBuilder, number: Long, suffix: String?) =
        base.append(number).append(suffix).toString()

    @JvmStatic fun appendIntAndString(base: StringBuilder, number: Int, suffix: String?) =
        base.append(number).append(suffix).toString()

    @JvmStatic fun appendIntAndChar(base: StringBuilder, number: Int, char: Char) =
        base.append(number).append(char).toString()

    @JvmStatic fun appendRecyclerViewText(view: RecyclerView, base: StringBuilder) =
        base.append(view.u()).toString()

    /**
     * A class is appended through its `toString`, so `String::class.java` adds "class
     * java.lang.String".
     */
    @JvmStatic fun concatClassName(base: String, clazz: Class<*>?) =
        StringBuilder(base).append(clazz).toString()

    @JvmStatic fun concatFragment(base: String, fragment: Fragment?, suffix: String?) =
        StringBuilder(base).append(fragment).append(suffix).toString()

    @JvmStatic fun concatTwoInts(base: String, first: Int, separator: String?, second: Int) =
        StringBuilder(base).append(first).append(separator).append(second).toString()

    @JvmStatic fun concatIntBetween(base: String, number: Int, suffix: String?) =
        StringBuilder(base).append(number).append(suffix).toString()

    @JvmStatic fun appendIntToString(base: String, number: Int) =
        StringBuilder(base).append(number).toString()

    /**
     * Uses integer arithmetic, multiplying before dividing and truncating toward zero. For
     * example, (5, 3, 2, 1) gives 15 / 2 = 7, plus 1, which is 8. A zero `max` throws
     * `ArithmeticException`, and a large product wraps around Int.
     */
    @JvmStatic fun scaleIntAndOffset(value: Int, min: Int, max: Int, offset: Int) =
        value * min / max + offset

    /**
     * Subtracts the pivot, then scales and shifts. For example, (10, 4, 2, 1) gives 6 * 2 + 1 =
     * 13.
     */
    @JvmStatic fun scaleAndOffset(value: Float, pivot: Float, scale: Float, offset: Float) =
        (value - pivot) * scale + offset

    @JvmStatic fun concatStringPair(base: String, suffix: String?) =
        StringBuilder(base).append(suffix).toString()

    @JvmStatic fun concatStringTriple(base: String, middle: String?, suffix: String?) =
        StringBuilder(base).append(middle).append(suffix).toString()

    // No-op
    @JvmStatic fun emptyHook() {}

    // No-op
    @JvmStatic fun emptyStub() {}

    // No-op
    @JvmStatic fun emptyAction() {}

    // Restores the canvas inside the inline "finally" markers of an inlined save block
    @JvmStatic fun restoreCanvas(finallyStartDepth: Int, canvas: Canvas, saveCount: Int, finallyEndDepth: Int) {
        InlineMarker.finallyStart(finallyStartDepth)
        // Pops every save made after the `save()` that returned `saveCount`, restoring that
        // earlier matrix and clip.
        canvas.restoreToCount(saveCount)
        InlineMarker.finallyEnd(finallyEndDepth)
    }

    /**
     * The suspended caller sees `error` thrown at its suspension point instead of receiving a
     * value.
     */
    @JvmStatic fun <T> resumeWithFailure(error: Throwable, continuation: Continuation<T>) =
        continuation.resumeWith(Result.failure(error))
}
