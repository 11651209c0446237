/*
 * Holds a polynomial over a GaloisField as a coefficient array, highest power first. It supports
 * addition, multiplication by a monomial and a readable text form. The constructor strips leading
 * zeros, so coefficients[0] is non-zero except in the zero polynomial {0}. That lets isZero check
 * one entry and lets length minus one give the degree. Every arithmetic result is a new instance
 * built through that constructor.
 */
package coding.galois;

/**
 * <p>Represents a polynomial whose coefficients are elements of a GF.  Instances
 * of this class are immutable.</p>
 */
public final class GenericGFPoly
{
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * @param field         the {@link GaloisField} instance representing the field to use
     *                      to perform computations
     * @param coefficients  coefficients as ints representing elements of GF(size), arranged
     *                      from most significant (highest-power term) coefficient to least significant
     */
    public GenericGFPoly( final GaloisField field, int[] coefficients )
    {
        // An empty array has no coefficient at all, not even the one needed for the zero
        // polynomial.
        if ( coefficients.length == 0 )
        {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Example: {0,0,3,1} gives firstNonZero = 2 and stores {3,1}; a lone {0} takes the else
        // branch unchanged.
        if ( coefficientsLength > 1 && coefficients[0] == 0 )
        {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while ( firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0 )
            {
                firstNonZero++;
            }
            if ( firstNonZero == coefficientsLength )
            {
                // An input of all zeros, such as {0,0,0}, collapses to the single-entry zero
                // polynomial.
                this.coefficients = new int[]{ 0 };
            } else
            {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy( coefficients,
                                  firstNonZero,
                                  this.coefficients,
                                  0,
                                  this.coefficients.length );
            }
        } else
        {
            // The caller's array is stored as the same array, not a copy.
            this.coefficients = coefficients;
        }
    }

    /*
     * 计算加减
     */
    public final GenericGFPoly addOrSubtract( GenericGFPoly other )
    {
        // GaloisField does not override equals, so both operands need the very same field
        // instance, such as one of its static constants.
        if ( !field.equals( other.field ) )
        {
            throw new IllegalArgumentException( "GenericGFPolys do not have same GenericGF field" );
        }
        // Adding zero hands back the other operand itself; no new instance is built.
        if ( isZero() )
        {
            return other;
        }
        if ( other.isZero() )
        {
            return this;
        }

        // Ordering by length lets the shorter array line up with the low-order end of the longer
        // one.
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if ( smallerCoefficients.length > largerCoefficients.length )
        {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy( largerCoefficients, 0, sumDiff, 0, lengthDiff );

        // Addition and subtraction are both XOR here. Example: {1,2,3} with {5,3} has lengthDiff 1
        // and gives {1, 2^5=7, 3^3=0} = {1,7,0}.
        for ( int i = lengthDiff; i < largerCoefficients.length; i++ )
        {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        // The constructor drops any leading zeros from cancelled terms: {3,1} plus {3,2} yields
        // {0,3}, stored as {3}.
        return new GenericGFPoly( field, sumDiff );
    }

    /**
     * Multiplies by coefficient·x^degree: each coefficient is multiplied in the field, and degree
     * zero entries are appended at the low end. Example: {p,q} with degree 2 gives {p·c, q·c, 0,
     * 0}.
     */
    public final GenericGFPoly multiplyByMonomial( int degree, int coefficient )
    {
        if ( degree < 0 )
        {
            throw new IllegalArgumentException();
        }
        if ( coefficient == 0 )
        {
            // A zero factor returns the field's shared zero polynomial without building an array.
            return field.zero;
        }
        int size = coefficients.length;
        int[] product = new int[size + degree];
        for ( int i = 0; i < size; i++ )
        {
            product[i] = field.multiply( coefficients[i], coefficient );
        }
        return new GenericGFPoly( field, product );
    }

    @Override
    public final String toString()
    {
        // Walks from the highest degree down and prints each non-zero coefficient as a power of
        // the generator a through logTable. With expTable[1] = 2, logTable[2] = 1, so {1,0,2}
        // prints as "x^2 + a". A coefficient of 1 is omitted beside an x term, and the zero
        // polynomial prints nothing.
        StringBuilder result = new StringBuilder( 8 * ( coefficients.length - 1 ) );
        for ( int degree = coefficients.length - 1; degree >= 0; degree-- )
        {
            // Degree d sits at index length-1-d because the array runs from highest power to
            // lowest.
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if ( coefficient != 0 )
            {
                if ( coefficient < 0 )
                {
                    result.append( " - " );
                    coefficient = -coefficient;
                } else
                {
                    if ( result.length() > 0 )
                    {
                        result.append( " + " );
                    }
                }
                if ( degree == 0 || coefficient != 1 )
                {
                    // the logarithm of zero is undefined
                    if ( coefficient == 0 )
                    {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = this.field.logTable[coefficient];
                    // A power of 0 means the coefficient is 1; this branch is reached only at
                    // degree 0.
                    if ( alphaPower == 0 )
                    {
                        result.append( '1' );
                    } else if ( alphaPower == 1 )
                    {
                        result.append( 'a' );
                    } else
                    {
                        result.append( "a^" );
                        result.append( alphaPower );
                    }
                }
                if ( degree != 0 )
                {
                    if ( degree == 1 )
                    {
                        result.append( 'x' );
                    } else
                    {
                        result.append( "x^" );
                        result.append( degree );
                    }
                }
            }
        }
        return result.toString();
    }

    public final boolean isZero()
    {
        // Relies on the constructor's rule that only the zero polynomial has a zero leading entry.
        return coefficients[0] == 0;
    }
}
