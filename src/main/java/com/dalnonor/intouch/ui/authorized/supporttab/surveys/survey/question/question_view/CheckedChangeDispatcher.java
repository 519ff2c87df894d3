/*
 * Routes a checked-state change from a compound button to a static handler on one of two survey
 * question views, chosen by an integer fixed at construction. The two flags and the view are
 * captured once and passed unchanged, together with the button and its new state, on every
 * callback.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys.survey.question.question_view;

import android.widget.CompoundButton;
import android.widget.FrameLayout;

// Shared checked-change listener; kind selects the target view handler
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * A value of 0 sends events to CheckBoxView; any other value sends them to MixedAnswerView.
     */
    public final int kind;
    public final boolean primaryFlag;
    public final FrameLayout view;
    public final boolean secondaryFlag;

    public CheckedChangeDispatcher(boolean primaryFlag, FrameLayout frameLayout, boolean secondaryFlag, int kind) {
        this.kind = kind;
        this.primaryFlag = primaryFlag;
        this.view = frameLayout;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        boolean primaryFlag = this.primaryFlag;
        boolean secondaryFlag = this.secondaryFlag;
        FrameLayout frameLayout = this.view;
        // The view must be a CheckBoxView when kind is 0 and a MixedAnswerView otherwise, or the
        // cast throws ClassCastException on the first toggle.
        switch (kind) {
            case 0:
                CheckBoxView.handleCheckedChange(primaryFlag, (CheckBoxView) frameLayout, secondaryFlag, compoundButton, isChecked);
                return;
            default:
                MixedAnswerView.handleCheckedChange(primaryFlag, (MixedAnswerView) frameLayout, secondaryFlag, compoundButton, isChecked);
                return;
        }
    }
}
