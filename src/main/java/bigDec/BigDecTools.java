/*
 * Static arbitrary-precision helpers over BigDecimal cover formatting and splitting, powers and
 * roots, exp, ln, lg and ld, arctan and a Machin pi, sine, factorials and Stirling estimates,
 * continued fractions, relative error and an adaptive Gauss-Kronrod integral of a superellipse.
 * Most routines build a MathContext of the requested digits plus SCHUTZ, which counts significant
 * digits rather than places after the point. Many evaluate a truncated series in Horner form, with
 * the term count taken from a matching nMin helper. Higher functions call lower ones: xHochyBigDec
 * hands off to xHochNBigDecAc, to xHochBruchBigDec with nteWurzelBigDec, or to expBig; lnBig
 * reduces its argument for lnBig0; sinBig calls piMachinBig; the Stirling helpers call lnBig and
 * xHochyBigDec. The quadrature keeps its parameters, tolerance, nodes and last Gauss and Kronrod
 * sums in static fields, so gaussKronrodIntegral must set them before adaption and fkt read them,
 * and each run overwrites the previous one.
 */
package bigDec;

import bigBruch.BigBruch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

public class BigDecTools {
	//### Konstante ###########################################################
	static final int SCHUTZ = 8;		// 8 zusätzliche Dezimalen
	//*** spezielle BigDecimal-Konstante *************************************
    public static final BigDecimal BIGDEC0 = BigDecimal.ZERO;
    public static final BigDecimal BIGDEC1 = BigDecimal.ONE;
    /**
     * BIGDEC2 to BIGDEC7 carry scale 1, so equals against an integer-scaled value such as new
     * BigDecimal("2") is false even though compareTo gives 0.
     */
    public static final BigDecimal BIGDEC2 = new BigDecimal("2.0");
    public static final BigDecimal BIGDEC3 = new BigDecimal("3.0");
    public static final BigDecimal BIGDEC4 = new BigDecimal("4.0");
    public static final BigDecimal BIGDEC5 = new BigDecimal("5.0");
    public static final BigDecimal BIGDEC6 = new BigDecimal("6.0");
    public static final BigDecimal BIGDEC7 = new BigDecimal("7.0");
    public static final BigDecimal BIGDEC10 = BigDecimal.TEN;
    /**
     * Bound on |x| in expBig and on y·ln x in xHochyBigDec, parsed into a BigDecimal at each
     * check; it also keeps expBig's reduction factor j within int range.
     */
    static String sGrenze_xBig = "500000";
    //-----------------------------------------------------------------------
	// Kreiszahl Pi
	public static final BigDecimal BIG_PI = new BigDecimal("3.14159265358979323846264338327950288419716939937510582097494459230781640628620899862803482534211706798214808651328230664709384460955058223172535940812848111745028410270193852110555964462294895493038196442881097566593344612847564823378678316527120190914564856692346034861045432664821339360726024914127372458700660631558817488152092096282925409171536436789259036001133053054882046652138414695194151160943305727036575959195309218611738193261179310511854807446237996274956735188575272489122793818301194912983367336244065664308602139494639522473719070217986094370277053921717629317675238467481846766940513200056812714526356082778577134275778960917363717872146844090122495343014654958537105079227968925892354201995611212902196086403441815981362977477130996051870721134999999837297804995105973173281609631859502445945534690830264252230825334468503526193118817101000313783875288658753320838142061717766914730359825349042875546873115956286388235378759375195778185778053217122680661300192787661119590921642019893809525720106548586327886593615338182796823030195203530185296899577362259941389124972177528347913151557485724245415069595082953311686172785588907509838175463746493931925506040092770167113900984882401285836160356370766010471018194295559619894676783744944825537977472684710404753464620804668425906949129331367702898915210475216205696602405803815019351125338243003558764024749647326391419927260426992279678235478163600934172164121992458631503028618297455570674983850549458858692699569092721079750930295532116534498720275596023648066549911988183479775356636980742654252786255181841757467289097777279380008164706001614524919217321721477235014144197356854816136115735255213347574184946843852332390739414333454776241686251898356948556209921922218427255025425688767179049460165346680498862723279178608578438382796797668145410095388378636095068006422512520511739298489608412848862694560424196528502221066118630674427862203919494504712371378696095636437191728746776465757396241389086583264599581339047802759009");
	//-----------------------------------------------------------------------
	// Eulersche Zahl
	public static final BigDecimal BIG_E = new BigDecimal("2.71828182845904523536028747135266249775724709369995957496696762772407663035354759457138217852516642742746639193200305992181741359662904357290033429526059563073813232862794349076323382988075319525101901157383418793070215408914993488416750924476146066808226480016847741185374234544243710753907774499206955170276183860626133138458300075204493382656029760673711320070932870912744374704723069697720931014169283681902551510865746377211125238978442505695369677078544996996794686445490598793163688923009879312773617821542499922957635148220826989519366803318252886939849646510582093923982948879332036250944311730123819706841614039701983767932068328237646480429531180232878250981945581530175671736133206981125099618188159304169035159888851934580727386673858942287922849989208680582574927961048419844436346324496848756023362482704197862320900216099023530436994184914631409343173814364054625315209618369088870701676839642437814059271456354906130310720851038375051011574770417189861068739696552126715468895703503540212340784981933432106817012100562788023519303322474501585390473041995777709350366041699732972508868769664035557071622684471625607988265178713419512466520103059212366771943252786753985589448969709640975459185695638023637016211204774272283648961342251644507818244235294863637214174023889344124796357437026375529444833799801612549227850925778256209262264832627793338656648162772516401910590049164499828931505660472580277863186415519565324425869829469593080191529872117255634754639644791014590409058629849679128740687050489585867174798546677575732056812884592054133405392200011378630094556068816674001698420558040336379537645203040243225661352783695117788386387443966253224985065499588623428189970773327617178392803494650143455889707194258639877275471096295374152111513683506275260232648472870392076431005958411661205452970302364725492966693811513732275364509888903136020572481765851180630364428123149655070475102544650117272115551948668508003685322818315219600373562527944951582841882947876108526398139");
	
	//=== static Methoden für BigDecimal =====================================
	public static String sAusgabeBigDec(BigDecimal xBigDec, int anzStellen) {
		// x kann ganze oder gebrochene BigDec Zahl sein
		int pos;
		// The number is shown with a decimal comma and cut, not rounded; anzStellen counts the
		// comma itself, so 3.14159 with anzStellen 3 gives pos 1, min(3, 6) = 3 and "3,14". Values
		// without a point come back unchanged.
		String s = xBigDec.toString().replace(".", ",");
		pos = s.indexOf(',');
		if (pos > 0) {	// Komma vorhanden
			// Capping at the characters after the comma keeps substring within bounds.
			anzStellen = Math.min(anzStellen, s.length() - pos);
			s = s.substring(0, pos) + s.substring(pos, pos + anzStellen);
		}
		return (s);
	}//------------------------------------------------
	
	public static String formatString(BigDecimal zahlBig) {
		// Forced sign, width 20 and twelve digits after the point in scientific notation, e.g.
		// +1.234500000000E+02 for 123.45.
		return String.format("%1$+20.12E", zahlBig);
	}
	
	public static BigDecimal ganzZahlBigDec(BigDecimal xBigDec) {
		 // Division by one to an integral value truncates toward zero: -2.7 gives -2, the
		 // counterpart of fracZahlBigDec.
		 return(xBigDec.divideToIntegralValue(BIGDEC1));
	}
	
	public static BigDecimal fracZahlBigDec(BigDecimal xBigDec) {
		 // remainder keeps the sign of the dividend, so -2.7 gives -0.7, and this part plus
		 // ganzZahlBigDec restores x.
		 return(xBigDec.remainder(BIGDEC1));
	}
	
	public static boolean istGanzZahl(BigDecimal bd) {
		// A scale of at most 0 covers forms like 1E+3; otherwise trailing zeros are stripped
		// first, so 2.000 counts as integral and 2.50 does not.
		if (bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0)
			return true;
		else
			return false;
	}
	
	public static BigDecimal rundeZuGanzZahl(BigDecimal xBigDec) {
		// HALF_DOWN sends exact halves toward zero: 2.5 gives 2, -2.5 gives -2, while 2.51 gives
		// 3.
		return (xBigDec.setScale(0,RoundingMode.HALF_DOWN));
	}
	
	public static BigDecimal rundeAufDezimalen(BigDecimal xBigDec, int dezimalen) {
		// Same HALF_DOWN rule at a chosen number of places; a negative count rounds to tens,
		// hundreds and so on.
		return (xBigDec.setScale(dezimalen,RoundingMode.HALF_DOWN));
	}
	
