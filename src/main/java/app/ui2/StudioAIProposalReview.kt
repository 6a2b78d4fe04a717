/*
 * Groups an AI proposal with its message, change and asset counts, warnings, sources and an
 * optional generated image.
 */
package app.ui2

import cz.valrator.kontrola.data.StudioAIProposalDto

data class StudioAIProposalReview(
  val proposal: StudioAIProposalDto,
  val message: String,
  val layoutChangeCount: Int,
  val newAssetCount: Int,
  val warnings: List<*>,
  val sources: List<*>,
  val generatedImage: StudioGeneratedImageReview?,
)
