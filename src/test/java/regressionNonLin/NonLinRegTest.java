/*
 * Checks the fits in NonLinReg by generating noise-free data from known parameters on one fixed
 * grid and asserting that each fit returns those parameters. Several tests also read the static
 * field SummeQuadratischerAbweichungen, which the fits write as a side effect, so each assertion
 * on it must follow directly after the call that set it. Further tests cover the logistic fit with
 * an unknown saturation value and inputs that the routines must reject.
 */
package regressionNonLin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.DoubleUnaryOperator;

import org.junit.jupiter.api.Test;

import regressionNonLin.NonLinReg.RegModell;

class NonLinRegTest {

	/**
	 * Shared abscissae 1..7; every y array built by werte therefore has length 7 and lines up
	 * index by index with x.
	 */
	final double[] x = { 1, 2, 3, 4, 5, 6, 7 };

	/**
	 * Builds y[i] = f(x[i]) on the fixed grid; because the data carry no noise, a correct fit must
	 * reproduce the generating parameters to rounding tolerance.
	 */
	double[] werte(DoubleUnaryOperator f) {
		double[] y = new double[x.length];
		for (int i = 0; i < x.length; i++)
			y[i] = f.applyAsDouble(x[i]);
		return y;
	}

	/** Jedes Modell findet die Parameter wieder, aus denen seine Daten erzeugt wurden. */
	@Test
	void modelleFindenIhreParameter() throws Exception {
		// Coefficients in ascending powers: p[0] = 3 is the constant and p[4] = 1 the x^4 factor,
		// matching the function on the next line.
		double[] p = { 3, 0.5, 1.5, -2, 1 };
		double[] y = werte(t -> 3 + 0.5 * t + 1.5 * t * t - 2 * t * t * t + t * t * t * t);
		// With flag true the polynomial fit also stores its residual sum, which must be 0 for
		// exact degree-4 data.
		assertArrayEquals(p, NonLinReg.regressionPoly(x, y, 4, true), 1e-7);
		assertEquals(0, NonLinReg.SummeQuadratischerAbweichungen, 1e-12);

		assertArrayEquals(new double[] { 2, 0.5 }, NonLinReg.expReg(x, werte(t -> 2 * Math.exp(0.5 * t))), 1e-10);
		assertArrayEquals(new double[] { 1, 3 }, NonLinReg.logReg(x, werte(t -> 1 + 3 * Math.log(t))), 1e-10);
		assertArrayEquals(new double[] { 1.5, 0.7 }, NonLinReg.potenzReg(x, werte(t -> 1.5 * Math.pow(t, 0.7))), 1e-10);
		assertArrayEquals(new double[] { 0.5, 0.2 }, NonLinReg.gebrRatioReg(x, werte(t -> 1 / (0.2 * t + 0.5))), 1e-10);
		assertArrayEquals(new double[] { 1, 0.3 }, NonLinReg.gebrRatio2Reg(x, werte(t -> t / (0.3 * t + 1))), 1e-10);
		// Logistic data 50/(1 + 20·e^(-0.8·t)); both logistic fits return {a, d, g} = {20, -0.8,
		// 50}.
		double[] logist = werte(t -> 50 / (1 + 20 * Math.exp(-0.8 * t)));
		// With g given the result must match to 1e-10; logistischReg2 has to find g itself, so its
		// tolerance is looser at 1e-6.
		assertArrayEquals(new double[] { 20, -0.8, 50 }, NonLinReg.logistischReg(x, logist, 50), 1e-10);
		assertArrayEquals(new double[] { 20, -0.8, 50 }, NonLinReg.logistischReg2(x, logist), 1e-6);
		// Reads the sum left by the last call, logistischReg2.
		assertEquals(0, NonLinReg.SummeQuadratischerAbweichungen, 1e-10);
	}

