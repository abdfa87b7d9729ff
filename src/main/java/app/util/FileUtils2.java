/*
 * Resolves the app's download folders and streams an OkHttp response body into a file while
 * reporting progress, plus helpers mapping a file name to an extension and a coarse type.
 * saveResponseToFile blocks while copying, so it belongs on a background thread, and its callbacks
 * run on that same thread.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import download.DownloadCallback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App folders and saving a download to a file.
 */
public class FileUtils2 {

    /**
     * Folder of the downloaded APK (app-internal; the installer reads it through the FileProvider).
     */
    public static String getAppDir(Context context) {
        // Under the internal files folder, so no storage permission is needed; the mkdirs result
        // is ignored because it is false when the folder already exists.
        File dir = new File(context.getFilesDir(), "apk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Folder of downloaded files.
     */
    public static String getPosterDir(Context context) {
        return dir(context, "poster");
    }

    public static String getPosterTempDir(Context context) {
        File dir = new File(context.getCacheDir(), "poster");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static String dir(Context context, String name) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // folder of the same name is used instead.
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Writes the body to dirPath/fileName on the calling thread: onProgress(0..100), then
     * onFinish(context, fileName, full path), or onError.
     */
    public static void saveResponseToFile(Context context, Response response, String fileName, String dirPath, DownloadCallback callback) {
        File file = new File(dirPath, fileName);
        ResponseBody body = response.body();
        // A failed HTTP status or missing body reports an IOException carrying the status code and
        // writes nothing.
        if (!response.isSuccessful() || body == null) {
            callback.onError(new IOException("HTTP " + response.code()), "下载失败");
            return;
        }
        long total = body.contentLength();
        InputStream in = null;
        OutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long done = 0;
            int last = -1;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                done += len;
                // Percent from bytes so far: with 2000 bytes total, 500 written gives 25. An
                // unknown length (contentLength -1) keeps it at 0 until the final 100.
                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Only a changed percent is reported, so a large file yields at most one call per
                // percent rather than one per 8 KB read.
                if (progress != last) {
                    last = progress;
                    callback.onProgress(progress);
                }
            }
            out.flush();
        } catch (IOException e) {
            // On a read or write error the partial file stays and onFinish is not called; the
            // finally block still closes both streams and the body.
            callback.onError(e, "下载失败");
            return;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            body.close();
        }
        // Reported unconditionally, so a known-length download sees 100 twice and an
        // unknown-length one jumps from 0 to 100.
        callback.onProgress(100);
        callback.onFinish(context, fileName, file.getAbsolutePath());
    }

    /**
     * "pdf" for "/a/b.PDF"; "" when there is none.
     */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        // Only the part after the last slash is searched, so a dot in a folder name is ignored;
        // "a.tar.gz" gives "gz" and "file." gives "".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * word, excel, ppt, pdf, png, text, h5 or other, from a file name or a bare extension.
     */
    public static String getFileType(String nameOrExtension) {
        // Input containing a dot is parsed as a file name; otherwise it is taken whole as an
        // extension, so "DOCX" maps to word and null or "" to other.
        String ext = nameOrExtension == null ? "" : nameOrExtension.contains(".")
                ? getFileExtension(nameOrExtension) : nameOrExtension.toLowerCase(Locale.ROOT);
        switch (ext) {
            case "doc":
            case "docx":
                return "word";
            case "xls":
            case "xlsx":
                return "excel";
            case "ppt":
            case "pptx":
                return "ppt";
            case "pdf":
                return "pdf";
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
                return "png";
            case "txt":
                return "text";
            case "htm":
            case "html":
                return "h5";
            default:
                return "other";
        }
    }
}
