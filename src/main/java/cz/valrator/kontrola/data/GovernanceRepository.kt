/*
 * Wraps M131Api calls for organization governance (integrations and their keys, sites,
 * memberships, invitations, member and organization profiles, media, trash and public organization
 * listings) as suspend functions. Many methods forward their arguments unchanged. The rest build a
 * request object from plain parameters, send an empty ConfirmRequest body with deleting, emptying
 * or restoring calls, unwrap one field from the response, or pack bytes and strings into multipart
 * parts. Every image upload goes through imagePart, which labels the bytes as JPEG, and the text
 * fields share the TEXT media type from the companion object. The class holds no state beyond the
 * api reference and catches no errors, so calls can come in any order and api failures reach the
 * caller.
 */
package cz.valrator.kontrola.data

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class GovernanceRepository(private val api: M131Api) {
    suspend fun dashboard(organizationId: String): GovernanceDashboardDto {
        return api.organizationGovernance(organizationId)
    }

    suspend fun createIntegration(
        organizationId: String,
        data: IntegrationClientSaveRequest
    ): IntegrationClientDto {
        return api.createOrganizationIntegration(organizationId, data)
    }

    suspend fun integrations(organizationId: String): IntegrationListDto {
        return api.organizationIntegrations(organizationId)
    }

    suspend fun integration(organizationId: String, integrationId: String): IntegrationDetailDto {
        return api.organizationIntegration(organizationId, integrationId)
    }

    suspend fun updateIntegration(
        organizationId: String,
        integrationId: String,
        data: IntegrationClientSaveRequest
    ): IntegrationClientDto {
        return api.updateOrganizationIntegration(organizationId, integrationId, data)
    }

    suspend fun issueIntegrationKey(
        organizationId: String,
        integrationId: String,
        data: IntegrationKeyIssueRequest
    ): IntegrationKeyRevealDto {
        return api.issueOrganizationIntegrationKey(organizationId, integrationId, data)
    }

    suspend fun rotateIntegrationKey(
        organizationId: String,
        integrationId: String,
        keyId: String,
        data: IntegrationKeyRotateRequest
    ): IntegrationKeyRevealDto {
        return api.rotateOrganizationIntegrationKey(organizationId, integrationId, keyId, data)
    }

    suspend fun revokeIntegrationKey(
        organizationId: String,
        integrationId: String,
        keyId: String,
        data: IntegrationKeyRevokeRequest
    ): IntegrationKeyRevokeResponseDto {
        return api.revokeOrganizationIntegrationKey(organizationId, integrationId, keyId, data)
    }

    suspend fun sites(organizationId: String): OrganizationSiteListDto {
        return api.organizationSites(organizationId)
    }

    suspend fun createSite(
        organizationId: String,
        name: String,
        slug: String
    ): OrganizationSiteDto {
        // name and slug are passed positionally into OrganizationSiteCreateRequest with no
        // trimming or checks here, so empty strings are sent as given.
        return api.createOrganizationSite(organizationId, OrganizationSiteCreateRequest(name, slug))
    }

    suspend fun site(organizationId: String, siteId: String): OrganizationSiteDto {
        return api.organizationSite(organizationId, siteId)
    }

    suspend fun saveSite(
        organizationId: String,
        siteId: String,
        values: Map<String, Any?>,
        version: Long
    ): OrganizationSiteDto {
        // The values map becomes the request's configuration and version goes in as
        // expectedVersion, both in one body; no other fields are set here.
        return api.saveOrganizationSite(
            organizationId,
            siteId,
            OrganizationSiteSaveRequest(configuration = values, expectedVersion = version)
        )
    }

    suspend fun previewSite(
        organizationId: String,
        siteId: String,
        values: Map<String, Any?>,
        draftTitle: String,
        draftBody: String
    ): OrganizationSitePreviewDto {
        // Unlike saveSite, no version is sent; the draft title and body travel beside the unsaved
        // configuration values.
        return api.previewOrganizationSite(
            organizationId,
            siteId,
            OrganizationSitePreviewRequest(values, draftTitle, draftBody)
        )
    }

    suspend fun publishSite(
        organizationId: String,
        siteId: String,
        version: Long
    ): OrganizationSitePublishResponseDto {
        // The version is wrapped in OrganizationSiteVersionRequest, the same body type
        // restoreSiteRevision sends below.
        return api.publishOrganizationSite(
            organizationId,
            siteId,
            OrganizationSiteVersionRequest(version)
        )
    }

    suspend fun restoreSiteRevision(
        organizationId: String,
        siteId: String,
        revisionId: String,
        version: Long
    ): OrganizationSiteDto {
        // The revision to restore is named by revisionId among the path arguments, while version
        // goes in the body exactly as in publishSite.
        return api.restoreOrganizationSiteRevision(
            organizationId,
            siteId,
            revisionId,
            OrganizationSiteVersionRequest(version)
        )
    }

    suspend fun setSiteActive(
        organizationId: String,
        siteId: String,
        active: Boolean
    ): OrganizationSiteDto {
        return api.setOrganizationSiteActive(
            organizationId,
            siteId,
            OrganizationSiteActiveRequest(active)
        )
    }

    suspend fun sendMemberSms(
        organizationId: String,
        memberId: Long,
        message: String,
        channel: String = "sms"
    ): MemberSmsResponseDto {
        // memberId is sent as membershipId and message as text; channel defaults to "sms", so
        // sendMemberSms(org, 42, "Hi") sends messageChannel "sms".
        return api.sendOrganizationMemberSms(
            organizationId,
            MemberSmsRequest(membershipId = memberId, text = message, messageChannel = channel)
        )
    }

    suspend fun updateMemberProfile(data: MemberProfileUpdateRequest): MemberProfileDto {
        return api.updateMemberProfile(data)
    }

    suspend fun memberProfile(): MemberProfileDto {
        return api.memberProfile()
    }

    suspend fun contacts(organizationId: String): OrganizationContactsDto {
        return api.organizationContacts(organizationId)
    }

    suspend fun changeMemberPassword(data: MemberPasswordRequest): BasicActionDto {
        return api.changeMemberPassword(data)
    }

    suspend fun organizationProfile(organizationId: String): OrganizationProfileResponseDto {
        return api.organizationProfile(organizationId)
    }

    suspend fun updateOrganizationProfile(
        organizationId: String,
        profile: Map<String, Any?>
    ): OrganizationProfileDto {
        // Only the profile field of the response is returned, whereas organizationProfile above
        // hands back the whole response object.
        return api.updateOrganizationProfile(organizationId, profile).profile
    }

    suspend fun uploadOrganizationMedia(
        organizationId: String,
        image: ByteArray,
        title: String,
        description: String,
        category: String
    ): OrganizationMediaDto {
        // The image always goes under the field name image with the filename prezentace.jpg,
        // whatever the caller passes.
        val imagePart = imagePart("image", "prezentace.jpg", image)

        // Each of the three strings becomes its own text/plain part, and the named arguments
        // decide which form field each one lands in.
        return api.uploadOrganizationProfileMedia(
            organizationId = organizationId,
            media = imagePart,
            caption = title.toRequestBody(TEXT),
            altText = description.toRequestBody(TEXT),
            authorName = category.toRequestBody(TEXT)
        )
    }

    suspend fun deleteOrganizationMedia(
        organizationId: String,
        mediaId: String
    ): BasicActionDto {
        // ConfirmRequest() with its default arguments is the body; emptyTrash, restoreTrashItem,
        // deleteMembership, deleteInvitation and deleteMemberProfilePhoto send the same body.
        return api.deleteOrganizationProfileMedia(organizationId, mediaId, ConfirmRequest())
    }

    suspend fun uploadOrganizationAsset(
        organizationId: String,
        kind: String,
        image: ByteArray
    ): OrganizationProfileAssetResponseDto {
        // kind is sent twice, as a text part and inside the filename, so kind "logo" uploads
        // logo.jpg under the field image.
        return api.uploadOrganizationProfileAsset(
            organizationId = organizationId,
            kind = kind.toRequestBody(TEXT),
            file = imagePart("image", "$kind.jpg", image)
        )
    }

    suspend fun partnerPromotion(organizationId: String): PartnerPromotionDto {
        return api.organizationPartnerPromotion(organizationId)
    }

    suspend fun trash(organizationId: String? = null): TrashListDto {
        // A null organizationId is handed to the api unchanged; this layer substitutes no default.
        return api.trash(organizationId)
    }

    suspend fun emptyTrash(): TrashEmptyResponseDto {
        return api.emptyTrash(ConfirmRequest())
    }

    suspend fun restoreTrashItem(id: String): BasicActionDto {
        return api.restoreTrashItem(id, ConfirmRequest())
    }

    suspend fun publicOrganizations(): List<PublicOrganizationSummaryDto> {
        // The list wrapper is dropped and only its results are returned, so an empty listing
        // yields an empty list.
        return api.publicOrganizations().results
    }

    suspend fun publicOrganization(organizationId: String): PublicOrganizationDetailDto {
        return api.publicOrganization(organizationId)
    }

    suspend fun updateEventEditorPreference(enabled: Boolean): MemberProfileDto {
        // The flag is wrapped in EventEditorPreferenceRequest, and the updated member profile
        // comes back rather than a plain acknowledgement.
        return api.updateEventEditorPreference(EventEditorPreferenceRequest(enabled))
    }

    suspend fun updateMembership(
        organizationId: String,
        memberId: Long,
        data: MembershipUpdateRequest
    ): GovernanceMemberDto {
        return api.updateOrganizationMembership(organizationId, memberId, data)
    }

    suspend fun deleteMembership(organizationId: String, memberId: Long): BasicActionDto {
        return api.deleteOrganizationMembership(organizationId, memberId, ConfirmRequest())
    }

    suspend fun createInvitation(
        organizationId: String,
        data: OrganizationInvitationCreateRequest
    ): GovernanceInvitationDto {
        return api.createOrganizationInvitation(organizationId, data)
    }

    suspend fun revealInvitation(
        organizationId: String,
        invitationId: String
    ): GovernanceInvitationDto {
        return api.revealOrganizationInvitation(organizationId, invitationId)
    }

    suspend fun sendInvitation(
        organizationId: String,
        invitationId: String,
        email: String,
        message: String
    ): GovernanceInvitationDto {
        // email and message form the send body, and invitationId picks which existing invitation
        // is sent.
        return api.sendOrganizationInvitation(
            organizationId,
            invitationId,
            OrganizationInvitationSendRequest(email, message)
        )
    }

    suspend fun deleteInvitation(organizationId: String, invitationId: String): BasicActionDto {
        return api.deleteOrganizationInvitation(organizationId, invitationId, ConfirmRequest())
    }

    suspend fun uploadMemberProfilePhoto(bytes: ByteArray): ProfilePhotoResponseDto {
        // Profile photos use the field name photo and the filename profil.jpg, unlike the
        // organization uploads, which use the field image.
        return api.uploadMemberProfilePhoto(imagePart("photo", "profil.jpg", bytes))
    }

    suspend fun deleteMemberProfilePhoto(): ProfilePhotoResponseDto {
        return api.deleteMemberProfilePhoto(ConfirmRequest())
    }

    // Builds a JPEG multipart form part.
    private fun imagePart(name: String, filename: String, bytes: ByteArray): MultipartBody.Part {
        // The bytes are labeled image/jpeg whatever their real format, and filename only sets the
        // part's filename attribute.
        return MultipartBody.Part.createFormData(name, filename, bytes.toRequestBody(IMAGE))
    }

    /**
     * Both media types are parsed once here and reused by every upload call.
     */
    private companion object {
        val IMAGE: MediaType = "image/jpeg".toMediaType()
        val TEXT: MediaType = "text/plain".toMediaType()
    }
}
