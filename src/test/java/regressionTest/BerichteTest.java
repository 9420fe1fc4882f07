/*
 * Runs the main methods of LinRegTest and NonLinRegTest with System.out redirected into a buffer,
 * then checks that the printed reports contain the expected number strings.
 */
package regressionTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Die beiden Berichte laufen und geben die erwarteten Werte aus. */
class BerichteTest {

	/**
	 * Matches the shape of a main method that may throw, so a method reference to main can be
	 * passed to ausgabe.
	 */
	interface Hauptprogramm {
		void main(String[] args) throws Exception;
	}

	/**
	 * The old System.out is restored in finally even if main throws; output is written and decoded
	 * as UTF-8, so characters such as '·' compare correctly.
	 */
	static String ausgabe(Hauptprogramm p) throws Exception {
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(puffer, true, StandardCharsets.UTF_8));
		try {
			p.main(new String[0]);
		} finally {
			System.setOut(alt);
		}
		return puffer.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Each missing fragment fails the test and attaches the whole output for diagnosis.
	 */
	static void enthaelt(String text, String... teile) {
		for (String t : teile)
			assertTrue(text.contains(t), "fehlt: " + t + "\n" + text);
	}

	@Test
	void linRegBericht() throws Exception {
		String s = ausgabe(LinRegTest::main);
		// Steigung y auf x: 11.2 / 58; Gerade2 y = m2·x + b2 mit m2 = 2.2275 / 11.2
		enthaelt(s, "0.193103", "3.128448", "0.198884", "3.041741", "r = 0.985360547067426",
				"0.389040", "0.395573", "r = 0.991707746059098",
				"-0.927857", "4.088571", "r = -0.9985757057135993", "r = -0.25976283931610333");
	}

	@Test
	void nonLinRegBericht() throws Exception {
		String s = ausgabe(NonLinRegTest::main);
		enthaelt(s, "1.000000·x^4 - 2.000000·x^3 + 1.500000·x^2 + 0.500000·x + 3.000000",
				"3.03229", "0.19636", "= 0.006833",		// exp
				"1.01759", "2.96711",					// log
				"1.49512", "0.50115",					// Potenz
				"0.49180", "2.01515", "0.50033", "1.99254",	// gebr. rat. 1 und 2
				"[3.245", "59.42911", "-0.92729", "= 9.533536",	// logistisch, g = 80
				"80.90629", "57.75221", "-0.91012", "= 8.976044");	// logistisch, g gesucht
		// Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
		// number of occurrences: eight residual-sum lines.
		assertEquals(8, s.split("Summe quadratischer Abweichungen =", -1).length - 1);
	}
}
