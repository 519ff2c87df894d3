/*
 * Routes a JSON object to one of two PaymentRepository parsers and passes the string captured at
 * construction. The operation code picks which parser runs.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.ui.dialogs.message.WebMessage;

import io.reactivex.functions.Function;

/**
 * Dispatches a JSON response to the PaymentRepository parser selected by operation.
 */
public final class PaymentRepositoryMapper implements Function {

  /**
   * 0 selects parseAuthResult; any other value, for example 1, selects parseChargeResult.
   */
  public final int operation;
  public PaymentRepositoryMapper(PaymentRepository repository, String argument, int operation) {
    super();
    this.repository = repository;
    this.argument = argument;
    this.operation = operation;
  }

  public final PaymentRepository repository;
  /**
   * Handed unchanged to whichever parser runs, ahead of the JSON object.
   */
  public final String argument;

  @Override
  public final Object apply(Object obj) throws WebMessage.PARSE {
    switch (operation) {
      case 0:
        return PaymentRepository.parseAuthResult(repository, argument, (JsonObject) obj);
      default:
        return PaymentRepository.parseChargeResult(repository, argument, (JsonObject) obj);
    }
  }
}
