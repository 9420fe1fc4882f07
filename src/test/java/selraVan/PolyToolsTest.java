/*
 * Exercises polynomial helpers in PolyTools, HornerTools and LagePolyNullstellen on small
 * polynomials whose results can be checked by hand. Coefficient arrays hold the lowest power
 * first; complex values use Komplex0 and exact ones BigBruch. Calls to ggT run with System.out
 * swapped for a null stream and restored in finally.
 */
package selraVan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import bigBruch.BigBruch;

import komplexe.Zahlen.Komplex0;

import org.junit.jupiter.api.Test;

/** Polynomarithmetik, Horner-Schemata, Ausgabe und Schranken. */
class PolyToolsTest {

	@Test
	void polynomAusNullstellenGedruckt() {
		// Roots 0.5, 2 and -3 expand to (x-0.5)(x-2)(x+3) = x^3 + 0.5x^2 - 6.5x + 3, stored lowest
		// power first.
		double[] p = HornerTools.erzeugePolynom(new double[] { 0.5, 2, -3 });
		assertArrayEquals(new double[] { 3, -6.5, 0.5, 1 }, p);
		PolyTools pt = new PolyTools();
		assertEquals("p = x^3 + 0.50\u00b7x^2 - 6.50\u00b7x + 3.00", pt.polynom_ausgeben("p", p, false, 2));
		// With the fraction flag the coefficients print highest power first as 1, 1/2, -13/2, 3.
		assertEquals("p:  1   1/2   -13/2   3   ", pt.polynom_ausgeben("p", p, true, 2));
		assertArrayEquals(new String[] { "1/100000", "-3/4", "0" },
				PolyTools.polynomZuBruchStrings(new double[] { 1.0E-5, -0.75, 0 }));
		// An all-zero polynomial prints as the name followed by 0.
		assertEquals("n = 0", pt.polynom_ausgeben("n", new double[] { 0, 0 }, false, 2));
	}

