/*
 * Wraps the M131Api client for fundraising work: campaigns, public pledges and contributions,
 * payments, reports with their documents, rewards, bank profiles, bank statement imports and the
 * moderator review queue. Most methods forward their arguments to one api call, sometimes first
 * packing plain strings into small request objects. No state is kept beyond the api reference, so
 * calls can be made in any order. Methods that carry files build OkHttp multipart parts, with each
 * text field as a text/plain body and each byte array as a form-data part. Save methods pick
 * between a create call and an update call depending on whether the id is null.
 */
package cz.valrator.kontrola.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class FundraisingRepository(private val api: M131Api) {
    suspend fun overview(organizationId: String) = api.organizationFundraising(organizationId)

    suspend fun campaign(organizationId: String, campaignId: String) =
        api.managedFundraisingCampaign(organizationId, campaignId)

    // Sends the campaign as a multipart form; creates it when campaignId is null, otherwise updates it.
    suspend fun saveCampaign(
        organizationId: String,
        campaignId: String?,
        request: FundraisingCampaignSaveRequest,
        heroImage: ByteArray? = null,
        heroImageType: String = "image/jpeg",
        certificate: ByteArray? = null,
        certificateType: String = "application/pdf",
    ): FundraisingCampaignDto {
        // One text/plain media type is shared by every text part in the map below.
        val text = "text/plain".toMediaType()
        // Keys are the form field names sent to the server, so bankProfileId travels as
        // "bank_profile"; each value becomes a plain-text part and the whole map is passed on
        // unchanged.
        val parts = mapOf(
            "slug" to request.slug.toRequestBody(text),
            "title" to request.title.toRequestBody(text),
            "summary" to request.summary.toRequestBody(text),
            "story" to request.story.toRequestBody(text),
            "purpose" to request.purpose.toRequestBody(text),
            "campaign_type" to request.campaignType.toRequestBody(text),
            "goal_amount" to request.goalAmount.toRequestBody(text),
            "starts_at" to request.startsAt.toRequestBody(text),
            "ends_at" to request.endsAt.toRequestBody(text),
            "report_due_at" to request.reportDueAt.toRequestBody(text),
            "bank_profile" to request.bankProfileId.toRequestBody(text),
            "reward_terms" to request.rewardTerms.toRequestBody(text),
            "collection_authority" to request.collectionAuthority.toRequestBody(text),
            "collection_certificate_number" to request.collectionCertificateNumber.toRequestBody(text),
            "collection_valid_from" to request.collectionValidFrom.toRequestBody(text),
            "collection_valid_until" to request.collectionValidUntil.toRequestBody(text),
        )
        // The part exists only when bytes are given, so a null image leaves hero null and no file
        // is attached. The file name embeds the current millis, e.g.
        // plakat-sbirky-1700000000000.jpg, and keeps the .jpg suffix whatever heroImageType says.
        val hero = heroImage?.let {
            MultipartBody.Part.createFormData("hero_image", "plakat-sbirky-${System.currentTimeMillis()}.jpg", it.toRequestBody(heroImageType.toMediaType()))
        }
        // The certificate works like the hero image: it is built only from non-null bytes, its
        // name is stamped with the millis and it always ends in .pdf, even when certificateType is
        // changed.
        val cert = certificate?.let {
            MultipartBody.Part.createFormData("collection_certificate", "osvedceni-sbirky-${System.currentTimeMillis()}.pdf", it.toRequestBody(certificateType.toMediaType()))
        }
        // Both branches receive the same hero, cert and parts; only the endpoint and the extra
        // campaignId differ.
        return if (campaignId == null) api.createFundraisingCampaign(organizationId, hero, cert, parts)
        else api.updateFundraisingCampaign(organizationId, campaignId, hero, cert, parts)
    }

    /**
     * Addressed by campaign id alone, with no organization id; visibility and note are wrapped
     * into FundraisingVisibilityRequest.
     */
    suspend fun setVisibility(campaignId: String, visibility: String, note: String) =
        api.setFundraisingVisibility(campaignId, FundraisingVisibilityRequest(visibility, note))

    /**
     * With the default, an empty checks list is still sent inside FundraisingSubmitRequest.
     */
    suspend fun submitCampaign(organizationId: String, campaignId: String, checks: List<String> = emptyList()) =
        api.submitFundraisingCampaign(organizationId, campaignId, FundraisingSubmitRequest(checks))

    suspend fun publicCampaign(campaignId: String) = api.publicFundraisingCampaign(campaignId)
    /**
     * Returns only the results list from the response; a null organizationId is passed through to
     * the api as null.
     */
    suspend fun publicCampaigns(organizationId: String? = null) = api.publicFundraisingCampaigns(organizationId).results
    /**
     * campaignId is optional and passed through as null when omitted.
     */
    suspend fun eventSupport(eventId: String, campaignId: String? = null) = api.publicFundraisingEventSupport(eventId, campaignId)
    suspend fun createCampaignPledge(campaignId: String, request: CampaignPledgeRequest) = api.createCampaignPledge(campaignId, request)
    suspend fun createDirectContribution(campaignId: String, request: DirectContributionRequest) = api.createDirectContribution(campaignId, request)
    suspend fun payment(paymentId: String) = api.fundraisingPayment(paymentId)
    suspend fun paymentPdf(paymentId: String) = api.fundraisingPaymentPdf(paymentId)
    suspend fun cancelPayment(paymentId: String) = api.cancelFundraisingPayment(paymentId)

    suspend fun reports(organizationId: String, campaignId: String) = api.fundraisingReports(organizationId, campaignId)
    /**
     * A null reportId creates a report, otherwise that report is updated; the same request body
     * goes to both.
     */
    suspend fun saveReport(organizationId: String, campaignId: String, reportId: String?, request: FundraisingReportSaveRequest) =
        if (reportId == null) api.createFundraisingReport(organizationId, campaignId, request)
        else api.updateFundraisingReport(organizationId, campaignId, reportId, request)
    /**
     * The block body drops whatever the api returns, so this returns Unit.
     */
    suspend fun deleteReport(organizationId: String, campaignId: String, reportId: String) {
        api.deleteFundraisingReport(organizationId, campaignId, reportId)
    }
    /**
     * Only the action is set in FundraisingActionRequest; its other fields keep their defaults.
     */
    suspend fun reportAction(organizationId: String, campaignId: String, reportId: String, action: String) =
        api.fundraisingReportAction(organizationId, campaignId, reportId, FundraisingActionRequest(action))
    suspend fun uploadReportDocument(
        organizationId: String,
        campaignId: String,
        reportId: String,
        document: ByteArray,
        documentFileName: String,
        documentType: String,
        title: String,
        overwrite: Boolean,
    ): FundraisingReportDto {
        // The local vals shadow the parameters of the same names. The bytes become the "document"
        // part under the caller's file name and media type.
        val document = MultipartBody.Part.createFormData("document", documentFileName, document.toRequestBody(documentType.toMediaType()))
        val title = title.toRequestBody("text/plain".toMediaType())
        // The flag is sent as the text "1" or "0", because every multipart field here is a text
        // body.
        val overwrite = (if (overwrite) "1" else "0").toRequestBody("text/plain".toMediaType())
        return api.uploadFundraisingReportDocument(organizationId, campaignId, reportId, document, title, overwrite)
    }

    suspend fun deleteReportDocument(organizationId: String, campaignId: String, reportId: String, documentId: String) {
        api.deleteFundraisingReportDocument(organizationId, campaignId, reportId, documentId)
    }
    suspend fun reportDocument(documentId: String) = api.fundraisingReportDocument(documentId)

    suspend fun paymentAction(organizationId: String, campaignId: String, paymentId: String, request: ManagedFundraisingPaymentActionRequest) =
        api.managedFundraisingPaymentAction(organizationId, campaignId, paymentId, request)
    /**
     * A null rewardId creates a reward, otherwise the given reward is updated with the same
     * request.
     */
    suspend fun saveReward(organizationId: String, campaignId: String, rewardId: String?, request: FundraisingRewardSaveRequest) =
        if (rewardId == null) api.createFundraisingReward(organizationId, campaignId, request)
        else api.updateFundraisingReward(organizationId, campaignId, rewardId, request)
    /**
     * Unit-returning like deleteReport; the api result is discarded.
     */
    suspend fun deleteReward(organizationId: String, campaignId: String, rewardId: String) {
        api.deleteFundraisingReward(organizationId, campaignId, rewardId)
    }
    suspend fun saveBankProfile(organizationId: String, request: FundraisingBankProfileSaveRequest) =
        api.updateFundraisingBankProfile(organizationId, request)
    /**
     * The note is passed by name, so any other fields of FundraisingActionRequest keep their
     * defaults.
     */
    suspend fun reviewBankProfile(bankProfileId: String, action: String, note: String) =
        api.reviewFundraisingBankProfile(bankProfileId, FundraisingActionRequest(action, note = note))

    suspend fun importBankStatement(
        organizationId: String,
        statement: ByteArray,
        statementFileName: String,
        statementType: String,
        bankProfileId: String,
        dryRun: Boolean,
    ): FundraisingBankImportResponseDto {
        // The statement bytes form the "statement" part, and the parameter names are shadowed as
        // in uploadReportDocument.
        val statement = MultipartBody.Part.createFormData("statement", statementFileName, statement.toRequestBody(statementType.toMediaType()))
        val bankProfileId = bankProfileId.toRequestBody("text/plain".toMediaType())
        // dryRun is encoded as "1" or "0" text, in the same way as overwrite above.
        val dryRun = (if (dryRun) "1" else "0").toRequestBody("text/plain".toMediaType())
        return api.importFundraisingBankStatement(organizationId, statement, bankProfileId, dryRun)
    }

    suspend fun reviewBankMovement(organizationId: String, movementId: String, action: String, note: String) =
        api.reviewFundraisingBankMovement(organizationId, movementId, FundraisingBankMovementActionRequest(action, note))
    suspend fun reviewQueue() = api.fundraisingReviewQueue()
    suspend fun reviewRevision(revisionId: String, decision: String, note: String) =
        api.reviewFundraisingRevision(revisionId, FundraisingReviewRequest(decision, note))
    suspend fun reviewReport(reportId: String, action: String) =
        api.reviewFundraisingReport(reportId, FundraisingActionRequest(action))
}
