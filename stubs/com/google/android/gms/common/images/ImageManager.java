// Stand-in for Google Play services' ImageManager: decodes the image of a content or file Uri with the platform's
// decoder and hands it to the listener (a null drawable when it cannot be read).
package com.google.android.gms.common.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.InputStream;

public final class ImageManager {
    private final Context mContext;

    private ImageManager(Context context) {
        mContext = context;
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context.getApplicationContext());
    }

    /**
     * Synchronous here; Play services loads in the background, then calls back on the main thread.
     */
    public void loadImage(OnImageLoadedListener listener, Uri uri) {
        Drawable drawable = null;
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            }
        } catch (Exception e) {
            drawable = null;
        }
        listener.onImageLoaded(uri, drawable, drawable != null);
    }

    public interface OnImageLoadedListener {
        void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable);
    }
}
