package ixroRio;

import formatiereDatenausgabe.DatenZuString;

import java.util.Arrays;

import selraVan.HornerTools;
import selraVan.PolyTools;

/************************************
*	Klasse für Polynome 
*	in einer Variable (skalare Koeff). 
**************************************/
public class Polynom
{
  // Schranke, unterhalb derer Koeffizienten als 0 gelten
  static public final double EPS = 1.0e-14;
  
  /**
   * Built from 0.0, which is trimmed, so the zero polynomial holds an empty array and istNull
   * matches any input whose coefficients all fall below EPS.
   */
  static public final Polynom P_NULL = new Polynom( 0.0 );
  static public final Polynom P_EINS = new Polynom( 1.0 );
  
  // speicher die Koeffizienten in aufsteigender Folge = Potenzenordnung 
  private double koeff[];
  
  
  //  Konstruktoren
  /** Konstruktor für Polynome in aufsteigender Folge. Führende Nullen werden abgeschnitten.
      Übergabeparameter rel können einzeln oder als Array übergeben werden. */
  public Polynom( double...rel )
  {  
	  super(); 
	  // Copies only up to the last coefficient with magnitude at least EPS, so the caller's array
	  // is never shared.
	  koeff = Arrays.copyOf( rel, length(rel) );
  }
  
  // Kürzen Nullen am Ende
  private static int length( double[] rel ){ int i = rel.length-1;
         // Trims from the high-power end only. Small low-order coefficients stay, so (1e-15, 2,
         // 1e-16) keeps length 2.
         while( i>=0  &&  Math.abs( rel[i] ) < EPS ){ --i; }
         return i + 1; 
  }
  
  
    // setter getter
  public double[] getKoeff(){ return koeff; }
  /**
   * Stores the array as given, with no copy and no trimming, so polGrad and istGleich then see any
   * trailing zeros.
   */
  public void setKoeff( double[] re ){ this.koeff = re; }

  // weitere Methoden
  public int polGrad(){ return Math.max( 0, koeff.length-1 ); }
  
  
  //  Methoden zu Überprüfungen
  /** Methode, um zwei Polynome auf identische Koeffizienten zu überprüfen. */
  public boolean istGleich( Object obj )
  { // Test auf null
    if ( obj == null ) return false;
    // Test auf Gleichheit der Klassen
    if ( this.getClass() != obj.getClass() ) return false;
    // Comparison is exact per element via Arrays.equals, with no tolerance beyond the
    // constructor's trimming.
    Polynom andere = (Polynom) obj;
    // Jetzt: Objekte sind die gleiche Klasse => arrays vergleichbar
    return Arrays.equals( koeff, andere.koeff );
  }
  
  /** Methode, um Polynome auf 0 zu prüfen. */
  public boolean istNull()
  { return istGleich( P_NULL ); }
  
  /** Methode, um Polynome auf Eins zu prüfen. */
  public boolean istEins()
  { return istGleich( P_EINS ); }
  
  
  //  Methoden für Koeffizienten
  /** skalar*Polynom */
  public Polynom sMult(final double skal_f )
  {
    // Returns the shared P_NULL instance.
    if( istNull() || skal_f == 0.0 ) return P_NULL;
    
   double temp[] = new double[1+polGrad()];
    for( int k=0;  k <= polGrad(); k++ )
       temp[k] = koeff[k]*skal_f;
    
    return new Polynom( temp );
  }
  
  /** Bestimme das Produkt zweier Polynome. */
  public Polynom mul( final Polynom y )
  {
    // This check is needed because the zero polynomial has an empty array while polGrad reports 0,
    // so the loop would read koeff[0].
    if( istNull() || y.istNull() ) return P_NULL; 
    // Returns the operand itself, not a copy.
    if(   istEins() ) return y; 
    if( y.istEins() ) return this; 
  
    // Degrees 2 and 3 give 6 product coefficients.
    double temp[] = new double[ 1+polGrad()+y.polGrad() ]; // vorbereiten Speicher in double 
    
    for( int j=0;  j<=       polGrad(); j++ )
      for( int k=0;k<=  y.polGrad(); k++ )
        { temp[ j+k ] += koeff[j] * y.koeff[k]; } 
    
    return new Polynom( temp ); 
  }

