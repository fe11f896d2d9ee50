package com.velnera.rsbrothers.weddinginvitation2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Scales the bitmap to cover outWidth x outHeight and crops the overflow at the given fractions:
 * 0 keeps the left (top) edge, 1 the right (bottom) edge and 0.5 the centre.
 */
public class PositionedCropTransformation extends BitmapTransformation {
    private final float xPercentage;
    private final float yPercentage;

    public PositionedCropTransformation(Context context, float xPercentage, float yPercentage) {
        super(context);
        this.xPercentage = xPercentage;
        this.yPercentage = yPercentage;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The overflow is negative or zero; the fraction of it moved out of view picks the kept part.
        matrix.postTranslate(Math.round((outWidth - toTransform.getWidth() * scale) * xPercentage),
                Math.round((outHeight - toTransform.getHeight() * scale) * yPercentage));

        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(outWidth, outHeight, config);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, config);
        }
        new Canvas(result).drawBitmap(toTransform, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String getId() {
        return "PositionedCropTransformation.x" + xPercentage + ".y" + yPercentage;
    }
}
