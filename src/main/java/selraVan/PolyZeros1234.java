package selraVan;

import java.util.Arrays;

import komplexe.Zahlen.Komplex0;

/*
Berechnung von Nullstellen für Polynome von Grad 1, 2, 3, 4
*/

public class PolyZeros1234 {

				// ------------------------------------------------
				// Nullstellen von Polynomen des Grades 1, 2, 3, 4
				// ------------------------------------------------

	//-- Loesen von linGleichung ----------------------------------------
	/*-----------------------------------------------------------------------------
	*   linGleichungCpl     *
	------------------------------------------------------------------------------*/
	/**
	 * Loesen der lin. Gleichung a·x + b = 0, die Nullstelle komplex zurückgeben.
	 * <p>
	 * a,b sind reelle double Zahlen.
	 * 
	 * @param a
	 *            , x-Koeffizient, a != 0
	 * @param b
	 *            , freier Koeffizient
	 * @return die Loesung als Komplex0 mit Imaginärteil 0
	 * 
	 * @throws IllegalArgumentException
	 *             for a = 0
	 */
	public static Komplex0 linGleichungCpl(double a, double b) throws IllegalArgumentException {
		// Only an exact zero is rejected, so a tiny a gives a huge root. Example 2x+4=0 gives -2.
		if (a == 0.0)
			throw new IllegalArgumentException(" a darf nicht 0 sein !");

		return new Komplex0(-b / a, 0);
	}

	public static double linGleichung(double a, double b) throws IllegalArgumentException {
		if (a == 0.0)
			throw new IllegalArgumentException(" a darf nicht 0 sein !");

		return -b / a;
	}
	/*-----------------------------------------------------------------------------
	*   quadrGleichung     *
	------------------------------------------------------------------------------*/

	/**
	 * Berechnung von Nullstellen des quadratischen Polynoms der Gestalt
	 * Fx=a·x^2+b·x+c = 0
	 * <p>
	 * Die Methode arbeitet mit reellen Zahlen
	 * 
	 * @param a
	 *            - Koeffizient von x2 ,a != 0
	 * @param b
	 *            - Koeffizient von x
	 * @param c
	 *            - konst. Koeffizient.
	 * 
	 * @return zwei reelle Loesungen als Array, x1=x[0] und x2=x[1]; bei komplexen
	 *         Loesungen ein Array der Länge 3 mit Realteil x[0] und Imaginärteil
	 *         x[1]
	 * 
	 * @throws IllegalArgumentException
	 * 
	 */
	public static double[] quadrGleichung(double a, double b, double c) throws IllegalArgumentException {
		if (a == 0.0)
			throw new IllegalArgumentException(" a darf nicht 0 sein !");

		// Triviale Quadratischgleichung-Fälle wie: x2 = 0 ; x2 + x = 0 ;x2 - 1 = 0

		// Fall z.B. x2
		if ((b == 0.0) && (c == 0.0)) {
			// Return format: length 2 means two real roots, in ascending order. Length 3 means a
			// complex pair, with the real part at index 0 and the imaginary part at index 1; the
			// third entry only marks this case.
			return new double[] { 0.0, 0.0 };
		}

		// Fall z.B. x2 + x
		if (c == 0.0 && b != 0.0)
			return new double[] { Math.min(0.0, (-b / a)), Math.max(0.0, (-b / a)) };

		// Fall z.B. x2 - 1
		if (c != 0.0 && b == 0.0) {
			double radikand = (-c / a);
			double wurzel = Math.sqrt(Math.abs(radikand)); // Quadratwurzel aus double

			// A radikand within EPS of zero counts as a double root at 0. A negative radikand
			// gives ±i·√|radikand|, reported as {0, wurzel, 0}; for example, x²+1 gives {0,1,0}.
			if (PolyTools.istPositiv(radikand))
				return new double[] { -wurzel, wurzel };

			else if (PolyTools.istNull(radikand))
				return new double[] { 0.0, 0.0 };

			else
				return new double[] { 0.0, wurzel, 0.0 };

		}

		// Standardalgorithmus zur Loesung quadratischer Gleichung:

		double x1 = 0.0;
		double x2 = 0.0;
		double diskr = (b * b - 4.0 * a * c); // Diskriminante Diskr=b²-4ac

		// D is compared against the absolute EPS, so |D|<1e-14 is treated as a double root
		// whatever the scale of the coefficients.
		if (PolyTools.istPositiv(diskr)) {
			// x2 ueber x1·x2=c/a, um Ausloeschung zu vermeiden
			x1 = (-b - Math.signum(b) * Math.sqrt(diskr)) / (2.0 * a);
			x2 = (c / (a * x1));
		} else if (PolyTools.istNull(diskr)) {
			x1 = (-b) / (2.0 * a);
			return new double[] { x1, x1 };

		} else {
			// komplexe Loesungen: Realteil x1, Imaginärteil xm
			x1 = -b / (2.0 * a);
			// The sign of xm follows the sign of a. Only one member of the conjugate pair is
			// returned.
			double xm = Math.sqrt(-diskr) / (2.0 * a);// sqrt(Math.abs(diskr))=sqrt(-diskr) fuer diskr<0
			return new double[] {x1,xm,0};
		}
		
		return new double[] { Math.min(x1, x2), Math.max(x1, x2) };
	}

