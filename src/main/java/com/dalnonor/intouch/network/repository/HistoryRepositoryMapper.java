/*
 * Routes a JSON object to one of two HistoryRepository parsers and passes along the two strings
 * captured at construction. The operation code picks the parser.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.ui.dialogs.message.WebMessage;

import io.reactivex.functions.Function;

/**
 * Dispatches a JSON response to the HistoryRepository parser selected by operation.
 */
public final class HistoryRepositoryMapper implements Function {

  /**
   * 0 selects parseCosts; every other value, for example 1 or 5, selects parseStatistics.
   */
  public final int operation;
  public HistoryRepositoryMapper(HistoryRepository repository, String firstArg, String secondArg, int operation) {
    super();
    this.repository = repository;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.operation = operation;
  }

  public final HistoryRepository repository;
  public final String firstArg;
  public final String secondArg;

  /**
   * The throws clause lets a WebMessage.NO_DATA raised inside a parser leave apply() unchanged
   * instead of being wrapped.
   */
  @Override
  public final Object apply(Object obj) throws WebMessage.NO_DATA {
    switch (operation) {
      case 0:
        return HistoryRepository.parseCosts(repository, firstArg, secondArg, (JsonObject) obj);
      default:
        return HistoryRepository.parseStatistics(repository, firstArg, secondArg, (JsonObject) obj);
    }
  }
}