	public static BigDecimal rundeZuObererGanzZahl(BigDecimal xBigDec) {
		// CEILING rounds toward positive infinity, so -2.3 becomes -2 rather than -3.
		return (xBigDec.setScale(0,RoundingMode.CEILING));	// RoundingMode.CEILING	= nächsthöhere Big-Ganze Zahl
	}
	
	public static BigInteger ganzZahlBig(BigDecimal xBigDec) {
		// toBigInteger drops the fraction, truncating toward zero like ganzZahlBigDec.
		return xBigDec.toBigInteger();
	}
	
	public static BigDecimal bigIntZuBigDec(BigInteger xBigInt) { 
		return (new BigDecimal (xBigInt));
	}
	
	public static String sGanzZahlBigDec(BigDecimal xBigDec) {
		// toPlainString keeps the digits free of exponent notation, so cutting at the comma yields
		// the integer part, e.g. -3.9 gives "-3" and 1E+3 gives "1000".
		String s = xBigDec.toPlainString().replace(".", ",");
		int pos;
		pos = s.indexOf(',');
		if (pos > 0)	// Komma vorhanden
			s = s.substring(0, pos);
		return(s);	
	}
	
	public static String sFracZahlBigDec(BigDecimal xBigDec) {
		String s = xBigDec.toPlainString().replace(",", ".");	// Punkt
		int pos;
		// Everything from the point on is prefixed with "0", so 12.345 gives "0.345"; the sign is
		// not carried, so -12.345 also gives "0.345", and a value without a point gives "".
		pos = s.indexOf('.');
		if (pos < 0)	// Komma nicht vorhanden als '.'
			return("");
		s = "0" + s.substring(pos, s.length());
		return(s);	
	}
	
	public static String sRestZahlBigDec(BigDecimal xBigDec, int n) {
		// Multiplies the fractional part of x by n, rounds HALF_UP to two places and keeps the
		// integer digits: x = 7.75, n = 4 gives 0.75·4 = 3.00 and "3". Rounding first lets 2.996
		// become 3.00 and "3" rather than "2". Both intermediate values are printed to standard
		// output.
		BigDecimal nBigDec = BigDecimal.valueOf(n);
		BigDecimal frac = fracZahlBigDec(xBigDec);
		System.out.println("fracZahl = " + formatString(frac));
		BigDecimal prodBigDec = frac.multiply(nBigDec);
		System.out.println("fracZahl*n = " + formatString(prodBigDec));
		return(sGanzZahlBigDec(prodBigDec.setScale(2, RoundingMode.HALF_UP)));
	}
	
	public static String[] sBigDecMantisseExponent(BigDecimal xBigDec) {
		// Ein String-Array mit Mantisse und Exponent
		// x kann ganze oder gebrochene BigDec Zahl sein
		String s = xBigDec.toString().toUpperCase();
		// Splitting on "E" yields mantissa and exponent, e.g. 1.23E+5 gives ["1.23", "+5"], and a
		// plain number gets "0" as exponent; the exponent string may carry a "+".
		String[] sFeld = s.split("E");
		if (sFeld.length == 1) {
			return (new String[] {sFeld[0], "0"});
		}
		return (sFeld);
	}
	
	public static String[] sBigDecMantisseExponentEng(BigDecimal xBigDec) {
		// Ein String-Array mit Mantisse und Exponent
		// x kann ganze oder gebrochene BigDec Zahl sein
		String s = xBigDec.toEngineeringString().toUpperCase();
		// Engineering notation keeps the exponent a multiple of three, e.g. 1.23E+4 gives ["12.3",
		// "+3"].
		String[] sFeld = s.split("E");
		if (sFeld.length == 1) {
			return (new String[] {sFeld[0], "0"});
		}
		return (sFeld);	
	}
	
	//### Potenzfunktionen #############################################################
	public static BigDecimal zweiHochNBigDec(int n, int digits) {		
		// MathContext counts significant digits, not places after the point; SCHUTZ adds eight
		// guard digits. pow with a MathContext also accepts negative n, so n = -3 gives 0.125.
		digits += SCHUTZ;			// SCHUTZ zusätzliche Dezimalen
		MathContext mContext = new MathContext(digits);
	    return (BIGDEC2.pow(n, mContext));   
	}
	
	public static BigDecimal ZehnHochNBigDec(int n) {
	    // Moving the point of 1 is exact: n = 3 gives 1E+3 (value 1000), and a negative n gives a
	    // fraction.
	    return(BIGDEC1.movePointRight(n)); 
	}
	
	public static BigDecimal ZehnHochMinusNBigDec(int n) {
	    // n = 3 gives 0.001 exactly; a negative n moves the point the other way.
	    return(BIGDEC1.movePointLeft(n)); 
	}
	
	public static BigDecimal reziprokBigDec(BigDecimal xBigDec, int digits) throws ArithmeticException{
		// Berechnet 1/x	
		if (xBigDec.signum() == 0)	// == 0
			throw new ArithmeticException("Fehler:  Nenner x darf nicht 0 sein !");	
		// The guard digits are added here, so 1/3 with digits 4 is rounded to twelve significant
		// digits.
		digits += SCHUTZ;			// SCHUTZ zusätzliche Dezimalen
		MathContext mContext = new MathContext(digits);
		return(BIGDEC1.divide(xBigDec, mContext));
	}// ----------------------------------------------------
	
	public static BigDecimal quadratBigDec(BigDecimal xBig, int digits) {		
		// The product is rounded to digits + SCHUTZ significant digits, not to places after the
		// point.
		digits += SCHUTZ;			// 8 zusätzliche Dezimalen
		MathContext mContext = new MathContext(digits);
	    return(xBig.multiply(xBig, mContext)); 
	}
	
	public static BigDecimal xHochNBigDecAc (BigDecimal xBigDec, int n, int digits) throws ArithmeticException {
		// gibt x^n als BigDec-Zahl zurück, n ganzzahlig, digits Dezimalen
		/* x = 0 sind n < 0, n = 0 oder n > 0 erlaubt
		 * x != 0 sind n < 0 oder n > 0 oder n = 0 erlaubt
		 */
		BigDecimal ergBigDec;
		
		// A zero base is settled first, so the later pow and division never see 0; any nonzero x
		// with n = 0 gives exactly 1.
		if (xBigDec.signum() == 0)	// == 0
			if (n == 0)		// ***
				throw new ArithmeticException ("Fehler:  0^0 ist nicht definiert !");
			else if (n < 0)	// ***
				throw new ArithmeticException ("Fehler:  0^n mit n < 0 ist nicht definiert !");
			else
				return(BIGDEC0);
		else if (n == 0)	// x != 0
			return(BIGDEC1);
		else if (Math.abs(n) > 999_999_999)
			throw new ArithmeticException("Fehler:  |n| > 999_999_999");
		// alle anderen Fälle
		boolean nNegativ = false;
		// A negative exponent is computed as x^|n| and inverted at the end: x = 2, n = -3 gives 8,
		// then 0.125.
		if (n < 0) {
			nNegativ = true;
			n = -n;
		}		
		digits += SCHUTZ;			// 8 zusätzliche Dezimalen
		MathContext mContext = new MathContext(digits);
	    ergBigDec = xBigDec.pow(n, mContext);  	//  Potenz mit  n als Ganzzahl.
	    if (nNegativ)
	    	return(BIGDEC1.divide(ergBigDec, mContext));
	   else
		   return(ergBigDec);
	}
	
	public static int ggT(int a, int b) {	// größter gemeinsamer Teiler von a und b
		int tmp;

		a = Math.abs(a);
		b = Math.abs(b);
		// Euclid's algorithm on absolute values: a = 12, b = -18 goes (12,18), (18,12), (12,6),
		// (6,0) and gives 6; ggT(0, 0) is 0.
		while (b > 0) {
			tmp = a % b;
			a = b;
			b = tmp;
		}
		return (a);
	}//==========================================
	
