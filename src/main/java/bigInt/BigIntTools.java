package bigInt;

import bigBruch.BigBruch;

import bigDec.BigDecTools;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

public class BigIntTools {

	public static BigInteger BIGINT0 = BigInteger.ZERO;
	public static BigInteger BIGINT1 = BigInteger.ONE;
	public static BigInteger BIGINT2 = BigInteger.TWO;
	public static BigInteger BIGINT3 = new BigInteger("3");
	public static BigInteger BIGINT4 = new BigInteger("4");
	public static BigInteger BIGINT5 = new BigInteger("5");
	public static BigInteger BIGINT6 = new BigInteger("6");
	public static BigInteger BIGINT7 = new BigInteger("7");
	public static BigInteger BIGINT8 = new BigInteger("8");
	public static BigInteger BIGINT9 = new BigInteger("9");
	public static BigInteger BIGINT10 = BigInteger.TEN;

	//-----------------------------------------------------
	public static BigInteger nullBig = BigInteger.ZERO;
	public static BigInteger einsBig = BigInteger.ONE;
	public static BigInteger zweiBig = BigInteger.TWO;
	public static BigInteger dreiBig = new BigInteger("3");
	public static BigInteger vierBig = new BigInteger("4");
	public static BigInteger fuenfBig = new BigInteger("5");
	public static BigInteger sechsBig = new BigInteger("6");
	public static BigInteger siebenBig = new BigInteger("7");
	public static BigInteger achtBig = new BigInteger("8");
	public static BigInteger neunBig = new BigInteger("9");
	public static BigInteger zehnBig = BigInteger.TEN;

//-----------------------------------------------------

	final static int maxInt = Integer.MAX_VALUE;
	public static BigInteger maxIntBig = BigInteger.valueOf(Integer.MAX_VALUE);

	// Ganzzahl-Typ:  byte, short, int oder long
	public enum GanzzahlFormat {BYTE, SHORT, INT, LONG}

	//=========================================================================================


	/**
	 * Berechnet eine obere Grenze für den Exponent n aus
	 * log10(2) / log10(x) * Integer.MAX_VALUE
	 *
	 * Liefert eine ArithmeticException, falls n < 0 ist oder
	 * log10(2) / log10(x) größer als 1 wird
	 *
	 * HINWEIS:  NICHT FÜR ARITHMETISCHE ZWECKE VERWENDEN, da evtl. Rundungsfehler !
	 *
	 * @param xBig
	 * @param n
	 * @return
	 */
	public static int grenze_n_powBig(BigInteger xBig, int n) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("Fehler:  Exponent < 0");
		}
		// x^n has about n · ld(x) bits, so n up to this ratio times Integer.MAX_VALUE keeps it
		// under Integer.MAX_VALUE bits. For x = 10: 0.30103 · 2147483647 ≈ 646456993. A ratio
		// above 1 means x < 2. n is checked only for its sign.
		double nDoubleLog = Math.log10(2.0) / Math.log10(xBig.doubleValue());
		if (nDoubleLog > 1.0) {
			throw new ArithmeticException("Fehler:  Ergebnis");
		}
		return (int) (nDoubleLog * Integer.MAX_VALUE);
	}


