/*
 * Evaluates a formula string in the variable X and a parameter K for given numbers, and also
 * rewrites raw user input into the form the evaluator reads. scan turns aliases, symbols, bar
 * pairs and implicit products into an upper-case term. fxt then resets the shared static state and
 * walks that term with a recursive operator-precedence reader: gesamtKette, teilKette, operand,
 * zeichenWert, funktionsWert and prioritaetsWert advance one shared pointer and save outer
 * operator levels on a stack. Function calls dispatch on a code taken from the name's position in
 * funktionsNamenMenge, either to Math methods or to local approximations for erf, ln Γ, Γ,
 * digamma, beta and the Fresnel integrals. Errors and near-jump hits are reported through public
 * static flags and fehlerText instead of exceptions, so callers read the flags after each call.
 */
package welsaVex;

import bruecheTools.BruchLong;

import java.util.Stack;

import static java.lang.Math.*;

import numerikNullstIntAbl.NumerikTools;

public class FParser {
	/**
	 * Tolerance for istNull; only the SQRT case uses it, to treat arguments this close to zero as
	 * exactly zero.
	 */
	final static double EPS=1e-15;
	
	/**
	 * Set by syntaxFehlerBehandlung and cleared only in scan, so fxt and syntaxOk report syntax
	 * faults gathered since the last scan.
	 */
	public  static boolean syntaxFehler;
	/**
	 * Cleared at the start of every fxt call; set by rechenFehlerBehandlung, including when fxt
	 * catches an exception.
	 */
	public  static boolean rechenFehler;
	static boolean istNull(double x) {
		if (Math.abs(x)<EPS) return true;
		return false;
	}
	
	/**
	 * Holds the message of the most recent syntax or arithmetic error; no flag reset clears it.
	 */
	public static String fehlerText="kein Fehler";

	/**
	 * The upper-cased term under evaluation, read through zeiger up to len.
	 */
	static String fTerm;
	/**
	 * x and t hold the values substituted for the symbols X and K during the current fxt call;
	 * beta also reads t as its second argument.
	 */
	static double x;
	static double t;
	
	/**
	 * Set when a CEIL, FLOOR, SGN or HS argument lies within deltaSprung of that function's jump;
	 * the matching specific flag shows which function caused it.
	 */
	public static boolean unstetig;
	public static boolean sgnSprung;
	public static boolean ceilSprung;
	public static boolean floorSprung;
	public static boolean heavysideSprung;
	/**
	 * Width of the band around a jump that counts as near-discontinuous; fxt does not assign it,
	 * so its value comes from callers.
	 */
	public static double deltaSprung;
	/**
	 * Tolerance for the ARCCOT zero case; every fxt call resets it to 1e-11.
	 */
	public static double eps;
	/**
	 * Running result of gesamtKette. Nested calls overwrite it, but each outer level reassigns it
	 * from a returned value before it reads it again.
	 */
	static double zwischenWert;
    
	/**
	 * Index of the next unread character of fTerm; each reader moves it past what it consumed.
	 */
	static int zeiger;
	static int len;
	/**
	 * Scan index shared by zahlenWert and funktionsWertsCode to find the end of a number or
	 * function name.
	 */
	static int i; 
	static int c; 
	/**
	 * Operator and priority of the level teilKette is folding now; they are saved on stapel while
	 * a tighter level runs.
	 */
	static char operator;
	/**
	 * Look-ahead operator and its priority, as last read by prioritaetsWert; they decide whether
	 * to fold, climb or return.
	 */
	static char folgeOperator;
	static int prioritaet;
	static int folgePrioritaet;
	/**
	 * Holds (0.0, operator, prioritaet) triples pushed when teilKette starts and popped when it
	 * ends.
	 */
	static Stack stapel;

	static String ziffernMenge = "0123456789";
	static String zahlenMenge = ziffernMenge+".";
	/**
	 * Space-terminated names; a name's start index plus one is its function code. Each lookup
	 * appends a space, so "SQR" matches only "SQR " at index 0 and not the start of "SQRT ".
	 */
	static String funktionsNamenMenge =
			"SQR SQRT SGN LN ABS SIN COS TAN COT ARCTAN FLOOR "+
			"ARCSIN ARCCOS COSH SINH TANH COTH ARSINH ARCOSH ARTANH ARCOTH ARCCOT "+
			"CEIL GFF GAUF SNORM HS LG LD GAMMA CBRT QU FRC FRS FAC LNGAMMA BETA FRA FRB DIGAMMA ";
	
	/**
	 * A character from this set makes zeichenWert parse a function call. E, K, P and X are absent,
	 * so they are read as constants or variables.
	 */
	static String buchstabenMenge =	"ABCDFGHIJLMNOQRSTU";  // fuer alle Funktionsnamen
	static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";//englisches Alphabet
	static String operatorenMenge = "+-*/^()[]";
	/**
	 * Characters scan accepts after rewriting; '|' and any other symbol outside this set are
	 * rejected.
	 */
	static String zulaessigeZeichenMenge = zahlenMenge+operatorenMenge+buchstabenMenge+"EKPWXY";
	/**
	 * Square root of π, the factor that turns Fresnel integrals into clothoid coordinates.
	 */
	final static double wPi = Math.sqrt(Math.PI);

	/**
	 * berechnet Term zur Variablen x=xx
	 * @param sfTerm :  anzupassende Funktion
	 * @param xx : Variable f(x)
	 * @param tt : kfs-Parameter in der Fkt
	 * @return : Wert des Terms fuer x-Variable
	 */
	public static double fxt(String sfTerm,double xx,double tt) {
		double ergebnis=0.0;
		// Upper-cased here too, so function names and X, K, E, P match whatever case is passed in.
		fTerm = sfTerm.toUpperCase();  // in Grossbuchstaben
		x = xx;
		t=tt;
		zeiger=0;
		zwischenWert=0;
		prioritaet=0;
		operator = ' ';
		rechenFehler=false;
		unstetig=false;
		sgnSprung=false;
		ceilSprung=false;
		floorSprung=false;
		heavysideSprung=false;
		eps=1e-11;
		len =  sfTerm.length();
		// A fresh stack for each call, so triples left by an aborted evaluation are dropped.
		stapel = new Stack();
		// Any runtime exception becomes NaN plus rechenFehler. For example, fxt("") fails on
		// charAt(0) in operand and ends this way.
		try {
			ergebnis= gesamtKette();
		}  catch (Exception e){
			rechenFehlerBehandlung("Rechenfehler !");
			return  Double.NaN;
		}
		return ergebnis;
	}

	private static void rechenFehlerBehandlung(String s){
		rechenFehler = true;
		fehlerText =s;
	}
	
