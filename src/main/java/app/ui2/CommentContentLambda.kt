package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OplAdminCommentDto

/** Body of one comment of a request in the administration: author, time, an internal mark and the text. */
fun CommentContentLambda(kind: Int, comment: OplAdminCommentDto): @Composable () -> Unit = {
    Column(Modifier.padding(12.dp)) {
        val author = comment.author?.name ?: "Systém"
        Text(
            "$author · ${formatDateTime(comment.createdAt)}" + if (comment.isInternal) " · interní" else "",
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.SemiBold,
        )
        Text(comment.body)
    }
}
