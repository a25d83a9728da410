/*
 * compute decodes the image at reduced size, scales it to a HASH_SIZE square and hands the pixels
 * to ImgNative.createFingerByaHash to get a string hash. isAlike counts the positions where two
 * hashes differ, like a Hamming distance. A failed decode leaves hash null, and a null hash or a
 * length mismatch never counts as alike.
 */
package com.quatano.floatwindow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tortelio.clean.jni.ImgNative;

/**
 * The 8x8 average hash of the picture at a path; two pictures are alike when their hashes differ
 * in fewer than SIMILAR_CHAR_THRESHOLD bits.
 */
public class NameSimilarityData implements SimilarityData {
    public String hash;

    @Override
    public void compute(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image bounds and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while the halved size stays at least 64 on both sides. For example, a
        // 1000×800 image gives sample 8 (about 125×100 decoded), because sample 16 would give only
        // 62 wide.
        while (options.outWidth / (sample * 2) >= 64 && options.outHeight / (sample * 2) >= 64) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            hash = null;
            return;
        }
        int size = SimilarPictureManager.HASH_SIZE;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, size, size, true);
        int[] pixels = new int[size * size];
        small.getPixels(pixels, 0, size, 0, 0, size, size);
        hash = ImgNative.createFingerByaHash(pixels);
    }

    @Override
    public boolean isAlike(SimilarityData other) {
        if (!(other instanceof NameSimilarityData)) return false;
        String otherHash = ((NameSimilarityData) other).hash;
        if (hash == null || otherHash == null || hash.length() != otherHash.length()) return false;
        int distance = 0;
        for (int i = 0; i < hash.length(); i++) {
            if (hash.charAt(i) != otherHash.charAt(i)) distance++;
        }
        return distance < SimilarPictureManager.SIMILAR_CHAR_THRESHOLD;
    }
}