	public static void syntaxFehlerBehandlung(String s) {
		syntaxFehler = true;
		fehlerText =s;
	}


	/** 
	 * Existenz eines Zeichen in Kette 
	 * @param sZchn : zu untersuchende Kette
	 * @param i : Position des Zeichens
	 * @param s : Menge der gesuchten Zeichen
	 * @return true, falls sZchn[i] in s enthalten ist
	 */
	private static boolean itesZeichenInKette(String sZchn,int i,String s) {
		// Throws if i is out of range; every caller in scan keeps i inside the string.
		if ((s.indexOf(sZchn.charAt(i)))>=0) return true;
		else return false;
	} 
	
	/**
	 * liefert Zahlenwert innerhalb Term ab Zeiger
	 * @return : Zahl aus Teilkette ab Zeiger
	 */
	private static double zahlenWert() {
		double z=0.0;
		   // Starts one past zeiger because the caller has already seen a digit or point there.
		   // From "2.5*X" at 0 the scan stops at 3, parses "2.5" and leaves zeiger on '*'. A run
		   // like "1.2.3" fails parseDouble, sets the syntax flag and yields 0, but is still
		   // skipped.
		   i = zeiger+1;
		   while ((i < len) && 
				   (zahlenMenge.indexOf(fTerm.charAt(i))>=0)) i++;  //solange Zahlenzeichen vorhanden
		try {
			z = Double.parseDouble(fTerm.substring(zeiger, i));
		} catch (NumberFormatException e) {
			syntaxFehlerBehandlung("fehlerhafte Zahl");
		}
		zeiger = i;  //Zeiger muss neu gesetzt werden
		return z;
	}
	
	/**
	 * Each code equals its name's start index in funktionsNamenMenge plus one. "SGN " starts at 9,
	 * so fSIGN is 10; an unknown name gives indexOf -1 plus one, which is fNichts. Any change to
	 * that string shifts these numbers.
	 */
	static final int fNichts=0; //Funktionscode
	static final int fSQUARE=1; //Funktionscode
	static final int fSQRT=5; //Funktionscode
	static final int fSIGN=10; //Funktionscode
	static final int fLN=14; //Funktionscode
	static final int fABS=17; //Funktionscode
	static final int fSIN=21; //Funktionscode
	static final int fCOS=25; //Funktionscode
	static final int fTAN=29; //Funktionscode
	static final int fCOT=33; //Funktionscode
	static final int fARCTAN=37; //Funktionscode
	static final int fFLOOR=44; //Funktionscode
	static final int fARCSIN=50; //Funktionscode
	static final int fARCCOS=57; //Funktionscode
	static final int fCOSH=64; //Funktionscode
	static final int fSINH=69; //Funktionscode
	static final int fTANH=74; //Funktionscode
	static final int fCOTH=79; //Funktionscode
	static final int fARSINH=84; //Funktionscode
	static final int fARCOSH=91; //Funktionscode
	static final int fARCTANH=98; //Funktionscode
	static final int fARCOTH=105; //Funktionscode
	static final int fARCCOT=112; //Funktionscode
	static final int fCEIL=119; //Funktionscode
	static final int fGFF=124; //Funktionscode
	static final int fGAUF=128; //Funktionscode
	static final int fSNORM=133; //Funktionscode
	static final int fHS=139; //Funktionscode
	static final int fLG=142; //Funktionscode
	static final int fLD=145; //Funktionscode
	static final int fGAMMA=148; //Funktionscode
	static final int fCBRT=154; //Funktionscode
	static final int fQU=159; //Funktionscode
	static final int fFRC=162; //Funktionscode
	static final int fFRS=166; //Funktionscode
	static final int fFAC=170; //Funktionscode
	static final int fLNGAMMA=174;//Funktionscode
	static final int fBETA=182; //Funktionscode
	static final int fFRA=187; //Funktionscode
	static final int fFRB=191; //Funktionscode
	static final int fDIGAMMA=195; //Funktionscode

	/**
	 * liefert Code der Funktion ab Zeiger (Position des Namens in funktionsNamenMenge +1, 0 falls unbekannt)
	 * @return Funktionscode
	 */
	private static int funktionsWertsCode() {
		// Reads from zeiger to the next '(' or the end of the term and looks the name up with a
		// trailing space. "COS(X)" gives index 24, so code 25 = fCOS, and zeiger moves to 4.
		// indexOf finds the first match, and "COS " comes before "ARCCOS ", so short names are not
		// mistaken for longer ones.
		i = zeiger;
		do {
			i++;
		} while ((i < len) && (fTerm.charAt(i) != '('));
		int p = funktionsNamenMenge.indexOf(fTerm.substring(zeiger, i)+" ");
		zeiger = i+1;  // hinter die oeffnende Klammer
		return 1+p;
	}

	/**
	 * normierte Fehlerfunktion
	 * @param x
	 * @return
	 */
	private static double erf(double x) {
		// Uses erf = 1 − erfc for x ≥ 0 and the odd symmetry otherwise, so erfccheb only gets
		// non-negative arguments; erf(0) = 1 − erfc(0) = 0.
		if(x>=0.)
		return 1.0 - erfccheb(x);
		else
		return erfccheb(-x) - 1.0;
	}
	
	/**
	 * Complementary error function.
	 */
	private static double erfccheb(double z) {
	
		// Sums a Chebyshev series in ty by Clenshaw's recurrence; d and dd hold the two previous
		// terms of the recurrence.
		double d = 0.0;
		double dd = 0.0;
		
		double[] cof = { -1.3026537197817094, 6.4196979235649026e-1, 1.9476473204185836e-2,
				-9.56151478680863e-3, -9.46595344482036e-4, 3.66839497852761e-4,
				4.2523324806907e-5, -2.0278578112534e-5, -1.624290004647e-6,
				1.30365583558e-6, 1.5626441722e-8, -8.5238095915e-8, 6.529054439e-9,
				5.059343495e-9, -9.91364156e-10, -2.27365122e-10, 9.6467911e-11,
				2.394038e-12, -6.886027e-12, 8.94487e-13, 3.13092e-13, -1.12708e-13,
				3.81e-16, 7.106e-15, -1.523e-15, -9.4e-17, 1.21e-16, -2.8e-17 };
	
		int ncof = cof.length;
		// For z ≥ 0, t = 2/(2+z) lies in (0,1] and ty = 4t−2 lies in (−2,2]; at z = 0, t = 1 and
		// ty = 2.
		double t = 2.0 / (2.0 + z);
		double ty = 4.0 * t - 2.0;
	
		// Runs from the last coefficient down to index 1; cof[0] enters only in the return
		// expression, with half weight.
		for (int j = ncof - 1; j > 0; j--) {
			double tmp = d;
			d = ty * d - dd + cof[j];
			dd = tmp;
		}
		return t * Math.exp(-z * z + 0.5 * (cof[0] + ty * d) - dd);
	}
	
