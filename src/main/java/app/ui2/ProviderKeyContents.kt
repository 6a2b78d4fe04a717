package app.ui2

// The button contents that ProviderKeysA and ProviderKeysB wrap, written from those calls (their texts
// are given nowhere: neutral words from their names and uses; StudioScreenContent4 shows firstKey on its
// refresh button).

object ProviderKeysAContent {
    @JvmField val primaryKeyContent: Any = ButtonLabel("Uložit")
}

object ProviderKeysAExtraContent {
    @JvmField val secondaryKeyContent: Any = ButtonLabel("Zrušit")
}

object ProviderKeysBContent {
    @JvmField val firstKeyContent: Any = ButtonLabel("Obnovit")
    @JvmField val secondKeyContent: Any = ButtonLabel("Další")
}

object ProviderKeysBExtraContent {
    @JvmField val thirdKeyContent: Any = ButtonLabel("Třetí")
    @JvmField val fourthKeyContent: Any = ButtonLabel("Čtvrtá")
    @JvmField val fifthKeyContent: Any = ButtonLabel("Pátá")
    @JvmField val sixthKeyContent: Any = ButtonLabel("Šestá")
}

// ProviderKeysC's sixteen holders wrap these (texts given nowhere: the key letter, guess).
object ProviderKeysCContent {
    @JvmField val keyAContent: Any = ButtonLabel("A")
    @JvmField val keyBContent: Any = ButtonLabel("B")
    @JvmField val keyCContent: Any = ButtonLabel("C")
    @JvmField val keyEContent: Any = ButtonLabel("E")
    @JvmField val keyFContent: Any = ButtonLabel("F")
    @JvmField val keyIContent: Any = ButtonLabel("I")
    @JvmField val keyJContent: Any = ButtonLabel("J")
    @JvmField val keyKContent: Any = ButtonLabel("K")
    @JvmField val keyLContent: Any = ButtonLabel("L")
    @JvmField val keyMContent: Any = ButtonLabel("M")
    @JvmField val keyOContent: Any = ButtonLabel("O")
    @JvmField val keyPContent: Any = ButtonLabel("P")
}

object ProviderKeysCExtraContent {
    @JvmField val keyDContent: Any = ButtonLabel("D")
    @JvmField val keyGContent: Any = ButtonLabel("G")
    @JvmField val keyHContent: Any = ButtonLabel("H")
    @JvmField val keyNContent: Any = ButtonLabel("N")
}

// ValidatedFieldContent's filled button (a save of both trimmed values; label given nowhere, guess).
object ColorConstants {
    @JvmField val actionLabel: Any = ButtonLabel("Uložit")
}
