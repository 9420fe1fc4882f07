package punkteArrayListenTools;

import java.util.Arrays;

/**
 * Zeichenketten aus Datenfeldern, auch aus deren linearisierten Werten.
 */
public class ArrayTools {

	/** Liefert die Werte von feld als Zeichenkette, z.B. "[1.0, 2.0]". */
	public static String datFeldZuString(double[] feld) {
		return Arrays.toString(feld);
	}

	/** Liefert titel und die Werte von feld als Zeichenkette. */
	public static String datFeldZuString2(String titel, double[] feld) {
		return titel + " " + datFeldZuString(feld);
	}

	/** Liefert die Werte ln(feld[i]) als Zeichenkette. */
	public static String lnDatFeldZuString(double[] feld) {
		return datFeldZuString(Arrays.stream(feld).map(Math::log).toArray());
	}

	/** Liefert die Kehrwerte 1/feld[i] als Zeichenkette. */
	public static String kWertDatFeldZuString(double[] feld) {
		return datFeldZuString(Arrays.stream(feld).map(v -> 1 / v).toArray());
	}

	/** Liefert die Quotienten x[i]/y[i] als Zeichenkette. */
	public static String xdurchyDatFeldZuString(double[] x, double[] y) {
		double[] q = new double[x.length];
		for (int i = 0; i < x.length; i++)
			q[i] = x[i] / y[i];
		return datFeldZuString(q);
	}

	/** Liefert die Werte ln(g/y[i] - 1) als Zeichenkette. */
	public static String lnLogistDatFeldZuString(double[] y, double g) {
		return datFeldZuString(Arrays.stream(y).map(v -> Math.log(g / v - 1)).toArray());
	}
}
