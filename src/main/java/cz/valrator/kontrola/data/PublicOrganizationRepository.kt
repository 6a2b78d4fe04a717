/*
 * Passes calls for public organizations straight through to M131Api: the list, one detail by id,
 * and a contact message.
 */
package cz.valrator.kontrola.data

class PublicOrganizationRepository(
    private val api: M131Api,
) {
    suspend fun list(): PublicOrganizationListDto = api.publicOrganizations()

    suspend fun detail(id: String): PublicOrganizationDetailDto = api.publicOrganization(id)

    /**
     * Sends a copy of the request with leading and trailing whitespace trimmed from name, email,
     * subject and body, so a whitespace-only value becomes empty; any other fields pass through
     * unchanged.
     */
    suspend fun contact(id: String, request: PublicOrganizationContactRequest): PublicOrganizationContactResponseDto =
        api.contactPublicOrganization(
            id,
            request.copy(
                name = request.name.trim(),
                email = request.email.trim(),
                subject = request.subject.trim(),
                body = request.body.trim(),
            )
        )
}