	// ---------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   quadrGleichungCpl     *
	------------------------------------------------------------------------------*/
	/**
	 * Berechnung von komplexen Nullstellen des quadratischen Polynoms der Gestalt
	 * Fx=a·x^2+b·x+c = 0
	 * <p>
	 * 
	 * o Anmerkung ---------------------------------------- 1) a,b,c sind hier
	 * reellwertige Zahlen.
	 * <p>
	 * 2) Trivialfälle wie: x2 = 0 ; x2 + x = 0 ;x2 - 1 = 0 werden behandelt.
	 * 
	 * @param a
	 *            - Koeffizient von x2 , a != 0
	 * @param b
	 *            - Koeffizient von x
	 * @param c
	 *            - konst. Koeffizient.
	 * 
	 * @return zwei Loesungen sind als Komplex0[] z zurückgegeben, zx1=z[0] und
	 *         zx2=z[1]
	 * 
	 * @throws IllegalArgumentException
	 */

	public static Komplex0[] quadrGleichungCpl(double a, double b, double c) throws IllegalArgumentException {
		if (a == 0.0)
			throw new IllegalArgumentException(" a darf nicht 0 sein !");

		// Triviale Quadratischgleichung-Fälle wie: x2 = 0 ; x2 + x = 0 ;x2 - 1 = 0

		if ((b == 0.0) && (c == 0.0)) {

			// Fall z.B. x2
			return new Komplex0[] { Komplex0.kpl0NULL, Komplex0.kpl0NULL };
		}

		else if ((c == 0.0) && (b != 0.0))

			// Fall z.B. x2 + x
			return new Komplex0[] { Komplex0.kpl0NULL, new Komplex0(-b / a, 0) };

		else if ((c != 0.0) && (b == 0.0)) {

			// Fall z.B. x2 - 1

			double radikand = (-c / a);
			double wurzel = Math.sqrt(Math.abs(radikand)); // Quadratwurzel aus double

			if (PolyTools.istPositiv(radikand))
				return new Komplex0[] { (new Komplex0(-wurzel, 0)), (new Komplex0(wurzel, 0)) };
			else if (PolyTools.istNull(radikand))
				return new Komplex0[] { Komplex0.kpl0NULL, Komplex0.kpl0NULL };
			else
				return new Komplex0[] { (new Komplex0(0, -wurzel)), (new Komplex0(0, wurzel)) };
		}
		/* Standardalgorithmus zur Loesung quadratischer Gleichung. */
		Komplex0 z1 = Komplex0.kpl0NULL;
		Komplex0 z2 = Komplex0.kpl0NULL;
		double diskr = (b * b - 4.0 * a * c);

		if (PolyTools.istPositiv(diskr)) {
			// zweite Loesung ueber z1·z2=c/a, um Ausloeschung zu vermeiden
			double tmp = (-b - Math.signum(b) * Math.sqrt(diskr));

			z1 = new Komplex0(tmp / (2.0 * a), 0);
			// 2c/tmp equals c/(a·z1) because z1=tmp/(2a), which gives the same cancellation-free
			// pair as quadrGleichung.
			z2 = new Komplex0(2.0*c/tmp, 0);
		}

		else if (PolyTools.istNull(diskr)) {

			z1 = new Komplex0((-b) / (2.0 * a), 0);
			return new Komplex0[] { z1, z1 };

		}
		else {
			z1 = new Komplex0(-b / (2.0 * a), Math.sqrt(-diskr) / (2.0 * a));
			// The complex roots of a real quadratic form a conjugate pair.
			z2 = z1.kplKonj(); // konjugiert komplex
		}
		
		return new Komplex0[] { z1, z2 };

	}

