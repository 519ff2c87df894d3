/*
 * Routes a JSON object to one of eight GameRepository parse methods. The operation code fixed at
 * construction chooses the method, so one Function class covers several parsers.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;

import io.reactivex.functions.Function;

/**
 * Dispatches a JSON response to the GameRepository mapping selected by operation.
 */
public final class GameRepositoryMapper implements Function {

  /**
   * Values 0 to 6 each pick one parser; any other value, for example 7 or -1, falls through to
   * parseGameResult.
   */
  public final int operation;
  public GameRepositoryMapper(GameRepository repository, int operation) {
    super();
    this.repository = repository;
    this.operation = operation;
  }

  public final GameRepository repository;

  @Override
  public final Object apply(Object obj) {
    switch (operation) {
      case 0:
        // Every branch casts obj to JsonObject, so any other input type throws ClassCastException
        // before parsing starts.
        return GameRepository.parseGameInfo(repository, (JsonObject) obj);
      case 1:
        return GameRepository.parseGameStatus(repository, (JsonObject) obj);
      case 2:
        return GameRepository.parseGameAnswer(repository, (JsonObject) obj);
      case 3:
        return GameRepository.parseGameData(repository, (JsonObject) obj);
      case 4:
        return GameRepository.parseGameProgress(repository, (JsonObject) obj);
      case 5:
        return GameRepository.parseGameReward(repository, (JsonObject) obj);
      case 6:
        return GameRepository.parseGameRules(repository, (JsonObject) obj);
      default:
        return GameRepository.parseGameResult(repository, (JsonObject) obj);
    }
  }
}
