/*
 * Runs two fixed data sets through LinReg and prints the results to the console. For each set,
 * regressionLin returns a five-entry array: entries 0–1 and 2–3 are printed as the coefficients of
 * two lines, and entry 4 as the correlation coefficient. regressionLin0 then fits lines through
 * the origin and returns two slopes and a correlation coefficient. The results are only printed,
 * not compared against expected values.
 */
package regressionTest;

import formatiereDatenausgabe.DatenZuString;

import punkteArrayListenTools.ArrayTools;

import regressionLin.LinReg;

/**
 * Testroutinen für Klasse  regressionLin.LinReg
 */
public class LinRegTest {

	public static void main(String[] args) {
		System.out.println("Testen der linearen Regression");
		System.out.println("==============================\n");
		
		/**
		 * Parameter Anzahl Nachkommastellen
		 */
		final int nk = 6;
		/**
		 * Zeichenketten Multiplikation
		 */
		String sMul = ""+'\u00b7';
		
		System.out.println("1. Beispiel:");
		final double[] datX = {10, 13, 17, 20};
		System.out.println(ArrayTools.datFeldZuString2("xi =", datX));
		final double[] datY = {5.1, 5.5, 6.6, 6.9};
		System.out.println(ArrayTools.datFeldZuString2("yi =", datY));

		System.out.println("Ergebnis (1.Beispiel):");
		System.out.println("----------------------");
		double[] linRegVek = LinReg.regressionLin(datX, datY);
		System.out.println("Lineare Regression:");
		// Entries 0–1 and 2–3 are split into separate two-element arrays so that polKoeffZuString
		// can format each line like a polynomial with two coefficients.
		final double[] g1 = {linRegVek[0], linRegVek[1]};   //Parameter der ersten Geradengleichung
		final double[] g2 = {linRegVek[2], linRegVek[3]};   //Parameter der zweiten Geradengleichung
		System.out.println(DatenZuString.polKoeffZuString("Gerade1:  y", g1, 0.0, 0, nk));
		System.out.println(DatenZuString.polKoeffZuString("Gerade2:  y", g2, 0.0, 0, nk));
		System.out.println( "Korrelationskoeffizient:  r = "+linRegVek[4]+"\n" );

		System.out.println("Spezialfall Ursprungsgerade:");
		System.out.println("----------------------------");
		// The origin fit has no intercept, so its indices differ from regressionLin: the slopes
		// are at 0 and 1 and the correlation coefficient is at 2.
		double[] mRegr0 = LinReg.regressionLin0(datX, datY);
		System.out.println("Lineare Regression (Ursprungsgerade):\n");
		System.out.println( "Gerade1:  y = "+DatenZuString.doubleZuFormatStr(mRegr0[0],3,nk)+" "+sMul+" x " );
		System.out.println( "Gerade2:  y = "+DatenZuString.doubleZuFormatStr(mRegr0[1],3,nk)+" "+sMul+" x " );
		System.out.println( "Korrelationskoeffizient:  r = "+mRegr0[2]+"\n" );
		System.out.println("\n");
		
		
		System.out.println("2. Beispiel:");
		final double[] datX2 = {1,2,3,4,5,6,7};
		System.out.println(ArrayTools.datFeldZuString2("xi =", datX2));
		final double[] datY2 = {3.25, 2.2, 1.17, 0.35, -0.51, -1.31, -2.51};
		System.out.println(ArrayTools.datFeldZuString2("yi =", datY2));

		System.out.println("Ergebnis (2.Beispiel):");
		System.out.println("----------------------");
		// The second example repeats the same steps on seven points whose y values fall; linRegVek
		// and mRegr0 are reused, while new coefficient arrays are built.
		linRegVek = LinReg.regressionLin(datX2, datY2);
		System.out.println("Lineare Regression:");
		final double[] g12 = {linRegVek[0], linRegVek[1]};
		final double[] g22 = {linRegVek[2], linRegVek[3]};
		System.out.println(DatenZuString.polKoeffZuString("Gerade1:  y", g12, 0.0, 0, nk));
		System.out.println(DatenZuString.polKoeffZuString("Gerade2:  y", g22, 0.0, 0, nk));
		System.out.println( "Korrelationskoeffizient:  r = "+linRegVek[4]+"\n" );

		System.out.println("Spezialfall Ursprungsgerade:");
		System.out.println("----------------------------");
		mRegr0 = LinReg.regressionLin0(datX2, datY2);
		System.out.println("Lineare Regression (Ursprungsgerade):\n");
		System.out.println( "Gerade1:  y = "+DatenZuString.doubleZuFormatStr(mRegr0[0],3,nk)+" "+sMul+" x" );
		System.out.println( "Gerade2:  y = "+DatenZuString.doubleZuFormatStr(mRegr0[1],3,nk)+" "+sMul+" x" );
		System.out.println( "Korrelationskoeffizient:  r = "+mRegr0[2]+"\n" );
		
	 } // main
}