	/**
	 * Logarithmus der Gammafunktion
	 * @param xx
	 * @return
	 */
	private static double gammaLn(double xx) {
		double[] cof = { 57.15623566586292, -59.59796035547549,
						14.136097974741746, -0.4919138160976202, 3.399464998481189e-05,
						4.652362892704858e-05, -9.837447530487956e-05, 0.0001580887032249125,
						-0.00021026444172410488, 0.00021743961811521265, -0.0001643181065367639,
						8.441822398385275e-05, -2.6190838401581408e-05, 3.6899182659531625e-06 };
		 double  x, y, tmp, ser;
		 int j;
		
		 // y starts at x and is pre-incremented, so term j divides by x+j+1, that is x+1 up to
		 // x+14.
		 y = x = xx;
		 tmp = x + 5.24218750000000000; /* Rational 671/128. */
		 tmp = (x + 0.5) * Math.log(tmp) - tmp;
		 ser = 0.9999999999999971;
		 for (j = 0; j < 14; j++)
			ser += cof[j] / ++y;
		 // Dividing ser by x applies Γ(x) = Γ(x+1)/x inside the logarithm. For x ≤ 0 the log
		 // argument can be non-positive, so gamma and psi shift such x upward before calling this.
		 return tmp + Math.log(2.5066282746310007 * ser / x);
	}
	
	/**
	 * Γ(5) = exp(gammaLn(5)) ≈ 24, so FAC(4) ≈ 24.
	 */
	private static double gamma(double x) {
		// For x <= 0 this uses Γ(x) = Γ(x+1)/x, one call level per unit: Γ(-0.5) = Γ(0.5)/(-0.5) ≈
		// -3.545, and Γ(0) = Γ(1)/0 = Infinity. exp overflows to Infinity above about x = 171.6.
		// Unter -1000 Spiegelung Γ(x) = π/(sin(πx)·Γ(1-x)) statt tiefer Rekursion; NaN bleibt NaN.
		return (x > 0 || Double.isNaN(x)) ? exp(gammaLn(x))
				: (x < -1000) ? PI / (sin(PI * x) * gamma(1 - x)) : (gamma(x + 1) / x);
	}

	/**
	 * With the recurrence, ψ(−0.5) = ψ(0.5) − 1/(−0.5) = ψ(0.5) + 2.
	 */
	private static double psi(double x) {
		// Shifts x up using ψ(x) = ψ(x+1) - 1/x, unter -1000 Spiegelung ψ(x) = ψ(1-x) - π·cot(πx).
		// Fuer x > 0 Ableitung von ln Γ direkt, ohne inneres fxt.
		return (x > 0 || Double.isNaN(x)) ? NumerikTools.f1Strich(FParser::gammaLn, x)
				: (x < -1000) ? psi(1 - x) - PI / tan(PI * x) : (psi(x + 1) - 1 / x);
	}	
	
	/**
	 * With K = 1 and x = 2 the exponent is ln Γ(2) + ln Γ(1) − ln Γ(3) = −ln 2, so the result is
	 * 0.5. The x ≤ 0 case is only flagged and the computation goes on. An exponent of 710 or more
	 * is flagged because exp overflows to Infinity just above 709.7.
	 */
	public static double beta(double x) {
		if(x<=0)
			rechenFehlerBehandlung("x muss gr\u00f6\u00dfer als 0 sein");
		// B(x,k) = Γ(x)Γ(k)/Γ(x+k) computed through logarithms, where K is the parameter t. gammaLn
		// direkt, denn ein inneres fxt setzte den laufenden Term und die Fehler zurueck.
		double a= gammaLn(x);
		double b= gammaLn(t);
		double c= gammaLn(x+t);
		double exponent=a+b-c;
		if (exponent>=710)rechenFehlerBehandlung("Zahl zu gro\u00df");
		return exp(exponent);	
	}

	// ---- FRESNEL-INTEGRALE   S(x) und C(x)  ------------------------------
	/**
	 * fresnel mit TR
	 * @param x 
	 * @return
	 */
	private static double fresnel_Cx(double x) {
		// For |x| ≤ 4.5, x times a polynomial in x⁴, evaluated by Horner's scheme from the highest
		// coefficient. Beyond that, only the leading asymptotic term ±0.5 + sin(πx²/2)/(πx) is
		// used. The sign split keeps C odd, since the sine term is even while πx changes sign.
		// C(0) = 0, and at x = 10 the sine term is about 0, so C ≈ 0.5.
		double xhoch4 = x*x*x*x;
		double pi = Math.PI;
		if(Math.abs(x)<=4.5) {	// TR-Entw.
		
		return x*((((((((((((((((((((((((((((((((((((((((((((((((((2.1816646307136125e-141*xhoch4
				-8.93127090513379e-138)*xhoch4
				+3.512208064225682e-134)*xhoch4
				-1.3256559481900954e-130)*xhoch4
				+4.798350284071141e-127)*xhoch4
				-1.664081405610644e-123)*xhoch4
				+5.5242412741981435e-120)*xhoch4
				-1.7537269352805842e-116)*xhoch4
				+5.318620384218647e-113)*xhoch4
				-1.5392862093521023e-109)*xhoch4
				+4.246553147866791e-106)*xhoch4
				-1.1154243261306236e-102)*xhoch4
				+2.786082081364676e-99)*xhoch4
				-6.608975944786577e-96)*xhoch4
				+1.4868503626303136e-92)*xhoch4
				-3.167869216966354e-89)*xhoch4
				+6.382240506093849e-86)*xhoch4
				-1.2139087824879647e-82)*xhoch4
				+2.1760332257242042e-79)*xhoch4
				-3.6696613598966283e-76)*xhoch4
				+5.810752826069961e-73)*xhoch4
				-8.621749859622048e-70)*xhoch4
				+1.1960957082430905e-66)*xhoch4
				-1.5478498879100003e-63)*xhoch4
				+1.8637854383527427e-60)*xhoch4
				-2.082560396416644e-57)*xhoch4
				+2.153146474546395e-54)*xhoch4
				-2.0533439457355955e-51)*xhoch4
				+1.800052763199601e-48)*xhoch4-1.445232416723333e-45)*xhoch4
				+1.0584369537070216e-42)*xhoch4-7.039537587321733e-40)*xhoch4
				+4.231141640048331e-37)*xhoch4-2.2859257735768532e-34)*xhoch4
				+1.1034456863523295e-31)*xhoch4-4.727226384742681e-29)*xhoch4
				+1.7837783103437512e-26)*xhoch4-5.877896118036892e-24)*xhoch4
				+1.6748476126215183e-21)*xhoch4-4.079981449233878e-19)*xhoch4
				+8.384729705118554e-17)*xhoch4-1.4309189731715198e-14)*xhoch4
				+1.989685792418022e-12)*xhoch4-2.2022769254454663e-10)*xhoch4
				+1.8843499115272686e-08)*xhoch4-1.2000972558600288e-06)*xhoch4
				+5.4074133814083916e-05)*xhoch4-0.0016048831356425355)*xhoch4
				+0.028185500877894225)*xhoch4-0.24674011002723398)*xhoch4+1.0);
		} 
		else
			if(x<0.) return  (-0.5+Math.sin(pi/2.*x*x)/(pi*x));
			else return  (0.5+Math.sin(pi/2.*x*x)/(pi*x));	
	}
	
