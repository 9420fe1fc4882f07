package selraVan;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import formatiereDatenausgabe.DatenZuString;

import java.util.Arrays;

import komplexe.Zahlen.Komplex0;

 /**
  *<p>Titel: PolynomZeros</p>
  *
  *<p>Beschreibung: Verschiedene Methoden zur Nullstellenbestimmung von  Polynomen 
  * <UL>
  *  <LI> Newton bzw. Newton für multiple Nullstellen
  *  <LI> Ostrowski
  *  <LI> Müller ( komplexe Nullstellen )
  *  <LI> Laguerre ( reelle und komplexe Nullstellen )
  *  <LI> Bairstow
  *  <LI> Begleitmatrix (Eigenwerte)
  * </UL>
  */
public class PolyZeros
{

  /**
   * Number of digits passed to the Komplex0 and coefficient formatters for console output. It is
   * shared by every method here, and some calls use nk-3.
   */
  static int nk = 16;              // Ausgabegenauigkeit

 /**************************************************************
  * konvergenzOrdnungApprox
  *
  * Berechnet die ungefähre Konvergenzordnung bei Verfahren, die
  * schrittweise Näherungen x0,x1,x2,x3 für die Nullstelle einer
  * Funktion y=f(x) erzeugen.
  * @param x0 double
  * @param x1 double
  * @param x2 double
  * @param x3 double
  * @return int
  **************************************************************/
public static int konvergenzOrdnungApprox(double x0, double x1, double x2, double x3) {
  double coc=0.0;
  // This is the ratio of logarithms of successive step ratios. Example: steps 0.1, 0.01, 0.0001
  // give log(0.01)/log(0.1) = 2. Equal consecutive values make a ratio 0 or undefined, so the log
  // quotient is not finite.
  coc=Math.log( Math.abs((x3-x2)/(x2-x1)))/
                Math.log( Math.abs((x2-x1)/(x1-x0)));
  return (int)Math.rint(coc);
}


/**************************************************************************
 * Verfahren von NEWTON
 **************************************************************************/

/** **************************************************************************
 * zeroNewton
 *
 * diese Funktion ermittelt eine reelle Nullstelle eines Polynoms
 * mit dem Newton-Verfahren.  Die maximale Anzahl von Iterationen ist auf 200
 * begrenzt.
 * Das Verfahren ist anfällig für Vielfachnullstellen.
 * Rückgabe: Nullstelle und Status (0 = Nullstelle gefunden)
 * @param poly double[]
 * @param xinput double Startwert
 * @return double[]
 * **************************************************************************/
public static double[] zeroNewton(double[] poly, double xinput) {
  // The tolerance grows with the degree from PolyTools.polGrad. If it returns 4, stopErr is 2e-14.
  double stopErr = PolyTools.polGrad(poly)*5e-15;
  System.out.println("stop = "+stopErr);
  int nkSt=12;
  int MAX_ITER=200;
  double diff=0;

  double xi = xinput;
  double[] vektor = new double[3];
  double[] vekRest = new double[1];

  System.out.println(DatenZuString.polKoeffZuString("p(x)", poly, 0., 0, nk ));
  double[] polys=HornerTools.hornerPolyPStrich(poly);
  System.out.println(DatenZuString.polKoeffZuString("p'(x)", polys, 0., 0, nk ));

  int i=0;
  String tabKopf =  "i            xi                       p                       p'                       diff";
  System.out.println(tabKopf);
// Hauptschleife
  for (i = 0;i<=MAX_ITER; i++ ){
    // On the first pass diff is still 0, so the exit test below only checks |p(x0)|.
    double p  =  HornerTools.polyPx(poly,xi);
    // Abbruch, wenn f(xi) und Schrittweite sehr klein:
    if (Math.abs(diff) + Math.abs(p) < stopErr ) {
      System.out.println("Ausstieg: |f(xi)| + |x[i] - x[i-1]| < "+stopErr);
      return new double[] {xi, 0.};
    }
    double ps =  HornerTools.polyPx(polys,xi);
    vektor[0]=xi;
    vektor[1]=p;
    vektor[2]=ps;
    System.out.print(i+zeilenVektorZuString(vektor, nkSt));
    // Division durch null verhindern:
    if (ps==0 ) {
      System.out.println("Ausstieg: f'(xi) = 0");
      // Status 1: the derivative is exactly zero, and xi is returned unchanged.
      return new double[] {xi, 1.};
    }
    // The previous step is kept so iteration also stops once |diff| no longer changes, such as
    // when it jumps between two points.
    double diffAlt=diff;
    diff = p/ps;
    vekRest[0]=diff;
    System.out.println(zeilenVektorZuString(vekRest, nkSt));
    xi = xi - diff;
    // Abbruch, wenn die Schrittweite sehr klein ist oder sich kaum noch ändert
    if (Math.abs(diff) < stopErr || Math.abs(Math.abs(diff)- Math.abs(diffAlt)) < stopErr ) {
      System.out.println("Ausstieg: |x[i] - x[i-1]| = < "+stopErr);
      // Status 2: gleiche Schrittweite, aber nicht klein gegen xi (Zyklus, keine Nullstelle)
      return new double[] {xi, Math.abs(diff) < Math.sqrt(stopErr)*Math.max(1., Math.abs(xi)) ? 0. : 2.};
    }
  }
  System.out.println("MAX_ITER = "+MAX_ITER+" überschritten ; Verfahren gescheitert !");
  // After the loop i is MAX_ITER+1. Callers treat any nonzero status as failure.
  return new double[] {xi,i};

}

