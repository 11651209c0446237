/*
 * Unit tests of GenericGFPoly over GF(16), where addition is XOR and coefficients are listed
 * highest degree first. They check addition alignment, leading-zero removal, identity on zero,
 * monomial multiplication, and one field product.
 */
package coding.galois;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The Reed-Solomon arithmetic under the QR encoder (createQRCode). */
public class GenericGFPolyTest {
    private final GaloisField field = GaloisField.FIELD_16;

    @Test
    public void addingAlignsLowTermsAndCancelsEqualLeadingTerms() {
        GenericGFPoly a = new GenericGFPoly(field, new int[] {1, 2, 3});
        GenericGFPoly b = new GenericGFPoly(field, new int[] {4, 5});
        // Low terms line up: {1, 2^4, 3^5} = {1, 6, 6}.
        assertArrayEquals(new int[] {1, 6, 6}, a.addOrSubtract(b).coefficients);
        // {1,2,3} XOR {1,2,5} = {0,0,6}, and the leading zeros are stripped to {6}.
        assertArrayEquals(new int[] {6}, a.addOrSubtract(new GenericGFPoly(field, new int[] {1, 2, 5})).coefficients);
        // assertSame: adding to zero returns the other operand object itself.
        assertSame(b, field.zero.addOrSubtract(b));
    }

    @Test
    public void monomialShiftsTermsAndMultipliesInTheField() {
        GenericGFPoly p = new GenericGFPoly(field, new int[] {3, 1});
        // 3·2 = 6 and 1·2 = 2 in GF(16), and degree 2 appends two zero low terms.
        assertArrayEquals(new int[] {6, 2, 0, 0}, p.multiplyByMonomial(2, 2).coefficients);
        // A zero coefficient gives the field's shared zero polynomial.
        assertSame(field.zero, p.multiplyByMonomial(3, 0));
        // x^4 = x + 1 in GF(16) with x^4 + x + 1: 8 * 2 = 3
        assertEquals(3, field.multiply(8, 2));
    }
}
