/*
 * Shows a short tooltip balloon from the wallet_disabled_balloon layout next to a given view.
 */
package com.dalnonor.intouch.control

import android.content.Context
import android.view.View
import com.dalnonor.intouch.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class WalletUIHandler {

    companion object {

        /**
         * The balloon is 96% of the width ratio wide and 149 high, with its arrow centered. It is
         * placed on the side of the view opposite its arrow. For example, BOTTOM shows it above
         * the view and LEFT falls through to the right side.
         */
        fun disabledClicker(
            context: Context,
            view: View,
            arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM
        ) {
            val bubble = Balloon.Builder(context)
                .setLayout(R.layout.wallet_disabled_balloon)
                .setWidthRatio(0.96f)
                .setHeight(149)
                .setArrowSize(10)
                .setArrowOrientation(arrowOrientation)
                .setArrowPosition(0.5f)
                .setCornerRadius(12f)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setAutoDismissDuration(2000L)
                .build()
            if (arrowOrientation == ArrowOrientation.BOTTOM) bubble.showAlignTop(view)
            else if (arrowOrientation == ArrowOrientation.TOP) bubble.showAlignBottom(view)
            else if (arrowOrientation == ArrowOrientation.RIGHT) bubble.showAlignLeft(view)
            else bubble.showAlignRight(view)
            // This schedules a 2000 ms dismissal in addition to the auto-dismiss duration set on
            // the builder.
            bubble.dismissWithDelay(2000L)
        }
    }
}
