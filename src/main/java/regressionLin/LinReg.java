package regressionLin;

/**
 * Lineare Regression: Ausgleichsgeraden y auf x und x auf y, auch durch den Ursprung, und der
 * Schwerpunkt der Punktwolke.
 */
public class LinReg {

	/**
	 * Liefert den Schwerpunkt {x̄, ȳ} der Punkte (x[i], y[i]).
	 */
	public static double[] schwerpunkt(double[] x, double[] y) {
		double sx = 0, sy = 0;
		for (int i = 0; i < x.length; i++) {
			sx += x[i];
			sy += y[i];
		}
		return new double[] { sx / x.length, sy / x.length };
	}

	/**
	 * Liefert {b, m, b2, m2, r, s1, s2}: Gerade1 y = m·x + b (Regression von y auf x), Gerade2
	 * y = m2·x + b2 (Regression von x auf y), r der Korrelationskoeffizient, s1 die Summe der
	 * quadr. Abweichungen in y zu Gerade1, s2 die in x zu Gerade2.
	 */
	public static double[] regressionLin(double[] x, double[] y) {
		double[] s = schwerpunkt(x, y);
		double sxx = 0, syy = 0, sxy = 0;
		for (int i = 0; i < x.length; i++) {
			double dx = x[i] - s[0];
			double dy = y[i] - s[1];
			sxx += dx * dx;
			syy += dy * dy;
			sxy += dx * dy;
		}
		double m = sxy / sxx;
		double b = s[1] - m * s[0];
		double m2 = syy / sxy;		// x = (sxy/syy)·y + c  nach y aufgelöst
		double b2 = s[1] - m2 * s[0];
		double r = sxy / Math.sqrt(sxx * syy);
		double s1 = 0, s2 = 0;
		for (int i = 0; i < x.length; i++) {
			s1 += quadrat(y[i] - (m * x[i] + b));
			s2 += quadrat(x[i] - (y[i] - b2) / m2);
		}
		return new double[] { b, m, b2, m2, r, s1, s2 };
	}

	/**
	 * Liefert {m1, m2, r, s1, s2} der Ursprungsgeraden y = m1·x (Regression von y auf x) und
	 * y = m2·x (Regression von x auf y); s1 ist die Summe der quadr. Abweichungen in y, s2 die in x.
	 */
	public static double[] regressionLin0(double[] x, double[] y) {
		double sxx = 0, syy = 0, sxy = 0;
		for (int i = 0; i < x.length; i++) {
			sxx += x[i] * x[i];
			syy += y[i] * y[i];
			sxy += x[i] * y[i];
		}
		double m1 = sxy / sxx;
		double m2 = syy / sxy;
		double r = sxy / Math.sqrt(sxx * syy);
		double s1 = 0, s2 = 0;
		for (int i = 0; i < x.length; i++) {
			s1 += quadrat(y[i] - m1 * x[i]);
			s2 += quadrat(x[i] - y[i] / m2);
		}
		return new double[] { m1, m2, r, s1, s2 };
	}

	private static double quadrat(double d) {
		return d * d;
	}
}
