/*
 * Routes one RxJava callback value to one of four static handlers on MyWinPresenter, picked by the
 * case number fixed at construction. The presenter is held for the consumer's life and passed to
 * each handler, so one class serves both the success and error paths of two loads.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import com.dalnonor.intouch.data.PersonalDataCheck;
import com.dalnonor.intouch.data.puzzle_game.GameData;

import io.reactivex.functions.Consumer;

public final class MyWinResultConsumer implements Consumer {
    public final int caseId;
    public final MyWinPresenter presenter;

    public MyWinResultConsumer(MyWinPresenter myWinPresenter, int i) {
        this.caseId = i;
        this.presenter = myWinPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        MyWinPresenter myWinPresenter = this.presenter;
        // Cases 0 and 2 cast the value to PersonalDataCheck or GameData, and case 1 casts it to
        // Throwable. Any other number, such as 3 or 9, falls to the default and is also treated as
        // a Throwable, so a value of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                MyWinPresenter.onPersonalDataChecked(myWinPresenter, (PersonalDataCheck) obj);
                return;
            case 1:
                MyWinPresenter.onPersonalDataError(myWinPresenter, (Throwable) obj);
                return;
            case 2:
                MyWinPresenter.onPuzzleGameLoaded(myWinPresenter, (GameData) obj);
                return;
            default:
                MyWinPresenter.onPuzzleGameError(myWinPresenter, (Throwable) obj);
                return;
        }
    }
}
