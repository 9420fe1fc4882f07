/*
 * Tests Polynom, whose constructor takes coefficients lowest power first, as new Polynom(-1, 0, 1)
 * for x²-1 shows. div returns quotient and remainder as a two-element array. Results are read back
 * as coefficient arrays, degrees, values and formatted strings.
 */
package ixroRio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Die Klasse Polynom. */
class PolynomTest {

	@Test
	void rechnenUndAusgeben() {
		Polynom p = new Polynom(-1, 0, 1); // x²-1
		// x²-1 divided by x+1 gives the quotient x-1, i.e. {-1, 1}, with zero remainder.
		Polynom[] qr = p.div(new Polynom(1, 1));
		assertArrayEquals(new double[] { -1, 1 }, qr[0].getKoeff());
		assertTrue(qr[1].istNull());
		assertEquals("p = x^2 - 1.00", p.toString("p", 0, 0, 2));
		// With shift -1.5 the polynomial is written in powers of (x+1.5). A coefficient of 1 is
		// left out, as in x^2 and -(x-2.0).
		assertEquals("q = 2.5(x+1.5)^3 - (x+1.5)^2 + 3.0", new Polynom(3, 0, -1, 2.5).toString("q", -1.5, 0, 1));
		assertEquals("r = -(x-2.0) + 1.0", new Polynom(1, -1).toString("r", 2, 0, 1));
		// führende Nullen und Auslöschung werden abgeschnitten
		assertEquals(1, new Polynom(1, 2, 1e-15).polGrad());
		// x+1 plus -x leaves only the constant 1, because the vanished x term is cut off.
		assertArrayEquals(new double[] { 1 }, new Polynom(1, 1).add(new Polynom(0, -1)).getKoeff());
		// (1+2x+3x²)(1+x) = 1+3x+5x²+3x³.
		assertArrayEquals(new double[] { 1, 3, 5, 3 }, new Polynom(1, 2, 3).mul(new Polynom(1, 1)).getKoeff());
		// 1+2·2+3·4 = 17.
		assertEquals(17.0, new Polynom(1, 2, 3).fPolynom(2));
		assertArrayEquals(new double[] { 2, 6 }, new Polynom(1, 2, 3).polyFStrich().getKoeff());
		// Expansion around 1: 1+2x+3x² = 6+8(x-1)+3(x-1)².
		assertArrayEquals(new double[] { 6, 8, 3 }, new Polynom(1, 2, 3).hornerKomplett(1).getKoeff());
		// x²+x-6 divided by x-2 leaves x+3, i.e. {3, 1}.
		assertArrayEquals(new double[] { 3, 1 }, new Polynom(-6, 1, 1).polyDeflationLin(2).getKoeff());
		// The gcd of x²-1 and x²+2x+1 is a multiple of x+1. Only the equality of its two
		// coefficients is checked, not their scale.
		double[] g = Polynom.gcd(p, new Polynom(1, 2, 1)).getKoeff();
		assertEquals(2, g.length);
		assertEquals(g[0], g[1], 1e-14);
	}

	@Test
	void nullpolynomUndGrosseKoeffizienten() {
		Polynom[] qr = Polynom.P_NULL.div(new Polynom(3));
		assertTrue(qr[0].istNull() && qr[1].istNull());
		// The gcd with the zero polynomial returns the other polynomial.
		assertArrayEquals(new double[] { 3 }, Polynom.gcd(Polynom.P_NULL, new Polynom(3)).getKoeff());
		assertEquals(0.0, Polynom.P_NULL.fPolynom(2));
		assertTrue(Polynom.P_NULL.hornerKomplett(2).istNull());
		// (1001x+1)/(3.3x+1): Rest ist konstant, keine Rundungsreste beim eliminierten x
		assertEquals(0, new Polynom(1, 1001).div(new Polynom(1, 3.3))[1].polGrad());
		// The shared factor x is kept as 3.3x, not scaled to a leading coefficient of 1.
		assertArrayEquals(new double[] { 0, 3.3 }, Polynom.gcd(new Polynom(0, 1001), new Polynom(0, 3.3)).getKoeff());
	}

	@Test
	void divisionDurchNullpolynom() {
		ArithmeticException e = assertThrows(ArithmeticException.class, () -> new Polynom(1, 1).div(Polynom.P_NULL));
		// The message is compared verbatim.
		assertEquals("Division durch 0 !", e.getMessage());
		// A coefficient of 1e-15 counts as zero.
		assertTrue(new Polynom(1e-15, 0).istNull());
	}
}
