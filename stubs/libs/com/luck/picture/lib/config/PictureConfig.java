/*
 * Small replacement for PictureSelector 2.x (com.luck.picture.lib), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the callers pass to forResult and check in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
}
