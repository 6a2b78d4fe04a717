/*
 * Wraps M131Api calls for an organization's standalone regular lines, their trains, calendar,
 * assets, fares and timetable PDF, and keeps no state beyond the api reference. list, detail and
 * create go straight through. Every later change first passes its edit token through
 * requireRegularLineEditToken, so a blank token throws IllegalArgumentException before the api
 * method is called. Most changes return a RegularLineDetailDto, while deleteLine returns its own
 * response type.
 */
package cz.valrator.kontrola.data

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class RegularLineRepository(
    private val api: M131Api,
) {
    suspend fun list(organizationId: String): RegularLineListDto = api.standaloneRegularLines(organizationId)

    suspend fun detail(organizationId: String, lineId: String): RegularLineDetailDto =
        api.standaloneRegularLine(organizationId, lineId)

    /**
     * Only name and code are trimmed. For example, "  R12 " becomes routeId "R12", while leading
     * spaces in the description are kept. name maps to title, description to summary and code to
     * routeId.
     */
    suspend fun create(
        organizationId: String,
        name: String,
        description: String,
        code: String,
    ): RegularLineDetailDto = api.createStandaloneRegularLine(
        organizationId,
        RegularLineCreateRequest(
            title = name.trim(),
            summary = description,
            routeId = code.trim(),
        )
    )

    /**
     * The fields map is forwarded as given, with no key checks or null filtering, so any entry in
     * it reaches the api call unchanged.
     */
    suspend fun updatePresentation(
        organizationId: String,
        lineId: String,
        fields: Map<String, Any?>,
        editToken: String,
    ): RegularLineDetailDto = api.updateStandaloneRegularLine(
        organizationId,
        lineId,
        fields,
        requireRegularLineEditToken(editToken)
    )

    /**
     * action is wrapped in RegularLineActionRequest without any check against a fixed set of
     * values.
     */
    suspend fun changeState(
        organizationId: String,
        lineId: String,
        action: String,
        editToken: String,
    ): RegularLineDetailDto = api.updateStandaloneRegularLineState(
        organizationId,
        lineId,
        RegularLineActionRequest(action),
        requireRegularLineEditToken(editToken)
    )

    /**
     * The body is a RegularLineConfirmRequest built with no arguments; deleteTrain sends the same
     * kind of body.
     */
    suspend fun deleteLine(
        organizationId: String,
        lineId: String,
        editToken: String,
    ): RegularLineDeleteResponseDto = api.deleteStandaloneRegularLine(
        organizationId,
        lineId,
        RegularLineConfirmRequest(),
        requireRegularLineEditToken(editToken)
    )

    suspend fun updateCalendar(
        organizationId: String,
        lineId: String,
        request: RegularLineCalendarRequest,
        editToken: String,
    ): RegularLineDetailDto = api.updateStandaloneRegularLineCalendar(
        organizationId,
        lineId,
        request,
        requireRegularLineEditToken(editToken)
    )

    suspend fun addTrain(
        organizationId: String,
        lineId: String,
        editToken: String,
    ): RegularLineDetailDto = api.addStandaloneRegularTrain(
        organizationId,
        lineId,
        requireRegularLineEditToken(editToken)
    )

    suspend fun updateTrain(
        organizationId: String,
        lineId: String,
        trainId: String,
        request: RegularLineTrainRequest,
        editToken: String,
    ): RegularLineDetailDto = api.updateStandaloneRegularTrain(
        organizationId,
        lineId,
        trainId,
        request,
        requireRegularLineEditToken(editToken)
    )

    /**
     * offset defaults to 0 and goes into RegularTrainCopyRequest without a range check, so a
     * negative offset reaches the api as is.
     */
    suspend fun copyTrain(
        organizationId: String,
        lineId: String,
        trainId: String,
        editToken: String,
        offset: Int = 0,
    ): RegularLineDetailDto = api.copyStandaloneRegularTrain(
        organizationId,
        lineId,
        trainId,
        RegularTrainCopyRequest(offset),
        requireRegularLineEditToken(editToken)
    )

    suspend fun deleteTrain(
        organizationId: String,
        lineId: String,
        trainId: String,
        editToken: String,
    ): RegularLineDetailDto = api.deleteStandaloneRegularTrain(
        organizationId,
        lineId,
        trainId,
        RegularLineConfirmRequest(),
        requireRegularLineEditToken(editToken)
    )

    /**
     * target travels as a text/plain part for kind, and the bytes as a part named image under
     * fileName. contentType is parsed with toMediaType, which throws IllegalArgumentException on a
     * malformed string before any call. Only the line from the response is returned.
     */
    suspend fun uploadAsset(
        organizationId: String,
        lineId: String,
        target: String,
        bytes: ByteArray,
        contentType: String,
        fileName: String,
        editToken: String,
    ): RegularLineDetailDto =
        api.uploadStandaloneRegularLineAsset(
            organizationId = organizationId,
            lineId = lineId,
            kind = target.toRequestBody(RegularLineRepository.TEXT),
            file = MultipartBody.Part.createFormData(
                "image",
                fileName,
                // body over the whole byte array with the given content type
                bytes.toRequestBody(contentType.toMediaType())
            ),
            editVersion = requireRegularLineEditToken(editToken)
        ).line

    /**
     * This is not suspend and makes no request; each call builds a new RegularFareRepository bound
     * to this api, organization and line.
     */
    fun fares(organizationId: String, lineId: String): RegularFareRemote =
        RegularFareRepository(api, organizationId, lineId)

    /**
     * Returns the raw OkHttp body, which the caller has to read and close.
     */
    suspend fun timetablePdf(organizationId: String): ResponseBody =
        api.standaloneRegularLineTimetablePdf(organizationId)

    private companion object {
        // Parsed once and reused by every upload for its kind part.
        val TEXT: MediaType = "text/plain".toMediaType()
    }
}

// The edit token goes out as the X-Regular-Edit-Version header; a blank one is refused before any request.
private fun requireRegularLineEditToken(editToken: String): String = editToken.also { require(it.isNotBlank()) }
