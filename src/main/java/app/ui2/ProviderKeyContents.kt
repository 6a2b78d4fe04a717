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