	// --------------------------------------------------------------------------------
	// Loesen von kubGleichung
	/*-----------------------------------------------------------------------------
	*   kubGleichung     *
	------------------------------------------------------------------------------*/
	/**
	 * Berechnung von Nullstellen eines kubischen Polynoms der Gestalt
	 * Fx=a·x^3 + b·x^2 + c·x + d = 0.
	 * 
	 * @param a
	 *            , Koeffizient von x3 ; a = 0 nicht zulaessig.
	 * @param b
	 *            , Koeffizient von x2 .
	 * @param c
	 *            , Koeffizient von x.
	 * @param d
	 *            , konstanter Koeffizient
	 * 
	 * @return drei reelle Loesungen als Array der Gestalt {x[0];x[1];x[2]} bzw. bei
	 *         komplexen Nullstellen ein Array der Länge 4 mit der reellen Loesung
	 *         x[0], dem Realteil x[1] und dem Imaginärteil x[2] des komplexen
	 *         Paares.
	 * 
	 * @throws IllegalArgumentException
	 */
	public static double[] kubGleichung(double a, double b, double c, double d) throws IllegalArgumentException {
		if (a == 0.0)
			throw new IllegalArgumentException(" a darf nicht 0 sein !");

		if (d == 0.0)
		{
			// x=0 ist Nullstelle, der Rest ist quadratisch
			Komplex0[] quadGl = quadrGleichungCpl(a,b,c);
			// A nonzero imaginary part means a conjugate pair; {0, re, im, 0} then follows the
			// four-entry complex layout used below.
			if (quadGl[0].getIm() == 0.0)
				return new double[] { 0.0, quadGl[0].getRe(), quadGl[1].getRe() };
			else			
				return new double[] { 0.0, quadGl[0].getRe(), quadGl[0].getIm(), 0.0 };
		}

		double x1 = 0.0;
		double x2 = 0.0;
		double x3 = 0.0;
		double[] loes = null;

		// Returns {p, q, r, diskr}, where r=b/a is needed to undo the shift x=y-r/3.
		double[] reduzF = reduzierteForm(a, b, c, d); // p, q, r, diskr
		// Reduzierte Form:
		double p = reduzF[0];
		double q = reduzF[1];
		double r = reduzF[2]; // r=b/a

		double diskr = reduzF[3];

		if (PolyTools.istNull(diskr)) {
			// When p is exactly zero and D is near zero, q is near zero too, which gives a triple
			// root at -r/3.
			if (p == 0.0) {
				x1 = -r / 3.0;
				x3 = x1;
				x2 = x1;
			} else {
				// With D near zero, u and v coincide, and the pair's real part is the double root.
				// Example x³-3x+2: p=-3, q=2, D=0, u=v=-1, so the roots are -2 and 1 twice.
				loes = zwei_komplexe_Loesungen(diskr, q, r);
				x1 = loes[0];
				x3 = x2 = loes[1]; // doppelte reelle Loesung
			}
		} else if (PolyTools.istPositiv(diskr)) {
			// eine reelle Loesung und zwei konjugiert komplexe Loesungen
			loes = zwei_komplexe_Loesungen(diskr, q, r);
			x1 = loes[0];
			x2 = loes[1];
			x3 = loes[2]; // komplexe Loesungen im Re und Im
			return new double[] { x1, x2, x3, 0.0 };
		} else {
			// 3 reelle Wurzeln, casus irreduzibilis
			System.out.println("casus irreduzibilis");
			// D<0 forces p<0, so casus_irreduzibilis gets a positive radicand. Its roots come back
			// unsorted.
			loes = casus_irreduzibilis(p, q, r);
			x1 = loes[0];
			x2 = loes[1];
			x3 = loes[2];

		}
		return new double[] { x1, x2, x3 };
	}

