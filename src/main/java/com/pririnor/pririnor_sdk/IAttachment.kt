package com.pririnor.pririnor_sdk

/**
 * интерфейс для прокидывания файла
 */
interface IAttachment {
	/**
	 * File content passed to the SDK for upload.
	 */
	val byteArray: ByteArray
	val fileSize: Int
	val originalName: String
	val filePath: String
	val mimeType: String
}