  /** Bestimme die Summme zweier Polynome. */
  public Polynom add( final Polynom y )
  { 
    // Returns the other operand itself, not a copy.
    if(       istNull() ) return y; 
    if(     y.istNull() ) return this; 
    
    double rel[] = new double[ 1+Math.max( polGrad(), y.polGrad() ) ]; // vorbereiten Speicher 
    
    for( int p=0;  p < rel.length; p++ )
       rel[p] = get( p ) + y.get( p ); 
    
    // Cancelled leading terms are trimmed, so (1+x)+(-x) becomes {1}.
    return new Polynom( rel ); 
  }
  
  /** Liest i.-ten Koeffizienten aus. */
  public double get( final int i )
    { if( i < 0 ) throw new IndexOutOfBoundsException();
      // The istNull test guards the empty array of the zero polynomial, whose polGrad is still 0.
      return !istNull()  &&  i <= polGrad() ? koeff[i] : 0.0; 
    }
  
  /** Bestimme Differenz zweier Polynome mit add(..), sMult(..). */
  public Polynom sub( final Polynom y )
  { return add( y.sMult( -1.0  ) ); }

  
  /** Polynomdivision mit Rest, liefert { Quotient, Rest }. */
  public Polynom[] div( final Polynom divisoPol )
  {
	  	if( divisoPol.istNull() )  throw new ArithmeticException( "Division durch 0 !" );
	  
	  
	    // This is the number of quotient coefficients, so degree 5 divided by degree 2 gives 4. If
	    // it is at most 0, the quotient is 0 and the remainder is this itself.
	    int quotientengrad = this.polGrad() -divisoPol.polGrad() + 1;
	    if(   quotientengrad <= 0  ) return new Polynom[]{ P_NULL, this };		
		  
  		// Works on a copy so this polynomial's coefficients are left unchanged; the zero
  		// polynomial gets the entry {0}.
  		double[] rest = Arrays.copyOf( this.koeff, 1 + polGrad() ); 
  		
        double[] quot = new double[ quotientengrad  ];		
		
       int nennerHochter = divisoPol.polGrad();
       // For a nonzero divisor, trimming keeps this leading coefficient at or above EPS.
       double diviso = divisoPol.koeff[nennerHochter];
	       
       // Eliminates from the highest power down. Remainder entries at or above the divisor degree
       // are set to exactly 0, so no rounding residue is left there.
       for( int i=quotientengrad-1;  i >= 0;  i-- )  
       {
         double q = rest[nennerHochter+i] / diviso;  // führender Koeff von rest[]
          		 quot[i] = q;
         for( int j=0;  j <= nennerHochter;  j++ )
            rest[ i+j ] -= q * divisoPol.koeff[j];       
         rest[ nennerHochter+i ] = 0.0;  // eliminiert
       }
       
      // verpacke
      return new Polynom[ ] { new Polynom( quot ), new Polynom( rest ) };	
		
		
  }
 
  /** Größter gemeinsamer Teiler */
  /*   einfacher Euklid für Polynome  gcd(p,q)   */	
  public static Polynom gcd( Polynom p, Polynom q )
  { 
	  Polynom r;
	  // Loops until the remainder counts as zero. The result keeps whatever leading coefficient it
	  // has.
	  for (; !(q.istNull()); p = q, q = r)
		  r = p.div(q)[1];
	  return p;
  }
  
  
  // rechnet p(x0) Wert an Stelle x = x0
  
  /** Polynomauswertung nach Horner */
  public double fPolynom(final double x0 )
  {
  	int n = this.polGrad(); 
  	double erg = get( n );  // Nullpolynom: 0
  	 // For 1+2x+3x^2 at x0=2 this runs 3, then 3*2+2=8, then 8*2+1=17.
  	 for( int i=n-1; i>=0; i-- ) erg = erg*x0 + this.koeff[i];
  	return erg; 
  }
  
  
  /** Ableitung eines Polynoms  1. Abl  
   *   p(x) = SUM a  x^k ,  p'(x) = SUM k*a  * x^{k-1}   */
  public Polynom polyFStrich()
  { 
  	
    // Constants, including zero, have derivative zero.
    if( 1 > polGrad() ) return P_NULL;  // keine Ableitung
    	
    	double[] polyFs  =  new double[ polGrad() ] ;
		
    	// 1+2x+3x^2 becomes 2+6x.
    	for( int k=polGrad(); k >0;  k-- )
      	   polyFs[k-1] = k * this.koeff[k];
      
    	 return new Polynom(polyFs ); 
  }
  
