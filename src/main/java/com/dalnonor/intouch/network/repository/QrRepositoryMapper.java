/*
 * Routes a JSON object to one of two QrRepository parsers, chosen by the operation code set at
 * construction.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

/**
 * Dispatches a JSON response to the QrRepository parser selected by operation.
 */
public final class QrRepositoryMapper implements Function {

  /**
   * 0 selects parseDiscountDetail, and any other value, for example 1, selects parseDiscountList;
   * obj must be a JsonObject in both cases.
   */
  public final int operation;
  public QrRepositoryMapper(QrRepository repository, int operation) {
    super();
    this.repository = repository;
    this.operation = operation;
  }

  public final QrRepository repository;

  @Override
  public final Object apply(Object obj) {
    switch (operation) {
      case 0:
        return QrRepository.parseDiscountDetail(repository, (JsonObject) obj);
      default:
        return QrRepository.parseDiscountList(repository, (JsonObject) obj);
    }
  }
}
