package app.ui2

/** The report document's download that the OpenAttachmentAction names: the DownloadDocumentCoroutine. */
internal typealias AttachmentDownloader = DownloadDocumentCoroutine
