package selraVan;

import formatiereDatenausgabe.DatenZuString;

import komplexe.Zahlen.Komplex0;

/*-----------------------------------------------------------------------------
 *   PolyTools    *
 ------------------------------------------------------------------------------*/

/**
 * Grundoperationen mit Polynomen. Bei Ausführung von Addition, Subtraktion und
 * Multiplikation wird erwartet, daß die zu verknüpfenden Polynome
 * {@code double}-Koeffizienten mit der Variablen x zur n-ten ( {@code int n} )
 * Potenz besitzen; der Index eines Koeffizienten ist seine Potenz.
 * 
 * Beispiel: 2+0·x+(-3)·x² +1/2·x^3 wird dargestellt als,<br>
 * {@code   double[] polyA= {2 , 0 , -3 , 1/2}; } <br>
 * Eine Ausgabe kann auch als gebrochene rationale Zahl erfolgen.<br>
 * 
 */

public class PolyTools {

	// Maschinengenauigkeit
	
	public static final double MACHINE_EPS = 2.220446049250313e-16;

	/**
	 * Absolute Genauigkeit in der Annahme von Null.
	 * <p>
	 * Zahlen, deren Betrag kleiner ist, werden als Null behandelt.
	 */
	public static final double EPS = 1.0e-14;

	/**
	 * About 1.49e-8.
	 */
	public static final double EPS_ROOT = java.lang.Math.sqrt(MACHINE_EPS);

	/**
	 * About 4.93e-32.
	 */
	public static final double EPS_QUAD = MACHINE_EPS * MACHINE_EPS;
	
	/**
	 * 128 times the machine epsilon, about 2.84e-14.
	 */
	public static final double REL_ERR = (MACHINE_EPS * 128) ;
	
	/** Quadratwurzel der groessten reelen positiven double-Zahlen. */
	public static final double MAX_ROOT_DBL = java.lang.Math.sqrt(Double.MAX_VALUE);

	// -----------------------------------------------------------------------

	public PolyTools() {

	}

	/*-----------------------------------------------------------------------------
	*   istNull     *
	------------------------------------------------------------------------------*/

	/**
	 * Beurteilung der Zahl Null.
	 * <p>
	 * Ob Gleitkommazahl {@code x} mit einem Abstand kleiner {@link #EPS} zur Null
	 * gleich ist (exakter Nullcheck ineffizient wegen IEEE754-Rundungsfehler z.B.
	 * Polykoeffizienten, die in der Berechnung Null geworden sind). Verschiedene
	 * Formulierung der epsilon-Umgebung führt manchmal zu unterschiedlichen
	 * Ergebnissen.
	 * 
	 * @param x
	 *            -- Gleitpunktzahl, die mit +/-epsilon Null sein kann
	 * @return true/false, wenn der Absolutwert von x kleiner als
	 *         {@link #EPS} ist.
	 * 
	 */

	public static boolean istNull(double x) {
		// The threshold is absolute, independent of magnitude: 5e-15 counts as zero, 1e-14 does
		// not.
		if (java.lang.Math.abs(x) < EPS)
			return true;
		else
			return false;
	}

	// -----------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   istPositiv     *
	------------------------------------------------------------------------------*/

	public static boolean istPositiv(double x) {
		// Values in (0, EPS) are not positive; for example istPositiv(5e-15) is false because
		// istNull is true.
		if (((x) > 0) && (!(istNull(x))))
			return true;
		else
			return false;
	}

	// -----------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   istNegativ     *
	------------------------------------------------------------------------------*/

	public static boolean istNegativ(double x) {
		// Values in (-EPS, 0) are not negative, matching istPositiv.
		if (((x) < 0) && (!(istNull(x))))
			return true;
		else
			return false;
	}

	// -----------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   istGanzzahlig     *
	------------------------------------------------------------------------------*/

	/**
	 * Beurteilung der Ganzzahligkeit einer Zahl.
	 * <p>
	 * Ob Gleitkommazahl {@code x} mit einem relativen Fehler kleiner {@link #EPS}
	 * ganzzahlig ist.
	 * 
	 * <p>
	 * Hinweis : Ein einfacher Bruch kann nicht ueber Gleitkommaoperationen genau
	 * ermittelt werden.
	 * 
	 * @param x
	 *            -- Gleitpunktzahl, die ganzzahlig sein kann
	 * @return true/false, wenn die Zahl ganzzahlig.
	 * 
	 */

