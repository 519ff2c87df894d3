/*
 * Routes a JSON object to one of eight UserRepository parsers. The operation code fixed at
 * construction chooses the parser, so one Function class covers several parsing steps.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.ui.dialogs.message.WebMessage;

import io.reactivex.functions.Function;

import java.text.ParseException;

/**
 * Dispatches a JSON response to the UserRepository parser selected by operation.
 */
public final class UserRepositoryMapper implements Function {

  /**
   * 0 to 6 each select one parser; any other value, such as 7 or 42, selects parseUserSettings.
   */
  public final int operation;
  public UserRepositoryMapper(UserRepository repository, int operation) {
    super();
    this.repository = repository;
    this.operation = operation;
  }

  public final UserRepository repository;

  /**
   * The throws clause lets WebMessage.PARSE and java.text.ParseException raised by a parser leave
   * apply() as they are, so RxJava can send them down the stream's error path.
   */
  @Override
  public final Object apply(Object obj) throws WebMessage.PARSE, ParseException {
    switch (operation) {
      case 0:
        return UserRepository.parseUserInfo(repository, (JsonObject) obj);
      case 1:
        return UserRepository.parseBalance(repository, (JsonObject) obj);
      case 2:
        return UserRepository.parseTariff(repository, (JsonObject) obj);
      case 3:
        return UserRepository.parseProfile(repository, (JsonObject) obj);
      case 4:
        return UserRepository.parseAuthParams(repository, (JsonObject) obj);
      case 5:
        return UserRepository.parseExpenses(repository, (JsonObject) obj);
      case 6:
        return UserRepository.parseSubscriptions(repository, (JsonObject) obj);
      default:
        return UserRepository.parseUserSettings(repository, (JsonObject) obj);
    }
  }
}
