/*
 * Action whose invoke does nothing; one shared object instance serves every caller.
 */
package com.dalnonor.intouch.ui.authorized.mywintab

internal object ProposeSetPasswordNoop : () -> Unit {
    override fun invoke() {

    }
}
