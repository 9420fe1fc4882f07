/*
 * Compares the root finders of PolyZeros and PolyZeros1234 against known roots. Komplex0 results
 * are turned into {re, im} pairs and matched in any order through QD_AlgoTest.pruefeNullstellen.
 * Console output is discarded before each test and restored after it. Many calls pass a clone of
 * P4 or p3, so an in-place change by a solver cannot reach the shared array used by the next call.
 */
package selraVan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import komplexe.Zahlen.Komplex0;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Nullstellen von Polynomen. */
class PolyZerosTest {

	/** (x-1)(x-2)(x²-2x+5) mit den Nullstellen 1, 2, 1±2i. */
	static final double[] P4 = { 10, -19, 13, -5, 1 };
	/**
	 * Expected roots of P4 as {re, im}; the pair 1 ± 2i comes from x^2 - 2x + 5.
	 */
	static final double[][] P4_NULLST = { { 1, 0 }, { 2, 0 }, { 1, 2 }, { 1, -2 } };

	PrintStream alt;

	@BeforeEach
	void stumm() {
		alt = System.out;
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
	}

	@AfterEach
	void laut() {
		System.setOut(alt);
	}

	/**
	 * Copies each Komplex0 into a {re, im} array, keeping the input order.
	 */
	static List<double[]> alsListe(Komplex0[] z) {
		List<double[]> liste = new ArrayList<>();
		for (Komplex0 k : z)
			liste.add(new double[] { k.getRe(), k.getIm() });
		return liste;
	}

	/**
	 * Delegates so that these tests use the same order-independent matching as the QD_Algo output
	 * checks.
	 */
	static void pruefe(double[][] erwartet, Komplex0[] z, double tol) {
		QD_AlgoTest.pruefeNullstellen(erwartet, alsListe(z), tol);
	}

	@Test
	void bekanntesPolynomMitAllenVerfahren() {
		// quartGleichungCpl takes coefficients highest power first (1, -5, 13, -19, 10), the
		// reverse of P4.
		pruefe(P4_NULLST, PolyZeros1234.quartGleichungCpl(1, -5, 13, -19, 10), 1e-9);
		// zRoots needs complex coefficients, so P4 is converted first, and getZeros yields the
		// roots found.
		pruefe(P4_NULLST, PolyZeros.zRoots(PolyTools.polyReellZuKomplex(P4), true).getZeros(), 1e-12);
		pruefe(P4_NULLST, PolyZeros.zeroMullerKomplett(P4.clone(), 100), 1e-9);
		pruefe(P4_NULLST, PolyZeros.zeroBegleitmatrix(P4.clone()), 1e-9);
		pruefe(P4_NULLST, PolyZeros.polyNullstBairstow_CBond1991(P4.clone()), 1e-9);
		pruefe(P4_NULLST, PolyZeros.zeroBairstowKrucker(P4.clone(), 200), 1e-9);
	}

