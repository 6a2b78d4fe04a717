package app.ui2

/** The sections of the system administration screen; each loads its own data when selected. */
enum class SystemSection {
    PUBLIC_ACCOUNTS,
    ORGANIZATIONS,
    TRASH,
    CONTROLS,
    INTEGRATIONS,
    RAIL_ATLAS,
    CLEANUP_TOOLS,
    ACCESS_GUIDE,
    REMOVED_FEATURES,
    TECHNICAL_STATUS,
    MARKETING,
    ACCOUNTS,
}