	/**
	 * fresnel S(x) mit TR
	 * @param x
	 * @return
	 */
	private static double fresnel_Sx( double x) {
		// (π/2)x³ times a polynomial in x⁴ with constant 1/3, so S ≈ πx³/6 for small x; S(0.1) ≈
		// 5.24e-4. Far out it is ±0.5 − cos(πx²/2)/(πx), which is again odd.
		double xhoch4 = x*x*x*x;
		double xhoch3= x*x*x;
		double pi = Math.PI;
		if(Math.abs(x)<=4.5) {	// TR-Entw.
		return  pi/2*xhoch3*
				((((((((((((((((((((((((((((((((((((((((((((((((((2.138782572176931e-143*xhoch4-
				8.930817564140686e-140)*xhoch4+
				3.5836963066114545e-136)*xhoch4-
				1.3808155095504438e-132)*xhoch4+
				5.104334440533385e-129)*xhoch4-
				1.8086755204199036e-125)*xhoch4+
				6.137660570793242e-122)*xhoch4-
				1.992740622683357e-118)*xhoch4+
				6.184016821004137e-115)*xhoch4-
				1.8323513782778794e-111)*xhoch4+
				5.1783311126755535e-108)*xhoch4-
				1.3941694069143215e-104)*xhoch4+
				3.5716008248747e-101)*xhoch4-
				8.695253119410154e-98)*xhoch4+
				2.0090700082135446e-94)*xhoch4-
				4.3993850053408444e-91)*xhoch4+
				9.116535807891329e-88)*xhoch4-
				1.7849626099601913e-84)*xhoch4+
				3.296632837562212e-81)*xhoch4-
				5.733129233684272e-78)*xhoch4+
				9.37093285291837e-75)*xhoch4-
				1.4367536441757295e-71)*xhoch4+
				2.0619193750033442e-68)*xhoch4-2.763564910437183e-65)*xhoch4+
				3.4508459006707456e-62)*xhoch4-4.004161432287856e-59)*xhoch4+
				4.305405236672857e-56)*xhoch4-4.276841813066302e-53)*xhoch4+
				3.9122025866853357e-50)*xhoch4-3.2837411232687337e-47)*xhoch4+2.519347436093704e-44)*xhoch4
				-1.759313191248859e-41)*xhoch4+1.1130570800847861e-38)*xhoch4-6.34723856647094e-36)*xhoch4
				+3.243960633781159e-33)*xhoch4-1.4765018406006327e-30)*xhoch4+5.942452582676436e-28)*xhoch4-2.097834978154581e-25)*xhoch4
				+6.436669256349364e-23)*xhoch4-1.6984196597180807e-20)*xhoch4+3.8070201318921455e-18)*xhoch4-7.144939542151988e-16)*xhoch4
				+1.103523212601592e-13)*xhoch4-1.3734630287724413e-11)*xhoch4+1.3421295666148636e-09)*xhoch4-9.961281570379685e-08)*xhoch4
				+5.375791080932319e-06)*xhoch4-0.00019869981679383771)*xhoch4+0.004612172870928146)*xhoch4
				-0.05874764524457952)*xhoch4+0.3333333333333333);
		}
		else
		{
			if(x<0.) return (-0.5-Math.cos(pi/2.*x*x)/(pi*x));
			else return (0.5-Math.cos(pi/2.*x*x)/(pi*x));
		}
	}
	
	/**
	 * param t
	 * @return klothoidenwert
	 */
	private static double klothoide_xt(double t) {	
		  // Clothoid x-coordinate √π·C(t), paired with klothoide_yt = √π·S(t); here t is the
		  // argument, not the field t.
		  return wPi*fresnel_Cx( t);
	}

static double powerAc(double x,double z) {
	// Math.pow gives NaN for a negative base with a non-integer exponent. The exponent is then
	// taken as a fraction p/q from BruchLong with tolerance 1e-11; for odd q the result is |x|^z
	// with sign (−1)^p. If 1/3 comes back as 1/3, (−8)^(1/3) gives 8^(1/3) = 2, negated to −2.
	// With 2/3 the result is 4. An even q, as in (−4)^0.5, leaves NaN.
	double erg = Math.pow(x, z);
	if ((Double.isNaN(erg))&&(x<0)) { 
		// An exponent equal to the base, to e or to π keeps NaN without a fraction search.
		if(z==x)return erg;
		if(z==E)return erg;
		if(z==Math.PI) return erg;
		 BruchLong bruL = BruchLong.dezZahlZuApproxBruch(z, 1e-11);	
		 if(bruL.getNenner()%2==1) {	
		 erg=Math.pow(-x, z);
		if (Math.abs(bruL.getZaehler())%2==1) erg=-erg;
	}
}
return erg;
}

	private static double klothoide_yt(double t) {	
		  return wPi*fresnel_Sx( t);
	}

