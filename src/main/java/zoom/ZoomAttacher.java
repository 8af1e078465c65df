/*
 * Lets callers edit a public matrix and push it to the ImageView with applyMatrix, after switching
 * the view to matrix scaling.
 */
package zoom;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * 图片缩放：matrix 是叠加在图片上的缩放矩阵
 */
public class ZoomAttacher {
    private final ImageView imageView;
    public final Matrix matrix = new Matrix();
    public float maxScale = 3.0f;

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Takes the length of the matrix's first column, which rotation leaves unchanged; the
        // identity matrix gives 1.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void applyMatrix() {
        imageView.setImageMatrix(matrix);
    }
}