	@Test
	void arithmetikUndDivisionMitRest() {
		// The shorter operand is padded with zeros: {1, 2} + {3, 0, 5} = {4, 2, 5}.
		assertArrayEquals(new double[] { 4, 2, 5 }, PolyTools.polyAdd(new double[] { 1, 2 }, new double[] { 3, 0, 5 }));
		// (1 - 2x + x^2)(1 + x^2) = 1 - 2x + 2x^2 - 2x^3 + x^4.
		assertArrayEquals(new double[] { 1, -2, 2, -2, 1 },
				PolyTools.polyMul(new double[] { 1, -2, 1 }, new double[] { 1, 0, 1 }));
		// (x³+2x+5) = x·(x²+1) + (x+5)
		double[][] qr = PolyTools.polyDivision(new double[] { 5, 2, 0, 1 }, new double[] { 1, 0, 1 });
		// qr[0] is the quotient x and qr[1] the remainder x + 5.
		assertArrayEquals(new double[] { 0, 1 }, qr[0]);
		assertArrayEquals(new double[] { 5, 1 }, qr[1]);
		PrintStream alt = System.out;
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		double[] g;
		try {
			// x^2 - 1 and x^2 + 2x + 1 share the factor x + 1; any multiple is accepted, so only
			// g[0] == g[1] is checked.
			g = PolyTools.ggT(new double[] { -1, 0, 1 }, new double[] { 1, 2, 1 });
		} finally {
			System.setOut(alt);
		}
		assertEquals(2, g.length);
		assertEquals(g[0], g[1], 1e-14); // Vielfaches von x+1
		// A divisor whose coefficients are all zero must throw ArithmeticException with exactly
		// this message.
		ArithmeticException e = assertThrows(ArithmeticException.class,
				() -> PolyTools.polyDivision(new double[] { 1, 1 }, new double[] { 0, 0 }));
		assertEquals("Division durch 0 !", e.getMessage());
		// Nenner mit Null als hoechstem Eintrag: x³+1 und x² sind teilerfremd
		assertArrayEquals(new double[][] { { 0, 0, 1 }, {} }, PolyTools.polyDivision(new double[] { 0, 0, 1 }, new double[] { 1, 0 }));
		// Silenced again because ggT prints.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		try {
			g = PolyTools.ggT(new double[] { 1, 0, 0, 1 }, new double[] { 0, 0, 1 });
		} finally {
			System.setOut(alt);
		}
		// The coprime pair gives the constant 1, still carrying a trailing zero entry.
		assertArrayEquals(new double[] { 1, 0 }, g);
	}

	@Test
	void hornerSchemataReellUndKomplex() {
		// 1 + 2·2 + 3·4 = 17; polyPxDPx also returns p'(2) = 2 + 6·2 = 14.
		assertEquals(17.0, HornerTools.polyPx(new double[] { 1, 2, 3 }, 2));
		assertArrayEquals(new double[] { 17, 14 }, HornerTools.polyPxDPx(new double[] { 1, 2, 3 }, 2));
		// Entwicklung um 1: 1+2x+3x² = 6 + 8(x-1) + 3(x-1)²
		assertArrayEquals(new double[] { 6, 8, 3 }, HornerTools.hornerKomplett(new double[] { 1, 2, 3 }, 1));
		// x^2 + x - 6 divided by x - 2 gives x + 3 with remainder 0.
		assertArrayEquals(new double[][] { { 3, 1 }, { 0 } }, HornerTools.deflationLinMitRest(new double[] { -6, 1, 1 }, 2));
		// x^3 + 3x^2 + 3x + 2 = (x^2 + x + 1)(x + 2); removing x^2 + x + 1 leaves {2, 1} and a
		// zero remainder.
		assertArrayEquals(new double[][] { { 2, 1 }, { 0, 0 } },
				HornerTools.deflationQuadrMitRest(new double[] { 2, 3, 3, 1 }, 1, 1));
		// {6} is the second derivative of 1 + 2x + 3x^2, and order 0 returns the coefficients as
		// given.
		assertArrayEquals(new double[] { 6 }, HornerTools.hornerPolyPiStrich(new double[] { 1, 2, 3 }, 2));
		assertArrayEquals(new double[] { 1, 2, 3 }, HornerTools.hornerPolyPiStrich(new double[] { 1, 2, 3 }, 0));
		assertEquals(2.0, HornerTools.hornerPolyFiStrichCpl(new Komplex0[] { new Komplex0(1, 0), new Komplex0(2, 0) }, 0)[1].getRe());
		// 1-2x+3x² in Horner-Form
		assertEquals("(3.0*x-2.0)*x+1.0", HornerTools.sKoeffZuHornerterm(new double[] { 1, -2, 3 }));
		// Same roots as above, now as exact fractions 3, -13/2, 1/2 and 1.
		BigBruch[] b = HornerTools.erzeugePolynomBigBruch(new double[] { 0.5, 2, -3 });
		assertTrue(b[0].istGleich(new BigBruch(3)) && b[1].istGleich(new BigBruch(-13, 2))
				&& b[2].istGleich(new BigBruch(1, 2)) && b[3].istGleich(BigBruch.EINS));

		Komplex0 i = new Komplex0(0, 1);
		// i is a root of x^2 + 1.
		assertTrue(HornerTools.fPolynom(new double[] { 1, 0, 1 }, i).kplIstNull());
		// (z - (1+i))(z - (1-i)) = z^2 - 2z + 2 has real coefficients, so every imaginary part is
		// 0.
		Komplex0[] p = HornerTools.erzeugePolynomCpl(new Komplex0[] { new Komplex0(1, 1), new Komplex0(1, -1) });
		assertArrayEquals(new double[] { 2, -2, 1, 0, 0, 0 },
				new double[] { p[0].getRe(), p[1].getRe(), p[2].getRe(), p[0].getIm(), p[1].getIm(), p[2].getIm() });
		// z²-2z+2 an z = 1+i abdividiert: z-(1-i)
		Komplex0[] q = HornerTools.deflationCpl(p, new Komplex0(1, 1));
		assertArrayEquals(new double[] { -1, 1, 1, 0 }, new double[] { q[0].getRe(), q[0].getIm(), q[1].getRe(), q[1].getIm() });
		Komplex0[] r = HornerTools.deflationCplMitRest(p, new Komplex0(1, 1))[1];
		assertTrue(r[0].kplIstNull());
		// 9 - 6 + 2 = 5.
		assertEquals(5.0, HornerTools.fPolynomCpl(p, new Komplex0(3, 0)).getRe());

		Komplex0 fest = new Komplex0(7, 7);
		// The test expects fest, the first element, to stay at index 0 and the remaining entries
		// to follow in ascending real part -1, 2, 3.
		Komplex0[] feld = HornerTools.sortKomplexFeld(new Komplex0[] { fest, new Komplex0(3, 0), new Komplex0(-1, 5), new Komplex0(2, 0) });
		assertSame(fest, feld[0]);
		assertArrayEquals(new double[] { -1, 2, 3 }, new double[] { feld[1].getRe(), feld[2].getRe(), feld[3].getRe() });
	}

	@Test
	void schrankenFuerNullstellen() {
		// For x^2 - 4, with roots ±2, both bounds give 4.
		assertEquals(4.0, LagePolyNullstellen.zeroGrenze(new double[] { -4, 0, 1 }));
		assertEquals(4.0, LagePolyNullstellen.zeroGrenzeKrucker(new double[] { -4, 0, 1 }));
		// (x-1)(x-2)(x-3): alle Beträge liegen in [rmin, rmax]
		double[] r = LagePolyNullstellen.zeroGrenzen(new double[] { -6, 11, -6, 1 });
		// The bounds for roots 1, 2 and 3 must enclose them: r[0] ≤ 1 and r[1] ≥ 3.
		assertTrue(r[0] <= 1 && r[1] >= 3, r[0] + " " + r[1]);
		// Scaling the polynomial by 2 must not shrink the bound below the largest root, 3.
		assertTrue(LagePolyNullstellen.zeroGrenze(new double[] { -12, 22, -12, 2 }) >= 3);
		// For x - 3 the lower bound is exactly |3|.
		assertEquals(3.0, LagePolyNullstellen.zeroGrenzen(new double[] { -3, 1 })[0], 1e-15);
	}
}
