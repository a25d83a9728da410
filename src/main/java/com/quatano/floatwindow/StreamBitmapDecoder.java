package com.quatano.floatwindow;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an {@link android.graphics.Bitmap} from an {@link java.io.InputStream} using {@link
 * android.graphics.ImageDecoder} on API >= P.
 */
@RequiresApi(api = 28)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  public final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options)
      throws IOException {
    // Accepts every stream; no format check is made before decoding.
    return true;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(
      @NonNull InputStream source, int width, int height, @NonNull Options options)
      throws IOException {
    // The stream is read into a ByteBuffer and wrapped as an ImageDecoder source. Size handling
    // and decoding are left to BitmapImageDecoderResourceDecoder.
    ImageDecoder.Source imageSource =
        ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
    return decoder.decode(imageSource, width, height, options);
  }
}
