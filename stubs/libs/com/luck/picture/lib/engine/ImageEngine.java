/*
 * Small replacement for PictureSelector 2.x (com.luck.picture.lib), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads an image by url or path into a view; the project's GlideEngine implements it. */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