	/*-----------------------------------------------------------------------------
	 *   reduzierteForm *
	 ------------------------------------------------------------------------------*/
	public static double[] reduzierteForm(double a, double b, double c, double d) {
		/*
		 * Normierung auf x³ + r*x² + s*x + t = 0 und Substitution x = y - r/3
		 * liefert die reduzierte Form y³ + p*y + q = 0 mit
		 * 
		 * p := s - r²/3, q := 2/27*r³ - r*s/3 + t, Diskriminante D := p³/27 + q²/4
		 * 
		 * D > 0 -> eine reelle, zwei komplexe Loesungen; D = 0 -> mehrfache reelle
		 * Loesungen; D < 0 -> drei reelle Loesungen
		 */

		// normal
		double r = b / a;
		double s = c / a;
		double t = d / a;

		double p = s - (r * r) / 3.0;
		System.out.println("y"+ '\u00B3' + " + p*y + q = 0");
		System.out.println("p=" + p);
		double q = 2.0 * (r * r * r) / 27.0 - (s * r) / 3.0 + t;
		System.out.println("q=" + q);
		// Example x³-7x+6: r=0, s=-7, t=6 give p=-7, q=6 and diskr=-343/27+9=-100/27<0, so there
		// are three real roots.
		double diskr = (p * p * p) / 27.0 + (q * q) / 4.0;
		System.out.println("diskr=" + diskr);

		return new double[] { p, q, r, diskr };
	}

	/*-----------------------------------------------------------------------------
	*   zwei_komplexe_Loesungen     *
	------------------------------------------------------------------------------*/
	public static double[] zwei_komplexe_Loesungen(double diskr, double q, double r) {

		// Cardanische Formel:
		// u = cbrt(sqrt(D)-q/2)
		// v = cbrt(-sqrt(D)-q/2)
		double u = Math.cbrt(Math.sqrt(Math.abs(diskr)) - q / 2.0);
		double v = Math.cbrt(-Math.sqrt(Math.abs(diskr)) - q / 2.0);
		double x1 = (u + v) - r / 3.0;
		double re = -(u + v) / 2 - r / 3.0;
		// u ≥ v because √|D| ≥ 0 and cbrt is increasing, so im is never negative.
		double im = Math.sqrt(3.0) * (u - v) / 2.0;
		return new double[] { x1, re, im };

	}

	/*-----------------------------------------------------------------------------
	 *   casus_irreduzibilis *
	 ------------------------------------------------------------------------------*/
	public static double[] casus_irreduzibilis(double p, double q, double r) {
		// trigonometrische Loesung fuer drei reelle Nullstellen
		double x1 = 0.0;
		double x2 = 0.0;
		double x3 = 0.0;

		// For D<0, q²/4 < -p³/27 = w², so the acos argument lies in (-1,1).
		double w = Math.sqrt(-(p * p * p) / 27.0); // >0
		System.out.println("w=" + w);
		double w2 = 2.0 * (Math.cbrt(w));
		double phi = Math.acos((-q / 2.0) / w);
		System.out.println("phi=" + phi);

		// The three angles are 2π/3 apart. Example x³-7x+6: w2≈3.055 and phi≈2.571 give 2, -3, 1
		// in that order.
		x1 = w2 * Math.cos(phi / 3.0) - r / 3.0;
		x2 = w2 * Math.cos((phi + 2.0 * Math.PI) / 3.0) - r / 3.0;
		x3 = w2 * Math.cos((phi + 4.0 * Math.PI) / 3.0) - r / 3.0;
		System.out.println("x1 x2 x3 = " + x1 + "   " + x2 + "  " + x3);
		return new double[] { x1, x2, x3 };
	}

