package app.ui2

/** The creation screens' view model under the name some screens use. */
typealias ApiClient = EventViewModel

/** The view model's creation state holder, as the screens that call it ApiClient read it. */
val EventViewModel.stateHolder: CreationStateHolder
    get() = couponRepository