//=========================================================================================

	// Gibt einen BigInteger ab 11 Stellen in Gleitkomma-Darstellung aus:
	// eine Stelle vor und stellen Stellen nach dem Komma
	public static String sBigIntZuGleitkomma(BigInteger bigInt1, int stellen) {

		String s = bigInt1.toString();
		boolean negativ = s.startsWith("-");
		if (negativ) {
			s = s.substring(1);
		}
		int len = s.length();

		if (len > 10) {
			// Digits after the first are cut, not rounded, and stellen must be below the digit
			// count. 12345678901 with stellen 3 gives "1,234*10^10".
			s = s.charAt(0) + "," + s.substring(1, stellen + 1) + "*10^" + (len - 1);
		}

		if (negativ) {
			s = "-" + s;
		}

		return s;
	}

	//-----------------------------------------------------------

	/**
	 * Setzt einen String von rechts her in Paketen der Länge paketLen zusammen,
	 * die durch ein Leerzeichen getrennt werden
	 *
	 * @param s
	 * @param paketLen
	 * @return
	 */
	public static String sPaketFormat (String s, int paketLen) {

		int n = s.length();
		int anzPakete = n / paketLen;
		if ((n % paketLen) > 0) anzPakete = anzPakete + 1;

		String sNeu = "";

		// Full packets are cut from the right; whatever is left becomes the shorter leading
		// packet. "110100101" with paketLen 8 gives "1 10100101". paketLen must be positive.
		while (anzPakete > 1) {
			n = s.length();
			if (sNeu.equals("")) {
				sNeu = s.substring(n - paketLen, n) + sNeu;
			}
			else {
				sNeu = s.substring(n - paketLen, n) + " " + sNeu;
			}
			s = s.substring(0, n - paketLen);
			anzPakete = anzPakete - 1;
		}

		if (s.length() > 0) {
			sNeu = s + " " + sNeu;
		}

		return sNeu;
	}

	//-----------------------------------------------------------------------------------


	/**
	 * Interne Darstellung des BigIntegers nBig:
	 *
	 * sInternAusgabe[0] = Binärdarstellung, optional paketiert
	 * sInternAusgabe[1] = Signum-Wert, also -1, 0 oder 1
	 * sInternAusgabe[2] = Anzahl Bits ohne Vorzeichen
	 *
	 * byteFormat = true:  in Paketen für Bytes aufteilen
	 *
	 * @param nBig
	 * @param byteFormat
	 * @return
	 */
	public static String[] sBigIntegerIntern (BigInteger nBig, boolean byteFormat) {
		int signum = nBig.signum();
		int bitLen = nBig.bitLength();

		String sDual = "";

		// testBit uses two's complement and bitLength leaves out the sign bit, so a negative nBig
		// yields its low bits, not its magnitude. −5 gives "011"; −1 and 0 give "".
		for(int i = 0; i < bitLen; i++) {
			if(nBig.testBit(i)) sDual = "1" + sDual;
			else sDual = "0" + sDual;

		}

		if (byteFormat) {
			sDual = sPaketFormat (sDual, 8);
		}

		return new String[] {sDual, Integer.toString(signum), Integer.toString(bitLen)};
	}

	//-----------------------------------------------------------------------------------

	// Methoden zur Konversion:

	// auf 1 Byte:
	public static BigInteger zuByte(BigInteger nBig) {
		// Keeps the low 8 bits as a signed byte, so 200 becomes −56. zuShort, zuInt and zuLong do
		// the same with 16, 32 and 64 bits.
		return new BigInteger(Byte.toString(nBig.byteValue()));
	}

	// auf 2 Bytes:
	public static BigInteger zuShort(BigInteger nBig) {
		return new BigInteger(Short.toString(nBig.shortValue()));
	}

	// auf 4 Bytes:
	public static BigInteger zuInt(BigInteger nBig) {
		return new BigInteger(Integer.toString(nBig.intValue()));
	}

	// auf 8 Bytes:
	public static BigInteger zuLong(BigInteger nBig) {
		return new BigInteger(Long.toString(nBig.longValue()));
	}

	/**
	 * Adds 2^8, 2^16, 2^32 or 2^64 to a negative value to read its two's complement as unsigned:
	 * −56 as BYTE gives 200.
	 */
	public static BigInteger ganzzahlPositiv(BigInteger nBig, GanzzahlFormat ganzzahlFormat) {
		if (nBig.signum() < 0) {
			switch (ganzzahlFormat) {
				case BYTE: nBig = nBig.add(zweiHochNBig(8)); break;
				case SHORT: nBig = nBig.add(zweiHochNBig(16)); break;
				case INT: nBig = nBig.add(zweiHochNBig(32)); break;
				case LONG: nBig = nBig.add(zweiHochNBig(64)); break;
				default:
			}
		}
		return nBig;
	}

	public static String sBigIntegerZuBasisG(BigInteger nBig, int basisG, GanzzahlFormat ganzzahlFormat) {
		// Values needing more than 63 bits don't fit a long and are printed signed in full.
		// Smaller ones are narrowed to the chosen type and shown unsigned: as BYTE in base 16, −1
		// gives "FF" and 200 gives "C8".
		if (nBig.bitLength() > 63) {
			return nBig.toString(basisG).toUpperCase();
		}
		else if (nBig.signum() == 0) {
			return "0";
		}
		else {
			switch (ganzzahlFormat) {
				case BYTE: nBig = zuByte(nBig); break;
				case SHORT: nBig = zuShort(nBig); break;
				case INT: nBig = zuInt(nBig); break;
				case LONG: nBig = zuLong(nBig); break;
				default:
			}
			nBig = ganzzahlPositiv(nBig, ganzzahlFormat);
			return nBig.toString(basisG).toUpperCase();
		}
	}

	public static String sBigIntegerZuBasisGAlleGanzzahlTypen(BigInteger nBig, int basisG) {
			String s = sBigIntegerZuBasisG(nBig, basisG, GanzzahlFormat.BYTE) + "  byte\n";
			s += (sBigIntegerZuBasisG(nBig, basisG, GanzzahlFormat.SHORT) + "  short\n");
			s += (sBigIntegerZuBasisG(nBig, basisG, GanzzahlFormat.INT) + "  int\n");
			s += (sBigIntegerZuBasisG(nBig, basisG, GanzzahlFormat.LONG) + "  long\n");
			return s;
	}



	public static String sBigIntegerZuBasisGAb64Bits(BigInteger nBig, int basisG) {
		return nBig.toString(basisG).toUpperCase();
	}


	//-----------------------------------------------------------------------------------


		// Ausgabe der Dual - Darstellung in Byte - Paketen auf dem Bildschirm
		public static String sBigIntegerZuBin (BigInteger xBig, boolean bitPakete) {

			// Nur bis max. 64 Bits:
			if (xBig.bitLength() > 64) return "";

			long xLong = xBig.longValue();
			int xInt = xBig.intValue();
			short xShort = xBig.shortValue();
			byte xByte = xBig.byteValue();

			// Negative values give all 64 bits, positive ones drop leading zeros. So the int,
			// short and byte rows are the last 32, 16 and 8 bits, or the whole string if shorter.
			String sBinLong = Long.toBinaryString(xLong);
			int sLen = sBinLong.length();
			String sBinInt = sBinLong.substring(Math.max(0, sLen - 32), sLen);
			String sBinShort = sBinLong.substring(Math.max(0, sLen - 16), sLen);
			String sBinByte = sBinLong.substring(Math.max(0, sLen - 8), sLen);

			if (bitPakete) {
				sBinByte = sPaketFormat(sBinByte, 8);
				sBinShort = sPaketFormat(sBinShort, 8);
				sBinInt = sPaketFormat(sBinInt, 8);
				sBinLong = sPaketFormat(sBinLong, 8);
			}

			String sByte = "";
			String sShort = "";
			String sInt = "";

			// A narrower type's decimal value is shown only when narrowing changed it. Out of
			// range, a positive value always narrows to something smaller and a negative one to
			// something larger. Zero shows none.
			if (xBig.signum() > 0) {
				if (xByte < xLong) {
					sByte = Byte.toString(xByte);
				}
				if (xShort < xLong) {
					sShort = Short.toString(xShort);
				}
				if (xInt < xLong) {
					sInt = Integer.toString(xInt);
					}
			} else {
				if (xByte > xLong) {
					sByte = Byte.toString(xByte);
				}
				if (xShort > xLong) {
					sShort = Short.toString(xShort);
				}
				if (xInt > xLong) {
					sInt = Integer.toString(xInt);
				}
			}

			return ("Basis 2:  Zweierkomplementdarstellung von " + xBig.toString() + " :\n"
					+ sBinLong  + " (long)" + "\n"
					+ sBinInt  + " (int)  " + sInt + "\n"
					+ sBinShort  + " (short)  " + sShort + "\n"
					+ sBinByte  + " (byte)  " + sByte);
		}


	//-----------------------------------------------------------------------------------


	/** Konvertiert einen String zur Basis basisG = 2 .. 36
	 * in einen BigInteger
	 *
	 * @param sBasisG
	 * @param basisG
	 * @return
	 */
	public static BigInteger BasisGZu10Big(String sBasisG, int basisG) {
		if (!istStringBasisG(sBasisG, basisG)) {
			throw new NumberFormatException(sBasisG + " ist keine Zahl zur Basis " + basisG + " !");
		}
		return new BigInteger(sBasisG, basisG);
	}



	/**
	 * Testet den String sBasisG, ob alle seine Zeichen Ziffern zur Basis basisG sind
	 * (Großbuchstaben für Ziffern ab 10)
	 *
	 * @param sBasisG Zahl als String zur Basis basisG
	 * @param basisG Basis, 2 <= basisG <= 36
	 * @return TRUE, wenn alle Zeichen erlaubt sind, FALSE wenn ein Zeichen nicht dabei ist
	 */
	public static boolean istStringBasisG (String sBasisG, int basisG) {

		// zulässige Zeichenziffern für die Basis g
		String sZulaessigeZeichenMenge = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		// Only uppercase letters count as digits and a sign is rejected. basisG above 36 makes
		// substring throw. An empty string passes the test.
		sZulaessigeZeichenMenge = sZulaessigeZeichenMenge.substring(0, basisG);

		// Test:  sind alle Stellen von sBasisG auch aus diesem sZulaessigeZeichenMenge ?
		int len = sBasisG.length();
		for(int i=0; i<len; i++) {
			if (sZulaessigeZeichenMenge.indexOf(sBasisG.charAt(i)) < 0) {
				// Zeichen nicht enthalten
				return false;
			}
		}
		// alle Zeichen ok
		return true;
	}

	//======================================================================

	/**
	 * Berechnet das kgV als a * b / ggT(a, b)
	 * @param a
	 * @param b
	 * @return
	 */
	public static BigInteger kgVBig(BigInteger a, BigInteger b) {
		// Both zero gives a zero gcd and an ArithmeticException. The sign of a · b is kept.
		return a.multiply(b).divide(a.gcd(b));
	}


	public static BigInteger[] kuerzeBig(BigInteger aBig, BigInteger bBig) {
		// gcd is never negative, so both signs are kept; both zero throws.
		BigInteger ggtBig = aBig.gcd(bBig);
		return (new BigInteger[] {aBig.divide(ggtBig), bBig.divide(ggtBig)});
	}

	//===============================================================================

	public static int zchnLenBig(BigInteger nBig) {
		return nBig.toString().length();
	}

	public static int bitLenBig(BigInteger nBig) {
		return nBig.bitLength();
	}

