/*
 * Fetches an avatar image over HTTP on the given executor and turns it into a drawable. load only
 * schedules the work. loadAvatar does the request, the decoding and the callback on the executor's
 * thread, so callers must switch threads themselves before touching views.
 */
package com.yandex.pay.core.userprofile

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads avatar images off the main thread; the callback gets null when the image can't be had.
 */
internal class AvatarLoader(
    private val resources: Resources,
    private val client: OkHttpClient,
    private val executor: Executor,
) {
    fun load(uri: Uri, callback: (Drawable?) -> Unit) {
        executor.execute { loadAvatar(uri, this, callback) }
    }

    companion object {
        @JvmStatic
        fun loadAvatar(uri: Uri, loader: AvatarLoader, callback: (Drawable?) -> Unit) {
            val image = try {
                // use closes the response even if decoding throws. A failed status, a missing body
                // or undecodable bytes each give null, and any thrown exception is caught below
                // and also gives null.
                loader.client.newCall(Request.Builder().url(uri.toString()).build()).execute().use { response ->
                    response.body?.takeIf { response.isSuccessful }?.byteStream()
                        ?.let { BitmapFactory.decodeStream(it) }
                        ?.let { BitmapDrawable(loader.resources, it) }
                }
            } catch (e: Exception) {
                null
            }
            callback(image)
        }
    }
}
