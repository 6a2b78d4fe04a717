/*
 * Passes public content loading and newsletter subscribe, confirm and unsubscribe calls straight
 * to M131Api, adding no caching or mapping.
 */
package cz.valrator.kontrola.data

class PublicContentRepository(private val api: M131Api) {
    suspend fun content(): PublicContentDto = api.publicContent()

    suspend fun subscribe(request: PublicNewsletterSignupRequest): PublicNewsletterActionDto =
        api.subscribePublicNewsletter(request)

    /**
     * Confirm and unsubscribe act on a token rather than a signup request.
     */
    suspend fun confirm(token: String): PublicNewsletterActionDto =
        api.confirmPublicNewsletter(token)

    suspend fun unsubscribe(token: String): PublicNewsletterActionDto =
        api.unsubscribePublicNewsletter(token)
}
