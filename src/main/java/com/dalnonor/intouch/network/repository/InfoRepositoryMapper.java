/*
 * Routes a value to one of six InfoRepository methods chosen by the operation code. The expected
 * input type depends on the branch: JsonObject, List or AppInfo.
 */
package com.dalnonor.intouch.network.repository;

import com.google.gson.JsonObject;
import com.dalnonor.intouch.data.AppInfo;
import com.dalnonor.intouch.ui.dialogs.message.WebMessage;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Dispatches a value to the InfoRepository mapping selected by operation.
 */
public final class InfoRepositoryMapper implements Function {

  /**
   * 0 to 4 each pick one method; any other value, such as 5 or -2, reaches parseAppInfo.
   */
  public final int operation;
  public InfoRepositoryMapper(InfoRepository repository, int operation) {
    super();
    this.repository = repository;
    this.operation = operation;
  }

  public final InfoRepository repository;

  @Override
  public final Object apply(Object obj) throws WebMessage.PARSE {
    switch (operation) {
      case 0:
        return InfoRepository.parseInfoResponse(repository, (JsonObject) obj);
      case 1:
        // Branches 1 and 2 take a raw List, branch 4 an AppInfo and the rest a JsonObject; a wrong
        // input type throws ClassCastException.
        return InfoRepository.mapInfoList(repository, (List) obj);
      case 2:
        return InfoRepository.mapFilteredInfoList(repository, (List) obj);
      case 3:
        return InfoRepository.parseSettings(repository, (JsonObject) obj);
      case 4:
        return InfoRepository.handleAppInfo(repository, (AppInfo) obj);
      default:
        return InfoRepository.parseAppInfo(repository, (JsonObject) obj);
    }
  }
}
