/*
 * Contract for a license agreement view that exposes its text and movement method.
 */
package com.yandex.pay.core.ui.views.interfaces

import android.text.method.MovementMethod

interface ILicenseAgreementView : View {

    var text: CharSequence
    var movementMethod: MovementMethod
}
