package app.ui2

// The names that CreditsSectionsContent (the creation screens' image and credit sections) calls,
// written from its calls.

/** The private backgrounds' section reads the event form's state (its denied flag; a guess). */
typealias CreationBackgroundState = CreationEventFormState

object PrivateImagesLambdas {
    val buttonContent = buttonLabel("Spravovat obrázky")
}

object ImageCreditsLambdas {
    val buttonContent = buttonLabel("Upravit kredity")
}

object PrivateBackgroundsLambdas {
    val buttonContent = buttonLabel("Spravovat pozadí")
}
