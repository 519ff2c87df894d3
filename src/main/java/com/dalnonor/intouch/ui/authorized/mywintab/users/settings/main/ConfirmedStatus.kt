/*
 * SettingsPresenter picks these from the check, CONFIRMED before IN_PROCESS.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.users.settings.main

/** Where the confirmation of the user's data through the public services stands. */
enum class ConfirmedStatus {
    CONFIRMED, IN_PROCESS, NOT_CONFIRMED
}
