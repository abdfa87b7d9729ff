// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): hands the choice to the system picker and answers with
// "paths" (the chosen files) and "path" (the first of them).
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LFilePickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra("mutilyMode", false)), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        String[] filter = getIntent().getStringArrayExtra("fileFilter");
        long size = getIntent().getLongExtra("fileSize", Long.MAX_VALUE);
        boolean greater = getIntent().getBooleanExtra("isGreater", false);
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            File file = fileOf(uri);
            if (file == null || greater != (file.length() > size)) continue;
            boolean matches = filter == null;
            for (int i = 0; filter != null && i < filter.length; i++) {
                matches |= file.getName().toLowerCase().endsWith(filter[i].toLowerCase());
            }
            if (matches) paths.add(file.getPath());
        }
        if (resultCode == RESULT_OK && !paths.isEmpty()) {
            // For content Uris these paths name copies in this app's cache, whereas the library's
            // own file browser answers with the paths where the files lie on storage.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths).putExtra("path", paths.get(0)));
        }
        finish();
    }

    // A file: Uri is the file itself; other content is copied into the cache under its own name.
    private File fileOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException e) {
            // no name from the provider
        }
        File dir = new File(getCacheDir(), "lfilepicker");
        dir.mkdirs();
        File file = new File(dir, new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | NullPointerException | SecurityException e) {
            return null;
        }
        return file;
    }
}
