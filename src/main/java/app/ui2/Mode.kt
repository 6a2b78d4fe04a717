package app.ui2

/**
 * What the public customer's page (AccountContentPage) shows: the gallery, the ride search, or the
 * account's list (FleetListBuilder's public branch) on one of its tabs: the reservations, the
 * requests (interests and OPL requests) or the profile. The public home's tab under the name these
 * screens use: the same enum as BookingTab (the same five tabs), whose PROFILE the
 * loadSafetyBlockedUsers waits for.
 */
typealias Mode = BookingTab
