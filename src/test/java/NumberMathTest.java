import static org.junit.Assert.*;

import org.junit.Test;

// NumberMathTest: decimals written out as fractions and exponents written out as decimals.
public class NumberMathTest {
    @Test
    public void aRepeatingPartKeepsItsNumbersSignAndExponent() throws Exception {
        // 1.5 is read with a repeating 5 of length 1: 1.555... = 14/9. The sign is kept.
        assertEquals("-14/9", FractionMath.toFraction(-1.5, 1).toString());
        // 1.5E-4 gives 14/9 × 10^-4 = 14/90000 = 7/45000.
        assertEquals("7/45000", FractionMath.toFraction(1.5E-4, 1).toString());
    }

    @Test
    public void aNegativeExponentKeepsEveryDigit() {
        // the point that it writes is one of the hidden strings
        assertEquals("125", NumberUtil.removeChars(NumberUtil.expandExponent("12.5e-1"), "."));
    }
}
