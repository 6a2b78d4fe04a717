/*
 * Pairs an OkHttp ResponseBody with file name and content type.
 */
package cz.valrator.kontrola.data

import okhttp3.ResponseBody

internal class StudioPrintArtifact(
    val body: ResponseBody,
    val fileName: String,
    val contentType: String
)