	public static boolean istGanzzahlig(double x) {
		// Zero is handled first so that the division below never divides by zero. Values below EPS
		// count as integral.
		if(istNull(x)) return true;
		// This is a relative test: the distance to the nearest integer is divided by x, so large
		// values may deviate more in absolute terms. Example: 3.0000000000000004 gives about
		// 1.5e-16 and counts as integral. For 0.5, rint rounds half to even, to 0, so the ratio is
		// 1 and the result is false.
		double relAbweichung = (x - java.lang.Math.rint(x))/x;
		if (istNull( relAbweichung))
		return true;
		else
			return false;
	}
	// -----------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   rundeGanzzahlig     *
	------------------------------------------------------------------------------*/
	
	public static double rundeGanzzahlig(double x) {
		if(istGanzzahlig(x)) return java.lang.Math.rint(x) ;
		return x ;
		
	}

	public static double[] rundeFeldGanzzahlig(double feld[]) {
		int n = feld.length ;
		double[] tmp = new double[n] ;
		// A new array is returned and the input stays unchanged.
		for(int i=0 ;i < n ;i++) tmp[i]= rundeGanzzahlig(feld[i]) ;
	
		return tmp ;
	}
	
	/*-----------------------------------------------------------------------------
	*   nullPoly     *
	------------------------------------------------------------------------------*/

	/**
	 * Nullpolynom
	 * <p>
	 * Für das Nullpolynom NULL = 0 ·x0 gilt p0 = 0 und somit P= {0}.
	 * (Polynomgrad=Koeffizientenanzahl -1)
	 */

	public static double[] nullPoly() {
		double[] poly = { 0.0 };
		return poly;
	}

	// ------------------------------------------------------------------------

	/*-----------------------------------------------------------------------------
	*   einsPoly     *
	------------------------------------------------------------------------------*/

	/**
	 * Einspolynom
	 * <p>
	 * Für das Einspolynom EINS = 1 · x0 gilt p0 = 1 und somit P= {1}.
	 */
	public static double[] einsPoly() {
		double[] poly = { 1.0 };
		return poly;
	}

	/*-----------------------------------------------------------------------------
	*   polGrad     *
	------------------------------------------------------------------------------*/
	/**
	 * Polynomgrad.
	 * <p>
	 * Der Grad des Polynoms, als höchste Ordnung seines Summanden, entspricht:
	 * 
	 * polGrad(poly)= (Länge:poly.length) -1
	 * <p>
	 * 
	 * @return Polynomgrad für das Polynom poly
	 */

	public static int polGrad(double[] poly) {
		// Trailing zeros are not removed, so {1,0,0} has grade 2, and an empty array has grade -1.
		return poly.length - 1;
	}

	// -----------------------------------------------------------------------

	/*-----------------------------------------------------------------------------
	*   istNullPoly     *
	------------------------------------------------------------------------------*/
	/**
	 * Beurteilung eines Polynom als Null.
	 * 
	 * @param poly
	 *            - Polynom mit {@code epsilon > |poly[i]|}, fuer alle i=0,1,...N,
	 *            N = Polynomgrad,
	 * 
	 * @return true/false, wenn das Polynom ganz Null ist
	 * 
	 */

	public static boolean istNullPoly(double[] poly) {
		// An empty array counts as the zero polynomial, since the loop never runs.
		for (int i = 0; i <= polGrad(poly); i++) {
			if (!istNull(poly[i])) {
				return false;
			}
		}
		return true;
	}
	
	// -----------------------------------------------------------------------

	/*-----------------------------------------------------------------------------
	*   alleKoeffUngleichNull     *
	------------------------------------------------------------------------------*/
	/**
	 * Beurteilung eines Polynoms darauf, ob alle Koeffizienten ungleich Null sind.
	 * 
	 * @param poly
	 *            - Polynom mit {@code epsilon < |poly|}, an alle Koeffizienten.
	 * 
	 * @return true/false, wenn alle Koeffizienten ungleich Null sind.
	 * 
	 */

	public static boolean alleKoeffUngleichNull(double[] poly) {

		// The tolerance is EPS, unlike the exact test in istEinsPoly. An empty array returns true.
		for (int k = 0; k <= polGrad(poly); k++) {
			if (istNull(poly[k])) {
				return false;
			}
		}
		return true;

	}

