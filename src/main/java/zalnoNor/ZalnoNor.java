/*
 * Finds and prints roots of polynomials held as BigBruch arrays, with index i holding the
 * coefficient of x^i. The tools are Horner evaluation, deflation by a known root, derivatives, the
 * complete Horner scheme, closed-form quadratic and cubic solvers, and a Newton iteration.
 * kubGleichung first gets the depressed cubic and its discriminant from reduzierteForm, then
 * chooses zwei_komplexe_Loesungen or casus_irreduzibilis by the sign of that discriminant.
 * zeroNewtonBr evaluates the polynomial and its derivative with fPolynomBig and prints through
 * polynomZuStringBigBruch. hornerKomplettBig is the only method that overwrites its argument
 * array.
 */
package zalnoNor;

import bigBruch.BigBruch;

import java.math.BigInteger;

public class ZalnoNor {

static String sMAL= "\u00B7";
static String sPLUS_MINUS= "\u00B1";
static String sODER= "\u2228";
/*
 * Maschinengenauigkeit eps = 2^-52 = 2.220446049250313e-16
 * sqrt(eps) = 1.4901161193847656E-8
 */
  public final static double MACHINE_EPS= 2.220446049250313e-16;
  public final static double MACHINE_EPS_ROOT=  1.4901161193847656E-8;
  /**
   * EPS is four times MACHINE_EPS, EPS_ROOT is twice MACHINE_EPS_ROOT, and REL_ERR is 128 times
   * MACHINE_EPS.
   */
  public final static double EPS= 8.881784197001252e-16;
  public final static double EPS_ROOT=  2.9802322387695312E-8;
  public final static double REL_ERR= 2.842170943040401E-14;
/**
* Auswertung des Polynoms, Index 0. ist der konstante Summand
  * und Auswertung mit Horner 
  * 
  */
  public static BigBruch fPolynomBigBruch(BigBruch[] polyBig, double x0){
  // Horner starts at the leading coefficient, then multiplies by x0 and adds the next lower
  // coefficient; for [2,-3,1] at 3 this gives 1, then 0, then 2.
  int n= polyBig.length -1;
  BigBruch x0Big= new BigBruch(x0);
  BigBruch ergBig= polyBig[n];
  for (int i=n-1;i>=0; i--)
   ergBig= ergBig.brMul(x0Big).brAdd(polyBig[i]);
  return ergBig; 
  }
  
/**
 * Same Horner loop as fPolynomBigBruch, but x0 is already a BigBruch, so it is not converted from
 * a double.
 */
public static BigBruch fPolynomBig(BigBruch[] polyBig, BigBruch x0Big){
   int n= polyBig.length -1;
   BigBruch ergBig= polyBig[n];
   for (int i=n-1;i>=0; i--)
    ergBig= ergBig.brMul(x0Big).brAdd(polyBig[i]);
   return ergBig; 
   }
/**
 *  Abspalten einer Nullstelle
 * @param polyBig, Polynomfeld, (Grad = Feldgroesse -1)
 * @param x0, Nullstelle
 * @param mitRest, Restberechnung ?
 * @return abgespaltener Polynomfaktor, mit Rest an Index 0, falls mitRest
 */
public static BigBruch[] deflationBigBruch(BigBruch[] polyBig, double x0, 
                           boolean mitRest){
 int n= polyBig.length -1;
 BigBruch x0Big= new BigBruch(x0);
 // The quotient has degree n-1. Each entry is the previous one times x0 plus the current
 // coefficient, working downward from the leading coefficient.
 BigBruch[] hPolBig= new BigBruch[n];
 hPolBig[n-1]= polyBig[n];
 for (int i=n-1;i>0; i--) 
   hPolBig[i-1]= hPolBig[i].brMul(x0Big).brAdd(polyBig[i]);
 if (mitRest){
   // The remainder is the value of the polynomial at x0, so it is zero when x0 is an exact root.
   // For [2,-3,1] and x0=1 the quotient is [-2,1] and the result with the remainder is [0,-2,1].
   BigBruch restBig= hPolBig[0].brMul(x0Big).brAdd(polyBig[0]);
   BigBruch[] zerlegPolyMitRest= new BigBruch[n+1];
   zerlegPolyMitRest[0]=restBig;
   // The quotient is shifted up by one index so that index 0 can hold the remainder.
   for (int i=n-1;i>=0; i--) zerlegPolyMitRest[i+1]= hPolBig[i];
   return zerlegPolyMitRest;
 }
 return hPolBig;
  }
/**
* Horner, erste Ableitung, Index 0. ist der konstante Summand
  */
  public static BigBruch[] hornerPolyFStrichBig(BigBruch[] polyBig){
 int n= polyBig.length -1;
 // Coefficient k of the input becomes k·a_k at index k-1, so a constant input yields an empty
 // array.
 BigBruch[] polyFsBig= new BigBruch[n];
 for (int k=n; k>0; k--)
     polyFsBig[k-1]=polyBig[k].brMul(new BigBruch(k));; 
 return polyFsBig; 
  }
  public static BigBruch[] hornerPolyFiStrichBig(BigBruch[] polyBig,
		                                   int i){
  // Differentiating at least as many times as there are coefficients leaves only zero, which is
  // returned as a one-element array.
  if (i>=polyBig.length)
			  return new BigBruch[] {BigBruch.NULL};
 BigBruch[] polyFsBig= null;
 for (int j=0;j<i;j++){
    int n= polyBig.length -1;
    polyFsBig= new BigBruch[n];
    for (int k=n;k>0;k--)
        polyFsBig[k-1]=polyBig[k].brMul(new BigBruch(k));
   // Each pass differentiates the result of the previous pass, so after i passes the array holds
   // the i-th derivative with i fewer entries.
   polyBig= polyFsBig; 
 }
 return polyFsBig; 
 }
  
