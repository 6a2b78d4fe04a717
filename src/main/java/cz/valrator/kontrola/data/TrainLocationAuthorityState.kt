package cz.valrator.kontrola.data

/** Why train location collection is or isn't allowed right now. */
enum class TrainLocationAuthorityState {
    AUTHORIZED,
    NO_LOCAL_SESSION,
    NO_SERVER_SESSION,
    SERVER_SESSION_MISMATCH,
    INVALID_SERVER_WINDOW,
    OUTSIDE_SERVER_WINDOW,
    TERMINAL_HTTP_DENIAL,
}
