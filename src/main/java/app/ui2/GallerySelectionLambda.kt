package app.ui2

import cz.valrator.kontrola.data.PublicGalleryOrganizationDto

/**
 * The gallery upload dialog's organisation choice (GalleryUploadDialogContent, kind 11): the
 * organisation is set, and a vehicle or consist chosen for another organisation is cleared.
 */
class GallerySelectionLambda(
    private val organizationState: v0.V_2<PublicGalleryOrganizationDto?>,
    private val vehicleState: v0.V_2<*>,
    private val consistState: v0.V_2<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val organization = value as PublicGalleryOrganizationDto?
        if (organization?.id != organizationState.value?.id) {
            (vehicleState as v0.V_2<Any?>).value = null
            (consistState as v0.V_2<Any?>).value = null
        }
        organizationState.value = organization
    }
}
