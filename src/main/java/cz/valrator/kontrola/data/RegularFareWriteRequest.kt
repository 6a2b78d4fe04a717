/*
 * Body shared by create and update; it carries the revision last read, and the price as text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularFareWriteRequest(
    @b_2("expected_revision") val revision: Long,
    val name: String,
    val price: String,
    @b_2("train_service_id") val trainServiceId: String?,
    @b_2("template_id") val templateId: Long,
    @b_2("is_active") val isActive: Boolean,
)
