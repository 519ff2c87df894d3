/*
 * Dispatches check-state changes from compound buttons to one of two static handlers on
 * BeautifulNumberFilterFragment. The case number given at construction picks the handler: 0
 * selects the first, and any other number selects the second. The button and its new checked state
 * are passed through unchanged.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.beautifulnumber.filter;

import android.widget.CompoundButton;

public final class BeautifulNumberFilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int caseId;
    /**
     * Held so that the static handlers act on the fragment this listener was built for.
     */
    public final BeautifulNumberFilterFragment fragment;

    public BeautifulNumberFilterCheckedListener(BeautifulNumberFilterFragment beautifulNumberFilterFragment, int i) {
        this.caseId = i;
        this.fragment = beautifulNumberFilterFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.caseId;
        BeautifulNumberFilterFragment beautifulNumberFilterFragment = this.fragment;
        switch (i) {
            case 0:
                BeautifulNumberFilterFragment.onFirstFilterChecked(beautifulNumberFilterFragment, compoundButton, z);
                return;
            default:
                BeautifulNumberFilterFragment.onSecondFilterChecked(beautifulNumberFilterFragment, compoundButton, z);
                return;
        }
    }
}
