/*
 * Measures network speed by downloading and uploading a file through MobileApi with the current
 * user's token. Each request and its mapping run on the io scheduler, and the result is delivered
 * on the main thread. A download's body is first written to the app's external Documents folder.
 * getSpeed then turns the response timestamps and the byte count into megabits per second. For an
 * upload, the byte count is the sent file's length.
 */
package com.dalnonor.intouch.network.repository

import android.content.Context
import android.os.Environment
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class SpeedTestRepository @Inject constructor(
    private val api: MobileApi,
    private val context: Context
) : BaseRepository() {
    fun downloadFile(): Single<Pair<File?, Float>> =
        with(AppUser.current()) {
            // With no current user or no token, an empty string is sent as the token.
            api.downloadFile(this?.accessToken?.token ?: "")
                .map { response -> toDownloadedFileAndSpeed(this@SpeedTestRepository, response) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    fun uploadFile(file: File?): Single<Float> {
        // A null file leaves both the body and the part null, so the request goes out without a
        // file part.
        val fileRequestBody = file?.let {
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), file
            )
        }
        val filePart = fileRequestBody?.let { MultipartBody.Part.createFormData("file", file?.name, it) }
        return with(AppUser.current()) {
            api.uploadFile(this?.accessToken?.token ?: "", filePart)
                .map { toUploadSpeed(this@SpeedTestRepository, file, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    private fun getSpeed(response: Response<ResponseBody>, file: File?): Float {
        // Elapsed time runs from request sent to response headers received for uploads; for
        // downloads it runs until now, after the body has been read. A zero interval divides by zero.
        val endMillis = if (file == null) System.currentTimeMillis() else response.raw().receivedResponseAtMillis
        val inMillis = endMillis - response.raw().sentRequestAtMillis
        // Example: 1,250,000 bytes over 100 ms is 12,500 bytes per ms, which gives 100. Without a
        // file, the body's declared length is used, so an upload of a null file is timed like a
        // download.
        val size = file?.length() ?: response.body()?.contentLength()
        // bytes per millisecond divided by 125 gives megabits per second
        return size?.let { (size.toFloat() / inMillis) / 125 } ?: 0f
    }

    private fun writeResponseBodyToDisk(body: ResponseBody): File? {
        return try {
            // Every download writes to the same name, file.<subtype of the content type>,
            // replacing any earlier file.
            val futureStudioIconFile =
                File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + File.separator + "file." + body.contentType()?.subtype)

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                val fileSize = body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)

                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while (true) {
                    val read = inputStream!!.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()

                futureStudioIconFile

            } catch (e: IOException) {
                // A failed read or write returns null, so the caller pairs a null file with the
                // speed.
                null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Catches an IOException raised while closing the streams in finally.
            null
        }
    }

    companion object {
        // Entry points of the app.dispatch mappers
        @JvmStatic
        fun toUploadSpeed(repository: SpeedTestRepository, file: File?, response: Response<ResponseBody>): Float = repository.getSpeed(response, file)

        /**
         * Pair arguments run left to right, so the body is written to disk before getSpeed reads
         * the clock. The download time therefore includes reading the body.
         */
        @JvmStatic
        fun toDownloadedFileAndSpeed(repository: SpeedTestRepository, response: Response<ResponseBody>): Pair<File?, Float> =
            Pair(response.body()?.let { repository.writeResponseBodyToDisk(it) }, repository.getSpeed(response, null))
    }
}
