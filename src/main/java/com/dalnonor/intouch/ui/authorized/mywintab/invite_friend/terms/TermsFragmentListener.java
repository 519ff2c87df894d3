/*
 * Forwards both ordinary nested-scroll changes and over-scroll updates on the terms screen to
 * static TermsFragment handlers. This lets a single object be registered as both listener types.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.invite_friend.terms;

import androidx.core.widget.NestedScrollView;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public final class TermsFragmentListener implements NestedScrollView.OnScrollChangeListener, IOverScrollUpdateListener {
    public final TermsFragment fragment;

    @Override // me.everything.android.ui.overscroll.IOverScrollUpdateListener
    public final void onOverScrollUpdate(IOverScrollDecor iOverScrollDecor, int i, float f) {
        TermsFragment.onOverScroll(this.fragment, iOverScrollDecor, i, f);
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
        TermsFragment.onScrollChanged(this.fragment, nestedScrollView, i, i2, i3, i4);
    }

    public TermsFragmentListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }
}
