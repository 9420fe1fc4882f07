package welsaVex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FParserTest {

	private static double wert(String term, double x) {
		return FParser.fxt(FParser.scan(term), x, 0);
	}

	/** L5: ungerade Wurzel einer negativen Basis und DIGAMMA. */
	@Test
	void ungeradeWurzelUndDigamma() {
		assertEquals(-2.0, wert("(-8)^(1/3)", 0), 1e-12);
		assertEquals(0.42278433509846713, wert("digamma(x)", 2), 1e-9);	// 1 - Euler-Gamma
	}

	/** FAC(a) = a! = Γ(a+1), liest sein Argument wie die anderen Funktionen. */
	@Test
	void fakultaet() {
		assertEquals(25.0, wert("fac(4)+x", 1), 1e-9);
		assertEquals(0.886226925452758, wert("fac(0.5)", 0), 1e-9);
		assertTrue(FParser.syntaxOk(FParser.scan("fac(5)")));
	}

	@Test
	void negativeBasisMitBruchExponent() {
		assertEquals(4.0, wert("(-8)^(2/3)", 0), 1e-12);
		assertEquals(-8.0, wert("(-32)^0.6", 0), 1e-12);
		assertEquals(-3.0, wert("x^(1/3)", -27), 1e-12);
		assertTrue(Double.isNaN(wert("(-8)^(1/2)", 0)));
	}

	/** DIGAMMA für x <= 0 über psi(x) = psi(x+1) - 1/x. */
	@Test
	void digammaNegativ() {
		assertEquals(0.03648997397857652, wert("psi(x)", -0.5), 1e-9);
	}

	@Test
	void syntaxFehler() {
		assertTrue(FParser.syntaxOk(FParser.scan("x^2+3x")));
		FParser.scan("x+");
		assertTrue(FParser.syntaxFehler);
		FParser.scan("(x+1");
		assertTrue(FParser.syntaxFehler);
		assertEquals("Klammer(n) nicht geschlossen", FParser.fehlerText);
		FParser.scan("sin x");
		assertEquals("Klammer(n) fehlen", FParser.fehlerText);
		FParser.scan("x$2");
		assertEquals("Falsches Zeichen an pos 2", FParser.fehlerText);
	}
}
