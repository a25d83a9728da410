/*
 * Declares how content is encoded into a BitMatrix of a given barcode format and size, optionally
 * guided by hints.
 */
package com.quatano.floatwindow;

import java.util.Map;

public interface BarcodeWriter {

     BitMatrix encode(String content, BarcodeFormat format, int width, int height) throws WriterException;


     /**
      * Same as the four-argument form, plus a map of encoding hints.
      */
     BitMatrix encode(String contents,
                             BarcodeFormat format,
                             int width,
                             int height,
                             Map<EncodeHintType, ?> hints) throws WriterException;
}
