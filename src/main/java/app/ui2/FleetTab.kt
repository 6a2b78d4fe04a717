package app.ui2

/** The tabs of the fleet and requests list; each tab adds its own sections to the list. */
enum class FleetTab { RESERVATIONS, COMPLEMENTARY, OVERSEERS, INTEGRATIONS, INTEGRATION }
