package com.pelvalix.recorder.best.helpers

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileHelper {

    /**
     * Returns the file path behind uri: a file URI gives its own path, a FileProvider URI the file
     * it was made for, any other content URI the MediaStore DATA column. Null when none is known.
     */
    fun getRealPathFromURI(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        fileFromFileProvider(context, uri)?.let { return it.path }
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Maps content://authority/<name>/<relative path> back to a file using the paths that the
     * provider's FILE_PROVIDER_PATHS meta-data declares. Null when uri is not from a FileProvider.
     */
    private fun fileFromFileProvider(context: Context, uri: Uri): File? {
        val authority = uri.authority ?: return null
        val segments = uri.pathSegments
        if (segments.size < 2) return null
        val info = context.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
            ?: return null
        val parser = info.loadXmlMetaData(context.packageManager, "android.support.FILE_PROVIDER_PATHS")
            ?: return null
        parser.use {
            while (it.next() != XmlResourceParser.END_DOCUMENT) {
                if (it.eventType != XmlResourceParser.START_TAG) continue
                if (it.getAttributeValue(null, "name") != segments[0]) continue
                val base = when (it.name) {
                    "root-path" -> File("/")
                    "files-path" -> context.filesDir
                    "cache-path" -> context.cacheDir
                    "external-path" -> Environment.getExternalStorageDirectory()
                    "external-files-path" -> context.getExternalFilesDir(null)
                    "external-cache-path" -> context.externalCacheDir
                    else -> null
                } ?: return null
                val root = File(base, it.getAttributeValue(null, "path") ?: "")
                return File(root, segments.drop(1).joinToString(File.separator))
            }
        }
        return null
    }

    /**
     * Current time as a file-name-safe stamp, e.g. 20240131_142501_093.
     */
    fun getCurrentDateTime(): String {
        return SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
    }
}