	/**
	 * liefert Wert einer Funktion innerhalb Term ab Zeiger
	 * @return Wert einer Funktion
	 */
	private static double funktionsWert() {
		double a=0.;
		double tmp=0.;
		// Every case reads its argument with gesamtKette, which stops at the closing parenthesis.
		// Argument faults are flagged through rechenFehlerBehandlung, but the computed value,
		// often NaN or ±Infinity, is still returned.
		switch(funktionsWertsCode()){
		case fNichts:
			// An unknown name sets the syntax flag but still reads its argument, so zeiger lands
			// after ')' and parsing goes on; the call itself contributes 0.
			syntaxFehlerBehandlung(
					"falscher Funktionsterm ; Code "+
					fNichts);
			gesamtKette();  // Argument ueberlesen wie bei jeder Funktion
			break;
	   case fLN:
		   a = gesamtKette();
		   // LN(0) is flagged and returns −Infinity; LN(−1) is flagged and returns NaN. LD and LG
		   // behave the same way.
		   if(a<=0.) rechenFehlerBehandlung("Ln(a<=0) nicht erlaubt");
		   return log(a);
	   case fLD:
		   a = gesamtKette();
		   if(a<=0.) rechenFehlerBehandlung("Ld(a<=0) nicht erlaubt");
		   return  log(a)/log(2); 	
	   case fLG:
		   a = gesamtKette();
		   if(a<=0.) rechenFehlerBehandlung("Lg(a<=0) nicht erlaubt");
		   return log10(a);
	   case  fABS :return abs(gesamtKette());
	   case fQU:
		   a = gesamtKette();
		   if(a<0) rechenFehlerBehandlung("Radikand kleiner als Null");
		   // Fourth root as the square root of the square root; QU(16) = 2.
		   return (sqrt(sqrt(a)));
	   case fSQRT:
		   a = gesamtKette();
		   // Rounding residues within EPS of zero, such as −1e-16, give 0 instead of a
		   // negative-radicand error.
		   if(istNull(a))return 0;
		   if(a<0) rechenFehlerBehandlung("Radikand kleiner als Null");
			return Math.sqrt(a);
	   case fCBRT:
		   return Math.cbrt(gesamtKette());
	   case fCEIL:
		   a = gesamtKette();  
		    tmp = Math.ceil(a);
		    // Flagged when a lies on an integer or just below one. With deltaSprung 0.01, a =
		    // 2.995 gives ceil 3 and a gap of 0.005. Because the gap is never negative,
		    // deltaSprung 0 never flags.
		    if((tmp-a)<deltaSprung){
		   		unstetig = true;
		   		ceilSprung=true;
		   	}	
		   return (tmp);	
	   case fFLOOR:
		   a = gesamtKette();   
		    tmp = Math.floor(a);
		    // Mirror of CEIL: flagged when a lies on an integer or just above one.
		    if((a-tmp)<deltaSprung){
		   		unstetig = true;
		   		floorSprung=true;
		   	}	
		   return (tmp);	   
	   case fSQUARE:
			a = gesamtKette();
	     return (a * a);
	     
	   case fSIGN:
			a = gesamtKette();
			 // Arguments within deltaSprung of 0, bounds included, return 0 and set the flags;
			 // even with deltaSprung 0, SGN(0) takes this branch.
			 if (Math.abs(a) > deltaSprung){
			   	tmp=Math.signum(a);
			    }
			    else {
			   		unstetig = true;
			   		sgnSprung=true;
			   		tmp=0;
			    }
			return tmp;	
	   
	   case fCOS:
		   return Math.cos(gesamtKette());
	   case fCOSH:
		a = Math.cosh(gesamtKette());
		if((Double.isNaN(a))||Double.isInfinite(a)) 
			 rechenFehlerBehandlung("a zu groß für cosh");
			return a;
	   case fSIN:
		   return Math.sin(gesamtKette());
	   case fSINH:
		   a = Math.sinh(gesamtKette());
			if((Double.isNaN(a))||Double.isInfinite(a))
			    	rechenFehlerBehandlung("a zu groß für sinh");
				return a; 
	   case fTAN:
		   a = gesamtKette();
		   if(cos(a)==0)rechenFehlerBehandlung("tan((2n+1)*pi/2) nicht erlaubt");
		   return Math.tan(a);
	   case fTANH:
		   a = Math.tanh(gesamtKette());
		   if((Double.isNaN(a))||Double.isInfinite(a))
			    	rechenFehlerBehandlung("a zu groß für tanh");
		   return a;	 
	   case fCOT://2*t=pi
		   a = gesamtKette();
		   if(sin(a)==0)rechenFehlerBehandlung("cot(n*pi) nicht erlaubt");
		   return 1/Math.tan(a);
	   case fCOTH:
		   a = 1/Math.tanh(gesamtKette());
		   if((Double.isNaN(a))||Double.isInfinite(a))
			    	rechenFehlerBehandlung("a zu groß für coth");
		   return a;
/* ---------------------------------------------------------------------*/
	   case fARCOTH:
			a = gesamtKette();
			// ½·ln((a+1)/(a−1)); a = 3 gives ½·ln 2 ≈ 0.3466. For |a| < 1 the quotient is negative
			// (NaN), and at a = 1 it is Infinity; both are flagged.
			a =  (Math.log((a + 1)/ (a - 1))) / 2;
			if(Double.isNaN(a)||Double.isInfinite(a))
		    	rechenFehlerBehandlung("|a|<=1 nicht erlaubt bei arcoth");
			return a;
	   case fARSINH:
		   a = gesamtKette();
		   // ln(a+√(a²+1)); for |a| above about 1.3e154, a² overflows to Infinity and the result
		   // is flagged.
		   a = Math.log(a+Math.sqrt(a*a+1));
		   if((Double.isNaN(a))||Double.isInfinite(a))
			    	rechenFehlerBehandlung("a zu groß für arsinh");
		   return a;
	   case fARCOSH:
		   a = gesamtKette();
		   // ln(a+√(a²−1)) gives 0 at a = 1; for any a < 1 the root or the log argument is
		   // negative, which gives NaN and the flag.
		   a = Math.log(a+Math.sqrt(a*a-1));
		   if((Double.isNaN(a))||Double.isInfinite(a))
			    	rechenFehlerBehandlung("a<1 oder a zu groß für arcosh");
		   return a;	 
	   case fARCTANH:
		   a = gesamtKette();
		   // a = 1 gives Infinity, a = −1 gives −Infinity and |a| > 1 gives NaN; all of these are
		   // flagged.
		   a = (Math.log((1 + a)/(1 - a))) / 2;
		   if((Double.isNaN(a))||Double.isInfinite(a)) 
			    	rechenFehlerBehandlung("|a|>=1 nicht erlaubt bei artanh");
		   return a;	 	  
	   case fARCSIN:
		    a = Math.asin(gesamtKette());
		    if( Double.isNaN(a) || Double.isInfinite(a) )
		    	rechenFehlerBehandlung("|a|>1 nicht erlaubt bei arcsin");
			return a;
	   case fARCCOS:
		    a = Math.acos(gesamtKette());
		    if( Double.isNaN(a) || Double.isInfinite(a) )
		    	rechenFehlerBehandlung("|a|>1 nicht erlaubt bei arccos");
			return a;
	   case fARCCOT:
		    a = gesamtKette();
		    // Result in (0, π): positive a gives atan(1/a) below π/2, and negative a adds π, so a
		    // = −1 gives −π/4 + π = 3π/4. |a| ≤ eps counts as zero and gives π/2 without dividing
		    // by a near-zero value.
		    if (a > eps) {
		      a = Math.atan(1/a);
		    } else {
		      if (a < -eps)
		        a = Math.atan(1/a) + Math.PI;
		      else
		        a = Math.PI/2;
		    }
		    if( Double.isNaN(a) || Double.isInfinite(a) ) 
		    	rechenFehlerBehandlung("Fehler bei arccot");
			return a;
	   case fARCTAN:
			return Math.atan(gesamtKette());
	   case fFAC: 
		   // a! = Γ(a+1), auch fuer nicht ganzzahliges a
		   return gamma(gesamtKette()+1);
		    
	   case fGFF:
		   return erf(gesamtKette());

	   case fGAUF:
		   a = gesamtKette();
		   // Standard normal distribution function through erf(a/√2); GAUF(0) = 0.5.
		   return 0.5*( 1.0 + erf(a/sqrt(2.0)));
	   
	   case fSNORM:
		 a = gesamtKette();
		 // Standard normal density; SNORM(0) = 1/√(2π) ≈ 0.3989.
		 return exp(-.5*a*a) / sqrt(2.0*Math.PI);
	   case fHS:
		  a = gesamtKette();
		  // Step function: 0 for a < 0 and 1 for a ≥ 0, so HS(0) = 1. A value within deltaSprung
		  // of 0 sets the jump flags but does not change the result.
		  if(abs(a)<deltaSprung){
		   		unstetig = true;
		   		heavysideSprung=true;  
		   	}	
		   if(a<0){
		      return 0;
		      }
		   else
			   return 1;
		   
	   case fFRC:		   
		    return
		      fresnel_Cx(gesamtKette());
	   case fFRS:
		   return
		      fresnel_Sx(gesamtKette());
	  
	   case fFRA:
		   return
			      klothoide_xt(gesamtKette());
	   case fFRB:
		   return
			      klothoide_yt(gesamtKette());
	   
	   case fGAMMA:return gamma(gesamtKette());
	   case fLNGAMMA:	    				    		  
		    return gammaLn(gesamtKette());
	   case fBETA:  				    		  
			    // The second argument of the beta function is the parameter K; see beta.
			    return
						beta(gesamtKette());
	   case fDIGAMMA:
	    return
			      psi(gesamtKette());
		}
		// Reached after the fNichts branch and for any code without a case, so such calls evaluate
		// to 0.
		return 0;
	}
	
