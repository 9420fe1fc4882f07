/*
 * Static BigInteger routines for prime sieves, factoring, gcd and lcm, and special numbers such as
 * Mersenne and Fermat numbers, shared through public static constants. primfaktorenListe chooses a
 * splitting routine by its name string (ECM, Brent's rho, rho or p-1) and splits the composite
 * pieces again until every piece passes a probable-prime test. sPrimfaktorZerlegungBig joins that
 * list into a string. The ECM path runs from zwei_Faktoren_BigECM through schranken and
 * ecmFaktorisierung into k_mal_P, which calls ecmDup and ecmAdd. Those two report a failed modular
 * inverse as a point whose y is -1 or -2. The sieves feed trial division, Lehman, p-1 and ECM with
 * prime lists or with the product of prime powers up to a bound.
 */
package bigInt;

import bigDec.BigDecTools;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;



public class BigIntPrimTools{

  /**
   * Separator written between factors by sPrimfaktorenAbdividieren and sFaktorZerlegungLehman;
   * Lehman checks for it to tell whether trial division split n.
   */
  final static String sMAL = "·";
  public static BigInteger nullBig = new BigInteger("0");
  public static BigInteger einsBig = new BigInteger("1");
  public static BigInteger zweiBig = new BigInteger("2");
  public static BigInteger dreiBig = new BigInteger("3");
  public static BigInteger vierBig = new BigInteger("4");
  public static BigInteger siebenundzwanzigBig = new BigInteger("27");
  public static BigInteger fuenfBig = new BigInteger("5");
  public static BigInteger elfBig = new BigInteger("11");
  public static BigInteger sechsBig = new BigInteger("6");		
  public static BigInteger minus6Big = new BigInteger("6").negate();
  /**
   * minus1Big and minus2Big are not used as numbers here: ecmAdd, ecmDup, k_mal_P and
   * ecmFaktorisierung read them as y-coordinate flags.
   */
  public static BigInteger minus1Big = einsBig.negate();
  public static BigInteger minus2Big = zweiBig.negate();

    /**
     * The BigInteger(bitLen, certainty, rnd) constructor returns a probable prime of exactly
     * bitLen bits, with certainty 20. Random is seeded with the clock in milliseconds, so two
     * calls in the same millisecond give the same number.
     */
    public static  BigInteger zufallsBig(int bitLen)
	{
		 Random rnd = new Random();
		 long seed = System.currentTimeMillis();
		 rnd.setSeed(seed);
		 return new BigInteger(bitLen,20,rnd);
   }


  
    /**
     * Returns the primes up to and including nmax in ascending order, from a boolean array indexed
     * by the number itself. Example: nmax 10 gives [2, 3, 5, 7].
     */
    public static ArrayList<Integer> eratosthenesListe(int nmax)
    {
   int i, zahl, prim, maxprim;

    // After the increment the array length is nmax + 1, so the original nmax is a valid index and
    // the loops below use "< nmax".
    nmax++;
    // Sieving primes only need to reach the square root; the +2 keeps a prime at the root inside
    // the loop despite truncation.
    maxprim = (int)Math.sqrt(nmax) + 2;
    boolean[] boolFeld = new boolean[nmax];

    // Even numbers start as false and odd numbers as true, so only odd primes need to cross out
    // multiples.
    for (i=1; i< nmax; i++) boolFeld[i] = (i%2 == 1);
    for (prim = 3; prim < maxprim; prim = prim + 2)
     {
      if (boolFeld[prim])
       {
        // i starts at prim, so the first number crossed out is prim squared, and i <= nmax/prim
        // keeps i*prim within int range.
        for (i = prim; i <= nmax/prim; i++)
         {
          zahl = i*prim;
          // i*prim can equal nmax, the array length. Example: original nmax 8 becomes 9, prim 3
          // reaches i = 3 and zahl = 9, which is skipped.
          if (zahl < nmax) boolFeld[zahl] = false;
         }
      }
       }
    ArrayList<Integer> primZahlenListe = new ArrayList<Integer>();
    // 2 is added directly because the array marks every even number false.
    primZahlenListe.add(2);
    for (i=3; i< nmax; i++) if (boolFeld[i]) primZahlenListe.add(i);

       return primZahlenListe;
     }


   // Bit sieve over odd numbers only: returns non-zero if x is marked composite
   static int ifnotPrime (int[] prime,int x) 
   {
    // Holds one bit per odd number: x maps to index x>>1, its word is (x>>1)>>5 = x>>6 and its bit
    // is (x>>1)&31. Example: 67 goes to word 1, bit 1. An even x shares the bit of x+1, so callers
    // pass odd x only.
    return (prime[(x)  >> 6] & (1 << (((x) >> 1) & 31)));
   }
  
  
  /**
   * Sets the bit that ifnotPrime reads, using the same word and bit layout.
   */
  static void  makeComposite (int[] prime,int x) 
  {
    prime[(x) >> 6] |= (1 << (((x) >> 1) & 31));
  }
  