  public static BigBruch[] hornerKomplettBig(BigBruch[] aBig, BigBruch x0Big){
   int n= aBig.length -1;
   // Pass j repeats Horner's step on the still-unfinished entries j..n, which fixes aBig[j] as the
   // j-th Taylor coefficient at x0. For x² = [0,0,1] and x0=1 the array becomes [1,2,1], that is
   // (x-1)²+2(x-1)+1.
   for (int j=0;j<= n;j++){
     for (int i= n-1; i>= j; i--)	  
      aBig[i]= aBig[i+1].brMul(x0Big).brAdd(aBig[i]);
     // A coefficient that tests as zero is replaced by the shared NULL constant.
     if (aBig[j].istNull()) aBig[j]= BigBruch.NULL;  
   } 
    return aBig; 
   }
 
public static BigBruch[] doubleFeldZuBigBruch(double[] feld){
  int n= feld.length;
  BigBruch[] feldBig= new BigBruch[n];
  for (int k=n-1; k>=0; k--)  feldBig[k]= new BigBruch(feld[k]);
   return feldBig;
  }
 
public static double[] bigBruchFeldZuDouble(BigBruch[] feldBig){
   int n= feldBig.length;
   double[] feld= new double[n];
      for (int k=n-1; k>=0; k--)
        feld[k]= feldBig[k].brDoubleWert();
      return feld;
   }
   
  
  public static BigBruch[] quadratischeGlBig(BigBruch[] pol2Big){
  BigBruch a= pol2Big[2];
  BigBruch b= pol2Big[1];
  BigBruch c= pol2Big[0];   
   BigBruch diskrBig= (b.brMul(b)).brSub(a.brMul(c).brMul(BigBruch.VIER));
   // A positive discriminant is replaced by its root, exact for squares, else as a close fraction.
   // For x²-3x+2 the discriminant is 1, which gives the roots 2 and 1.
   if (diskrBig.istPositiv())
       diskrBig= diskrBig.brQuadratWurzel();
   // With a negative discriminant neither branch runs, so both entries of the result stay null.
   BigBruch x1=null, x2= null;
  if (diskrBig.istNull()){
	  // A double root is -b/(2a).
	  x1= b.brNegiere().brDiv(a).brDiv(BigBruch.ZWEI);
	  x2= x1.brKopie(); 
	  }
  else if (diskrBig.istPositiv()){
	   x1= b.brNegiere().brAdd(diskrBig).brDiv(a).brDiv(BigBruch.ZWEI);
	   x2= (b.brNegiere().brSub(diskrBig)).brDiv(a).brDiv(BigBruch.ZWEI);
       }
  BigBruch[] ergBig= new BigBruch[2];
    ergBig[0]= x1;
    ergBig[1]= x2;
    return ergBig;
  }
  
