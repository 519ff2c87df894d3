/*
 * The survey list (AllSurvey) splits surveys into fresh and archived ones. Opening a survey yields
 * a DetailSurvey, which is either a NewSurveyDetail to fill in or an ArchiveSurveyDetail with its
 * answers. Each Question carries an AnswerByTypeSettings subclass matching its QuestionType.
 * Answers go back as Answer items inside a SurveyBody. The isCorrect and answered flags of
 * Question are var and can be changed in place on the same object.
 */
package com.dalnonor.intouch.data.surveys

import java.time.LocalDateTime

/**
 * A survey in the list; questionsCount is null when the server leaves it out.
 */
data class Survey(
    val id: Int,
    val questionsCount: Int?,
    val name: String,
    val createdAt: LocalDateTime
)

/**
 * The surveys to take and the ones already taken.
 */
data class AllSurvey(
    val freshSurveys: MutableList<Survey>,
    val archiveSurveys: MutableList<Survey>
)

/**
 * Whether a survey waits to be taken, and its id.
 */
data class NewSurvey(
    val freshExists: Boolean,
    val id: String?
)

/**
 * A survey opened on the survey screen: a new one or a taken one.
 */
interface DetailSurvey

/**
 * A survey still to be taken; its questions list may hold null entries, so code that walks it has
 * to skip them.
 */
data class NewSurveyDetail(
    val id: Int,
    val name: String,
    val createdAt: LocalDateTime,
    val questions: List<Question?>
) : DetailSurvey

/**
 * A taken survey: the answers given, with the survey they belong to.
 */
data class ArchiveSurveyDetail(
    val id: Int,
    val answers: MutableList<Answer>,
    val survey: NewSurveyDetail
) : DetailSurvey

/**
 * A survey question; answerSettings is null for a type this app doesn't know.
 */
data class Question(
    val id: Int,
    val description: String,
    val answerSettings: AnswerByTypeSettings?,
    val position: Int,
    var isCorrect: Boolean,
    var answered: Boolean,
    val required: Boolean
) {
    /**
     * Returns the stored answered flag; it is not worked out from any Answer.
     */
    fun isAnswered() = answered
}

/**
 * The answer to one question: the chosen options or the text typed.
 */
data class Answer(
    val questionId: Int,
    val values: MutableList<String>
)

/**
 * The answers sent when a survey is finished.
 */
data class SurveyBody(
    val answers: List<Answer>
)

/**
 * Five types, each written to and read from the server under the key serverValue() gives.
 */
enum class QuestionType {
    RADIO_BUTTON, CHECK_BOX, USER_ANSWER, MIXED, SCALE;

    /**
     * The type as the server names it in a question's "type".
     */
    fun serverValue(): String = when (this) {
        RADIO_BUTTON -> "radio_button"
        CHECK_BOX -> "check_box"
        USER_ANSWER -> "user_answer"
        MIXED -> "mixed"
        SCALE -> "scale"
    }
}

/**
 * What a question offers to answer with, by its type.
 */
sealed class AnswerByTypeSettings(val type: QuestionType)

/**
 * Two fixed choices, described by their accept and decline captions.
 */
class RadioButtonAnswerSettings(type: QuestionType, val acceptString: String, val declineString: String) :
    AnswerByTypeSettings(type)

class CheckBoxAnswerSettings(type: QuestionType, val options: MutableList<String>) : AnswerByTypeSettings(type)

/**
 * Free text, so there are no settings beyond the type.
 */
class UserAnswerSettings(type: QuestionType) : AnswerByTypeSettings(type)

/**
 * Same shape as CheckBoxAnswerSettings, but its own subclass, so a when over the sealed class can
 * tell the two apart.
 */
class MixedAnswerSettings(type: QuestionType, val options: MutableList<String>) : AnswerByTypeSettings(type)

/**
 * The bounds and step of a numeric scale, all given as whole numbers.
 */
class ScaleAnswerSettings(type: QuestionType, val start: Int, val finish: Int, val step: Int) :
    AnswerByTypeSettings(type)

/**
 * Which button the survey screen shows.
 */
enum class SurveyScreenButtonState {
    /**
     * DISABLE is the state with no usable button; the other two name the button that is shown.
     */
    DISABLE, BTN_SAVE, BTN_START
}