   /**
    * Gives the same list as eratosthenesListe but stores only odd numbers, one bit each; a 0 bit
    * means prime.
    */
   public static ArrayList<Integer> eratosthenesListeSpecial (int nmax)
   {
    int i, j, k;
    // Word x>>6 is at most nmax/64, so nmax/64 + 1 ints cover every odd number up to nmax.
    int[] prime = new int[nmax / 64 + 1];
    
    for (i = 3; i * i <= nmax; i += 2) 
        {
        if (ifnotPrime (prime, i) == 0) 
                {
                // The step is 2i, so j moves from the odd i*i through odd multiples only; even
                // multiples have no bit.
                k = i << 1;
                for (j = i * i; j <= nmax; j += k)
                        makeComposite (prime, j);
                }
        }
    
    ArrayList<Integer> primZahlenListe = new ArrayList<Integer>();
    // The bit sieve holds only odd numbers, so 2 always leads the list.
    primZahlenListe.add(2);
    for (i = 3; i <= nmax; i += 2) 
      {
      if (ifnotPrime (prime, i) == 0)   primZahlenListe.add(i);
      }
    return primZahlenListe;
   }
  
  
       /**
        * Trial division by the primes in the list, in order. Each prime is divided out as often as
        * it goes, and the factors are joined with sMAL. Example with [2,3,5,7]: 360 gives
        * "2·2·2·3·3·5 " with a trailing space, 8 gives "2·2·2", and a probable prime n is returned
        * alone.
        */
       public static  String sPrimfaktorenAbdividieren(BigInteger nBig, ArrayList<Integer> primZahlenListe)
     {
      if (nBig.isProbablePrime(25)) return nBig.toString();
      String s = "";
      int i;
      int lenPrimZListe = primZahlenListe.size();
      // The list must be non-empty and ascending, because its last element is taken as the largest
      // divisor.
      BigInteger teilerMaxBig =  new BigInteger(primZahlenListe.get(lenPrimZListe-1).toString());
      BigInteger wurzelBig = nBig.sqrt();
      // The bound is the smaller of the largest listed prime and floor(sqrt n).
      if (wurzelBig.compareTo(teilerMaxBig) == -1) teilerMaxBig = wurzelBig;
      for (i = 0; i < lenPrimZListe; ++i)
       {
     BigInteger teilerBig =  new BigInteger(primZahlenListe.get(i).toString());
     // The inner while divides out the same prime repeatedly, so repeated factors appear once per
     // power.
     while (nBig.mod(teilerBig).equals(nullBig))
     {
      s = s + teilerBig.toString() + sMAL;
      nBig = nBig.divide(teilerBig);
      }
     if (nBig.equals(einsBig))
       {
        break;
       }
     else if (teilerBig.multiply(teilerBig).compareTo(nBig) == 1)
         {
     // Every prime up to p has been divided out, so a remaining n below p squared has no factor
     // left besides itself and is prime.
     s = s + nBig.toString() + " ";
     break;
         }
     else if (teilerBig.compareTo(teilerMaxBig) >= 0)
         {
     if (nBig.isProbablePrime(25))
         {
     s = s + nBig.toString();
          }
     else
         {
     // A cofactor that fails the prime test is wrapped in question marks.
     s = s + " ? " + nBig.toString() + " ? ";
         }
     }
       }
      // Removes the separator left after the last factor when n was reduced to 1.
      if (s.endsWith("*") || s.endsWith(sMAL)) s = s.substring(0, s.length()-1);
      return s;
       }
    /**
     * Fermat's method looks for x with x² - n = y², which gives n = (x - y)(x + y). Example: 5959
     * needs x = 78, 79, 80, and 6400 - 5959 = 441 = 21² gives {59, 101}. When no x up to the bound
     * works, it returns {0, 0}.
     */
    public static BigInteger[] faktorZerlegungFermat(BigInteger nBig)
      {
    // Rounds floor(sqrt n) up to the ceiling, because a smaller x makes x² - n negative.
    BigInteger vonBig = nBig.sqrt();
    if (vonBig.multiply(vonBig).compareTo(nBig) < 0)
    {
      vonBig = vonBig.add(einsBig);
    }
    // (n+9)/6 is the x that belongs to n = 3·(n/3), since x = (3 + n/3)/2.
    BigInteger bisBig = (nBig.add(new BigInteger("9"))).divide(sechsBig);
    BigInteger xBig = vonBig;
    BigInteger zBig;
    while (xBig.compareTo(bisBig)<1)
      {
        zBig = xBig.multiply(xBig).subtract(nBig);
  if (BigIntTools.istEvtlQuadratischBig(zBig))
    {
      BigInteger[] wurzBig = zBig.sqrtAndRemainder();
      // A zero remainder means z is an exact square, so x - y and x + y are the two factors.
      if (wurzBig[1].equals(nullBig))
        {
          return new BigInteger[] {(xBig.subtract(wurzBig[0])),(xBig.add(wurzBig[0]))};
        }
    }
  xBig = xBig.add(einsBig);
      }
    return new BigInteger[] {nullBig, nullBig};
      }
  /**
   * Lehman's method: for each k from 1 to floor(cbrt n) + 1, it tests x from just above sqrt(4kn)
   * for x² - 4kn being a square y². It returns "gcd(x-y,n)·gcd(x+y,n)", the trial-division string,
   * or "" when no k succeeds.
   */
  public static String sFaktorZerlegungLehman (BigInteger nBig, ArrayList<Integer> primZahlenListe)
      {
    // The k bound is element 0 of BigIntTools.ganzzahligeKteWurzelBigMitRest(n, 3), plus one.
    BigInteger grenzeBig = BigIntTools.ganzzahligeKteWurzelBigMitRest(nBig,3)[0];
    grenzeBig = grenzeBig.add(einsBig);

    String s = sPrimfaktorenAbdividieren (nBig, primZahlenListe).trim();
    // The search runs only if trial division found no factor and n is not prime.
    if (s.indexOf(sMAL) == -1 && !nBig.isProbablePrime(25))
    {
      s = "";
      int nBigLen = BigIntTools.zchnLenBig(nBig);
      // Precision is five digits more than BigIntTools.zchnLenBig reports for n, so the integer
      // part of sqrt(4kn) comes out right.
      int digits = nBigLen + 5;
      MathContext mContext = new MathContext(digits);
      BigInteger zBig   = nullBig;
      BigInteger xStartBig = nullBig;
      BigInteger xBig      = nullBig;
      BigInteger xEndeBig  = nullBig;
      BigDecimal nBigDec = new BigDecimal(nBig);
      // n^(1/6) does not depend on k, so it is computed once.
      BigDecimal nHoch1sechstelBigDec = BigDecTools.xHochBruchBigDec(nBigDec,1,6,digits);
      BigDecimal wurzel4knBigDec;
      for (BigInteger kBig = einsBig; kBig.compareTo(grenzeBig)<1;
        kBig = kBig.add(einsBig))
        {
        BigInteger b4knBig = vierBig.multiply(kBig).multiply(nBig);
        final BigDecimal b4knBigDec = new BigDecimal(b4knBig);
        wurzel4knBigDec = b4knBigDec.sqrt(mContext);
        // Starts at floor(sqrt(4kn)) + 1, the first x whose square exceeds 4kn.
        xStartBig =  (wurzel4knBigDec.toBigInteger()).add(einsBig);

        // upper bound: sqrt(4kn) + n^(1/6) / (4 * sqrt(k))
        final BigDecimal ergDec = (nHoch1sechstelBigDec.divide(BigDecTools.sqrtBigDec(new BigDecimal(kBig),2),mContext)).divide(new BigDecimal("4"),mContext);
        final BigDecimal wurzel4kgeBigDec = wurzel4knBigDec.add(ergDec,mContext);
        // The +1 after truncation keeps the x at the real-valued bound in range.
        xEndeBig = (wurzel4kgeBigDec.toBigInteger()).add(einsBig);
        xBig = xStartBig;
        while (xBig.compareTo(xEndeBig)<1)
          {
            zBig = xBig.multiply(xBig).subtract(b4knBig);
    if (BigIntTools.istEvtlQuadratischBig(zBig))
        {
          BigInteger[] wurzelzBig = zBig.sqrtAndRemainder();
          if (wurzelzBig[1].equals(nullBig))
      {
        // From x² - y² = 4kn, x - y and x + y together hold n's factors. Example: with primes only
        // up to 19 in the list, n = 5959 succeeds at k = 2, x = 219, y = 17, giving gcds 101 and
        // 59.
        BigInteger ergBig = xBig.subtract(wurzelzBig[0]);
        ergBig = ergBig.gcd(nBig);
        s += ergBig.toString();
        ergBig = xBig.add(wurzelzBig[0]);
        ergBig = ergBig.gcd(nBig);
        s = s + sMAL + ergBig.toString();
        return s;
      }
        }
   xBig = xBig.add(einsBig);
          }
        }
    }
   return s;
      }
    /**
     * Floyd's cycle search with f(v) = v² + c mod n: x takes one step and xx takes two per round,
     * until gcd(x - xx, n) differs from 1. Even n returns 2 at once. When the two sequences meet
     * exactly, the gcd returned is n itself.
     */
    public static BigInteger pollardRho0(BigInteger nBig)
      {
     if (BigIntTools.istGeradeBig(nBig)) return BigIntTools.BIGINT2;
     
     SecureRandom random = new SecureRandom();
     int bitLenN = nBig.bitLength();      
     BigInteger cBig = new BigInteger(bitLenN,random);
     // A random value of n's bit length is below 2n, so one subtraction brings it into [0, n).
     while (cBig.compareTo(nBig) >= 0)
       {
     cBig = cBig.subtract(nBig);
       }
     BigInteger xBig = new BigInteger(bitLenN,random);  
     System.out.println("cBig = " + cBig + "  xBig = " + xBig);
     while (xBig.compareTo(nBig) >= 0)
       {
     xBig = xBig.subtract(nBig);
       }
     BigInteger xxBig = xBig;
     BigInteger teilerBig; 
     do { 
       xBig = (xBig.multiply(xBig)).add(cBig).mod(nBig);
       xxBig = (xxBig.multiply(xxBig)).add(cBig).mod(nBig);           
       xxBig = (xxBig.multiply(xxBig)).add(cBig).mod(nBig);  
       // BigInteger.gcd works on absolute values, so a negative difference is fine.
       teilerBig = (xBig.subtract(xxBig)).gcd(nBig);      
     } while (teilerBig.compareTo(BigIntTools.BIGINT1) == 0);
     System.out.println("Teiler = " + teilerBig.toString() );
     return teilerBig;
      }

  
	/**
	 * Expects a and b in [0, N). Their sum is below 2N, so one subtraction reduces it. Example: N
	 * 10, 7 + 6 = 13 gives 3.
	 */
	private static BigInteger addModN(BigInteger a, BigInteger b, BigInteger N) {
	    BigInteger sum = a.add(b);
	    return sum.compareTo(N) < 0 ? sum : sum.subtract(N);
	  }

