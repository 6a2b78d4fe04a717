/*
 * Turns basket quote lines into one question slot per person and question. Both list adapters map
 * their lines into TicketQuestionLine and pass them to ticketQuestionSlots, which numbers persons
 * per selectionKey across lines and stops once 1000 slots exist.
 */
package cz.valrator.kontrola.data

/** Otázky k běžným řádkům košíku. */
fun ordinaryTicketQuestionSlots(lines: List<FareQuoteLineDto>): List<TicketQuestionSlotDto> =
    ticketQuestionSlots(
        lines.map { TicketQuestionLine(it.selectionKey, it.name, it.quantity, it.ticketQuestions) },
    )

/** Otázky k segmentovým řádkům košíku, včetně názvu řádku. */
fun segmentTicketQuestionSlots(lines: List<SegmentQuoteLineDto>): List<TicketQuestionSlotDto> =
    ticketQuestionSlots(
        lines.map { TicketQuestionLine(it.selectionKey, it.name, it.quantity, it.ticketQuestions) },
    )

/**
 * Rozloží otázky na jednotlivé osoby; indexy osob pokračují přes řádky se stejným selectionKey.
 * Výsledek má nejvýše 1000 položek.
 */
fun ticketQuestionSlots(lines: List<TicketQuestionLine>): List<TicketQuestionSlotDto> {
    val out = ArrayList<TicketQuestionSlotDto>()
    // Next free passenger index per selectionKey; lines with key A and quantities 2 and 3 get
    // indices 0–1, then 2–4.
    val seen = LinkedHashMap<String, Int>()
    for (line in lines) {
        // Lines without a selectionKey add no slots and advance no index.
        val selectionKey = line.selectionKey ?: continue
        val start = seen[selectionKey] ?: 0
        // Advanced even when the line has no questions, so later lines keep distinct indices.
        seen[selectionKey] = start + line.quantity
        for (question in line.questions.orEmpty()) {
            for (passengerIndex in start until start + line.quantity) {
                if (out.size >= 1_000) return out
                out += TicketQuestionSlotDto(
                    selectionKey = selectionKey,
                    passengerIndex = passengerIndex,
                    questionId = question.id,
                    name = line.name,
                    text = question.text,
                    maxLength = question.maxLength,
                    required = question.required,
                )
            }
        }
    }
    return out
}