  /** Ableitung i.-ter Ordnung eines Polynoms. */
  public Polynom polyFiStrich(final int i)
  {
	  // When i equals the degree, the result is the constant n!*a_n. When i is 0 or negative, the
	  // result is a copy.
	  if( i > polGrad() ) return  P_NULL;
		
	  double[] polyFiS = null;
	  double[] koeffAktuell = Arrays.copyOf( koeff, length( koeff ) ); 
	  
	  for (int j = 0; j < i; ++j ) {
	
		  int n = koeffAktuell.length - 1;
		  polyFiS = new double[n];
		  
		  for (int k = n; k > 0; --k)
			  polyFiS[k-1] = k * koeffAktuell[k];
	  
		  // The result is trimmed after each derivative step.
		  koeffAktuell = Arrays.copyOf( polyFiS, length( polyFiS ) ); 
	  }
	  
	  return new Polynom( koeffAktuell );
  }

  
 ////  Methoden für Auswertungen
  /** Vollständiges Horner-Schema: Koeffizienten der Entwicklung um x0. */
  public Polynom hornerKomplett( final double x0 )
  {
    final int n = polGrad(); 
    
    double[] koeffNeu = Arrays.copyOf( koeff, n+1 );  // Nullpolynom: {0}
    // Each pass is a synthetic division of entries j..n, after which koeffNeu[j] is the
    // coefficient of (x-x0)^j. For x^2 at x0=1 this gives {1,2,1}.
    for( int j=0; j <= n; j++ ) 
    {
      for( int  i=n-1;  i >= j; i-- )   koeffNeu[i] += x0 * koeffNeu[i+1]; 
        if( PolyTools.istNull( koeffNeu[ j ] ) ) koeffNeu[ j ] = 0.0;
    }
    return new Polynom( koeffNeu );
  }
  
  public Polynom polyDeflationLin( final double x0 )
  {
 	 // Only row 0 of the HornerTools result becomes the returned polynomial.
 	 double[][] zerlegKoeff = HornerTools.deflationLinMitRest( koeff, x0 );
 	 return new Polynom( zerlegKoeff[0] ); 
  }
  
  public Polynom polyDeflationLinMitRest( final double x0 )
  {
 	 double[][] zerlegKoeff = HornerTools.deflationLinMitRest( koeff, x0 );
 	 return new Polynom( zerlegKoeff[0] ); 
  }

  public Polynom polyDeflationQuadr( final double r, final double t )
  {
 	 double[][] zerlegKoeff = HornerTools.deflationQuadrMitRest( koeff, r, t );
 	 return new Polynom( zerlegKoeff[0] ); 
  }
  

  public Polynom polyDeflationQuadrMitRest( final double r, final double t )
  {
 	 double[][] zerlegKoeff = HornerTools.deflationQuadrMitRest( koeff, r, t );
 	 return new Polynom( zerlegKoeff[0] ); 
  }

  /** Polynomgradreduktion. */
  public Polynom polGradReduktion()
  {
	  double[] reduktionsKoeff =  HornerTools.polGradReduktion( koeff );
	  return new Polynom( reduktionsKoeff );
  }
  
  // Methoden zu Ausgabe
  
  public String toStringSchiedermeier( )
  {
	  if( istNull()== true ) return "0";
	    
	  // Built from the constant upward and prepended, so the highest power comes first. %+g always
	  // prints a sign.
	  String s = String.format( " %+g", koeff[0] );  
	  
	    for( int i=1;  i < koeff.length;  i++ )
	      s = String.format( " %+gx^%d", koeff[i],i )  + s;
	    
	    return  s;
  }
  
