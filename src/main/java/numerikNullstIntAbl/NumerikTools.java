package numerikNullstIntAbl;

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
		// h in der Größenordnung der dritten Wurzel der Maschinengenauigkeit
		double h = 6.0e-6 * Math.max(1.0, Math.abs(x));
		double fPlus = FParser.fxt(sTerm, x + h, t);
		double fMinus = FParser.fxt(sTerm, x - h, t);
		return (fPlus - fMinus) / (2 * h);
	}
}
