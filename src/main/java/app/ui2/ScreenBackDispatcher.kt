package app.ui2

import cz.valrator.kontrola.MainActivity

/**
 * The activity as the main screen's body reaches it, for back navigation and activity results.
 */
class ScreenBackDispatcher(val activity: MainActivity)