	/**
	 * liefert Wert eines Zeichens innerhalb Term ab Zeiger
	 * @return
	 */
	private static double zeichenWert() {
		   // Dispatches on the character at zeiger: function letters, number start, X → x, K → t,
		   // E → e, P → π, or '(' for a nested term. Inside that nested term, prioritaetsWert
		   // consumes the closing ')'. Anything else is flagged and gives 0 without moving zeiger.
		   char c = fTerm.charAt(zeiger);
		   if(buchstabenMenge.indexOf(c)>=0)   return funktionsWert();
		   else
		   if(zahlenMenge.indexOf(c)>=0)   return zahlenWert();//Ziffer oder Punkt
		   else
		   if(c=='X') {
			   zeiger++;
			   return x;
		   } else
		   if(c=='K') {
			   zeiger++;
			   return t;
		   } else 
		   if(c=='E') {
			   zeiger++;
			   return Math.E;
		   } else 
		   if(c=='P') {
			   zeiger++;
			   return Math.PI;
		   } else 
		   if(c=='(') {
			   zeiger++;
			   return gesamtKette( );  // rekursiv
		   } else {
			   syntaxFehlerBehandlung("Operand erwartet an pos "+(zeiger+1));
		   	
			   return 0;		
		   }
	}
	
	/**
	 * liefert Prioritaetswert jeweils fuer folgeOperator innerhalb Term
	 * @return
	 */
	private static int prioritaetsWert()  { 
		// Reads one operator and returns its level: ')' 0, + and − 1, * and / 2, ^ 3. When zeiger
		// is on or past the last character, nothing is read and 0 is returned, so the end of the
		// term acts like ')'. An unknown character is flagged and also gives 0.
		int p=0;
		if (zeiger < len-1) {   // f() abfangen
		 folgeOperator = fTerm.charAt(zeiger);//..Operator
		 zeiger++;
		switch( folgeOperator ) {
			case ')': p = 0;  break;
			case '+': p = 1;  break;
			case '-': p = 1;  break;
			case '*': p = 2;  break;
			case '/': p = 2;  break;
			case '^': p = 3;  break;
			default:
					syntaxFehlerBehandlung("falscher Funktionsterm bei Folgeoperator "+
					folgeOperator);
				break;
		}
	}
		return p;
	}

	private static double operand(){
	double op=0.0;
	   // A '-' here negates only the next single operand before any operator applies. So "2*-3^2"
	   // computes (−3)^2 and then multiplies by 2, giving 18. scan instead turns a term-initial
	   // '-' into "0-", a weaker-binding subtraction.
	   if (fTerm.charAt(zeiger ) == '-'){
	      zeiger++;      // Vorzeichen -
	      op= -(zeichenWert());
	   } else  op = zeichenWert();    //..Operand
	   folgePrioritaet = prioritaetsWert();
	   // While the next operator binds tighter than this operand's level, teilKette folds it in
	   // first. In "2+3*4" the 3 climbs into 3*4 = 12 before the '+' applies, giving 14.
	   while (folgePrioritaet > prioritaet)
	      op = teilKette(op);
	    
	    return op;
	}

	/**
	 * rechnet op1 und op2 gemaess Operationszeichen z und gibt Ergebnis zurueck
	 * @param op1 : erster Operand
	 * @param op2 : zweiter Operand
	 * @param z   : Operationszeichen
	 * @return : resultierende Rechnung
	 */
	private static double operationsErgebnis(double op1, double op2, char z){
	    // Division by zero follows IEEE rules, giving ±Infinity or NaN without a flag; '^' goes
	    // through powerAc.
	    switch (z){
	    case '*': return (op1 * op2);
	    case '/': return (op1 / op2);
	    case '+': return (op1 + op2);
	    case '-': return (op1 - op2);
	    case '^': return powerAc(op1,op2);
	    }
	return 0.0;
	}

	/**
	 * liefert Ergebnis einer Teilkette
	 * @param zwischenWert
	 * @return
	 */
	private static double teilKette(double zwischenWert){
	// Folds a run of operators at one level from left to right and keeps going while the next
	// operator binds at least as tightly. Equal levels are therefore left-associative: "2^3^2"
	// gives (2^3)^2 = 64 and "8-3-2" gives 3. Tighter operators are resolved inside operand before
	// control returns here.
	double op1=0.0;
	   // Saves the caller's operator and level; they are restored after the loop so the caller
	   // keeps folding at its own level.
	   stapel .push(op1);
	   stapel .push(operator);
	   stapel .push( prioritaet);
	   do {
	      op1 = zwischenWert;
	      operator = folgeOperator;
	      prioritaet = folgePrioritaet;
	      double op2 = (operand());
	      zwischenWert = operationsErgebnis(op1, op2, operator);
	   } while (folgePrioritaet >= prioritaet);
	   prioritaet = (int)(stapel .pop());
	   operator = (char)(stapel .pop());
	   op1 = (double)(stapel .pop());
	     return  zwischenWert;
	}

