package cz.valrator.kontrola.data

import f6.t_2

data class CreationUpload(
    val name: String,
    val uri: String,
    val part: t_2
)