	// -----------------------------------------------------------------------

	/*-----------------------------------------------------------------------------
	*   istEinsPoly     *
	------------------------------------------------------------------------------*/
	/**
	 * Prüfen eines Polynoms auf das Einspolynom.
	 * <p>
	 * Beim Einspolynom ist der erste Koeffizient Eins, alle anderen sind Null. <br>
	 * Bsp: {1} <br> {1,0} <br> {1,0,0}
	 * 
	 * @param poly
	 *            - zu prüfendes Polynom
	 * 
	 * @return true/false, wenn das Polynom ein Einspolynom ist
	 * 
	 */
	public static boolean istEinsPoly(double poly[]) {

		// The comparisons are exact. An empty array throws ArrayIndexOutOfBoundsException at
		// poly[0].
		if (poly[0] == 1.0) {
			for (int i = 1; i <= polGrad(poly); i++) {
				if (poly[i] != 0)
					return false;
			}
		} else
			return false;
		return true;
	}

	// -----------------------------------------------------------------------
	/**
	 * 
	 * Prüfen eines Polynoms auf die Gestalt c·xⁿ + a0.
	 * 
	 * @param poly
	 *            - zu prüfendes Polynom
	 * 
	 * @return true/false, wenn alle Koeffizienten zwischen dem ersten und dem
	 *         letzten Null sind.
	 * 
	 */
	public static boolean istxHochnPlusa0(double poly[]) {

		// Only indices 1 to grade-1 are checked, and exactly. Arrays of length up to 2 always
		// pass, and the leading coefficient may be zero.
		for (int i = 1; i < polGrad(poly); i++) {
			if (poly[i] != 0.0)
				return false;
		}
		return true;

	}

	// -----------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   sindGleichPolys     *
	------------------------------------------------------------------------------*/

	/**
	 * Prüfen, ob zwei Polynome die gleichen Koeffizienten besitzen.
	 * <p>
	 * 
	 * @param poly1
	 *            -- 1.Polynom
	 * @param poly2
	 *            -- 2.Polynom
	 * @return - true, wenn die Polynome gleiche Koeffizienten besitzen.
	 */

	public static boolean sindGleichPolys(double[] poly1, double[] poly2) {
		boolean sindGleich = true;

		// Equal lengths and exact equality are required, so {1} and {1,0} differ, and NaN entries
		// never compare equal.
		if (polGrad(poly1) != polGrad(poly2))
			return false;

		else
			for (int i = 0; i <= polGrad(poly1); i++) {
				if (poly1[i] != poly2[i]) {
					sindGleich = false;
					break;
				}
			}
		return sindGleich;
	}

	// -----------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polyKopie     *
	------------------------------------------------------------------------------*/

	public static double[] polyKopie(double[] poly) {
		int n = poly.length;
		double[] tmp = new double[n];
		for (int i = 0; i < n; i++) {
			tmp[i] = poly[i];
		}
		return tmp;
	}

	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polyKopieCpl     *
	------------------------------------------------------------------------------*/
	public static Komplex0[] polyKopieCpl(Komplex0[] polyCpl) {
		int n = polyCpl.length;
		Komplex0[] tmp = new Komplex0[n];
		for (int i = 0; i < n; i++) {
			// Only references are copied; both arrays share the same Komplex0 objects.
			tmp[i] = polyCpl[i];
		}
		return tmp;

	}

	// ------------------------------------------------------------------------

	/*-----------------------------------------------------------------------------
	*   polyReellZuKomplex     *
	------------------------------------------------------------------------------*/

	/**
	 * Reelles Polynom als komplexwertiges Polynom definieren.
	 * 
	 * @param poly
	 *            --Realteil F1 eines komplexwertigen Polynoms F = F1+i·F2
	 * 
	 * @return Komplex0[] polyCpl -- Komplexes Polynom
	 * 
	 */
	public static Komplex0[] polyReellZuKomplex(double[] poly) {
		int len = poly.length;
		Komplex0[] polyCpl = new Komplex0[len];

		for (int i = 0; i < len; i++) {
			polyCpl[i] = new Komplex0(poly[i], 0.0);
		}
		return polyCpl;
	}

	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polynomZuBruchStrings     *
	------------------------------------------------------------------------------*/

