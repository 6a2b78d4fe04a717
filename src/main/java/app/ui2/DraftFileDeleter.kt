/*
 * Deletes the current draft upload's file when run in a coroutine, returning null when no draft or
 * file exists.
 */
package app.ui2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DraftFileDeleter(private val draftRef: Ref.ObjectRef<ProjectBundleUpload?>) : suspend (CoroutineScope) -> Boolean? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Boolean? = draftRef.element?.file?.delete()
}
