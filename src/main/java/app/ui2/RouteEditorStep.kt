/*
 * Holds the route editor card's steps, each with a title and a short instruction. Declaration
 * order sets each step's ordinal and its place in the card's sequence, so reordering entries
 * changes what the card shows first.
 */
package app.ui2

/** The steps of the route editor card, in the order the card walks through them. */
enum class RouteEditorStep(val title: String, val description: String) {
    /**
     * NETWORK is declared first, so its ordinal is 0.
     */
    NETWORK("S\u00ed\u0165", "Vyberte \u017eelezni\u010dn\u00ed s\u00ed\u0165, ve kter\u00e9 trasa povede."),
    BASICS("Z\u00e1kladn\u00ed \u00fadaje", "Pojmenujte trasu."),
    POINTS("Za\u010d\u00e1tek a c\u00edl", "Vyberte v\u00fdchoz\u00ed a c\u00edlov\u00fd bod trasy."),
    WAYPOINTS("Pr\u016fjezdn\u00ed body", "P\u0159idejte body, kter\u00fdmi m\u00e1 trasa projet."),
    SEGMENTS("Povinn\u00e9 \u00faseky", "Vyberte \u00faseky, kter\u00e9 mus\u00ed trasa pou\u017e\u00edt."),
    STOPS("Zast\u00e1vky a souprava", "Ur\u010dete zast\u00e1vky a soupravu, kter\u00e1 trasu pojede."),
    REVIEW("Kontrola", "Nechte spo\u010d\u00edtat n\u00e1hled a trasu dokon\u010dete."),
}
