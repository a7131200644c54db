/*
 * Small replacement for PictureSelector 2.x (com.luck.picture.lib), which the registry does not
 * serve. Written from this project's calls; it holds only the members the project uses.
 * The gallery is the system's image picker; the picked images are copied into the app's cache dir.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** Application context of the last create(), used by obtainMultipleResult to copy the images. */
    private static Context appContext;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.requireContext()).getApplicationContext();
    }

    /** The result comes back to this activity's onActivityResult. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result comes back to this fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /** Only PictureMimeType.ofImage() is offered: the system picker is asked for image/*. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this);
    }

    /**
     * Turns the system picker's answer (data.getData(), or each item of its clip data) into
     * LocalMedia whose path and androidQToPath name a copy of the image in the cache dir.
     * An image that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            try {
                String path = copyToCache(uris.get(i), i);
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setAndroidQToPath(path);
                result.add(media);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot copy " + uris.get(i), e);
            }
        }
        return result;
    }

    private static String copyToCache(Uri uri, int index) throws IOException {
        ContentResolver resolver = appContext.getContentResolver();
        String type = resolver.getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null || ext.isEmpty()) ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (ext == null || ext.isEmpty()) ext = "jpg";
        File file = new File(appContext.getCacheDir(), "IMG_" + System.currentTimeMillis() + "_" + index + "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("no stream for " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
