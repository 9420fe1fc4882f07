package bigInt;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class BigIntPrimToolsTest {

	/** Primfaktorzerlegung mit Pollard-Brent-Rho. */
	@Test
	void primfaktorZerlegungRhoBrent() {
		assertEquals("2∙3∙3∙5∙3607∙3803",
				BigIntPrimTools.sPrimfaktorZerlegungBig(new BigInteger("1234567890"), "RhoBrent"));
	}

	/** Die übrigen Verfahren finden dieselben Faktoren. */
	@Test
	void andereVerfahren() {
		BigInteger n = new BigInteger("600851475143");
		assertEquals("71∙839∙1471∙6857", BigIntPrimTools.sPrimfaktorZerlegungBig(n, "Rho"));
		assertEquals("71∙839∙1471∙6857", BigIntPrimTools.sPrimfaktorZerlegungBig(n, "ECM"));
		assertArrayEquals(new BigInteger[] {BigInteger.valueOf(59), BigInteger.valueOf(101)},
				BigIntPrimTools.faktorZerlegungFermat(BigInteger.valueOf(5959)));
		assertEquals("83·97", BigIntPrimTools.sFaktorZerlegungLehman(BigInteger.valueOf(8051),
				BigIntPrimTools.eratosthenesListe(100)));
	}

	@Test
	void mersenneUndFermatTests() {
		assertTrue(BigIntPrimTools.istPrimMersenneZLucasLehmer(31));
		assertFalse(BigIntPrimTools.istPrimMersenneZLucasLehmer(11));
		assertTrue(BigIntPrimTools.istPrimFermatZPepin(4));
		assertFalse(BigIntPrimTools.istPrimFermatZPepin(5));
	}

	/** Lehman behält das Ergebnis der Probedivision; p-1 ohne Teiler lässt den Rest ungeteilt. */
	@Test
	void lehmanUndPMinus1() {
		assertEquals("2·2·3·5", BigIntPrimTools.sFaktorZerlegungLehman(BigInteger.valueOf(60),
				BigIntPrimTools.eratosthenesListe(10)));
		assertEquals("97", BigIntPrimTools.sFaktorZerlegungLehman(BigInteger.valueOf(97),
				BigIntPrimTools.eratosthenesListe(10)));
		// 46 = 2·23: 2^k - 1 ist ungerade und 23 - 1 = 2·11, p-1 findet keinen Teiler.
		assertEquals("7∙46", BigIntPrimTools.sPrimfaktorZerlegungBig(BigInteger.valueOf(322), "Pollard p-1"));
	}

	/** Teilermenge über 10^10 mit allen Produkten der Primfaktoren. */
	@Test
	void teilerMengeGross() {
		assertEquals("1  2  3  4  6  12  1000000007  2000000014  3000000021  4000000028  6000000042  12000000084  ",
				BigIntPrimTools.sTeilerMengeBig(new BigInteger("12000000084")));
	}

	@Test
	void ggTErweitertUndKMalP() {
		// 37·240 = 2 mod 46, 47·46 = 2 mod 240
		assertArrayEquals(new BigInteger[] {BigInteger.TWO, BigInteger.valueOf(37), BigInteger.valueOf(47)},
				BigIntPrimTools.ggTBigErweitert(BigInteger.valueOf(240), BigInteger.valueOf(46)));
		// 3·P mod 15: das Verdoppeln von (1, 3) trifft den Teiler 3, die Addition darf ihn nicht überschreiben.
		Punkt2DBigAc q = BigIntPrimTools.k_mal_P(BigInteger.valueOf(15), BigInteger.ONE, BigInteger.valueOf(3),
				new Punkt2DBigAc(BigInteger.ONE, BigInteger.valueOf(3)));
		assertEquals(BigInteger.valueOf(3), q.getX());
		assertEquals(BigInteger.valueOf(-1), q.getY());
	}
}
