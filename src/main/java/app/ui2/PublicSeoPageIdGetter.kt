/*
 * Selector that returns a public SEO page's id through a property reference.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicSeoPageDto

val PublicSeoPageIdGetter: Function1<PublicSeoPageDto, String> = PublicSeoPageDto::id
