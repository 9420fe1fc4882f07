/*
 * Runs QD_Algo.main with System.out captured, parses the printed roots back into numbers and
 * matches them against the expected set. The second test replaces the static QD_Algo.poly with
 * polynomials that have zero coefficients and restores it in finally, because main and other tests
 * read the same field. pruefeNullstellen is also used by PolyZerosTest.
 */
package selraVan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** QD-Algorithmus über QD_Algo.main. */
class QD_AlgoTest {

	/** Führt main aus und liefert die Konsolenausgabe. */
	static String ausgabeVonMain() {
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// Writing and toString both use the platform default charset, so characters such as '·'
		// and '≠' survive the round trip.
		System.setOut(new PrintStream(puffer, true));
		try {
			QD_Algo.main(new String[0]);
		} finally {
			System.setOut(alt);
		}
		return puffer.toString();
	}

	/** Liest die Zeilen "x[k] = re" bzw. "x[k] = re ± im·i" als {re, im}. */
	static List<double[]> nullstellen(String s) {
		// Group 1 is the real part, group 2 the sign and group 3 the imaginary magnitude before
		// '·i'; \d matches a single-digit index, which is enough for six roots.
		Matcher m = Pattern.compile("x\\[\\d\\] = (\\S+)(?: ([+-]) (\\S+)\u00b7i)?").matcher(s);
		List<double[]> liste = new ArrayList<>();
		while (m.find()) {
			double im = m.group(3) == null ? 0.0 : Double.parseDouble(m.group(3));
			// A minus sign negates the imaginary part; a purely real line gives im = 0.
			liste.add(new double[] { Double.parseDouble(m.group(1)), "-".equals(m.group(2)) ? -im : im });
		}
		return liste;
	}

	/** Prüft, ob jede erwartete Nullstelle genau einmal (bis auf tol) vorkommt. */
	static void pruefeNullstellen(double[][] erwartet, List<double[]> gefunden, double tol) {
		// The counts must match first, so extra roots fail the test even when every expected one
		// is found.
		assertEquals(erwartet.length, gefunden.size(), "Anzahl der Nullstellen");
		// Works on a copy and removes each match, so one found root cannot satisfy two expected
		// ones; this is how repeated roots are counted.
		List<double[]> rest = new ArrayList<>(gefunden);
		for (double[] e : erwartet) {
			int i = 0;
			// Linear search for the first found root within Euclidean distance tol of e in the
			// complex plane.
			while (i < rest.size() && Math.hypot(rest.get(i)[0] - e[0], rest.get(i)[1] - e[1]) > tol)
				i++;
			assertTrue(i < rest.size(), "fehlt: " + e[0] + " + " + e[1] + "i");
			rest.remove(i);
		}
	}

	@Test
	void mainDruecktTabelleUndAlleSechsNullstellen() {
		String s = ausgabeVonMain();
		assertTrue(s.contains("poly = x^6 - 11.0000000000000000\u00b7x^5 + 65.0000000000000000\u00b7x^4"), s.substring(0, 200));
		assertTrue(s.contains("alle Koeff \u2260 0"));
		assertTrue(s.contains("q(k,500)"));
		pruefeNullstellen(new double[][] { { 1, 0 }, { 2, 0 }, { 1, 1 }, { 1, -1 }, { 3, 4 }, { 3, -4 } },
				nullstellen(s), 1e-5);
	}

	@Test
	void nullKoeffizientErzwingtVerschiebung() {
		// Keeps the current polynomial so that finally can put it back in the shared static field.
		double[] alt = QD_Algo.poly;
		// (x²-4)(x²-9)(x²-25): ungerade Potenzen fehlen, Verschiebung um 1 nötig
		QD_Algo.poly = HornerTools.erzeugePolynom(new double[] { 2, -2, 3, -3, 5, -5 });
		double w = Math.sqrt(2);
		String s, s2;
		try {
			// Roots ±2, ±3 and ±5 give only even powers, so main must report zero coefficients and
			// expand at 1.
			s = ausgabeVonMain();
			// (x²-1/4)(x²-2)(x²-4): auch poly(x+1) hat eine Null beim x-Glied
			QD_Algo.poly = HornerTools.erzeugePolynom(new double[] { 0.5, -0.5, w, -w, 2, -2 });
			// This polynomial also has only even powers; the test checks that its six roots are
			// printed.
			s2 = ausgabeVonMain();
		} finally {
			QD_Algo.poly = alt;
		}
		assertTrue(s.contains("nicht alle Koeff \u2260 0"));
		assertTrue(s.contains("poly entwickelt an der Stelle 1"));
		pruefeNullstellen(new double[][] { { 2, 0 }, { -2, 0 }, { 3, 0 }, { -3, 0 }, { 5, 0 }, { -5, 0 } },
				nullstellen(s), 1e-9);
		pruefeNullstellen(new double[][] { { 0.5, 0 }, { -0.5, 0 }, { w, 0 }, { -w, 0 }, { 2, 0 }, { -2, 0 } },
				nullstellen(s2), 1e-9);
	}
}
