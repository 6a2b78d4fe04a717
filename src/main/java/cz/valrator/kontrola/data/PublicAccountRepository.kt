package cz.valrator.kontrola.data

/**
 * True if any single role or permission flag is set; false only when all are false.
 */
fun PublicUserDto.hasOperationalCapabilities(): Boolean {
    return isAdmin ||
        isInspector ||
        isDispatcher ||
        isManager ||
        isDriver ||
        isTreasurer ||
        canManageVolunteers ||
        canEditProfile ||
        hasActiveMembership
}
