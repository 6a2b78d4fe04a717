/*
 * Bundles the whole public content response (brand, news, newsletter details, information sections
 * and SEO pages), with Gson mapping seo_pages.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicContentDto(
    val version: String,
    val brand: PublicContentBrandDto,
    val news: PublicNewsDto,
    val newsletter: PublicNewsletterInformationDto,
    val information: List<PublicInformationSectionDto> = emptyList(),
    @SerializedName("seo_pages")
    val seoPages: List<PublicSeoPageDto> = emptyList(),
)
