/*
 * Helpers for media files on storage: one method lists PNG files in a folder, one turns a file
 * path into a MediaStore content URI, and one deletes the media behind such a URI. The URI from
 * the path lookup is the kind the delete method takes, and no state is kept between calls.
 */
package com.pelvalix.recorder.best.helpers

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class ImageUtils {
    fun imageReader(root: File): ArrayList<File> {
        val arrayList = ArrayList<File>()
        // listFiles returns null when root is not a readable directory, and the safe call then
        // leaves the result empty instead of throwing.
        val listFiles = root.listFiles()
        if (listFiles?.isNotEmpty() == true) {
            // The suffix match is case-sensitive, so photo.PNG is skipped. Names are sorted in
            // descending string order, so a1.png, a2.png and b.png come out as b.png, a2.png,
            // a1.png.
            listFiles.filter { it.name.endsWith(".png") }.sortedByDescending { it.name }
                .forEach { file ->
                    if (file.exists()) {
                        val absolutePath = file.absolutePath
                        // A file is dropped when .trashed appears anywhere in its absolute path,
                        // whether in a folder name or in the file name.
                        if (!(".trashed" in absolutePath)) {
                            arrayList.add(file)
                        }
                    }
                }
        }
        return arrayList
    }

    fun deleteMediaFile(contentResolver: ContentResolver, mediaUri: Uri): Boolean {
        // delete returns the number of rows removed, so false means no row matched the URI.
        return contentResolver.delete(mediaUri, null, null) > 0
    }

    fun getMediaUriByFilePath(activity: Activity, filePath: String, mediaType: Int): Uri? {
        val contentResolver = activity.contentResolver

        val mediaUri =
                when (mediaType) {
                    1 -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    2 -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    3 -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    else -> return null
                }

        val projection = arrayOf(MediaStore.MediaColumns._ID)
        // The path is bound as an argument and compared to the DATA column, so it needs no
        // escaping but must match exactly.
        val selection = "${MediaStore.MediaColumns.DATA} = ?"
        val selectionArgs = arrayOf(filePath)

        val cursor = contentResolver.query(mediaUri, projection, selection, selectionArgs, null)

        cursor?.use {
            // Only the first matching row is used, and its _ID is appended to the collection URI,
            // so id 42 gives the images collection URI ending in /42.
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(MediaStore.MediaColumns._ID)
                val mediaId = it.getLong(columnIndex)
                return Uri.withAppendedPath(mediaUri, mediaId.toString())
            }
        }

        return null
    }
}
