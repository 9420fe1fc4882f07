/*
 * Finds the roots of the fixed polynomial poly with the quotient-difference scheme. main shifts
 * the polynomial by whole numbers x0 until all coefficients are non-zero, because the start values
 * divide by them. berechneStartwerte then fills column 0 of the shared static tables q and e, and
 * iterationOK builds the later columns from it. If a q entry becomes zero, the shift grows and
 * both steps repeat. bestimmeErgebnisse reads the last column and adds x0 back to each root;
 * because the tables are static, the calls must run in this order and each restart overwrites the
 * last.
 */
package selraVan;

import formatiereDatenausgabe.DatenZuString;

import komplexe.Zahlen.Komplex0;

public class QD_Algo {

	/**
	 * Coefficients in ascending powers: poly[i] belongs to x^i, so poly[n] = 1 is the leading
	 * coefficient.
	 */
	static double[] poly = {100,-274,314,-195,65,-11,1};

	static int n = poly.length-1;

	static int MAX_ITER = 500;
	/**
	 * Rows k = 0..n and columns v = 0..MAX_ITER; rows e[0] and e[n] are held at zero as borders
	 * for the rhombus rules.
	 */
	static double[][] q = new double[n+1][MAX_ITER+1];
	static double[][] e = new double[n+1][MAX_ITER+1];

	
	static double[] entwicklePoly(double[] poly, double x0){
		return HornerTools.hornerKomplett(poly, x0);
	}

	static void berechneStartwerte(final double[] poly){ //Def. von q(k,0), e(k,0)
		// With the given poly, q(1,0) = −(−11)/1 = 11 and e(1,0) = poly[4]/poly[5] = 65/(−11) ≈
		// −5.909; a zero coefficient in a denominator would break these, which is why main shifts
		// first.
		q[1][0] = -poly[n-1]/poly[n];
		for(int k=2; k<=n; k++){
			q[k][0] = 0.0;
		}
		for(int k=1; k<n; k++){
			e[k][0] = poly[n-k-1]/poly[n-k];
		}
		for(int v=0; v<=MAX_ITER; v++){
			e[0][v] = 0.0;
			e[n][v] = 0.0;
		}
	}

	static boolean iterationOK(){ //Berechnung der Iterationstabelle
		for(int v=0; v<MAX_ITER; v++){
			for(int k=1; k<=n; k++){
				// Rhombus rule; for k = 1 this is q(1,v+1) = q(1,v) + e(1,v) − 0, since e(0,v)
				// stays zero.
				q[k][v+1] = q[k][v]+e[k][v]-e[k-1][v];
			}
			for(int k=1; k<n; k++){
				// A zero q would divide by zero in the next step; returning false makes main shift
				// the polynomial and start again.
				if(q[k][v+1]==0){
					ausgabeTabelle(1);
					System.out.println("q("+k+","+(v+1)+") = 0");
					return false;
				}
				e[k][v+1] = e[k][v]*q[k+1][v+1]/q[k][v+1];
			}
		} //for v
		return true;
	}
	
	
	static void bestimmeErgebnisse(double x0){
		double EPS = 1.E-12;
		int v = MAX_ITER;
		double[] x = new double[n+1]; //Polynomwurzeln
		Komplex0[] z = new Komplex0[n+1]; //Polynomwurzeln
		for(int k=1; k<=n; k++){
			// A vanishing e(k) means q(k) has converged to a single real root of the shifted
			// polynomial. Because e[n] is always zero, k = n always takes this branch, so q[k+1]
			// in the else branch never goes past row n.
			if( Math.abs(e[k][v])<EPS ){ 			//e(k,v) = 0 : lineare Gleichung?!
				x[k] = q[k][v]+x0;
				System.out.println("x["+k+"] = "+x[k]);
			}
			else{ 								//e(k,v) <> 0 : quadratische Gl.?!
				// Otherwise roots k and k+1 are taken as a pair from w² + r·w + s = 0, built from
				// neighbouring q values; the k++ below skips the partner.
				double r = -q[k][v] - q[k+1][v];
				double s = q[k][v-1] * q[k+1][v];     //w^2 + r*w + s = 0
				System.out.println("quadr.Gl.: x²"+" + "+r+"x"+" + "+s);
				//reelle oder komplexe Nullstellen ?!
				Komplex0[] z1z2 = PolyZeros1234.quadrGleichungCpl(1.0, r, s); 
				z[k] = z1z2[0].kplAdd(new Komplex0(x0, 0.0));
				z[k+1] = z1z2[1].kplAdd(new Komplex0(x0, 0.0));
				if( PolyTools.istNull(z[k].getIm()) ){
					// z[k], z[k+1] sind bereits um x0 verschoben
					x[k] = z[k].getRe();
					x[k+1] = z[k+1].getRe();
					System.out.println("x["+k+"] = "+x[k]);
					System.out.println("x["+(k+1)+"] = "+x[k+1]);
				} else {
					System.out.println("x["+k+"] = "+z[k].komplexZuString(16));
					System.out.println("x["+(k+1)+"] = "+z[k+1].komplexZuString(16));
				}
				k++;
			}
		} //for k
	}
	

