/*
 * Approximates the n-th root of a number z by computing z^((1-n)/n) and multiplying it by z.
 * Doubles are used only on pieces small enough not to overflow. Each public method builds z,
 * either from a base and a power or from a decimal string. It then splits z into its formatted
 * mantissa and exponent, raises the two parts separately and recombines them in BigDecimal at 15
 * significant digits. main runs both methods on sample inputs.
 */
package bigDec;

import java.math.BigDecimal;
import java.math.MathContext;

// Nte Wurzel
public class nteWurzelBigDecimalAc {

	/**
	 * Returns the mantissa and exponent as strings; for example, 3.7E402 gives "+3.700000000000"
	 * and "+402", and Double.parseDouble and Integer.parseInt both accept the leading plus sign.
	 * Without an E, the exponent is "0".
	 */
	static String[] sBigDecMantisseExponent(BigDecimal xBigDec) { // Zerlegt
																	// xBigDec in
																	// Mantisse
																	// & Exponent
		String s = formatString(xBigDec).toUpperCase().replace(",", ".");
		String[] sFeld;
		sFeld = s.split("E");
		if (sFeld.length == 1) {
			return new String[] { sFeld[0], "0" };
		}
		return sFeld;
	}

	static String formatString(BigDecimal zahlBig) {
		// Signed scientific notation with 12 fraction digits, padded to width 20, so the mantissa
		// carries 13 significant digits.
		return String.format("%1$+20.12E", zahlBig);
	}

	// -------------------------------------------------------------------------------------------------------