    /**
     * Brent's rho variant. y runs along f(v) = v² + c mod N, and x is frozen at the start of each
     * round, whose length r doubles. N must be composite: the outer loop retries with a new c and
     * start value until the divisor found differs from N.
     */
    public static BigInteger pollardBrentRho0(BigInteger N) {
    	SecureRandom RNG = new SecureRandom();
        int bitLength = N.bitLength();
        while (true) {
            BigInteger c = new BigInteger(bitLength, RNG);
            // Same one-subtraction reduction as in pollardRho0, since a random value of N's bit
            // length is below 2N.
            if (c.compareTo(N) >= 0) c = c.subtract(N);
          BigInteger x0 = new BigInteger(bitLength, RNG);
            if (x0.compareTo(N) >= 0) x0 = x0.subtract(N);
            BigInteger y, x, ys;
            BigInteger d = BigInteger.ONE;
            final int m = 100;
            y = x0;
            int r = 1;
            int min;
            // accumulated product of |x - y| mod N, gcd taken once per block of m steps
            BigInteger q = einsBig;
            do {
                // x keeps the value y had at the start of the round; y is then compared against
                // it.
                x = y;
                // y first moves r steps without any gcd, as Brent's scheme requires.
                for (int i = 1; i <= r; i++) {
                    y = y.multiply(y).mod(N);
                    y = addModN(y, c, N);
                }
                int k = 0;
                do {
                    ys = y;
                    // Blocks hold at most m steps and stop at r, so a round of r steps needs
                    // ceil(r/m) gcds.
                    min = Math.min(m,r-k);
                    for (int i = 1; i <= min; i++) {
                        y = y.multiply(y).mod(N);
                        y = addModN(y, c, N);
                        q = (x.subtract(y)).abs().multiply(q).mod(N);
                    }
                    // A single gcd for the whole block of products.
                    d = q.gcd(N);
                    k += m;
                } while (k < r && d.equals(einsBig));
                // r runs 1, 2, 4, 8, ... and so fixes how far apart x and y are in the next round.
                r <<= 1;
            } while (d.equals(einsBig));
            // A gcd of N means the product hit every factor at once, so the block is replayed from
            // its start value ys.
            if (d.equals(N)) {
                // step back through the last block one value at a time
                do {
                    ys = addModN(ys.multiply(ys).mod(N), c, N);
                    d = (x.subtract(ys)).abs().gcd(N);
                } while (d.equals(einsBig));
            }
            // If the replay also reaches N, the while(true) starts over with fresh random c and
            // x0.
            if (!d.equals(N)) {
                return d;
            }
        }
    }

  /**
   * Product of all primes up to grenzeN. Example: 10 gives 2·3·5·7 = 210, so the Minus1 and Plus1
   * variants give 209 and 211.
   */
  public static BigInteger prodPrimz(int grenzeN)
      {
     BigInteger prod_pBig = BigInteger.ONE;
     ArrayList<Integer> primzListe = eratosthenesListe(grenzeN);
     for (int i=0; i < primzListe.size(); i++)
        {
          prod_pBig = prod_pBig.multiply(BigInteger.valueOf(primzListe.get(i)));
        }
     return prod_pBig;
      }
  
public static BigInteger prodPrimzMinus1(int grenzeN)
   {
    return prodPrimz(grenzeN).subtract(BigInteger.ONE);
  }
  public static BigInteger prodPrimzPlus1(int grenzeN)
  {
  return prodPrimz(grenzeN).add(BigInteger.ONE);
  }
  
   /**
    * Returns {gcd, lcm} of at least two values, where lcm = a·b/gcd. Example: (4, 6, 10) gives gcd
    * 2; the lcm is 12, then 12·10/2 = 60.
    */
   public static BigInteger[] ggT_kgvBig(BigInteger... values)
    {
     BigInteger ggTBig = values[0].gcd(values[1]);
     BigInteger kgVBig = (values[0].multiply(values[1])).divide(ggTBig);
     for (int i=2; i < values.length; i++)
       {
         ggTBig = ggTBig.gcd(values[i]);
         kgVBig = kgVBig.multiply(values[i]).divide(kgVBig.gcd(values[i]));
      }
   return new BigInteger[] {ggTBig, kgVBig};
    }
    
    /**
     * k must be at least 2, since ggT_kgvBig reads two values.
     */
    public static BigInteger ggTbisZu(int k)
    {
      BigInteger[] feldBig = new BigInteger[k];
      for (int i = 1; i <= k; i++)
        {
          feldBig[i-1] = BigInteger.valueOf(i);
        }
      return ggT_kgvBig(feldBig)[0];
    }
    
    /**
     * lcm of 1..k, so k must be at least 2. Example: k = 10 gives 2520.
     */
    public static BigInteger kgVbisZu(int k)
    {
      BigInteger[] feldBig = new BigInteger[k];
      for (int i = 1; i <= k; i++)
        {
          feldBig[i-1] = BigInteger.valueOf(i);
        }
      return ggT_kgvBig(feldBig)[1];
    }
  
