package com.quavafen.stepaward.base.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.obraren.step_obraren.StringCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import unnamed.StreamUtils;

public class ImageUtils {
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
        if (bitmap == null) {
            return;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int targetWidth = r - l;
        final int targetHeight = b - t;

        canvas.save();
        canvas.clipRect(l, t, r, b);

        if (targetWidth * height < targetHeight * width) {
            // scale to the target height
            final float scale = (float) targetHeight / (float) height;
            canvas.translate(l + (targetWidth - (int) (width * scale)) / 2, t
                    + (targetHeight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // scale to the target width
            final float scale = (float) targetWidth / (float) width;
            canvas.translate(l + (targetWidth - (int) (width * scale)) / 2, t
                    + (targetHeight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static void drawBitmapStretch(Canvas canvas, Bitmap image, int l, int t, int r, int b, Paint paint) {

        final int targetWidth = r - l;
        final int targetHeight = b - t;

        final int srcWidth = image.getWidth();
        final int srcHeight = image.getHeight();

        // compute stretch scale
        final float scaleX = (float) targetWidth / (float) srcWidth;
        final float scaleY = (float) targetHeight / (float) srcHeight;

        // setup matrix
        canvas.save();
        canvas.translate(l, t);
        canvas.scale(scaleX, scaleY);

        // draw
        canvas.drawBitmap(image, 0, 0, paint);
        canvas.restore();
    }

    public static void drawBitmapTile(Canvas canvas, Bitmap bmp, int l, int t, int r, int b, Paint paint) {
        final int bmpWidth = bmp.getWidth();
        final int bmpHeight = bmp.getHeight();
        final int targetWidth = r - l;
        final int targetHeight = b - t;
        if (bmpWidth > targetWidth || bmpHeight > targetHeight) {
            drawBitmapStretch(canvas, bmp, l, t, r, b, paint);
        } else {
            final Rect dstRect = new Rect(0, 0, targetWidth, targetHeight);

            final Shader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            final Shader currentShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            canvas.translate(l, t);

            canvas.drawRect(dstRect, paint);

            paint.setShader(currentShader);
            canvas.restore();
        }
    }

    public static void drawBitmapCenter(Canvas canvas, Bitmap bmp, int l, int t, int r, int b, Paint paint) {
        final int bmpWidth = bmp.getWidth();
        final int bmpHeight = bmp.getHeight();
        final int targetWidth = r - l;
        final int targetHeight = b - t;

        canvas.save();

        if (bmpWidth <= targetWidth && bmpHeight <= targetHeight) {
            // center this Bitmap
            canvas.translate(l + (targetWidth - bmpWidth) / 2, t + (targetHeight - bmpHeight) / 2);
        } else if (targetWidth * bmpHeight > targetHeight * bmpWidth) {
            final float scale = (float) targetHeight / (float) bmpHeight;
            canvas.translate(l + (targetWidth - (int) (bmpWidth * scale)) / 2, t
                    + (targetHeight - (int) (bmpHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            final float scale = (float) targetWidth / (float) bmpWidth;
            canvas.translate(l + (targetWidth - (int) (bmpWidth * scale)) / 2, t
                    + (targetHeight - (int) (bmpHeight * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
    }
     public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int l, int t, int r, int b,
            Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE:
                        drawBitmapTile(canvas, bitmap, l, t, r, b, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretch(canvas, bitmap, l, t, r, b, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapCenter(canvas, bitmap, l, t, r, b, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // 9-patch drawables stretch to the given bounds
            drawable.setBounds(l, t, r, b);
            drawable.draw(canvas);
        }
    }
    
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void fitMatrix(Matrix matrix, int imgWidth, int imgHeight, int l, int t, int r, int b) {
        matrix.setTranslate(l, t);
        matrix.preScale((float) ((r - l) * 1.01 / imgWidth), (float) ((b - t) * 1.01 / imgHeight));
    }

	/**
     * get real path by kitkat new feature
     */
    public static String getPathFromUri(Context context, Uri uri) {

        String filePath = null;
        if (Build.VERSION.SDK_INT >= 19) {
            filePath = getPathFromUriV19(context, uri);
        } else {
            if (uri != null) {
                String uriStr = uri.toString();
                String pre = uriStr.substring(10, uriStr.length());
                if (pre.startsWith(StringCipher.decode(""))) {
                    return null;
                }
            }
            String[] filePathColumn = {StringCipher.decode("")};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Draws both drawables, one over the other, into a new bitmap drawable.
     */
    public static Drawable mergeDrawables(Context context, Drawable targetD, Drawable logoD) {
        int bgD_w = targetD.getIntrinsicHeight();
        int bgD_h = targetD.getIntrinsicWidth();

        Bitmap bg = Bitmap.createBitmap(bgD_h, bgD_w, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bg);

        int fgD_w = logoD.getIntrinsicHeight();
        int fgD_h = logoD.getIntrinsicWidth();

        targetD.setBounds(0, 0, bgD_h, bgD_w);
        targetD.draw(canvas);

        logoD.setBounds(0, 0, fgD_h, fgD_w);
        logoD.draw(canvas);

        BitmapDrawable mergedDrawable = new BitmapDrawable(bg);
        mergedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        return mergedDrawable;

    }

    /**
     * Merges logo with original parent bitmap(right top conner)
     */
    public static Drawable mergeDrawableCorner(Context context, Drawable originDrawable, Drawable logoDrawable) {
        int bgD_w = originDrawable.getIntrinsicHeight();
        int bgD_h = originDrawable.getIntrinsicWidth();

        Bitmap bg = Bitmap.createBitmap(bgD_h, bgD_w, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bg);

        int fgD_w = logoDrawable.getIntrinsicHeight();
        int fgD_h = logoDrawable.getIntrinsicWidth();

        originDrawable.setBounds(0, 0, bgD_h, bgD_w);
        originDrawable.draw(canvas);

        canvas.save();
        // logo layout
        canvas.translate(bgD_h - fgD_h - ScreenUtils2.dp2px(5.0F), ScreenUtils2.dp2px(5.0F));
        logoDrawable.setBounds(0, 0, fgD_h, fgD_w);

        logoDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable mergedDrawable = new BitmapDrawable(bg);
        mergedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());

        return mergedDrawable;

    }
    
    public static Bitmap toRoundCornerResized(Bitmap bitmap, float radius, int screenWidth, int screenHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // resize to fit screen
        Rect srcRect = new Rect(0, 0, width, height);

        if (width != screenWidth || height != screenHeight) {
            float scale = (float) screenHeight / (float) height;

            if (width * scale < screenWidth) {
                scale = (float) screenWidth / (float) width;
            }

            if (width * scale - screenWidth > 0 || height * scale - screenHeight > 0) {
                int gapX = 0, gapY = 0;
                gapX = (int) (width - screenWidth / scale) ;
                if (gapX > 0) {
                    gapX /= 2;
                } else {
                    gapX = 0;
                }

                gapY = (int) (height - screenHeight / scale);
                if (gapY > 0) {
                    gapY /= 2;
                } else {
                    gapY = 0;
                }

                // get source area to re-draw
                srcRect.set(gapX, gapY, width - gapX , height - gapY);
            }
        }
        
        final int screen_width = screenWidth;
        final int screen_height = screenHeight;
        
        Bitmap output = Bitmap.createBitmap(screen_width, screen_height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);
        
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, rect, paint);
        return output;
    }


    public static Bitmap toRoundCorner(Bitmap bitmap, float radius) {
		if (bitmap == null) {
			return null;
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, radius, radius, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringCipher.decode("").equals(uri.getAuthority());
    }

    /**
     * Get a file path from a Uri, for document Uris as well as content and file Uris.
     * 
     * @param context The context.
     * @param uri The Uri to query.
     */
    @TargetApi(19)
    public static String getPathFromUriV19(final Context context, final Uri uri) {

        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCipher.decode(""));
                final String type = split[0];
                if (StringCipher.decode("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringCipher.decode("") + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                try {
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringCipher.decode("")), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCipher.decode(""));
                final String type = split[0];
                Uri contentUri = null;
                if (StringCipher.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }else if (StringCipher.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }else if (StringCipher.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringCipher.decode("");
                final String[] selectionArgs = new String[] {split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }else if (StringCipher.decode("").equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();
            return getDataColumn(context, uri, null, null);
        }else if (StringCipher.decode("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Get the value of the data column of the first row for this Uri.
     * 
     * @param context The context.
     * @param uri The Uri to query.
     * @param selection (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value, or null when the query yields no row.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String dataColumn = StringCipher.decode("");
        final String[] projection = {dataColumn};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(dataColumn);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static Bitmap decodeSampledBitmap(String fileDir, int targetWidth, int targetHeight) {

        try {
            File file = new File(fileDir);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            Bitmap tempBitmap;
            try {
                tempBitmap = BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                StreamUtils.closeQuietly(boundsStream);
            }
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            // double the sample size while the halved image still covers the target
            int scale = 1;
            while (true) {
                if ((imageWidth / scale / 2 < targetWidth) || (imageHeight / scale / 2 < targetHeight)) {
                    break;
                }
                scale *= 2;
            }

            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = scale;

            FileInputStream decodeStream = new FileInputStream(file);
            try {
                tempBitmap = BitmapFactory.decodeStream(decodeStream, null, options1);
            } finally {
                StreamUtils.closeQuietly(decodeStream);
            }

            return tempBitmap;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap decodeBitmapWithRotation(String fileDir, int targetWidth, int targetHeight) {
        try {
            int degree = readPictureDegree(fileDir);
            Bitmap bitmap = decodeSampledBitmap(fileDir, targetWidth, targetHeight);
            if (degree == 0) {
                return bitmap;
            }

            return rotateBitmap(degree, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringCipher.decode(""), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringCipher.decode(""), StringCipher.decode("") + degree);
        return degree;

    }

    public static Bitmap scaleBitmapCrop(Bitmap orgBmp, int w, int h) {
		if (orgBmp == null) {
			return orgBmp;
		}
		int width = orgBmp.getWidth();
		int height = orgBmp.getHeight();

		if (width == w && height == h) {
			return orgBmp;
		}

		final Matrix matrix = new Matrix();

		float scaleY = (float) h / (float) height;
		if (width * scaleY < w) {
			scaleY = (float) w / (float) width;
		}

		matrix.postScale(scaleY, scaleY);

		if (width * scaleY - w > 0 || height * scaleY - h > 0) {
			
			Bitmap bmp = Bitmap.createBitmap(orgBmp, 0, 0, width, height, matrix, true);

			int gapX = 0, gapY = 0;
			if (width * scaleY - w > 0) {
				gapX = (int) (width * scaleY - w);
				if (gapX > 0) {
					gapX /= 2;
				}
			}

			if (height * scaleY - h > 0) {
				gapY = (int) (height * scaleY - h);
				if (gapY > 0) {
					gapY /= 2;
				}
			}

			bmp = Bitmap.createBitmap(bmp, gapX, gapY, w, h);

			return bmp;
		} else {
			Bitmap tempBmp = Bitmap.createBitmap(orgBmp, 0, 0, width, height, matrix, true);

			return tempBmp;
		}
	}
}