	// --------------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	 *   quartGleichung *
	 ------------------------------------------------------------------------------*/
	/**
	 * Berechnung von Nullstellen des biquadratischen Polynoms der
	 * Gestalt Fx=A·x^4 + B·x^3 + C·x^2 + D1·x + E = 0.
	 * 
	 * @param A
	 *            , biquadratischer Gliedkoeffizient, A != 0
	 * 
	 * @param B
	 *            , kubischer Gliedkoeffizient
	 * 
	 * @param C
	 *            , quadratischer Gliedkoeffizient
	 * 
	 * @param D1
	 *            , x - Koeffizient bzw. linearer Gliedkoeffizient
	 * @param E
	 *            --Konstanter freier Koeffizient
	 * 
	 * @return vier reelle Loesungen als Array der Länge 4, bzw. bei komplexen
	 *         Loesungen ein Array der Länge 6, dessen Elemente 4 und 5 angeben,
	 *         welches Paar reell ist (1.0) oder Real- und Imaginärteil enthält
	 *         (0.0)
	 * 
	 * @throws IllegalArgumentException
	 */

	public static double[] quartGleichung(double A, double B, double C, double D1, double E) throws IllegalArgumentException {
		if (A == 0.0)
			throw new IllegalArgumentException(" A darf nicht 0 sein !");
		/*
		 * x^4+ax^3+bx^2+cx +d 1.Term: x^2+p*x+q 2.Term: x^2+r*x+t mit p+r=a q+t+p*r=b
		 * p*t+r*q=c q*t=d
		 */
		if (E == 0.0) {
			// x=0 ist Nullstelle, der Rest ist kubisch
			Komplex0[] kubGl = kubGleichungCpl(A, B, C, D1);
			// kubGleichungCpl sorts real roots and puts a complex pair in z[1] and z[2], so z[1]
			// decides the case.
			if (kubGl[1].getIm() == 0.0)
				return new double[] { 0.0, kubGl[0].getRe(), kubGl[1].getRe(), kubGl[2].getRe() };
			else			
				return new double[] { 0.0, kubGl[0].getRe(), kubGl[1].getRe(), kubGl[1].getIm(), 1.0, 0.0 };			
		}
		// Normal mit A=1
		double a = B / A;
		double b = C / A;
		double c = D1 / A;
		double d = E / A;

		System.out.println("a=" + a);
		System.out.println("b=" + b);
		System.out.println("c=" + c);
		System.out.println("d=" + d);

		// Faktorisierung in (x^2+p*x+q) * (x^2+r*x+t)
		double p = 0.0;
		double q = 0.0;
		double r = 0.0;
		double t = 0.0;

		// Sonderfälle :
		// Fx: a=0, b=0 und c=0 -> x^4+d=0
		if ((a == 0.0) && (b == 0.0) && (c == 0.0)) {

			// d is never 0 here, because E==0 returned above. For d<0, x⁴=-d has real roots
			// ±(-d)^(1/4) and imaginary roots ±i·(-d)^(1/4), and entry 4 = 1.0 marks the first
			// pair as real. Example x⁴-16 gives {2,-2,0,2,1,0}.
			if (d < 0) {
				// zwei reelle und zwei rein imaginäre Wurzeln
				double x1 = Math.sqrt(Math.sqrt(-d));
				return new double[] { x1, -x1, 0.0, x1, 1.0, 0.0 };
			} else {
				// d>0: vier komplexe Wurzeln mit |Re| = |Im|
				double x1 = Math.sqrt(Math.sqrt(d / 4.0));
				// For d>0 the roots are (±1±i)·(d/4)^(1/4); for example, x⁴+4 gives x1=1 and the
				// roots ±1±i.
				return new double[] { x1, x1, -x1, x1, 0.0, 0.0 };
			}
			
		// Fx: a=0 und c=0 -> x^4+bx^2+d=0, Substitution z=x^2
		} else if ((a == 0.0) && (c == 0.0)) {
			// z=x² solves z²+bz+d=0. Since p=r=0, the factors are x²-z0 and x²-z1. Example
			// x⁴-5x²+4: z={1,4}, q=-1, t=-4.
			double[] zLoesung = quadrGleichung(1.0, b, d);
			System.out.println("z0=" + zLoesung[0] + "  z1=" + zLoesung[1]);
			if (zLoesung.length >2) {
				System.out.println("z2=" + zLoesung[2]);
				Komplex0 z1Cpl = new Komplex0(zLoesung[0], zLoesung[1]);			
				Komplex0[] z1sqrtCpl = z1Cpl.kplSqrt();
				Komplex0 z2Cpl = new Komplex0(zLoesung[0], -zLoesung[1]);
				Komplex0[] z2sqrtCpl = z2Cpl.kplSqrt();
				double x1 = z1sqrtCpl[0].getRe();
				double x2 = z1sqrtCpl[0].getIm();
				double x3 = z2sqrtCpl[1].getRe();
				double x4 = z2sqrtCpl[1].getIm();
				return new double[] { x1, x2, x3, x4, 0.0, 0.0 };
			}
			q = -zLoesung[0];
			t = -zLoesung[1];
			System.out.println("q=" + q + "  t=" + t);
		}
		// Hilfskubischpolynom:
		else {
			// z^3 + b1*z^2 + b2*z + b3 = 0
			double b1 = -2.0 * b;
			double b2 = a * c + b * b - 4.0 * d;
			double b3 = c * c - a * b * c + a * a * d;
			double u = 0.0, tmp = 0.0;
			System.out.println("b1=" + b1);
			System.out.println("b2=" + b2);
			System.out.println("b3=" + b3);
			

			// When b3 is near zero, u=0 is a root of the cubic, so the cubic is skipped and w=|a|.
			if (!PolyTools.istNull(b3)) {
				double[] uLoes = kubGleichung(1.0, b1, b2, b3);
				u = uLoes[0];

				tmp = a * a - 4.0 * u;

				// bei drei reellen Loesungen eine mit a*a-4u >= 0 waehlen
				if (PolyTools.istNegativ(tmp) && (uLoes.length <= 3)) {
					u = uLoes[1];
					System.out.println("u0=" + u);
					tmp = a * a - 4.0 * u;
					if (PolyTools.istNegativ(tmp)) {
						u = uLoes[2];
						tmp = a * a - 4.0 * u;
					}
				}
				System.out.println("u=" + u);
				System.out.println("u2=" + uLoes[1]);
				System.out.println("u3=" + uLoes[2]);
			}

			System.out.println("gew\u00e4hlt wird:  u=" + u);
			double radikand = a * a - 4.0 * u;
			System.out.println("radikand=" + radikand);
			double w = Math.sqrt(radikand);
			System.out.println("w=\u221A(" + radikand + ") = " + (w));
			// A negative radikand gives NaN, and w is then taken as 0.
			if (Double.isNaN(w))
				w = 0.0;
			p = (a + w) / 2.0;
			q = 0.0;
			double radik2 = c * c - a * a * d;
			System.out.println("c\u00B2-a\u00B2d=" + radik2);
			if (radik2<0) radik2 = 0.0 ;
			// With w=0, p=r=a/2, so q+t=2c/a and q·t=d. Clamping radik2 at 0 makes q=t=c/a.
			if (w == 0.0)
				q = (c + Math.sqrt(radik2)) / a;
			else
				q = ((b - u) * (w + a) - 2.0 * c) / (2.0 * w);

			r = (a - w) / 2.0;
			t = 0.0;
			
			if (w == 0.0)
				t = (c - Math.sqrt(radik2)) / a;
			else
				t = ((b - u) * (w - a) + 2.0 * c) / (2.0 * w);

			System.out.println("p=" + p + "  q=" + q + "  r=" + r + "  t=" + t);
			System.out.println("1.quadr.Term:   x\u00B2 + " + p + "\u00B7x + " + q);
			System.out.println("2.quadr.Term:   x\u00B2 + " + r + "\u00B7x + " + t);

		}
		// Nullstellen der beiden quadratischen Faktoren
		double[] quadr1 = quadrGleichung(1.0, p, q);
		double[] quadr2 = quadrGleichung(1.0, r, t);
		
		double x1 = quadr1[0];
		double x2 = quadr1[1];
		double x3 = quadr2[0];
		double x4 = quadr2[1];
		// Entry 4 flags (x1,x2) and entry 5 flags (x3,x4): 1.0 means the pair is real, 0.0 means
		// it holds a real and an imaginary part. Four entries means all roots are real.
		if ((quadr1.length > 2) && (quadr2.length > 2))
			return new double[] { x1, x2, x3, x4, 0.0, 0.0 };
		else if (quadr1.length > 2)
			return new double[] { x1, x2, x3, x4, 0.0, 1.0 };
		else if (quadr2.length > 2)
			return new double[] { x1, x2, x3, x4, 1.0, 0.0 };
		else
		return new double[] {x1,x2,x3,x4};
	}