 /**************************************************************************
 * zeroNewtonReals
 *
 * Diese Funktion ermittelt alle reellen Nullstellen eines Polynoms
 * mit dem Newton-Verfahren und anschließender Deflation.
 * Bei einem Fehler wird das bisherige Ergebnis (Rest NaN) zurückgegeben.
 *
 * @param poly double[]
 * @param xStart double Startwert
 * @return double[]
 *
 ****************************************************************************/
public static double[] zeroNewtonReals(double[] poly, double xStart) {
  int n = poly.length-1; // Grad des Polynoms
  double[] nullStplusInfo = new double[2];
  double nullstFehlerNr;
  double[] nullSt=new double[n];

  // nullSt mit NaN initialisieren
  double nan = Double.NaN;
  for (int i=0; i<n; i++) nullSt[i] = nan ;

  /*******************************************************
   * Hauptschleife zur Berechnung der n Nullstellen
   *******************************************************/
  // Start
  int k = 0;
  do {
    // Every root starts from the same xStart, and poly is the deflated polynomial from the
    // previous pass.
    nullStplusInfo = zeroNewton(poly, xStart);

    nullstFehlerNr = nullStplusInfo[1];
    if (nullstFehlerNr != 0.) {
      // Roots already found are kept; this slot and all later ones stay NaN.
      nullSt[k] = nan;
      return nullSt;
    }
    else { // keine Fehlernummer: Nullstelle gefunden
      nullSt[k] = nullStplusInfo[0];
    }

    // Polynom-Deflation
    double[] restPoly;
    // Element [0] of the deflation result is used as the quotient polynomial, one degree lower.
    restPoly = HornerTools.deflationLinMitRest(poly, nullSt[k])[0];
    poly = restPoly;
    k = k + 1; // einer weiteren Nullstelle auf der Spur

  }
  while ( k < n  );
  return nullSt;
}



/**
 * zeilenVektorZuString
 * formatiert einen Real-Zeilenvektor als eine Zeile
 * @param vektor double[]
 * @param nk int
 * @return String
 */
public static String zeilenVektorZuString(double[] vektor, int nk)
{
  String s="";
  for ( int i=0; i<vektor.length;i++ ) {
    // Each value is written in scientific notation, 22 wide with 15 decimals, after two spaces.
    s += String.format("  %22.15e",vektor[i]);
  }
 return s;
}

/**************************************************************************
 *  Verfahren von Newton für mehrfache Nullstellen
 **************************************************************************/

/** **************************************************************************
 * zeroNewtonMult
 *
 * Diese Funktion ermittelt eine reelle Nullstelle eines Polynoms
 * mit dem Newton-Verfahren für mehrfache Nullstellen; die
 * Vielfachheit der Nullstelle wird dabei geschätzt.  Die maximale Anzahl
 * von Iterationen ist auf 100 begrenzt.
 * Rückgabe: Nullstelle, Vielfachheit und Status (0 = Nullstelle gefunden)
 *
 * @param poly double[]
 * @param xinput double Startwert
 * @return double[]
 * **************************************************************************/
public static double[] zeroNewtonMult(double[] poly, double xinput) {
  double stopErr = 1.e-12;
  int nkSt=12;

  double xi = xinput;
  double mult_i = 1.0;
  double[] vektor = new double[6];
  double[] vekRest = new double[2];

  System.out.println(DatenZuString.polKoeffZuString("f(x)", poly, 0., 0, 16));
  double[] polys=HornerTools.hornerPolyPStrich(poly);
  System.out.println(DatenZuString.polKoeffZuString("f'(x)", polys, 0., 0, 16));
  double[] polyd2s=HornerTools.hornerPolyPiStrich(poly,2);
  System.out.println(DatenZuString.polKoeffZuString("f''(x)", polyd2s, 0., 0, 16));

  String tabKopf = "i            xi                       p                       p'                       p''                   zähler                 nenner                    diff                  mult_i";
  System.out.println(tabKopf);

  int MAX_ITER = 100;
  for (int i = 0; i<=MAX_ITER; ++i ) { // Hauptschleife
    double p  =  HornerTools.polyPx(poly,xi);
    double ps =  HornerTools.polyPx(polys,xi);
    double p2s =  HornerTools.polyPx(polyd2s,xi);
    double zae,zae2,nen;
    // This step is Newton applied to p/p': diff = p*p'/(p'^2 - p*p''). Example: p = x^2 at x = 1
    // gives p=1, p'=2, p''=2, nen=2, diff=1, so the next x is the root 0.
    zae= p*ps;
    zae2= ps*ps;
    nen= ps*ps - p*p2s;
    vektor[0]=xi;
    vektor[1]=p;
    vektor[2]=ps;
    vektor[3]=p2s;
    vektor[4]=zae;
    vektor[5]=nen;
    System.out.print(i+zeilenVektorZuString(vektor, nkSt));

    // Division durch null verhindern:
      if (zae==0. ) {
        // zae is 0 when p or p' is 0. Only p = 0 makes xi a root (status 0); p' = 0 with p != 0, or
        // only nen = 0, gives status 1.
        if (p == 0. ) {
          System.out.println("  zae = 0");
          // (int)(mult_i+0.5) rounds a positive estimate to the nearest integer. Before the first
          // step mult_i is still 1.0.
          return new double[] {xi, (int)(mult_i+0.5), 0.};
        }
        else { // p' = 0, p != 0
          System.out.println("   zae = 0 ∧ p != 0");
          return new double[] {xi, (int)(mult_i+0.5), 1.};
        }
      }
      else if (nen ==  0) {
        System.out.println("   nen = 0");
        return new double[] {xi, (int)(mult_i+0.5), 1.};
      }
      double diff = zae/nen;
      // This estimates the multiplicity as p'^2/(p'^2 - p*p''). For p = x^2 at x = 1 it is 4/2 =
      // 2, and near an m-fold root it tends to m.
      mult_i = ps*ps/nen;
      vekRest[0]=diff;
      vekRest[1]=mult_i;
      System.out.println(zeilenVektorZuString(vekRest, nkSt));
      // The |p| exit test below uses p at the old xi, but the updated xi is what gets returned.
      xi = xi - diff;
      // Abbruch, wenn f(xi) sehr klein
      if (Math.abs(p) < stopErr ) {
        System.out.println("  |p(xi)| < "+stopErr);
        return new double[] {xi, (int)(mult_i+0.5), 0.};
      }
      // Abbruch, wenn die Schrittweite sehr klein
      if (Math.abs(diff) < stopErr ) {
        System.out.println("  |x[i] - x[i-1]| < "+stopErr);
        return new double[] {xi, (int)(mult_i+0.5), 0.};
      }
  }
  // Status 2 means all MAX_ITER+1 passes ran without meeting a stop test.
  return new double[] {xi, (int)(mult_i+0.5), 2.};

}


