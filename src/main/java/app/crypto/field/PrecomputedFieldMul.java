package app.crypto.field;

import curve.FieldElement;

/**
 * Cached form of an {@link ExtendedPoint} that also keeps a copy of its z coordinate.
 */
public final class PrecomputedFieldMul extends FieldElementBase {

    public final long[] precomputed;

    public PrecomputedFieldMul(ExtendedPoint unreduced) {
        long[] sum = new long[10];
        long[] difference = new long[10];
        long[] z = new long[10];
        long[] scaledT = new long[10];
        // The arrays go to the base class before they are filled. They are filled in place below,
        // and the base sees the values because it holds the same arrays.
        super(sum, difference, scaledT);
        this.precomputed = z;
        FieldElement point = unreduced.point;
        // y + x, y - x
        FieldOps.sum(sum, (long[]) point.y, (long[]) point.x);
        FieldOps.sub(difference, (long[]) point.y, (long[]) point.x);

        // copy of z
        System.arraycopy((long[]) point.z, 0, precomputed, 0, 10);

        // extra coordinate times the curve constant
        FieldOps.mult(scaledT, unreduced.coefficients, CurveConstants.D2);
    }

    /**
     * Multiplies the input by the stored z copy. Both operands are 10-limb arrays.
     */
    @Override
    public final void multiplyByZ(long[] output, long[] input) {
        FieldOps.mult(output, input, precomputed);
    }
}
