package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.utils.toUrl
import io.ktor.client.plugins.logging.LogLevel

/**
 * Настройки клиента
 * @param authToken Credentials
 * @param baseHost базовый адрес
 * @param wsHost базовый адрес подключения по сокетам
 * @param withLog включить логирование
 */
data class Settings(
    val authToken: String,
    val baseHost: String,
    val wsHost: String,
    val storageHost: String,
) {
  /**
   * Both are nullable; only true counts as enabled.
   */
  var inMemory: Boolean? = false
  var withLog: Boolean? = false
  var logLevel: LogLevel = LogLevel.INFO

  var autoReconnect: Boolean = true
  var attemptsToReconnect: Int = 10
  /**
   * 5 * 200 gives a 1000 ms reconnect timeout.
   */
  var reconnectTimeout: Long = 5 * 200L

  /**
   * Recomputed on every read from wsHost and WSS_PATH.
   */
  internal val wssUrl: String
    get() = toUrl(listOf(wsHost, WSS_PATH))

  companion object {
    @Deprecated("")
    const val WSS_PATH = "/widget_ws_new"
  }
}