	public static BigDecimal xHochBruchBigDec(BigDecimal xBigDec, int zae, int nen, int digits) throws ArithmeticException {
		// Berechnet x^(z/n) als BigDec-Zahl für alle x
		BigDecimal ergBigDec = null;
		if (nen == 0)
			throw new ArithmeticException("Fehler:  der Nenner des Exponenten darf nicht 0 sein !");
		// With a zero base only a positive exponent, numerator and denominator of equal sign, is
		// defined.
		if (xBigDec.signum() == 0)	// == 0
			if (zae > 0 && nen > 0 || zae < 0 && nen < 0)
				return (BIGDEC0);
			else
				throw new ArithmeticException("Fehler:  0^(" + zae + "/" + nen + ") nicht definiert !");
		else if (zae == 0)	//  zae = 0 oder xBigDec = 0
			return(BIGDEC1);	// Fehler bei zae = 0 und x = 0 abgefangen
		// alle anderen Fälle		
		int ggT = ggT(zae, nen);
		// Reducing first decides the parity of the denominator on the reduced fraction: x = -8
		// with 2/6 becomes 1/3, an odd root, and is allowed, while 2/4 becomes 1/2 and is
		// rejected. ggT is never 0 here because nen is not 0.
		if (ggT > 1) {
			zae /= ggT;
			nen /= ggT;
		}
		// The sign moves to the numerator so the root index is positive; 1/-3 becomes -1/3, and
		// xHochNBigDecAc then treats the negative zae as a reciprocal.
		if (nen < 0) {
			zae= -zae;
			nen= -nen;
		}
		if (xBigDec.signum() < 0 && nen % 2 == 0)	// < 0
			throw new ArithmeticException("Fehler:  für x < 0 ist x^(" + zae + "/" + nen+ ")" 
									   + " nicht definiert, weil der Nenner des Exponenten gerade ist !");
		// Root first, then the integer power: 4^(3/2) takes the square root 2 and then 2^3 = 8.
		// With nen = 1 or zae = 1 the matching step is skipped.
		ergBigDec = xBigDec;
		if (nen > 1)	{
			// n-te Wurzel mit digits Stellen
		    ergBigDec = nteWurzelBigDec(ergBigDec, nen, digits);
		    }
		if (zae != 1) {
			// x^zae mit digits Stellen
		    ergBigDec = xHochNBigDecAc(ergBigDec, zae, digits);
		}
		return(ergBigDec);	  	  
	} //--------------------------------------------------------------------------
	
