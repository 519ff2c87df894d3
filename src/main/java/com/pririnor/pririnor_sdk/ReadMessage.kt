package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

/** Отмечает сообщение как прочитанное. */
internal suspend fun PririNor.readMessage(messageId: String): NetworkResult<Unit> = messageRepository.read(
    messageId
)