	/**
	 * Polynomkoeffizienten als Strings in Form einfacher Brüche mit Zähler und
	 * Nenner abspeichern.
	 * <p>
	 * 
	 * @param p
	 *            -- Polynom
	 * 
	 * @return Array of Strings mit den Koeffizienten des Polynoms als Brüche.
	 * 
	 */
	public static String[] polynomZuBruchStrings(double[] p) {

		int pGrad = polGrad(p);

		String[] s = new String[pGrad + 1];

		for (int i = 0; i <= pGrad; i++) {
			// Coefficients pass through their Double.toString form. Entry i stays the coefficient
			// of x^i.
			s[i] = DatenZuString.formatZuBruchStr(Double.toString(p[i]));
		}

		return s;
	}

	// ------------------------------------------------------------------------
	// Polynomfunktionen :
	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polynom_einlesen_von_String     *
	------------------------------------------------------------------------------*/

	/**
	 * Einlesen von Polynomen in Form eines Arrays von String-Variable.
	 * <p>
	 * 
	 * @param s
	 *            -- ein String-Array
	 * @return poly[] -- konvertiertes Polynom
	 */

	public static double[] polynom_einlesen_von_String(String[] s) {

		int len = s.length;
		double[] poly = new double[len];
		for (int i = 0; i < len; i++) {
			// Index i becomes the power of x, so s[0] is the constant term. A non-numeric entry
			// throws NumberFormatException.
			poly[i] = Double.parseDouble(s[i]);
		}
		return poly;
	}

	// ------------------------------------------------------------------------

	/*-----------------------------------------------------------------------------
	*   polynom_ausgeben     *
	------------------------------------------------------------------------------*/
	/**
	 * Ausgabe des Polynoms p mit oder ohne formatieren.
	 * 
	 * @param titel
	 *            -- der Titel der Polynomausgabe
	 * @param p
	 *            --Polynom p mit einem Polynomgrad N und p[i] Koeffizienten für
	 *            i=0..N
	 * @param alsBruch
	 *            - true, wenn die Koeffizienten in Form gebrochene rationale Zahlen
	 *            dargestellt werden sollen.
	 * @param formatIndex
	 *            - Formatindex für die Ausgabe.
	 *            <p>
	 *            Nur wenn alsBruch false.
	 * 
	 */

	public String polynom_ausgeben(String titel, double[] p, boolean alsBruch, int formatIndex) {

		String s = "";

		if (alsBruch) {

			String[] sArr = polynomZuBruchStrings(p);

			// The order is reversed, highest power first, and each entry is followed by three
			// spaces.
			for (int i = 0; i < sArr.length; i++)
				s = s + sArr[(sArr.length - 1) - i] + "   ";

			return (titel + ":  " + s);

		} else {

			return DatenZuString.polKoeffZuString(titel, p, 0, 0, formatIndex);

		}
	}

	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polynom_ausgeben_als_Array     *
	------------------------------------------------------------------------------*/
	/**
	 * Ausgabe des Polynoms p als Array-Literal.
	 * 
	 * @param titel
	 *            -- der Titel der Polynomausgabe
	 * @param p
	 *            --Polynom p mit einem Polynomgrad N und p[i] Koeffizienten für
	 *            i=0..N
	 * 
	 */
	public String polynom_ausgeben_als_Array(String titel, double[] p) {

		// An empty array throws at p[0].
		String s = "{" + Double.toString(p[0]);

		for (int i = 1; i < p.length; i++) {
			s = s + "," + Double.toString((p[i]));
		}
		s = s + "}";

		return (titel + " =  " + s);

	}

	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polyAdd     *
	------------------------------------------------------------------------------*/
	// ------------------------------------------------------------------------
	/**
	 * 
	 * Addieren eines Polynoms.
	 * <p>
	 * Es wird erwartet, daß die zu addierende Polynome p1 und p2 {@code double}
	 * -Koeffizienten mit der Variablen x zur n-ten ( <code>int n</code> ) Potenz
	 * besitzen. <br>
	 * Beispiel: <br>
	 * 2+0x+(-3)x² +1/2x^3 ... <br>
	 * wird dargestellt als,<br>
	 * <code> double[] polyA={2 , 0 , -3 , 1/2}; ...</code>
	 * 
	 * @param p1,p2
	 *            -- zu addierende Polynome
	 * @return {@code double[]} -- addierte Polynom p1+p2
	 */
	public static double[] polyAdd(double p1[], double p2[]) {

		// When one argument is the zero polynomial, the other array itself is returned, not a
		// copy, so writing into the result changes that argument.
		if (istNullPoly(p1))
			return p2;
		if (istNullPoly(p2))
			return p1;

		double[] maxPol = polyKopie(p2); // Polynom hoeheren Grades

		int minGrad = polGrad(p1); // Grad des Polynoms niedrigeren Grades
		if (polGrad(p2) < minGrad) {
			minGrad = polGrad(p2);
			maxPol = polyKopie(p1);
		}

		// The result has the length of the longer polynomial, and leading zeros are not trimmed.
		// Example {1,2}+{3,0,5}: maxPol is the copy of p2, minGrad=1, so c={4,2,5}. Likewise
		// {1,2}+{0,-2} gives {1,0}, which still has grade 1.
		double[] c = polyKopie(maxPol); // hoehere Koeffizienten stammen aus dem Polynom hoeheren Grades
		for (int i = 0; i <= minGrad; i++) {
			c[i] = p1[i] + p2[i];
		}
		return c;
	}

