package regressionNonLin;

import Jama.Matrix;

import regressionLin.LinReg;
import selraVan.HornerTools;

/**
 * Nichtlineare Regression: Polynom und Modelle, die sich auf eine Gerade zurückführen lassen.
 * Jede Regression setzt SummeQuadratischerAbweichungen (in y) für ihr Modell.
 */
public class NonLinReg {

	/** Die Modelle, für die sumQuadrAbw die Abweichungen berechnet. */
	public enum RegModell {
		POLY, EXP, LOG, POTENZ, GEBRRAT, GEBRRAT2, LOGIST
	}

	/** Summe der quadr. Abweichungen in y der zuletzt berechneten Regression. */
	public static double SummeQuadratischerAbweichungen;

	/**
	 * Liefert {a0, a1, ..., an} des Ausgleichspolynoms n-ten Grades (Normalgleichungen).
	 * Bei mitSumme = true wird auch SummeQuadratischerAbweichungen gesetzt.
	 * Wirft eine Exception, wenn es nicht mehr als n Punkte gibt.
	 */
	public static double[] regressionPoly(double[] x, double[] y, int n, boolean mitSumme) throws Exception {
		if (x.length <= n)
			throw new Exception("Für " + x.length + " Punkte darf das Polynom höchstens den Grad n = " + (x.length - 1) + " haben !");
		double[][] a = new double[n + 1][n + 1];
		double[] r = new double[n + 1];
		for (int i = 0; i < x.length; i++) {
			double[] pot = new double[2 * n + 1];		// x^0 .. x^2n
			pot[0] = 1;
			for (int k = 1; k <= 2 * n; k++)
				pot[k] = pot[k - 1] * x[i];
			for (int j = 0; j <= n; j++) {
				r[j] += y[i] * pot[j];
				for (int k = 0; k <= n; k++)
					a[j][k] += pot[j + k];
			}
		}
		double[] koeff = new Matrix(a).solve(new Matrix(r, n + 1)).getColumnPackedCopy();
		if (mitSumme)
			SummeQuadratischerAbweichungen = sumQuadrAbw(x, y, koeff, RegModell.POLY);
		return koeff;
	}

	/** Liefert {a, k} für y = a·e^(kx) aus der Geraden ln y = ln a + k·x. */
	public static double[] expReg(double[] x, double[] y) throws Exception {
		double[] g = LinReg.regressionLin(x, ln(y, "y"));
		double[] a_k = { Math.exp(g[0]), g[1] };
		SummeQuadratischerAbweichungen = sumQuadrAbw(x, y, a_k, RegModell.EXP);
		return a_k;
	}

	/** Liefert {a, c} für y = a + c·ln x aus der Geraden in ln x. */
	public static double[] logReg(double[] x, double[] y) throws Exception {
		double[] g = LinReg.regressionLin(ln(x, "x"), y);
		double[] a_c = { g[0], g[1] };
		SummeQuadratischerAbweichungen = sumQuadrAbw(x, y, a_c, RegModell.LOG);
		return a_c;
	}

	/** Liefert {a, c} für y = a·x^c aus der Geraden ln y = ln a + c·ln x. */
	public static double[] potenzReg(double[] x, double[] y) throws Exception {
		double[] g = LinReg.regressionLin(ln(x, "x"), ln(y, "y"));
		double[] a_c = { Math.exp(g[0]), g[1] };
		SummeQuadratischerAbweichungen = sumQuadrAbw(x, y, a_c, RegModell.POTENZ);
		return a_c;
	}

	/** Liefert a_c für y = 1 / (a_c[1]·x + a_c[0]) aus der Geraden 1/y = a_c[0] + a_c[1]·x. */
	public static double[] gebrRatioReg(double[] x, double[] y) throws Exception {
		double[] ky = new double[y.length];
		for (int i = 0; i < y.length; i++)
			ky[i] = 1 / yUngleich0(y[i]);
		double[] g = LinReg.regressionLin(x, ky);
		double[] a_c = { g[0], g[1] };
		SummeQuadratischerAbweichungen = sumQuadrAbw(x, y, a_c, RegModell.GEBRRAT);
		return a_c;
	}