	/** Die Summe wird in y gebildet, und das Polynom setzt sie nur mit Flag true. */
	@Test
	void summeInY() throws Exception {
		double[] xe = { 1, 2, 3, 4 }, ye = { 3.7, 4.5, 5.4, 6.7 };
		// The loop recomputes the residual sum of y - a·e^(b·x) from the returned parameters and
		// compares it with the shared field.
		double[] a_k = NonLinReg.expReg(xe, ye);
		double s = 0;
		for (int i = 0; i < xe.length; i++)
			s += Math.pow(ye[i] - a_k[0] * Math.exp(a_k[1] * xe[i]), 2);
		assertEquals(s, NonLinReg.SummeQuadratischerAbweichungen, 1e-12);

		// The sentinel -1 shows that a polynomial fit with flag false leaves the field unchanged.
		NonLinReg.SummeQuadratischerAbweichungen = -1;
		NonLinReg.regressionPoly(xe, ye, 2, false);
		assertEquals(-1, NonLinReg.SummeQuadratischerAbweichungen);
	}

	/** g unbekannt, Daten aus regressionTest.NonLinRegTest: g ≈ 80.887, a ≈ 57.784, d ≈ -0.91046. */
	@Test
	void logistischOhneG() throws Exception {
		double[] y = { 3, 8, 19, 33, 50, 63, 74 };
		// Result order is {a, d, g}; the tolerance of 0.05 allows for the flat minimum in g.
		double[] a_d = NonLinReg.logistischReg2(x, y);
		assertArrayEquals(new double[] { 57.784, -0.91046, 80.887 }, a_d, 0.05);
		// das Minimum ist flach: die Summe ist nicht größer als bei den genannten Werten
		assertTrue(NonLinReg.SummeQuadratischerAbweichungen
				<= NonLinReg.sumQuadrAbw(x, y, new double[] { 57.784, -0.91046, 80.887 }, RegModell.LOGIST));
		// und kleiner als bei jedem g, das um 0.1 daneben liegt
		for (double g : new double[] { a_d[2] - 0.1, a_d[2] + 0.1 }) {
			// Saves the optimum's sum before logistischReg overwrites the shared field with the
			// sum for the shifted g.
			double s = NonLinReg.SummeQuadratischerAbweichungen;
			NonLinReg.logistischReg(x, y, g);
			assertTrue(s < NonLinReg.SummeQuadratischerAbweichungen);
			// Restores the optimum's sum so that the second pass compares against it and not
			// against the first shifted g.
			NonLinReg.SummeQuadratischerAbweichungen = s;
		}
	}

	/** Daten, die die Linearisierung nicht verträgt, und zu wenige Punkte für den Grad. */
	@Test
	void fehlerfaelle() throws Exception {
		// x4 starts at 0 and y4 has a 0 in second place; each call below pairs one of them with
		// the all-positive array pos and expects an exception.
		double[] x4 = { 0, 1, 2, 3 };
		double[] y4 = { 1, 0, 2, 3 };
		double[] pos = { 1, 2, 3, 4 };
		assertThrows(Exception.class, () -> NonLinReg.expReg(pos, y4));
		assertThrows(Exception.class, () -> NonLinReg.logReg(x4, pos));
		assertThrows(Exception.class, () -> NonLinReg.potenzReg(x4, pos));
		assertThrows(Exception.class, () -> NonLinReg.potenzReg(pos, y4));
		assertThrows(Exception.class, () -> NonLinReg.gebrRatioReg(pos, y4));
		assertThrows(Exception.class, () -> NonLinReg.gebrRatio2Reg(pos, y4));
		// With g = 4 the data reach y = 4 = g, and with g = 5 the data contain y = 0; both calls
		// must throw.
		assertThrows(Exception.class, () -> NonLinReg.logistischReg(pos, pos, 4));
		assertThrows(Exception.class, () -> NonLinReg.logistischReg(pos, y4, 5));
		assertThrows(Exception.class, () -> NonLinReg.logistischReg2(pos, y4));

		// Grad n braucht mindestens n+1 Punkte (wie die Prüfung in RegressionGUI.liesDaten)
		Exception e = assertThrows(Exception.class, () -> NonLinReg.regressionPoly(pos, pos, 4, true));
		// Four points allow at most degree 3, and the message must name that limit as n = 3.
		assertTrue(e.getMessage().contains("n = 3"));
		// Degree 3 on y = x is accepted and yields {0, 1, 0, 0}: only the linear coefficient is 1.
		assertArrayEquals(new double[] { 0, 1, 0, 0 }, NonLinReg.regressionPoly(pos, pos, 3, true), 1e-9);
	}
}
