/*
 * Glide shortcuts for loading images into an ImageView. Every load is tied to the application
 * instance rather than to the view's activity.
 */
@file:JvmName("RecorderExtenstionsKt")

package com.pelvalix.recorder.best.helpers

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelvalix.recorder.best.R

fun ImageView.loadImage(src: Any){
    // If the application instance has not been set yet, nothing is loaded and the view stays as it
    // was.
    ScreenRecorderApplication.getInstance()?.let {
        // Disk and memory caches are both skipped, so each call loads src again from its source.
        Glide.with(it)
            .load(src)
            .error(R.drawable.nnnnn)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(this)
    }

}

fun ImageView.loadImage(src: Any, errorIco: Int) {
    // This overload requires the application instance to be set; the non-null assertion throws
    // otherwise.
    ScreenRecorderApplication.getInstance()!!.let {
        Glide.with(it)
            .load(src)
            .error(errorIco)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(this)
    }

}
/**
 * With cache set to false the call goes to the one-argument overload. With cache set to true every
 * variant is kept on disk, the image cross-fades in, and the default error image is still used.
 */
fun ImageView.loadImage(src: Any, cache: Boolean = false) {
    if (cache) {
        ScreenRecorderApplication.getInstance()!!.let {
            Glide.with(it)
                .load(src)
                .error(R.drawable.nnnnn)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 确保图片被缓存
                .into(this)
        }
    } else loadImage(src)
}