  public static BigBruch[] kubGleichung( BigBruch a,  BigBruch b,
	       BigBruch c,  BigBruch d)  throws IllegalArgumentException{
               // Both a and d must be nonzero. Division by a happens in reduzierteForm.
               if (a.istNull()) throw
           new IllegalArgumentException(" a darf nicht 0 sein !");
	    if (d.istNull()) throw
	    new IllegalArgumentException(" d darf nicht 0 sein !");
		   BigBruch x1=BigBruch.NULL; 
		   BigBruch x2=BigBruch.NULL; 
		   BigBruch x3=BigBruch.NULL; 
		   BigBruch[] loes= null;
		   BigBruch[] reduzF= reduzierteForm(a, b, c, d);
		   BigBruch p= reduzF[0];
		   BigBruch q= reduzF[1];
		   BigBruch r= reduzF[2];
		   BigBruch diskr= reduzF[3];
		   if (diskr.istNull())
		   			   	if (p.istNull()){
		   				x1=(r.brNegiere()).brBigIntDiv(BIGINT3);
		   				x3= x1;
		   				x2= x1;
		   			    	 }
		   				else{
		   				loes= zwei_komplexe_Loesungen(diskr, q ,r);
		   			    x1= loes[0];
		   			    x2= loes[1];
		   			    x3= loes[1];
		   			    	 }
		    else
		    if(diskr.istPositiv()){
				   loes= zwei_komplexe_Loesungen(diskr, q ,r);
				   x1= loes[0];
				   x2= loes[1];
				   x3= loes[2];
				   // With a positive discriminant the array holds the real root, then the real
				   // part and the imaginary part of the complex pair, then NULL as a fourth entry.
				   return new BigBruch[]{x1, x2, x3,BigBruch.NULL}; 
				   }
		   
		    else{
		    	System.out.println("casus irreduzibilis");
				  loes= casus_irreduzibilis(p, q ,r); 
				   x1= loes[0];
				   x2= loes[1];
				   x3= loes[2];
				   } 
	return new BigBruch[]{x1, x2, x3};     
  }  
   
static BigInteger BIGINT2= BigInteger.TWO;
static BigInteger BIGINT3= new BigInteger("3");
static BigInteger BIGINT4= new BigInteger("4");
  static BigInteger BIGINT27= new BigInteger("27");
  
/**
 * The substitution x = y - r/3, with r=b/a, s=c/a and t=d/a, removes the quadratic term. This
 * gives p = s - r²/3, q = 2r³/27 - rs/3 + t and discriminant (p/3)³ + (q/2)². For x³-6x²+11x-6
 * this yields p=-1, q=0 and discriminant -1/27.
 */
public static BigBruch[] reduzierteForm( BigBruch a,  BigBruch b,
       BigBruch c,  BigBruch d){
	/* reduzieren */
	 BigBruch r= b.brDiv(a);
	 BigBruch s= c.brDiv(a);
	 BigBruch t= d.brDiv(a);
	 BigBruch p=s.brSub((r.brMul(r)).brBigIntDiv(BIGINT3));
	 System.out.println("y\u00b3 + p*y + q = 0");
	 System.out.println("p="+p.toString());
	 BigBruch q= (r.brMul(r).brMul(r).brBigIntMul(BIGINT2)).brBigIntDiv(BIGINT27); 
	 BigBruch q0=(s.brMul(r).brBigIntDiv(BIGINT3)).brSub(t);
	  q= q.brSub(q0);
	 System.out.println("q="+q.toString()); 
	  BigBruch diskr=(p.brBigIntDiv(BIGINT3).brHoch(3)).brAdd
	                 (q.brBigIntDiv(BIGINT2).brHoch(2));
	  System.out.println("diskr="+diskr.toString());
	  return new BigBruch[]{p, q, r, diskr};
}
  
	
public static BigBruch[] zwei_komplexe_Loesungen(BigBruch diskr, BigBruch q, BigBruch r){
	// Cardanische Formel: u = ∛(-q/2 + √D), v = ∛(-q/2 - √D), die dritten Wurzeln als Bruch ihres double-Werts
	BigBruch wurzelD= diskr.brQuadratWurzel();
	BigBruch qHalbe= q.brBigIntDiv(BIGINT2).brNegiere();
	BigBruch u= new BigBruch(Math.cbrt(qHalbe.brAdd(wurzelD).brDoubleWert()));
	BigBruch v= new BigBruch(Math.cbrt(qHalbe.brSub(wurzelD).brDoubleWert()));
	 // Shifting u+v back by -r/3 gives the real root of the original cubic. The complex pair is
	 // -(u+v)/2 - r/3 ± i·(u-v)·√3/2.
	 BigBruch x1= u.brAdd(v).brSub(r.brBigIntDiv(BIGINT3));
	 BigBruch re= (u.brAdd(v).brBigIntDiv(BIGINT2)).brAdd(r.brBigIntDiv(BIGINT3)).brNegiere();
	 // Naeherung fuer die Wurzel aus 3
	 BigBruch wurzel3= new BigBruch(716035,413403);
	 BigBruch im=(u.brSub(v).brBigIntDiv(BIGINT2)).brMul(wurzel3);
	return new BigBruch[]{x1, re, im} ;  
  }
  