   /**
    * Extended Euclid on |a| and |b|. It returns the gcd and two coefficients; b must be nonzero,
    * since the first step divides by |b|.
    */
   public static BigInteger[] ggTBigErweitert(BigInteger aBig, BigInteger bBig)
    {
     aBig = aBig.abs();
     bBig = bBig.abs();
     BigInteger[] feldBig = new BigInteger[3];
     BigInteger ggT;
     ggT = aBig;
     BigInteger n = bBig;
     BigInteger sa = BigInteger.ONE;
     BigInteger sb = BigInteger.ZERO;
     BigInteger u = BigInteger.ZERO;
     BigInteger v = BigInteger.ONE;
     while (true)
     {
        // Each step divides the last two remainders. The new coefficients are computed before the
        // shift: sa, sb belong to ggT and u, v to n.
        BigInteger[] tmpBig = ggT.divideAndRemainder(n);
        BigInteger q = tmpBig[0];
        BigInteger r = tmpBig[1];
        ggT = n;
        n = r;
        BigInteger uSt = sa.subtract(q.multiply(u));    
        BigInteger vSt = sb.subtract(q.multiply(v)); 
        sa = u;
        sb = v;
        u = uSt;
        v = vSt;
        // The loop ends at a zero remainder, which leaves the last nonzero remainder in ggT.
        if (n.signum() <= 0) break;
     }
     feldBig[0] = ggT;
     // Before this shift, sa*|a| + sb*|b| = gcd; after it, sa*|a| = gcd mod |b| and sb*|b| = gcd
     // mod |a|. Example: (240, 46) gives 2, -9 and 47, returned as {2, 37, 47}.
     if (sa.signum() < 0) sa = sa.add(bBig);
     feldBig[1] = sa;
     if (sb.signum() < 0) sb = sb.add(aBig);
     feldBig[2] = sb;
     return feldBig;
    }
      
        
   /**
    * Multiplies p^e over the primes p up to B, where e is the largest power with p^e <= B; this
    * equals lcm(1..B). Example: B = 10 gives 8·9·5·7 = 2520.
    */
   public static BigInteger prodPrimzFloorPotenzen(int grenzeB)
      {
     ArrayList<Integer> primzListe = eratosthenesListeSpecial(grenzeB);
     BigInteger prod_pHochFloor = BigInteger.ONE;
     for (int i=0; i < primzListe.size(); i++)
        {
      // The exponent is floor(log B / log p) computed with doubles, then corrected below.
      int floorLog = (int)(Math.log(grenzeB)/Math.log(primzListe.get(i)));
      // The quotient can land just below a whole number, e.g. 243 = 3^5 gives 4.999...
      if (Math.pow(primzListe.get(i), floorLog + 1) <= grenzeB) floorLog++;
            BigInteger pHochFloor=(BigInteger.valueOf(primzListe.get(i))).pow(floorLog);
            prod_pHochFloor = prod_pHochFloor.multiply(pHochFloor);
          }
     return prod_pHochFloor;
      }
       
       
   /**
    * Same product as prodPrimzFloorPotenzen. It returns one "p^e" string per prime, with the
    * product's digits in the last slot. Example: B = 10 gives ["2^3", "3^2", "5^1", "7^1",
    * "2520"].
    */
   public static String[] sProdPrimzFloorPotenzen(int grenzeB)
      {
     ArrayList<Integer> primzListe = eratosthenesListe(grenzeB);
     int primListLength = primzListe.size();
     String[] potenzenPrimzListe = new String[primListLength+1];
     BigInteger prod_pHochFloor = BigInteger.ONE;
     for (int i=0; i < primzListe.size(); i++)
        {
          int floorLog = (int)(Math.log(grenzeB)/Math.log(primzListe.get(i)));
          if (Math.pow(primzListe.get(i), floorLog + 1) <= grenzeB) floorLog++;
     potenzenPrimzListe[i] = primzListe.get(i).toString() + "^" + Integer.toString(floorLog);
           BigInteger pHochFloor=(BigInteger.valueOf(primzListe.get(i))).pow(floorLog);
           prod_pHochFloor = prod_pHochFloor.multiply(pHochFloor);
        }
     potenzenPrimzListe[primzListe.size()] = prod_pHochFloor.toString();
     return potenzenPrimzListe;
      }
  
   /**
    * Pollard p-1 with exponent lcm(1..B), where B runs 5, 15, 45, ... tripling. Example: 295245 is
    * still below 300000, so the last B tried is 885735. A proper gcd is returned at once; a gcd of
    * n changes the base a and restarts B; if d stays 1 it returns 0.
    */
   public static BigInteger pollardPMinus1_alt(BigInteger nBig)
     {
    int Bmax = 300000;
    
    BigInteger aBig = BigInteger.TWO;
    BigInteger kBig;
    BigInteger xBig;
    BigInteger dBig;
    int B;
    do { 
      B = 5;
    do {
      kBig = kgVbisZu(B);
      xBig = aBig.modPow(kBig, nBig);
      dBig = nBig.gcd(xBig.subtract(BigInteger.ONE));
      if (dBig.compareTo(BigInteger.ONE) > 0 && dBig.compareTo(nBig) < 0)  {
         System.out.println("B = " + B + "   a = " + aBig.toString() 
            + "   d = " +  dBig.toString());
            return dBig;
      }
      // Breaks out of the inner loop only after B has been tested.
      if (B >= Bmax) break;
      B *= 3;
    } while (dBig.equals(BigInteger.ONE));
    aBig = aBig.add(BigInteger.ONE);
     } while (dBig.equals(nBig));
      return BigInteger.ZERO;
  }
  
   
   /**
    * Returns BigInteger.nextProbablePrime of n, the next probable prime above n. Example: 5 gives
    * 7.
    */
   static long nextPrime(long n) {
	  
     BigInteger b = new BigInteger(String.valueOf(n));
     return Long.parseLong(b.nextProbablePrime().toString());
   }
     
    /**
     * Pollard p-1 with exponent prodPrimzFloorPotenzen(B0), for B0 = 5 and then successive primes.
     * A gcd of 1 raises B0, and a gcd of n moves to the next base and resets B0 to 5. It returns 0
     * once B0 reaches Bmax.
     */
    public static BigInteger pollardPMinus1(BigInteger nBig)
     {
     int B0 = 5;
     // Bmax is n^0.316 and at least 10. With 10, the bounds 5 and 7 are tested before B0 becomes
     // 11.
     int Bmax = (int)(Math.pow(nBig.doubleValue(), 0.316));
     if (Bmax < 2*B0) Bmax = 2*B0;
     System.out.println("Bmax = " + Bmax);
     
      BigInteger aBig = BigInteger.TWO;
      BigInteger kBig;
      BigInteger xBig;
      BigInteger dBig;
    do {
	 kBig = prodPrimzFloorPotenzen(B0);
     xBig = aBig.modPow(kBig, nBig);
     dBig = nBig.gcd(xBig.subtract(einsBig));
    
     if (dBig.compareTo(einsBig) == 1 && dBig.compareTo(nBig) == -1)  
         {
     System.out.println("Erfolg !");
     return dBig;
         }
     if (dBig.equals(einsBig))  
         {
    	 // The exponent is rebuilt by sieving from scratch for each new bound.
    	 B0 = (int)nextPrime(B0);
    
         }
      else if (dBig.equals(nBig)) {
      aBig = aBig.add(einsBig);
      B0 = 5;
         }
    }	 
     while (B0 < Bmax);
     System.out.println("keinen Teiler gefunden !");
     return BigInteger.ZERO;
     }
   /**
    * Compared by equals in ecmAdd as the neutral point: adding it returns the other point
    * unchanged.
    */
   public static Punkt2DBigAc pktO = new Punkt2DBigAc();
  

   // Returns the sum point, or (gcd, -1) if a proper factor was found, or (n, -2) if the gcd is n itself
   public static Punkt2DBigAc ecmAdd(BigInteger nBig, BigInteger aBig, Punkt2DBigAc pktPBig, 
                                              Punkt2DBigAc pktQBig)
    
    
     {
      BigInteger xsBig = null;
      BigInteger ysBig = null;
    
    
    // The neutral point on either side returns the other operand.
    if (pktPBig.equals(pktO)) return pktQBig;
    else if (pktQBig.equals(pktO)) return pktPBig;
    else
      {
        // The chord slope is (yP - yQ)/(xP - xQ) mod n. Both parts are reduced with mod, so they
        // are non-negative.
        BigInteger zaeBig = (pktPBig.getY()).subtract(pktQBig.getY()).mod(nBig);
        BigInteger nenBig = (pktPBig.getX()).subtract(pktQBig.getX()).mod(nBig);
        // Division mod n needs gcd(den, n) = 1. If P equals Q or its negative, den is 0 and gcd(n,
        // 0) = n, which gives the -2 flag.
        BigInteger dBig = nBig.gcd(nenBig);
        if (dBig.equals(einsBig) == true)
          {
        
            BigInteger invNenBig = nenBig.modInverse(nBig);
            BigInteger mBig = zaeBig.multiply(invNenBig).mod(nBig);
    
            // x3 = m² - xP - xQ and y3 = m(xP - x3) - yP, both reduced mod n.
            xsBig = ((mBig.multiply(mBig)).subtract((pktPBig.getX()).add(pktQBig.getX()))).mod(nBig);
            ysBig = ((mBig.multiply(pktPBig.getX().subtract(xsBig))).subtract(pktPBig.getY())).mod(nBig);
            return new Punkt2DBigAc (xsBig,ysBig);
          }
        else if (dBig.equals(nBig) == true) return new Punkt2DBigAc(dBig, minus2Big);
        else return new Punkt2DBigAc(dBig, minus1Big);
      }
    
      }
  
