/*
 * Runs the main method of nteWurzelBigDecimalAc with System.out redirected into a buffer, then
 * searches the captured text for the printed roots.
 */
package bigDec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class NteWurzelBigDecimalAcTest {

	/** main gibt die 40-ten Wurzeln von 3.7E402 und 13^500 aus. */
	@Test
	void mainDruecktWurzeln() {
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// With autoflush on, each println reaches the buffer before it is read.
		System.setOut(new PrintStream(puffer, true));
		try {
			nteWurzelBigDecimalAc.main(new String[0]);
		} finally {
			// Restored in finally, so later output goes to the console even if main throws.
			System.setOut(alt);
		}
		// Commas become points, so the checks hold when the locale prints a decimal comma.
		String s = puffer.toString().replace(',', '.');
		assertTrue(s.contains("40-te Wurzel von 3.7E+402 ^ (1/40)"), s);
		assertTrue(s.contains("=  +1.159324577938E+10"), s);
		assertTrue(s.contains("40-te Wurzel von 13^500 = (13^500) ^ (1/40)"), s);
		assertTrue(s.contains("=  +8.400244052923E+13"), s);
	}
}