  public static BigBruch[] casus_irreduzibilis(BigBruch p, BigBruch q, BigBruch r){
   // When the discriminant is negative, p is negative, so (-p/3)³ is positive and has a real
   // square root w.
   BigBruch hoch3= p.brNegiere().brBigIntDiv(BIGINT3).brHoch(3);
  
   BigBruch w= hoch3.brQuadratWurzel();
	if (!w.brHoch(2).istGleich(hoch3))
		System.out.println("w = \u221a("+ hoch3.toString()+")");
	else System.out.println("w="+w);
	   
   // phi = acos(-q/(2w)). In the example with roots 1, 2 and 3, q=0 gives phi=π/2.
   BigBruch acosArg=(q.brDiv(w)).brBigIntDiv(BIGINT2).brNegiere();
   double phi= Math.acos(acosArg.brDoubleWert());
  // dritte Wurzel aus w und die Kosinus als Bruch ihres double-Werts
  BigBruch dritteWurzel= new BigBruch(Math.cbrt(w.brDoubleWert()));
  // 2·∛w is the amplitude of the trigonometric solution. For w=√(1/27) it is about 1.1547, which
  // gives the roots 3, 1 and 2 after subtracting r/3=-2.
  BigBruch w2=(dritteWurzel.brBigIntMul(BIGINT2));
  BigBruch rDrittel= r.brBigIntDiv(BIGINT3);
  // die drei Winkel liegen 2π/3 auseinander
  BigBruch x1= w2.brMul(new BigBruch(Math.cos(phi/3.0))).brSub(rDrittel);
  BigBruch x2= w2.brMul(new BigBruch(Math.cos((phi+2.0*Math.PI)/3.0))).brSub(rDrittel);
  BigBruch x3= w2.brMul(new BigBruch(Math.cos((phi+4.0*Math.PI)/3.0))).brSub(rDrittel);
  return new BigBruch[]{x1, x2, x3} ;
  }
  
/**
* Newtonverfahren fuer Nullstellen
  */
  public static BigBruch zeroNewtonBr(BigBruch[] polyBr, BigBruch x0Br,
                                boolean trace) throws IllegalArgumentException{
  // The loop always runs exactly MAX_ITER steps and does not stop early on convergence.
  final int MAX_ITER= 8; 
  int n= polyBr.length -1;
  BigBruch xiBr= x0Br;
  System.out.println(polynomZuStringBigBruch("f(x)", polyBr, BigBruch.NULL));
  // The derivative is built the same way as in hornerPolyFStrichBig.
  BigBruch[] polyFsBr= new BigBruch[n];
    for (int k=n; k>0; k--)
     polyFsBr[k-1]=polyBr[k].brMul(new BigBruch(k));
    System.out.println(polynomZuStringBigBruch("f'(x)", polyFsBr, BigBruch.NULL));
    int i= 0;
    System.out.println("x(0) = "+x0Br.toString());
    while (i < MAX_ITER){
     i++;
     BigBruch zaeBr = fPolynomBig(polyBr, xiBr);
     BigBruch nenBr = fPolynomBig(polyFsBr, xiBr);
     
    // A zero derivative at any iterate aborts the loop before the Newton step divides by it.
    if (nenBr.istNull()) throw
     new IllegalArgumentException(" Division durch Null !");
    xiBr= xiBr.brSub(zaeBr.brDiv(nenBr));
   if (trace)System.out.println("x("+i+") = "+xiBr.toString());
    }
    return xiBr;
}  
  
