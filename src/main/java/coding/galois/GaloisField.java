package coding.galois;

/**
 * <p>
 * This class contains utility methods for performing mathematical operations over the Galois Fields.
 * Operations use a given primitive polynomial in calculations.
 */
public final class GaloisField extends Object
{
    public static final GaloisField FIELD_4096 =
        new GaloisField( 0x1069, 4096, 1 );
    public static final GaloisField FIELD_1024 =
        new GaloisField( 0x409, 1024, 1 );
    public static final GaloisField FIELD_64 =
        new GaloisField( 0x43, 64, 1 );
    public static final GaloisField FIELD_16 =
        new GaloisField( 0x13, 16, 1 );
    public static final GaloisField FIELD_256_BASE0 =
        new GaloisField( 0x11D, 256, 0 );
    public static final GaloisField FIELD_256_BASE1 =
        new GaloisField( 0x12D, 256, 1 );

    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;
    public final int generatorBase;
    public final int primitive;
    public final int size;

    /**
     * Builds the exponent and logarithm tables for a field of size elements. Size must be a power
     * of two, because reduction masks with size - 1.
     */
    public GaloisField( int primitive, int size, int b )
    {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        expTable = new int[size];
        logTable = new int[size];
        int generator = 1;
        for ( int i = 0; i < size; i++ )
        {
            expTable[i] = generator;
            // multiply by x and reduce by the primitive polynomial when it overflows the field
            generator <<= 1;
            // Once the shifted value reaches size it has an extra top bit, and XOR with the
            // primitive clears it. In FIELD_16, 8 doubles to 16, and 16 ^ 0x13 = 3.
            if ( generator >= size )
            {
                generator ^= primitive;
                generator &= size - 1;
            }
        }
        // There are size - 1 nonzero elements, so only exponents 0 to size - 2 get a logarithm.
        for ( int i = 0; i < size - 1; i++ )
        {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GenericGFPoly( this, new int[]{ 0 } );
        new GenericGFPoly( this, new int[]{ 1 } );
    }

    @Override
    public final String toString()
    {
        return "GF(0x" + Integer.toHexString( primitive ) + ',' + size + ')';
    }

    /**
     * 计算乘法
     */
    public final int multiply( int a, int b )
    {
        // Zero has no logarithm, so any product with it is returned directly.
        if ( a == 0 || b == 0 )
        {
            return 0;
        }
        // Logs add modulo size - 1. In FIELD_16, multiply(2, 8) = expTable[1 + 3] = 3.
        return expTable[( logTable[a] + logTable[b] ) % ( size - 1 )];
    }
}
