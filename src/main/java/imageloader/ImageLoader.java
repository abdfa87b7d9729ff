/*
 * Gives one shared entry point for putting images into views with Glide. The many public names are
 * aliases that lead to three paths. loadImage applies ImageOptions, and its overload adds a
 * placeholder. loadCircle applies only a circle crop. display with a resource id uses Glide's
 * defaults. Callers can pick any alias, since aliases of the same path behave identically.
 */
package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 基于 Glide 的图片加载。
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // defaultOptions builds fresh options on every call, so adding a placeholder in the
        // overload below cannot change other loads.
        Glide.with(context).load(url).apply(ImageOptions.defaultOptions()).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable is shown while loading and also when the load fails.
        Glide.with(context).load(url).apply(ImageOptions.defaultOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void load(Context context, String url, ImageView imageView, int placeholder) {
        loadImage(context, url, imageView, placeholder);
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void display(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void display(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public void loadCircle(Context context, String url, ImageView imageView) {
        // Only circleCropTransform is applied here, so avatars use Glide's default disk caching,
        // not the ImageOptions setting.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void loadAvatar(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public void displayAvatar(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }

    public void displayCircle(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView);
    }
}
