/*
 * Declares the screen contract for showing one QR entry, optionally with its rendered bitmap.
 */
package com.dalnonor.intouch.ui.authorized.mywintab.qr.info

import android.graphics.Bitmap
import com.dalnonor.intouch.data.QR
import com.dalnonor.intouch.ui.base.BaseView

interface QrInfoView : BaseView {
    fun initView(qr: QR, qrBitmap: Bitmap? = null)
}
