package app.ui2

/** What an organization's public page loads beside its detail (upcoming rides, gallery and campaigns): the PublicOrganizationRelatedContent. */
typealias PublicOrganizationContent = PublicOrganizationRelatedContent