	// -----------------------------------------------------------------------

	/*-----------------------------------------------------------------------------
	*   polySub     *
	------------------------------------------------------------------------------*/

	public static double[] polySub(double p1[], double p2[]) {

		// Subtrahend invertieren
		double p2_neg[] = polyMulSkalar(p2, -1.0);

		// When p2 is zero, p2_neg is {0}, and polyAdd then returns p1 itself.
		return polyAdd(p1, p2_neg);
	}

	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polyMulSkalar     *
	------------------------------------------------------------------------------*/

	/**
	 * Multiplikation eines Polynoms mit einem Skalar
	 * <p>
	 * Es wird erwartet, dass das zu multiplizierende Polynom p {@code double}
	 * -Koeffizienten mit der Variablen x zur n-ten ( <code>int n</code> ) Potenz
	 * besitzt. <br>
	 * 
	 * Beispiel: <br>
	 * <br>
	 * Dann ergibt sich 3*(1-2 x +x² ) als <br>
	 * <code> double[] polyA={3 , -6 , 3} </code>
	 * 
	 * @param p,
	 *            s -- Polynom und Skalar, d.h. reelle Zahl
	 * @return {@code double[]} -- p*s - multipliziertes Polynom
	 * 
	 */
	public static double[] polyMulSkalar(double p[], double s) {
		double[] b;

		// s is compared exactly: only s==0 yields {0}, while a tiny s keeps the full length.
		if ((istNullPoly(p)) || (s == 0))
			return nullPoly();

		b = new double[1 + polGrad(p)];

		for (int i = 0; i <= polGrad(p); i++) {
			b[i] = p[i] * s;
		}

		return b;
	}

	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polyMul     *
	------------------------------------------------------------------------------*/
	/**
	 * Multiplikation zweier Polynome
	 * <p>
	 * Es wird erwartet, dass die zu multiplizierende Polynome p1 und p2 {@code double}
	 * -Koeffizienten mit der Variablen x zur n-ten ( <code>int n</code> ) Potenz
	 * besitzen. <br>
	 * <br>
	 * Beispiel: p=(1-2 x +x² ) * (1+x² ) ergibt sich als <br>
	 * <code> double[] p1={1,-2,1 } *  double[] p2={1,0,1 } => double[] p={1,-2,2,-2,1}</code>
	 * 
	 * @param p1,
	 *            p2 -- zu multiplizierende Polynome
	 * @return {@code double[]} -- das Produkt p1*p2 der Polynome
	 * 
	 */

	public static double[] polyMul(double[] p1, double[] p2) {

		if ((istNullPoly(p1)) || (istNullPoly(p2)))
			return nullPoly();

		// The other argument itself is returned, not a copy. The one-polynomial test is exact, so
		// {1,1e-20} still goes through the full product.
		if (istEinsPoly(p2))
			return p1; // 1-Polynom ist Neutrale bzgl. Multiplikation
		if (istEinsPoly(p1))
			return p2; // 1-Polynom ist Neutrale bzgl. Multiplikation

		// The product has length n1+n2-1. The accumulation relies on Java zero-initialising new
		// double arrays.
		double[] c = new double[1 + polGrad(p1) + polGrad(p2)];

		for (int i = 0; i <= polGrad(p1); i++)
			for (int k = 0; k <= polGrad(p2); k++)
				c[i + k] = c[i + k] + p1[i] * p2[k];

		return c;

	}

