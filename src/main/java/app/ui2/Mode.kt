package app.ui2

/**
 * What the public customer's page (AccountContentPage) shows: the gallery, the ride search, or
 * (null or ACCOUNT) the account itself with its reservations.
 */
enum class Mode { ACCOUNT, GALLERY, RIDES }
