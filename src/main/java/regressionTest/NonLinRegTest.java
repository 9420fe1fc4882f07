/*
 * Runs fixed sample data through the NonLinReg fitting methods (polynomial, exponential,
 * logarithmic, power, two broken-rational forms and logistic) and prints each fitted model with
 * its sum of squared deviations. Most fits are printed twice: first as the straight line fitted
 * after transforming x and/or y, then as the resulting curve. The sum is read from the static
 * field NonLinReg.SummeQuadratischerAbweichungen right after each call, so it belongs to the most
 * recent call; if a call throws, the message is printed and the sum line shows whatever value the
 * field still holds. A final block scores three fixed logistic parameter sets with sumQuadrAbw.
 */
package regressionTest;

import formatiereDatenausgabe.DatenZuString;

import punkteArrayListenTools.ArrayTools;

import regressionNonLin.NonLinReg;

/**
 * Testroutinen für Klasse  regressionNonLin.NonLinReg
 *
 */
public class NonLinRegTest {

	public static void main(String[] args) {
		int nk = 6;
		String sMul = ""+'\u00b7';

		System.out.println("Testen der Non-Linearen-Regression");
		System.out.println("==================================\n");

		System.out.println();
		System.out.println("Polynomiale Regression:");
		final double[] datX1 = {1,2,3,4,5,6,7};
		System.out.println("xi = "+ArrayTools.datFeldZuString(datX1));
		final double[] datY1 = {4,10,45,157,418,924,1795};
		System.out.println("yi = "+ArrayTools.datFeldZuString(datY1));
		// Zero-filled default of degree + 1 = 5 coefficients, so if regressionPoly throws, the
		// polynomial line still prints as all zeros.
		double[] ergPoly = new double[5];
		System.out.println("Bestimme Polynom 4.Grades  y = a4"+sMul+"x^4 + a3"+sMul+"x^3 + ... + a0");
		try{
		  ergPoly = NonLinReg.regressionPoly(datX1, datY1, 4, true);
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println(DatenZuString.polKoeffZuString("p4(x)",ergPoly,0.0,0,nk));
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");
		

		System.out.println();
		System.out.println("Exponentielle Regression:");
		final double[] datX3 = {1,2,3,4};
		System.out.println("xi = "+ArrayTools.datFeldZuString(datX3));
		final double[] datY3 = {3.7, 4.5, 5.4, 6.7};
		System.out.println("yi = "+ArrayTools.datFeldZuString(datY3));
		System.out.println( "ln(yi) = "+ArrayTools.lnDatFeldZuString(datY3));
		System.out.println( "Bestimme Exponential Funktion y = a"+sMul+"e^(kx) ");
		// a_k[0] is the factor a and a_k[1] is the rate k; the fitted line is ln(y) = ln(a) + k·x,
		// which is why ln(a_k[0]) is printed as its intercept.
		double[] a_k ={0.0,0.0};
		try{
		  a_k = NonLinReg.expReg(datX3, datY3);
		  System.out.println("Gerade: y = "+(Math.log(a_k[0]))+" + "+a_k[1]+sMul+"x)");
		  String sa = DatenZuString.doubleZuFormatStr(a_k[0],0,5);
		  String sk = DatenZuString.doubleZuFormatStr(a_k[1],0,5);
		  System.out.println( "y = "+sa+sMul+"e^("+sk+sMul+"x)" );
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");


		System.out.println();
		System.out.println("Logarithmische Regression:");
		final double[] datX4 = {1,2,3,4};
		System.out.println("xi = "+ArrayTools.datFeldZuString(datX4));
		final double[] datY4 = {1.0,   3.1, 4.3, 5.1};
		System.out.println("yi = "+ArrayTools.datFeldZuString(datY4));
		System.out.println( "ln(xi) = "+ArrayTools.lnDatFeldZuString(datX4));
		System.out.println( "Bestimme Logarithmus Funktion y = a + c "+sMul+"ln(x)");
		// For y = a + c·ln(x) the line is y against ln(x), so a_c[0] and a_c[1] are printed
		// unchanged as its intercept and slope.
		double[] a_c ={0.0,0.0};
		try{
		  a_c = NonLinReg.logReg(datX4, datY4);
		  System.out.println("Gerade: y = "+(a_c[0])+" + "+a_c[1]+sMul+"x");
		  String sa = DatenZuString.doubleZuFormatStr(a_c[0],0,5);
		  String sc = DatenZuString.doubleZuFormatStr(a_c[1],0,5);
		  System.out.println( "y = "+sa+" + "+sc+sMul+"ln(x)" );
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");


		System.out.println();
		System.out.println("Potenz Regression:");
		final double[] datX5 = {1,2,3,4};
		System.out.println("xi = "+ArrayTools.datFeldZuString(datX5));
		final double[] datY5 = {1.5, 2.1, 2.6, 3.0};
		System.out.println("yi = "+ArrayTools.datFeldZuString(datY5));
		System.out.println( "ln(xi) = "+ArrayTools.lnDatFeldZuString(datX5));
		System.out.println( "ln(yi) = "+ArrayTools.lnDatFeldZuString(datY5));
		System.out.println( "Bestimme Potenz Funktion y = a"+sMul+"x^c");
		try{
		  // a_c is reused; for y = a·x^c the line is ln(y) = ln(a) + c·ln(x), so ln(a_c[0]) is
		  // printed as the intercept.
		  a_c = NonLinReg.potenzReg(datX5, datY5);
		  System.out.println("Gerade: y = "+(Math.log(a_c[0]))+" + "+a_c[1]+sMul+"x");
		  String sa = DatenZuString.doubleZuFormatStr(a_c[0],0,5);
		  String sc = DatenZuString.doubleZuFormatStr(a_c[1],0,5);
		  System.out.println( "y = "+sa+sMul+"x^"+sc );
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");


		System.out.println();
		System.out.println("Gebr. ratio. Regression:");
		final double[] datX6 = {1,2,3,4};
		System.out.println("xi = "+ArrayTools.datFeldZuString(datX6));
		final double[] datY6 = {0.4, 0.33, 0.29, 0.25};
		System.out.println("yi = "+ArrayTools.datFeldZuString(datY6));
		System.out.println( "1 / yi = "+ArrayTools.kWertDatFeldZuString(datY6));
		System.out.println( "Bestimme Gebr. ratio. Funktion y = 1 / (a "+sMul+"x + c)");
		try{
		  // The printed curve takes a_c[1] as the coefficient of x and a_c[0] as the constant, so
		  // the fitted line is 1/y = a_c[0] + a_c[1]·x.
		  a_c = NonLinReg.gebrRatioReg(datX6, datY6);
		  System.out.println("Gerade: y = "+a_c[0]+" + "+a_c[1]+sMul+"x");
		  String sa = DatenZuString.doubleZuFormatStr(a_c[0],0,5);
		  String sc = DatenZuString.doubleZuFormatStr(a_c[1],0,5);
		  System.out.println( "y = 1 / ("+sc+sMul+"x + "+sa+")" );
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");
		

		System.out.println();
		System.out.println("Gebr. ratio. Regression2:");
		final double[] datX62 = {1,2,3,4};
		System.out.println("xi = "+ArrayTools.datFeldZuString(datX62));
		final double[] datY62 = {0.4, 0.67, 0.86, 1.0};
		System.out.println("yi = "+ArrayTools.datFeldZuString(datY62));
		// The transformed values are x/y, so the line is x/y = a_c[0] + a_c[1]·x and the curve is
		// printed as x divided by that line.
		System.out.println( "xi / yi = "+ArrayTools.xdurchyDatFeldZuString(datX62, datY62));
		System.out.println( "Bestimme Gebr. ratio. Funktion y = x / (a "+sMul+"x + c)");
		try{
		  a_c = NonLinReg.gebrRatio2Reg(datX62, datY62);
		  System.out.println("Gerade: y = "+a_c[0]+" + "+a_c[1]+sMul+"x");
		  String sa = DatenZuString.doubleZuFormatStr(a_c[0],0,5);
		  String sc = DatenZuString.doubleZuFormatStr(a_c[1],0,5);
		  System.out.println( "y = x / ("+sc+sMul+"x + "+sa+")" );
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");
		

		System.out.println();
		System.out.println("Logistische Regression (mit Kenntnis von g):");
		final double[] datX7 = {1,2,3,4,5,6,7};
		System.out.println("xi = "+ArrayTools.datFeldZuString(datX7));
		final double[] datY7 = {3,8,19,33,50,63,74};
		System.out.println("yi = "+ArrayTools.datFeldZuString(datY7));
		// With g fixed, ln(g/y − 1) = ln(a) + d·x is linear in x; each y must stay below g for the
		// logarithm, e.g. y = 74 gives ln(80/74 − 1) ≈ ln(0.081) ≈ −2.51.
		final double g = 80.0;
		String sg = DatenZuString.doubleZuFormatStr(g,0,5);
		System.out.println( "ln("+sg+" / yi - 1) = "+ArrayTools.lnLogistDatFeldZuString(datY7, g));
		System.out.println( "Bestimme Logistische Funktion y = g / [ 1 + a "+sMul+"e^(d"+sMul+"x) ]");
		// Three slots, in the order a, d, g; the third is read back as g after the fit.
		double[] a_d ={0.0,0.0,0.0};
		try{
		  a_d = NonLinReg.logistischReg(datX7, datY7, g);
		  System.out.println("Gerade: y = "+(Math.log(a_d[0]))+" + "+a_d[1]+"*x");
		  String sa = DatenZuString.doubleZuFormatStr(a_d[0],0,5);
		  String sd = DatenZuString.doubleZuFormatStr(a_d[1],0,5);
		  sg = DatenZuString.doubleZuFormatStr(a_d[2],0,5);
		  System.out.println( "y = "+sg+" / [ 1 + "+sa+sMul+"e^("+sd+sMul+"x) ]" );
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");

		
		System.out.println();
		System.out.println("Logistische Regression (ohne Kenntnis von g; Variation der Lin.Regs):");
		System.out.println( "Bestimme Logistische Funktion y = g / [  1 + a "+sMul+"e^(d"+sMul+"x) ]");
		try{
		  // g is not passed in here; logistischReg2 returns it in a_d[2] alongside a and d.
		  a_d = NonLinReg.logistischReg2(datX7, datY7);
		  String sa = DatenZuString.doubleZuFormatStr(a_d[0],0,5);
		  String sd = DatenZuString.doubleZuFormatStr(a_d[1],0,5);
		  sg = DatenZuString.doubleZuFormatStr(a_d[2],0,5);
		  System.out.println( "y = "+sg+" / [ 1 + "+sa+sMul+" e^("+sd+sMul+"x) ]" );
		} catch (Exception e){
		  System.out.println( e.getMessage() );
		}
		System.out.println("Summe quadratischer Abweichungen = "+DatenZuString.formatStr(NonLinReg.SummeQuadratischerAbweichungen,nk)+"\n");

		
		System.out.println("Logistische Regression (ohne Kenntnis von g) - Ergebnisse vergleichen:");
		// Overwrites a_d with fixed parameter sets in the order a, d, g so that sumQuadrAbw can
		// score each one with the LOGIST model on the same seven points; the three printed sums
		// are directly comparable.
		a_d[0] = 45.147;
		a_d[1] = -0.850736;
		a_d[2] = 81.813;
		double sumQA = NonLinReg.sumQuadrAbw(datX7, datY7, a_d, NonLinReg.RegModell.LOGIST);
		System.out.println("Summe der quadr. Abweichungen f\u00fcr g=81,813  a=45,147  d=-0,850736 (TI84/Geogebra)");
		System.out.println(sumQA+"    optimales Ergebnis !");
		a_d[0] = 59.6;
		a_d[1] = -0.927857;
		a_d[2] = 80.0;
		sumQA = NonLinReg.sumQuadrAbw(datX7, datY7, a_d, NonLinReg.RegModell.LOGIST);
		System.out.println("Summe der quadr. Abweichungen f\u00fcr g=80,0  a=59,6  d=-0,927857 (vorgegebenes g)");
		System.out.println(sumQA);
		a_d[0] = 57.784;
		a_d[1] = -0.910460;
		a_d[2] = 80.887;
		sumQA = NonLinReg.sumQuadrAbw(datX7, datY7, a_d, NonLinReg.RegModell.LOGIST);
		System.out.println("Summe der quadr. Abweichungen f\u00fcr g=80,887  a=57,784  d=-0,91046  (Variation der LinRegs)");
		System.out.println(sumQA);

		
	}
}
