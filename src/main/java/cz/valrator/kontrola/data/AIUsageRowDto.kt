/*
 * One usage row: organization, task type, model and status, with request and token counts.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class AIUsageRowDto(
    @b_2("organization_name") val organizationName: String,
    @b_2("task_type") val taskType: String,
    @b_2("model_id") val modelId: String, val status: String, val requests: Int, val tokens: Long,
)