	/*-----------------------------------------------------------------------------
	 *   kubGleichungCpl *
	 ------------------------------------------------------------------------------*/
	/**
	 * Berechnen von komplexen Nullstellen eines kubischen Polynoms der Gestalt
	 * Fx=a·x^3 + b·x^2 + c·x + d = 0.
	 * 
	 * @param a
	 *            , Koeffizient von x3 ; a = 0 nicht zulaessig.
	 * @param b
	 *            , Koeffizient von x2 .
	 * @param c
	 *            , Koeffizient von x.
	 * @param d
	 *            , konstanter Koeffizient
	 * 
	 * @return Das Array der Gestalt z[0]; z[1]; z[2].
	 * 
	 */
	public static Komplex0[] kubGleichungCpl(double a, double b, double c, double d) {
		double[] kubLoes = kubGleichung(a, b, c, d);
		Komplex0[] z = new Komplex0[3];
		// Length >3 means {real, re, im, ...}: z[1]=re+i·im and z[2] is its conjugate.
		if (kubLoes.length > 3) {
			z[0] = new Komplex0(kubLoes[0], 0);
			z[1] = new Komplex0(kubLoes[1], kubLoes[2]);
			z[2] = z[1].kplKonj();
		}

		else {
			// Sorting the local result puts the real roots in ascending order.
			Arrays.sort(kubLoes);
			z[0] = new Komplex0(kubLoes[0], 0);
			z[1] = new Komplex0(kubLoes[1], 0);
			z[2] = new Komplex0(kubLoes[2], 0);
		}
		return z;
	}

