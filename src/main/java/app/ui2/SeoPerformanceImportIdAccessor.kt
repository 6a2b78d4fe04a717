/*
 * Exposes the id property of SeoPerformanceImportDto as a reusable getter reference.
 */
package app.ui2

import cz.valrator.kontrola.data.SeoPerformanceImportDto

internal val seoPerformanceImportId = SeoPerformanceImportDto::id
