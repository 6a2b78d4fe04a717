package app.ui2

/** Deletes the temporary file of an import upload; null when there is no upload. */
fun TempFileDeleter(upload: ProjectBundleUpload?): Boolean? = upload?.file?.delete()
