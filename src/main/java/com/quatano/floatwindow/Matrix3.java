/*
 * Holds a 3x3 matrix of doubles in a nine-element row-major array. It supports in-place edits,
 * element-wise arithmetic, transpose, determinant and inverse. Static helpers add, multiply, or
 * apply a matrix to a Vector3. The helpers and invert write into a caller-supplied output instead
 * of returning new objects, so matrices can be reused without allocating.
 */
package com.quatano.floatwindow;

/**
 * 3X3 矩阵，用于变幻坐标点
 */
public class Matrix3 {

    /**
     * Row-major: element (row, col) is at row*3 + col, so index 5 is row 1, column 2.
     */
    public double values[] = new double[9];

    /**
     * 构造矩阵为：
     * val1,val2,val3
     * val4,val5,val6
     * val7,val8,val9
     */
    public double get(int row, int col) {
        // Indices are only bounded by the array. For example, row 0, col 4 reads index 4, which is
        // element (1,1); only results outside 0..8 throw.
        return values[row * 3 + col];
    }

    /**
     * 矩阵重置为0
     */
    public void setZero() {
        values[0] = 0.0D;
        values[1] = 0.0D;
        values[2] = 0.0D;
        values[3] = 0.0D;
        values[4] = 0.0D;
        values[5] = 0.0D;
        values[6] = 0.0D;
        values[7] = 0.0D;
        values[8] = 0.0D;
    }

    /**
     * 设置对角线元素
     * @param val 斜对角线取值
     */
    public void setDiagonal(double val) {
        // Only the diagonal changes and the off-diagonal entries keep their values. Call setZero
        // first for a purely diagonal matrix.
        values[0] = val;
        values[4] = val;
        values[8] = val;
    }

    /**
     * 设置
     * val1,val2,val3
     * val4,val5,val6
     * val7,val8,val9
     */
    public void set(double val1, double val2, double val3,
                    double val4, double val5, double val6,
                    double val7, double val8, double val9) {
        values[0] = val1;
        values[1] = val2;
        values[2] = val3;
        values[3] = val4;
        values[4] = val5;
        values[5] = val6;
        values[6] = val7;
        values[7] = val8;
        values[8] = val9;
    }

    /**
     * 设置单个取值
     * @param row 行
     * @param col 列 取值范围[0,2]
     * @param val 值
     */
    public void setAt(int row, int col, double val) {
        values[row * 3 + col] = val;
    }


    public void setColumn(int column, Vector3 vector) {
        // column picks a column from 0 to 2, and the vector's x, y, z fill rows 0, 1, 2 of it.
        values[column + 0] = vector.x;
        values[column + 3] = vector.y;
        values[column + 6] = vector.z;
    }

    public void copyFrom(Matrix3 matrix) {
        values[0] = matrix.values[0];
        values[1] = matrix.values[1];
        values[2] = matrix.values[2];
        values[3] = matrix.values[3];
        values[4] = matrix.values[4];
        values[5] = matrix.values[5];
        values[6] = matrix.values[6];
        values[7] = matrix.values[7];
        values[8] = matrix.values[8];
    }


    /**
     * 单位矩陣
     */
    public void setIdentity() {
        values[0] = 1.0D;
        values[1] = 0.0D;
        values[2] = 0.0D;
        values[3] = 0.0D;
        values[4] = 1.0D;
        values[5] = 0.0D;
        values[6] = 0.0D;
        values[7] = 0.0D;
        values[8] = 1.0D;
    }


    public void scale(double val) {
        for (int kk = 0; kk < values.length; kk++) {
            // Every entry is multiplied; for example, the identity scaled by 2 has 2 on the
            // diagonal.
            values[kk] *= val;
        }
    }


    public void addInPlace(Matrix3 other) {
        for (int kk = 0; kk < values.length; kk++) {
            values[kk] += other.values[kk];
        }
    }

    /**
     * 矩陣转置
     */
    public void transpose() {
        double tmp;

        // Swapping the three mirrored pairs 1 and 3, 2 and 6, 5 and 7 transposes in place while
        // the diagonal stays.
        tmp = values[1];
        values[1] = values[3];
        values[3] = tmp;

        tmp = values[2];
        values[2] = values[6];
        values[6] = tmp;

        tmp = values[5];
        values[5] = values[7];
        values[7] = tmp;
    }

    public void subtractInPlace(Matrix3 other) {
        for (int kk = 0; kk < values.length; kk++) {
            values[kk] -= other.values[kk];
        }
    }


    public double determinant() {
        // Cofactor expansion along the first row. For rows {1,2,3}, {0,1,4}, {5,6,0} it gives
        // 1*(-24) - 2*(-20) + 3*(-5) = 1.
        double det =
                  get(0, 0) * (get(1, 1) * get(2, 2) - get(2, 1) * get(1, 2))
                - get(0, 1) * (get(1, 0) * get(2, 2) - get(1, 2) * get(2, 0))
                + get(0, 2) * (get(1, 0) * get(2, 1) - get(1, 1) * get(2, 0));
        return det;
    }


