package cz.valrator.kontrola.data

// ---------- Auth ----------
data class LoginRequest(
    val username: String,
    val password: String,
)
