/*
 * Builds the survey screens' data from the mobile API. Each public method reads the current user's
 * access token, calls one API endpoint, and runs the response through the status and data-object
 * extension steps. It then maps the JSON into survey models on the io scheduler and delivers the
 * result on the Android main thread. The private mappers share one date formatter. The companion's
 * static wrappers give the mapping lambdas and outside callers access to those mappers.
 */
package com.dalnonor.intouch.network.repository

import com.google.gson.JsonObject
import com.dalnonor.intouch.data.surveys.AllSurvey
import com.dalnonor.intouch.data.surveys.Answer
import com.dalnonor.intouch.data.surveys.AnswerByTypeSettings
import com.dalnonor.intouch.data.surveys.ArchiveSurveyDetail
import com.dalnonor.intouch.data.surveys.CheckBoxAnswerSettings
import com.dalnonor.intouch.data.surveys.MixedAnswerSettings
import com.dalnonor.intouch.data.surveys.NewSurvey
import com.dalnonor.intouch.data.surveys.NewSurveyDetail
import com.dalnonor.intouch.data.surveys.Question
import com.dalnonor.intouch.data.surveys.QuestionType
import com.dalnonor.intouch.data.surveys.RadioButtonAnswerSettings
import com.dalnonor.intouch.data.surveys.ScaleAnswerSettings
import com.dalnonor.intouch.data.surveys.Survey
import com.dalnonor.intouch.data.surveys.SurveyBody
import com.dalnonor.intouch.data.surveys.UserAnswerSettings
import com.dalnonor.intouch.network.MobileApi
import com.dalnonor.intouch.ui.AppUser
import com.dalnonor.intouch.utils.extensions.completableStatus
import com.dalnonor.intouch.utils.extensions.parse
import com.dalnonor.intouch.utils.extensions.parseList
import com.dalnonor.intouch.utils.extensions.parseOrNull
import com.dalnonor.intouch.utils.extensions.singleParseDataObject
import com.dalnonor.intouch.utils.extensions.singleParseStatus
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Holds no mutable state beyond the injected API and the formatter, so its calls can run in any
 * order.
 */
