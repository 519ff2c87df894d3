/*
 * Lets a host keep the game graph, or drop it by setting null.
 */
package com.dalnonor.intouch.di

/**
 * Holds the graph of the running game; null when no game is active.
 */
interface GameComponentHolder {
    var gameComponent: GameComponent?
}
