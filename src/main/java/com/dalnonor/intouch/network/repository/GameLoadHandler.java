/*
 * Wraps two unrelated callbacks in one RxJava Function. The operation code picks a branch in
 * apply(), and the three Object fields carry that branch's extra arguments, cast to the types it
 * expects.
 */
package com.dalnonor.intouch.network.repository;

import android.content.Context;

import com.dalnonor.intouch.data.GameDataStash;
import com.dalnonor.intouch.data.puzzle_game.GameData;
import com.dalnonor.intouch.ui.base.BasePresenter;
import com.dalnonor.intouch.ui.base.BaseView;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Shared function body: operation 0 stores loaded game data, any other
 * operation resumes a failed Single through the presenter.
 */
public final class GameLoadHandler implements Function {

  /**
   * 0 selects the game-data save; any other value, such as 1 or -1, selects the error-resume
   * branch.
   */
  public final int operation;
  public GameLoadHandler(Object first, Object second, Object third, int operation) {
    super();
    this.first = first;
    this.second = second;
    this.third = third;
    this.operation = operation;
  }

  public final Object first;
  public final Object second;
  public final Object third;

  @Override
  public final Object apply(Object obj) {
    switch (operation) {
      case 0:
        // Here first, second and third must be a GameDataStash, GameRepository and Context, and
        // obj a GameData, or the casts throw ClassCastException.
        return GameRepository.saveGameData((GameDataStash) first, (GameRepository) second, (Context) third, (GameData) obj);
      default:
        return BasePresenter.resumeSingleError((BasePresenter) first, (Single) second, (BaseView) third, (Throwable) obj);
    }
  }
}
