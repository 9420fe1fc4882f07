package numerikNullstIntAbl;

import java.util.function.DoubleUnaryOperator;

import welsaVex.FParser;

/**
 * Numerische Hilfen zu Funktionstermen f(x,t), ausgewertet mit welsaVex.FParser.
 */
public class NumerikTools {

	/**
	 * Liefert die erste Ableitung des Terms an der Stelle x über den zentralen
	 * Differenzenquotienten (f(x+h) - f(x-h)) / (2h).
	 */
	public static double f1Strich(String sTerm, double x, double t) {
		return f1Strich(xx -> FParser.fxt(sTerm, xx, t), x);
	}

	/** Erste Ableitung der Funktion f an der Stelle x, ebenso über den zentralen Differenzenquotienten. */
	public static double f1Strich(DoubleUnaryOperator f, double x) {
		// h in der Größenordnung der dritten Wurzel der Maschinengenauigkeit
		double h = 6.0e-6 * Math.max(1.0, Math.abs(x));
		return (f.applyAsDouble(x + h) - f.applyAsDouble(x - h)) / (2 * h);
	}
}
