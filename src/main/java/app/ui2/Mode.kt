package app.ui2

/**
 * What the public customer's page (AccountContentPage) shows: the gallery, the ride search, or the
 * account's list (FleetListBuilder's public branch) on one of its tabs: the reservations, the
 * requests (interests and OPL requests) or the profile.
 */
enum class Mode { GALLERY, RIDES, RESERVATIONS, REQUESTS, PROFILE }
