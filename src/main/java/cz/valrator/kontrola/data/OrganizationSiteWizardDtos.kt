package cz.valrator.kontrola.data

/*
 * The site wizard's states that LazyListItemRenderer is handed (the wizard's prepared site and its
 * selection); no member of either is read.
 */

/** The site that the organisation site wizard has prepared. */
class OrganizationSiteWizardPreparedDto

/** The organisation site wizard's selection. */
class OrganizationSiteWizardSelectionDto
