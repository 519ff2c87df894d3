/*
 * Drives the main game screen. At first attach it prepares the game through the repository, shows
 * the data, starts a one-second countdown to the next piece and resumes music. Button handlers
 * fetch what the next screen needs and then navigate with it, while taking a piece restarts the
 * countdown and opens the progress screen. The companion's static functions handle the tick
 * display, the navigation after a piece and donated-count errors, working on the presenter passed
 * to them. Destroying the presenter frees the music player and the game component.
 */
package com.dalnonor.intouch.ui.puzzle_game.main

import com.arellomobile.mvp.InjectViewState
import com.dalnonor.intouch.App
import com.dalnonor.intouch.data.puzzle_game.Collection
import com.dalnonor.intouch.data.puzzle_game.GameData
import com.dalnonor.intouch.data.puzzle_game.Gift
import com.dalnonor.intouch.data.puzzle_game.ReceivedPuzzle
import com.dalnonor.intouch.navigation.Screens
import com.dalnonor.intouch.ui.base.game.GamePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads the game (the given promotion, or the server's when opened by a link), counts down to the
 * next piece and leads to the game's other screens. The game ends with this screen.
 */
@InjectViewState
class PuzzleGameMainPresenter @Inject constructor() : GamePresenter<PuzzleGameMainView>() {

    /**
     * May be null when set by the fragment. It is passed to prepareGame as is and then replaced by
     * the prepared data.
     */
    var gameData: GameData? = null
    /**
     * The running countdown. startTimer disposes the old one first, so at most one ticks at a
     * time.
     */
    private var timer: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The background is set only when the stash holds one, and the countdown starts from the
        // prepared data's nextPieceAt.
        gameRepository.prepareGame(gameData, gameDataStash, context).withProgress().subscriber(disposables = disposables) { data ->
            gameData = data
            gameDataStash.backgroundImage?.let { viewState.setBackgroundImage(it) }
            viewState.showGameData(data)
            startTimer(data.nextPieceAt)
            resumeMusic()
        }
    }

    /** The count of donated pieces is fresh each time the screen shows. */
    override fun attachView(view: PuzzleGameMainView?) {
        super.attachView(view)
        // Runs on every attach, not only the first, and without the progress indicator.
        gameRepository.getDonatedCount().subscriber(error = { onDonatedCountError(it) }) { viewState.setDonatedCount(it) }
    }

    private fun startTimer(nextPieceAt: LocalDateTime?) {
        timer?.dispose()
        // The interval fires at once, then every second, on the main thread. A null nextPieceAt is
        // replaced by now on each tick, so the first tick finds no time left and ends the
        // countdown. The subscription also joins disposables.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { onTimerTick(nextPieceAt ?: LocalDateTime.now(), this, it) }
            .also { disposables.add(it) }
    }

    fun onGetPuzzlePressed() {
        // The piece's answer restarts the countdown before the collection is fetched. The piece
        // and its gift then go with the collection to the progress screen.
        gameRepository.getPiece().withProgress().subscriber { received ->
            startTimer(received.nextPieceAt)
            gameRepository.getCollection().withProgress().subscriber {
                onCollectionReceived(this, received, received.gift, it)
            }
        }
    }

    fun onProgressPressed() {
        // Each of these handlers fetches the next screen's data first and navigates only from the
        // success callback.
        gameRepository.getCollection().withProgress().subscriber { router.navigateTo(Screens.gameProgressScreen(it)) }
    }

    fun onCollectionsPressed() {
        gameRepository.getCollections().withProgress().subscriber { router.navigateTo(Screens.gameCollectionsScreen(it)) }
    }

    fun onGiftsPressed() {
        gameRepository.getGifts().withProgress().subscriber { router.navigateTo(Screens.gameGiftsScreen(it)) }
    }

    fun onFromFriendsPressed() {
        gameRepository.getDonatedPieces().withProgress().subscriber { router.navigateTo(Screens.gameDetailsFromFriendsScreen(it)) }
    }

    fun onSharePressed() {
        router.navigateTo(Screens.gameShareScreen())
    }

    fun onQuestionPressed() {
        router.navigateTo(Screens.gameRulesScreen())
    }

    fun onBackPressed() {
        router.exit()
    }

    /** The music stops and the game's component goes with the game. */
    override fun onDestroy() {
        super.onDestroy()
        // The player is released and the stash's reference cleared before the component is
        // destroyed.
        gameDataStash.player?.release()
        gameDataStash.player = null
        App.destroyGameComponent()
    }

    // Entry points of control.pin.PinConsumer, MyWinCombinedConsumer and app.dispatch.ResultConsumer
    companion object {
        /** Shows the time left to start; at start the countdown ends and the piece can be taken. */
        @JvmStatic
        fun onTimerTick(start: LocalDateTime, presenter: PuzzleGameMainPresenter, tick: Long) = with(presenter) {
            // Whole seconds from now to start. For example, 3725 gives 01:02:05 (3725/3600=1,
            // 3725/60%60=2, 3725%60=5). Hours are not capped at 24, so 360000 seconds prints as
            // 100:00:00.
            val left = Duration.between(LocalDateTime.now(), start).seconds
            if (left > 0) {
                viewState.setTimer("%02d:%02d:%02d".format(left / 3600, left / 60 % 60, left % 60))
            } else {
                // At zero or below, the view gets null, which re-enables taking a piece, and this
                // presenter's timer stops.
                viewState.setTimer(null)
                timer?.dispose()
            }
        }

        @JvmStatic
        fun onCollectionReceived(presenter: PuzzleGameMainPresenter, receivedPuzzle: ReceivedPuzzle?, gift: Gift?, collection: Collection) {
            // receivedPuzzle and gift may be null; they are passed on unchanged with the
            // collection.
            presenter.router.navigateTo(Screens.gameProgressScreen(collection, receivedPuzzle, gift))
        }

        /** A count that can't be had leaves the last one shown. */
        @JvmStatic
        fun onDonatedCountError(throwable: Throwable) {
            // Logged at debug level only; nothing is shown to the user.
            Timber.d(throwable)
        }
    }
}
