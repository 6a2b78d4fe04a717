package cz.valrator.kontrola.data

/** A Meta lead-ad draft as listed in [MetaLeadAdsDto.drafts]. */
typealias MetaLeadAdDraftDto = MetaLeadAdDto
