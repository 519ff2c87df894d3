/*
 * Forwards editor actions from a text field to a static handler on MixedAnswerView or
 * UserAnswerView, picked by an integer fixed at construction. The captured field and the
 * callback's arguments go to the handler, and its boolean is returned as is, so the handler alone
 * decides whether Android treats the action as consumed.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

// Shared editor-action listener; kind selects the target view handler
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int kind;
    public final TextInputEditText editText;

    public EditorActionDispatcher(TextInputEditText textInputEditText, int kind) {
        this.kind = kind;
        this.editText = textInputEditText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        TextInputEditText textInputEditText = this.editText;
        // A value of 0 selects MixedAnswerView; every other value selects UserAnswerView.
        switch (kind) {
            case 0:
                return MixedAnswerView.handleEditorAction(textInputEditText, textView, actionId, keyEvent);
            default:
                return UserAnswerView.handleEditorAction(textInputEditText, textView, actionId, keyEvent);
        }
    }
}