  /**
   * Doubling uses the tangent slope (3x² + a)/(2y) mod n. It flags a failed inverse as ecmAdd
   * does: (gcd, -1) for a proper factor, (n, -2) when the gcd is n.
   */
  public static Punkt2DBigAc ecmDup(BigInteger nBig, BigInteger aBig, Punkt2DBigAc pktPBig)
    
     {
   
            BigInteger xsBig = null;
            BigInteger ysBig = null;
   
            BigInteger zaeBig;
            BigInteger nenBig;
   
          // The curve coefficient a appears here, because the tangent slope depends on it.
          zaeBig = dreiBig.multiply((pktPBig.getX()).multiply(pktPBig.getX())).add(aBig).mod(nBig);
             nenBig = zweiBig.multiply(pktPBig.getY()).mod(nBig);
             BigInteger dBig = nBig.gcd(nenBig);
           if (dBig.equals(einsBig) == true)
                     {
   
                        BigInteger invNenBig = nenBig.modInverse(nBig);
                        BigInteger mBig = zaeBig.multiply(invNenBig).mod(nBig);
                        xsBig = ((mBig.multiply(mBig)).subtract(zweiBig.multiply(pktPBig.getX()))).mod(nBig);
                        ysBig = (mBig.multiply(pktPBig.getX().subtract(xsBig)).subtract(pktPBig.getY())).mod(nBig);
                        return new Punkt2DBigAc (xsBig,ysBig);
                      }
          else if (dBig.equals(nBig) == true) return new Punkt2DBigAc(dBig, minus2Big);
          else return new Punkt2DBigAc(dBig, minus1Big);
        
      }
  
  
  
  /**
   * Left-to-right binary multiplication: start from P for the top bit, then double for each lower
   * bit and add P where the bit is 1. Example: k = 13 = 1101b runs 3P, 6P, 13P. k = 1 skips the
   * loop.
   */
  public static Punkt2DBigAc k_mal_P(BigInteger nBig, BigInteger aBig, BigInteger kBig, 
                                              Punkt2DBigAc pktPBig)
    
    {
      Punkt2DBigAc pktQBig = pktPBig.clone();
      // bitLength - 2 is the bit just below the top bit, which is already covered by the starting
      // copy of P.
      for (int i = kBig.bitLength()-2; i >= 0; --i)
        {
          pktQBig = ecmDup(nBig, aBig, pktQBig);
          if (kBig.testBit(i) && !pktQBig.getY().equals(minus1Big))
            {
          pktQBig = ecmAdd(nBig, aBig, pktQBig, pktPBig);
            }
          // A y of -1 means a proper factor showed up in x, in the doubling or the addition, so the
          // remaining bits are skipped.
          if (pktQBig.getY().equals(minus1Big)) return pktQBig;
        }
      return pktQBig;
    }

   
   
  
   /**
    * ECM with stage bound k = prodPrimzFloorPotenzen(B). Each curve gets random x, y and a, and b
    * is chosen to fit the point. The curve counter j reaches anzKurven - 1 while B is below
    * 1000000, then B and the count grow by 25% and j restarts. So the method gives up only after B
    * has reached 1000000; it then returns 1 or n from the last curve.
    */
   public static BigInteger ecmFaktorisierung(BigInteger nBig, int schrankeB, int anzKurven)
    {
    BigInteger dBig = null;
    
    SecureRandom random = new SecureRandom();
    int bitLenN = nBig.bitLength();
    
    
    System.out.println("Schranke B = " + schrankeB);
    System.out.println("Max. Anzahl der Kurven = " + anzKurven);
    // k is computed once and reused for every curve until the bound grows.
    BigInteger kBig = prodPrimzFloorPotenzen(schrankeB);
    System.out.println("Bitlänge von kBig = " + kBig.bitLength());
    
    
    int j = 0;
    do {
    
      BigInteger xBig = new BigInteger(bitLenN,random);
      BigInteger yBig = new BigInteger(bitLenN,random);
      BigInteger aBig = new BigInteger(bitLenN,random);
    

      // choose b so that the random point (x, y) lies on y^2 = x^3 + a*x + b
      BigInteger bBig = (yBig.multiply(yBig).subtract(xBig.multiply(xBig).multiply(xBig)).subtract(aBig.multiply(xBig))).mod(nBig);

      // discriminant 4a^3 + 27b^2
      BigInteger tempBig = (vierBig.multiply(aBig).multiply(aBig).multiply(aBig).add(bBig.multiply(bBig).multiply(siebenundzwanzigBig))).mod(nBig);
    
     // A discriminant of 0 mod n means a singular curve. It is skipped and j does not count it.
     if (!tempBig.equals(nullBig))
        {
          dBig = tempBig.gcd(nBig);
          // The discriminant is reduced and nonzero, so it is below n and its gcd with n is too;
          // any gcd above 1 is a proper factor.
          if (dBig.compareTo(einsBig) > 0 ) return dBig;
          else
            {
         
              Punkt2DBigAc pktPBig = new Punkt2DBigAc(xBig,yBig);
           
            Punkt2DBigAc pktQBig = k_mal_P(nBig, aBig, kBig, pktPBig);

            // A y of -1 means the multiplication hit a non-invertible denominator whose gcd with n
            // is a proper factor, stored in x.
            if (pktQBig.getY().equals(minus1Big)) {
     	     return pktQBig.getX();
     	  }
            else if (pktQBig.getY().equals(minus2Big)) dBig = nBig;
            else dBig = einsBig;
            
        }
      
       
       j++;
      // Example: B 2000 and 100 curves become 2500 and 125, and k is recomputed.
      if (j == anzKurven-1 && schrankeB < 1000000) {
   	   schrankeB = (int) (schrankeB * 1.25);
         anzKurven  =(int) (anzKurven  * 1.25);
    
        System.out.println("Schranke B = " + schrankeB);
        System.out.println("max. Anzahl der Kurven = " + anzKurven);
         
      kBig = prodPrimzFloorPotenzen(schrankeB);
      System.out.println("Bitlänge von kBig = " + kBig.bitLength());
      j = 0;
      }
      // Reached only when j was not reset above, meaning B is already at least 1000000.
      if (j >= anzKurven) {
   	   System.out.println("keine Lösung gefunden !");
   	   return dBig;
      }	
      
        }

    }
     while (true);    
  
  
  }
  