  /** Ausgabe des Polynoms in Potenzen von (x-x0). */
  public String toString( String sTitel, double x0, int ges, int nk )
  {
    if( istNull() == true )  return sTitel + " = 0";
    
    // Trimmed copy, since setKoeff may leave trailing zeros.
    double[] koeffs = Arrays.copyOf( koeff, length( koeff ) );
    
    StringBuilder sb = new StringBuilder(); 
    sb.append( sTitel + " = " );
    
    String sx0      = DatenZuString.formatStr( x0, nk );
    String sMinusx0 = DatenZuString.formatStr( -x0, nk );
    
    String sx = "x";
    
    // Basis x bzw. (x-x0) bzw. (x+|x0|)
    String sxh = "x^";
    // x0 of 0 keeps plain x. A negative x0 is shown as (x+|x0|).
    if( x0 > 0.0 )  {  sx = "(x-" + sx0 + ")";  sxh = "(x-" + sx0 + ")^";  }
    else 
    if( x0 < 0.0 )  {  sx = "(x+" + sMinusx0 + ")";  sxh = "(x+" + sMinusx0 + ")^";  }
    
    int polGrad = koeffs.length - 1;
    if( polGrad == 0 )
      {
        sb.append( DatenZuString.formatStr( koeffs[ 0 ], nk ) );
        return sb.toString();
      }
    
    // Coefficients exactly ±1 are written without a number, and a zero constant is omitted.
    if( polGrad == 1 )
      {	if( koeffs[1] == 1.0 )       sb.append(  sx );
      	else  if( koeffs[1] == -1.0 )  sb.append( "-" + sx );
      		else       sb.append( DatenZuString.formatStr( koeffs[1], nk )  +  sx );

  	  if( koeffs[0] == 0.0 )  return sb.toString();
      if( koeffs[0] > 0.0 )   sb.append( " + " );	
      else  if( koeffs[0] < 0.0 )  sb.append( " - " ); 

    sb.append( DatenZuString.formatStr( Math.abs( koeffs[0] ), nk ) );  
    return sb.toString();
    }

    // führender Term
    if( koeffs[polGrad] == 1.0 )
    {  sb.append(  sxh + polGrad );  }
    else
    if( koeffs[polGrad] == -1.0 )
        sb.append(  "-" + sxh + polGrad );
      else
      {	sb.append(  DatenZuString.formatStr( koeffs[polGrad], nk ) + sxh + polGrad );  
    	  	
      }
    
    // Covers powers down to 2. Powers 1 and 0 are written afterwards without an exponent.
    for( int i=polGrad-1;   i >1;  i-- ) 
    {
      if(    koeffs[i]   != 0.0 )
      {
      
        if( koeffs[i] > 0.0 )	{	sb.append( " + " ); }
        else
          if( koeffs[i] < 0.0 )	{	sb.append( " - " ); }
        
        if( Math.abs( koeffs[i] ) == 1.0 )
        {  sb.append( sxh + i );  }
        else
        {	sb.append(  DatenZuString.formatStr( Math.abs( koeffs[i] ), nk ) + sxh + i );  
        }
      }
    }

    if( polGrad > 0 )
    {
    if(  koeffs[1] != 0.0 )
    {  
    	if( polGrad > 1 )
             sb.append(  koeffs[1] > 0.0 ? " + "  :  " - " ) ;
    	else if( koeffs[1] < 0.0 )  sb.append(  "-" );
    
    if( Math.abs( koeffs[1] ) == 1.0 )
    {
    	sb.append( sx ); 
    }   
    else
    if( koeffs[1] != 0.0 )
    {
    	sb.append(  DatenZuString.formatStr( Math.abs( koeffs[ 1 ] ), nk ) + sx );  
    }
    }
    }
    if(  koeffs[0] != 0.0 )
  {
	   if( polGrad > 0 )
	   {
		    if( koeffs[0] > 0.0 )        sb.append(  " + " );
		    else   if( koeffs[0] < 0.0 )   sb.append(  " - " );
	        
		    sb.append( DatenZuString.formatStr( Math.abs( koeffs[0] ), nk ) );      
	    }
	   else
		   sb.append( DatenZuString.formatStr( koeffs[0], nk ) );  }
    return sb.toString();
 }

}
