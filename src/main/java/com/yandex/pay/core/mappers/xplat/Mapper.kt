package com.yandex.pay.core.mappers.xplat

/**
 * Converts one model into another.
 */
public interface Mapper<I, O> {
    public fun map(model: I): O
}