    /**
     * Estimates the factor's digit count as 40% of n's digits and converts it to bits as 3.2 times
     * the digits. From fitted logs of B and of B times curves it derives the bound and the curve
     * count, at least 3. Example: 50 digits give 20 digits and 64 bits, B about 25100 and about 32
     * curves.
     */
    public static int[] schranken(BigInteger nBig) {
   
        int schrankeB = Integer.MAX_VALUE;
        int anzKurven = 1000000;
   	 
   	 int nDigits = (nBig.toString()).length();
   	 
   	 int pAnzDezimalen = (int) Math.rint(nDigits*0.40);
   	 // From 169 digits on, the estimate rounds above 67 and only three entries are returned, with
   	 // B = Integer.MAX_VALUE as a marker.
   	 if (pAnzDezimalen > 67) return new int[] {schrankeB, anzKurven, pAnzDezimalen};
   	 
   	 int bits = (int) (3.2*pAnzDezimalen);
   	 double logB = 0.075*bits + 5.332;   
   	 double logBmalAnzKurven = -0.000203*bits*bits + 0.177*bits + 3.097;
   	 
   	 schrankeB = (int) Math.rint(Math.exp(logB));
   	 double BmalAnzKurven = Math.exp(logBmalAnzKurven);
   	 // The curve count is the fitted total work divided by B.
   	 anzKurven = (int) Math.rint(BmalAnzKurven / (double) schrankeB);
   	 if (anzKurven < 3) anzKurven = 3;

   return new int[] {schrankeB, anzKurven, pAnzDezimalen, bits};
    }
  
  
  /**
   * Reads bound, curve count and estimates from schranken and runs ecmFaktorisierung with them. It
   * returns that result: a factor, or 1 or n when no factor was found.
   */
  public static BigInteger zwei_Faktoren_BigECM(BigInteger nBig)
    
  {
    
  	int [] vorBerechnungen = schranken(nBig);
  	int B = vorBerechnungen[0];
  	if (B == Integer.MAX_VALUE) {
  		System.out.println(nBig.toString() + " ist zu groß, da >= 150 Zeichen !");
  		// Ends the whole JVM for numbers that schranken marks as too large.
  		System.exit(0);
  	}
    int anz = vorBerechnungen[1];
    int pAnzDezi = vorBerechnungen[2];
    int pAnzBits = vorBerechnungen[3];
    
    System.out.println("Geschätzte Anzahl der Dezimalen des Teilers p = " + pAnzDezi);
    System.out.println("Geschätzte Anzahl der Bits des Teilers p = " + pAnzBits);
    
    return ecmFaktorisierung(nBig, B, anz);
   }


   /**
    * Formats a divisor and its cofactor as "p*q". A part that fails the prime test is wrapped in
    * question marks, and a divisor of 1 returns a message instead.
    */
   public static  String sZweiFaktoren(BigInteger nBig, BigInteger teilerBig)
     {
  String s = "";
  if (teilerBig.equals(einsBig) ) {
	  return "keine Zerlegung gefunden !";
  }
  if (teilerBig.isProbablePrime(25))
    s += teilerBig.toString() + "*";
  else s += " ? " + teilerBig.toString() + " ? *";
  BigInteger coTeilerBig = nBig.divide(teilerBig);

  if (coTeilerBig.isProbablePrime(25))  s += coTeilerBig.toString();
  else s += " ? " + coTeilerBig.toString() + " ? ";
  return s;
  
     }

   
   /**
    * Returns the prime factors of n in ascending order, repeats included; example 12 gives [2, 2,
    * 3]. 1 gives [1] and a probable prime gives [n]. A method name outside the four cases leaves
    * teiler at 1, so n comes back unsplit.
    */
   public static ArrayList<BigInteger> primfaktorenListe ( BigInteger n, String ZerlegungsMethode)
    
  {
    BigInteger teiler;
    ArrayList<BigInteger> liste = new ArrayList<BigInteger>();
    if (n.compareTo(BigIntTools.BIGINT1) == 0) liste.add(BigIntTools.BIGINT1);
    else {
     if (!n.isProbablePrime(25))
      {
      teiler = BigIntTools.BIGINT1;
      // The first split is always of n itself; later splits work on whichever piece is still
      // composite.
      switch(ZerlegungsMethode) {
       case "ECM":
          teiler = zwei_Faktoren_BigECM(n);
       break;
       case "RhoBrent":
          teiler = pollardBrentRho0(n);
       break;
       case "Rho":
           teiler = pollardRho0(n);
        break;  
       case "Pollard p-1":
           teiler =  pollardPMinus1(n);
           System.out.println("1.Teiler = " + teiler.toString());
         break;
       }
      
      do{
       // 1 (ECM) or 0 (p-1) means the method gave up; the unsplit rest stays in the list.
       if (teiler.compareTo(BigIntTools.BIGINT1) <= 0) {
         liste.add(n);
         Collections.sort(liste);
         return liste;
       }
       // A prime divisor is recorded and removed from n, and the rest is split again unless it is
       // prime.
       if (teiler.isProbablePrime(25)){
         liste.add(teiler);
         n = n.divide(teiler);
         if (n.isProbablePrime(25))
        {
          liste.add(n);
          Collections.sort(liste);
      return liste;
        }
         else {
           
           switch(ZerlegungsMethode) {
            case "ECM":
               teiler = zwei_Faktoren_BigECM(n);
            break;
            case "RhoBrent":
               teiler = pollardBrentRho0(n);
            break;
            case "Rho":
                teiler = pollardRho0(n);
             break;  
            case "Pollard p-1":
                teiler =  pollardPMinus1(n);
                System.out.println("1.Teiler = " + teiler.toString());
              break;
            }
          }
       }  
        else {      
      
        // A composite divisor is not recorded. It is split itself, and the new divisor still
        // divides n because n is unchanged.
        switch(ZerlegungsMethode) {
         case "ECM":
           teiler = zwei_Faktoren_BigECM(teiler);
         break;
         case "RhoBrent":
           teiler = pollardBrentRho0(teiler);
         break;
         case "Rho":
              teiler = pollardRho0(teiler);
           break;  
        case "Pollard p-1":          
              teiler =  pollardPMinus1(teiler);
              System.out.println("weitere Teiler = " + teiler.toString());
            break;
         }
      
        }
       } while (true);
       } 
       else liste.add(n);
   }
       return liste;
  }


   /**
    * Joins the sorted list from primfaktorenListe with "∙". Example: 360 gives "2∙2∙2∙3∙3∙5". The
    * method must be one of the four names, or liste stays null.
    */
   public static  String sPrimfaktorZerlegungBig ( BigInteger n, String ZerlegungsMethode)
    
  {
     String s = "";
     ArrayList<BigInteger> liste = null;
     switch(ZerlegungsMethode) {
      case "ECM":
      liste = primfaktorenListe (n,"ECM");
        break;
      case "RhoBrent":
        liste = primfaktorenListe (n,"RhoBrent");
        break;
      case "Rho":
        liste = primfaktorenListe (n,"Rho");
        break;  
      case "Pollard p-1":
          liste =  primfaktorenListe (n,"Pollard p-1");
        break;
     }
     
     for (int i = 0; i < liste.size(); i++)
      {
      // The separator here differs from sMAL.
      s += liste.get(i) + "∙";
      }
     return s.substring(0,s.length()-1);
  }



