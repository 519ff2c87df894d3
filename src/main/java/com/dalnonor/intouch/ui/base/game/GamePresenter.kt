/*
 * Presenter base for the game screens: on first attach it makes sure the game stash holds the game
 * data, pushes every configured colour and the volume icon into the view state, and afterwards
 * toggles the shared player stored in the stash. loadFromUrl fetches a bitmap off the main thread
 * and reports it through a PublishProcessor, and withProgress brackets a request with the progress
 * view.
 */
package com.dalnonor.intouch.ui.base.game

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.dalnonor.intouch.data.GameDataStash
import com.dalnonor.intouch.network.repository.GameRepository
import com.dalnonor.intouch.ui.base.BaseGameView
import com.dalnonor.intouch.ui.base.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.net.URL
import javax.inject.Inject

/**
 * The base of the puzzle game's presenters: the game's colours on every screen, one music for all
 * of them, and pictures loaded on request.
 */
abstract class GamePresenter<V : BaseGameView> : BasePresenter<V>() {

    @Inject
    lateinit var gameDataStash: GameDataStash

    @Inject
    lateinit var gameRepository: GameRepository

    /** The game's colours for rows that take them as strings. */
    val primaryTextColor: String get() = gameDataStash.puzzleGameData?.viewSettings?.primaryTextColor ?: "#FFFFFF"
    val secondaryTextColor: String get() = gameDataStash.puzzleGameData?.viewSettings?.secondaryTextColor ?: "#B3FFFFFF"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The game stash is filled from dataStash only when empty, so data already there is kept.
        if (gameDataStash.puzzleGameData == null) gameDataStash.puzzleGameData = dataStash.puzzleGameData
        // Each colour is sent only when set; Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        gameDataStash.puzzleGameData?.viewSettings?.run {
            primaryTextColor?.let {
                viewState.setPrimaryTextColor(Color.parseColor(it))
                // The toolbar icons take the primary text colour.
                viewState.setToolbarIconsColor(Color.parseColor(it))
            }
            secondaryTextColor?.let { viewState.setSecondaryTextColor(Color.parseColor(it)) }
            primaryButtonColor?.let { viewState.setPrimaryButtonBackgroundColor(Color.parseColor(it)) }
            primaryButtonTextColor?.let { viewState.setPrimaryButtonTextColor(Color.parseColor(it)) }
            secondaryButtonColor?.let { viewState.setSecondaryButtonBackgroundColor(Color.parseColor(it)) }
            secondaryButtonTextColor?.let { viewState.setSecondaryButtonTextColor(Color.parseColor(it)) }
        }
        viewState.setVolumeIcon(gameDataStash.isMusicOn)
    }

    fun pauseMusic() {
        // Pauses only a player that exists and is playing.
        gameDataStash.player?.takeIf { it.isPlaying }?.pause()
    }

    /** Plays the game's music unless the player turned it off. */
    fun resumeMusic() {
        if (gameDataStash.isMusicOn) gameDataStash.player?.start()
    }

    fun onVolumePressed() {
        // The flag lives in the stash, so every game screen sees the same setting.
        gameDataStash.isMusicOn = !gameDataStash.isMusicOn
        if (gameDataStash.isMusicOn) resumeMusic() else pauseMusic()
        viewState.setVolumeIcon(gameDataStash.isMusicOn)
    }

    /** Sends the picture at url to processor, then completes it; on failure only completes it. */
    fun loadFromUrl(url: String, processor: PublishProcessor<Bitmap>) {
        // decodeStream returns null for data it cannot decode, and !! turns that into an exception
        // so it reaches the error callback; use closes the stream either way.
        Single.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it)!! } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscriber(error = {
                processor.onComplete()
                errorHandler(it)
            }) {
                processor.onNext(it)
                processor.onComplete()
            }
    }

    /** The progress view stays up while the request runs. */
    fun <T> Single<T>.withProgress(): Single<T> =
        doOnSubscribe { viewState.showProgressView() }.doFinally { onRequestFinished(this@GamePresenter) }

    // Entry point of PresenterCleanupAction (13)
    companion object {
        /**
         * JvmStatic makes this callable as a plain static method from Java.
         */
        @JvmStatic
        fun onRequestFinished(presenter: GamePresenter<*>) {
            presenter.viewState.hideProgressView()
        }
    }
}