	public static BigDecimal xHochyBigDec(BigDecimal xBigDec, BigDecimal yBigDec, int precision, int digits) 
			throws ArithmeticException {
	// Berechnet x^y für xBigDec und yBigDec, precision für Genauigkeit der Berechnung, digits für Dezimalen 
	// x < 0 und y ganzzahlig ist erlaubt
		boolean yNegativ = (yBigDec.signum() < 0);
		// x^y for negative y is taken as 1/x^|y| through one recursive call, so the code below
		// only sees y of at least 0.
		if (yNegativ)
			return(BigDecTools.reziprokBigDec(xHochyBigDec(xBigDec, yBigDec.abs(), precision, digits), digits));
		
		// 0^y is 0 for positive y; y = 0 with x = 0 is rejected.
		if (xBigDec.signum() == 0)	// == 0
			if (yBigDec.signum() > 0)	// y != 0		
				return(BIGDEC0);	// x = 0
			else
				throw new ArithmeticException("Fehler:  0^(" + yBigDec.toString() +") nicht definiert !");
		// alle anderen Fälle
		
		if (xBigDec.signum() < 0) {	 // x < 0 für y als Bruch (bei Ganzzahl nicht nötig)
			// For negative x, y is turned into a fraction by BigBruch. When numerator and
			// denominator are both at most Integer.MAX_VALUE (compareTo < 1), the result comes
			// from xHochBruchBigDec, which rejects even denominators; precision is passed as its
			// digits.
			BigBruch yBigBr = new BigBruch(yBigDec.toString());
			BigInteger zaeBig = yBigBr.getZaehler();
			BigInteger nenBig = yBigBr.getNenner();
			if (zaeBig.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) < 1 && 
					nenBig.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) < 1) {
				return(xHochBruchBigDec(xBigDec, zaeBig.intValue(), nenBig.intValue(), precision));				
			}
			}

		// x > 0	
		MathContext mContext = new MathContext(precision + SCHUTZ);
		
		// equals compares scale too, so only 0.5 and 1.0 written with one decimal take these
		// shortcuts; forms such as "1" fall to the integer test below and give the same value.
		if (yBigDec.equals(new BigDecimal("0.5")))
			return(xBigDec.sqrt(mContext));
		
		if (yBigDec.equals(new BigDecimal("1.0")))
			return(xBigDec);
		
		// Integral y, including forms like 2.000, goes through the integer power, with n taken
		// from intValue of the integer part.
		if (BigDecTools.istGanzZahl(yBigDec)) {
			return(BigDecTools.xHochNBigDecAc(xBigDec, (BigDecTools.ganzZahlBig(yBigDec)).intValue(), precision));
		}
		
		// alle anderen Fälle
		
		double xDouble = xBigDec.doubleValue();
		double lnx = Math.log(xDouble);
		BigDecimal lnxBigDec = new BigDecimal(lnx);
		BigDecimal yMalLnxBigDec = yBigDec.multiply(lnxBigDec, mContext);
		
		// A product above sGrenze_xBig would lie outside expBig's range and is rejected here with
		// its own message.
		if (yMalLnxBigDec.compareTo(new BigDecimal(sGrenze_xBig)) > 0)
			throw new ArithmeticException("Fehler: | y·ln(x) | > " + sGrenze_xBig);

		BigDecimal ergBigDec = BigDecTools.expBig(yMalLnxBigDec, precision, digits);
		
		if (yNegativ)
			return(BigDecTools.reziprokBigDec(ergBigDec, digits));
		else
			return(ergBigDec);
		
	} //------------------------------------------------------------------------------
	
	//### Wurzelfunktionen #############################################################
	public static BigDecimal sqrtBigDec(BigDecimal aBigDec, int digits) throws ArithmeticException {
		// Berechnet sqrt(a) als BigDec-Zahl, a nicht negativ, digits Dezimalen
		if (aBigDec.signum() < 0)
			throw new ArithmeticException("Fehler: Radikand negativ !");
		else if (aBigDec.signum() == 0)
			return (BIGDEC0);
		else {
			// BigDecimal.sqrt with digits + SCHUTZ significant digits; 0 has already been returned
			// and negatives rejected.
			MathContext mContext = new MathContext(digits + SCHUTZ);
			return (aBigDec.sqrt(mContext)); 		
		}
	}
	
	public static BigDecimal sqrtBigDecAc(BigDecimal aBigDec, int digits) throws ArithmeticException {
		// Berechnet sqrt(a) als BigDec-Zahl, a nicht negativ, digits Dezimalen  ac
		if (aBigDec.signum() == 0)
			return (BIGDEC0);
		// sqrt(a) = a·(1/sqrt(a)): the reciprocal-root iteration uses no division, and one
		// multiplication by a turns it into the root. Passing true lets the helper skip its zero
		// check, which this method has already handled.
		MathContext context = new MathContext(digits + SCHUTZ);	
		
		return(
				EinsDurchSqrtBigDecAc(aBigDec, digits, true)
				.multiply(aBigDec, context)
				);				
	}	//----------------------------------------------------
	public static BigDecimal EinsDurchSqrtBigDecAc(BigDecimal aBigDec, int digits, boolean zwischenErgebnis) 
												throws ArithmeticException {
	// Berechnet 1/sqrt(a) als BigDec-Zahl, a positiv, digits Dezimalen ac
		if (aBigDec.signum() < 0)
			throw new ArithmeticException("Fehler: Radikand negativ !");
		// The empty branch lets a zero radicand through when the call is an intermediate result;
		// otherwise zero is rejected.
		if (aBigDec.signum() == 0)
			if (zwischenErgebnis)
				;
			else
				throw new ArithmeticException("Radikand darf nicht 0 sein !");
		// Exact shortcut for 1 at scale 0, since equals also compares scale.
		if (aBigDec.equals(BIGDEC1))
			return(BIGDEC1);
		// Berechnung nach der modifizierten Newton-Iteration für a
		// x(n+1) = 0,5·x(n)·(3 - a·(x(n))^2)
		MathContext mContext = new MathContext(digits + SCHUTZ);
		BigDecimal einHalbBig = new BigDecimal("0.5");
		BigDecimal dreiBig = new BigDecimal("3");
		// Startwert x0 = 1/Math.sqrt(a)
		double aSqrtDouble = aBigDec.sqrt(mContext).doubleValue();
		double a1durchSqrtDouble = 1./aSqrtDouble;
		BigDecimal xnBig = new BigDecimal(a1durchSqrtDouble);
		BigDecimal xnp1Big = null;
		int precision = 16;
		// Each step x(n+1) = x(n)·(3 − a·x(n)²)/2 roughly doubles the correct digits, so precision
		// runs 16, 32, 64, and so on until it reaches digits + SCHUTZ; for digits 42 (target 50)
		// two steps run.
		do { 
			xnp1Big = dreiBig.subtract(aBigDec.multiply(xnBig.multiply(xnBig, mContext), mContext), mContext);
			xnBig = xnp1Big.multiply(einHalbBig.multiply(xnBig, mContext), mContext);
			precision *= 2;
		} while (precision < mContext.getPrecision());
		return (xnBig);
	}
	
	public static BigDecimal nteWurzelBigDec(BigDecimal aBigDec, int n, int digits) 
												throws ArithmeticException {
	// Berechnet  n-te Wurzel aus a als BigDec-Zahl, a  positiv oder negativ, digits Dezimalen ac
		if (aBigDec.signum() == 0)	// a == 0
			{
			return(BIGDEC0);
			}
		// a^(1/n) = |a|·a^(-(n-1)/n): the helper returns the signed reciprocal root of |a|^(n-1),
		// so a = -8, n = 3 gives 1/4 negated to -0.25, times 8 = -2. The working precision is at
		// least n + SCHUTZ.
		MathContext context = new MathContext(Math.max(n, digits) + SCHUTZ);	
		return(
				EinsDurchNteWurzelaHochnminus1BigDec(aBigDec, n, digits, true)
				.multiply((aBigDec.abs(context)), context)
				);				
	} 	//----------------------------------------------------
	
	public static BigDecimal EinsDurchNteWurzelBigDec(BigDecimal aBigDec, int n, int digits) 
												throws ArithmeticException {
	// Berechnet 1/{n-te Wurzel aus a}  als BigDec-Zahl, a = 0,positiv oder negativ, digits Dezimalen ac
		digits = Math.max(n, digits);
		MathContext mContext = new MathContext(digits + SCHUTZ);
		// 1/(|a|·a^(-(n-1)/n)) = 1/a^(1/n), z. B. a = 8, n = 3: 1/(8·0.25) = 0.5
		return(BIGDEC1.divide(aBigDec.abs(mContext).multiply(EinsDurchNteWurzelaHochnminus1BigDec(aBigDec, n, digits, true), mContext), mContext));
	} //-----------------------------------------------------

	public static BigDecimal 
		EinsDurchNteWurzelaHochnminus1BigDec(BigDecimal aBigDec, int n, int digits, boolean zwischenErgebnis) 
													throws ArithmeticException {
	// Berechnet 1/{n-te Wurzel aus (a^(n-1))}  als BigDec-Zahl, a = 0,positiv oder negativ, digits Dezimalen ac
	// n muss > 1 sein
	// Ausgangswert xip1 ist exakter Wert für a = 1
		
		if (n < 2)
			throw new ArithmeticException("Fehler: n muss > 1 sein !");
		// Only 1 at scale 0 takes this shortcut; any other a goes through the iteration.
		if (aBigDec.equals(BIGDEC1))	// **********
			return(BIGDEC1);
		if (aBigDec.signum() == 0)
			if (zwischenErgebnis)
				;
			else
				throw new ArithmeticException("Radikand darf nicht 0 sein !");
		// Berechnung nach der modifizierten Newton-Iteration für a
		// x(i+1) = (1/n)·x(i)·[(n+1) - a^(n-1)·(x(i))^n]
		digits += SCHUTZ;			// 8 zusätzliche Dezimalen
		MathContext context = new MathContext(digits);
		boolean negativ = false;
		// A negative a is only accepted for odd n; the iteration runs on |a| and the sign is
		// restored at the end.
		if (aBigDec.signum() < 0) {
			negativ = true;
			if (n % 2 == 0)
				throw new ArithmeticException("Radikand darf nicht negativ sein !");
			aBigDec = aBigDec.negate(context);
		}
		BigDecimal nplus1Big = BigDecimal.valueOf(n + 1);
		BigDecimal einNtelBig = BIGDEC1.divide(BigDecimal.valueOf(n), context);
		BigDecimal ahochnminus1Big = aBigDec.pow(n - 1, context);
		// Double.MAX_VALUE as a BigDecimal marks where doubleValue stops being finite; below it
		// the double start value a^(1/n − 1) = a^(-(n-1)/n) is used, e.g. 8^(-2/3) = 0.25 for n =
		// 3.
		BigDecimal maxDoubleBigDec = new BigDecimal(Double.MAX_VALUE);
		
		BigDecimal xiBig;
		boolean versionBigDecimal = true;
		if (aBigDec.compareTo(maxDoubleBigDec) < 0) {
			// aBigDec < maxDouble 	 Startwert x0 = a^(1/n - 1)
			versionBigDecimal = false;
			double ahoch1durchNminus1Double = Math.pow(aBigDec.doubleValue(), (1./n - 1));
			xiBig = new BigDecimal(ahoch1durchNminus1Double);	// double xi
		} else {
			// BigDec-Version: Startwert aus nteWurzelBigDecimalAc
			String sBigDec = aBigDec.toString();
			// Beyond double range the start value is taken from
			// nteWurzelBigDecimalAc.berechnStartwert_x0_1, and the loop counts it as good to
			// digits/4 digits.
			xiBig = nteWurzelBigDecimalAc.berechnStartwert_x0_1(sBigDec, n, false, false); 
		}
		
		int precision = 16;
		if (versionBigDecimal)
			precision = digits / 4;	
			
		BigDecimal xip1Big = BIGDEC1;	// Vorbelegung
		int zaehler = 0;
		// As in EinsDurchSqrtBigDecAc, each step doubles the counted precision until digits +
		// SCHUTZ is reached; zaehler counts the steps.
		do { 
			xip1Big = nplus1Big.subtract(ahochnminus1Big.multiply(xiBig.pow(n, context), context), context);
			xiBig = xip1Big.multiply(einNtelBig.multiply(xiBig, context), context);
			precision *= 2;
			zaehler++;
		} while (precision < context.getPrecision());
		if (negativ)
			xiBig = xiBig.negate(context);
		return (xiBig);
	}//--------------------------------------------------------------------------------

	//### Exponentialfunktion ###############################################################
	
	public static int nMinEulerFkt(BigDecimal xBigDec, int digits) {
		// Anzahl der Summanden der Exponentialreihe 
		// nach dem Abbruchfehler-Restglied für diese Reihe
		double grenze = Math.log(2) + digits*Math.log(10);
		// Uses Stirling's ln k! ≈ k(ln k − 1) + ½ln(2πk) + 1/(12k) and raises k until ln k! − k·ln
		// x − x exceeds ln 2 + digits·ln 10, that is until x^k·e^x/k! falls below half of
		// 10^-digits. For x = 1 the ln x term vanishes.
		double xBigDecDouble = xBigDec.doubleValue();
		int k = 1;
		while (( Math.log(k) - 1)*k + Math.log(2*Math.PI*k)/2 + 1/(12.*k) - k*Math.log(xBigDecDouble) - xBigDecDouble
					<= grenze
				)
			k++;
		return (k);
	} //----------------------------------------------------
	
	
	public static BigDecimal eulerZahlBig(int digits, boolean trace) 
															{
	// Berechnet Eulers Zahl als BigDec-Zahl mit digits Dezimalen
		MathContext mContext = new MathContext(digits + SCHUTZ);
		// n nach Gleichung für Abbruchfehler
		int n = nMinEulerFkt(BIGDEC1, digits);
		BigDecimal sumBigDec = BIGDEC1;
		for (int i = n; i > 0; i--) {
			// letztes Partialprodukt ist ein Summand !
			sumBigDec = (sumBigDec.divide(BigDecimal.valueOf(i), mContext)).add(BIGDEC1, mContext);
			if (trace)
				System.out.println("i = " + i + "   e = " + sumBigDec.toString());
		}
		return (sumBigDec); 
	} //-------------------------------------------------------------------------------------
		
	public static BigDecimal expBig(BigDecimal xBigDec, int precision, int digits) 
									throws ArithmeticException  {
	// Berechnet Exponentialfunktion exp(x) als BigDec-Zahl  mit digits Dezimalen
		if (xBigDec.abs().compareTo(new BigDecimal (sGrenze_xBig)) > 0)
			throw new ArithmeticException("Fehler: | x | > " + sGrenze_xBig);
		// equals demands scale 0, so 0.00 continues past here; it still gives 1, because its
		// series has a single term.
		if (xBigDec.equals(BIGDEC0))	// x = 0, **********
			return(BIGDEC1);
		// alle anderen Fälle
		MathContext mContext = new MathContext(precision + SCHUTZ);

		boolean xNegativ = false;
		// e^-x = 1/e^x, so only a positive x is summed.
		if (xBigDec.signum() < 0) {
			xNegativ = true;   // x < 0 ,  xBigDec = -x
			xBigDec = xBigDec.negate(mContext);
		}

		// Bereich einschränken auf 0 < x < 0,1
		long j = 1;	// j = 1, wenn xBigDec < 0,1
		// j is the integer part of 10x, and x/j then lies between 0.1 and 0.2: x = 2.37 gives j =
		// 23, x/j ≈ 0.10304, and e^x = (e^0.10304)^23. Values up to 0.1 skip this and keep j = 1;
		// |x| up to 500000 keeps j at most 5000000, so the int cast below is exact.
		boolean reduziert = xBigDec.compareTo(new BigDecimal("0.1")) > 0;
		if (reduziert) {	// Verkleinerung durch Division von x durch ganze Zahl
			BigDecimal tmpBigDec = xBigDec.multiply(BIGDEC10, mContext);	// x·10
			j = tmpBigDec.longValue();	// Ganzzahlanteil als long
			// und kleiner als 2^31 - 1
			xBigDec = xBigDec.divide(BigDecimal.valueOf(j), mContext);
		}
		// Berechnung der Reihe
		// n nach Gleichung für Abbruchfehler
		int n = nMinEulerFkt(xBigDec, digits);
		BigDecimal sumBig = BIGDEC1;
		// Horner form ((1·x/n + 1)·x/(n−1) + 1)…·x/1 + 1; for n = 2 it gives 1 + x + x²/2.
		for (int k = n; k > 0; k--) {
			sumBig = sumBig.divide(BigDecimal.valueOf(k), mContext);	// ((sum/k)*x) + 1
			sumBig = sumBig.multiply(xBigDec, mContext);
			sumBig = sumBig.add(BIGDEC1, mContext);
		}
		if (reduziert) {	// Rückkehr aus dem Reduktionsbereich
			sumBig = sumBig.pow((int)j, mContext);	// j < 2^31 - 1
		}
		if (xNegativ)
			sumBig = BIGDEC1.divide(sumBig, mContext);  	// 1/sumBig
		return(sumBig); //----------------------------------------------------------
	}	


	
	//### Natürlicher Logarithmus ##########################################################

	public static int nMinLnFkt(BigDecimal xBigDec, int digits) {
		// Estimates the terms for ln x = 2·Σ z^(2k+1)/(2k+1), z = (x−1)/(x+1), and rounds a
		// fractional count up: x = 1.2, digits 20 gives zaehler ≈ 0.079 + 1.398 − 20 = −18.52,
		// nenner ≈ 2·log10(0.0909) = −2.083, bruch ≈ 8.89, so 9 terms.
		double fehlerGrenze = digits;
		double x = xBigDec.doubleValue();
		double zaehler = Math.log10(x) - 2*Math.log10(Math.abs(x - 1)) - fehlerGrenze;
		double nenner = 2*Math.log10(Math.abs(x-1)/(x+1));
		double bruch = zaehler/nenner;
		if (bruch%1 == 0)
			return((int)bruch);
		else
		return((int)(1+(zaehler/nenner)));
	} //------------------------------------------------------------

	public static BigDecimal lnBig0(BigDecimal xBigDec, int precision, int digits) 
			throws ArithmeticException {
// Berechnet Natürlichen Logarithmus ln(x) als BigDec-Zahl  mit digits Dezimalen
// für den positiven Bereich
		// **************************************
		// Berechnung von ln(x), für 0,9< x < 1,1 Summe von ln(x/c) + Reihe für ln(c) = 0,22314355132596639230392319970 37514161843876748685913821269
		// **************************************
		if (xBigDec.signum() <= 0)
			throw new ArithmeticException("Fehler:  log(x) nur für x > 0 definiert !");
		if (xBigDec.equals(BIGDEC1))	// x == 1, **********
			return(BIGDEC0);
		// alle anderen Fälle

		MathContext mContext = new MathContext(precision + SCHUTZ);
		// Near 1, x is scaled by 0.8 and ln 1.25 added back: 0.8x lies between 0.72 and 0.88, at
		// least 0.12 from 1, and 1.25 is 0.25 from 1, so the recursion ends after one level.
		if (xBigDec.subtract(BIGDEC1, mContext).abs().compareTo(new BigDecimal("0.1")) < 0)
			return ((lnBig0(xBigDec.multiply(new BigDecimal("0.8"), mContext), precision, digits))
					.add(lnBig0(new BigDecimal("1.25"), precision, digits), mContext));
		
		// z = (x−1)/(x+1) has |z| < 1 for every positive x, so the series converges for every
		// positive x; x = 2 gives z = 1/3.
		BigDecimal zaehler = xBigDec.subtract(BIGDEC1, mContext);
		BigDecimal nenner = xBigDec.add(BIGDEC1, mContext);
		BigDecimal zBigDec = zaehler.divide(nenner, mContext);
		BigDecimal wBigDec = zBigDec.multiply(zBigDec, mContext);  // wBigDec = z^2
		// n nach Gleichung für Abbruchfehler
		int n = nMinLnFkt(xBigDec, digits);
		BigDecimal sumBigDec = BIGDEC0;
		int k = 2*n + 1;
		// Horner form over odd k from 2n+1 down to 1: sum = z/1 + z²(z/3 + z²(z/5 + …)), and
		// doubling at the end gives 2(z + z³/3 + z⁵/5 + …).
		while (k > 0) {
			BigDecimal zDurchkBigDec = zBigDec.divide(BigDecimal.valueOf(k), mContext);	
			sumBigDec = sumBigDec.multiply(wBigDec, mContext).add(zDurchkBigDec, mContext);
			k -= 2;	// k nur ungerade Werte
		}
		return (sumBigDec.add(sumBigDec, mContext));
	} //-------------------------------------------------------------
	
	public static BigDecimal 
						lnBig(BigDecimal xBigDec, int precision, int digits) throws ArithmeticException {
		// Liefert lnx mit precision genauen Dezimalen ******************************
			// Berechnung von ln(x), für x > 0 
			// ln(x) = ln(x/2^m) + m*2*ln(wurzel2), wenn x > wurzel2
			// ln(x) = -ln(1/x), wenn x < 1
			
			if (xBigDec.signum() <= 0)
				throw new ArithmeticException("Fehler:  log(x) nur für x > 0 definiert !");
			if (xBigDec.equals(BIGDEC1))	// x == 1, **********
				return(BIGDEC0);
			
			// alle anderen Fälle
			MathContext mContext = new MathContext(precision + SCHUTZ);
			// ln x = −ln(1/x) maps arguments below 1 to values above 1 before the reduction.
			if (xBigDec.compareTo(BIGDEC1) < 0)	// x < 1
				return(
						(lnBig(BIGDEC1.divide(xBigDec, mContext), precision, digits)).negate() 
					);
			// Halving a value above √2 until it is at most √2 leaves it between √2/2 and √2; x =
			// 10 gives 5, 2.5, 1.25 with m = 3.
			BigDecimal wurzel2Big = BIGDEC2.sqrt(mContext);
			boolean reduziert = xBigDec.compareTo(wurzel2Big) > 0;
			if (!reduziert)
				return((lnBig0(xBigDec, precision, digits)));	// Reihenentwicklung
			else {
				// reduziert > wurzel2, Verkleinerung durch Division von x durch 2 bis < wurzel2
				long m = 0;
				if (reduziert)	
					do {										// 	ln(xBigDec) wird reduziert	
						xBigDec = xBigDec.divide(BIGDEC2, mContext);
						m++;
					} while (xBigDec.compareTo(wurzel2Big) > 0);
				BigDecimal sumBig = (lnBig0(xBigDec, precision, digits));
				if (reduziert) {	// ln(xBigDec) muss um m*ln(2) korrigiert werden 
					// Konstante ln(wurzel(2))
					xBigDec = BIGDEC2.sqrt(mContext);
					// ln √2 from the series, times 2, gives ln 2, and times m restores the
					// halvings: ln 10 = ln 1.25 + 3·ln 2. The final add has no MathContext and is
					// exact.
					BigDecimal sumBig2 = (lnBig0(xBigDec, precision, digits));
					sumBig2 = sumBig2.multiply(BIGDEC2, mContext);
					sumBig2 = sumBig2.multiply(BigDecimal.valueOf(m), mContext);	// m*ln(2) Korrektur
					sumBig = sumBig.add(sumBig2);	// ln(xBigDec) wird korrigiert
				}
				return(sumBig);
			}
		} //-----------------------------------------------------------
		
	public static BigDecimal lgBig(BigDecimal x, int precision, int digits) {
		// Dekadischer Logarithmus 
		MathContext mContext = new MathContext(precision + SCHUTZ);
		// Change of base ln x / ln 10; ln 10 is computed again on every call.
		return((
				lnBig(x, precision, digits)).divide(lnBig(BIGDEC10, precision, digits), mContext));
	}	//---------------------------------------------------------------

	public static BigDecimal ldBig(BigDecimal x, int precision, int digits) {
		// Dualer  Logarithmus 
		MathContext mContext = new MathContext(precision + SCHUTZ);
		// Change of base ld x = ln x / ln 2, with ln 2 computed again on every call.
		return((
				lnBig(x, precision, digits)).divide(lnBig(BIGDEC2, precision, digits), mContext));
	}	//---------------------------------------------------------------

	//#### Trigonometrische Funktionen #########################################################

	public static int nMinArcTanFkt(BigDecimal xBigDec, int faktor, int digits) throws ArithmeticException {
		// Anzahl der Summanden für Summe 
		// nach dem Abbruchfehler-Restglied bei der arctan-Funktion
		if (digits > 10_000_000)
			throw new ArithmeticException ("Fehler: Es werden maximal 10_000_000 Dezimalen berechnet !");
		// Finds the smallest odd k with log10 k − k·log10|x| above log10 2 + digits + log10
		// faktor, that is faktor·|x|^k/k below half of 10^-digits, and returns n = (k−3)/2, so the
		// series stops at x^(k−2). For x = 0.5, faktor 1, digits 10: k = 29 gives 10.19, not above
		// 10.30; k = 31 gives 10.82, so n = 14 and the last term is x^29/29.
		double grenze = Math.log10(2) + digits + Math.log10(faktor);
		double xBigDecDouble = xBigDec.doubleValue();
		double lgx = Math.log10(Math.abs(xBigDecDouble));  
		
		int k = 3;
		while (k< Integer.MAX_VALUE 
				&& (Math.log10(k) - k*lgx <= grenze))
			k+=2;
		int nMin = ( k - 3)/2;
		return (nMin);
	} //----------------------------------------------------
	
	public static BigDecimal arctanBig0(BigDecimal xBigDec, int faktor, int precision, int digits) throws ArithmeticException {
		// Berechnet arctan(x) für |x| <= 0,5 als BigDec-Zahl  mit digits Dezimalen
		// arctan(x) = x - (x^3)/3 + ... ± (x^(2*k+1)/(2*k+1)) ∓ ...
		// schnell konvergierende Summe, wenn |x| <= 0,5
		// *****************************************************
		if (xBigDec.abs().compareTo(new BigDecimal("0.5")) > 0)
			throw new ArithmeticException("Fehler: Reihe wird nur berechnet für |x| ≤ 0,5 !!");
		MathContext mContext = new MathContext(precision + SCHUTZ);
		int n = nMinArcTanFkt(xBigDec, faktor, digits);	
		BigDecimal quadrBigDec = xBigDec.multiply(xBigDec, mContext);  		// xBigDec^2
		// Horner form from the last coefficient: sum = 1/1 − x²(1/3 − x²(1/5 − … x²/(2n+1))), and
		// the final multiplication by x gives x − x³/3 + x⁵/5 − ….
		BigDecimal sumBigDec = BIGDEC1.divide(BigDecimal.valueOf(2*n + 1), mContext);
		for (int k = 2*n - 1; k > 0; k-= 2){	// k nur ungerade Werte
			// (1/k) - x^2*sumBigDec
			sumBigDec = BIGDEC1.divide(BigDecimal.valueOf(k), mContext)
					.subtract(quadrBigDec.multiply(sumBigDec, mContext), mContext);
		}
		return((sumBigDec.multiply(xBigDec, mContext)));
	} // -------------------------------------------------------------------
	
	public static BigDecimal 
				faktorMalArctan1durchZBig(BigInteger zBigInt, int faktor, int precision, int digits
				) throws ArithmeticException {
		// Berechnet faktor * arctan(1/z) für ganze Zahlen z aus einer Formel von Machin
		MathContext mContext = new MathContext(precision + SCHUTZ);
		// Same Horner scheme as arctanBig0 with x = 1/z; faktor enters both the term count and the
		// final product, so the scaled result meets the same absolute bound.
		BigDecimal xBigDec = BIGDEC1.divide((new BigDecimal(zBigInt)), mContext);
		int n =  nMinArcTanFkt(
				xBigDec, faktor, digits);	
		BigDecimal quadrBigDec = xBigDec.multiply(xBigDec, mContext);  		// xBigDec^2
		BigDecimal sumBigDec = BIGDEC1.divide(BigDecimal.valueOf(2*n + 1), mContext);
		for (int k = 2*n - 1; k > 0; k-= 2){	// k nur ungerade Werte
			// (1/k) - x^2*sumBigDec
			sumBigDec = BIGDEC1.divide(BigDecimal.valueOf(k), mContext)
					.subtract(quadrBigDec.multiply(sumBigDec, mContext), mContext);
		}
		return((sumBigDec.multiply(xBigDec, mContext)).multiply(new BigDecimal(faktor), mContext));
	} // -------------------------------------------------------------------

	public static BigDecimal 
			atan1durchZBig(String z, int imax, int digits)
	
	// Arctan-Summe für z > 1   mit Summanden bis zum Exponenten imax
	// arctan(1/z) = 1/z - (1/3)*(1/z^3) + (1/5)*(1/z^5) ∓ ... digits Stellen hinter dem Komma	
				{
	
		MathContext mContext = new MathContext(digits + SCHUTZ);
		BigDecimal xBig;
		BigDecimal iBig;
		BigDecimal summandBig;
		int vz;
		
		BigDecimal zBig = new BigDecimal(z);
			
		// reziprokBigDec adds SCHUTZ itself, so 1/z has the same digits + SCHUTZ significant
		// digits as mContext.
		BigDecimal atanBig = (xBig = BigDecTools.reziprokBigDec(zBig, digits));	// 1/z + ....
		
		// z is replaced by z², rounded to the working precision, and serves as the per-term
		// divisor from here on.
		zBig = zBig.multiply(zBig, mContext);	// z^2
		vz = 1;
		
		// Only odd i up to imax are summed, with signs alternating and starting with minus at i =
		// 3; an imax below 3 leaves just 1/z.
		for (int i = 3; i <= imax; i = i + 2) {
			vz = -vz;
			// xBig holds 1/z^i, because z was squared before the loop.
			xBig = xBig.divide(zBig, mContext);
	
			iBig = BigDecimal.valueOf(i);
			summandBig = xBig.divide(iBig, mContext);
			
			if (vz > 0)
				atanBig = atanBig.add(summandBig, mContext);
			else 
				atanBig = atanBig.subtract(summandBig, mContext);
		}
		return(atanBig);
	}	//---------------------------------------------------------------------------------------------
	public static BigDecimal piMachinBig(int digits) {
		// pi/4 = 4*arctan(1/5) - arctan(1/239),  im ersten Quadranten mit z1, z2 als ganze Zahlen
		// arctan(1/z) = 1/z - (1/3)*(1/z)^3 + (1/5)*(1/z)^5 ± ..., aus Reihendarstellung
		MathContext mContext = new MathContext(digits + SCHUTZ);
		// Term counts from z^-i < 10^-digits: digits 100 gives n1 = round(143.07 − 1) = 142 and n2
		// = round(42.05 − 1) = 41, used as the highest exponent for z = 5 and z = 239.
		int n1 = (int) Math.round((digits/Math.log10(5) - 1));
		int n2 = (int) Math.round((digits/Math.log10(239) - 1));
		BigDecimal sum1Big = atan1durchZBig("5", n1, digits).multiply(BIGDEC4, mContext);
		BigDecimal sum2Big = atan1durchZBig("239", n2, digits);
		// Machin's formula multiplied out: π = 4·(4·arctan(1/5) − arctan(1/239)).
		return((sum1Big.subtract(sum2Big, mContext)).multiply(BIGDEC4, mContext));
	}

	
	//### Sinus-Cosinus ##########################################################################
	public static int nMinSinFkt(BigDecimal xBigDec, int digits) throws ArithmeticException {
		// Anzahl der Summanden für Summe 
		// nach dem Abbruchfehler-Restglied bei der Sinus-Funktion
		double grenze = Math.log(2) + digits*Math.log(10);
		double lnPiHalbe = Math.log(Math.PI/2);
		
		int k = 3;
		while (k < Integer.MAX_VALUE 
				&& (k*(Math.log(k) -1) + Math.log(2*k*Math.PI)/2 + 1./12/k - k*lnPiHalbe <= grenze))
			k+=2;
		int nMin = ( k - 3)/2;
		System.out.println("k = " + k + "   nMin = " + nMin);
		return (nMin);
	} //----------------------------------------------------
	
	public static BigDecimal sinBig(BigDecimal xBigDec, int precision, int digits)  throws ArithmeticException {
		// Berechnet sin(x) für |x| als BigDec-Zahl  mit digits Dezimalen
		// Reihendarstellung:
		// z-(z^3/3!) + (z^5/5!) - (z^7/7!) ± ...
		// schnell konvergierende Summe, wenn |x| <= Pi/2
		// digits = Zahl der Ziffern nach Komma, precision = Stellenzahl zur Berechnung in intern
		MathContext mContext = new MathContext(precision + SCHUTZ);		
		// sin(−x) = −sin x, so only a positive x is reduced.
		if (xBigDec.signum() == 0)
			return (BIGDEC0);
		if (xBigDec.signum() < 0)
			return (sinBig(xBigDec.negate(), precision, digits)).negate();
		// Reduktion auf 0 ............. | x | < pi/2 ***************	
		BigDecimal piBig = piMachinBig(digits);	// Machin
		BigDecimal zweiPiBig = piBig.multiply(BIGDEC2, mContext);
		BigDecimal halbePiBig = piBig.divide(BIGDEC2, mContext);
		if (xBigDec.compareTo(zweiPiBig) >= 0) {	// x >= 2pi: Reduktion modulo 2pi   
			// The integer quotient x/(2π) removes whole periods: x = 7 gives quotient 1 and 7 − 2π
			// ≈ 0.7168.
			BigInteger tmpBig = xBigDec.divide(zweiPiBig, mContext).toBigInteger();
			xBigDec = xBigDec.subtract(new BigDecimal(tmpBig).multiply(zweiPiBig, mContext), mContext);
		}
		// For π ≤ x < 2π, sin x = −sin(x − π); the recursion receives a value below π and does not
		// reach this branch again.
		if (xBigDec.compareTo(piBig) >= 0)	{                 // pi ≤ x < 2pi  sin(x) = -sin(x - pi)
			return((sinBig(
					xBigDec.subtract(piBig, mContext),
					precision, digits))
						.negate());
		}
		// Reflection about π/2 keeps the series argument in [0, π/2], the range nMinSinFkt
		// assumes.
		if (xBigDec.compareTo(halbePiBig) > 0)	{             // pi/2 < x < pi  sin(pi - x) = sin(x) 
			xBigDec = piBig.subtract(xBigDec, mContext);  
		}     // 0 <= xBigDec <= pi/2
		System.out.println("x = " + xBigDec.toPlainString());
		// n nach Gleichung für Abbruchfehler
		int n = nMinSinFkt(xBigDec, digits);
		BigDecimal quadrBigDec = xBigDec.multiply(xBigDec, mContext);
		BigDecimal sumBigDec = BIGDEC1;
		// Horner form 1 − x²/(2·3)·(1 − x²/(4·5)·(1 − …)), multiplied by x at the end; with n = 1
		// it gives x − x³/6.
		for (int k = n; k > 0; k--) {
			// 1 - (sum/(2k))*x^2/(2k+1)
			sumBigDec = sumBigDec.divide(BigDecimal.valueOf(2*k), mContext);
			sumBigDec = sumBigDec.divide(BigDecimal.valueOf(2*k+1), mContext);
			sumBigDec = sumBigDec.multiply(quadrBigDec, mContext);
			sumBigDec = BIGDEC1.subtract(sumBigDec, mContext);
		}
		return (sumBigDec.multiply(xBigDec, mContext)); //----------------------------------------------------------
	}	
	
	//### Fakultät ###############################################################################

	public static BigDecimal fakBigDec(int n, int digits) {
		// Berechnet  fakultät = n! als BigDec-Zahl für positives n 
			// 1*2*...(n-1)*n
			MathContext mContext = new MathContext(digits + SCHUTZ);
			// Each product is rounded to digits + SCHUTZ significant digits, so a large n! is
			// approximate; any n of at most 1, negative n included, gives 1.
			BigDecimal fakBigDec = BIGDEC1;
			if (n > 1) {
				for (int i = 2; i <= n; i++)
					fakBigDec = fakBigDec.multiply(BigDecimal.valueOf(i), mContext);
				return (fakBigDec); 
			} else
				return(fakBigDec);	// n = 0, n = 1	
		}
	
	public static BigDecimal lnFaknStirling(int n, int digits) throws ArithmeticException {
		// Berechnet  ln[n!] als BigDec-Zahl für positives n mit der Stirlingschen Formel
		MathContext mContext = new MathContext(digits + SCHUTZ);
		// n must be positive, since lnBig rejects 0 and negatives; both logarithms use precision
		// 10, i.e. 18 significant digits, whatever digits asks.
		BigDecimal nBig = BigDecimal.valueOf(n);
		// ln(n!) = n*(ln(n) - 1) + (1/2)*ln(2pi*n) + 1/(12n) - 1/(360n^3) + 1/(1260n^5) - 1/(1680n^7) ..  
		BigDecimal lnnmin1Big = lnBig(nBig, 10, digits).subtract(BIGDEC1, mContext);
		BigDecimal ln2pinBig = lnBig(BIGDEC2.multiply(nBig, mContext).multiply(BigDecTools.BIG_PI, mContext), 10, digits);
		BigDecimal ln2pinhalbeBig = ln2pinBig.divide(BIGDEC2, mContext);
		// Correction terms 1/(12n) − 1/(360n³) + 1/(1260n⁵) − 1/(1680n⁷), each built by repeated
		// division by n.
		BigDecimal k12nBig = (BIGDEC1.divide(new BigDecimal("12"), mContext)).divide(nBig, mContext);
		BigDecimal k360nnnBig = (BIGDEC1.divide(new BigDecimal("360"), mContext)).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext);
		BigDecimal k1260nnnnnBig = (BIGDEC1.divide(new BigDecimal("1260"), mContext)).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext);
		BigDecimal k1680nnnnnnnBig = (BIGDEC1.divide(new BigDecimal("1680"), mContext)).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext).divide(nBig, mContext);
		BigDecimal lnFaknBig = nBig.multiply(lnnmin1Big, mContext);
		lnFaknBig = lnFaknBig.add(ln2pinhalbeBig, mContext);
		lnFaknBig = lnFaknBig.add(k12nBig, mContext);
		lnFaknBig = lnFaknBig.subtract(k360nnnBig, mContext);
		lnFaknBig = lnFaknBig.add(k1260nnnnnBig, mContext);
		lnFaknBig = lnFaknBig.subtract(k1680nnnnnnnBig, mContext);
		return(lnFaknBig);
	}
	
	public static String sFaknStirling(int n, int digits) throws ArithmeticException {
		if (n < 0)
			throw new ArithmeticException("Fehler: n < 0");
		if (n == 0)
			return("1");
		MathContext mContext = new MathContext(digits + SCHUTZ);
		long expo;
		BigDecimal lnFaknBig, ln10Big, lgFakBig;
		lnFaknBig = lnFaknStirling(n, digits);
		ln10Big = lnBig(BIGDEC10, 10, digits);
		// lg(n!) = ln(n!)/ln 10; its integer part is the decimal exponent, and 10 raised to the
		// fraction is the mantissa. For n = 10, ln 10! ≈ 15.104 and lg ≈ 6.5598, so expo is 6 and
		// the mantissa ≈ 3.6288, giving "3.6288…*10^6".
		lgFakBig = lnFaknBig.divide(ln10Big, mContext);
		expo = lgFakBig.longValue();
		// precision 2 makes xHochyBigDec and expBig work with 10 significant digits.
		BigDecimal mantisseBig = xHochyBigDec(BigDecTools.BIGDEC10, lgFakBig.remainder(BigDecTools.BIGDEC1, mContext), 2, digits);
		return(mantisseBig.toString() + "*10^" + String.valueOf(expo));
	}
	
	public static String sNUeberKStirling(int n, int k, int digits) {
		if (n < k)
			return("0");
		// Symmetry C(n,k) = C(n,n−k) picks the smaller of k and n−k: n = 10, k = 7 becomes k = 3;
		// n = k = 5 becomes k = 0 and "1"; n = 6, k = 5 becomes k = 1 and "6".
		if (n < 2*k)
			k = n -k;	// nCr(n,k) = nCr(n, n-k)
		if (k == 1)
			return(String.valueOf(n));
		if (k == 0)
			return("1");
		// After the shortcuts k is at least 2 and n − k at least k, so all three Stirling calls
		// get positive arguments; ln C(n,k) = ln n! − ln k! − ln (n−k)! is then split into
		// exponent and mantissa as in sFaknStirling.
		MathContext mContext = new MathContext(digits + SCHUTZ);
		long expo;
		BigDecimal lnFaknBig, ln10Big, lgFakBig;
		BigDecimal lnFakkBig = lnFaknStirling(k, digits);
		BigDecimal lnFaknminuskBig = lnFaknStirling(n-k, digits);
		lnFaknBig = lnFaknStirling(n, digits);
		lnFaknBig = lnFaknBig.subtract(lnFakkBig, mContext);
		lnFaknBig = lnFaknBig.subtract(lnFaknminuskBig, mContext);
		ln10Big = lnBig(BIGDEC10, 10, digits);
		lgFakBig = lnFaknBig.divide(ln10Big, mContext);
		expo = lgFakBig.longValue();
		BigDecimal mantisseBig = xHochyBigDec(BigDecTools.BIGDEC10, lgFakBig.remainder(BigDecTools.BIGDEC1, mContext), 2, digits);
		return(mantisseBig.toString() + "*10^" + String.valueOf(expo));
	}
	
	// *******************************************************************************************
	// *******************************************************************************************

	// ******** Kettenbruchentwicklung für rationale Zahlen  x = z/n ***************************
	public static ArrayList<BigInteger> ohneLetzteEinsBig(ArrayList<BigInteger> kBruchListe) {
		// Wenn der Kettenbruch mit 1 endet, [ ... k, 1], dann wird der Zahlenblock
		// reduziert auf [ ... k+1]
		
		int len = kBruchListe.size();
		// The list is changed in place and returned: [2, 3, 1] becomes [2, 4], since 3 + 1/1 = 4.
		// A trailing 1 needs a preceding element, and an empty list fails at get.
		BigInteger letztesElemBig = kBruchListe.get(len-1);
		if (letztesElemBig.equals(BigInteger.ONE)) {  // letzte Zahl = 1
			kBruchListe.remove(len-1);
			BigInteger vorletztesElemBig = kBruchListe.get(len-2);
			kBruchListe.set(len-2, vorletztesElemBig.add(BigInteger.ONE));
		}
		return (kBruchListe);
	}
	
	public static ArrayList<BigInteger> bigDezZahlZuKBruch(BigDecimal x, int nkStellen) {
		// x darf kein ganzzahliges BigDecimal sein, x muss auf Genauigkeitsstellen nach dem Komma genau sein
		// Voreinstellungen
		BigInteger ganzxBig;
		BigDecimal fracxBigDec;
		ArrayList<BigInteger> kBruchListe;		// Liste für die Elemente des Kettenbruches
		// A fractional part of at most 1e-10 counts as zero and ends the expansion.
		BigDecimal eps = new BigDecimal("0.0000000001");
		int nkZaehler = 0;  // Zähler für Anzahl der Nachkommastellen

		// Initialisierung
		fracxBigDec = BIGDEC1;
		kBruchListe = new ArrayList<>();	// [], x = k, [...]

		int digits = nkStellen + SCHUTZ;
		MathContext mContext = new MathContext(digits);

		// The start value 1 for fracxBigDec lets the first pass run, and compareTo(eps) >= 1 means
		// strictly above eps. nkStellen caps the number of partial quotients and must be at least
		// 1, or an empty list reaches ohneLetzteEinsBig.
		while (fracxBigDec.abs().compareTo(eps) >= 1 && nkZaehler < nkStellen) {
			nkZaehler++;
			// Each pass stores the integer part and continues with the reciprocal of the fraction:
			// 1.75 gives 1, 1/0.75 = 1.333… gives 1, 1/0.333… ≈ 3.000… gives 3, so the list is [1,
			// 1, 3].
			ganzxBig = x.toBigInteger();
			kBruchListe.add(ganzxBig);
			fracxBigDec = x.remainder(BIGDEC1, mContext);

			if (fracxBigDec.abs().compareTo(eps) >= 1)
				x = BIGDEC1.divide(fracxBigDec, mContext);
		}
		kBruchListe = BigDecTools.ohneLetzteEinsBig(kBruchListe);
		return (kBruchListe);
	}
	
	//### Relativer Fehler  ##############################################################

	public static BigDecimal relFehler(BigDecimal x, BigDecimal x2, int nkStellen){
		// relativer Fehler von x und x2 in Dezimalen auf nkStellen 
		int digits = nkStellen + SCHUTZ;
		MathContext mContext = new MathContext(digits);
		// |x − x2| / max(|x|, |x2|): x = 100, x2 = 99 gives 0.01; if both are zero, the divisor is
		// zero.
		BigDecimal relFehler = (x.subtract(x2, mContext)).abs();
		return(relFehler.divide(
				x.abs().max(x2.abs())
				, mContext));
	}
	
	//### numerische Quadratur ################################################################################
	private static int nkStellen = 20;
	/**
	 * gauss and kronrod hold the two estimates from the last integral call; tol is the acceptance
	 * bound; k1 = 1/√3 and k2 = √(6/7) are node offsets on (−1, 1).
	 */
	private static BigDecimal gauss, kronrod, tol, k1, k2;
	/**
	 * Superellipse semi-axes and exponent read by fkt; being public and static, they are replaced
	 * by each gaussKronrodIntegral run.
	 */
	public static BigDecimal aEli, bEli, nEli;
	public static MathContext mContext;
	
	static BigDecimal fkt(BigDecimal x) {
		// Fkt: Super-Ellipse Funktion		
		BigDecimal tmp = x.divide(aEli, mContext).abs();
		tmp =  BIGDEC1.subtract(xHochyBigDec(tmp, nEli, nkStellen, nkStellen), mContext);
		tmp = xHochyBigDec(tmp, BIGDEC1.divide(nEli, mContext), nkStellen, nkStellen);
		return(tmp.multiply(bEli, mContext));
	}
	
	public static BigDecimal gaussKronrodIntegral(double a, double b, double aE, double bE, double nE) {
        // Sets all shared static state before adaption starts, because fkt and integral read
        // mContext, the axes, the nodes and tol.
        mContext = new MathContext(nkStellen + SCHUTZ);
		// new BigDecimal(double) takes the exact binary value of the double, so 0.1 becomes a long
		// decimal expansion.
		BigDecimal aBig = new BigDecimal(a);
		BigDecimal bBig = new BigDecimal(b);
		aEli = new BigDecimal(aE);
		bEli = new BigDecimal(bE);
		nEli = new BigDecimal(nE);

		k1 = BIGDEC1.divide(sqrtBigDec(BIGDEC3, nkStellen), mContext);
	    k2 = sqrtBigDec(BIGDEC6.divide(BIGDEC7, mContext), nkStellen);
		// eps = 10^-(nkStellen − 8), i.e. 1e-12 with nkStellen 20, divided by the width b − a; a =
		// b makes the divisor zero.
		BigDecimal eps = ZehnHochMinusNBigDec(nkStellen - 8);
		tol = eps.divide((bBig.subtract(aBig, mContext)), mContext);
	    try {
	        // Blocks the calling thread for 3.5 seconds before integrating; adaption also pauses
	        // 0.5 seconds for each subinterval.
	        Thread.sleep(3500);
	    } catch (Exception e) {
	    }
		return(
				adaption(aBig, bBig)); 
		
	} //----------------------------------------------------
	
	private static void integral(BigDecimal a1, BigDecimal b1) {
//	     Integralgrenzen a1, b1, Mittelpunkt mp, halbe Intervallbreite h
		BigDecimal h, x, merke, tmp1, tmp2, mp;
		// Maps the subinterval onto (−1, 1) through x = mp + h·t.
		mp = a1.add(b1, mContext).divide(BIGDEC2, mContext);
//	     halbe Intervallbreite h = (b-a)/2 wegen Substitution auf (-1, +1)
		h = b1.subtract(a1, mContext).divide(BIGDEC2, mContext);
//	     Gauss-Quadratur mit zwei Stützstellen ±k1
		merke = h.multiply(k1, mContext);
		// x keeps the sum f(mp − h·k1) + f(mp + h·k1), which the Kronrod rule below reuses.
		x = fkt(mp.subtract(merke, mContext)).add(
      	      											fkt(mp.add(merke, mContext)), mContext);      
		gauss = h.multiply(x, mContext);		
//		  Kronrod-Quadratur mit 5 Stützstellen
		merke = h.multiply(k2, mContext);
		tmp1 = fkt(mp.subtract(merke, mContext));
		tmp2 = fkt(mp.add(merke, mContext));
		// Kronrod weights 98/495 at ±k2, 243/495 at ±k1 and 308/495 at the midpoint sum to 2·98 +
		// 2·243 + 308 = 990 = 2·495, so a constant 1 integrates to exactly 2h.
		kronrod = (new BigDecimal("98")).multiply((tmp1.add(tmp2, mContext)), mContext);
		kronrod = kronrod.add((new BigDecimal("243")).multiply(x, mContext), mContext); 
		kronrod = kronrod.add((new BigDecimal("308")).multiply(fkt(mp), mContext), mContext);
		kronrod = kronrod.multiply(h, mContext);
		kronrod = kronrod.divide(new BigDecimal("495"), mContext);	// 495 = 3·5·33	     
	}

	private static BigDecimal adaption(BigDecimal a2, BigDecimal b2) {
	//   Rekursive Adaption
	// hier wird integral bis nkStellen genau gerechnet !
		BigDecimal mp = a2.add(b2, mContext).divide(BIGDEC2, mContext);
 
		// integral overwrites the static gauss and kronrod, so they must be read right after this
		// call, before the recursive calls below replace them.
		integral(a2, b2);
		try {
	        Thread.sleep(500);
	    } catch (Exception e) {
	    }
		// Accepts the Kronrod value when it differs from the Gauss value by at most tol (compareTo
		// < 1); tol is the same absolute bound on every subinterval.
		if (kronrod.subtract(gauss, mContext).abs().compareTo(tol) < 1) {	
		    return(kronrod); 
		}
		   
		// A Kronrod estimate above 1/tol returns 1e1000 at once; otherwise the interval is halved
		// at mp and both halves are refined independently and summed.
		if (kronrod.compareTo(BIGDEC1.divide(tol, mContext)) == 1)	// kronrod > 1/tol		     
			return (
					new BigDecimal("1e1000")
					);		// "unendlich", moeglichst auf der Anzeige vermeiden
		else
			return(
				adaption(a2, mp)
			     .add(
			    		 adaption(mp, b2))
				);
	}

}