	public static BigDecimal berechnStartwert_x0(String sBasisb, String sExponent, int n, boolean mal_d,
			boolean verbose) {
		// Builds z = b^m exactly and approximates z^(1/n). With mal_d it returns that root;
		// otherwise it returns the factor z^((1-n)/n). Precision is 15 digits: 10 plus 5 guard
		// digits.
		int digits = 10;
		int SCHUTZ = 5;
		MathContext mContext = new MathContext(digits + SCHUTZ);

		// N ä h e r u n g s w e i s e Berechnung derK-ten Wurzel von b^m:
		double basisb = Double.parseDouble(sBasisb);
		int exponent = Integer.parseInt(sExponent);
		if (verbose) {
			System.out.println("Basis b = " + basisb + "   exponent = " + exponent + "   Zahl = " + basisb + "^"
					+ exponent);
		}

		double Ein_ntel_Minus_1 = (1.0 / n) - 1;
		String sEin_ntel_Minus_1 = (1 - n) + "/" + n; // Bruch: 1/n-1
		if (verbose) {
			System.out.println("n = " + n + "       (1/n) - 1 = " + sEin_ntel_Minus_1 + " = " + Ein_ntel_Minus_1);
		}
		// Exact power of the parsed double base; 13^500, for example, has about 557 digits, far
		// beyond the range of double.
		BigDecimal zBigDec = BigDecimal.valueOf(basisb).pow(exponent);
		if (verbose) {
			System.out.print("zBigDec = " + formatString(zBigDec));
		}
		String[] sMantExpo = sBigDecMantisseExponent(zBigDec);
		String sMant = sMantExpo[0];
		String sExpo = sMantExpo[1];
		double mantisse_zBigDec = Double.parseDouble(sMant);
		int exponent_zBigDec = Integer.parseInt(sExpo);
		if (verbose) {
			System.out.println("    Mantisse = " + sMant + "   Expo = " + sExpo);
		}
		// Splitting the exponent e as 100*expofaktor + expoplus keeps 10^expoplus within double
		// range, so e=556 gives 5 and 56. Java integer division truncates toward zero, so e=-250
		// gives -2 and -50, which still add up to e.
		int expofaktor = exponent_zBigDec / 100; // 3. Potenzgesetz: (x^a)^b =
													// x^(a*b)
		int expoplus = exponent_zBigDec % 100;
		if (verbose) {
			System.out.println("Expofaktor = " + expofaktor + "   Expoplus = " + expoplus + "\n");
		}

		double ZehnHochExpPlus = Math.pow(10, expoplus);
		double neueBasis = mantisse_zBigDec * ZehnHochExpPlus;
		if (verbose) {
			System.out.println("Neue Basis = " + neueBasis);
		}

		// A negative or zero z makes this NaN or infinite, and the BigDecimal constructor then
		// throws NumberFormatException.
		double potenzTerm1 = Math.pow(neueBasis, Ein_ntel_Minus_1);
		BigDecimal dfakt1 = new BigDecimal(potenzTerm1);
		if (verbose) {
			System.out.println(
					mantisse_zBigDec + "*" + ZehnHochExpPlus + "^(" + sEin_ntel_Minus_1 + ") = " + formatString(dfakt1));
		}
		double potenzTerm2 = Math.pow(10, (100 / (double) n));
		BigDecimal dfakt2 = new BigDecimal(potenzTerm2);
		if (verbose) {
			System.out.println("10^(100/" + n + ") = " + formatString(dfakt2));
		}
		int faktor2 = (1 - n) * expofaktor;
		// dfakt3a = 10^(100*(n-1)*expofaktor/n). BigDecimal.pow with a MathContext also accepts
		// the negative exponent that a negative expofaktor produces.
		BigDecimal dfakt3a = dfakt2.pow(-faktor2, mContext);
		if (verbose) {
			System.out.println("10^(100/" + n + ")^" + -faktor2 + " = " + formatString(dfakt3a));
		}
		BigDecimal dfakt3 = BigDecimal.ONE.divide(dfakt3a, mContext);
		if (verbose) {
			System.out.println("(10^(100/" + n + ")^" + faktor2 + " = " + formatString(dfakt3));
		}
		// Yields (mant*10^expoplus)^((1-n)/n) * 10^(100*expofaktor*(1-n)/n), which equals
		// z^((1-n)/n) because the two exponents add up to e.
		BigDecimal dprod = dfakt1.multiply(dfakt3);
		if (verbose) {
			System.out.println("Das Produkt  " + neueBasis + "^(" + sEin_ntel_Minus_1 + ") * " + "(10^(100/" + n + ")^"
					+ faktor2 + " = " + formatString(dprod));
			System.out.println("ist das Ergebnis von " + formatString(zBigDec) + "^" + sEin_ntel_Minus_1);
		}
		BigDecimal dErgebnis = BigDecimal.ONE;
		if (mal_d) {
			// Multiplying by z turns z^((1-n)/n) into z^(1/n); for 13^500 and n=40 this is about
			// 8.4E13.
			dErgebnis = dprod.multiply(zBigDec, mContext); // Näherung der k-ten
															// Wurzel
			System.out.println(n + "-te Wurzel von " + sBasisb + "^" + sExponent + " = (" + sBasisb + "^" + sExponent
					+ ") ^ (1/" + n + ") = (" + formatString(zBigDec) + "^" + sEin_ntel_Minus_1 + ") * "
					+ formatString(zBigDec) + " = " + formatString(dErgebnis));
			// Raising the result back to the n-th power should give roughly z again; it is printed
			// only when verbose is set.
			BigDecimal probe = dErgebnis.pow(n);
			if (verbose) {
				System.out.println("Probe: " + dErgebnis.toString() + "^" + n + " = " + formatString(probe));
			}
		}

		if (mal_d) {
			return dErgebnis;
		}
		return dprod;
	}