   /**
    * Rho on F_k with f(x) = x^(2^(k+2)) + 1, starting from 3 and using Floyd's cycle search. The
    * loop ends only on a proper divisor, so F_k must be composite. Example: F_5 = 641·6700417
    * yields one of those two factors.
    */
   public static BigInteger rhoFermatZahlen0(int k)
      {
    BigInteger Fk = erzeugeFermatZahl(k);
    System.out.println("\nZu faktorisierende Zahl:  Fk = 2^(2^" + k + ")+1 = " + Fk.toString());
   
   
    BigInteger xi = new BigInteger("3");
            xi = xi.remainder(Fk);
            System.out.println("xi = " + xi.toString());
    BigInteger x2i = xi;
    BigInteger divisor = BigInteger.ONE;
    // For k ≥ 2, 2^(k+2) divides p - 1 for every prime p dividing F_k.
    int gxHoch =  1<<(k+2);
    int zae = 0;
    do
      {
         ++zae;
         xi = xi.modPow(BigInteger.valueOf(gxHoch),Fk).add(BigInteger.ONE);
         x2i = x2i.modPow(BigInteger.valueOf(gxHoch),Fk).add(BigInteger.ONE);
         x2i = x2i.modPow(BigInteger.valueOf(gxHoch),Fk).add(BigInteger.ONE);
         // A gcd equal to F_k is rejected like 1, so the loop continues instead of returning F_k.
         divisor = Fk.gcd(xi.subtract(x2i).abs());
     }
    while (divisor.equals(BigInteger.ONE) || divisor.equals(Fk));
    System.out.println(zae + " Durchläufe");
    return divisor;
      }
  
  
   /**
    * The same rho scheme as for Fermat numbers, on M_k = 2^k - 1 with f(x) = x^(k+2) - 1. It also
    * loops until it finds a proper divisor, so M_k must be composite.
    */
   public static BigInteger rhoMersenneZahlen0(int k)
      {
    BigInteger Mk = erzeugeMersenneZahl(k);
    System.out.println("\nZu faktorisierende Zahl:  Mk = 2^" + k + "-1 = " + Mk.toString());
   
    BigInteger xi = new BigInteger("3");
            xi = xi.remainder(Mk);
            System.out.println("xi = " + xi.toString());
    BigInteger x2i = xi;
    BigInteger divisor = BigInteger.ONE;
    // The exponent is k + 2, applied with modPow on every step of both sequences.
    int fxHoch =  k+2;
    int zae = 0;
    do
     {
       ++zae;
       xi = xi.modPow(BigInteger.valueOf(fxHoch),Mk).subtract(BigInteger.ONE);
       x2i = x2i.modPow(BigInteger.valueOf(fxHoch),Mk).subtract(BigInteger.ONE);
       x2i = x2i.modPow(BigInteger.valueOf(fxHoch),Mk).subtract(BigInteger.ONE);
       divisor = Mk.gcd(xi.subtract(x2i).abs());
     }
    while (divisor.equals(BigInteger.ONE) || divisor.equals(Mk));
    System.out.println(zae + " Durchläufe");
    return divisor;
      }
   
  
   /**
    * Returns the sorted prime factors of F_k joined with "*", or F_k alone when it is a probable
    * prime.
    */
   public static String sPrimfaktorZerlegungRhoFermatBig(int k)
      {
    ArrayList<BigInteger> liste = new ArrayList<BigInteger>();
    BigInteger teiler = BigInteger.ONE;
    BigInteger Fk = erzeugeFermatZahl(k);
    if (Fk.isProbablePrime(25))
      {
        liste.add(Fk);
      }
    else
      {
        do
           {
         // rho on F_k finds the same divisor each time, so the rest and composite divisors are
         // split with Brent's rho.
         if (teiler.equals(BigInteger.ONE)) teiler = rhoFermatZahlen0(k);
         else teiler = pollardBrentRho0(teiler.isProbablePrime(25) ? Fk : teiler);
         // Only prime divisors are recorded and divided out; a composite one is kept in teiler and
         // split in the next pass.
         if (teiler.isProbablePrime(25))
             {
           liste.add(teiler);
           Fk = Fk.divide(teiler);
             }
         }
         while (!Fk.isProbablePrime(25));
        liste.add(Fk);
        Collections.sort(liste);
      }
    String s = "";
    for (int i = 0; i < liste.size(); i++)
     {
       s += liste.get(i) + "*";
     }
    return s.substring(0, s.length()-1);
      }

   
   
   /**
    * Builds 2^k - 1 as a one-bit shift minus one. Example: k = 5 gives 31.
    */
   public static BigInteger erzeugeMersenneZahl(int k) throws ArithmeticException
      {
    BigInteger mersenneZahlBig;
    if (k <= 0) throw new ArithmeticException("Fehler:  Exponent <= 0");
    else if (k == Integer.MAX_VALUE) throw new ArithmeticException("Fehler:  Exponent > 2147483646");
    mersenneZahlBig = BigInteger.ONE.shiftLeft(k).subtract(BigInteger.ONE);
    return mersenneZahlBig;
      }
   
   
   
   /**
    * Builds 2^(2^k) + 1. Example: k = 4 gives 65537.
    */
   public static BigInteger erzeugeFermatZahl(int k) throws ArithmeticException
      {
    BigInteger fermatZahlBig;  

    if (k < 0) throw new ArithmeticException("Fehler:  Exponent < 0");
    else if (k > 30) throw new ArithmeticException("Fehler:  Exponent > 30");
    // For k ≤ 30, 1 << k is at most 2^30 and stays a positive int.
    int zweiHochK = 1 << k;
    // flipBit(0) sets the lowest bit of the power of two, which adds 1. For k = 0, 2 becomes 3.
    fermatZahlBig = BigInteger.ONE.shiftLeft(zweiHochK).flipBit(0);
    return fermatZahlBig;
      }
   

   /**
    * Subtracts one from BigIntTools.kHochNBig(k, n). k and n must be positive and below
    * Integer.MAX_VALUE.
    */
   public static BigInteger erzeugeCunninghamZahl(int k, int n) throws ArithmeticException
      {
    BigInteger cunninghamZahl;  

    if (k <= 0 || n <= 0) throw new ArithmeticException("Fehler:  k bzw. b <= 0");
    else if (k == Integer.MAX_VALUE || n == Integer.MAX_VALUE) throw new ArithmeticException("Fehler:  k oder n = 2147483646");

    cunninghamZahl = BigIntTools.kHochNBig(k,n).subtract(BigInteger.ONE);
    
    return cunninghamZahl;
      }
   
   final String sPLUSMINUS = "±";
   
   /**
    * True exactly when BigIntTools.exponentZweierPotenzBig returns a positive exponent for x.
    */
   public static boolean ist2HochN_Zahl(BigInteger xBig)
      {
    boolean istPotenzVonBigInteger = false;
    int exponent = BigIntTools.exponentZweierPotenzBig(xBig);
    if (exponent > 0) istPotenzVonBigInteger = true;
    else istPotenzVonBigInteger = false;
    return istPotenzVonBigInteger;
      }
   

   /**
    * Applies the same positive-exponent test to x - 1.
    */
   public static boolean ist2HochNplus1_Cunningham_Zahl(BigInteger xBig)
      {
    boolean istCunninghamBig = false;
    int exponent = BigIntTools.exponentZweierPotenzBig(xBig.subtract(einsBig));
    if (exponent > 0) istCunninghamBig = true;
    else istCunninghamBig = false;
    return istCunninghamBig;
      }
   