//===============================================================================

	/**
	 * True gdw. nBig == 0
	 *
	 * @param nBig
	 * @return
	 */
	public static boolean istNullBig(BigInteger nBig) {
		if (nBig.signum() == 0) return true;
		return false;
	}
	
	/**
	 * True gdw. nBig > 0
	 * @param nBig
	 * @return
	 */
	public static boolean istPositivBig(BigInteger nBig) {
		if (nBig.signum() > 0) return true;
		return false;
	}

	/**
	 * True gdw. nBig < 0
	 *
	 * @param nBig
	 * @return
	 */
	public static boolean istNegativBig(BigInteger nBig) {
		if (nBig.signum() < 0) return true;
		return false;
	}

	/**
	 * true gdw. aBig < bBig
	 *
	 * @param aBig
	 * @param bBig
	 * @return
	 */
	public static boolean istKleinerBig(BigInteger aBig, BigInteger bBig) {
		if (aBig.compareTo(bBig) == -1) {
			return true;
		}
		return false;
	}

	/**
	 * true gdw. aBig <= bBig
	 *
	 * @param aBig
	 * @param bBig
	 * @return
	 */
	public static boolean istKleinerGleichBig(BigInteger aBig, BigInteger bBig) {
		if (aBig.compareTo(bBig) <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * true gdw. aBig == bBig
	 *
	 * @param aBig
	 * @param bBig
	 * @return
	 */
	public static boolean istGleichBig(BigInteger aBig, BigInteger bBig) {
		if (aBig.compareTo(bBig) == 0) {
			return true;
		}
		return false;
	}

	public static boolean istGroesserBig(BigInteger aBig, BigInteger bBig) {
		if (aBig.compareTo(bBig) == 1) {
			return true;
		}
		return false;
	}

	public static boolean istGroesserGleichBig(BigInteger aBig, BigInteger bBig) {
		if (aBig.compareTo(bBig) >= 0) {
			return true;
		}
		return false;
	}


	public static boolean aBigKleinerbBigKleinercBig(BigInteger aBig, BigInteger bBig, BigInteger cBig) {
		if ((aBig.compareTo(bBig) < 0) && (bBig.compareTo(cBig) < 0)) {
			return true;
		}
		return false;
	}

	//-------------------------------------------------------

	public static boolean istGeradeBig(BigInteger nBig) {
		return nBig.testBit(0) == false;
	}


	public static boolean istUngeradeBig(BigInteger nBig) {
		return nBig.testBit(0) == true;
	}


	/**
	 * True gdw. n % 2 == 0
	 *
	 * @param n
	 * @return
	 */
	public static boolean istGerade(int n) {
		if ((n & 1) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * True gdw. nZahl >= 2 und nZahl = 2 ^ i  (int)
	 *
	 * @param nZahl
	 * @return
	 */
	public static boolean istPotenzVon2(int nZahl) {
		if (nZahl < 2) return false;
		if ((nZahl & (nZahl - 1)) == 0) {
			return true;
		}
		return false;
	}


	/**
	 * True gdw. nBig >= 2 und nBig = 2 ^ i  (BigInteger)
	 *
	 * @param nBig
	 * @return
	 */
	public static boolean istPotenzVon2Big(BigInteger nBig) {
		if (nBig.compareTo(zweiBig) < 0) return false;
		return nBig.and(nBig.subtract(einsBig)).equals(nullBig);
	}


	// --------------------------------------------------------------------------


	/**
	 * Prüft, ob die Zahl nBig ein Quadrat sein kann
	 *
	 * Nur die Restklassen  {0, 1, 4} mod 8  sind erlaubt
	 *
	 * Kann also ein Quadrat sein oder eben nicht;
	 * Quadrate werden auch als True ausgegeben !
	 *
	 * @param nBig
	 * @return
	 */
	public static boolean istEvtlQuadratischBig(BigInteger nBig) {
		// mod always returns 0 to 7, also for negative nBig. Odd squares are 1 mod 8, even ones 0
		// or 4; 12 passes though it is not a square.
		BigInteger restBig = nBig.mod(achtBig);
		if(nBig.testBit(0)) {
			return restBig.equals(einsBig);
		} else if(!restBig.equals(nullBig) && !restBig.equals(einsBig) && !restBig.equals(vierBig)) {
			return false;
		}
		return true;
	}


	/**
	 * Schnelltest, ob nBig ein Quadrat sein kann
	 *
	 * nBig darf nicht auf den Ziffern 2,3,7,8 enden,
	 * sonst kein Quadrat
	 *
	 * @param nBig
	 * @return
	 */
	public static boolean istEvtlQuadratischBig_2 (BigInteger nBig) {
		String snBig = nBig.toString();
		// Squares end only in 0, 1, 4, 5, 6 or 9.
		char cLetzteZiffer = snBig.charAt(snBig.length() - 1);
		if (cLetzteZiffer == '2' || cLetzteZiffer == '3' ||
			cLetzteZiffer == '7' || cLetzteZiffer == '8'){
			return false;
		} else {
			return true;
		}
	}

	//=========================================================================================


 	// Ganzzahlige Quadratwurzel per Bisektion
	public static BigInteger SQRT(BigInteger A) {
	    BigInteger a = BigInteger.ONE;
	    // The start bound is never below the root, since A/32 − sqrt(A) + 8 = (sqrt(A) − 16)²/32 ≥
	    // 0.
	    BigInteger b = A.shiftRight(5).add(BigInteger.valueOf(8));
	    // Invariant: every value below a has square ≤ A, every value above b has square > A. Once
	    // they cross, a − 1 is the floor root, and A = 0 gives 0.
	    while (b.compareTo(a) >= 0) {
	        BigInteger mid = a.add(b).shiftRight(1);
	        if (mid.multiply(mid).compareTo(A) > 0) {
	            b = mid.subtract(BigInteger.ONE);
	        } else {
	            a = mid.add(BigInteger.ONE);
	        }
	    }
	    return a.subtract(BigInteger.ONE);
	}


	public static int exponentZweierPotenzBig(BigInteger nBig) {
		// Also 0 for 1 and for non-powers, since istPotenzVon2Big starts at 2.
		if(istPotenzVon2Big(nBig)) return nBig.bitLength() - 1;
		return 0;
	}

	//--------------------------------------------------------------------------


	public static boolean istPotenzVon10Big(BigInteger nBig) {
		String snBig = nBig.toString();
		if(snBig.charAt(0) != '1') return false;
		for(int i = 1; i < snBig.length(); i++) {
			if(snBig.charAt(i) != '0') {
				return false;
			}
		}
		return true;
	}


	public static int exponentZehnerPotenzBig(BigInteger nBig) {
		// "1" counts as 10^0; a leading minus fails the test.
		if(istPotenzVon10Big(nBig)) return nBig.toString().length() - 1;
		return 0;
	}


public static BigInteger[] basisUndExponent_von_bHochK(BigInteger nBig, boolean verbose) {

	BigInteger[] kteWurzelBigMitRest = {einsBig, einsBig};
	// n ≥ 2^kmax, so no larger k can give a root above 1.
	int kmax = nBig.bitLength() - 1;
	if(verbose) System.out.println("kmax = "+ kmax);

	// Exponents are tried from the largest down, so the first exact root has the greatest k. 64
	// (bitLength 7) returns {2, 6}. With no exact root for any k ≥ 2 the result is {nBig, 1}.
	for(int k = kmax; k >= 2; k--) {
		kteWurzelBigMitRest = ganzzahligeKteWurzelBigMitRest(nBig, k);
		if(verbose) System.out.println("k=" + k + "   k-te Wurzel = " + kteWurzelBigMitRest[0].toString());
		if(kteWurzelBigMitRest[1].equals(nullBig)) {
			if(verbose) System.out.println("Treffer bei k = " + k);
			return new BigInteger[] {kteWurzelBigMitRest[0], BigInteger.valueOf(k)};
		}

	}

	return (new BigInteger[]{nBig, einsBig});

}

//---------------------------------------------------------------------

public static BigInteger quadratWurzelOben(BigInteger nBig) {

	BigInteger[] wurzelUndRest = nBig.sqrtAndRemainder();

	// Rounds the square root up: 10 gives 4, 9 gives 3.
	if(wurzelUndRest[1].equals(nullBig)) {
		return wurzelUndRest[0];
	}
	else return wurzelUndRest[0].add(einsBig);

}

//--------------------------------------------------------------------------


	public static int lgBig(BigInteger nBig) {
		// For positive nBig this is floor(lg n): 999 gives 2, 1000 gives 3.
		return nBig.toString().length() - 1;
	}

	public static int ldBig(BigInteger nBig) {
		// floor(ld n) for positive nBig; 0 gives −1.
		return nBig.bitLength() - 1;
	}

	//-----------------------------------------------------------------------------------------

	public static BigInteger zweiHochNBig(int n) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("Fehler:  Exponent < 0");
		}
		if (n == Integer.MAX_VALUE) {
			throw new ArithmeticException("Fehler:  Exponent > 2147483646");
		}
		if (n == 0) return BIGINT1;
		return BIGINT1.shiftLeft(n);
	}

	public static BigInteger zweiHochNminus1Big(int n) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("Fehler:  Exponent < 0");
		}
		return BIGINT1.shiftLeft(n).subtract(BIGINT1);
	}

	public static BigInteger zweiHochNplus1Big(int n) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("Fehler:  Exponent < 0");
		}
		return BIGINT1.shiftLeft(n).setBit(0);
	}

	public static BigInteger zehnHochNBig(int n) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("Fehler:  Exponent < 0");
		}
		if (n == 0) return BIGINT1;
		return BIGINT10.pow(n);
	}
	
	public static BigInteger kHochNBig(int k, int n) throws ArithmeticException {
		if (k < 0) {
			throw new ArithmeticException("Basis darf nicht negativ sein !");
		}
		if (n < 0) {
			throw new ArithmeticException("Exponent darf nicht negativ sein !");
		}
		if (n == 1) return BigInteger.valueOf(k);
		// 0^0 yields 1 here, while xHochNBig throws for it.
		if (n == 0) return BIGINT1;
		return BigInteger.valueOf(k).pow(n);
	}

	public static BigInteger nHochKBig(int n, int k) throws ArithmeticException {
		return kHochNBig(n, k);
	}

	public static BigInteger kMalZweiHochNBig(long k, int n) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("Fehler:  Exponent < 0");
		}
		return BigInteger.valueOf(k).shiftLeft(n);
	}

	//-----------------------------------------------------------------------------------------

	public static BigInteger xHochNBig(BigInteger xBig, int n) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("Fehler:  Exponent < 0");
		}
		if (n == 0) {
			if (xBig.equals(BIGINT0)) {
				throw new ArithmeticException("Fehler:  0^0 ist nicht definiert");
			}
			return BIGINT1;
		}
		if (xBig.equals(BIGINT0)) {
			return BIGINT0;
		}
		// Obergrenze für lg(|x|), damit die Stellenzahl von x^n begrenzt bleibt
		double vglWert = 6.464569929E08 / n;
		if (BigDecTools.lgBig(new BigDecimal(xBig).abs(), 5, 1).compareTo(new BigDecimal(vglWert)) >= 0) {
			throw new ArithmeticException("Fehler:  Ergebnis zu groß");
		} else {
			return xBig.pow(n);
		}
	}


	// Potenz durch wiederholtes Quadrieren
	public static BigInteger xPowNBigAc(BigInteger xBig, int n) throws ArithmeticException {

		BigInteger ergBig = BigInteger.ONE;

		// x^13 uses 13 = 1101b and multiplies x, x^4 and x^8 into the result. n ≤ 0 returns 1.
		while (n > 0) {
			if ((n & 1) == 1) {
				ergBig = ergBig.multiply(xBig);
			}
			xBig = xBig.multiply(xBig);
			n >>= 1;
		}

		return ergBig;
	}

	public static BigInteger powerModAc(BigInteger aBig, BigInteger nBig, BigInteger mBig) {
		BigInteger pMod = einsBig;
		// 3^5 mod 7: exponent bits 101 multiply 3 and 3^4 ≡ 4, giving 12 ≡ 5. mBig must be
		// positive.
		while(istPositivBig(nBig)) {
			if(istUngeradeBig(nBig)) pMod = pMod.multiply(aBig).mod(mBig);
			nBig = nBig.shiftRight(1);
			aBig = aBig.multiply(aBig).mod(mBig);
		}
		return pMod;
	}

	public static BigInteger[] ganzzahligeQuadratWurzelBigMitRest(BigInteger nBig) throws ArithmeticException {
		if (nBig.signum() < 0) {
			throw new ArithmeticException("Fehler: Radikand negativ !");
		}
		if (nBig.signum() == 0) return new BigInteger[]{nullBig, nullBig};
		// For 1 to 3 the root is 1 and the remainder n − 1.
		if (nBig.compareTo(vierBig) < 0) {
			BigInteger restBig = nBig.subtract(einsBig);
			return new BigInteger[]{einsBig, restBig};
		}
		// Newton-Iteration, solange die Näherung kleiner wird
		BigInteger xiBig;
		BigInteger xneuBig = nBig.shiftRight(1);

		do {
			xiBig = xneuBig;
			// Every Newton iterate is printed to System.out.
			System.out.println("xi: " + xiBig.toString());
			xneuBig = nBig.divide(xiBig).add(xiBig).shiftRight(1);
			System.out.println("xneu: " + xneuBig.toString());

		} while (xneuBig.compareTo(xiBig) < 0);

		BigInteger restBig = nBig.subtract(xiBig.multiply(xiBig));
		return new BigInteger[] {xiBig, restBig};
	}

	public static BigInteger[] ganzzahligeKteWurzelBigMitRest(BigInteger nBig, int k) throws ArithmeticException {
		if (k < 2) {
			throw new ArithmeticException("Fehler: Exponent muss ≥ 2 sein !");
		}
		if (nBig.signum() == 0) return new BigInteger[]{nullBig, nullBig};
		// An odd root of a negative number is taken on |n| and negated at the end. The remainder
		// refers to |n|: 28 with k = 3 gives {3, 1}, and −28 gives {−3, 1}.
		boolean negativ = nBig.signum() < 0;
		if(negativ) {
			if(k % 2 == 0) throw new ArithmeticException("Fehler: Radikand negativ !");
			nBig = nBig.negate();
		}
		// Any n below 2^k has integer k-th root 1 (−1 for a negative n), so the remainder is n − 1.
		BigInteger zweiHochKBig = einsBig.shiftLeft(k);
		if (nBig.compareTo(zweiHochKBig) < 0) {
			BigInteger restBig = nBig.subtract(einsBig);
			return new BigInteger[]{negativ ? einsBig.negate() : einsBig, restBig};			
		}

		BigInteger xnewBig;
		BigInteger xiBig;
		BigInteger kBig = BigInteger.valueOf(k);
		BigInteger kMinus1Big = BigInteger.valueOf(k - 1);

		xnewBig = nBig.divide(kBig);

		// Newton-Iteration für die k-te Wurzel, solange die Näherung kleiner wird
		do {
			xiBig = xnewBig;
			xnewBig = nBig.divide(xiBig.pow(k - 1)).add(xiBig.multiply(kMinus1Big)).divide(kBig);
		} while (xnewBig.compareTo(xiBig) < 0);

		BigInteger restBig = nBig.subtract(xiBig.pow(k));
		if(negativ) xiBig = xiBig.negate();
		return new BigInteger[] {xiBig, restBig};
	}


