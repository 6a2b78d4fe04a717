/*
 * Holds one print document as Gson reads it from JSON. SerializedName maps the snake_case keys,
 * and nested objects carry the window, snapshot, program, image, pages and validation. Every
 * parameter has a default, so the class gets a no-argument constructor.
 */
package cz.valrator.kontrola.data

/**
 * Because all parameters have defaults, Gson can build an instance through the generated
 * no-argument constructor and keep these defaults for keys absent from the JSON; window reads
 * either "window" or "source_window" but is written as "window".
 */
data class StudioPrintDocumentDto(
    val id: String = "",
    val title: String = "",
    val status: String = "draft",
    val scope: String = "own",
    val format: String = "a4-poster",
    val sides: String = "single",
    val imposition: String = "none",
    val version: Int = 1,
    @com.google.gson.annotations.SerializedName(value = "window", alternate = ["source_window"])
    val window: StudioPrintWindowDto = StudioPrintWindowDto(),
    @com.google.gson.annotations.SerializedName("source_snapshot")
    val sourceSnapshot: StudioPrintSourceSnapshotDto = StudioPrintSourceSnapshotDto(),
    val program: StudioPrintProgramDto = StudioPrintProgramDto(),
    val image: StudioPrintImageDto = StudioPrintImageDto(),
    @com.google.gson.annotations.SerializedName("image_options")
    val imageOptions: List<StudioPrintImageOptionDto> = emptyList(),
    val pages: List<StudioPrintPageDto> = emptyList(),
    val validation: StudioPrintValidationDto = StudioPrintValidationDto(),
    @com.google.gson.annotations.SerializedName("last_source_validation")
    val lastSourceValidation: StudioPrintSourceValidationDto = StudioPrintSourceValidationDto(),
    @com.google.gson.annotations.SerializedName("allowed_actions")
    val allowedActions: Map<String, Boolean> = emptyMap(),
    @com.google.gson.annotations.SerializedName("created_at")
    val createdAt: String = "",
    @com.google.gson.annotations.SerializedName("updated_at")
    val updatedAt: String = ""
)
