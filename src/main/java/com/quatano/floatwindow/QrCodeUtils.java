/*
 * Checks whether a Bitmap holds a readable barcode by turning its pixels into a binarized image
 * and running MultiFormatReader on it, and downloads an image over HTTP. The decode methods return
 * only success or failure: the decoded text is discarded and any decode exception counts as
 * failure. The multi-charset methods retry the same pixels with each charset hint in turn and stop
 * at the first one that decodes.
 */
package com.quatano.floatwindow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * 按照指定编码格式解析二维码
     */
    public static boolean decodeWithCharset(Bitmap image, String characterSet) {
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, characterSet); // 设置二维码内容的编码

        // One int per pixel, width times height. For example, 1000 x 1000 gives a million ints,
        // about 4 MB.
        int[] pixels = new int[image.getWidth() * image.getHeight()]; //像素点
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        HybridBinarizer hybridBinarizer = new HybridBinarizer(rgbLuminanceSource);
        BinaryBitmap binaryBitmap = new BinaryBitmap(hybridBinarizer);

        // With no format hint, the reader tries every format it supports, not only QR codes.
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        try {
            multiFormatReader.decode(binaryBitmap, hints);
            return true;
        } catch (Exception E) {
            // Not-found, format and checksum failures all end here, so false does not say which
            // step failed.
            return false;
        }
    }

    /**
     * 遍历几种编码格式尝试解码
     */
    public static boolean decodeWithAnyCharset(Bitmap image) {
        String[] codes = {"UTF-8", "GBK", "Unicode", "UTF-16", "BIG5", "Base64", "GB2312", "GB18030", "ASCII", "MBCS",""};
        int[] pixels = new int[image.getWidth() * image.getHeight()]; //像素点
        // Pixels are read once, while the luminance source, binarizer and reader are rebuilt for
        // each charset.
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        for (String code : codes) {
            Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
            hints.put(DecodeHintType.CHARACTER_SET, code); // 设置二维码内容的编码
            // TRY_HARDER and the QR-only format hint apply to every attempt.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));

            RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
            HybridBinarizer hybridBinarizer = new HybridBinarizer(rgbLuminanceSource);
            BinaryBitmap binaryBitmap = new BinaryBitmap(hybridBinarizer);

            MultiFormatReader multiFormatReader = new MultiFormatReader();

            try {
                multiFormatReader.decode(binaryBitmap, hints);
                return true;
            } catch (Exception E) {
                continue;
            }
        }
        return false;
    }

    /**
     * 遍历几种编码格式尝试解码
     */
    public static boolean decodeQrCode(Bitmap image) {
        String[] codes = {"UTF-8", "GBK", "Unicode", "UTF-16", "BIG5", "Base64", "GB2312", "GB18030", "ASCII", "MBCS",""};
        BitmapFactory.Options opts = new BitmapFactory.Options();

        // 设置inJustDecodeBounds属性，允许在内存不分配的情况下，在BitmapFactory读取图片的头信息，得到的头信息存储在BitmapFactory的outWidth，OutHeight变量中
        opts.inJustDecodeBounds = true;

        opts.inJustDecodeBounds = false;

        //目标高度
        float hh = 200f;

        //将图片的原始高度除以目标高度，就是缩放的比例
        int tempH = (int) (opts.outHeight / hh);
        // The int cast floors the ratio, so a height of 650 gives 3. Anything under 200 gives 0,
        // which is raised to 1, meaning no subsampling.
        if (tempH <= 0) {
            tempH = 1;
        }
        opts.inSampleSize = tempH;

        int[] pixels = new int[image.getWidth() * image.getHeight()]; //像素点
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // The same charset loop as in decodeWithAnyCharset.
        for (String code : codes) {
            Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
            hints.put(DecodeHintType.CHARACTER_SET, code); // 设置二维码内容的编码
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));

            RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
            HybridBinarizer hybridBinarizer = new HybridBinarizer(rgbLuminanceSource);
            BinaryBitmap binaryBitmap = new BinaryBitmap(hybridBinarizer);

            MultiFormatReader multiFormatReader = new MultiFormatReader();

            try {
                multiFormatReader.decode(binaryBitmap, hints);
                return true;
            } catch (Exception E) {
                continue;
            }
        }
        return false;
    }

    /**
     * 根据URL读取图片Bitmap
     */
    public static Bitmap downloadBitmap(String imageURL) {
        try {
            URL url = new URL(imageURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only connecting is bounded, at 5 seconds; no read timeout is set here.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            // Any status other than 200, and any exception, yields null. That includes the
            // exception Android throws for networking on the main thread. decodeStream also
            // returns null for data that is not an image.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