    public void transposeInto(Matrix3 other) {
        // The three upper entries are saved first so that other may be this same matrix without
        // losing values.
        double val1 = values[1];
        double val2 = values[2];
        double val5 = values[5];
        other.values[0] = values[0];
        other.values[1] = values[3];
        other.values[2] = values[6];
        other.values[3] = val1;
        other.values[4] = values[4];
        other.values[5] = values[7];
        other.values[6] = val2;
        other.values[7] = val5;
        other.values[8] = values[8];
    }

    public boolean invert(Matrix3 matrix) {
        double det = this.determinant();
        // An exactly zero determinant returns false and leaves matrix unchanged. Near-zero values
        // still invert.
        if (det == 0)
            return false;

        double invDet = 1.0D / det;

        // Writes the adjugate scaled by 1/det. For example, diagonal 2, 4, 5 has det 40 and
        // inverts to 0.5, 0.25, 0.2. All nine values are computed before set runs, so matrix may
        // be this.
        matrix.set(
            (values[4] * values[8] - values[7] * values[5]) * invDet,
            -(values[1] * values[8] - values[2] * values[7]) * invDet,
            (values[1] * values[5] - values[2] * values[4]) * invDet,
            -(values[3] * values[8] - values[5] * values[6]) * invDet,
            (values[0] * values[8] - values[2] * values[6]) * invDet,
            -(values[0] * values[5] - values[3] * values[2]) * invDet,
            (values[3] * values[7] - values[6] * values[4]) * invDet,
            -(values[0] * values[7] - values[6] * values[1]) * invDet,
            (values[0] * values[4] - values[3] * values[1]) * invDet
        );
        return true;
    }

    /**
     * 矩阵相加
     *
     * @param matrix1 矩阵1
     * @param matrix2 矩阵2
     * @param result  相加后结果
     */
    public static void add(Matrix3 matrix1, Matrix3 matrix2, Matrix3 result) {
        // Works element by element, so result may be either input.
        result.values[0] = matrix1.values[0] + matrix2.values[0];
        result.values[1] = matrix1.values[1] + matrix2.values[1];
        result.values[2] = matrix1.values[2] + matrix2.values[2];
        result.values[3] = matrix1.values[3] + matrix2.values[3];
        result.values[4] = matrix1.values[4] + matrix2.values[4];
        result.values[5] = matrix1.values[5] + matrix2.values[5];
        result.values[6] = matrix1.values[6] + matrix2.values[6];
        result.values[7] = matrix1.values[7] + matrix2.values[7];
        result.values[8] = matrix1.values[8] + matrix2.values[8];
    }

    public static void transform(Matrix3 matrix, Vector3 vector, Vector3 output) {
        // x, y, z are copied first so that output may be the same Vector3 as vector.
        double x = vector.x;
        double y = vector.y;
        double z = vector.z;
        output.x = matrix.values[0] * x + matrix.values[1] * y + matrix.values[2] * z;
        output.y = matrix.values[3] * x + matrix.values[4] * y + matrix.values[5] * z;
        output.z = matrix.values[6] * x + matrix.values[7] * y + matrix.values[8] * z;
    }

    public static void multiply(Matrix3 matrix1, Matrix3 matrix2, Matrix3 outputMatrix) {
        // Row-by-column product matrix1 times matrix2. All nine sums are evaluated before set is
        // called, so outputMatrix may be either input.
        outputMatrix.set(
                matrix1.values[0] * matrix2.values[0] + matrix1.values[1] * matrix2.values[3] + matrix1.values[2] * matrix2.values[6],
                matrix1.values[0] * matrix2.values[1] + matrix1.values[1] * matrix2.values[4] + matrix1.values[2] * matrix2.values[7],
                matrix1.values[0] * matrix2.values[2] + matrix1.values[1] * matrix2.values[5] + matrix1.values[2] * matrix2.values[8],
                matrix1.values[3] * matrix2.values[0] + matrix1.values[4] * matrix2.values[3] + matrix1.values[5] * matrix2.values[6],
                matrix1.values[3] * matrix2.values[1] + matrix1.values[4] * matrix2.values[4] + matrix1.values[5] * matrix2.values[7],
                matrix1.values[3] * matrix2.values[2] + matrix1.values[4] * matrix2.values[5] + matrix1.values[5] * matrix2.values[8],
                matrix1.values[6] * matrix2.values[0] + matrix1.values[7] * matrix2.values[3] + matrix1.values[8] * matrix2.values[6],
                matrix1.values[6] * matrix2.values[1] + matrix1.values[7] * matrix2.values[4] + matrix1.values[8] * matrix2.values[7],
                matrix1.values[6] * matrix2.values[2] + matrix1.values[7] * matrix2.values[5] + matrix1.values[8] * matrix2.values[8]
        );
    }

    public String toString() {
        // Prints the nine values row by row in one comma-separated list inside braces, without row
        // breaks.
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        for (int kk = 0; kk < values.length; kk++) {
            sb.append(Double.toString(values[kk]));
            if (kk < values.length - 1)
                sb.append(", ");
        }
        sb.append(" }");
        return sb.toString();
    }
}
