package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.services.ConnectionState
import com.pririnor.pririnor_sdk.domain.entities.CustomField
import com.pririnor.pririnor_sdk.domain.entities.Message
import com.pririnor.pririnor_sdk.domain.entities.Operator
import kotlinx.coroutines.flow.StateFlow

/**
 * Public SDK entry point; state is exposed as StateFlows that callers observe.
 */
interface IPririNor {
  val connectionStatus: StateFlow<ConnectionState>

  /**
   * Returns the client key (null if none could be obtained); passing null uses the stored key or
   * lets the server give a new one.
   */
  suspend fun start(clientId: String? = null): String?
  suspend fun stop()
  suspend fun sendMessage(msg: String)
  suspend fun sendMessage(msg: String, attachedFile: AttachedFile)
  /**
   * Empty name, phone and field map are the defaults.
   */
  suspend fun sendClientParams(
    name: String = "",
    phone: String = "",
    fieldSet: Map<Int, String> = emptyMap(),
  ): Unit
  suspend fun fetchNewMessages(): Unit
  suspend fun fetchMessages(): Unit
  suspend fun flushAll(): Unit
  suspend fun read(): Unit
  suspend fun resendMessage(message: Message): Unit

  /**
   * Holds the latest error, or null when there is none.
   */
  val error: StateFlow<Throwable?>
  val messages: StateFlow<List<Message>>
  val customFields: StateFlow<List<CustomField>>
  val operator: StateFlow<Operator?>

  val clientPhone: String?
}
