/*
 * Resolves an app root folder, on external storage when it is mounted and otherwise under the
 * application cache directory, and deletes directory trees beneath it. The cache branch reads the
 * static application field, which deleteDir fills on first use.
 */
package com.velvifen.commonlibrary.util;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class AfnFileUtil {

    public static Application application;

    public static String getRootPath() {
        String rootPath = "";
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                rootPath = Environment.getExternalStorageDirectory() + "/mitao/";
            } else {
                rootPath = application.getCacheDir() + "/qingyou/";
            }
        } catch (Exception e) {
            // On any failure, such as application still being null, rootPath stays empty and
            // deleteDir then resolves path as a relative path.
            e.printStackTrace();
        }
        return rootPath;
    }

    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        // Depth-first: files are deleted and subfolders recursed first, and the folder itself goes
        // last, since a directory must be empty to be removed.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    public static void deleteDir(Application application, String path) {
        // Only the first non-null application is kept; later ones are ignored.
        if (AfnFileUtil.application == null)
            AfnFileUtil.application = application;
        deleteDirWihtFile(new File(getRootPath() + path));

    }
}
