/*
 * Suspends while it fetches one pending print image's bytes by id from the repository, then turns
 * them into an image. Any failure reaches the caller.
 */
package app.ui2

import cz.valrator.kontrola.data.CreativeStudioRepository

object LoadPendingImage {
    suspend fun loadPendingImage(
        repository: CreativeStudioRepository,
        id: String
    ) =
        imageFromBytes(bytes = repository.printPendingImageContent(printPendingImageId = id))
}