	// ------------------------------------------------------------------------
	/*-----------------------------------------------------------------------------
	*   polyDivision     *
	------------------------------------------------------------------------------*/
	/**
	 * Division eines Polynoms
	 * <p>
	 * 
	 * @param pZ
	 *            --double[] Zaehler als Polynomarray und Dividend
	 * @param pN
	 *            --double[] Nenner als Polynomarray und Divisor
	 * @return double[][] --double[][0] Quotient u. double[][1] Rest <br>
	 * 
	 *         Berechnung des Polynomquotienten (pZ[x]/pN[x])
	 * 
	 * @throws ArithmeticException
	 *             wenn pN das Nullpolynom ist
	 */
	public static double[][] polyDivision(double[] pZ, double[] pN) {

		if (istNullPoly(pN))
			throw new ArithmeticException("Division durch 0 !");
		// fuehrende Null-Koeffizienten des Nenners abschneiden (z.B. Rest aus ggT)
		int nGrad = polGrad(pN);
		while (istNull(pN[nGrad]))
			nGrad--;
		pN = java.util.Arrays.copyOf(pN, nGrad + 1);

		// Trivialfall: Grad des Zaehlers kleiner als Grad des Nenners
		int quotGrad = polGrad(pZ) - polGrad(pN);
		if (quotGrad < 0)
			return new double[][] { nullPoly(), pZ };

		double[] quotient = new double[quotGrad + 1]; // Quotient hat Grad quotGrad
		double[] pZkopie = polyKopie(pZ); // pZkopie wird schrittweise zum Rest
		// je Iteration wird der hoechste verbleibende Koeffizient eliminiert
		for (int i = quotGrad; i >= 0; i--) {
			// Each step divides the highest remaining coefficient by pN's last entry, which is
			// nonzero since zero leading entries were cut off above. Example (x²-1)/(x+1):
			// pZ={-1,0,1} and pN={1,1} give quotient {-1,1} and leave pZkopie={0,0,0}.
			quotient[i] = pZkopie[i + polGrad(pN)] / pN[polGrad(pN)];
			for (int j = polGrad(pN); j >= 0; j--) {
				// Subtracting quotient[i]·x^i·pN cancels pZkopie[i+grad(pN)], and the lower
				// entries carry the running remainder.
				pZkopie[i + j] = pZkopie[i + j] - pN[j] * quotient[i];
			}
		}

		// After the loop only the lowest grad(pN) entries can be nonzero. A constant divisor gives
		// an empty remainder array, which istNullPoly counts as zero.
		double[] rest = new double[polGrad(pN)]; // Grad des Restpolynoms kleiner als Grad von pN
		for (int j = polGrad(pN) - 1; j >= 0; j--)
			rest[j] = pZkopie[j];

		return new double[][] { quotient, rest };
	}

	/*-----------------------------------------------------------------------------
	*   ggT     *
	------------------------------------------------------------------------------*/
	/**
	 * 
	 * Berechnung des größten gemeinsamen Teilers (=ggT), mit Algorithmus nach
	 * Euklid, von 2 Polynomen p und q durch wiederholte Polynomdivision.
	 * Zwischenergebnisse werden auf der Konsole ausgegeben.
	 * 
	 * 
	 * @param p
	 *            -- Polynom
	 * @param q
	 *            -- Polynom
	 * 
	 * @return -double[] ggT
	 * 
	 */
	public static double[] ggT(double[] p, double[] q) {
		double[] rest;
		// The loop ends once the remainder is zero within EPS, and that includes the empty
		// remainder left by a constant divisor. The result is not scaled, so it is a common
		// divisor only up to a constant factor.
		while (istNullPoly(q) == false) {
			rest = polyDivision(p, q)[1];
			System.out.println(
					DatenZuString.polKoeffZuString("rest", rest, 0.0, 6, 16));
			// The returned array is therefore a copy, except when q is zero at the start; then p
			// itself comes back.
			p = polyKopie(q);
			System.out.println(DatenZuString.polKoeffZuString("p", p, 0.0, 6, 16));
			q = polyKopie(rest);
			System.out.println(DatenZuString.polKoeffZuString("q", q, 0.0, 6, 16));
		}

		return p;
	}

}