   /**
    * Applies the same positive-exponent test to x + 1.
    */
   public static boolean ist2HochNminus1_Cunningham_Zahl(BigInteger xBig)
      {
    boolean istCunninghamBig = false;
    int exponent = BigIntTools.exponentZweierPotenzBig(xBig.add(einsBig));
    if (exponent > 0) istCunninghamBig = true;
    else istCunninghamBig =false;
    return istCunninghamBig;
      }
   
   
   /**
    * True when every bit below bitLength is set, which is the shape 2^m - 1. Example: 31 = 11111b
    * is true and 29 = 11101b is false; 0 has no bits and returns true.
    */
   public static boolean istMersenneZahl(BigInteger xBig)
      {
    for (int i = 0; i < xBig.bitLength(); i++)
      {
        if (xBig.testBit(i) == false) return false;
      }
    return true;
      }
   

   /**
    * x - 1 must give a positive exponent, and that exponent must pass BigIntTools.istPotenzVon2.
    */
   public static boolean istFermatZahl(BigInteger xBig)
      {
    boolean istFermatZahlBig = false;
    int exponentK = BigIntTools.exponentZweierPotenzBig(xBig.subtract(einsBig));
    if (exponentK <= 0) istFermatZahlBig = false;
    else istFermatZahlBig = BigIntTools.istPotenzVon2(exponentK);
    return istFermatZahlBig;
      }
   
   
   /**
    * Lucas–Lehmer test for M_n: s starts at 4, takes n - 2 steps of s² - 2 mod M_n, and M_n is
    * prime when s ends at 0. Example: n = 5, M = 31, gives 4, 14, 8, 0, so true. Even n other than
    * 2, and n below 2, return false.
    */
   public static boolean istPrimMersenneZLucasLehmer(int n)
      {
    boolean istPrimMersenneZLucasLehmer = false;
    if (n == 2 || n == 3)  return true;
    else if (n%2 == 0 || n < 3)  return false;
    else
      {
        BigInteger mersenneBig = erzeugeMersenneZahl(n);
        BigInteger sBig = new BigInteger("4");
        // k runs from 2 to n - 1, which is n - 2 squarings.
        for (int k = 2; k < n; k++)
          {
        sBig = ((sBig.multiply(sBig)).subtract(BigInteger.TWO)).mod(mersenneBig);
          }
        istPrimMersenneZLucasLehmer = sBig.equals(BigInteger.ZERO);
        return istPrimMersenneZLucasLehmer;
      }
      }
   
   
   public static boolean istPrimFermatZPepin(int n)
      {
    BigInteger exponentBigPepin = BigInteger.ZERO;
    BigInteger potenzZahlBigPepin = BigInteger.ZERO;

    BigInteger Erg = BigInteger.ZERO;
    // exponentBigPepin is 2^(2^n - 1) = (F_n - 1)/2. Pepin's test checks 3^((F_n - 1)/2) against
    // F_n - 1 and holds for n >= 1.
    int zweiHochNm1 = (1 << n) - 1;
    exponentBigPepin = BigInteger.ONE.shiftLeft(zweiHochNm1);
    potenzZahlBigPepin = exponentBigPepin.shiftLeft(1);
    BigInteger Fn = potenzZahlBigPepin.add(BigInteger.ONE);
    BigInteger a = BigInteger.valueOf(3);
    // Example: n = 2 gives F = 17, exponent 8 and 3^8 mod 17 = 16 = F - 1, so true.
    Erg = a.modPow(exponentBigPepin,Fn);
    if (Erg.equals(Fn.subtract(BigInteger.ONE)) || Erg.equals(BigInteger.ONE.negate()))
      {
        return true;
      }
    else return false;
      }
    

   
   
   
    /**
     * Lists every positive divisor of |n| as a string. Values up to 1 give "1", and probable
     * primes give "1  n". Above BigIntTools.BIGINT10 to the tenth, divisors are built from the
     * prime factors; otherwise trial division is used.
     */
    public static String sTeilerMengeBig (BigInteger n)
      {
    n = n.abs();
    if (n.compareTo(BigIntTools.BIGINT1) < 1) return "1";
    String s= BigIntTools.BIGINT1.toString() + "  " + n.toString();
    if (n.isProbablePrime(20)) return s;
    else
    {
    	
      // Big values are first factored with primfaktorenListe using RhoBrent, whose sorted output
      // keeps equal primes next to each other.
      if (n.compareTo(BigIntTools.BIGINT10.pow(10)) > 0)
      {
    	  
        ArrayList<BigInteger> liste = BigIntPrimTools.primfaktorenListe(n,"RhoBrent");
        int len = liste.size();
        ArrayList<BigInteger> liste2 = new ArrayList<BigInteger>();
        // A new prime p is added and multiplies every divisor so far; a repeated p multiplies only
        // the divisors from von on, those added by the last power of p.
        int von = 0;
        for (int i = 0; i < len; i++)
          {
           
      		BigInteger mulBig = liste.get(i);
      		// bis marks the list size before p is used. Example: factors [2, 2, 3] build [2], then
      		// [2, 4], then [2, 4, 3, 6, 12], and 1 plus sorting gives 1, 2, 3, 4, 6, 12.
      		int bis = liste2.size();
        	if (i == 0 || i > 0 && !liste.get(i).equals(liste.get(i-1)))
            	{
            	liste2.add(mulBig);
            	von = 0;
            	}
          	for (int k = von; k < bis; k++)
            {
        
        		liste2.add(mulBig.multiply(liste2.get(k)));
            }
          	von = bis;
          }
        // 1 is added only at the end, so new primes never multiply it twice.
        liste2.add(0, BigIntTools.BIGINT1);
        Collections.sort(liste2);
        // Sorting first puts equal divisors side by side, which loescheDuplikate needs.
        liste2 = BigIntPrimTools.loescheDuplikate(liste2);
        
        
        
        s = kettePlusLeerzeichen(liste2);
        return s;
      }
      // Small divisors i up to sqrt(n) go into s in rising order. Each cofactor n/i is put in
      // front of s2, so s2 also rises. Example: 12 gives "1 2 3 4  6  12".
      s = BigIntTools.BIGINT1.toString() + " ";
      String s2 = n.toString();
      BigInteger iBig = BigIntTools.BIGINT2;
      while (iBig.multiply(iBig).compareTo(n) < 1   )
          {
	    
	    if (n.remainder(iBig).equals(BigIntTools.BIGINT0))
          {
        	s += iBig.toString() + " " ;
            // When i² = n, the root is written once and gets no cofactor.
            if (!iBig.multiply(iBig).equals(n)) 
			 {
            	
            s2 = n.divide(iBig).toString() + "  " + s2;
			 }
          }
          iBig = iBig.add(BigIntTools.BIGINT1);
          }
      s += s2;
      
    }
    return s;
      }
   
    /**
     * Each element is followed by two spaces, including the last.
     */
    public static String kettePlusLeerzeichen (ArrayList<BigInteger> l)
    {
      String s = "";
      for (int i = 0; i < l.size(); i++)
      {
        s += l.get(i) + "  ";
      }
      return s;
    }
    
    /**
     * Drops only adjacent equal values, so the input must be sorted for full deduplication. The
     * do-while reads index 1 before checking the size, so the list needs at least two elements.
     */
    public static ArrayList<BigInteger> loescheDuplikate (ArrayList<BigInteger> l)
    {
      ArrayList<BigInteger> neueListe = new ArrayList<BigInteger>();
      neueListe.add(l.get(0));
      int i = 1;
      do
      {
        if (!l.get(i).equals(l.get(i-1)))
        {
          neueListe.add(l.get(i));
        }
        i++;
      }
      while (i < l.size());
      return neueListe;
    }
    
    
   };