class SurveysRepository @Inject constructor(
    private val api: MobileApi
) : BaseRepository() {

    /**
     * Each "created_at" value must match this pattern exactly. A string like "2021-03-04T10:00:00"
     * makes LocalDateTime.parse throw, and the Single errors.
     */
    private val formatDateDime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun checkNewSurveys(): Single<NewSurvey> {
        // With no current user or token, the request is sent with an empty string instead of
        // failing locally.
        val token = AppUser.current()?.accessToken?.token ?: ""
        // The status and data-object extension steps run before mapping, so toNewSurvey only sees
        // the unwrapped data object.
        return api
            .checkSurveys(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map(::toNewSurvey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAllSurveys(): Single<AllSurvey> {
        val token = AppUser.current()?.accessToken?.token ?: ""
        return api
            .getSurveysList(token)
            .singleParseStatus()
            .singleParseDataObject()
            .map { toAllSurveys(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getNewSurvey(surveyId: String): Single<NewSurveyDetail> {
        val token = AppUser.current()?.accessToken?.token ?: ""
        return api
            .getSurveyDetail(token, surveyId)
            .singleParseStatus()
            .singleParseDataObject()
            .map { toNewSurveyDetail(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getArchiveSurvey(surveyId: String): Single<ArchiveSurveyDetail> {
        val token = AppUser.current()?.accessToken?.token ?: ""
        return api
            .getArchiveSurvey(token, surveyId)
            .singleParseStatus()
            .singleParseDataObject()
            .map { toArchiveSurveyDetail(this, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendSurvey(surveyId: String, surveyBody: SurveyBody): Completable {
        val token = AppUser.current()?.accessToken?.token ?: ""
        return api
            .sendSurvey(token, surveyId, surveyBody)
            .completableStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both "fresh" and "archive" lists are parsed the same way and reversed independently.
     */
    private fun toAllSurveys(obj: JsonObject) = AllSurvey(
        freshSurveys = parseSurveyList(obj.parseList("fresh")),
        archiveSurveys = parseSurveyList(obj.parseList("archive"))
    )

    /**
     * Produces one Survey per element. "questions_count" may be absent and becomes null, while
     * "id", "name" and "created_at" are read with parse.
     */
    private fun parseSurveyList(obj: List<JsonObject>): MutableList<Survey> {
        val surveys = mutableListOf<Survey>()
        obj.forEach { surveyObject ->
            surveys.add(
                Survey(
                    id = surveyObject.parse("id"),
                    questionsCount = surveyObject.parseOrNull("questions_count"),
                    name = surveyObject.parse("name"),
                    createdAt = LocalDateTime.parse(surveyObject.parse<String>("created_at"), formatDateDime)
                )
            )
        }
        // Reverses the server order: elements [A, B, C] come back as [C, B, A].
        return surveys.reversed().toMutableList()
    }

    /**
     * The flag is copied into every question's isCorrect and answered fields.
     */
    private fun toNewSurveyDetail(obj: JsonObject, isArchiveSurvey: Boolean) = NewSurveyDetail(
        id = obj.parse("id"),
        name = obj.parse("name"),
        createdAt = LocalDateTime.parse(obj.parse<String>("created_at"), formatDateDime),
        questions = parseQuestionsList(obj, isArchiveSurvey).toMutableList()
    )



    /**
     * The top-level "id" and "answers" describe the submission, while the nested "survey" object
     * holds the questions.
     */
    private fun toArchiveSurveyDetail(obj: JsonObject): ArchiveSurveyDetail {
        val id: Int = obj.parse("id")
        val answers = parseAnswers(obj)
        val survey = obj.getAsJsonObject("survey")
        // Passes true, so every question of an archived survey is marked answered and correct.
        val newSurveyDetail = toNewSurveyDetail(survey, true)
        return ArchiveSurveyDetail(
            id = id,
            answers = answers,
            survey = newSurveyDetail
        )
    }

    /**
     * Keeps the server order of "questions"; the "position" field is stored but not used for
     * sorting.
     */
    private fun parseQuestionsList(obj: JsonObject, isArchiveSurvey: Boolean): List<Question> {
        val questions = mutableListOf<Question>()
        obj.parseList("questions").forEach { questionObject ->
            questions.add(
                Question(
                    id = questionObject.parse("id"),
                    description = questionObject.parse("description"),
                    answerSettings = parseAnswer(questionObject),
                    position = questionObject.parse("position"),
                    isCorrect = isArchiveSurvey,
                    answered = isArchiveSurvey,
                    required = questionObject.parseOrNull("required") ?: false
                )
            )
        }
        return questions
    }

    /**
     * Matches "type" against each QuestionType's server value in turn. A type string that matches
     * none of them gives null settings rather than an error.
     */
    private fun parseAnswer(obj: JsonObject): AnswerByTypeSettings? {
        var answerType: AnswerByTypeSettings? = null
        val typeString: String = obj.parse("type")

        // A radio question reads its two labels from the "accept" and "decline" fields of
        // "answers".
        if (typeString == QuestionType.RADIO_BUTTON.serverValue()) {
            val answers = obj.getAsJsonObject("answers")
            answerType = RadioButtonAnswerSettings(
                type = QuestionType.RADIO_BUTTON,
                acceptString = answers.parse("accept"),
                declineString = answers.parse("decline")
            )
        } else if (typeString == QuestionType.CHECK_BOX.serverValue()) {
            // Each element of "answers.options" is read with asString, so non-string elements are
            // converted or make the mapping throw.
            answerType = CheckBoxAnswerSettings(
                type = QuestionType.CHECK_BOX,
                options = obj.getAsJsonObject("answers")
                    .getAsJsonArray("options")
                    .map { it.asString }
                    .toMutableList()
            )
        } else if (typeString == QuestionType.USER_ANSWER.serverValue()) {
            // Free-text answers need no settings beyond the type.
            answerType = UserAnswerSettings(QuestionType.USER_ANSWER)
        } else if (typeString == QuestionType.MIXED.serverValue()) {
            // Reads options exactly as the check-box branch does, but tags them as MIXED.
            answerType = MixedAnswerSettings(
                type = QuestionType.MIXED,
                options = obj.getAsJsonObject("answers")
                    .getAsJsonArray("options")
                    .map { it.asString }
                    .toMutableList()
            )
        } else if (typeString == QuestionType.SCALE.serverValue()) {
            // A scale question reads its bounds and increment, for example start 1, finish 10 and
            // step 1, from "answers".
            val answers = obj.getAsJsonObject("answers")
            answerType  = ScaleAnswerSettings(
                type = QuestionType.SCALE,
                start = answers.parse("start"),
                finish = answers.parse("finish"),
                step = answers.parse("step")
            )
        }

        return answerType
    }


    /**
     * Each entry links a question id to its "value" array as strings, so one question can carry
     * several selected options.
     */
    private fun parseAnswers(obj: JsonObject): MutableList<Answer> {
        val answers = mutableListOf<Answer>()
        obj.parseList("answers").forEach { answerObject ->
            answers.add(
                Answer(
                    questionId = answerObject.parse("question_id"),
                    values = answerObject.getAsJsonArray("value").map { it.asString }.toMutableList()
                )
            )
        }
        return answers
    }

    companion object {
        // Entry points of SurveysRepositoryMapper and app.dispatch.ResponseMapper
        @JvmStatic
        fun toArchiveSurveyDetail(repository: SurveysRepository, json: JsonObject) = repository.toArchiveSurveyDetail(json)

        /**
         * Always passes false; the archive path calls the instance method directly with true.
         */
        @JvmStatic
        fun toNewSurveyDetail(repository: SurveysRepository, json: JsonObject) = repository.toNewSurveyDetail(json, false)

        @JvmStatic
        fun toAllSurveys(repository: SurveysRepository, json: JsonObject) = repository.toAllSurveys(json)

        @JvmStatic
        fun toNewSurvey(obj: JsonObject): NewSurvey {
            val freshExists: Boolean = obj.parse("freshExist")
            val survey: JsonObject = obj.getAsJsonObject("survey")
            var surveyId: String? = null
            // An exception while reading the survey id is swallowed, so the result carries a null
            // id and keeps the "freshExist" flag.
            try {
                surveyId = survey.parse("id")
            } catch (e: Exception) {
            }
            return NewSurvey(
                freshExists = freshExists,
                id = surveyId
            )

        }
    }
}
