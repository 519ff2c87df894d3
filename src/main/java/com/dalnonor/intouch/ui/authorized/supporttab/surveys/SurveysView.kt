/*
 * Declares the screen contract that receives the new and the archived survey lists for display.
 */
package com.dalnonor.intouch.ui.authorized.supporttab.surveys

import com.dalnonor.intouch.data.surveys.Survey
import com.dalnonor.intouch.ui.base.BaseView

interface SurveysView : BaseView {

    fun initView(
        newSurveys: List<Survey>,
        archiveSurveys: List<Survey>
    )
}
