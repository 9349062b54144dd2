/*
 * Writes a bitmap out as a JPEG file, and grabs a single frame from a video as a bitmap.
 */
package com.velvifen.commonlibrary.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtil {


    //转换成文件
    public static File conversionBitmap(Bitmap bitmap) {
        File file = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //读取图片到ByteArrayOutputStream
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        //保存图片到sd卡上
        file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        // Every call writes to the same temp.jpg in the external storage root, so a later call
        // overwrites the file an earlier caller received.
        try {
            file.createNewFile();//创建文件
            FileOutputStream fos = new FileOutputStream(file);//文件输出流
            InputStream isBm = new ByteArrayInputStream(baos.toByteArray());//转换成输入流
            // The compressed bytes are copied in 100 KB chunks; any exception along the way makes
            // the method return null.
            byte[] buffer = new byte[1024 * 100];
            int count = 0;
            while ((count = isBm.read(buffer)) != -1) {
                fos.write(buffer, 0, count);//写入文件
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }


    //获取视频缩略图
    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据路径获取资源
            retriever.setDataSource(url);
            // With no time argument the retriever picks a frame of its own choosing. An exception
            // from setDataSource propagates, but release still runs.
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
