package regressionLin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/**
 * Geraden, r und Abweichungssummen gegen die geschlossenen Formeln (Datensatz 1 aus
 * regressionTest.LinRegTest). Summe 2 wird waagrecht, also in x, gemessen.
 */
class LinRegTest {

	final double[] x = { 10, 13, 17, 20 };
	final double[] y = { 5.1, 5.5, 6.6, 6.9 };

	@Test
	void geradenSchwerpunktUndSummen() {
		assertArrayEquals(new double[] { 15, 6.025 }, LinReg.schwerpunkt(x, y), 1e-12);

		// Sxx = 58, Sxy = 11.2, Syy = 2.2275
		double sxx = 58, sxy = 11.2, syy = 2.2275;
		double m = sxy / sxx, m2 = syy / sxy;
		double[] erwartet = { 6.025 - m * 15, m, 6.025 - m2 * 15, m2, sxy / Math.sqrt(sxx * syy),
				syy - sxy * sxy / sxx, sxx - sxy * sxy / syy };
		assertArrayEquals(erwartet, LinReg.regressionLin(x, y), 1e-12);

		// Ursprungsgeraden: Σx² = 958, Σxy = 372.7, Σy² = 147.43
		double qx = 958, qxy = 372.7, qy = 147.43;
		double[] erwartet0 = { qxy / qx, qy / qxy, qxy / Math.sqrt(qx * qy), qy - qxy * qxy / qx,
				qx - qxy * qxy / qy };
		assertArrayEquals(erwartet0, LinReg.regressionLin0(x, y), 1e-10);
	}
}
