/*
 * Tests the two text-to-coefficient routines of PolyParser and its error texts, with console
 * output discarded during each test. Both routines return an array indexed by power, constant
 * first. parseKoeffs returns null on a syntax error, and fehlerText turns an error code into its
 * message.
 */
package selraVan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Polynom-Parser. */
class PolyParserTest {

	/**
	 * Holds the real System.out from stumm until laut puts it back.
	 */
	PrintStream alt;

	@BeforeEach
	void stumm() {
		alt = System.out;
		// The null stream discards anything the parser prints.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
	}

	@AfterEach
	void laut() {
		System.setOut(alt);
	}

	@Test
	void textZuKoeffizienten() {
		// 3x^2-2x+1 becomes {1, -2, 3}: the array index is the power.
		assertArrayEquals(new double[] { 1, -2, 3 }, PolyParser.parseKoeffs("3x^2-2x+1"));
		assertArrayEquals(new double[] { 1, -2, 3 }, PolyParser.bestimmeKoeffs("3x^2-2x+1"));
	}

	@Test
	void syntaxregeln() {
		// fehlende Potenzen, Leerzeichen, '*', Koeffizient 1 und Reihenfolge der Terme
		assertArrayEquals(new double[] { -7, 0, 0, 2 }, PolyParser.parseKoeffs("2x^3-7"));
		// Terms may come in any order and missing powers are filled with 0: x^4 + x^3 - 7x^2 - 12x
		// gives {0, -12, -7, 1, 1}.
		assertArrayEquals(new double[] { 0, -12, -7, 1, 1 }, PolyParser.parseKoeffs("x^4-7x^2 - 12 x+x^3"));
		assertArrayEquals(new double[] { 0, 0, -1, 2 }, PolyParser.parseKoeffs("2*x^3 - x^2"));
		assertArrayEquals(new double[] { -7, 0, 0, 2 }, PolyParser.bestimmeKoeffs("2x^3-7"));
		// bestimmeKoeffs also accepts an upper-case X.
		assertArrayEquals(new double[] { -5, 4, 0, 1 }, PolyParser.bestimmeKoeffs("X^3 + 4x - 5"));
		// Dezimalkomma
		assertArrayEquals(new double[] { 2.5, 0, -1 }, PolyParser.bestimmeKoeffs("-x^2+2,5"));
		// höchste Potenz nicht zuerst, gleiche Potenzen, Konstante allein
		assertArrayEquals(new double[] { 7, 0, 0, 2 }, PolyParser.parseKoeffs("7+2x^3"));
		assertArrayEquals(new double[] { 0, -12, 0, 1 }, PolyParser.parseKoeffs("-12x+x^3"));
		// Repeated powers are added: x^2 + x^2 gives 2 at index 2.
		assertArrayEquals(new double[] { 0, 3, 2 }, PolyParser.parseKoeffs("x^2+3x+x^2"));
		assertArrayEquals(new double[] { 0, 3, 2 }, PolyParser.bestimmeKoeffs("x^2+3x+x^2"));
		assertArrayEquals(new double[] { 5 }, PolyParser.bestimmeKoeffs("5"));
	}

	@Test
	void syntaxfehlerUndFehlertexte() {
		assertNull(PolyParser.parseKoeffs("3*y"));
		assertNull(PolyParser.parseKoeffs("y^2"));
		assertNull(PolyParser.parseKoeffs("3x^2+2y"));
		// Codes 3, 4 and 5 match the failures of the parse calls just before them; 0 means success
		// and any other code gives a generic text.
		assertEquals("<x> erwartet", PolyParser.fehlerText(3));
		assertNull(PolyParser.parseKoeffs("3x2"));
		assertEquals("<^> erwartet", PolyParser.fehlerText(4));
		assertNull(PolyParser.parseKoeffs("3x^a"));
		assertEquals("Exponent erwartet", PolyParser.fehlerText(5));
		assertEquals("alles ok", PolyParser.fehlerText(0));
		assertEquals("unbekannter Fehler!", PolyParser.fehlerText(42));
	}
}
