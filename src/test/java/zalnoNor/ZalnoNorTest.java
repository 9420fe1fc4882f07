/*
 * Checks exact polynomial work in ZalnoNor on BigBruch values: cubic and quadratic solvers,
 * evaluation, deflation, expansion about a point, Newton steps and printing. Results are compared
 * as Arrays.toString text, or as doubles when the roots are irrational.
 */
package zalnoNor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import bigBruch.BigBruch;

class ZalnoNorTest {

	/**
	 * Shorthand for an integer BigBruch.
	 */
	private static BigBruch b(int z) {
		return new BigBruch(z);
	}

	private static String s(BigBruch[] feld) {
		return java.util.Arrays.toString(feld);
	}

	/** (x-2)³ = x³ - 6x² + 12x - 8 hat die dreifache Lösung 2. */
	@Test
	void kubischeGleichungDreifacheLoesung() {
		// kubGleichung takes coefficients highest power first: 1, -6, 12, -8.
		assertEquals("[2, 2, 2]", s(ZalnoNor.kubGleichung(b(1), b(-6), b(12), b(-8))));
	}

	/** Drei reelle Lösungen (casus irreduzibilis), D = 0 mit doppelter Lösung, D > 0 mit komplexem Paar. */
	@Test
	void kubischeGleichungDreiFaelle() {
		// Three real roots are not checked in any order, so they are sorted before comparison.
		double[] drei = ZalnoNor.bigBruchFeldZuDouble(ZalnoNor.kubGleichung(b(1), b(0), b(-7), b(6)));
		java.util.Arrays.sort(drei);
		assertArrayEquals(new double[] {-3, 1, 2}, drei, 1e-9);
		// x^3 - 3x + 2 = (x-1)^2(x+2).
		assertEquals("[-2, 1, 1]", s(ZalnoNor.kubGleichung(b(1), b(0), b(-3), b(2))));
		// x1, Re und Im des Paars -1 ± 2i, dann 0
		assertArrayEquals(new double[] {2, -1, 2, 0},
				ZalnoNor.bigBruchFeldZuDouble(ZalnoNor.kubGleichung(b(1), b(0), b(1), b(-10))), 1e-9);
	}

	@Test
	void kubischeGleichungFehler() {
		assertThrows(IllegalArgumentException.class, () -> ZalnoNor.kubGleichung(b(0), b(1), b(1), b(1)));
		// A zero constant term is rejected, just like a zero leading coefficient.
		assertThrows(IllegalArgumentException.class, () -> ZalnoNor.kubGleichung(b(1), b(1), b(1), b(0)));
	}

	@Test
	void quadratischeGleichung() {
		// quadratischeGlBig takes coefficients lowest power first: {2, -3, 1} is x^2 - 3x + 2, and
		// the root with +√D comes first.
		assertEquals("[2, 1]", s(ZalnoNor.quadratischeGlBig(new BigBruch[] {b(2), b(-3), b(1)})));
		assertEquals("[1/2, -1/2]", s(ZalnoNor.quadratischeGlBig(new BigBruch[] {new BigBruch(-1, 4), b(0), b(1)})));
		assertEquals("[-1, -1]", s(ZalnoNor.quadratischeGlBig(new BigBruch[] {b(1), b(2), b(1)})));
		// negative Diskriminante: keine reellen Lösungen
		assertEquals("[null, null]", s(ZalnoNor.quadratischeGlBig(new BigBruch[] {b(1), b(0), b(1)})));
		// Diskriminante kein Quadrat: 8 und 5
		double w2 = Math.sqrt(2), w5 = Math.sqrt(5);
		// x^2 - 2 has discriminant 8, which is not a perfect square, so the roots are checked only
		// as doubles.
		assertArrayEquals(new double[] {w2, -w2},
				ZalnoNor.bigBruchFeldZuDouble(ZalnoNor.quadratischeGlBig(new BigBruch[] {b(-2), b(0), b(1)})), 1e-12);
		// x^2 - x - 1 has discriminant 5.
		assertArrayEquals(new double[] {(1 + w5) / 2, (1 - w5) / 2},
				ZalnoNor.bigBruchFeldZuDouble(ZalnoNor.quadratischeGlBig(new BigBruch[] {b(-1), b(-1), b(1)})), 1e-12);
	}

	/** Ein double wird als Bruch seiner Dezimaldarstellung genommen: 0.1 = 1/10. */
	@Test
	void auswertungUndAbspaltungExakt() {
		BigBruch[] p = {b(2), b(-3), b(1)};
		// 0.1 is taken as exactly 1/10: 2 - 3/10 + 1/100 = 171/100.
		assertEquals("171/100", ZalnoNor.fPolynomBigBruch(p, 0.1).toString());
		assertEquals("[0, -2, 1]", s(ZalnoNor.deflationBigBruch(p, 1, true)));
		// x^2 expanded about 1 is 1 + 2(x-1) + (x-1)^2.
		assertEquals("[1, 2, 1]", s(ZalnoNor.hornerKomplettBig(new BigBruch[] {b(0), b(0), b(1)}, b(1))));
	}

	@Test
	void newtonInBruechen() {
		// Newton from 1 on x^2 - 2 reaches √2 to within double precision.
		BigBruch x = ZalnoNor.zeroNewtonBr(new BigBruch[] {b(-2), b(0), b(1)}, b(1), false);
		assertEquals(Math.sqrt(2), x.brDoubleWert(), 1e-15);
		// At the start value 0, p'(0) = 0, so no Newton step is possible and the call must throw.
		assertThrows(IllegalArgumentException.class,
				() -> ZalnoNor.zeroNewtonBr(new BigBruch[] {b(-2), b(0), b(1)}, b(0), false));
	}

	@Test
	void polynomAusgabe() {
		// A shift of 0 prints plain powers of x, highest first, including the coefficient 1.
		assertEquals("p = 1 · x^2 - 3 · x + 2",
				ZalnoNor.polynomZuStringBigBruch("p", new BigBruch[] {b(2), b(-3), b(1)}, BigBruch.NULL));
		// A shift of -1/2 writes the polynomial in powers of (x+1/2), and the zero term is left
		// out.
		assertEquals("p = 2 · (x+1/2)^3 - 1/3 · (x+1/2)^2 + 1/2", ZalnoNor.polynomZuStringBigBruch("p",
				new BigBruch[] {new BigBruch(0.5), b(0), new BigBruch(-1, 3), b(2)}, new BigBruch(-1, 2)));
	}
}
