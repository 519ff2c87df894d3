/*
 * Routes check-state changes from the security-settings switches to static handlers on
 * UserSecurityFragment, passing along the fragment, the toggled button and its new checked state.
 * One listener class serves several switches, which are told apart by the id fixed at
 * construction.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.security;

import android.widget.CompoundButton;

public final class SecurityCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which switch handler of the fragment receives the change
    public final int switchId;
    public final UserSecurityFragment fragment;

    public SecurityCheckListener(UserSecurityFragment userSecurityFragment, int i) {
        this.switchId = i;
        this.fragment = userSecurityFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only id 0 reaches the fingerprint handler; every other value, including unexpected ones,
        // falls through to the code handler.
        switch (this.switchId) {
            case 0:
                UserSecurityFragment userSecurityFragment = this.fragment;
                UserSecurityFragment.onFingerprintSwitchChanged(userSecurityFragment, compoundButton, z);
                return;
            default:
                UserSecurityFragment userSecurityFragment2 = this.fragment;
                UserSecurityFragment.onCodeSwitchChanged(userSecurityFragment2, compoundButton, z);
                return;
        }
    }
}
