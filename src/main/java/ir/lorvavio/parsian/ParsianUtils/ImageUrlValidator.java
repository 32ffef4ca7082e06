/*
 * Checks an image URL off the main thread with a HEAD request, then downloads and decodes the
 * image when the server answers 200 with an allowed image content type. The outcome reaches the
 * caller on the main thread through ImageValidationCallback. Each ValidateImageUrlTask carries its
 * bitmap from doInBackground to onPostExecute, and as an AsyncTask it runs only once. On success
 * the callback gets onImageValid, then onImageLoad; every other outcome calls onImageInvalid.
 */
package ir.lorvavio.parsian.ParsianUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class ImageUrlValidator {

    private static final String TAG = "ImageUrlValidator";
    /**
     * Compared against the whole lowercased Content-Type, so a header with parameters, such as one
     * ending in "; charset=...", does not match.
     */
    private static final List<String> VALID_IMAGE_TYPES = Arrays.asList("image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp");

    public interface ImageValidationCallback {
        void onImageValid();
        void onImageInvalid();
        void onImageLoad(Bitmap bitmap);
    }

    public static void validateAndLoadImage(String imageUrl, ImageValidationCallback callback) {
        new ValidateImageUrlTask(callback).execute(imageUrl);
    }

    public static class ValidateImageUrlTask extends AsyncTask<String, Void, Boolean> {

        private final ImageValidationCallback callback;
        private String imageUrl;
        private Bitmap bitmap;

        public ValidateImageUrlTask(ImageValidationCallback callback) {
            this.callback = callback;
        }

        /**
         * Returns false for a non-200 status, an unlisted type or an IOException, which is logged.
         * A true result comes with bitmap set by a second request.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            imageUrl = params[0];
            try {
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("HEAD");
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String contentType = connection.getContentType();
                    if (contentType != null && VALID_IMAGE_TYPES.contains(contentType.toLowerCase()) && !contentType.toLowerCase().contains("html")) {
                        // Download the image before indicating it's valid
                        bitmap = downloadImage(url);
                        return true;  // Valid image
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Error checking image URL: " + imageUrl, e);
            }
            return false;  // Invalid image
        }

        /**
         * Opens a separate GET connection with the same 5-second timeouts. decodeStream returns
         * null for data it cannot decode, which onPostExecute reports as invalid. The stream is
         * closed by try-with-resources.
         */
        private Bitmap downloadImage(URL url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            }
        }

        @Override
        protected void onPostExecute(Boolean isValid) {
            if (isValid) {
                if (bitmap != null) {
                    callback.onImageValid();  // Indicate that the image is valid
                    callback.onImageLoad(bitmap);  // Hand the downloaded image to the caller
                } else {
                    callback.onImageInvalid();  // Indicate that the image is invalid
                }
            } else {
                callback.onImageInvalid();  // Indicate that the image is invalid
            }
        }
    }
}
