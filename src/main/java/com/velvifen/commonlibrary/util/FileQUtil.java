/*
 * Turns a file or content URI into a File. A file URI maps straight to its path, while a content
 * URI is copied into the app's external cache directory and the copy is returned. Any other
 * scheme, an empty query result or a failed copy yields null.
 */
package com.velvifen.commonlibrary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.FileUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileQUtil {

    public static File uriToFileApiQ(Context context, Uri uri) {
        File file = null;
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String displayNameString = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                if (displayNameString != null) {
                    // Keeping only the last path segment puts the copy directly in the cache
                    // directory.
                    displayNameString = new File(displayNameString).getName();
                }
                try {
                    InputStream is = contentResolver.openInputStream(uri);
                    // The prefix is a number from 1000 to 2000 that makes name clashes less
                    // likely; for Math.random() = 0.4567 it is round(1456.7) = 1457, giving
                    // 1457photo.jpg.
                    File cache = new File(context.getExternalCacheDir().getAbsolutePath(), (Math.round((Math.random() + 1) * 1000) + displayNameString));
                    FileOutputStream fos = new FileOutputStream(cache);
                    FileUtils.copy(is, fos);
                    file = cache;
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return file;
    }
}
