package app.ui2

/** Which items a gallery or request list shows: everything published, or only the user's own. */
enum class RequestVisibility {
    PUBLISHED,
    MINE,
}