	// --------------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	 *   quartGleichungCpl *
	 ------------------------------------------------------------------------------*/
	/**
	 * Berechnen von komplexen Nullstellen eines biquadratischen Polynoms der
	 * Gestalt Fx = a·x^4 + b·x^3 + c·x^2 + d·x + e = 0.
	 * <p>
	 * Produkt: (x^2+p*x+q) * (x^2+r*x+t)
	 * 
	 * @return z[0],z[1],z[2],z[3]
	 */
	public static Komplex0[] quartGleichungCpl(double a, double b, double c, double d, double e) {
		double[] quartLoes = quartGleichung(a, b, c, d, e);
		// Extrahieren der Nullstellen aus dem Ergebnisarray:
		Komplex0[] z = new Komplex0[4];
		if (quartLoes.length > 4) {
			// mindestens ein Paar komplexer Wurzeln
			if ( quartLoes[4] == 0.0 && quartLoes[5] == 0.0 ) {
				// A complex pair stored as (re, im) becomes re-i·im first, followed by its
				// conjugate.
				z[0] = new Komplex0(quartLoes[0], -quartLoes[1]);
				z[1] = z[0].kplKonj();
				z[2] = new Komplex0(quartLoes[2], -quartLoes[3]);
				z[3] = z[2].kplKonj();				
			}
			else if (quartLoes[4] != 0.0 && quartLoes[5] == 0.0 ){ // x1,x2 reel
				z[0] = new Komplex0(quartLoes[0], 0.0);
				z[1] = new Komplex0(quartLoes[1],0.0);
				z[2] = new Komplex0(quartLoes[2], -quartLoes[3]);
				z[3] = z[2].kplKonj();		
			}
			else if (quartLoes[4] == 0.0 && quartLoes[5] != 0.0 ){ // x1,x2 komplex
				// Here the second pair is real, so its roots go first, and the complex pair is
				// taken from entries 0 and 1.
				z[0] = new Komplex0(quartLoes[2], 0.0);
				z[1] = new Komplex0(quartLoes[3],0.0);
				z[2] = new Komplex0(quartLoes[0], -quartLoes[1]);
				z[3] = z[2].kplKonj(); 
			}
		}// Alle Nullstellen reell: sortiert uebernehmen
		else {
			// All roots are real and are taken in ascending order.
			Arrays.sort(quartLoes);
			for (int i = 0; i < 4; i++)
				z[i] = new Komplex0(quartLoes[i], 0);
			}
		return z;
	}

}
