/*
 * Small replacement for PictureSelector 2.x (com.luck.picture.lib), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 */
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;

/** Settings of one gallery request; forResult opens the system's image picker. */
public final class PictureSelectionModel {

    private final PictureSelector selector;
    private int maxSelectNum = 9;
    /** Kept for the request; the system picker draws its own thumbnails. */
    private ImageEngine imageEngine;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /** Starts the picker through the caller's Activity or Fragment with the given request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
