package cz.valrator.kontrola.data

import Y4.b_2

// Jednoduchý technický výsledek pokusu o ruční odeslání mailu z aplikace.
data class ManualMailSendResponse(
    val state: String,
    val detail: String,
    val message: SystemMailboxMessageDto?,
    @b_2("request_key")
    val requestKey: String
)