	@Test
	void geschlosseneFormelnGrad1bis4() {
		// 2x + 4 = 0 gives -4/2 = -2; the leading coefficient comes first.
		assertEquals(-2.0, PolyZeros1234.linGleichung(2, 4));
		// x²+1: Länge 3 kennzeichnet ein komplexes Paar {re, im, 0}
		assertArrayEquals(new double[] { 0, 1, 0 }, PolyZeros1234.quadrGleichung(1, 0, 1));
		// Real roots come back as a two-element array {1, 2}, unlike the length-3 form used for a
		// complex pair.
		assertArrayEquals(new double[] { 1, 2 }, PolyZeros1234.quadrGleichung(1, -3, 2), 1e-15);
		pruefe(new double[][] { { 1, 2 }, { 1, -2 } }, PolyZeros1234.quadrGleichungCpl(1, -2, 5), 1e-15);
		// casus irreduzibilis x³-7x+6 und eine reelle mit Paar: (x-1)(x²+1)
		pruefe(new double[][] { { -3, 0 }, { 1, 0 }, { 2, 0 } }, PolyZeros1234.kubGleichungCpl(1, 0, -7, 6), 1e-12);
		// x^3 - x^2 + x - 1 = (x-1)(x^2+1) gives 1 and ±i.
		pruefe(new double[][] { { 1, 0 }, { 0, 1 }, { 0, -1 } }, PolyZeros1234.kubGleichungCpl(1, -1, 1, -1), 1e-12);
		// doppelte Nullstelle x³-3x+2 = (x-1)²(x+2)
		pruefe(new double[][] { { -2, 0 }, { 1, 0 }, { 1, 0 } }, PolyZeros1234.kubGleichungCpl(1, 0, -3, 2), 1e-7);
		// biquadratisch: x⁴+x²+1 hat ±1/2 ± i·√3/2, x⁴+4 hat ±1±i, x⁴-16 hat ±2, ±2i
		double h = Math.sqrt(3) / 2;
		// Roots of x^4 + x^2 + 1: solving for x^2 gives -1/2 ± i·√3/2, whose square roots are ±1/2
		// ± i·h.
		pruefe(new double[][] { { .5, h }, { .5, -h }, { -.5, h }, { -.5, -h } },
				PolyZeros1234.quartGleichungCpl(1, 0, 1, 0, 1), 1e-12);
		pruefe(new double[][] { { 1, 1 }, { 1, -1 }, { -1, 1 }, { -1, -1 } },
				PolyZeros1234.quartGleichungCpl(1, 0, 0, 0, 4), 1e-12);
		pruefe(new double[][] { { 2, 0 }, { -2, 0 }, { 0, 2 }, { 0, -2 } },
				PolyZeros1234.quartGleichungCpl(1, 0, 0, 0, -16), 1e-12);
		// Nullstelle 0, Rest kubisch: x⁴-x³ und x·(x-1)(x²-2x+10)
		pruefe(new double[][] { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 1, 0 } },
				PolyZeros1234.quartGleichungCpl(1, -1, 0, 0, 0), 1e-12);
		// x^4 - 3x^3 + 12x^2 - 10x = x(x-1)(x^2 - 2x + 10), with roots 0, 1 and 1 ± 3i.
		pruefe(new double[][] { { 0, 0 }, { 1, 0 }, { 1, 3 }, { 1, -3 } },
				PolyZeros1234.quartGleichungCpl(1, -3, 12, -10, 0), 1e-12);
	}

	@Test
	void reelleIterationenMitDeflation() {
		double[] p3 = { -6, 11, -6, 1 };
		// The expected arrays are sorted ascending, so each real solver must deliver 1, 2, 3 in
		// that order.
		assertArrayEquals(new double[] { 1, 2, 3 }, PolyZeros.zeroLaguerreReals(p3.clone(), 0), 1e-12);
		assertArrayEquals(new double[] { 1, 2, 3 }, PolyZeros.zeroNewtonReals(p3.clone(), 0), 1e-12);
		assertArrayEquals(new double[] { 1, 2, 3 }, PolyZeros.zeroOstrowskiReals(p3.clone(), 0), 1e-12);
		// ein Ergebnisplatz je Nullstelle, auch bei Grad 2 und 4
		assertArrayEquals(new double[] { 1, 2 }, PolyZeros.zeroOstrowskiReals(new double[] { 2, -3, 1 }, 0), 1e-12);
		assertArrayEquals(new double[] { 1, 2, 3, 4 }, PolyZeros.zeroOstrowskiReals(new double[] { 24, -50, 35, -10, 1 }, 0), 1e-12);
		// Laguerre: Start bei p'(0) = 0 (x²-4) und negativer Radikand bei (x-1)(x²+1)
		assertEquals(2.0, Math.abs(PolyZeros.zeroLaguerre(new double[] { -4, 0, 1 }, 0)), 1e-12);
		// x^3 - x^2 + x - 1 = (x-1)(x^2+1) has only the real root 1.
		assertEquals(1.0, PolyZeros.zeroLaguerre(new double[] { -1, 1, -1, 1 }, 0), 1e-12);
		// p'(0) = 0 und negativer Radikand zugleich: (x²+1)(x⁴-1) und x²+1 geben kein NaN
		assertEquals(1.0, Math.abs(PolyZeros.zeroLaguerre(new double[] { -1, 0, -1, 0, 1, 0, 1 }, 0)), 1e-12);
		assertFalse(Double.isNaN(PolyZeros.zeroLaguerre(new double[] { 1, 0, 1 }, 0)));
		assertFalse(Arrays.stream(PolyZeros.zeroLaguerreReals(new double[] { -1, 1, -1, 1 }, 0)).anyMatch(Double::isNaN));
		// (x-1)(x-2)²: Newton für mehrfache Nullstellen erkennt die Vielfachheit 2
		double[][] mult = PolyZeros.zeroNewtonMultiReals(new double[] { -4, 8, -5, 1 }, 3);
		// mult[0][0] is the double root 2 and mult[0][1] its multiplicity; mult[2][0] holds the
		// simple root 1.
		assertEquals(2.0, mult[0][0], 1e-7);
		assertEquals(2.0, mult[0][1]);
		assertEquals(1.0, mult[2][0], 1e-9);
		// Bairstow: quadratische Faktoren x²+r·x+t bzw. x²-u·x-w
		assertArrayEquals(new double[] { 6, -5, 1 }, PolyZeros.zeroBairstowWIKI(p3.clone(), 50), 1e-12);
		// x^4 - 2x^3 + 6x^2 - 2x + 5 = (x^2+1)(x^2-2x+5); read as u, w in x^2 - u·x - w, {0, -1}
		// is the factor x^2 + 1.
		assertArrayEquals(new double[] { 0, -1 }, PolyZeros.BairstowAc(new double[] { 5, -2, 6, -2, 1 }, .5, .5, .5), 1e-12);
		pruefe(new double[][] { { 1, 0 }, { 2, 0 }, { 3, 0 } }, PolyZeros.zeroBairstowKrucker(p3.clone(), 200), 1e-12);
	}

	@Test
	void fehlerfaelle() {
		assertThrows(IllegalArgumentException.class, () -> PolyZeros1234.linGleichung(0, 1));
		assertThrows(IllegalArgumentException.class, () -> PolyZeros1234.quadrGleichungCpl(0, 1, 1));
		assertThrows(IllegalArgumentException.class, () -> PolyZeros1234.kubGleichung(0, 1, 1, 1));
		assertThrows(IllegalArgumentException.class, () -> PolyZeros.zeroBairstowWIKI(new double[] { 1, 0, 1 }, 5));
		// 52 coefficients mean degree 51, which goes past the limit of 50 that the message must
		// name.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> PolyZeros.polyNullstBairstow_CBond1991(new double[52]));
		assertTrue(e.getMessage().contains("50"));
		// x²+1 hat keine reelle Nullstelle: p'(0) = 0 bricht Newton ab, Rest bleibt NaN
		double[] ns = PolyZeros.zeroNewtonReals(new double[] { 1, 0, 1 }, 0);
		assertTrue(Double.isNaN(ns[0]) && Double.isNaN(ns[1]));
		assertArrayEquals(new double[] { 0, 1 }, PolyZeros.zeroOstrowski(new double[] { 1, 0, 1 }, 0));
		// Minimum über der Achse ist keine Nullstelle; x³-2x+2 springt ab 0 zwischen 0 und 1
		assertEquals(1.0, PolyZeros.zeroNewtonMult(new double[] { 1, 0, 1 }, 0)[2]);
		// From 0 a Newton step gives 0 - 2/(-2) = 1, and from 1 it gives 1 - 1/1 = 0, so plain
		// iteration cycles; the test only requires a nonzero value at index 1.
		assertTrue(PolyZeros.zeroNewton(new double[] { 2, -2, 0, 1 }, 0)[1] != 0);
	}
}
