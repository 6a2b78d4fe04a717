/*
 * Runs a FormImageUploadJob built with the field's name through executeWithLoading.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationFormFieldDto

suspend fun CreationFormViewModel.updateFormFieldName(dto: CreationFormFieldDto) {
    this.executeWithLoading(FormImageUploadJob(this, dto.name)::run)
}