 public static String polynomZuStringBr(String titel, BigBruch[] polBr)
   {int n= polBr.length;
   StringBuilder sb= new StringBuilder(titel+" = ");
   // Every term from the highest power down to x^1 is printed, including zero coefficients,
   // followed by the constant.
   for (int i=n-1; i>0; i--)
     sb.append(polBr[i].brZuString()+" "+sMAL+" x^"+i+" + ");
     sb.append(polBr[0].brZuString());
   return sb.toString();
   }

 public static String polynomZuStringBigBruch(String sTitel, BigBruch[] polBr, BigBruch x0Br){
   int polGrad= polBr.length -1;
   String sx= " "+sMAL+" x";
   String sxh= " "+sMAL+" x^";
   // A nonzero x0 switches the printout to powers of (x-x0) or (x+|x0|), matching the output of
   // hornerKomplettBig.
   if (x0Br.istPositiv()){   sx= " "+sMAL+" (x-"+x0Br.toString()+")";
   sxh= " "+sMAL+" (x-"+x0Br.toString()+")^";
     }
   else
     if (x0Br.istNegativ())   {sx= " "+sMAL+" (x+"+x0Br.brNegiere().toString()+")"; 
	 sxh= " "+sMAL+" (x+"+x0Br.brNegiere().toString()+")^";
                              }
   StringBuilder sb= new StringBuilder(sTitel+" = ");
   if (polGrad > 1){
                  // The leading term is printed with its sign and without a check for zero. Lower
                  // terms print an explicit " + " or " - " followed by the absolute value, and are
                  // skipped when zero.
                  sb.append(polBr[polGrad].toString()+sxh+polGrad);
                  }
   for (int i=polGrad-1; i>1; i--){
	if (polBr[i].istPositiv())
		sb.append(" + "); 
	else
	      if (polBr[i].istNegativ()) sb.append(" - ");
	if (!polBr[i].istNull())
	    sb.append(polBr[i].brAbs()+sxh+i);
   }
   if ((polGrad >0)&&(!polBr[1].istNull())){
	   // In a polynomial of degree 1 the linear term comes first, so only a minus sign without
	   // spaces is printed in front of it.
	   if (polGrad>1)
            if( polBr[1].istPositiv())  
        	sb.append(" + "); 
            else  sb.append(" - ");
      else
    	 if (polBr[1].istNegativ())  sb.append("-");	  
     sb.append(polBr[1].brAbs()+sx);
    }
   // A zero constant is omitted, so a zero polynomial of degree 0 prints only the title.
   if (!polBr[0].istNull()){
	 if (polGrad>0){
          if( polBr[0].istPositiv() )  sb.append(" + "); 
          else  
           if (polBr[0].istNegativ())sb.append(" - ");
           sb.append(polBr[0].brAbs());
         }
       else
       sb.append(polBr[0]);   
   } return sb.toString();
   }  
 
  
}
