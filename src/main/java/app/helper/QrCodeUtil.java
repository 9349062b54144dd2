package app.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds QR code bitmaps in black and white, with an optional picture in the centre.
 */
public class QrCodeUtil {

    /**
     * Overlay the small picture into the center of the QR code
     *
     * @param srcBitmap    Encoded pattern
     * @param waterBitmap  Small picture to be added
     * @return Bitmap after adding small pictures
     */
    private static Bitmap overlayBitmap(Bitmap srcBitmap, Bitmap waterBitmap) {
        if (srcBitmap == null) {
            return null;
        }
        if (waterBitmap == null) {
            return srcBitmap;
        }
        int srcBitmapWidth = srcBitmap.getWidth();
        int srcBitmapHeight = srcBitmap.getHeight();
        int waterBitmapWidth = waterBitmap.getWidth();
        int waterBitmapHeight = waterBitmap.getHeight();
        // A QR bitmap with no size gives null. A logo with no size leaves the QR code unchanged.
        if (srcBitmapWidth == 0 || srcBitmapHeight == 0) {
            return null;
        }
        if (waterBitmapWidth == 0 || waterBitmapHeight == 0) {
            return srcBitmap;
        }
        // The logo is scaled to one fifth of the QR width. For example, a 500px code with a 50px
        // logo gives p = 2, so the logo is drawn 100px wide.
        float p = srcBitmapWidth * 1.0f / 5f / waterBitmapWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcBitmapWidth, srcBitmapHeight, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            // Scaling pivots on the centre and the logo is centred in unscaled coordinates, so it
            // stays centred after scaling.
            canvas.scale(p, p, srcBitmapWidth / 2, srcBitmapHeight / 2);
            canvas.drawBitmap(waterBitmap, (srcBitmapWidth - waterBitmapWidth) / 2, (srcBitmapHeight - waterBitmapHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = srcBitmap;
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Generate a pattern based on the url
     *
     * @param url    Strings to be encoded
     * @param width  The wide portion of the image
     * @param height The image is high
     * @param logo   Small pictures added, not necessary, can be null
     * @return Encoded QR code image
     */
    public static Bitmap encodeQrCode(String url, int width, int height, Bitmap logo) {
        try {
            if (null == url || "".equals(url)) {
                return null;
            }

            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the code readable while the logo covers its middle.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            BitMatrix matrix;
            matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            // Row-major layout with a stride of width: pixel (x, y) is at y * width + x.
            int[] pixels = new int[width * height];
            // Scan through the pixels of the image and set the colors based on the values of the rectangular array
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            // generated QR code images
            Bitmap bitmap;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                bitmap = overlayBitmap(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws. An empty url returns null earlier.
        return null;
    }

}
