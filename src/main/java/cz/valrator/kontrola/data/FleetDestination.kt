/*
 * Turns an editor target into a selection from a fleet overview by first checking that the
 * overview belongs to the expected organization and then matching kind and id; every failure
 * throws rather than returning empty.
 */
package cz.valrator.kontrola.data

// Finds the requested vehicle or consist among the records owned (not borrowed) by the given organization.
fun resolveFleetDestination(data: FleetOverviewDto, organizationId: String, target: FleetEditorTargetDto): FleetEditorSelection {
    // require throws IllegalArgumentException, the same type as the lookup failure below.
    require(data.organization.id == organizationId) { "Server vrátil přehled jiného spolku." }
    // Only "vehicle" and "consist" can match, and only vehicles are also checked for isBorrowed;
    // any other kind gives null.
    val selection = when (target.kind) {
        "vehicle" -> data.vehicles.find { it.id == target.id && it.ownerOrganizationId == organizationId && !it.isBorrowed }?.let { FleetEditorSelection(vehicle = it) }
        "consist" -> data.consists.find { it.id == target.id && it.ownerOrganizationId == organizationId }?.let { FleetEditorSelection(consist = it) }
        else -> null
    }
    // For example, a vehicle target whose record is now borrowed gives null and ends here.
    return selection ?: throw IllegalArgumentException("Převzatý záznam už není dostupný v tomto spolku. Nový záznam se neotevře; případné odebrání vyřešte v běžné správě.")
}
