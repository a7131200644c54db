/*
 * Small replacement for PictureSelector 2.x (com.luck.picture.lib), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** Gallery mode for images only; the only mode the project asks for. */
    public static int ofImage() {
        return 1;
    }
}