	/**
	 * Same computation, with z parsed directly from a decimal string. For "3.7E402", expofaktor is
	 * 4, expoplus is 2 and neueBasis is 370, and the root for n=40 is about 1.16E10.
	 */
	public static BigDecimal berechnStartwert_x0_1(String szBigDec, int n, boolean mal_d, boolean verbose) {
		int digits = 10;
		int SCHUTZ = 5;
		MathContext mContext = new MathContext(digits + SCHUTZ);

		// N ä h e r u n g s w e i s e Berechnung derK-ten Wurzel von szBigDec

		double Ein_ntel_Minus_1 = (1.0 / n) - 1;
		String sEin_ntel_Minus_1 = (1 - n) + "/" + n; // Bruch: 1/n-1
		if (verbose) {
			System.out.println("n = " + n + "       (1/n) - 1 = " + sEin_ntel_Minus_1 + " = " + Ein_ntel_Minus_1);
		}
		BigDecimal zBigDec = new BigDecimal(szBigDec);
		if (verbose) {
			System.out.print("zBigDec = " + formatString(zBigDec));
		}
		String[] sMantExpo = sBigDecMantisseExponent(zBigDec);
		String sMant = sMantExpo[0];
		String sExpo = sMantExpo[1];
		double mantisse_zBigDec = Double.parseDouble(sMant);
		int exponent_zBigDec = Integer.parseInt(sExpo);
		if (verbose) {
			System.out.println("    Mantisse = " + sMant + "   Expo = " + sExpo);
		}
		int expofaktor = exponent_zBigDec / 100; // 3. Potenzgesetz: (x^a)^b =
													// x^(a*b)
		int expoplus = exponent_zBigDec % 100;
		if (verbose) {
			System.out.println("Expofaktor = " + expofaktor + "   Expoplus = " + expoplus + "\n");
		}

		double ZehnHochExpPlus = Math.pow(10, expoplus);
		double neueBasis = mantisse_zBigDec * ZehnHochExpPlus;
		if (verbose) {
			System.out.println("Neue Basis = " + neueBasis);
		}

		double potenzTerm1 = Math.pow(neueBasis, Ein_ntel_Minus_1);
		BigDecimal dfakt1 = new BigDecimal(potenzTerm1);
		if (verbose) {
			System.out.println(
					mantisse_zBigDec + "*" + ZehnHochExpPlus + "^(" + sEin_ntel_Minus_1 + ") = " + formatString(dfakt1));
		}
		double potenzTerm2 = Math.pow(10, (100 / (double) n));
		BigDecimal dfakt2 = new BigDecimal(potenzTerm2);
		if (verbose) {
			System.out.println("10^(100/" + n + ") = " + formatString(dfakt2));
		}
		int faktor2 = (1 - n) * expofaktor;
		BigDecimal dfakt3a = dfakt2.pow(-faktor2, mContext);
		if (verbose) {
			System.out.println("10^(100/" + n + ")^" + -faktor2 + " = " + formatString(dfakt3a));
		}
		BigDecimal dfakt3 = BigDecimal.ONE.divide(dfakt3a, mContext);
		if (verbose) {
			System.out.println("(10^(100/" + n + ")^" + faktor2 + " = " + formatString(dfakt3));
		}
		BigDecimal dprod = dfakt1.multiply(dfakt3);
		if (verbose) {
			System.out.println("Das Produkt  " + neueBasis + "^(" + sEin_ntel_Minus_1 + ") * " + "(10^(100/" + n + ")^"
					+ faktor2 + " = " + formatString(dprod));
			System.out.println("ist das Ergebnis von " + formatString(zBigDec) + "^" + sEin_ntel_Minus_1);
		}
		BigDecimal dErgebnis = BigDecimal.ONE;
		if (mal_d) {
			// The root line is printed whenever mal_d is set, regardless of verbose.
			dErgebnis = dprod.multiply(zBigDec, mContext); // Näherung der k-ten
															// Wurzel
			System.out.println(n + "-te Wurzel von " + zBigDec + " ^ (1/" + n + ") = (" + formatString(zBigDec) + "^"
					+ sEin_ntel_Minus_1 + ") * " + formatString(zBigDec) + " = " + formatString(dErgebnis));
			BigDecimal probe = dErgebnis.pow(n);
			if (verbose) {
				System.out.println("Probe: " + dErgebnis.toString() + "^" + n + " = " + formatString(probe));
			}
		}

		if (mal_d) {
			return dErgebnis;
		}
		return dprod;
	}
	// -------------------------------------------------------------------------------------------------------

	public static void main(String[] args) {

		// Runs the string-based method quietly and the power-based method with verbose tracing.
		int n = 40;
		String sBasisb     = "13"; //  13^500
		String sExponent   = "500";
		String sBigDec     = "3.7E402";
		
		System.out.println("Näherungsweise Berechnung: " + n + "-te Wurzel von " + sBigDec + "\n");
		berechnStartwert_x0_1(sBigDec, n, true, false);
		System.out.println();
		System.out.println("Näherungsweise Berechnung: " + n + "-te Wurzel von " + sBasisb + "^" + sExponent + "\n");
		berechnStartwert_x0(sBasisb, sExponent, n, true, true);
				
	}

}
