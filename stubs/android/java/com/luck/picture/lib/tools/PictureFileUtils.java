// Stand-in for PictureSelector (com.luck.picture.lib): clears the pictures the stand-in copied or shot.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture").listFiles();
        if (files != null) {
            for (File file : files) file.delete();
        }
    }
}
