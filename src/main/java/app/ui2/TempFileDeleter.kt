/*
 * Deletes the upload's file; returns null when the upload or its file is null.
 */
package app.ui2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.deleteTempFile(fileRef: Ref.ObjectRef<ProjectBundleUpload?>): Boolean? {
    val file = fileRef.element?.file?.delete()
    return file
}
