/*
 * Configures Glide when it builds itself. Glide calls applyOptions on this module, which sizes the
 * in-memory resource cache and the bitmap pool from the device-based MemorySizeCalculator. It also
 * points the disk cache at a "glide" folder under the external cache directory, capped at 100 MB.
 * The static helper lets any caller drop the memory cache on demand.
 */
package com.velvifen.commonlibrary;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.velvifen.commonlibrary.util.AfnFileUtil;

import java.io.File;

public class MyGlide extends AppGlideModule {

    /**
     * Returning false stops Glide from scanning AndroidManifest for older-style GlideModule
     * entries, so only this annotated module's options apply.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // If getExternalCacheDir() returns null, for example when external storage is unavailable,
        // getPath() throws. The catch then leaves the memory cache and bitmap pool set and Glide's
        // default disk cache in place.
        try {
            String savePath = AfnFileUtil.getRootPath();
            File file = new File(savePath);
            if (!file.exists())
                file.mkdirs();
            //设置内存缓存大小
            MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
            //缓存大小
            int memoryCacheSize = calculator.getMemoryCacheSize();
            int bitmapPoolSize = calculator.getBitmapPoolSize();
            builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
            //设置Bitmap存储大小
            builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
            //设置硬盘存储路径
            String cacheDir = context.getExternalCacheDir().getPath();
            String directoryName = File.separator + "glide";
            // The limit works out as 100 * 1024 * 1024 = 104,857,600 bytes, which still fits in an
            // int.
            builder.setDiskCache(new DiskLruCacheFactory(cacheDir + directoryName, 100 * 1024 * 1024));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemoryCache(Context context) {
        // Glide's clearMemory must run on the main thread.
        Glide.get(context).clearMemory();
    }
}
