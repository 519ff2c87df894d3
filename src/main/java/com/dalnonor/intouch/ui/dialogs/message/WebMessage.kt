/*
 * Holds the message dialog's content model and the exception types raised when a server answer
 * cannot be used. Data keeps one primary constructor with defaults; the secondary constructors map
 * other parameter names onto it, all ending in the primary.
 */
package com.dalnonor.intouch.ui.dialogs.message

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

/**
 * What a message dialog shows ([Data], [MessageType]), and the errors met while reading a
 * server's answer.
 */
object WebMessage {

    /** The answer holds no data where data was expected. */
    class NO_DATA : Exception()

    /** The field named could not be read from the answer. */
    class PARSE(field: String) : Exception(field)

    /** The server refused the request with this code and its message and description. */
    class RequestDataException(val code: Int, message: String?, val description: String) : Exception(message)

    enum class MessageType {
        BASE_ERROR,
        SUCCESS,
        NEW_VERSION,
        LOGOUT,
        APP_GIFT,
        STOP_SERVICES,
        SURVEY,
        CHANGE_RATE_PROPOSITION,
        ENABLE_SERVICE_PROPOSITION,
        DISABLE_SERVICE_PROPOSITION,
        CONFIRM_FAIL_GOS_USLUGI
    }

    /**
     * A dialog's content: message is the title; the orange button is the main action and the
     * light-orange one the other; an empty text hides its button. The picture is the bitmap
     * (banner), else the image at imageUrl, else the drawable (pictureResId).
     *
     * The secondary constructors take the same content under the names some callers use.
     */
    class Data(
        val type: MessageType,
        val message: String,
        val description: String,
        val orangeButtonText: String = "",
        val lightOrangeButtonText: String = "",
        @DrawableRes pictureResId: Int = 0,
        val imageUrl: String? = null,
        banner: Bitmap? = null,
        val email: String? = null,
        val dateEnd: String? = null,
        val urlText: String = "",
        val signDocUrl: String = "",
        val errorList: List<String> = emptyList(),
    ) {
        /**
         * image and imgBitmap expose pictureResId and banner, which are plain constructor
         * parameters, not properties.
         */
        @DrawableRes
        val image: Int = pictureResId
        val imgBitmap: Bitmap? = banner

        /**
         * The fourth argument becomes orangeButtonText and the fifth lightOrangeButtonText, so
         * negativeButtonTitle is the orange button's text; the call with 0 resolves to the icon
         * constructor below, not the primary.
         */
        constructor(
            type: MessageType,
            title: String,
            body: String,
            negativeButtonTitle: String,
            positiveButtonTitle: String
        ) : this(type, title, body, negativeButtonTitle, positiveButtonTitle, 0)

        /**
         * btnSuccessText goes to the orange button, btnCancelText to the light-orange one and icon
         * to pictureResId; the explicit null imageUrl picks the primary constructor.
         */
        constructor(
            actionType: MessageType,
            title: String,
            message: String,
            btnSuccessText: String,
            btnCancelText: String,
            @DrawableRes icon: Int
        ) : this(actionType, title, message, btnSuccessText, btnCancelText, icon, null)

        /**
         * btnRightTitle goes to the orange button and btnLeftTitle to the light-orange one; no
         * drawable is passed.
         */
        constructor(
            type: MessageType,
            message: String,
            description: String,
            btnRightTitle: String,
            btnLeftTitle: String,
            imageUrl: String?
        ) : this(type, message, description, btnRightTitle, btnLeftTitle, 0, imageUrl)

        /** Errors show the main button in red. */
        fun isOrangeBtnRed() = type == MessageType.BASE_ERROR

        /** A survey's main button reads as a link. */
        fun isOrangeBtnLikeLink() = type == MessageType.SURVEY
    }
}
