/*
 * Routes a JSON object to one of five GosUslugiRepository mapping methods. The operation code set
 * when the Function is built selects the method.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

/**
 * Dispatches a JSON response to the GosUslugiRepository mapping selected by operation.
 */
public final class GosUslugiRepositoryMapper implements Function {

  /**
   * 0 to 3 each pick one mapper; any other value, such as 4 or 10, reaches mapConfirmedEsiaCheck.
   */
  public final int operation;
  public GosUslugiRepositoryMapper(GosUslugiRepository repository, int operation) {
    super();
    this.repository = repository;
    this.operation = operation;
  }

  public final GosUslugiRepository repository;

  @Override
  public final Object apply(Object obj) {
    switch (operation) {
      case 0:
        // obj is cast to JsonObject in every branch, and any other input type fails with
        // ClassCastException.
        return GosUslugiRepository.mapCheckSmsCode(repository, (JsonObject) obj);
      case 1:
        return GosUslugiRepository.mapSendSmsResponse(repository, (JsonObject) obj);
      case 2:
        return GosUslugiRepository.mapAuthUrlResponse(repository, (JsonObject) obj);
      case 3:
        return GosUslugiRepository.mapPersonalDataCheck(repository, (JsonObject) obj);
      default:
        return GosUslugiRepository.mapConfirmedEsiaCheck(repository, (JsonObject) obj);
    }
  }
}
