/*
 * Result of applying a poster to a project; ready defaults to true when the constructor is not
 * given it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationPosterAppliedDto(
  val schema: String,
  @b_2("project_id") val projectId: String,
  @b_2("source_fingerprint") val fingerprint: String,
  val unchanged: Boolean,
  val ready: Boolean = true
)
