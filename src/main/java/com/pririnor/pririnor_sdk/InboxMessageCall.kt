package com.pririnor.pririnor_sdk

import com.pririnor.pririnor_sdk.datasource.database.models.MessageDb
import com.pririnor.pririnor_sdk.datasource.network.models.InboxResultDto
import com.pririnor.pririnor_sdk.datasource.utils.NetworkResult

/** Отправляет сообщение в репозиторий и возвращает результат. */
internal suspend fun PririNor.inboxMessageCall(
    token: String,
    db: MessageDb
): NetworkResult<InboxResultDto> = messageRepository.inboxMessage(
    token,
    db
)
