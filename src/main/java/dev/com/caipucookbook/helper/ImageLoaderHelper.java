package dev.com.caipucookbook.helper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Display options and a fade-in listener for universal-image-loader.
 */
public class ImageLoaderHelper {

    /**
     * The given drawable shows while loading, for an empty URI and on failure. Images are cached
     * in memory and on disk and decoded as RGB_565.
     */
    public static DisplayImageOptions getOptions(int loadingRes) {
        // RGB_565 takes 2 bytes a pixel and has no alpha. A 100x100 image needs 20000 bytes, and
        // transparent parts show opaque.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(loadingRes)
                .showImageOnFail(loadingRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Fades an image in the first time its URI is shown; later displays of the same URI appear at
     * once.
     */
    public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        // Shared by every listener, so a URI fades in only once in the app's life.
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A URI is added only after its first fade, 500 ms long. The shared list keeps every
            // URI shown.
            if (!displayedImages.contains(imageUri)) {
                FadeInBitmapDisplayer.animate(view, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