	/**
	 * liefert Ergebnis des kompletten terms
	 * @return
	 */
	private static double gesamtKette() {
	      // Evaluates a whole term or parenthesised sub-term: one operand, then teilKette for each
	      // remaining run until ')' or the end is seen. Inside parentheses, operand still compares
	      // against the outer prioritaet, so it can stop early; this loop then folds the rest from
	      // level 0. In "2*(3+4)" this loop adds 3 and 4 to get 7, giving 14.
	      zwischenWert = operand();//zwischenWert=..Operand..Operatorzahl
	      while (folgePrioritaet > 0 )   //..Operator -Ergebnis
	      zwischenWert  = teilKette(zwischenWert);
	      return zwischenWert ;
	}

	/**
	 *  Syntaxkontrolle
	 * @param sFktTerm : Funktion
	 * @return : true, falls Syntax ok
	 */
	public static boolean syntaxOk(String sFktTerm) {
		// Evaluates once with x = K = 1 and reports only the syntax flag, so arithmetic errors at
		// those values do not count. fxt never clears syntaxFehler, so the result depends on a
		// scan call before it.
		fxt(sFktTerm, 1,1 );      // Test mit irgendeinem Wert fuer x
		return !syntaxFehler;
	}
	
	/**
	 * ueberprueft String auf bestimmte Zeichen und korrigiert diesen ggf.
	 * Anmerkung : auch grosse im Gegensatz zu kleinen Buchstaben akzeptiert
	 * @param sfTerm : zu uerpruefender String
	 * @return : "gereinigter" String
	 **/
	public static String scan(String sfTerm) {
		// Rejects empty or badly ending text, then rewrites exponents, leading signs, aliases,
		// symbols and bar pairs. After that it checks parentheses and characters, turns the T, Y
		// and N parameters into K, and inserts implicit '*'. Early rejections return ""; a
		// forbidden character returns the partly rewritten string, with syntaxFehler set either
		// way.
		int len = sfTerm.length();
		syntaxFehler=false;
		if (len==0) {
			syntaxFehlerBehandlung(sfTerm+" : Kette leer !");
			return "";	
		}
		// Text ending in an operator, comma, point, '(' or one of these letters is rejected before
		// any rewriting. X, T, N, Y, K and P in either case, and a lowercase e, may end a term.
		final String sFalschAmEnde = "+-*/^,.(ABCDEFGHIJLMOQRSUVWZabcdfghijlmoqrsuvwz";
		if (itesZeichenInKette(sfTerm, len-1, sFalschAmEnde)) {
			syntaxFehlerBehandlung("Falsches Zeichen am Termende");
			return "";	
		}		
		// Runs before upper-casing, so only a capital E becomes a power of ten ("3E5" → "3*10^5");
		// a lowercase e survives and is later read as Euler's number.
		sfTerm=sfTerm.replace("E", "*10^"); // 3e->3*10^n
		// One leading '*' and then one leading '+' are dropped. A leading '-' becomes "0-", so
		// "-X^2" means 0 − X^2.
		if (sfTerm.charAt(0)=='*') {
			sfTerm= sfTerm.substring(1);
		} 
		if (sfTerm.charAt(0)=='+') {
			sfTerm= sfTerm.substring(1);
		}
		if (sfTerm.charAt(0)=='-')
			sfTerm= "0"+sfTerm;         // -x,-cos(x)
		sfTerm = sfTerm.toUpperCase();  // in Grossbuchstaben
		// These lone letters are rejected; other single letters such as X, T or N go on as
		// variables.
		if(sfTerm.equals("D")||sfTerm.equals("F")|| sfTerm.equals("G")|| sfTerm.equals("H") ||
		sfTerm.equals("L")||sfTerm.equals("R")|| sfTerm.equals("S")|| sfTerm.equals("W")) { // Einzelbuchstabe
			syntaxFehlerBehandlung("Falscher Term");
			return "";	
		}
		sfTerm=sfTerm.replaceAll("\u2212" , "-"); //  : Minuszeichen
		sfTerm=sfTerm.replaceAll("\u2015" , "-"); //  : waagrechter Strich
		sfTerm=sfTerm.replaceAll("\u2012" , "-"); //  : Ziffernstrich
		// Aliases are rewritten to names the evaluator knows. EXP becomes the power E^, so
		// "exp(x)" ends as "E^(X)".
		sfTerm=sfTerm.replaceAll("PSI" , "DIGAMMA");
		sfTerm=sfTerm.replaceAll("EXP" , "E^");
		sfTerm=sfTerm.replaceAll("KLOTX" , "FRA");
		sfTerm=sfTerm.replaceAll("KLOTY" , "FRB");
		sfTerm=sfTerm.replaceAll("ERF" , "GFF");
		// Every W becomes SQRT; no function name contains W.
		sfTerm=sfTerm.replaceAll("W" , "SQRT");
		sfTerm=sfTerm.replaceAll("\u221A" , "SQRT"); // Quadratwurzel
		sfTerm=sfTerm.replaceAll("\u221b" , "CBRT"); // Kubikwurzel
		sfTerm=sfTerm.replaceAll("\u221c" , "QU"); // vierte Wurzel
		// PI and capital Greek pi become the constant P. Phi becomes T, which the T rule below
		// then turns into K.
		sfTerm=sfTerm.replaceAll("PI" , "P"); //  : pi
		sfTerm=sfTerm.replaceAll("\u03a0" , "P"); //  : Pi
		sfTerm=sfTerm.replaceAll("\u03a6" , "T"); //  : Phi

		// Superscript two and three become powers. The degree sign multiplies by the
		// degree-to-radian factor, so "90°" reads about 1.5708.
		sfTerm=sfTerm.replaceAll("\u00B2", "^2"); // ^2
		sfTerm=sfTerm.replaceAll("\u00B3", "^3"); // ^3
		sfTerm=sfTerm.replaceAll("\u00B0", "*0.017453292519943295"); // Grad
		sfTerm=sfTerm.replace("[", "(");//  : eckige Klammer
		sfTerm=sfTerm.replaceAll("]", ")");
		sfTerm=sfTerm.replaceAll("," , "."); //  : Komma
		sfTerm=sfTerm.replaceAll("\u00B7" , "*"); //  : Malpunkt
		sfTerm=sfTerm.replaceAll(" ", "");
	    // With an even count, bars are paired in order: each first bar becomes "ABS(" and the next
	    // becomes ")", so "|X|+|K|" gives "ABS(X)+ABS(K)". An odd count stays in place and then
	    // fails the character check.
	    if(sfTerm.contains(("|")))  { // Betrag 
	    	len = sfTerm.length();
	    	int anz=0;
	    	for( int j=0;j<len;j++) {
	    		if(sfTerm.charAt(j)=='|')anz++;
	    	}
	    	if((anz>0)&&(anz%2==0)) {
	    		for(int k=0;k<anz/2;k++) {
	    			int pos1 = sfTerm.indexOf('|');
	    			len = sfTerm.length();
	    			sfTerm = sfTerm.substring(0,pos1)+"ABS("+sfTerm.substring(1+pos1,len);
	    			len = sfTerm.length();
	    			int pos2 = sfTerm.indexOf('|');
	    			if (pos2==len-1)
	    				sfTerm = sfTerm.substring(0,pos2)+")";
	    			else
	    			  sfTerm = sfTerm.substring(0,pos2)+")"+sfTerm.substring(1+pos2,len);
	    		}
	    	}
	    }
		final String [] sFN = funktionsNamenMenge.split(" "); // Array von Funktionsnamen
		for( int idx=0;idx<sFN.length;idx++) {
		  // The test searches the whole term by substring, so a single '(' anywhere satisfies it
		  // for every name.
		  if ((sfTerm.indexOf(sFN[idx])>=0)&&(sfTerm.indexOf("(")<0)) {	
		     syntaxFehlerBehandlung("Klammer(n) fehlen");
		     return "";			
		}
		}
	     // ueberpruefe Anzahl der Klammern
			int anzKlammerAuf=0;
			int anzKlammerZu=0;	
			for(int idx=0;idx<sfTerm.length();idx++) {
				if (sfTerm.charAt(idx)=='(')anzKlammerAuf++;
				if (sfTerm.charAt(idx)==')')anzKlammerZu++;
			}
			// A count mismatch is only flagged; scanning goes on.
			if(anzKlammerAuf<anzKlammerZu)
				syntaxFehlerBehandlung("zu viele Klammer(n) geschlossen");
				else
					if(anzKlammerAuf>anzKlammerZu)
						syntaxFehlerBehandlung("Klammer(n) nicht geschlossen");

		
		// --- Kontrolle auf zulaessigen Zeichen
	
		len = sfTerm.length();
		int i;

			// The first disallowed character ends scanning, and its 1-based position is stored in
			// fehlerText.
			for (i=0;i<len;i++){
				if ((zulaessigeZeichenMenge.indexOf(sfTerm.charAt(i))<0)) {
					syntaxFehlerBehandlung("Falsches Zeichen an pos "+(i+1));
					return sfTerm;
				}
			}
			
		// An inner T becomes K unless it belongs to a function name: an A or H after it (TAN,
		// TANH, BETA) or a C, O or R before it (ARCTAN, COT, SQRT, ARTANH). So "2*T+1" becomes
		// "2*K+1". These swaps keep the length, so len stays valid through the N rule.
		for (i=1;i<len-1;i++){
			   if((sfTerm.charAt(i) == 'T')  
					    && ((!itesZeichenInKette(sfTerm,i+1,"AH")))
					    && ((!itesZeichenInKette(sfTerm,i-1,"COR")))
					     )	 
			    sfTerm = sfTerm.substring(0,i)+"K"+sfTerm.substring(i+1);
		   }
		
		// The ends are handled apart because the inner loops need a neighbour on both sides. A
		// leading T stays only before A, and a trailing T only after O or R.
		if(len==1){
	    if (sfTerm.charAt(0) == 'T')
	    		sfTerm="K";
		} else {
			if ((sfTerm.charAt(0) == 'T')
				    &&	((!itesZeichenInKette(sfTerm,1, "A")))
				    )
					sfTerm="K"+sfTerm.substring(1);
			    if((sfTerm.charAt(len-1) == 'T')
			    	) {
			    if( ((!itesZeichenInKette(sfTerm,len-2, "OR"))))
					sfTerm=sfTerm.substring(0,len-1)+"K";
			    }
				}			
		////////////////////////Y//////////////////////////////////////////////////
		for (i=1;i<len-1;i++){
			   if(sfTerm.charAt(i) == 'Y')
			    sfTerm = sfTerm.substring(0,i)+"K"+sfTerm.substring(i+1);
		   }
		
		if(len==1){
	    if (sfTerm.charAt(0) == 'Y')
	    		sfTerm="K";
		} else {
			if (sfTerm.charAt(0) == 'Y')
					sfTerm="K"+sfTerm.substring(1);
			    if(sfTerm.charAt(len-1) == 'Y')
			    sfTerm=sfTerm.substring(0,len-1)+"K";
				}	
		/////////////////////////N//////////////////////////////////////////////////
		for (i=1;i<len-1;i++){
			   // An N inside a name has a letter beside it (SIN, LN, SGN); an N with no letter on
			   // either side is the parameter, so "SIN(N)" becomes "SIN(K)".
			   if((sfTerm.charAt(i) == 'N')  
					    && ((!itesZeichenInKette(sfTerm,i+1,alphabet)))
					    && ((!itesZeichenInKette(sfTerm,i-1,alphabet)))
					    
					     )	 
			    sfTerm = sfTerm.substring(0,i)+"K"+sfTerm.substring(i+1);
		   }
		if(len==1){
	    if (sfTerm.charAt(0) == 'N')
	    		sfTerm="K";
		} else {
				if ((sfTerm.charAt(0) == 'N') && (sfTerm.charAt(0) != 'O')){
					sfTerm="K"+sfTerm.substring(1);	
					}
			    if(sfTerm.charAt(len-1) == 'N')
			    sfTerm=sfTerm.substring(0,len-1)+"K";
		}
	////Multiplikationsvervollständigung
	
	i=0;	
	if (len>1) {
	  do {
		  if( (itesZeichenInKette(sfTerm, i, "0123456789)XKPE"))  
		   &&( (itesZeichenInKette(sfTerm, i+1,"(" + alphabet))) 
		   &&( !itesZeichenInKette(sfTerm, i+1, "I"))
		   &&( !itesZeichenInKette(sfTerm, i+1, "T"))
		   ){
			  sfTerm=sfTerm.substring(0,i+1)+"*"+sfTerm.substring(i+1);
			  // The extra step skips the inserted '*', and len is re-read because the string grew.
			  i++;
		  }
		  i++;
		  len = sfTerm.length();
		 } while (i<len-1);
	 }
		return sfTerm;
	}      

} //class FParser
