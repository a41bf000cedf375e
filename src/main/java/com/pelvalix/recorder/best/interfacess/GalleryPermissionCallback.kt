/*
 * Tells the caller whether the gallery permission was granted or denied.
 */
package com.pelvalix.recorder.best.interfacess

interface GalleryPermissionCallback {
    fun onGalleryPermissionGranted()
    fun onGalleryPermissionDenied()
}
