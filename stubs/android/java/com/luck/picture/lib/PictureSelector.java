// Stand-in for PictureSelector (com.luck.picture.lib): the system camera and gallery; obtainMultipleResult copies the picks to files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private static File cameraFile;
    private static List<LocalMedia> preselected = new ArrayList<>();
    private final Activity activity;
    private Intent intent;
    private int selectionMode = PictureConfig.MULTIPLE;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mimeType argument is ignored in this stub, so only a still photo is taken, unlike
     * PictureSelector, which also offers video through this argument.
     */
    public PictureSelector openCamera(int mimeType) {
        File dir = new File(activity.getCacheDir(), "picture");
        dir.mkdirs();
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, cameraFile))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return this;
    }

    public PictureSelector openGallery(int mimeType) {
        cameraFile = null;
        intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    // In MULTIPLE mode the result holds these plus the new picks.
    public PictureSelector selectionMedia(List<LocalMedia> medias) {
        // Unlike PictureSelector, where these medias only start out ticked and the user may untick
        // them, here they are always kept in the result.
        preselected = medias == null ? new ArrayList<LocalMedia>() : new ArrayList<>(medias);
        return this;
    }

    public void forResult(int requestCode) {
        if (selectionMode != PictureConfig.MULTIPLE) preselected = new ArrayList<>();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        // This stub starts the system camera or gallery app, unlike PictureSelector, which starts
        // its own picker activity.
        activity.startActivityForResult(intent, requestCode);
    }

    // Styling, crop and compression settings: the system apps have their own.
    public PictureSelector themeStyle(int style) { return this; }
    public PictureSelector theme(int style) { return this; }
    public PictureSelector imageFormat(String format) { return this; }
    public PictureSelector isCamera(boolean b) { return this; }
    public PictureSelector enableCrop(boolean b) { return this; }
    public PictureSelector compress(boolean b) { return this; }
    public PictureSelector glideOverride(int width, int height) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }
    public PictureSelector hideBottomControls(boolean b) { return this; }
    public PictureSelector isGif(boolean b) { return this; }
    public PictureSelector compressSavePath(String path) { return this; }
    public PictureSelector freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelector circleDimmedLayer(boolean b) { return this; }
    public PictureSelector isDragFrame(boolean b) { return this; }
    public PictureSelector showCropFrame(boolean b) { return this; }
    public PictureSelector showCropGrid(boolean b) { return this; }
    public PictureSelector previewEggs(boolean b) { return this; }
    public PictureSelector minimumCompressSize(int kb) { return this; }
    public PictureSelector cropWH(int width, int height) { return this; }
    public PictureSelector rotateEnabled(boolean b) { return this; }
    public PictureSelector scaleEnabled(boolean b) { return this; }

    // Shows the picture in the system viewer.
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        String path = medias.get(position).getPath();
        try {
            Intent view = path.startsWith("http") ? new Intent(Intent.ACTION_VIEW, Uri.parse(path))
                    : new Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(activity, new File(path)), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(view);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * This stub builds the list from the returned Uris plus static state left by the last builder,
     * unlike PictureSelector, which reads the list its picker put into data; compress and cut
     * paths are just the original path.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(preselected);
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (cameraFile != null && cameraFile.length() > 0) {
            uris.add(Uri.fromFile(cameraFile));
        }
        for (Uri uri : uris) {
            String path = pathOf(uri);
            if (path == null) continue;
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            media.setCompressPath(path);
            media.setCutPath(path);
            result.add(media);
        }
        return result;
    }

    private static Uri uriOf(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    // A file: Uri is the path itself; other content is copied into the cache.
    private static String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File dir = new File(appContext.getCacheDir(), "picture");
        dir.mkdirs();
        File file = new File(dir, System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | NullPointerException | SecurityException e) {
            return null;
        }
        return file.getPath();
    }
}
