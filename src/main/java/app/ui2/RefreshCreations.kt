package app.ui2

/** Runs [CreationTaskLoader] through [CreationViewModel2.runGuarded]. */
class RefreshCreations { suspend operator fun invoke(viewModel: CreationViewModel2) = viewModel.runGuarded { viewModel.loadCreationTask() } }