 /**************************************************************************
 * zeroNewtonMultiReals
 *
 * diese Funktion ermittelt alle reellen Nullstellen eines Polynoms mit
 * dem Newton-Verfahren für mehrfache Nullstellen.
 * Rückgabe je Nullstelle: Wert und Vielfachheit.
 *
 * @param poly double[]
 * @param xStart double Startwert
 * @return double[][]
 *
 ****************************************************************************/
public static double[][] zeroNewtonMultiReals(double[] poly, double xStart) {
  int n = poly.length-1; // Grad des Polynoms
  double[][] nullStArray = new double[n][2];
  double nullstFehlerNr;
  double[] einzelNS=new double[3];
  double nSt;
  int m=1;

  // nullStArray mit NaN initialisieren
  double nan = Double.NaN;
  for (int i=0; i<n; i++) {
    nullStArray[i][0]=nan;
    nullStArray[i][1]=1;
  }

  /*******************************************************
   * Hauptschleife zur Berechnung der n Nullstellen
   *******************************************************/
  if ( n==1 ) { // spezieller Fall linearer Term
    // A degree-1 input is solved directly, without iterating.
    nSt = PolyZeros1234.linGleichung(poly[1], poly[0]) ;
    nullStArray[0][0]=nSt;
    nullStArray[0][1]=1;
    return nullStArray;
  }
  // sonst Start Nullstellenberechnung:
  int nr = 0;
  do {
    einzelNS = zeroNewtonMult(poly, xStart);
    nullstFehlerNr = einzelNS[2];
    System.out.println("nr = "+nr+"   Fehlernr = "+nullstFehlerNr+"   NS = ? "+einzelNS[0]);
    if (nullstFehlerNr != 0.) {
      for (int i=0; i<n; i++) {
        System.out.println("NullstArray: "+Arrays.toString(nullStArray[i]));
      }
      // On failure, slots not yet found stay NaN with multiplicity 1.
      return nullStArray;
    }
    nullStArray[nr][0] = einzelNS[0];
    nullStArray[nr][1] = einzelNS[1];
    nSt=einzelNS[0];
    // Vielfachheit der Nullstelle (mindestens 1):
    m = (int)Math.rint(einzelNS[1]);
    if (m < 1) m = 1;
    nullStArray[nr][1] = m;
    System.out.println("Nullstelle nr. "+nr+" = "+nSt+"     m = "+m);
    // If this root's multiplicity fills the remaining slots, return without deflating. Example:
    // n=3, nr=0, m=3.
    if ( nr+m >= n ) return nullStArray;
    // Deflationen durchführen:
    for ( int k=0; k < Math.max(1,m); k++ ) {
      poly = HornerTools.deflationLinMitRest(poly, nSt)[0];
      System.out.println(DatenZuString.polKoeffZuString("Deflation: P(x)", poly, 0., 0, 16));
    }
    nr = nr+m;
  }
  while ( nr < n-1 );
  // Larger nr values return inside the loop, so it ends with a linear remainder that is solved
  // directly.
  if ( nr == n-1 ) { //spezieller Fall linearer Term als letzte Nullstelle
    nSt = PolyZeros1234.linGleichung(poly[1], poly[0]) ;
    nullStArray[n-1][0]=nSt;
    nullStArray[n-1][1]=1;
  }
  return nullStArray;
}

/**************************************************************************
 *  Verfahren von Ostrowski
 **************************************************************************/

/** **************************************************************************
 * zeroOstrowski
 *
 * Diese Funktion ermittelt eine reelle Nullstelle eines Polynoms
 * mit dem Verfahren von Ostrowski.
 * Die maximale Anzahl von Iterationen ist auf 50 begrenzt.
 * Rückgabe: Nullstelle und Status (0 = Nullstelle gefunden)
 *
 * @param poly double[]
 * @param xStart double Startwert
 * @return double[]
 * **************************************************************************/
public static double[] zeroOstrowski(double[] poly, double xStart) {
   final double  pxErr = PolyTools.EPS_QUAD;
   final double  psErr = 1.e-17;
   final double stopErr =1.e-14;// Genauigkeit für Näherung der Nullstelle
   final int MAX_ITER = 50;
   double xi=xStart;
   double diff;

   System.out.println(DatenZuString.polKoeffZuString("f(x)", poly, 0., 0, 16));
   double[] polyd=HornerTools.hornerPolyPStrich(poly);
   System.out.println(DatenZuString.polKoeffZuString("f'(x)", polyd, 0., 0, 16));

   String tabKopf = "i              xi                  px                 ps                py                zähler               nenner               diff";
   System.out.println(tabKopf);

  for (int i = 0; i<=MAX_ITER; i++ ) { // Hauptschleife
      double px = HornerTools.polyPx(poly,xi);
      double ps = HornerTools.polyPx(polyd,xi);
      System.out.print(i + "         " +xi+"          "+px+"         "+ps+"         ");
      // Abbruch, wenn ps sehr klein
      if (Math.abs(ps) < psErr) {
        System.out.println("p' = "+ps +" ist zu klein");
        // Status 1 with value 0: the derivative is too small to divide by, so 0 is not a root
        // estimate.
        return new double[] {0.,1.};
      }
      double quot = px/ps;
      // Newton-Zwischenschritt:
      double yi=xi-quot;
      double py = HornerTools.polyPx(poly,yi);
      // This is Ostrowski's correction of the Newton step: x - (p/p')*(p(y)-p(x))/(2p(y)-p(x)),
      // with y the Newton point.
      double zaehler = py-px;
      double nenner = 2.*py-px;
      // A zero denominator, or one tiny against the numerator, ends the iteration with status 0 at
      // the current xi.
      System.out.print(py+"     "+zaehler+"         "+nenner+"          ");

      // Abbruch, wenn der Nenner sehr klein
      if ( (nenner == 0.) || (Math.abs(nenner)< Math.abs(zaehler)*pxErr) ) {
        System.out.println();
        return new double[]{xi, 0.};
      }
      diff = quot*zaehler/nenner;

      System.out.println( diff);

      // The exit test below combines |p| at the old point with the step length, so both must be
      // small.
      xi = xi - diff;

      // Abbruch nur, wenn die Summe beider Beträge klein ist:
      if ( Math.abs(px) + Math.abs(diff) < stopErr ) {
        System.out.println("Ausstieg: |p(xi)| + |x[i] - x[i-1]| = < "+stopErr);
        return new double[]{xi, 0.};
      }
  }
  return new double[]{xi, 2.};
}


 /**************************************************************************
 * zeroOstrowskiReals
 *
 * diese Funktion ermittelt die reellen Nullstellen eines Polynoms
 * mit dem Ostrowski-Verfahren und anschließender Deflation.
 *
 * @param poly double[]
 * @param xStart double Startwert
 * @return double[]
 *
 ****************************************************************************/
public static double[] zeroOstrowskiReals(double[] poly, double xStart) {
  int n = poly.length-1; // Grad des Polynoms
  // One result slot per root, prefilled with NaN. After a failure, the unfilled ones stay NaN.
  double nullStArray[] = new double[n];
  double nullstFehlerNr;

  // nullStArray mit NaN initialisieren
  double nan = Double.NaN;

  for (int i=0; i<n; i++) nullStArray[i] = nan ;

  double[] nullStplusInfo = new double[2];
  /*******************************************************
   * Hauptschleife zur Berechnung der n Nullstellen
   *******************************************************/
  // Start
  int k = 0;
  do {
    nullStplusInfo = zeroOstrowski(poly, xStart);

    nullstFehlerNr = nullStplusInfo[1];
    if (nullstFehlerNr != 0.) {
      return nullStArray;
    }
    else { // keine Fehlernummer: Nullstelle gefunden
      nullStArray[k] = nullStplusInfo[0];
    }

    // Polynom-Deflation
    double[] restPoly;
    restPoly = HornerTools.deflationLinMitRest(poly, nullStArray[k])[0];
    poly = restPoly;
    k = k + 1; // einer weiteren Nullstelle auf der Spur

  }
  while ( k < n   );
  // Arrays.sort orders NaN after all numbers, so the roots found come first.
  Arrays.sort(nullStArray); // aufsteigend sortieren
    return nullStArray;
}



/**************************************************************************
 *  Verfahren von Laguerre ( nur für reelle Zahlen )
 **************************************************************************/

/** **************************************************************************
 * zeroLaguerre
 *
 * Diese Funktion ermittelt eine  Nullstelle eines Polynoms
 * mit der Laguerre-Iteration.
 * Die maximale Anzahl von Iterationen ist auf 200 begrenzt.
 * Bei negativem Radikanden wird ein Hinweis auf komplexe Nullstellen ausgegeben
 * und mit Radikand 0 weitergerechnet.
 *
 * @param poly double[]  [0] = a0 = konstanter Term
 * @param xStart double  Startwert
 * @return double
 * **************************************************************************/
public static double zeroLaguerre(double[] poly, double xStart) {
  int MAX_ITER = 200;
  double eps = PolyTools.REL_ERR;

  int n =poly.length-1;
  double radikand;
  double xi=xStart;
  double[] polys=HornerTools.hornerPolyPStrich(poly);
  double[] polyd2s=HornerTools.hornerPolyPiStrich(poly,2);
  System.out.println(DatenZuString.polKoeffZuString("f(x)", poly, 0., 0, nk ));
  System.out.println(DatenZuString.polKoeffZuString("f'(x)", polys, 0., 0, nk ));
  System.out.println(DatenZuString.polKoeffZuString("f''(x)", polyd2s, 0., 0, nk ));

  int i=0;
  System.out.println("x"+i+" = "+xStart);

// Hauptschleife

  for (i=0; i<= MAX_ITER; i++) {
    radikand =0;
    double p  =  HornerTools.polyPx(poly,xi);
    // Abbruch, wenn p(xi) sehr klein:
    if ( Math.abs(p) < 2.e-14 )  break ;
    double ps =  HornerTools.polyPx(polys,xi);
    double p2s =  HornerTools.polyPx(polyd2s,xi);
    // G = p'/p, H = G^2 - p''/p, and the radicand is (n-1)(nH - G^2). Example: x^2-4 at x=3 gives
    // G=1.2, H=1.04, radicand 0.64, step 2/(1.2+0.8)=1, and x=2.
    double G, H;
    G = ps/p;
    H = G*G - p2s/p;
    if( PolyTools.istNegativ(radikand =(n-1)*(n*H-G*G)) ) {
      System.out.println("komplexe Nullstellen !");
      radikand=0; // reell weiterrechnen statt sqrt(negativ) = NaN
    } else if( PolyTools.istNull(radikand ) ) radikand=0;
    // Laguerre-Schritt mit betragsgrößerem Nenner; ist er 0 (G = 0, Radikand 0), wie in laguerre
    // ein Schritt der Länge 1+|xi|:
    double nenner = G + (G < 0 ? -1 : 1)*Math.sqrt(radikand);
    double diff = nenner != 0 ? n / nenner : 1 + Math.abs(xi);
    // Adding sqrt with the sign of G (+ for G = 0) gives the denominator of larger magnitude, which
    // gives the smaller step.
    xi = xi - diff ;
    // Ausgabe der Iteration, Startwert ist x0
    System.out.println("x"+(i+1)+" = "+xi);
   // Abbruch, wenn die Schrittweite relativ zu xi sehr klein
    if ( Math.abs(diff) < Math.abs(xi)*eps ) break ;
  }
  // prüfe, ob (fast) null:
	if(PolyTools.istNull(xi)) xi=0.0;
  return xi ;
}


