package bigInt;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class BigIntToolsTest {

	/** Basis g nach 10 mit Nachkommaperiode, die Längen liefert BigBruch.vpLenpLenBr. */
	@Test
	void gZuZehnMarkiertPeriode() throws Exception {
		assertEquals("0,1p6", BigIntTools.gZuZehnBig("0,1", 6, 20));		// 1/6
		assertEquals("3,p1", BigIntTools.gZuZehnBig("10,01", 3, 20));		// 3 + 1/9
		assertEquals("0,p142857", BigIntTools.gZuZehnBig("0,1", 7, 20));	// 1/7
		assertEquals("0,5", BigIntTools.gZuZehnBig("0,1", 2, 20));
	}

	/** Kleine abbrechende Werte erscheinen ohne Exponentenschreibweise. */
	@Test
	void gZuZehnKleinerWertOhneExponent() throws Exception {
		assertEquals("0,00000095367431640625", BigIntTools.gZuZehnBig("0,00000000000000000001", 2, 40));
	}

	/** Die Periode wird ohne Rundung markiert; passt sie nicht in die Stellen, bleibt sie unmarkiert. */
	@Test
	void gZuZehnLangePeriode() throws Exception {
		assertEquals("0,10p9504132231404958677685", BigIntTools.gZuZehnBig("0,29", 22, 20));	// 53/484
		assertEquals("0,02040816326530612244897959", BigIntTools.gZuZehnBig("0,01", 7, 20));	// 1/49, Periode 42
	}

	/** Periode mit und ohne Vorperiode beim Weg von 10 nach g. */
	@Test
	void zehnZuGPeriode() throws Exception {
		assertEquals("0,0p0011", BigIntTools.zehnZuGBig("0,1", 2, 30));
		assertEquals("0,p1", BigIntTools.zehnZuGBig("0,5", 3, 30));
		// Vorperiode 001, Periode 30: erste und letzte Ziffer gleich, aber nicht rein periodisch
		assertEquals("0,001p30", BigIntTools.zehnZuGBig("0,013", 5, 30));
		assertEquals("1100,011", BigIntTools.zehnZuGBig("12,375", 2, 30));
	}

	@Test
	void falscheZiffernFolgen() {
		assertThrows(Exception.class, () -> BigIntTools.gZuZehnBig("0,2", 2, 10));
		assertThrows(Exception.class, () -> BigIntTools.zehnZuGBig("1,2,3", 2, 10));
		assertThrows(Exception.class, () -> BigIntTools.zehnZuGBig("-1,5", 2, 10));
	}

	@Test
	void ganzzahligeWurzelMitRest() {
		BigInteger[] wr = BigIntTools.ganzzahligeKteWurzelBigMitRest(new BigInteger("1000001"), 3);
		assertArrayEquals(new BigInteger[] {BigInteger.valueOf(100), BigInteger.ONE}, wr);
		wr = BigIntTools.ganzzahligeKteWurzelBigMitRest(BigInteger.valueOf(-5), 3);
		assertArrayEquals(new BigInteger[] {BigInteger.valueOf(-1), BigInteger.valueOf(4)}, wr);
	}
}
