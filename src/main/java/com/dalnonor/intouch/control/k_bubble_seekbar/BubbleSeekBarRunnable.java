/*
 * Wraps one of four static KBubbleSeekBar routines in a Runnable, so the call can be handed to
 * anything that accepts one. Kind 0 runs runShowBubble, 1 runHideBubble, 2 runRefreshBubble, and
 * any other value runAutoAdjust, each with the seek bar captured at construction.
 */
package com.dalnonor.intouch.control.k_bubble_seekbar;

public final class BubbleSeekBarRunnable implements Runnable {
    public final int kind;
    public final KBubbleSeekBar seekBar;

    public BubbleSeekBarRunnable(KBubbleSeekBar seekBar, int kind) {
        this.kind = kind;
        this.seekBar = seekBar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        KBubbleSeekBar seekBar = this.seekBar;
        switch (i) {
            case 0:
                KBubbleSeekBar.runShowBubble(seekBar);
                return;
            case 1:
                KBubbleSeekBar.runHideBubble(seekBar);
                return;
            case 2:
                KBubbleSeekBar.runRefreshBubble(seekBar);
                return;
            default:
                KBubbleSeekBar.runAutoAdjust(seekBar);
                return;
        }
    }
}
