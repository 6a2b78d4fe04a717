package app.ui2

/** The branch of the organization screen for each section, by ordinal: 1 for the profile up to 9 for fundraising. */
object OrganizationSectionMapping {
    @JvmField
    val switchMap: IntArray = IntArray(OrganizationSection.entries.size) { it + 1 }
}