 /**************************************************************************
 * zeroLaguerreReals
 *
 * diese Funktion ermittelt alle  Nullstellen eines Polynoms
 * mit der Laguerre-Iteration und anschließender Deflation.
 *
 * @param poly double[]
 * @param xStart double Startwert
 * @return double[]
 *
 ****************************************************************************/
public static double[] zeroLaguerreReals(double[] poly, double xStart) {
  int n = poly.length-1; // Grad des Polynoms
  double nullSt[];
  // There is no failure status here; every slot gets whatever zeroLaguerre returned.
  nullSt= new double[n];

  /*******************************************************
   * Hauptschleife zur Berechnung der n Nullstellen
   *******************************************************/
  // Start
  int k = 0;
  do {
    double[] restPoly;

    nullSt[k] = zeroLaguerre(poly, xStart);
    // Polynom-Deflation!
    restPoly = HornerTools.deflationLinMitRest(poly, nullSt[k])[0];
    poly = restPoly;
    k = k + 1; // einer weiteren Nullstelle auf der Spur
  }
  while ( k < n   );
  // Roots are sorted ascending, so they no longer follow the order in which they were found.
  java.util.Arrays.sort(nullSt); // aufsteigend sortieren
  return nullSt;
}


/**************************************************************************
 *  Laguerre Iteration für komplexe Nullstellen
 **************************************************************************/

/**
 *  <p>Beschreibung: Laguerre-Iteration für eine komplexe Nullstelle</p>
 *  <p>@param a :  komplexe Polynomkoeffizienten, [0] = konstanter Term
 *  <p>@param x :  Startwert
 *  <p>@return : Nullstelle mit Anzahl der Iterationen
 *
 */
public static CPolyCZeroRIter laguerre(Komplex0 a[], Komplex0 x)
{
  // At most MAXIT = 80 iterations; every MT-th one (10, 20, ...) takes a fractional step.
  int MR = 8,  MT = 10,  MAXIT = MT*MR;
  double EPS = PolyTools.MACHINE_EPS ;

  // frac is indexed by iter/MT, so entries 1 to 8 are used and entry 0 is not.
  double[] frac = {0.0,0.5,0.25,0.75,0.13,0.38,0.62,0.88,1.0};
// Fractions used to break a limit cycle.

    int m = a.length - 1; // Grad des Polynoms

    for ( int iter = 1 ; iter <= MAXIT ; iter++){ // Loop over iterations up to allowed maximum.
        System.out.print(iter + "   ");
     // b starts as the leading coefficient. One Horner sweep then gives p, p' and p''/2 together.
     Komplex0 b = a[m];
     double err = b.kplBetrag();

     Komplex0 d = Komplex0.kpl0NULL;
     Komplex0 f = Komplex0.kpl0NULL;

     double abx = x.kplBetrag();

//      Efficient computation of the polynomial and its first two derivatives.
        for (int j = m-1 ; j >= 0 ; j--) {
        //  Loop below is over the coefficients of the polynomial.
        f = x.kplMul(f).kplAdd(d);  //  f contains half the second derivative …
        d = x.kplMul(d).kplAdd(b);  //  d contains the first derivative …
        b = x.kplMul(b).kplAdd(a[j]);  //  and b contains the polynomial itself …
        err = b.kplBetrag() + abx*err;  //  and an estimate of the round-off error.
        }

      // EPS is 2^-52, the double machine epsilon. It scales the accumulated coefficient-size
      // bound.
      err *= EPS;             //  Estimate of round-off error in evaluating polynomial.

      // The point counts as a root when |p| is no larger than the rounding error estimated for
      // evaluating it.
      if ( b.kplBetrag() <= err) {
        System.out.println("Nullstelle: "+x.komplexZuString(nk));
        return new CPolyCZeroRIter(a, x, iter);            //    We are on the root.
      }
// The generic case: use Laguerre’s formula.

      Komplex0 g = d.kplDiv(b);  //  The quantity G in Laguerre’s formula.
      Komplex0 g2 = g.kplMul(g);  //  G*G
      // f holds p''/2, hence the factor 2 in H = G^2 - p''/p.
      Komplex0 h = g2.kplSub( f.kplDiv(b).kplMulDouble(2.0) );  //  The quantity H in Laguerre’s formula.
      // The radicand is (m-1)(mH - G^2), with the degree m taken from the coefficient count.
      Komplex0 sqRadikand = h.kplMulDouble(m).kplSub(g2).kplMulDouble(m-1); //

      Komplex0 sq = sqRadikand.kplSqrt()[0]; // Square root; take either branch …

      Komplex0 gp = g.kplAdd(sq); //  … and evaluate both denominators.
      Komplex0 gm = g.kplSub(sq); //  … and evaluate both denominators.
      double abp = gp.kplBetrag();
      double abm = gm.kplBetrag();
      // The larger denominator is kept. If both are zero, dx becomes a polar step of length 1+|x|
      // at angle iter.
      if (abp < abm) gp = gm;
// We chose the denominator larger in magnitude; if both vanish,
// take a step of length 1+|x| in a direction depending on iter.

      Komplex0 dx = Math.max(abp,abm) > 0.0 ? gp.kplDivDoubleKehrwert((double)m):  Komplex0.kplPolar(1+abx,iter);

        Komplex0 x1 = x.kplSub(dx); // Laguerre’s new estimate of root.

        // Convergence means the new estimate equals the old one exactly.
        if (x.kplIstGleich(x1))
            return new CPolyCZeroRIter(a, x, iter);     //  Converged.

    if ((iter % MT) != 0){
         x = x1.kplKopie() ;
    } else {                   //    Every so often we take a fractional step,
//         to break any limit cycle.
        x =x.kplSub( dx.kplMulDouble(frac[iter/MT]));

    }
}
    // Thrown after MAXIT iterations without an exact hit.
    throw new ArithmeticException   ("too many iterations in Laguerre");

}


/**
 *   zRoots   Berechnet alle Nullstellen
 *  <p>@param a :  Polynomkoeffizienten
 *  @param polish :  Flag für die Laguerre-Nachpolitur
 *   @return : Polynom mit seinen komplexen Nullstellen
 *
 */
public static CpolyCzerosAll zRoots(Komplex0 a[],boolean polish)
{
  double EPS=1.e-14;

  int i=0,j,jj,m = a.length-1; // Grad des Polynoms

  Komplex0[] roots = new Komplex0[m];


  Komplex0[] ad =new Komplex0[m+1]; // Kopiere Koeffizienten

  for (j=0;j<=m;j++) ad[j]=a[j];

  Komplex0 x, b, c;


  for (j=m-1;j>=0;j--) { //  Hauptschleife --> Polynom wird deflationiert
    x=Komplex0.kpl0NULL;

    // ad_v holds the leading j+2 coefficients, which is the current deflated polynomial of degree
    // j+1.
    Komplex0[] ad_v = new Komplex0[j+2];
    for (jj=0;jj<j+2;jj++) ad_v[ jj ] = ad[jj];

    // Every root search starts at 0.
    x  = laguerre(ad_v,x).getZero();

    // The imaginary part is dropped when it is at most 2e-14 times the real part's magnitude.
    if (Math.abs(x.getIm()) <= 2.0*EPS*Math.abs(x.getRe())){
         x  = new Komplex0( x.getRe() ,0.0);
    }
    // Roots are filled from index m-1 down to 0.
    roots[j]=x.kplKopie();
    b=ad[j+1];

    // Synthetic division leaves the quotient in ad[0..j]; the final remainder in b is discarded.
    for (jj=j;jj>=0;jj--) { //  Koeffizientendeflation durch synthetische Division (Horner).

      c=ad[jj];
      ad[jj]=b;
      b=x.kplMul(b).kplAdd(c);
    }
  }

  if (polish)

    for (j=0;j<m;j++)  //  Polieren der Nullstellen
      roots[j]=laguerre(a,roots[j]).getZero();

  // Insertion sort by real part. It is stable, so equal real parts keep their relative order.
  for (j=1;j<m;j++) { // Insertion-Sort, aufsteigend nach Realteil
        x=roots[j];
        for (i=j-1;i>=0;i--) {
          if (roots[i].getRe() <= x.getRe()) break;
          roots[i+1]=roots[i];
        }
        roots[i+1]=x;
      }
      return new CpolyCzerosAll(a,roots);
}


/**
 * Müller  komplexe Nullstellenberechnung
 *
 * @param poly double[]
 *@param MAX_ITER int
 **/

public static Komplex0 zeroMullerCpl(double[] poly, int MAX_ITER){

  // Start points are -0.125, 0 and 0.125.
  double xStart=0.125;
// Startwerte fuer die Iteration:
  Komplex0 x0 =new Komplex0 (-xStart,0.0);
  Komplex0 x1 =new Komplex0(0.0,0.0);
  Komplex0 x2 =new Komplex0(xStart,0.0);
  // Abfangen des Sonderfalls Nullstelle bei 0:
  if (HornerTools.polyPx(poly,0) == 0.) return Komplex0.kpl0NULL ;
// Hauptschleife zur Berechnung der x[i]:
    for (int i = 1; i<=MAX_ITER; ++i ) {
      System.out.println();
      System.out.println(i+". Iteration");
      System.out.println("==============");
      System.out.println("x0 = "+x0.komplexZuString(nk)+"   x1 = "+x1.komplexZuString(nk)+"   x2 = "+x2.komplexZuString(nk));

      Komplex0 q, f0,f1,f2,qPlus1,qQuadr,qM2Plus1;
      Komplex0 A,B,C,diskr,nen,tmp;
      Komplex0[] sqrtDiskr;
      // q is the ratio of the last two step lengths.
      q=x2.kplSub(x1).kplDiv(x1.kplSub(x0));
      f0=HornerTools.fPolynom(poly,x0);
      f1=HornerTools.fPolynom(poly,x1);
      f2=HornerTools.fPolynom(poly,x2);
      // x2 neu bestimmen, solange |f(x2)| zu stark wächst:
      do {
        // Verhältnis q halbieren, wenn |f(x2)| zu groß:
        if (f2.kplBetrag() > 10.0 * f1.kplBetrag() )
          q=q.kplDiv(Komplex0.kpl0ZWEI);
        // A, B and C define a quadratic in the scaled step from x2. The new point is x2 -
        // (x2-x1)*2C/(B ± sqrt(B^2-4AC)).
        qPlus1 = q.kplAdd(Komplex0.kpl0EINS) ;
        qQuadr = q.kplMul(q) ;
        qM2Plus1= q.kplMul(Komplex0.kpl0ZWEI).kplAdd(Komplex0.kpl0EINS) ;
        // Koeffizienten A, B, C neu berechnen:
        A = q.kplMul(f2).kplSub(qPlus1.kplMul(f1)).kplAdd( qQuadr.kplMul(f0) ) ;
        B = qM2Plus1.kplMul(f2).kplSub( qPlus1.kplMul( qPlus1).kplMul(f1)).kplAdd( qQuadr.kplMul(f0) ) ;
        C = qPlus1.kplMul(f2) ;
        // Loesung der quadratischen Gleichung:
        diskr=B.kplMul(B).kplSub(A.kplMul(C).kplMul( new Komplex0(4, 0.0) ));
        sqrtDiskr = diskr.kplSqrt( ) ;
        nen = B.kplAdd(sqrtDiskr[0] ) ;
        // The larger denominator is chosen to keep the step small.
        if ( B.kplAdd(sqrtDiskr[0] ).kplBetrag() <  B.kplAdd(sqrtDiskr[1] ).kplBetrag() ) nen=B.kplAdd(sqrtDiskr[1] ) ;
        // With a zero denominator the point is reset to 1.
        if ( nen.kplIstNull() )
          x2 = Komplex0.kpl0EINS ;
        else {
          tmp=C.kplDiv(nen).kplMulDouble(2.0);
          x2 = x2.kplSub(x2.kplSub(x1).kplMul(tmp)); // Ruecktransformation !
        }
        f2 = HornerTools.fPolynom(poly,x2);
      }
      while (f2.kplBetrag() > 10.0 * f1.kplBetrag() ) ;

 // Mit dem neuen x2 den nächsten Näherungswert x3 berechnen:
      q=x2.kplSub(x1).kplDiv(x1.kplSub(x0));
      qPlus1 = q.kplAdd(Komplex0.kpl0EINS) ;
      qQuadr = q.kplMul(q) ;
      qM2Plus1= q.kplMul(Komplex0.kpl0ZWEI).kplAdd(Komplex0.kpl0EINS) ;
        // Koeffizienten A, B, C neu berechnen:
      A = q.kplMul(f2).kplSub(qPlus1.kplMul(f1)).kplAdd( qQuadr.kplMul(f0) ) ;
      B = qM2Plus1.kplMul(f2).kplSub( qPlus1.kplMul( qPlus1).kplMul(f1)).kplAdd( qQuadr.kplMul(f0) ) ;
      C = qPlus1.kplMul(f2) ;
      System.out.println("A = "+A.komplexZuString(nk)+"  B = "+B.komplexZuString(nk)+"  C = "+C.komplexZuString(nk));

      diskr=B.kplMul(B).kplSub(A.kplMul(C).kplMul( new Komplex0(4, 0.0) ));
      System.out.println("diskr = "+diskr.komplexZuString(nk));

      sqrtDiskr = diskr.kplSqrt( ) ;
      nen = B.kplAdd(sqrtDiskr[0] ) ;
      if ( B.kplAdd(sqrtDiskr[0] ).kplBetrag() <  B.kplAdd(sqrtDiskr[1] ).kplBetrag() ) nen=B.kplAdd(sqrtDiskr[1] ) ;
      Komplex0 x3;
      if ( nen.kplIstNull() )
        x3 = Komplex0.kpl0EINS ;
      else {
        tmp=C.kplDiv(nen).kplMulDouble(2.0);
        x3 = x2.kplSub(x2.kplSub(x1).kplMul(tmp)); // Ruecktransformation !
      }

      System.out.println("x3 = "+x3.komplexZuString(nk));
      // The stop test is relative: |x3-x2| < 1e-14*|x3|. For x3 = 0 it needs an exact zero step.
      Komplex0 diff = x3.kplSub(x2) ;

 // Stoppkriterium relativ zum Betrag von x3:
      if ( diff.kplBetrag() <  x3.kplMulDouble(1.e-14).kplBetrag() ) {
        // An imaginary part below 1e-10 is set to 0 on x3 itself.
        if ( Math.abs(x3.getIm()) < 1.e-10 ) x3.setIm(0.0);
      // Nullstelle gefunden, gib die komplexe Loesung x3 zurueck:
        System.out.println(i+" Iterationen;  x0 = "+x2.komplexZuString(nk));
        return x3;
      }
      // Shift the three points so the next pass uses the newest ones.
      x0=x1;
      x1=x2;
      x2=x3;
    }
// Keine Konvergenz: letzte Naeherung zurueckgeben
  if ( Math.abs( x2.getIm()) < 1.e-12 )  x2.setIm(0.0);
  return x2;
}

/** 
 * Muellerberechnung aller komplexen
 *  Nullstellen von  Polynomen (mit reellen Koeff.)
 *
 * @param poly double[]
 * @param MAX_ITER int
 * @return Komplex0[]
 */

public static Komplex0[] zeroMullerKomplett(double[] poly, int MAX_ITER){

    int n = poly.length-1; // Grad des Polynoms

  Komplex0[] nullstCpl  = new Komplex0[n];

  double[] restPol = poly;
   double re,im ;
   int i0 = 0;
   do {
        nullstCpl[i0]=  zeroMullerCpl(restPol, MAX_ITER);
        re=nullstCpl[i0].getRe();
        im=nullstCpl[i0].getIm();
        System.out.println("Nullstelle Nr. "+i0+":  "+nullstCpl[i0].komplexZuString(nk));
        // Bei komplexen Nullstellen auch die konjugiert komplexe berücksichtigen:
        if ( Math.abs(im)  > 1.e-8 ) {
          // Real coefficients mean the conjugate is also a root. An imaginary part above 1e-8
          // counts as complex.
          nullstCpl[i0+1] = nullstCpl[i0].kplKonj();
          System.out.println("konj. kompl. NS Nr. "+(i0+1)+":  "+nullstCpl[i0+1].komplexZuString(nk));
          // Deflation durchführen

          if ( i0 < n-2) {
              // Divide out x^2 - 2re*x + (re^2+im^2). Example: 1±2i gives x^2 - 2x + 5. No
              // deflation happens when the pair fills the last two slots.
              restPol=HornerTools.deflationQuadrMitRest(restPol, -2.*re, re*re+im*im)[0];
              System.out.println(DatenZuString.polKoeffZuString("restPol0(x)",restPol,0., 6, PolyZeros.nk));
            }
          i0 += 2;
        }
        else  {
          // nur eine reelle Nullstelle: Deflation des Polynom für weitere Nullstellen.
          if ( i0 < n-1  ) {
            // Linear deflation only happens while slots remain after this one.
            restPol=HornerTools.deflationLinMitRest(restPol, nullstCpl[i0].getRe())[0];
            System.out.println(DatenZuString.polKoeffZuString("restPol0(x)",restPol,0., 6, PolyZeros.nk-3));
          }
          i0 ++;
        }
  }
  while ( i0 < n  );
  return nullstCpl;
}


/**************************************************************************
 *  Verfahren von Bairstow
 **************************************************************************/

/**
 * findePolyNullstBairstow_CBond
 *
 * Ein Bairstow-Schritt: spaltet vom normierten Polynom a (a[0] = 1,
 * a[n] = konstantes Glied) vom Grad polGrad1 einen quadratischen Faktor
 * x^2 + r*x + s ab. r und s werden in a[polGrad1-1] und a[polGrad1]
 * abgelegt, das Restpolynom in a[0..polGrad1-2].
 *
 * @param polGrad1 int
 * @param a double[]
 * @param b double[]
 * @param c double[]
 * @param d double[]
 * @param precision_error_flag int
 */
static void findePolyNullstBairstow_CBond(int polGrad1, double[] a, double[] b, double[] c, double[] d, int precision_error_flag) {
  double s, r, dr, ds, dn, drn, dsn, eps;
  s = 0.;
  r = 0.;
  dr = 1.;
  ds = 0.;
  eps = 1.e-14;
  int iter = 1;
  // Iterate until the correction |dr|+|ds| drops below eps.
  while ( Math.abs(dr) + Math.abs(ds) > eps ) {
    // Neustart mit neuem zufaelligen r:
    if (iter % 200 == 0)  r = Math.random() / 16000. ;
    // Every 200 passes r restarts at a small random value. Every 500 passes eps grows tenfold.
    if (iter % 500 == 0) {
      eps = eps *10;
      precision_error_flag = 1;
      System.out.println("Präzisionsverlust\n");
    }
    // b[0] and c[0] are set to 1 by the caller, and b[1], c[1] treat the missing b[-1] as 0.
    b[1] = a[1]-r;
    c[1] = b[1]-r;
    for (int i = 2; i<= polGrad1; i++)  {
      b[i] = a[i] - r*b[i-1] - s*b[i-2] ;
      c[i] = b[i] - r*c[i-1] - s*c[i-2] ;
    }
    // Indexing polGrad1-3 needs polGrad1 >= 3, which the caller's n > 2 loop guarantees.
    dn  = c[polGrad1-1]*c[polGrad1-3] - c[polGrad1-2]*c[polGrad1-2];
    drn = b[polGrad1]*c[polGrad1-3] - b[polGrad1-1]*c[polGrad1-2] ;
    dsn = b[polGrad1-1]*c[polGrad1-1] - b[polGrad1]*c[polGrad1-2];
    // For a near-singular system, both corrections are taken as 1/1.
    if ( Math.abs(dn) < 1e-16 ) {
      dn = 1.;
      drn = 1.;
      dsn = 1.;
    }
    dr = (drn / dn);
    ds = (dsn / dn);
    r += dr;
    s += ds;
    iter += 1;
  }
  // The quotient goes to a[0..polGrad1-2], with r and s stored behind it.
  for (int i = 0; i< polGrad1-1; i++)  a[i] = b[i];
  a[polGrad1] = s;
  a[polGrad1-1] = r;
}


/**
 * polyNullstBairstow_CBond1991
 *
 * diese Funktion ermittelt alle  Nullstellen eines Polynoms
 * mit dem Bairstow-Verfahren durch Abspalten quadratischer Faktoren.
 *
 * @param poly double[]  [0] = konstanter Term, Grad höchstens 50
 * @return Komplex0[]
 */
public static Komplex0[] polyNullstBairstow_CBond1991(double[] poly) {
  int polGrad = poly.length-1;
  int MAX_GRAD = 50;
  if ( polGrad > MAX_GRAD )
    throw new IllegalArgumentException(" Der maximal zulässige Polynomgrad ist "+MAX_GRAD);
  // Coefficients are reversed so that a[0] is the leading one, then normalized to 1.
  double[] a = new double[polGrad+1];
  double[] b = new double[polGrad+1];
  double[] c = new double[polGrad+1];
  double[] d = new double[polGrad+1];
  Komplex0[] nullstCpl = new Komplex0[polGrad];
  int i;
  // Koeffizienten umkehren: a[0] = Leitkoeffizient
  for (i = 0; i<= polGrad; i++) a[i] = poly[polGrad-i];
  // normieren:
  if ( a[0] != 1. ) {
    // The loop runs downward so that a[0] is divided last. Running it upward would set a[0] to 1
    // first and leave the other coefficients unscaled.
    for (i = polGrad; i>= 0; i--) a[i] /= a[0];
  }
  for (i = 0; i<= polGrad; i++) d[i] = a[i];
  c[0] = 1.;
  b[0] = 1.;
  int n = polGrad;
  int precision_error_flag = 0;
  // quadratische Faktoren abspalten:
  for ( ; n > 2; n -= 2) {
    // Each call removes one quadratic factor, so n ends at 1 or 2.
    findePolyNullstBairstow_CBond(n, a, b, c, d, precision_error_flag);
  }
  System.out.println("Polynom-Nullstellen mit Bairstow");
  // Factor i sits in a[i-1], a[i]. For odd degree the pairs stop at i=3, leaving the linear term x
  // + a[1].
  for (i = polGrad; i>= 2; i -= 2) {
    System.out.println("quadratischer Term:   x^2 + "+a[i-1]+"x + "+a[i]);
    Komplex0[] quadLoes = PolyZeros1234.quadrGleichungCpl(1.0, a[i-1], a[i]);
    nullstCpl[polGrad-i] = quadLoes[0];
    nullstCpl[polGrad-i+1] = quadLoes[1];
    System.out.println("x"+(polGrad-i+1)+" = "+quadLoes[0].komplexZuString(nk-3));
    System.out.println("x"+(polGrad-i+2)+" = "+quadLoes[1].komplexZuString(nk-3));
  }
  // bei ungeradem Grad bleibt ein linearer Term:
  if ( n % 2 == 1 ) {
    nullstCpl[polGrad-1] = PolyZeros1234.linGleichungCpl(1.0, a[1]);
    System.out.println("Der lineare Term ist: x + "+a[1]);
    // The root of x + a[1] is -a[1].
    System.out.println("x"+polGrad+" = "+(-a[1]));
  }
  return nullstCpl;
}


public static double[] BairstowAc(double[] a, double qkv, double qkp1v, double qkvm1) {
  final double EPS = 1e-12;

  final int n = a.length - 1;
  // The recurrences divide by x^2 - u*x - w; u and w are the start values built from the inputs.
  double u = qkv + qkp1v;
  double w = -qkp1v * qkvm1;

  double[] b = new double[n + 1];
  double[] c = new double[n + 1];
  double jota = 0.;
  double kappa = 0.;

  int k = 0;
  double nenner;
  // Hauptschleife
  do {
    k++;
    b[0] = a[n];
    b[1] = a[n - 1] + u * b[0];
    for (int i = 2; i <= n; i++) b[i] = a[n - i] + u * b[i - 1] + w * b[i - 2];
    c[0] = b[0];
    c[1] = b[1] + u * c[0];
    for (int i = 2; i < n; i++) c[i] = b[i] + u * c[i - 1] + w * c[i - 2];
    // Needs n >= 3 for c[n-3]. The loop runs at most 21 passes and stops early if nenner is 0.
    nenner = c[n - 2] * c[n - 2] - c[n - 1] * c[n - 3];
    if (nenner != 0.) {
      double z1 = b[n] * c[n - 3] - b[n - 1] * c[n - 2];
      double z2 = b[n - 1] * c[n - 1] - b[n] * c[n - 2];
      jota = z1 / nenner;
      kappa = z2 / nenner;
      u += jota;
      w += kappa;
    }
  }
  while ( (k <= 20)  && (nenner != 0.) && ( (Math.abs(jota) >= EPS) || (Math.abs(kappa) >= EPS) ) ) ;
  // Returns the final u and w, whether or not the corrections got below EPS.
  return new double[]{u, w};
}



/**
 * zeroBairstowKrucker
 *
 * Diese Funktion ermittelt alle  Nullstellen eines Polynoms
 * mit dem Bairstow-Verfahren.
 *
 * @param pn Polynomkoeffizienten, [0] = konstanter Term
 * @param ITER_MAX maximale Anzahl der Iterationen je quadratischem Faktor
 * @return Komplex0[]
 */
public static Komplex0[] zeroBairstowKrucker(double[] pn, int ITER_MAX) {
  final double EPSILON = 1e-12;
  double f, g, fp, gp, fq, gq, dJ, palt, qalt;
  double[] h1, h2;
  int iter = 0, x0count;
  int n = pn.length-1;
  Komplex0[] nullstCpl = new Komplex0[n];
  h1 = new double[n + 1];
   h2 = new double[n + 1];

  // This normalizes the caller's pn in place; pn[n] is divided by itself last.
  if (pn[n] != 1.0) {
    // normieren, damit pn[n] immer 1 ist:
    for (int k = 0; k <= n; k++)
      pn[k] /= pn[n];
  }
  x0count = 0;

  // Hauptschleife zur Berechnung der n Nullstellen mit dem Bairstow-Verfahren:
  while (n > 2) {
    // Startwerte für den quadratischen Faktor x^2 - p*x - q
    double p = -2.0,
        q = -1.0;
    // The factor has the form x^2 - p*x - q, starting as x^2 + 2x + 1.
    System.out.println("p="+p+"  q="+q);
    int i = 0;
    iter = 0;
    // Bairstow-Iteration für einen quadratischen Faktor:
    while (true) {
      // h1 is the division by the factor. f = h1[1] and g = h1[0] form the remainder, and h2 gives
      // its partial derivatives.
      h1[n] = pn[n]; // erste Division durch den quadratischen Faktor
      h1[n - 1] = pn[n - 1] + h1[n] * p;
      for (i = n - 1; i > 0; i -- )
        h1[i - 1] = pn[i - 1] + h1[i] * p + h1[i + 1] * q;
      // Rest der Division:
      f = h1[1];
      g = h1[0];
      h2[n] = h1[n];
      h2[n - 1] = h1[n - 1] + h2[n] * p;
      for (i = n - 1; i > 1; i -- )
        h2[i - 1] = h1[i - 1] + h2[i] * p + h2[i + 1] * q;
      // partielle Ableitungen des Rests nach p und q:
      fq = h2[3];
      fp = gq = h2[2];
      gp = h2[1];
      dJ = fp * gq - fq * gp;
      // A Jacobian judged zero is replaced by 1 to avoid dividing by zero.
      if (PolyTools.istNull(dJ))
        dJ = 1;
      palt = p;
      qalt = q;
      // Newton-Schritt für p und q:
      p -= (f * gq - fq * g) / dJ;
      q -= (fp * g - f * gp) / dJ;
      iter++ ;
      if (iter > ITER_MAX ) {
        System.out.println(
            "Maximale Iterationszahl erreicht; Berechnung gescheitert !");
        // Failure is signalled by a one-element array holding null.
        nullstCpl = new Komplex0[1];
        return nullstCpl;
      }
      if ( !((Math.abs(palt - p) + Math.abs(qalt - q)) > EPSILON) ) break;
    }

    p = PolyTools.rundeGanzzahlig(p);
    q = PolyTools.rundeGanzzahlig(q);

    // Nullstellen des quadratischen Faktors:
    Komplex0[] quadCpl = PolyZeros1234.quadrGleichungCpl(1.0, -p, -q);

    System.out.println("Lösungen: ");
    System.out.println("x"+x0count + " = " + quadCpl[0].komplexZuString(nk-3));
    System.out.println("x"+(x0count+1) + " = " + quadCpl[1].komplexZuString(nk-3));

    nullstCpl[x0count] = quadCpl[0];
    nullstCpl[x0count + 1] = quadCpl[1];
    x0count += 2;

    // Deflation durchführen:
    pn = HornerTools.deflationQuadrMitRest(pn, -p, -q)[0];
     System.out.println(DatenZuString.polKoeffZuString("zerlPol"+i+"(x)",pn,0., 6, nk));

    n -= 2;
  }
  // Restliche lineare/quadratische Gleichung (einfach):
  if (n==1) {
    // pn is monic here, so the root of pn[1]x + pn[0] is -pn[0].
    nullstCpl[x0count] = new Komplex0( -pn[0], 0.0);
    System.out.println("x"+x0count + " = " + nullstCpl[x0count].komplexZuString(nk-3));
  }
  else{
    // For degree 2 the rest is monic, x^2 + pn[1]x + pn[0].
    Komplex0[] quadCpl = PolyZeros1234.quadrGleichungCpl(1.0, pn[1], pn[0]);
    nullstCpl[x0count] = quadCpl[0];
    nullstCpl[x0count + 1] = quadCpl[1];
  }


    return nullstCpl;
  }






