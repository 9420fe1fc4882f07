/*
 * Checks BigDecTools at high precision. Roots and powers are judged by how far they lie from the
 * exact value, measured against a small power of ten, because a computed root need not match the
 * exact value digit for digit. Exact cases use compareTo, so a result with a different scale still
 * passes.
 */
package bigDec;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class BigDecToolsTest {

	/**
	 * The String constructor keeps the decimal exactly as written, which a double argument would
	 * not.
	 */
	private static BigDecimal bd(String s) {
		return new BigDecimal(s);
	}

	/** Dritte Wurzel aus 2 auf 50 Dezimalen und Pi nach Machin. */
	@Test
	void hoheGenauigkeit() {
		BigDecimal w = BigDecTools.nteWurzelBigDec(bd("2"), 3, 50);
		// Cubing the 50-digit root must land within 1E-50 of 2.
		assertTrue(w.pow(3).subtract(bd("2")).abs().compareTo(bd("1E-50")) < 0);
		// Both sides are cut to scale 55. BigDecimal.equals also compares scale, and the 60-digit
		// Machin value may differ from the constant in its last digits.
		assertEquals(BigDecTools.BIG_PI.setScale(55, java.math.RoundingMode.DOWN),
				BigDecTools.piMachinBig(60).setScale(55, java.math.RoundingMode.DOWN));
	}

	/** Negative Basis mit gebrochenem Exponenten (über BigBruch) und negativer Exponent. */
	@Test
	void xHochyNegativeBasisUndExponent() {
		BigDecimal eps = bd("1E-25");
		// (-32)^0.6 = ((-32)^(1/5))^3 = (-2)^3 = -8, so adding 8 must leave almost nothing. With
		// exponent -0.6 the result is 1/(-8) = -0.125.
		assertTrue(BigDecTools.xHochyBigDec(bd("-32"), bd("0.6"), 30, 30).add(bd("8")).abs().compareTo(eps) < 0);
		assertTrue(BigDecTools.xHochyBigDec(bd("-32"), bd("-0.6"), 30, 30).add(bd("0.125")).abs().compareTo(eps) < 0);
		// compareTo ignores scale, so 0.25 matches however many trailing zeros the result carries.
		assertEquals(0, BigDecTools.xHochyBigDec(bd("2"), bd("-2"), 30, 30).compareTo(bd("0.25")));
		assertEquals(0, BigDecTools.xHochyBigDec(bd("4"), bd("-0.5"), 30, 30).compareTo(bd("0.5")));
		// gerader Nenner: (-8)^(1/4) nicht definiert
		assertThrows(ArithmeticException.class, () -> BigDecTools.xHochyBigDec(bd("-8"), bd("0.25"), 30, 30));
		// 0^0 must throw as well.
		assertThrows(ArithmeticException.class, () -> BigDecTools.xHochyBigDec(bd("0"), bd("0"), 30, 30));
	}

	/** Kehrwert der n-ten Wurzel: 1/8^(1/3) = 0.5, 1/(-8)^(1/3) = -0.5. */
	@Test
	void einsDurchNteWurzel() {
		BigDecimal eps = bd("1E-20");
		assertTrue(BigDecTools.EinsDurchNteWurzelBigDec(bd("8"), 3, 20).subtract(bd("0.5")).abs().compareTo(eps) < 0);
		// The odd root keeps the sign of -8, so the check adds 0.5 instead of subtracting it.
		assertTrue(BigDecTools.EinsDurchNteWurzelBigDec(bd("-8"), 3, 20).add(bd("0.5")).abs().compareTo(eps) < 0);
	}
}
