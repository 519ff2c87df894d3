package com.yandex.pay.core.ui.views.interfaces

/**
 * Marker of the views that presenters and controllers drive.
 */
interface View
