/*
 * Opens a single-image gallery picker from an Activity or a Fragment and turns the picker's result
 * into a file path. Both SelectImg overloads use openImageGallery, which starts the picker with
 * request code CHOOSE_REQUEST and uses Glide to load thumbnails. The caller's result handler must
 * then pass its arguments to OnResult. OnResult acts only on RESULT_OK with that request code and
 * hands the first picked item's path to the callback.
 */
package com.common.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.List;

public class ImageSelectUtil {

    public static void SelectImg(Activity context) {
        PictureSelector pictureSelector = PictureSelector.create(context);
        openImageGallery(pictureSelector);
    }

    private static void openImageGallery(PictureSelector pictureSelector) {
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void SelectImg(Fragment context) {
        PictureSelector pictureSelector = PictureSelector.create(context);
        openImageGallery(pictureSelector);

    }

    public static void OnResult(int requestCode, int resultCode, Intent data, ResultCallback callback) {
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> result;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // With a null callback the result is not read at all.
                    if (callback != null) {
                        result = PictureSelector.obtainMultipleResult(data);
                        // An empty selection returns without calling back.
                        if (result.isEmpty()) return;
                        // On Android Q and later, the library's Q-specific path is used; otherwise
                        // the plain path is used. Only the first item counts, since selection is
                        // capped at one.
                        callback.OnResult(SdkVersionUtils.checkedAndroid_Q() ? result.get(0).getAndroidQToPath() : result.get(0).getPath());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public interface ResultCallback {
        public void OnResult(String path);
    }
}
