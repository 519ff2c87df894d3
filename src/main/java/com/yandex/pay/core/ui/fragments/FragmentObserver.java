/*
 * Delivers LiveData values to handlers on two fragment types through one BaseFragment reference.
 * Kinds 0 and 1 go to AuthorizationFragment for a flag and a Unit event, and any other kind goes
 * to CardsListFragment for an integer.
 */
package com.yandex.pay.core.ui.fragments;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        BaseFragment baseFragment = this.fragment;
        // The fragment is downcast per kind: kind 0 or 1 needs an AuthorizationFragment and other
        // kinds a CardsListFragment. A mismatch throws ClassCastException when a value arrives.
        switch (i) {
            case 0:
                AuthorizationFragment.onFlagChanged((AuthorizationFragment) baseFragment, (Boolean) obj);
                break;
            case 1:
                AuthorizationFragment.onEvent((AuthorizationFragment) baseFragment, (Unit) obj);
                break;
            default:
                CardsListFragment.onIntValueChanged((CardsListFragment) baseFragment, (Integer) obj);
                break;
        }
    }
}
