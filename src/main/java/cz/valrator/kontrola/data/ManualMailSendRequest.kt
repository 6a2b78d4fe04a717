package cz.valrator.kontrola.data

import Y4.b_2

// Request payload pro ruční odeslání mailu z aplikace.
data class ManualMailSendRequest(
    @b_2("request_key")
    val requestKey: String,
    val subject: String,
    @b_2("body_html")
    val bodyHtml: String
)