  //////////////////////////////////////////////////////////////////////////////////////////
  // Reelles Bairstowverfahren
  // Input:  poly (Grad mindestens 3), MAX_ITER (Anzahl der Iterationen)
  // Output: Koeffizienten {t, r, 1} des quadratischen Faktors x^2 + r*x + t
  ////////////////////////////////////////////////////////////////////////////////////////
public static double[] zeroBairstowWIKI(double[] poly, int MAX_ITER) {
  int n=poly.length-1;
  if ( n < 3)  throw new IllegalArgumentException(
            "Der Polynomgrad muss mindestens 3 betragen !");
  // Startwerte:
 double r=poly[n-1]/poly[n];

  // r starts from the negated bound, and t = r^2/4, so the first factor is (x + r/2)^2.
  r=-LagePolyNullstellen.zeroGrenzeKrucker(poly);

  double t=poly[n-2]/poly[n];
  t=r*r/4;
  double b0, m, q0, da0, b1, b2, q1, q2, d, da1;


  // There is no convergence test; all MAX_ITER+1 Newton steps are always taken.
  for ( int nr = 0 ;nr<=MAX_ITER; nr++) {

    b0 = poly[n];

    b1 = 0;
    q0 = 0;
    q1 = 0;
    for ( int j=n-1; j>=0; j-- ) {
      b2=b1;
      b1=b0;
      b0=poly[j]-r*b1-t*b2;
      q2=q1;
      q1=q0;
      q0=b2-r*q1-t*q2;
    }
    // b and q follow two-term recurrences, giving the remainder and its derivatives for the
    // correction of r and t.
    m=-t*q1-r*q0;
    d=q0*q0-m*q1;
    da1=(b0*q1-b1*q0)/d;
    da0=(b1*m-b0*q0)/d;
    r -= da1;
    t -= da0;
  }
    // Returns the coefficients from the low order up: x^2 + r*x + t.
    return new double[]{t, r, 1.};
}

/**
 * erzeugeBegleitMatrix
 *
 * Normiert poly (verändert das übergebene Array) und erzeugt die Begleitmatrix.
 *
 * @param poly double[]
 * @return double[][]
 */
public static double[][] erzeugeBegleitMatrix(double[] poly) {
  int n = poly.length-1;
  //Poly normieren:
  if (poly[n] != 1.0 ) {
    // poly[n] is left out of the loop so it stays the divisor for every entry. The caller's array
    // is changed in place; only poly[0..n-1] are normalized.
    for (int i = 0; i <= n-1; i++) poly[i]=poly[i]/poly[n];
  }
  double BglMat[][] = new double[n][n];
  // Subdiagonale mit Einsen besetzen:
  for (int ze = 1; ze <= n-1; ze++) BglMat[ze][ze-1] = 1;

  // rechte Spalte bestimmen:
  for (int ze = 0; ze <= n-1; ze++) {
    // The explicit zero branch stores 0 rather than -0.0 for zero coefficients. Example: x^2-3x+2
    // gives [[0,-2],[1,3]] with eigenvalues 1 and 2.
    if ( poly[ze] == 0. )
      BglMat[ze][n-1] = 0;
    else
      BglMat[ze][n-1] = -poly[ze];
  }

  return BglMat;
}


 /**  *************************************************************
  * zeroBegleitmatrix
  *
  *  Funktion zum Finden der Nullstellen als Eigenwerte der
  *  Begleitmatrix mit Nutzung von JAMA
  *
  ***************************************************************/
public static Komplex0[] zeroBegleitmatrix(double[] poly) {
  Komplex0[] nullstCpl;
  int n = poly.length-1;
  // erzeugeBegleitMatrix normalizes the caller's poly array in place.
  nullstCpl = new Komplex0[n];
  // Begleitmatrix erzeugen:
  double[][] begleitMatrix=erzeugeBegleitMatrix(poly);
  Matrix A=new Matrix(begleitMatrix);
  // Eigenwerte ausrechnen:
  EigenvalueDecomposition Eig = A.eig();

  // JAMA returns eigenvalues in matrix order, not sorted. Complex eigenvalues appear as conjugate
  // pairs across the real and imaginary arrays.
  double EigWerteRe[] = Eig.getRealEigenvalues();
  double EigWerteIm[] = Eig.getImagEigenvalues();
    for (int i = 0; i<n; i++) {
       nullstCpl[i]=new Komplex0(EigWerteRe[i], EigWerteIm[i]);
     }
    return nullstCpl;
}


}
