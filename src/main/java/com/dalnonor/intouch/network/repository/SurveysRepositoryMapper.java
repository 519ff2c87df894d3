/*
 * Routes a JSON object to one of three SurveysRepository mappings, selected by the operation code
 * fixed at construction.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

/**
 * Dispatches a JSON response to the SurveysRepository mapping selected by operation.
 */
public final class SurveysRepositoryMapper implements Function {

  /**
   * 0 selects toArchiveSurveyDetail and 1 selects toNewSurveyDetail; any other value, such as 2 or
   * -1, reaches toAllSurveys.
   */
  public final int operation;
  public SurveysRepositoryMapper(SurveysRepository repository, int operation) {
    super();
    this.repository = repository;
    this.operation = operation;
  }

  public final SurveysRepository repository;

  @Override
  public final Object apply(Object obj) {
    switch (operation) {
      case 0:
        // obj is cast to JsonObject in every branch, so other input types throw
        // ClassCastException.
        return SurveysRepository.toArchiveSurveyDetail(repository, (JsonObject) obj);
      case 1:
        return SurveysRepository.toNewSurveyDetail(repository, (JsonObject) obj);
      default:
        return SurveysRepository.toAllSurveys(repository, (JsonObject) obj);
    }
  }
}
