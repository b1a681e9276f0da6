package app.crypto.field;

import curve.FieldElement;

import java.util.Arrays;

/**
 * A point made of a {@link FieldElement} with x, y and z and one extra coordinate.
 */
public final class ExtendedPoint {

    public final FieldElement point;

    public final long[] coefficients;

    /**
     * kind 1 starts from zeroed arrays; any other value copies {@link FieldOps#defaultPoint}.
     */
    public ExtendedPoint(int kind) {
        // Each coordinate is 10 limbs. Kind 1 gives fresh zeroed arrays, and other kinds get
        // independent copies of the default point.
        this(kind == 1 ? new FieldElement() : new FieldElement(FieldOps.defaultPoint.point),
                kind == 1 ? new long[10] : Arrays.copyOf(FieldOps.defaultPoint.coefficients, 10));
    }

    public ExtendedPoint(FieldElement point, long[] coefficients) {
        this.point = point;
        this.coefficients = coefficients;
    }

    /**
     * Starts from zeroed arrays and lets add fill every output. The result is p in transformed
     * form, not a plain copy.
     */
    public ExtendedPoint(ExtendedPoint p) {
        this(1);
        ExtendedPoint.add(this, p);
    }

    /**
     * Sets out to (x * c, y * z, z * c, x * y), where x, y, z are q's point and c its coefficients.
     */
    public static void add(ExtendedPoint out, ExtendedPoint q) {
        long[] outX = (long[]) out.point.x;
        FieldElement qPoint = q.point;
        long[] qX = (long[]) qPoint.x;
        long[] qCoefficients = q.coefficients;
        // Out must not be q. Out's x is overwritten here, and q's x is read again at the last
        // step.
        FieldOps.mult(outX, qX, qCoefficients);
        FieldElement outPoint = out.point;
        long[] outY = (long[]) outPoint.y;
        long[] qY = (long[]) qPoint.y;
        long[] qZ = (long[]) qPoint.z;
        FieldOps.mult(outY, qY, qZ);
        FieldOps.mult((long[]) outPoint.z, qZ, qCoefficients);
        FieldOps.mult(out.coefficients, (long[]) qPoint.x, (long[]) qPoint.y);
    }
}
