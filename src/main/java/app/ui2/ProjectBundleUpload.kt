/*
 * Pairs a File with a name string as one immutable value.
 */
package app.ui2

import java.io.File

data class ProjectBundleUpload(val file: File, val name: String)