	public static void main(final String[] args) {
		// x0 counts the shift; it stays 0 when every coefficient of poly is already non-zero, as
		// with the given coefficients.
		int x0 = 0;
		System.out.println(DatenZuString.polKoeffZuString("poly", poly, 0.0, 0, 16));
		double[] polyKopie = PolyTools.polyKopie(poly);
		if( PolyTools.alleKoeffUngleichNull(polyKopie) ){
			System.out.println("alle Koeff "+'\u2260'+" 0");
		} else {
			// weiter verschieben, bis alle Koeffizienten ungleich Null sind
			do {
				System.out.println("nicht alle Koeff "+'\u2260'+" 0");
				x0++;
				polyKopie = PolyTools.polyKopie(poly);
				polyKopie = entwicklePoly(polyKopie, x0);
				System.out.println("poly entwickelt an der Stelle "+x0);
				System.out.println(DatenZuString.polKoeffZuString("neues Polynom: poly(x-"+x0+")", polyKopie, 0.0, 0, 16));
			} while( !PolyTools.alleKoeffUngleichNull(polyKopie) );
		}
		System.out.println("Startwerte und Iterationen berechnen:");
		berechneStartwerte(polyKopie);
		// After a failed iteration, the shift grows by one and the coefficients are checked again
		// before new start values. Each shift is derived from the original poly, not from the
		// previous shift.
		if( !iterationOK() ){
			do {
				x0++;
				polyKopie = PolyTools.polyKopie(poly);
				polyKopie = entwicklePoly(polyKopie, x0);
				System.out.println("poly entwickelt an Stelle "+x0);
				System.out.println(DatenZuString.polKoeffZuString("neues Polynom: poly(x-"+x0+")", polyKopie, 0.0, 0, 16));
				if( !PolyTools.alleKoeffUngleichNull(polyKopie) ){
					do {
						System.out.println("nicht alle Koeff "+'\u2260'+" 0");
						x0++;
						polyKopie = PolyTools.polyKopie(poly);
						polyKopie = entwicklePoly(polyKopie, x0);
						System.out.println("poly entwickelt an Stelle "+x0);
						System.out.println(DatenZuString.polKoeffZuString("neues Polynom: poly(x-"+x0+")", polyKopie, 0.0, 0, 16));
					} while( !PolyTools.alleKoeffUngleichNull(polyKopie) );
				}
				berechneStartwerte(polyKopie);
			}  while( !iterationOK() );
		}
		ausgabeTabelle(MAX_ITER);
		bestimmeErgebnisse(x0);
}

	
	/**
	 * The parameter hides the field, so iterationOK can print only rows 0 and 1 while main prints
	 * the full table.
	 */
	static void ausgabeTabelle(int MAX_ITER){
		System.out.println("\nTabelle:");
		System.out.print("q(k,0)  ");
		for(int k=1; k<=n; k++){
			System.out.print("   "+q[k][0]);
		}
		System.out.println();
		System.out.print("e(k,0)  ");
		for(int k=0; k<=n; k++){
			System.out.print(""+e[k][0]+"    ");
		}
		System.out.println();
		System.out.println();
		for(int v=1; v<=MAX_ITER; v++){
			System.out.print("q(k,"+v+")  ");
			for(int k=1; k<=n; k++){
				System.out.print("  "+q[k][v]);
			}
			System.out.println();
			System.out.print("e(k,"+v+")  ");
			for(int k=0; k<=n; k++){
				System.out.print(""+e[k][v]+"   ");
			}
			System.out.println();
			System.out.println();
		}
	}
}