	/** Liefert a_c für y = x / (a_c[1]·x + a_c[0]) aus der Geraden x/y = a_c[0] + a_c[1]·x. */
	public static double[] gebrRatio2Reg(double[] x, double[] y) throws Exception {
		double[] xy = new double[y.length];
		for (int i = 0; i < y.length; i++)
			xy[i] = x[i] / yUngleich0(y[i]);
		double[] g = LinReg.regressionLin(x, xy);
		double[] a_c = { g[0], g[1] };
		SummeQuadratischerAbweichungen = sumQuadrAbw(x, y, a_c, RegModell.GEBRRAT2);
		return a_c;
	}

	/**
	 * Liefert {a, d, g} für y = g / (1 + a·e^(dx)) bei bekanntem g aus der Geraden
	 * ln(g/y - 1) = ln a + d·x. Alle y müssen in (0, g) liegen.
	 */
	public static double[] logistischReg(double[] x, double[] y, double g) throws Exception {
		double[] z = new double[y.length];
		for (int i = 0; i < y.length; i++) {
			if (!(y[i] > 0 && y[i] < g))
				throw new Exception("Logistische Regression: y = " + y[i] + " liegt nicht zwischen 0 und g = " + g + " !");
			z[i] = Math.log(g / y[i] - 1);
		}
		double[] gerade = LinReg.regressionLin(x, z);
		double[] a_d = { Math.exp(gerade[0]), gerade[1], g };
		SummeQuadratischerAbweichungen = sumQuadrAbw(x, y, a_d, RegModell.LOGIST);
		return a_d;
	}

	/**
	 * Liefert {a, d, g} für y = g / (1 + a·e^(dx)) bei unbekanntem g: g wird oberhalb des
	 * größten y variiert, behalten wird die logistische Regression mit der kleinsten Summe der
	 * quadr. Abweichungen.
	 */
	public static double[] logistischReg2(double[] x, double[] y) throws Exception {
		double yMax = y[0];
		for (double v : y)
			yMax = Math.max(yMax, v);
		double h = Math.abs(yMax) / 100;		// Schrittweite der Variation von g
		double[] best = logistischReg(x, y, yMax + h);
		double sBest = SummeQuadratischerAbweichungen;
		while (h > Math.abs(yMax) * 1e-12) {
			boolean besser = false;
			for (double gNeu : new double[] { best[2] + h, best[2] - h }) {
				if (gNeu <= yMax)
					continue;
				double[] a_d = logistischReg(x, y, gNeu);
				if (SummeQuadratischerAbweichungen < sBest) {
					best = a_d;
					sBest = SummeQuadratischerAbweichungen;
					besser = true;
					break;
				}
			}
			h = besser ? 2 * h : h / 2;
		}
		SummeQuadratischerAbweichungen = sBest;
		return best;
	}

	/** Liefert die Summe der quadr. Abweichungen in y der Daten vom Modell mit den Parametern p. */
	public static double sumQuadrAbw(double[] x, double[] y, double[] p, RegModell modell) {
		double summe = 0;
		for (int i = 0; i < x.length; i++) {
			double f = 0;
			switch (modell) {
			case POLY:
				f = HornerTools.polyPx(p, x[i]);
				break;
			case EXP:
				f = p[0] * Math.exp(p[1] * x[i]);
				break;
			case LOG:
				f = p[0] + p[1] * Math.log(x[i]);
				break;
			case POTENZ:
				f = p[0] * Math.pow(x[i], p[1]);
				break;
			case GEBRRAT:
				f = 1 / (p[1] * x[i] + p[0]);
				break;
			case GEBRRAT2:
				f = x[i] / (p[1] * x[i] + p[0]);
				break;
			case LOGIST:
				f = p[2] / (1 + p[0] * Math.exp(p[1] * x[i]));
				break;
			}
			summe += (y[i] - f) * (y[i] - f);
		}
		return summe;
	}

	/** Liefert ln der Werte; wirft eine Exception bei einem Wert ≤ 0. */
	private static double[] ln(double[] w, String name) throws Exception {
		double[] l = new double[w.length];
		for (int i = 0; i < w.length; i++) {
			if (w[i] <= 0)
				throw new Exception("ln(" + name + ") nicht definiert für " + name + " = " + w[i] + " <= 0 !");
			l[i] = Math.log(w[i]);
		}
		return l;
	}

	/** Liefert y; wirft eine Exception bei y = 0. */
	private static double yUngleich0(double y) throws Exception {
		if (y == 0)
			throw new Exception("Division durch y = 0 nicht möglich !");
		return y;
	}
}