//-----------------------------------------------------------------------------------------

	// Anzahl der Dezimalstellen von n!
	public static long fakLaenge(int n) {
		if (n < 2) return 1;
		double erg = 1;
		// 1 + lg(n!) truncated is the digit count: n = 5 gives 1 + 2.079, so 3 digits for 120.
		for (int i = 2; i <= n; i++) erg = erg + Math.log10((double)i);
		return (long)erg;
	}

	public static BigInteger nFakBig(BigInteger nBig) throws ArithmeticException {
		if (nBig.signum() < 0) {
			throw new ArithmeticException("n darf nicht negativ sein !");
		}
		if (nBig.compareTo(maxIntBig) == 1) {
			throw new ArithmeticException("n muss kleiner als 2147483647 sein !");
		}

		BigInteger fakBig = BigInteger.ONE;
		// Exact, because nBig was checked to lie in 0 .. Integer.MAX_VALUE.
		int n = nBig.intValue();
		for(int i=2; i<=n; i++) {
			fakBig = fakBig.multiply(BigInteger.valueOf(i));
		}
		return fakBig;
	}

	/**
	 * n! als rekursives Produkt der Zahlen 1 bis n
	 * @param n
	 * @return
	 * @throws ArithmeticException
	 */
	public static BigInteger nFakBigLuschny0(int n) throws ArithmeticException {
		if (n < 0) throw new ArithmeticException("n darf nicht negativ sein !");
		if(1 < n) return recProduct(1, n);
		return BigInteger.ONE;
	}

	/**
	 * Product of len consecutive integers from n, split in halves so the factors stay balanced in
	 * size: recProduct(1, 5) = (1 · 2) · (3 · 4 · 5).
	 */
	private static BigInteger recProduct(int n, int len) {
		if(1 < len) {
			int l = len / 2;
			return recProduct(n, l).multiply(recProduct(n + l, len - l));
		}
		return BigInteger.valueOf(n);
	}

	private static long NLuschny;

	/**
	 * Computes n! as its odd part times a power of two. The running odd factor lives in the static
	 * NLuschny, so the method relies on no other call to it running at the same time.
	 */
	public static BigInteger nFakBigLuschny(BigInteger nBig) {
		if (nBig.signum() < 0) {
			throw new ArithmeticException("n darf nicht negativ sein !");
		}
		if (nBig.compareTo(maxIntBig) == 1) {
			throw new ArithmeticException("n muss kleiner als 2147483647 sein !");
		}
		int n = nBig.intValue();
		if (n < 2) return BigInteger.ONE;
	    BigInteger p = BigInteger.ONE, r = BigInteger.ONE;
	    // Must be reset before each run, since product continues from the last odd factor it
	    // handed out.
	    NLuschny = 1;

	    // log2n is floor(ld n). h then runs through n >> log2n, ..., n >> 0, and shift sums every
	    // h but the last, i.e. n/2 + n/4 + ..., which is the exponent of 2 in n!. For n = 6: h =
	    // 1, 3, 6, shift = 4, odd part r = 3 · (3 · 5) = 45, and 45 << 4 = 720.
	    int log2n  = 31 - Integer.numberOfLeadingZeros(n);

	    int h = 0, shift = 0, high = 1;
	    while (h != n) {
	        shift += h;
	        h  = n >>> log2n--;
	        final int low = high;
	        high = ((h & 1) == 1) ? h  : h - 1;
	        // len counts the odd numbers in (low, high]. They are multiplied into p, and r takes p
	        // once per level.
	        final int len = (high - low) / 2;
	        if (0 < len) {
	            p = p.multiply(product(len));
	            r = r.multiply(p);
	        }
	    }

	    return r.shiftLeft(shift);
	    }

	 // Produkt der nächsten n ungeraden Zahlen ab NLuschny + 2
	 private static BigInteger product(final int n) {
	        // Each call consumes the next n odd numbers, so evaluation order fixes the factors:
	        // product(n - m) takes the lower ones.
	        final int m = n / 2;
	        if (m == 0) return BigInteger.valueOf(NLuschny+=2);
	        // Java evaluates both increments left to right, giving two consecutive odd numbers.
	        // Both stay below 2^31, so their long product fits.
	        if (n == 2) return BigInteger.valueOf((NLuschny+=2)*(NLuschny+=2));
	        return product(n - m).multiply(product(m));
	    }


	/**
	 * Berechnet n über k
	 *
	 * @param n
	 * @param k
	 * @return
	 */
	public static BigInteger nUeberKBig(int n, int k) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("n darf nicht negativ sein !");
		}
		if (k < 0) {
			throw new ArithmeticException("k darf nicht negativ sein !");
		}

		if (n < k) return BIGINT0;
		// Uses C(n, k) = C(n, n − k), so the loop runs at most n/2 times.
		if (n < (2 * k)) k = (n-k);

		if (k == 1) return BigInteger.valueOf((long) n);
		if (k == 0) return BIGINT1;


		long nmk = n-k;
		BigInteger binBig = BigInteger.valueOf(nmk+1);

		for(int i=2; i<=k; i++){
			// After step i, binBig equals C(nmk + i, i), so each division is exact. Example C(5,
			// 2): nmk = 3, 4 · 5 / 2 = 10.
			binBig = binBig.multiply(BigInteger.valueOf(nmk+i)).divide(BigInteger.valueOf((long) i));
		}

		return binBig;
	}

	/**
	 * Berechnet n Pr k
	 *
	 * @param n
	 * @param k
	 * @return
	 */
	public static BigInteger nPrBig(int n, int k) throws ArithmeticException {
		if (n < 0) {
			throw new ArithmeticException("n darf nicht negativ sein !");
		}
		if (k < 0) {
			throw new ArithmeticException("k darf nicht negativ sein !");
		}

		if (n < k) return BIGINT0;

		if (k == 1) return BigInteger.valueOf((long) n);
		if (k == 0) return BIGINT1;


		BigInteger binBig = BigInteger.valueOf(n);

		// Multiplies n · (n − 1) · … · (n − k + 1): 5 Pr 2 = 5 · 4 = 20.
		for(int i=n-1; i>=n-k+1; i--){
			BigInteger iBig = BigInteger.valueOf((long) i);
			binBig = binBig.multiply(iBig);
		}

		return binBig;
	}


	//---------------------------------------------------------------------------------------

	/**
	 * Zerlegt einen String mit den zulässigen Ziffern zur Basis g (bis Basis 36)
	 * aus ",0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ" in einen Vorkomma- und einen Nachkommateil:
	 * sVksNk[0] = Vorkomma   und
	 * sVksNk[1] = Nachkomma
	 *
	 * @param s
	 * @param g <= 36
	 * @return
	 * @throws Exception
	 */
	public static String[] sVorkommaNachkomma(String s, int g) throws Exception {
		// zulässige Zeichenziffern für die Basis g
		String sZulaessigeZeichenMenge = ",0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		// Besides the first g digits only the comma is allowed; no sign, no lowercase letter.
		sZulaessigeZeichenMenge = sZulaessigeZeichenMenge.substring(0, g + 1);

		// Test:  sind alle Stellen von s auch aus diesem sZulaessigeZeichenMenge ?
		int len = s.length();
		for(int i=0; i<len; i++) {
			if (sZulaessigeZeichenMenge.indexOf(s.charAt(i)) < 0) {
				// Zeichen nicht enthalten
				throw new Exception ("Falsches Zeichen an Position " + (i+1));
			}
		}
		// alle Zeichen ok

		// String bei "," zerlegen:
		String[] sVksNk = new String[] {s, "0"};

		// Without a comma the fraction part is "0".
		if(s.indexOf(",") >= 0) {
			String[] sSplit = s.split(",", -1);
			if(sSplit.length > 2) throw new Exception ("der String enthält mehr als ein Komma !");

			// ohne Ziffern nach dem Komma ist der Nachkommateil "0"
			sVksNk = new String[] {sSplit[0], sSplit[1].isEmpty() ? "0" : sSplit[1]};
		}

		return sVksNk;
	}


	//---------------------------------------------------------------------------------------

	/** Konvertiert einen Dezimalzahl-String zur Basis 10 der Form "vk,nk"
	 * in einen String zur Basis g, Basis 2 bis 36
	 *
	 * @param sVksNk
	 * @param g
	 * @param maxNkStellen
	 * @return
	 * @throws Exception
	 */
	public static String zehnZuGBig(String sVksNk, int g, int maxNkStellen) throws Exception {

		// String am Komma zerlegen:
		String[] sVorNach = sVorkommaNachkomma(sVksNk, 10);
		String sVk = sVorNach[0];
		String sNk = sVorNach[1];

		// Vorkommaanteil von s
		BigInteger vkBig = new BigInteger(sVk);
		String sVkErg = vkBig.toString(g).toUpperCase();

		// falls kein Nachkommaanteil von s gegeben ist:
		if (sVorNach[1].equals("0")) {
			return sVkErg;
		}

		// Nachkommaanteil von s schrittweise mit der Basis g multiplizieren:
		BigInteger nkBig = new BigInteger(sNk);
		int lenNk = sNk.length();
		BigInteger multBig = BIGINT10.pow(lenNk);
		BigInteger gBig = BigInteger.valueOf(g);

		int zaehler = 0;
		String sNkErg = "";
		ArrayList<BigInteger> bigIntArray = new ArrayList<BigInteger>();

		boolean periode = false;
		int posPeriode = 0;

		// Schleife für Nachkommawerte von s, endet, wenn
		// nkBig = 0 ist, spätestens nach maxNkStellen Durchläufen,
		// oder wenn eine Periode erkannt ist:
		do {
			// The body runs at least once, so even maxNkStellen ≤ 0 yields one fraction digit.
			zaehler += 1;
			nkBig = nkBig.multiply(gBig);
			sNkErg = sNkErg + nkBig.divide(multBig).toString(g).toUpperCase();
			nkBig = nkBig.remainder(multBig);

			// Nachkommaperiode berechnen:
			bigIntArray.add(nkBig);
			// A remainder seen before means the digits after that earlier step repeat from here.
			// Example 0,1 to base 2: remainders 2, 4, 8, 6, 2 give digits 00011, posPeriode 0 and
			// the result "0,0p0011".
			for(int i = 0; i < bigIntArray.size() - 1; i++) {
				if(bigIntArray.get(i).equals(nkBig)) {
					periode = true;
					posPeriode = i;
					break;
				}
			}

		} while (!(nkBig.signum() == 0) && (zaehler < maxNkStellen) && !periode);

		sNkErg = sNkErg.toUpperCase();

		// Nachkommaperiode mit p markieren:
		int lensNkErg = sNkErg.length();
		if (periode) {
			if (posPeriode == 0 && sNkErg.charAt(0) == sNkErg.charAt(lensNkErg - 1)) {
				sNkErg = "p" + sNkErg.substring(0, lensNkErg - 1);
			} else {
				sNkErg = sNkErg.substring(0, posPeriode + 1) + "p" + sNkErg.substring(posPeriode + 1, lensNkErg);
			}
		}
		return sVkErg + "," + sNkErg;
	}

	//---------------------------------------------------------------------------------------

	/** Konvertiert einen String zur Basis g (Basis 2 bis 36) der Form "vk,nk"
	 * in einen Dezimalzahl-String zur Basis 10
	 *
	 * @param sVksNk
	 * @param g
	 * @param maxNkStellen
	 * @return
	 * @throws Exception
	 */
	public static String gZuZehnBig(String sVksNk, int g, int maxNkStellen) throws Exception {

		// String am Komma zerlegen:
		String[] sVorNach = sVorkommaNachkomma(sVksNk, g);
		String sVk = sVorNach[0];
		String sNk = sVorNach[1];

		// Vorkommaanteil von s
		BigInteger vkBig = new BigInteger(sVk, g);
		String sVkErg = vkBig.toString();

		// falls kein Nachkommaanteil von s gegeben ist:
		if (sVorNach[1].equals("0")) {
			return sVkErg;
		}

		// Zerlege sNk in seine Stellen, setze BigInteger nkBig mit g-Stellen:
		int lenNk = sNk.length();
		BigInteger gBig = BigInteger.valueOf(g);
		BigInteger gHochLenNkBig = gBig.pow(lenNk);

		BigInteger nkBig = new BigInteger(sNk.substring(0, 1), g);
		for(int i = 1; i < lenNk; i++) {
			nkBig = nkBig.multiply(gBig).add(new BigInteger(sNk.substring(i, i + 1), g));
		}
		BigBruch brBig = new BigBruch(nkBig, gHochLenNkBig);

		BigInteger[] vPLenPLenBig = brBig.vpLenpLenBr();

		// Five digits beyond maxNkStellen are kept. The count is of significant digits, not of
		// places after the comma.
		MathContext mContext = new MathContext(maxNkStellen + 5);

		BigDecimal nkBigDec = new BigDecimal(nkBig);
		BigDecimal gHochLenNkBigDec = new BigDecimal(gHochLenNkBig);
		nkBigDec = nkBigDec.divide(gHochLenNkBigDec, mContext);
		String sNkBigDec = nkBigDec.toPlainString();

		// Only the digits after the decimal point are kept; the integer part comes from sVkErg.
		int pos = sNkBigDec.indexOf(".");
		sNkBigDec = sNkBigDec.substring(pos + 1, sNkBigDec.length());

		// The first vPLenPLenBig[0] digits stay before the "p" and the next vPLenPLenBig[1] follow
		// it. Later digits are dropped. Only if their sum fits in sNkBigDec are they marked, taken
		// again without rounding; else the rounded digits stay without "p".
		int vPpLen = vPLenPLenBig[0].add(vPLenPLenBig[1]).intValue();
		if(vPLenPLenBig[1].signum() > 0 && vPpLen <= sNkBigDec.length()) {
			BigInteger vPLenBig = vPLenPLenBig[0];
			BigInteger pLenBig = vPLenPLenBig[1];
			sNkBigDec = new BigDecimal(nkBig).divide(gHochLenNkBigDec, vPpLen, RoundingMode.DOWN).toPlainString().substring(2);
			sNkBigDec = sNkBigDec.substring(0, vPLenBig.intValue())
						+ "p" + sNkBigDec.substring(vPLenBig.intValue(), vPLenBig.add(pLenBig).intValue());
		}

		return sVkErg + "," + sNkBigDec;
		}

}
