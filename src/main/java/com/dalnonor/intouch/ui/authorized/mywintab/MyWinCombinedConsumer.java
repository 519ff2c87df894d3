/*
 * RxJava Consumer shared by three presenters: it holds three untyped captured objects plus a
 * caseId, and on accept casts them and the received value to the types one static handler expects.
 * Id 0 feeds a wallet replenish response to MyWinPresenter with two strings, 1 feeds a loaded
 * Bitmap to PuzzleCollectionsPresenter with a dialog, view and collection, and any other id feeds
 * a Collection to PuzzleGameMainPresenter.
 */
package com.dalnonor.intouch.ui.authorized.mywintab;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import com.dalnonor.intouch.data.puzzle_game.Collection;
import com.dalnonor.intouch.data.puzzle_game.Gift;
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle;
import com.dalnonor.intouch.data.wallet.WalletReplenishResponse;
import com.dalnonor.intouch.ui.puzzle_game.collections.PuzzleCollectionsPresenter;
import com.dalnonor.intouch.ui.puzzle_game.main.PuzzleGameMainPresenter;

import io.reactivex.functions.Consumer;

public final class MyWinCombinedConsumer implements Consumer {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public MyWinCombinedConsumer(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int caseId = this.caseId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Casts are checked only here, so objects passed to the constructor in the wrong order for
        // the chosen id fail with ClassCastException when the value arrives, not at construction.
        switch (caseId) {
            case 0:
                MyWinPresenter.onWalletReplenished((MyWinPresenter) first, (String) second, (String) third, (WalletReplenishResponse) value);
                return;
            case 1:
                PuzzleCollectionsPresenter.onCollectionImageLoaded((AlertDialog) first, (View) second, (Collection) third, (Bitmap) value);
                return;
            default:
                PuzzleGameMainPresenter.onCollectionReceived((PuzzleGameMainPresenter) first, (ReceivedPuzzle) second, (Gift) third, (Collection) value);
                return;
        }
    }
}
