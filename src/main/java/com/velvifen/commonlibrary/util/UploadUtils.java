/*
 * Configures the PictureSelector gallery picker with a fixed set of options and works out which
 * file path to use for a picked item. One shared instance stores the media type, the maximum count
 * and the crop flag. Each create call records the first two from its arguments and then builds the
 * selection model. enableCrop returns the instance, so it has to be chained before create for the
 * flag to take effect, and the flag then stays set for later calls on the same instance.
 */
package com.velvifen.commonlibrary.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * 上传相关封装类
 */
public class UploadUtils {

    /**
     * These defaults feed build. Each create call overwrites chooseMode and maxNum, while
     * enableCrop keeps its last value.
     */
    private int chooseMode = PictureMimeType.ofImage();
    private int maxNum = 1;
    private boolean enableCrop = false;

    /**
     * Uses double-checked lazy creation. The volatile field declared at the end of the class makes
     * the finished instance visible to other threads after the unlocked first check.
     */
    public static UploadUtils getInstance() {
        if (mInstance == null) {
            synchronized (UploadUtils.class) {
                if (mInstance == null) {
                    mInstance = new UploadUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取图片真实路径
     */
    public static String getMediaPath(LocalMedia media) {
        // Picks the path in priority order: the original file when the item is marked original,
        // then the cropped file, then the compressed file, and finally the real path when no
        // compressed path is set. A cropped item therefore returns its crop even if it also has a
        // compressed path.
        String realPath;
        if (media.isOriginal()) {
            realPath = media.getOriginalPath();
        } else if (media.isCut()) {
            realPath = media.getCutPath();
        } else {
            String compressPath = media.getCompressPath();
            realPath = compressPath == null ? media.getRealPath() : compressPath;
        }
        return realPath;
    }

    public PictureSelectionModel create(Activity activity, int chooseMode, int maxNum) {
        PictureSelector selector = PictureSelector.create(activity);
        this.chooseMode = chooseMode;
        this.maxNum = maxNum;
        return build(selector);
    }

    public PictureSelectionModel create(Fragment fragment, int chooseMode, int maxNum) {
        PictureSelector selector = PictureSelector.create(fragment);
        this.chooseMode = chooseMode;
        this.maxNum = maxNum;
        return build(selector);
    }

    public UploadUtils enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }


    private PictureSelectionModel build(PictureSelector selector) {
        // Every option except media type, maximum count and crop is fixed here, so changing one of
        // them changes the picker for every caller.
        return selector.openGallery(chooseMode)//图片 视频 图片和视频
                .imageEngine(GlideEngine.createGlideEngine())//图片加载方式
                .isWeChatStyle(true)//微信风格
                .isUseCustomCamera(false)//自定义相机
                .maxSelectNum(maxNum)//最大选择数量
                .minSelectNum(1)//最小选择数量
                .isReturnEmpty(false)//是否在选择图片数量为零时，点击按钮提示
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向 竖屏
                .isCamera(true)//是否显示相机按钮
                .isZoomAnim(true)//图片列表 点击缩放效果
                .isPreviewEggs(true)//预览图片时的彩蛋效果
                .isEnableCrop(enableCrop)//是否裁剪
                .withAspectRatio(1, 1)//裁剪缩放比例 宽/高=1/1
                .isCompress(true)//是否开启压缩
                .isGif(false)//是否显示gif图片
                .isPreviewImage(true)//是否可预览图片
                .isPreviewVideo(true)//是否可预览视频
                .isOpenClickSound(false)//是否开启点击声音
                .cutOutQuality(100)//裁剪压缩质量
                .minimumCompressSize(100)//小于100kb的图片不压缩
                .isWithVideoImage(false);//图片和视频是否可同时选择
    }
    private static volatile UploadUtils mInstance;
}
