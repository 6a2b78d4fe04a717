// Stands for okhttp3.ResponseBody (invented name): a downloaded artifact's body (ShareFileJob).
package app.net

typealias DownloadBody = okhttp3.ResponseBody
