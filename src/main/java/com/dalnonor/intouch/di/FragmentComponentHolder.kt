/*
 * Declares how a holder hands out the fragment's FragmentComponent.
 */
package com.dalnonor.intouch.di

/**
 * Holds the graph of one fragment; BaseFragment builds it on first use.
 */
interface FragmentComponentHolder {
    val fragmentComponent: FragmentComponent
}
