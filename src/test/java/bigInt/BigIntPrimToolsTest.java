package bigInt;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class BigIntPrimToolsTest {

	/** L2: Primfaktorzerlegung mit Pollard-Brent-Rho. */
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
}
