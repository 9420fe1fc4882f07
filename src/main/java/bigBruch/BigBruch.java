package bigBruch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/**
 * Exakter Bruch aus zwei BigInteger, stets gekürzt, Vorzeichen im Zähler, Nenner > 0.
 * Die Objekte sind unveränderlich.
 */
public class BigBruch {

	public static final BigBruch NULL = new BigBruch(0);
	public static final BigBruch EINS = new BigBruch(1);
	public static final BigBruch ZWEI = new BigBruch(2);
	public static final BigBruch VIER = new BigBruch(4);

	private final BigInteger zaehler;
	private final BigInteger nenner;

	/** Erzeugt den Bruch 0/1. */
	public BigBruch() {
		this(BigInteger.ZERO, BigInteger.ONE);
	}

	/** Erzeugt den Bruch n/1. */
	public BigBruch(int n) {
		this(BigInteger.valueOf(n), BigInteger.ONE);
	}

	/** Erzeugt den gekürzten Bruch zaehler/nenner. */
	public BigBruch(int zaehler, int nenner) {
		this(BigInteger.valueOf(zaehler), BigInteger.valueOf(nenner));
	}

	/** Erzeugt den gekürzten Bruch zaehler/nenner, Nenner 0 gibt eine ArithmeticException. */
	public BigBruch(BigInteger zaehler, BigInteger nenner) {
		if (nenner.signum() == 0)
			throw new ArithmeticException("Fehler: Nenner 0 !");
		if (nenner.signum() < 0) {
			zaehler = zaehler.negate();
			nenner = nenner.negate();
		}
		BigInteger ggT = zaehler.gcd(nenner);
		this.zaehler = zaehler.divide(ggT);
		this.nenner = nenner.divide(ggT);
	}

	/** Erzeugt den Bruch der Dezimaldarstellung von x, z.B. 0.1 gibt 1/10. */
	public BigBruch(double x) {
		this(BigDecimal.valueOf(x));
	}

	/** Erzeugt den Bruch einer Dezimalzahl als String, z.B. "0.25" gibt 1/4. */
	public BigBruch(String sDez) {
		this(new BigDecimal(sDez));
	}

	private BigBruch(BigDecimal xBigDec) {
		this(xBigDec.scale() > 0 ? xBigDec.unscaledValue() : xBigDec.toBigIntegerExact(),
				xBigDec.scale() > 0 ? BigInteger.TEN.pow(xBigDec.scale()) : BigInteger.ONE);
	}

	public BigInteger getZaehler() {
		return zaehler;
	}

	public BigInteger getNenner() {
		return nenner;
	}

	/** Liefert die Summe von this und b. */
	public BigBruch brAdd(BigBruch b) {
		return new BigBruch(zaehler.multiply(b.nenner).add(b.zaehler.multiply(nenner)),
				nenner.multiply(b.nenner));
	}

	/** Liefert die Differenz this - b. */
	public BigBruch brSub(BigBruch b) {
		return brAdd(b.brNegiere());
	}

	/** Liefert das Produkt von this und b. */
	public BigBruch brMul(BigBruch b) {
		return new BigBruch(zaehler.multiply(b.zaehler), nenner.multiply(b.nenner));
	}

	/** Liefert den Quotienten this / b, b = 0 gibt eine ArithmeticException. */
	public BigBruch brDiv(BigBruch b) {
		return new BigBruch(zaehler.multiply(b.nenner), nenner.multiply(b.zaehler));
	}

	/** Liefert das Produkt von this und der ganzen Zahl nBig. */
	public BigBruch brBigIntMul(BigInteger nBig) {
		return new BigBruch(zaehler.multiply(nBig), nenner);
	}

	/** Liefert den Quotienten this / nBig. */
	public BigBruch brBigIntDiv(BigInteger nBig) {
		return new BigBruch(zaehler, nenner.multiply(nBig));
	}

	/** Liefert -this. */
	public BigBruch brNegiere() {
		return new BigBruch(zaehler.negate(), nenner);
	}

	/** Liefert den Betrag von this. */
	public BigBruch brAbs() {
		return new BigBruch(zaehler.abs(), nenner);
	}

	/** Liefert this^n für n >= 0. */
	public BigBruch brHoch(int n) {
		return new BigBruch(zaehler.pow(n), nenner.pow(n));
	}

	/**
	 * Liefert die Quadratwurzel von this, exakt, falls Zähler und Nenner Quadrate sind,
	 * sonst auf 20 Dezimalen abgerundet. Für this < 0 gibt es eine ArithmeticException.
	 */
	public BigBruch brQuadratWurzel() {
		BigInteger wZ = zaehler.sqrt();
		BigInteger wN = nenner.sqrt();
		if (wZ.multiply(wZ).equals(zaehler) && wN.multiply(wN).equals(nenner))
			return new BigBruch(wZ, wN);
		// sqrt(z/n) = sqrt(z·n·10^40) / (n·10^20)
		BigInteger zehnHoch20 = BigInteger.TEN.pow(20);
		return new BigBruch(zaehler.multiply(nenner).multiply(zehnHoch20.pow(2)).sqrt(),
				nenner.multiply(zehnHoch20));
	}

	/** Liefert eine Kopie von this. */
	public BigBruch brKopie() {
		return new BigBruch(zaehler, nenner);
	}

	/** Liefert true, falls this und b denselben Wert haben. */
	public boolean istGleich(BigBruch b) {
		return zaehler.equals(b.zaehler) && nenner.equals(b.nenner);
	}

	public boolean istNull() {
		return zaehler.signum() == 0;
	}

	public boolean istPositiv() {
		return zaehler.signum() > 0;
	}

	public boolean istNegativ() {
		return zaehler.signum() < 0;
	}

	/** Liefert den Wert von this als double (auch bei Zähler und Nenner über dem double-Bereich). */
	public double brDoubleWert() {
		return new BigDecimal(zaehler).divide(new BigDecimal(nenner), MathContext.DECIMAL64).doubleValue();
	}

	/**
	 * Liefert die Längen der Vorperiode und der Periode der Dezimalentwicklung von this,
	 * z.B. 1/6 = 0,1666... gibt {1, 1}; ein abbrechender Bruch hat die Periodenlänge 0.
	 */
	public BigInteger[] vpLenpLenBr() {
		// Nenner = 2^a · 5^b · m mit ggT(m, 10) = 1: Vorperiode max(a, b), Periode = Ordnung von 10 mod m
		BigInteger m = nenner;
		int a = m.getLowestSetBit();
		m = m.shiftRight(a);
		BigInteger fuenf = BigInteger.valueOf(5);
		int b = 0;
		while (m.mod(fuenf).signum() == 0) {
			m = m.divide(fuenf);
			b++;
		}
		BigInteger pLen = BigInteger.ZERO;
		if (!m.equals(BigInteger.ONE)) {
			BigInteger rest = BigInteger.TEN.mod(m);
			pLen = BigInteger.ONE;
			while (!rest.equals(BigInteger.ONE)) {
				rest = rest.multiply(BigInteger.TEN).mod(m);
				pLen = pLen.add(BigInteger.ONE);
			}
		}
		return new BigInteger[] {BigInteger.valueOf(Math.max(a, b)), pLen};
	}

	/** Liefert "z/n", bei Nenner 1 nur "z". */
	public String brZuString() {
		if (nenner.equals(BigInteger.ONE))
			return zaehler.toString();
		return zaehler + "/" + nenner;
	}

	@Override
	public String toString() {
		return brZuString();
	}
}
