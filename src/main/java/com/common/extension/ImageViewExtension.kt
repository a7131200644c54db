package com.common.extension

import android.widget.ImageView

/**
 * Loads the image at url (a web address or a local path) into this view, as the
 * "loadUrlImage" binding adapter does.
 */
fun ImageView.loadImageForUrl(url: String?) {
    // Calls the two-argument top-level loadImageForUrl with this view. It cannot recurse, since
    // this extension takes one argument.
    loadImageForUrl(this, url)
}
