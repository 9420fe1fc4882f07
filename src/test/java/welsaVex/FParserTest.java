package welsaVex;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class FParserTest {

	private static double wert(String term, double x) {
		return FParser.fxt(FParser.scan(term), x, 0);
	}

	/** Ungerade Wurzel einer negativen Basis und DIGAMMA. */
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

	/** BETA und DIGAMMA lassen den übrigen Term und den Fehler für x <= 0 stehen. */
	@Test
	void betaUndDigammaImTerm() {
		assertEquals(1.0833333333333333, FParser.fxt(FParser.scan("beta(x)+1"), 2, 3), 1e-9);	// B(2,3) = 1/12
		assertEquals(0.16666666666666666, FParser.fxt(FParser.scan("beta(x)*2"), 2, 3), 1e-9);
		assertEquals(1.4227843350984671, wert("digamma(x)+1", 2), 1e-9);
		FParser.fxt(FParser.scan("beta(x)"), -1, 2);
		assertTrue(FParser.rechenFehler);
	}

	@Test
	void betragsStriche() {
		assertTrue(FParser.syntaxOk(FParser.scan("|x-3|+|x|")));
		assertEquals(4.0, wert("2|x|", -2), 1e-12);
	}

	/** NaN und sehr negative Argumente enden ohne StackOverflowError. */
	@Test
	void gammaUndDigammaWeitLinks() {
		assertTrue(Double.isNaN(wert("gamma(ln(-1))", 0)));
		assertTrue(Double.isNaN(wert("psi(ln(-1))", 0)));
		assertEquals(0.0, wert("gamma(x)", -100000.5), 1e-300);
		assertEquals(11.512935, wert("psi(x)", -100000.5), 1e-6);	// = psi(100001.5)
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
