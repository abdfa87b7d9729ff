/*
 * Returns new options on each call, caching both the original and the transformed images on disk.
 */
package imageloader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 默认加载参数。
 */
public class ImageOptions {
    public static RequestOptions defaultOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
