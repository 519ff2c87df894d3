package com.yandex.pay.core.data

/**
 * Container holds information related to process failure
 */
public sealed interface ErrorType {

    /**
     * Recoverable carries only a message string, while Fatal keeps the Error object.
     */
    public class Recoverable(
        public val error: String,
    ) : ErrorType

    public class Fatal(
        /**
         * Some unrecoverable error
         */
        public val error: Error,
    ) : ErrorType
}
