/*
 * Routes a click on a ChatFragment view to one of two static fragment handlers, chosen by a fixed
 * kind, and passes along the clicked view.
 */
package com.dalnonor.intouch.ui.authorized.chat;

import android.view.View;

// Click listener for ChatFragment; `kind` selects which fragment handler runs.
public final class ChatClickListener implements View.OnClickListener {

    public final int kind;
    public final ChatFragment fragment;

    public ChatClickListener(ChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches the attach handler; any other value, such as 1 or -1, goes to send.
        switch (kind) {
            case 0: ChatFragment.onAttachButtonClick(fragment, view); break;
            default: ChatFragment.onSendButtonClick(fragment, view); break;
        }
    }
}
