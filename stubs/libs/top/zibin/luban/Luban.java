/*
 * Small replacement for Luban 1.x (top.zibin.luban), which the registry does not serve. Written
 * from this project's calls; it holds only the members the project uses.
 * Each image is decoded with a power-of-two inSampleSize that brings its longer side to at most
 * 1280 px and re-encoded into the target folder: JPEG at quality 60, or PNG when focusAlpha is set.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private String targetDir;
    private boolean focusAlpha;

    private Luban(Context context) {
        this.context = context;
    }

    /** The context is only read when no target dir is set (its cache dir is used then). */
    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    public Luban load(List<String> list) {
        paths.addAll(list);
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /** True keeps the alpha channel by writing PNG instead of JPEG. */
    public Luban setFocusAlpha(boolean focusAlpha) {
        this.focusAlpha = focusAlpha;
        return this;
    }

    /** Compresses every loaded image synchronously; the files come back in the order loaded. */
    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(compress(paths.get(i), i));
        }
        return files;
    }

    private File compress(String path, int index) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("not an image: " + path);

        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        String name = System.currentTimeMillis() + "_" + index + (focusAlpha ? ".png" : ".jpg");
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return file;
    }
}
