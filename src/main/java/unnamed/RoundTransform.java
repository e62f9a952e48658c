/*
 * Runs a fixed network of AND, OR, XOR and NOT steps over the lane fields of a shared CipherState
 * and rewrites them in place each time apply is called. RoundTransform keeps only a reference to
 * the state it was built with. Each call therefore reads the lanes that the caller or earlier
 * calls left there, and leaves its results in that same object. Only bitwise operators appear, so
 * each bit position of every lane is computed independently of the others, and one call handles as
 * many parallel instances as a lane has bits. Many lanes act both as inputs and as scratch slots
 * that are overwritten several times, so the statements give their result only in the order
 * written.
 */
package unnamed;

// One step of a boolean circuit over the lanes of a CipherState; the byte arrays are not read.
final class RoundTransform implements BlockTransform {

    /**
     * The caller's object itself, not a copy. Everything apply writes is visible to every other
     * holder of this CipherState, and repeated calls build on each other's results.
     */
    private final CipherState state;

    /**
     * Binds the transform to a state object without checking it. A null state is accepted here and
     * fails only later, with a NullPointerException, on the first lane access in apply.
     */
    private RoundTransform(CipherState state) {
        this.state = state;
    }

    /**
     * Package-visible construction path that forwards to the private constructor. The byte
     * argument plays no part in what the instance computes.
     */
    RoundTransform(CipherState state, byte unused) {
        this(state);
    }

    /**
     * Runs the whole network once, purely for its side effects on the state, and returns nothing.
     * Because neither array is read, either may be null. Each call starts from the values the
     * previous call left, since lanes such as laneL and laneN are updated by XOR against their old
     * contents.
     */
    @Override
    public final void apply(final byte[] P, final byte[] C) {
        // Per bit, these four steps give laneb = ((A & Ao) ^ BJ | Q) & ~Bu. For A=1, Ao=1, BJ=0,
        // Q=0, Bu=0: 1 ^ 0 = 1, then 1 | 0 = 1, then 1 & 1 = 1. Setting Bu to 1 forces 0 whatever
        // the rest are.
        state.laneb = state.laneA & state.laneAo;
        state.laneb ^= state.laneBJ;
        state.laneb |= state.laneQ;
        state.laneb &= ~state.laneBu;
        state.laneCv = state.laneA & ~state.lanee;
        state.laneCv ^= state.laneY;
        // laneBO is XOR-updated, so its incoming value matters. laneb then absorbs the updated
        // laneBO, so these two statements must stay in this order.
        state.laneBO ^= state.laneCv;
        state.laneb ^= state.laneBO;
        // Reads the old laneCz before replacing it. The new value is A & ~oldCz, so a bit survives
        // only where A is set and the previous laneCz was clear.
        state.laneCz = state.laneA & ~state.laneCz;
        state.laneCz ^= state.laneCC;
        state.laneBI ^= state.laneCz;
        state.laneCs ^= state.laneBI;
        // laneBI can be reused as scratch only because its previous value was already folded into
        // laneCs just above. Swapping the statements would feed the new value into laneCs instead.
        state.laneBI = state.laneA & ~state.lanee;
        state.laneBI ^= state.laneAo;
        state.laneAW ^= state.laneBI;
        state.laneBS ^= state.laneAW;
        state.laneAW = state.laneA & ~state.laneY;
        state.laneS ^= state.laneAW;
        state.laneAm ^= state.laneS;
        // laneBJ is narrowed twice, first by A and then by Q, with XORs in between. Its value here
        // ends as (Q & ((A & BJ) ^ Cy)) ^ At. The intermediate (A & BJ) ^ Cy is captured into
        // laneCm before the second narrowing.
        state.laneBJ = state.laneA & state.laneBJ;
        state.laneBJ ^= state.laneCy;
        state.laneCm ^= state.laneBJ;
        state.laneBJ = state.laneQ & state.laneBJ;
        state.laneBJ ^= state.laneAt;
        // Five steps give CE = (Bu | ((Q & ~(CE ^ A)) ^ Bx)) ^ Cm. The Cm used is the value just
        // updated from laneBJ.
        state.laneCE ^= state.laneA;
        state.laneCE = state.laneQ & ~state.laneCE;
        state.laneCE ^= state.laneBx;
        state.laneCE = state.laneBu | state.laneCE;
        state.laneCE ^= state.laneCm;
        // The XORs are chained through By, AX, AE and f, each link using the value updated on the
        // line before. lanef ends up XORed with the old AE ^ AX ^ By ^ Bs.
        state.laneBy ^= state.laneBs;
        state.laneAX ^= state.laneBy;
        state.laneAE ^= state.laneAX;
        state.lanef ^= state.laneAE;
        // With the new f, the next lines give AE = ((v | f) & ~L) ^ f, AX = L | v | f and By = f &
        // ~v, because (v | f) & ~v keeps only the f bits outside v. For v=1, f=0, L=0, AE starts
        // at 1, stays 1 after & ~L, and 1 ^ 0 gives 1.
        state.laneAE = state.lanev | state.lanef;
        state.laneAX = state.laneL | state.laneAE;
        state.laneBy = state.laneAE & ~state.lanev;
        state.laneAE &= ~state.laneL;
        state.laneAE ^= state.lanef;
        state.laneBs = state.lanef & state.lanev;
        state.laneCm = state.laneL | state.laneBs;
        state.laneCm ^= state.laneBy;
        state.laneCj ^= state.laneCm;
        // (L | Bs) ^ Bs equals L & ~Bs. Where Bs is 1, both sides are 1 and cancel; where Bs is 0,
        // the OR is just L.
        state.laneBy = state.laneL | state.laneBs;
        state.laneBy ^= state.laneBs;
        state.laneBx = state.laneBs & ~state.laneL;
        state.laneAt = state.laneL | state.laneBs;
        state.laneAt = state.laneD & state.laneAt;
        // Bs & ~L followed by ^ Bs leaves Bs & L; for example, Bs=1, L=1 gives 0 ^ 1 = 1. The next
        // line then clears D wherever both are set.
        state.laneCy = state.laneBs & ~state.laneL;
        state.laneCy ^= state.laneBs;
        state.laneCy = state.laneD & ~state.laneCy;
        state.laneBs = state.laneBY & ~state.lanef;
        state.laneX ^= state.laneBs;
        state.laneX |= state.laneBr;
        // (H & ~Bs) ^ Bs equals H | Bs, since the left side is 0 wherever Bs is 1. The result is
        // then masked by ~Br.
        state.laneS = state.laneH & ~state.laneBs;
        state.laneS ^= state.laneBs;
        state.laneS &= ~state.laneBr;
        state.laneAW = state.laneH & ~state.laneBs;
        state.laneAW ^= state.lanef;
        state.laneX ^= state.laneAW;
        // H & ~Bs is recomputed because laneAW was changed two lines above and already consumed by
        // laneX. The fresh copy is what later code reads.
        state.laneAW = state.laneH & ~state.laneBs;
        state.laneBI = state.lanef | state.laneBs;
        state.laneAo = state.laneBI & ~state.laneBr;
        state.laneC ^= state.laneBI;
        // Taken before laneBI is masked by H on the next line. Reversing the two lines would XOR H
        // with H & BI instead.
        state.laneCz = state.laneBI ^ state.laneH;
        state.laneBI &= state.laneH;
        state.laneBI ^= state.laneBs;
        state.laneCC = state.laneBI & ~state.laneBr;
        state.laneBO = state.laneH & ~state.lanef;
        state.laneCv = state.laneBr | state.laneBO;
        state.laneCv ^= state.laneCz;
        state.laneCv |= state.laneZ;
        // laneCz now holds f ^ v and serves as the shared difference term for laneAa, laneCk,
        // laneAX and laneBy below.
        state.laneCz = state.lanef ^ state.lanev;
        state.laneAa = state.laneCz & ~state.laneL;
        state.laneAa ^= state.lanef;
        state.laneCk = state.laneD & ~state.laneCz;
        state.laneCk ^= state.laneAE;
        state.laneCk = state.laneAG & ~state.laneCk;
        state.laneAX ^= state.laneCz;
        state.laneAX = state.laneD & ~state.laneAX;
        state.laneAX ^= state.laneAa;
        // laneAa is rebuilt from Cz & ~L, this time XORed with v rather than f, because its
        // earlier value was already consumed into laneAX.
        state.laneAa = state.laneCz & ~state.laneL;
        state.laneAa ^= state.lanev;
        state.laneAE = state.laneD & ~state.laneAa;
        state.laneAE ^= state.lanef;
        state.laneAE = state.laneAG & state.laneAE;
        state.laneAE ^= state.laneCj;
        state.laneAa = state.laneD & ~state.laneAa;
        state.laneAa ^= state.laneBy;
        state.laneAa = state.laneAG & ~state.laneAa;
        state.laneBy = state.laneD & ~state.laneCz;
        state.laneBy ^= state.laneCm;
        state.laneBy = state.laneAG & state.laneBy;
        state.laneBy ^= state.laneAX;
        // laneAX is taken from By before laneBy is masked by Br, so AX = Br | By while By becomes
        // Br & By.
        state.laneAX = state.laneBr | state.laneBy;
        state.laneBy &= state.laneBr;
        state.laneBx ^= state.laneCz;
        state.laneCy ^= state.laneBx;
        state.laneCk ^= state.laneCy;
        state.laneCy = state.laneBr | state.laneCk;
        state.laneCy ^= state.laneAE;
        state.laneBe ^= state.laneCy;
        // laneCy is overwritten with AP ^ Be right after its previous value was folded into
        // laneBe, so the Be read here is already updated.
        state.laneCy = state.laneAP ^ state.laneBe;
        state.laneCk &= state.laneBr;
        state.laneCk ^= state.laneAE;
        state.laneCi ^= state.laneCk;
        // Bp, g, Ag and AF are all combined with the freshly updated laneCi. laneg and laneAg each
        // read their own old value as a complement before being reassigned, g to M & ~Ci and Ag to
        // M & Ci.
        state.laneBp = state.laneCi & state.laneBp;
        state.laneBp ^= state.laneBB;
        state.laneP ^= state.laneBp;
        state.laneBp = state.laneCi ^ state.laneM;
        state.laneBB = state.laneM & state.laneCi;
        state.laneg = state.laneCi & ~state.laneg;
        state.laneg ^= state.laneCr;
        state.laneAG ^= state.laneg;
        state.laneg = state.laneM & ~state.laneCi;
        state.laneCr = state.laneM & ~state.laneCi;
        state.laneAg = state.laneCi & ~state.laneAg;
        state.laneAg ^= state.laneCq;
        state.laneF ^= state.laneAg;
        state.laneAg = state.laneM & state.laneCi;
        state.laneAF = state.laneAF & ~state.laneCi;
        state.laneAF ^= state.laneCq;
        state.laneAF ^= state.laneBY;
        // At, Aa and AX are chained into laneI. laneI then gates BS, Cs and Am, which in turn
        // update Cf, h and V, so laneI must be final before those lines.
        state.laneAt ^= state.laneBx;
        state.laneAa ^= state.laneAt;
        state.laneAX ^= state.laneAa;
        state.laneI ^= state.laneAX;
        state.laneBS &= state.laneI;
        state.laneBS ^= state.laneAq;
        state.laneCf ^= state.laneBS;
        state.laneCs &= state.laneI;
        state.laneCs ^= state.laneCE;
        state.laneh ^= state.laneCs;
        state.laneAm = state.laneI & ~state.laneAm;
        state.laneAm ^= state.laneAw;
        state.laneV ^= state.laneAm;
        // Four lanes get the same V & F. Each had its old value consumed just above (Am into V, Aw
        // into Am, Cs into h, CE into Cs), and each copy is later modified along a different path.
        state.laneAm = state.laneV & state.laneF;
        state.laneAw = state.laneV & state.laneF;
        state.laneCs = state.laneV & state.laneF;
        state.laneCE = state.laneV & state.laneF;
        // laneBJ's earlier value is complemented, masked by I, XORed with laneb, and the result
        // updates lanev. Right after, BJ becomes AG | v using that new v.
        state.laneBJ = state.laneI & ~state.laneBJ;
        state.laneBJ ^= state.laneb;
        state.lanev ^= state.laneBJ;
        state.laneBJ = state.laneAG | state.lanev;
        state.laneBy ^= state.laneAa;
        state.laneBT ^= state.laneBy;
        // From here, laneBT acts as a per-bit selector. Many following statements take the shape
        // (BT op y) ^ z, optionally followed by an OR or AND with c, so each bit of BT chooses
        // between previously prepared terms.
        state.laneBk &= state.laneBT;
        state.laneBk ^= state.laneCp;
        state.laneAi = state.laneAi & state.laneBT;
        state.laneAi ^= state.laneAT;
        state.laneAi = state.laneAi & ~state.lanec;
        state.laneAi ^= state.laneBk;
        state.laneBk = state.laneBT & ~state.laneAD;
        state.laneBk ^= state.laneCt;
        state.laneBk |= state.lanec;
        state.laneCt = state.laneBT & ~state.laneBM;
        state.laneCt ^= state.lanet;
        state.laneCt |= state.lanec;
        state.laneAQ = state.laneBT & ~state.laneAQ;
        state.laneAQ ^= state.laneBM;
        state.laneAQ &= state.lanec;
        state.laneAe = state.laneAe & state.laneBT;
        state.laneAe ^= state.laneO;
        state.laneCp = state.laneBT | state.laneCp;
        state.laneCp ^= state.laneAD;
        state.laneBk ^= state.laneCp;
        state.laneAQ ^= state.laneCp;
        // laneAY is XORed with BT in place and folded into laneCt, which was built just above as
        // ((BT & ~BM) ^ t) | c.
        state.laneAY = state.laneAY ^ state.laneBT;
        state.laneCt ^= state.laneAY;
        state.laneCl = state.laneBT & state.laneCl;
        state.laneCl ^= state.laneAT;
        state.laneCl |= state.lanec;
        state.laneCl ^= state.laneAe;
        state.laneAe = state.lanet & ~state.laneBT;
        state.laneAe |= state.lanec;
        state.laneAT = state.laneBT & ~state.laneAT;
        state.laneAT ^= state.laneAR;
        state.laneAe ^= state.laneAT;
        state.laneAT = state.laneBT & ~state.laney;
        state.laneAT ^= state.laneAu;
        state.laneAT &= ~state.lanec;
        // lanet is XORed with BT only after its earlier value was read into laneCt and laneAe. The
        // new t then completes laneAT.
        state.lanet ^= state.laneBT;
        state.laneAT ^= state.lanet;
        state.laneBG = state.laneBT & ~state.laneBG;
        state.laneBG ^= state.laneCc;
        state.laneBG |= state.lanec;
        state.laneCB = state.laneBT & state.laneCB;
        state.laneCB ^= state.laneCD;
        state.laneBG ^= state.laneCB;
        // laneCB and laneCD start from the same H & ~f. CB is kept for a later XOR with AN, while
        // CD is XORed with Bs and masked by ~Br.
        state.laneCB = state.laneH & ~state.lanef;
        state.laneCD = state.laneH & ~state.lanef;
        state.laneCD ^= state.laneBs;
        state.laneCD &= ~state.laneBr;
        // With Cc = BY | f, laneBs becomes (H & ~Cc) ^ Cc, which equals H | Cc. For BY=0, f=1, H=0
        // this is 0 ^ 1 = 1. The old Bs is read by laneAu before being replaced.
        state.laneCc = state.laneBY | state.lanef;
        state.lanet = state.laneH & ~state.laneCc;
        state.laneAu = state.laneH & ~state.laneCc;
        state.laneAu ^= state.laneBs;
        state.laneBs = state.laneH & ~state.laneCc;
        state.laneBs ^= state.laneCc;
        // laneCc is reused for BY & f, and laneAR takes f & ~BY. The earlier Cc was needed only
        // for the three H-based terms above.
        state.laneCc = state.laneBY & state.lanef;
        state.laneAR = state.lanef & ~state.laneBY;
        state.laneCD ^= state.laneAR;
        state.laneCD |= state.laneZ;
        state.laneCD ^= state.laneX;
        // (H & ~AR) ^ AR equals H | AR. laneX, whose old value went into laneCD just before, is
        // free to hold it.
        state.laneX = state.laneH & ~state.laneAR;
        state.laneX ^= state.laneAR;
        state.laneX = state.laneBr & ~state.laneX;
        state.laneX ^= state.laneBO;
        state.laneX |= state.laneZ;
        state.laneBO = state.lanef & ~state.laneAR;
        state.laneAY = state.laneBr | state.laneBO;
        state.laneAN ^= state.laneBO;
        state.laneCv ^= state.laneAN;
        // (H & AR) ^ AR equals AR & ~H. For AR=1, H=1 the terms cancel to 0; for AR=1, H=0 the
        // result stays 1.
        state.laneAN = state.laneH & state.laneAR;
        state.laneAN ^= state.laneAR;
        state.laneCp = state.laneAN & state.laneBr;
        state.laneCp ^= state.laneBO;
        state.laneCp |= state.laneZ;
        state.laneAo ^= state.laneAN;
        state.laneAo |= state.laneZ;
        state.laneBO = state.laneBr | state.laneAN;
        state.laneBO ^= state.laneBI;
        state.laneCp ^= state.laneBO;
        // laneAY holds Br | BO from a few lines up. XOR with AN and masking by ~Z give (AN ^ (Br |
        // BO)) & ~Z.
        state.laneAY = state.laneAN ^ state.laneAY;
        state.laneAY = state.laneAY & ~state.laneZ;
        // laneAN is overwritten with BY ^ f only after its previous value fed laneCp, laneAo,
        // laneBO and laneAY. The new value is what the rest of the method reads as AN.
        state.laneAN = state.laneBY ^ state.lanef;
        state.laneAW ^= state.laneAN;
        state.laneAW = state.laneAW & ~state.laneBr;
        state.laneAW ^= state.laneBs;
        state.laneAY = state.laneAW ^ state.laneAY;
        state.laneAY = state.laneBt & ~state.laneAY;
        state.laneAY = state.laneCp ^ state.laneAY;
        state.laneBF = state.laneBF ^ state.laneAY;
        state.laneAY = state.laneA & state.laneBF;
        state.laneAY = state.laneAY & ~state.laneI;
        state.laneAY = state.laneBb | state.laneAY;
        // These lines give Cp = k ^ BF and Bs = k ^ BF ^ A. laneAW keeps A & Cp, which is later
        // XORed with Bk.
        state.laneCp = state.lanek ^ state.laneBF;
        state.laneAW = state.laneA & state.laneCp;
        state.laneBs = state.laneCp ^ state.laneA;
        state.laneBO = state.lanek & ~state.laneBF;
        state.laneBI = state.laneA & state.laneBO;
        state.laneBI = state.lanek ^ state.laneBI;
        state.laneAD = state.laneBI | state.laneI;
        state.laneAD ^= state.lanek;
        state.laneAD = state.laneBb | state.laneAD;
        state.laneBM = state.laneA & state.laneBO;
        state.laneBy = state.laneI & ~state.laneBM;
        state.laneBy ^= state.lanek;
        state.laneAa = state.laneI & ~state.laneBM;
        state.laneAa ^= state.laneCp;
        state.laneBM = state.laneI & state.laneBM;
        state.laneBM = state.laneA ^ state.laneBM;
        state.laneBM = state.laneBM & ~state.laneBb;
        state.laneBM = state.laneAa ^ state.laneBM;
        state.laneAa = state.laneA & ~state.laneBO;
        state.laneAa = state.laneBF ^ state.laneAa;
        // (A & ~BF) ^ BF equals A | BF. For example, A=1, BF=0 gives 1 ^ 0 = 1, and A=0, BF=1
        // gives 0 ^ 1 = 1.
        state.laneb = state.laneA & ~state.laneBF;
        state.laneb = state.laneBF ^ state.laneb;
        state.laneBS = state.laneb & ~state.laneI;
        state.laneBS = state.laneA ^ state.laneBS;
        state.laneBS = state.laneBb | state.laneBS;
        state.laneb = state.laneb & ~state.laneI;
        state.laneCt = state.laneBF & ~state.laneCt;
        state.laneCt = state.laneAQ ^ state.laneCt;
        // laneL is updated in place, and the derived lanes below are all combinations of h and the
        // new L.
        state.laneL = state.laneCt ^ state.laneL;
        state.laneCt = state.laneh ^ state.laneL;
        // AQ = h & L makes Aq = L & ~AQ equal to L & ~h, the same bits as AX. Bx = (h | L) & ~L
        // equals h & ~L, the same as Cq. For h=1, L=0: Aq=0, At=1, Bx=1.
        state.laneAQ = state.laneh & state.laneL;
        state.laneAq = state.laneL & ~state.laneAQ;
        state.laneAX = state.laneL & ~state.laneh;
        state.laneAt = state.laneh | state.laneL;
        state.laneBx = state.laneAt & ~state.laneL;
        state.laneCq = state.laneh & ~state.laneL;
        // laneCl becomes (BF & ~Cl) ^ Bk, which updates laneAL. Cl is then reused for a new term
        // built from BF, k, A and I.
        state.laneCl = state.laneBF & ~state.laneCl;
        state.laneCl = state.laneBk ^ state.laneCl;
        state.laneAL = state.laneCl ^ state.laneAL;
        state.laneCl = state.laneBF & state.lanek;
        state.laneCl = state.laneA & state.laneCl;
        state.laneCl = state.laneBO ^ state.laneCl;
        state.laneCl = state.laneI & state.laneCl;
        // Bk = k | BF is read by laneCk, laneBO, laneAW and later laneAT before laneBk is
        // reassigned.
        state.laneBk = state.lanek | state.laneBF;
        state.laneCk = state.laneA & ~state.laneBk;
        state.laneCk = state.laneBO ^ state.laneCk;
        state.laneCk = state.laneCk & ~state.laneI;
        state.laneBO = state.laneBk ^ state.laneA;
        state.laneCl = state.laneBO ^ state.laneCl;
        // laneAD is completed by an XOR with Cl. Its partial value, Bb | ((BI | I) ^ k), is the
        // other operand.
        state.laneAD = state.laneCl ^ state.laneAD;
        state.laneAW = state.laneBk ^ state.laneAW;
        state.laneAW = state.laneAW | state.laneI;
        state.laneAW = state.laneBI ^ state.laneAW;
        state.laneAi = state.laneBF & ~state.laneAi;
        state.laneAi = state.laneBG ^ state.laneAi;
        state.laneAp = state.laneAi ^ state.laneAp;
        state.laneAi = state.laneA & ~state.laneBF;
        state.laneAi = state.laneI & ~state.laneAi;
        state.laneBG = state.laneA & state.laneBF;
        state.laneBG = state.laneCp ^ state.laneBG;
        state.laneBG = state.laneBG | state.laneI;
        state.laneBG = state.lanek ^ state.laneBG;
        state.laneBG = state.laneBG & ~state.laneBb;
        state.laneBG = state.laneAW ^ state.laneBG;
        // BG is masked as c & ~BG, XORed with AD, and the result is folded into laneBE. Before
        // that, the chain runs from Cp through k, Bb and AW.
        state.laneBG = state.lanec & ~state.laneBG;
        state.laneBG = state.laneAD ^ state.laneBG;
        state.laneBE ^= state.laneBG;
        state.laneAT = state.laneBF & ~state.laneAT;
        state.laneAT = state.laneAe ^ state.laneAT;
        state.lanep ^= state.laneAT;
        // AT = BF & ~k, so laneAe starts from BF & ~AT, which equals BF & k.
        state.laneAT = state.laneBF & ~state.lanek;
        state.laneAe = state.laneBF & ~state.laneAT;
        state.laneAe = state.laneI & ~state.laneAe;
        state.laneAe = state.laneBb | state.laneAe;
        state.laneAe = state.laneBy ^ state.laneAe;
        state.laneAe = state.lanec & ~state.laneAe;
        state.laneb = state.laneAT ^ state.laneb;
        state.laneb = state.laneBb | state.laneb;
        state.laneb = state.laneCk ^ state.laneb;
        state.laneb = state.lanec & state.laneb;
        state.laneb = state.laneBM ^ state.laneb;
        state.laneN ^= state.laneb;
        // From here, the new laneN is the main input, paired with F, V, h, p and AL. This builds a
        // batch of terms that are later selected bit by bit by laneAl and laneAd.
        state.laneb = state.laneN & state.laneF;
        state.laneBM = state.laneV & state.laneb;
        state.laneBM ^= state.laneN;
        state.laneBM = state.laneAL & ~state.laneBM;
        state.laneCk = state.laneV & state.laneb;
        state.laneBy = state.laneV & ~state.laneN;
        state.laneBy ^= state.laneF;
        state.laneBy |= state.laneAL;
        // BG = N & h, so AD = h & ~BG is simply h & ~N. Both forms give 0 when N and h are both 1.
        state.laneBG = state.laneN & state.laneh;
        state.laneAD = state.laneh & ~state.laneBG;
        state.laneCE ^= state.laneN;
        state.laneAW = state.laneV & ~state.laneN;
        state.laneCp = state.laneN & ~state.laneh;
        // Cl = F ^ N is shared by the V-masked terms that follow. laneCz and laneCm below both
        // start as V & Cl.
        state.laneCl = state.laneF ^ state.laneN;
        state.laneBO = state.laneV & ~state.laneCl;
        state.laneBO = state.laneF ^ state.laneBO;
        state.laneBO = state.laneAL & state.laneBO;
        state.laneBO ^= state.laneN;
        state.laneAE = state.laneV & ~state.laneCl;
        state.laneAE = state.laneb ^ state.laneAE;
        state.laneAE = state.laneAE & ~state.laneAL;
        state.laneCz = state.laneV & state.laneCl;
        state.laneCm = state.laneV & state.laneCl;
        state.laneAw = state.laneCl ^ state.laneAw;
        state.laneAw = state.laneAw & ~state.laneAL;
        state.laneCj = state.laneV & ~state.laneCl;
        state.laneCu = state.laneN & state.lanep;
        state.laneCA = state.laneF | state.laneN;
        state.laneAW ^= state.laneCA;
        state.laneBh = state.laneAW | state.laneAL;
        state.laneBh ^= state.laneCm;
        state.laneBM ^= state.laneAW;
        state.laneCA = state.laneV & ~state.laneCA;
        state.laneCA ^= state.laneb;
        state.laneAw ^= state.laneCA;
        state.laneCA = state.laneAL & state.laneCA;
        // laneb is reused as h & ~N after its N & F value fed BM, Ck, AE and CA.
        state.laneb = state.laneh & ~state.laneN;
        state.laneAW = state.laneF & ~state.laneN;
        state.laneCz ^= state.laneAW;
        state.laneBy ^= state.laneCz;
        state.laneCz = state.laneAW | state.laneAL;
        state.laneCw = state.laneV & ~state.laneAW;
        state.laneCs ^= state.laneAW;
        state.laneAV = state.laneCs & ~state.laneAL;
        state.laneAV ^= state.laneCE;
        state.laneCs = state.laneCs & ~state.laneAL;
        state.laneCs ^= state.laneF;
        // AW was F & ~N, so OR with N yields F | N. For F=0, N=1 this is 0 | 1 = 1.
        state.laneAW = state.laneAW | state.laneN;
        state.laneCh = state.laneV & state.laneAW;
        state.laneCh = state.laneCh & ~state.laneAL;
        state.laneCj = state.laneAW ^ state.laneCj;
        state.laneCj = state.laneAL & state.laneCj;
        state.laneCj ^= state.laneCm;
        state.laneCm = state.laneV & state.laneAW;
        state.laneCm ^= state.laneAW;
        state.laneCm = state.laneCm & ~state.laneAL;
        state.laneCm ^= state.laneCE;
        // CE = N | h, so AW = CE & ~h reduces to N & ~h, the same bits laneCp already holds.
        state.laneCE = state.laneN | state.laneh;
        state.laneAW = state.laneCE & ~state.laneh;
        state.laneBj = state.lanep | state.laneAW;
        state.laneBZ = state.laneN & ~state.laneF;
        state.laneCk ^= state.laneBZ;
        state.laneCA ^= state.laneCk;
        state.laneCk = state.laneCk & ~state.laneAL;
        state.laneCk ^= state.laneN;
        state.laneCw ^= state.laneBZ;
        state.laneCz ^= state.laneCw;
        state.laneCw = state.laneV & state.laneBZ;
        state.laneCw ^= state.laneCl;
        state.laneCh = state.laneCw ^ state.laneCh;
        state.laneAm ^= state.laneBZ;
        state.laneCw = state.laneAm & ~state.laneAL;
        state.laneCw ^= state.laneBZ;
        state.laneAm = state.laneAm & ~state.laneAL;
        state.laneAm ^= state.laneV;
        // BZ is reused for N ^ h after its earlier N & ~F value was folded into Ck, Cw and Am.
        state.laneBZ = state.laneN ^ state.laneh;
        state.laneCl = state.laneA & state.laneAT;
        state.laneAi = state.laneCl ^ state.laneAi;
        state.laneAi = state.laneAi & ~state.laneBb;
        state.laneCl = state.laneI & ~state.laneAT;
        state.laneCl ^= state.laneBs;
        state.laneAi = state.laneCl ^ state.laneAi;
        state.laneAe = state.laneAi ^ state.laneAe;
        state.laneAe = state.laneAe ^ state.laneH;
        state.laneAT = state.laneA & ~state.laneAT;
        state.laneAT ^= state.laneBk;
        state.laneBk = state.laneI & ~state.laneAT;
        state.laneBk ^= state.laneAa;
        state.laneBS = state.laneBk ^ state.laneBS;
        state.laneBS = state.lanec & ~state.laneBS;
        state.laneAT = state.laneI & state.laneAT;
        state.laneAT = state.laneBI ^ state.laneAT;
        state.laneAY = state.laneAT ^ state.laneAY;
        state.laneBS = state.laneAY ^ state.laneBS;
        // laneT is updated by XOR with the BS chain, and BS and AY then both take h & T. laneBx is
        // narrowed to T & ~Bx from its earlier h & ~L value.
        state.laneT = state.laneBS ^ state.laneT;
        state.laneBS = state.laneh & state.laneT;
        state.laneAY = state.laneh & state.laneT;
        state.laneBx = state.laneT & ~state.laneBx;
        // The t, CC, CB, S and X updates reuse AN (the BY ^ f value) and earlier H-, Br- and
        // Z-based terms. The final laneS is complemented under Bt, XORed with X, and folded into
        // laneu.
        state.lanet = state.laneAN ^ state.lanet;
        state.laneCC = state.lanet ^ state.laneCC;
        state.laneCB = state.laneAN ^ state.laneCB;
        state.laneS ^= state.laneCB;
        state.laneX ^= state.laneS;
        state.laneS = state.laneH & ~state.laneAN;
        state.laneS ^= state.laneBY;
        state.laneS = state.laneS & ~state.laneZ;
        state.laneS ^= state.laneAu;
        state.laneS = state.laneBt & ~state.laneS;
        state.laneS ^= state.laneX;
        state.laneu ^= state.laneS;
        // (e | u) & ~e keeps only u & ~e. The same value is computed again later as u & ~e, after
        // laneS has been reused in between.
        state.laneS = state.lanee | state.laneu;
        state.laneS = state.laneS & ~state.lanee;
        // laneAu, laneBY and laneCB get the same K | S as laneX. Each copy is then transformed
        // differently, so later reads depend on them staying separate.
        state.laneX = state.laneK | state.laneS;
        state.laneX ^= state.lanee;
        state.laneAu = state.laneK | state.laneS;
        state.laneBY = state.laneK | state.laneS;
        state.laneCB = state.laneK | state.laneS;
        state.lanet = state.lanee & ~state.laneu;
        state.lanet = state.lanet & ~state.laneK;
        state.lanet = state.lanet ^ state.laneS;
        state.lanet = state.laneBK & ~state.lanet;
        // S = u & e, so AT = e & ~S equals e & ~u.
        state.laneS = state.laneu & state.lanee;
        state.laneAT = state.lanee & ~state.laneS;
        state.laneBI = state.laneK | state.laneAT;
        state.laneBI ^= state.laneS;
        state.laneS = state.laneu & ~state.lanee;
        state.laneAu ^= state.laneS;
        state.laneAu = state.laneBK & ~state.laneAu;
        state.laneBk = state.laneS & ~state.laneK;
        state.laneBk = state.laneBK & ~state.laneBk;
        state.laneS = state.laneS & ~state.laneK;
        state.laneS ^= state.laneAT;
        state.laneAu = state.laneS ^ state.laneAu;
        state.laneBk = state.laneS ^ state.laneBk;
        state.laneS = state.laneBK & state.laneu;
        // AT = u ^ e feeds the following terms. laneBY is XORed with it, and BY's earlier K | S
        // value is the other operand.
        state.laneAT = state.laneu ^ state.lanee;
        state.laneBY = state.laneAT ^ state.laneBY;
        state.laneS = state.laneBY ^ state.laneS;
        state.laneBY = state.laneBK & state.laneAT;
        state.laneBY = state.laneX ^ state.laneBY;
        state.laneBY = state.laneBY & state.lanem;
        state.laneX = state.laneK | state.laneAT;
        state.laneX ^= state.laneu;
        state.lanet = state.laneX ^ state.lanet;
        state.laneBY = state.lanet ^ state.laneBY;
        // These two lines split BY by Bu, both using the BY value from before either line: t keeps
        // Bu & ~BY, and BY keeps BY & ~Bu.
        state.lanet = state.laneBu & ~state.laneBY;
        state.laneBY = state.laneBY & ~state.laneBu;
        state.laneX = state.laneK | state.laneAT;
        state.laneX = state.lanee ^ state.laneX;
        state.laneAa = state.laneBK & ~state.laneX;
        state.laneAa ^= state.laneCB;
        state.laneAa = state.lanem & state.laneAa;
        state.laneAa ^= state.laneAu;
        state.lanet = state.laneAa ^ state.lanet;
        // laneAl is updated and then selects bit by bit for eight lanes. Each lane takes (Al & y)
        // ^ z or (Al & ~y) ^ z, with y its own earlier value, so where Al is 0 the lane reduces to
        // z. For Al=1, Cw=1, Ck=0, Cw becomes 1.
        state.laneAl = state.lanet ^ state.laneAl;
        state.laneCw = state.laneAl & state.laneCw;
        state.laneCw ^= state.laneCk;
        state.laneBM = state.laneAl & state.laneBM;
        state.laneBM ^= state.laneCz;
        state.laneAV = state.laneAl & ~state.laneAV;
        state.laneAV ^= state.laneCm;
        state.laneCs = state.laneAl & ~state.laneCs;
        state.laneCs ^= state.laneCh;
        state.laneAE = state.laneAl & ~state.laneAE;
        state.laneAE ^= state.laneAw;
        state.laneBh = state.laneAl & state.laneBh;
        state.laneBh ^= state.laneCj;
        state.laneCA = state.laneAl & ~state.laneCA;
        state.laneCA ^= state.laneBy;
        state.laneAm = state.laneAl & state.laneAm;
        state.laneAm ^= state.laneBO;
        // laneBY is XORed with Aa and pushed into laneAb. Aa here is the m-masked term built a few
        // lines above.
        state.laneBY = state.laneAa ^ state.laneBY;
        state.laneAb = state.laneBY ^ state.laneAb;
        state.laneX = state.laneBK & ~state.laneX;
        state.laneX = state.lanee ^ state.laneX;
        state.laneX = state.lanem & ~state.laneX;
        state.laneX ^= state.laneS;
        state.laneAT = state.laneBK & state.laneAT;
        state.laneAT = state.laneBI ^ state.laneAT;
        state.laneAT = state.lanem & state.laneAT;
        state.laneAT = state.laneBk ^ state.laneAT;
        state.laneBk = state.laneBu & ~state.laneAT;
        state.laneBk = state.laneX ^ state.laneBk;
        // lanel is updated, and Bk = (l & ~P) ^ P equals l | P. For l=0, P=1 this is 0 ^ 1 = 1.
        state.lanel = state.laneBk ^ state.lanel;
        state.laneBk = state.lanel & ~state.laneP;
        state.laneBk = state.laneP ^ state.laneBk;
        state.laneBI = state.lanel & state.laneP;
        // (l & P) ^ P equals P & ~l. laneBI took the same l & P product just before laneS reused
        // it.
        state.laneS = state.lanel & state.laneP;
        state.laneS ^= state.laneP;
        state.laneBY = state.laneS & ~state.laneBE;
        state.laneBY = state.laneBI ^ state.laneBY;
        state.laneS = state.laneS & ~state.laneBE;
        state.laneBI = state.lanel & ~state.laneP;
        // laneAT ends as ((AT & ~Bu) ^ X) ^ Bt and is then paired with AF to seed X, Aa, BO, Aw,
        // Ch and Cm. laneBy and laneCj both start as Ap | BO.
        state.laneAT = state.laneAT & ~state.laneBu;
        state.laneAT = state.laneX ^ state.laneAT;
        state.laneAT = state.laneAT ^ state.laneBt;
        // X = AT & ~AF, so Aa = X | AF equals AT | AF, the same bits as BO.
        state.laneX = state.laneAT & ~state.laneAF;
        state.laneAa = state.laneX | state.laneAF;
        state.laneBO = state.laneAT | state.laneAF;
        state.laneBy = state.laneAp | state.laneBO;
        state.laneCj = state.laneAp | state.laneBO;
        state.laneAw = state.laneAT ^ state.laneAF;
        state.laneCh = state.laneAF & state.laneAT;
        state.laneCm = state.laneAF & ~state.laneAT;
        state.laneCj ^= state.laneCm;
        // Cz = AF & ~Cm with Cm = AF & ~AT reduces to AF & AT, the same value as laneCh.
        state.laneCz = state.laneAF & ~state.laneCm;
        state.laneCk = state.laneH & state.laneAN;
        state.laneCk = state.laneCc ^ state.laneCk;
        state.laneBv ^= state.laneCk;
        state.laneBv = state.laneBv & ~state.laneZ;
        state.laneBv ^= state.laneCC;
        state.laneBv = state.laneBt & state.laneBv;
        state.laneBv ^= state.laneCD;
        // laneBC is updated and becomes the selector for a long series of terms. The first, Bv = a
        // ^ BC, is taken before lanea itself is rewritten further down.
        state.laneBC ^= state.laneBv;
        state.laneBv = state.lanea ^ state.laneBC;
        state.laneCD = state.laneK | state.laneBC;
        state.laneCC = state.laneBC & ~state.laneW;
        state.laneCC ^= state.laneBL;
        state.laneCC = state.laneE | state.laneCC;
        state.laneCk = state.laneBa & ~state.laneBC;
        state.laneCk ^= state.laneCF;
        state.laneCk = state.laneE | state.laneCk;
        // laneCa reads its own earlier value as ~Ca under BC before being overwritten. laneBL,
        // laneCg, laneAS, laneAv, laneBA and laneAA use the same self-read pattern further on.
        state.laneCa = state.laneBC & ~state.laneCa;
        state.laneCa ^= state.laned;
        state.laneCC ^= state.laneCa;
        state.laneCa = state.laneBC & state.laneo;
        state.laneCa ^= state.lanes;
        state.laneCa = state.laneE | state.laneCa;
        state.laneCa ^= state.laneBv;
        state.laneBL = state.laneBC & ~state.laneBL;
        state.laneBL ^= state.laneW;
        state.laneBL = state.laneE | state.laneBL;
        // (BC & Ba) ^ Ba equals Ba & ~BC. On the next lines, (W & ~E) ^ W then equals W & E.
        state.laneW = state.laneBC & state.laneBa;
        state.laneW ^= state.laneBa;
        state.laneBv = state.laneW & ~state.laneE;
        state.laneBv ^= state.laneW;
        state.laneBv = state.laneBv | state.laneM;
        // laneW is reused for BC & ~AP. Lanes s, d and Cc are derived from it together with Be, K
        // and CF.
        state.laneW = state.laneBC & ~state.laneAP;
        state.lanes = state.laneBe & state.laneW;
        state.laned = state.laneW ^ state.laneBe;
        state.laned = state.laned & state.laneK;
        state.laned = state.laned & ~state.laneCF;
        state.laneCc = state.laneW & state.laneK;
        state.laneCg = state.laneBC & ~state.laneCg;
        state.laneCg ^= state.laneBH;
        state.laner ^= state.laneCg;
        state.laneBv ^= state.laner;
        // laneBi is updated through laner and laneBv, and Bv is then reused as P ^ Bi. Lanes l, P,
        // BE and Bi drive the next block.
        state.laneBi ^= state.laneBv;
        state.laneBv = state.laneP ^ state.laneBi;
        state.laner = state.laneBv ^ state.lanel;
        state.laner = state.laner | state.laneBE;
        state.laneCg = state.lanel & ~state.laneBv;
        state.laneBH = state.lanel & ~state.laneBv;
        state.laneBH ^= state.laneBv;
        state.laneBH = state.laneBH | state.laneBE;
        state.lanet = state.laneBi & ~state.laneP;
        state.laneBI = state.lanet ^ state.laneBI;
        state.laneBI = state.laneBE & state.laneBI;
        state.laneBI ^= state.laneBk;
        state.laneAu = state.laneBi & ~state.lanet;
        state.laneAu = state.lanel & ~state.laneAu;
        state.laneAu ^= state.lanet;
        state.laneAu = state.laneAu | state.laneBE;
        state.laneCB = state.lanel & state.lanet;
        state.laneCB = state.laneCB & ~state.laneBE;
        state.laneAi = state.lanet & ~state.laneBE;
        state.laneAi ^= state.lanel;
        state.laneCl = state.lanet ^ state.lanel;
        state.laneBs = state.laneCl | state.laneBE;
        state.laneBs ^= state.laneBk;
        state.laneBk = state.lanel & ~state.lanet;
        state.laneBk ^= state.laneBv;
        state.laneBv = state.laneBk | state.laneBE;
        state.laneBk ^= state.laneBE;
        // lanei is reassigned several times in this block. Each value is consumed by Cg, AH, Ce or
        // Au before the next assignment, up to the one that updates laneBH.
        state.lanei = state.laneP & ~state.laneBi;
        state.laneCg = state.lanei ^ state.laneCg;
        state.laneS ^= state.laneCg;
        state.laneCg = state.laneBi | state.lanei;
        state.laneAH = state.lanel & state.laneCg;
        state.laneAH ^= state.lanei;
        state.laneCx = state.laneBE & state.laneCg;
        state.laneCx ^= state.laneCl;
        state.laneCl = state.lanel & state.laneCg;
        state.laneCl ^= state.lanet;
        state.laneCl = state.laneCl ^ state.laneBE;
        state.laneCe = state.lanel & state.laneCg;
        state.laneCe ^= state.laneBi;
        state.laneCe = state.laneCe | state.laneBE;
        state.lanei = state.lanel & state.lanei;
        state.lanei = state.lanet ^ state.lanei;
        state.laneCe ^= state.lanei;
        state.lanei = state.lanel & state.laneBi;
        state.laneAu = state.lanei ^ state.laneAu;
        state.lanei = state.lanel & state.laneBi;
        // lanet is reused for P & Bi after its Bi & ~P value was read. It is then XORed with l and
        // reassigned again to complete the AH-based result.
        state.lanet = state.laneP & state.laneBi;
        state.lanei = state.lanet ^ state.lanei;
        state.laneBH = state.lanei ^ state.laneBH;
        state.lanet = state.lanet ^ state.lanel;
        state.laneBv = state.lanet ^ state.laneBv;
        state.lanet = state.laneBi | state.laneP;
        state.lanet = state.lanel & ~state.lanet;
        state.lanet = state.laneCg ^ state.lanet;
        state.lanet = state.lanet & ~state.laneBE;
        state.lanet = state.laneAH ^ state.lanet;
        state.laneAS = state.laneBC & ~state.laneAS;
        state.laneAS ^= state.laneAU;
        state.laneAS = state.laneAS & ~state.laneE;
        // laneAU is reused for AP ^ BC only after its earlier value fed laneAS. laneCc then
        // combines it with CF.
        state.laneAU = state.laneAP ^ state.laneBC;
        state.laneCc ^= state.laneAU;
        state.laneCc = state.laneCF | state.laneCc;
        // Cg = AP & BC is the mask that i, BX, BD and BU are built from in the next lines,
        // together with Be and K.
        state.laneAH = state.laneBe & state.laneBC;
        state.laneCg = state.laneAP & state.laneBC;
        state.laneAH ^= state.laneCg;
        state.laneAH = state.laneK | state.laneAH;
        state.lanei = state.laneBe & ~state.laneCg;
        state.lanei ^= state.laneCg;
        state.lanei = state.lanei & ~state.laneCF;
        state.laneBX = state.laneBe & ~state.laneCg;
        state.laneBX ^= state.laneW;
        state.laneBX = state.laneBX & ~state.laneK;
        state.laneBD = state.laneBe & ~state.laneCg;
        state.laneBD ^= state.laneBC;
        state.laneBX ^= state.laneBD;
        state.laned ^= state.laneBX;
        state.laned = state.laneBK | state.laned;
        state.laneBX = state.laneBe & state.laneCg;
        state.laneBX ^= state.laneW;
        state.laneBX = state.laneBX & ~state.laneK;
        state.laneBD = state.laneBC & ~state.laneCg;
        state.laneBD = state.laneBe & ~state.laneBD;
        state.laneBU = state.laneBe & state.laneCg;
        state.laneBU = state.laneK | state.laneBU;
        state.laneBU = state.laneAU ^ state.laneBU;
        state.lanei = state.laneBU ^ state.lanei;
        state.laned = state.lanei ^ state.laned;
        // laneBn is updated with the combined d and i terms. It then selects bit by bit over the
        // next long run, paired mostly with AT, Cm, Aw, AF and Ap.
        state.laneBn = state.laned ^ state.laneBn;
        state.laneAa = state.laneBn & state.laneAa;
        state.laneAa ^= state.laneCm;
        state.laneAa = state.laneAp | state.laneAa;
        state.laned = state.laneBn & ~state.laneCm;
        state.laned ^= state.laneCm;
        state.lanei = state.laneAp | state.laned;
        state.laneBU = state.laneBn & ~state.laneCm;
        state.laneAU = state.laneBn & state.laneCm;
        state.laneAU = state.laneAF ^ state.laneAU;
        state.laneAu = state.laneBn & state.laneAu;
        state.laneAu ^= state.laneBv;
        state.laneBv = state.laneBn & state.laneAT;
        state.laneBv = state.laneAw ^ state.laneBv;
        state.laneBQ = state.laneAp | state.laneBv;
        state.laneBw = state.laneAp | state.laneBv;
        state.laneAn = state.laneBn & state.laneAw;
        state.laneBy = state.laneAn ^ state.laneBy;
        state.laneAn = state.laneBn & state.laneX;
        state.laneBN = state.laneBn & state.laneAT;
        state.laneBN = state.laneBN & ~state.laneAp;
        state.laneBN = state.laneAU ^ state.laneBN;
        // laner reads its own earlier value, (Bv ^ l) | BE, as ~r under Bn. It is then XORed with
        // Ai and masked by Cf.
        state.laner = state.laneBn & ~state.laner;
        state.laner = state.laneAi ^ state.laner;
        state.laner = state.laneCf & state.laner;
        state.laneX ^= state.laneBn;
        state.laneX = state.laneAp | state.laneX;
        state.laneX = state.laned ^ state.laneX;
        state.laned = state.laneBn & state.laneCm;
        state.laned = state.laneCm ^ state.laned;
        state.laned = state.laned & ~state.laneAp;
        state.laneAi = state.laneAp & ~state.laneBn;
        state.laneCm = state.laneBn & state.laneCm;
        state.laneCm = state.laneAT ^ state.laneCm;
        state.laneCm = state.laneAp | state.laneCm;
        state.laneAU = state.laneBn & ~state.laneAT;
        state.laneAU = state.laneAF ^ state.laneAU;
        state.laneAM = state.laneAU & state.laneAp;
        state.laneAM = state.laneBv ^ state.laneAM;
        state.laneBw = state.laneAU ^ state.laneBw;
        state.laneCh = state.laneBn & state.laneCh;
        state.laneCh = state.laneBO ^ state.laneCh;
        state.laneBQ = state.laneCh ^ state.laneBQ;
        state.laneCh = state.laneBn & ~state.laneAF;
        state.laneCh = state.laneAT ^ state.laneCh;
        state.laneCm = state.laneCh ^ state.laneCm;
        state.laneCe = state.laneBn & ~state.laneCe;
        state.laneCe = state.lanet ^ state.laneCe;
        state.laneCh = state.laneBn & ~state.laneAT;
        state.laneCh = state.laneBO ^ state.laneCh;
        state.laneCB = state.laneBn & ~state.laneCB;
        state.laneCB = state.laneBk ^ state.laneCB;
        state.laner = state.laneCB ^ state.laner;
        // The r chain updates laneo. laner is then reused for a new combination of Bn, Aw, Cz, Ap
        // and Ch.
        state.laneo ^= state.laner;
        state.laner = state.laneBn & ~state.laneAw;
        state.laner = state.laneCz ^ state.laner;
        state.laner = state.laneAp | state.laner;
        state.laner = state.laneCh ^ state.laner;
        state.laneCh = state.laneBn & state.laneAT;
        state.laneCh ^= state.laneAT;
        state.lanei = state.laneCh ^ state.lanei;
        state.laneCl = state.laneCl | state.laneBn;
        state.laneCl = state.lanet ^ state.laneCl;
        state.laneBH = state.laneBn & ~state.laneBH;
        state.laneBH = state.laneBI ^ state.laneBH;
        state.laneBH = state.laneBH & state.laneCf;
        state.laneBH = state.laneAu ^ state.laneBH;
        // laneBb is updated by the BH chain. Its earlier uses as an OR mask in this call all saw
        // its incoming value.
        state.laneBb ^= state.laneBH;
        state.laneS = state.laneBn & state.laneS;
        state.laneS = state.laneBY ^ state.laneS;
        state.laneS = state.laneCf & ~state.laneS;
        state.laneS = state.laneCe ^ state.laneS;
        state.laneS ^= state.laneAy;
        // laneCe is set to the bitwise complement of the just-updated laneS, so both polarities
        // are available. Ce's earlier value had already been consumed in the S chain.
        state.laneCe = ~state.laneS;
        state.laneBs = state.laneBn & ~state.laneBs;
        state.laneBs = state.laneCx ^ state.laneBs;
        state.laneBs = state.laneCf & ~state.laneBs;
        state.laneBs ^= state.laneCl;
        state.laneBs ^= state.laneK;
        // laneCl holds ~Bs after Bs absorbs K. The same store-the-complement step follows below
        // for laneBu, laneAm and laneAI.
        state.laneCl = ~state.laneBs;
        state.laneAw ^= state.laneBn;
        state.laneAa ^= state.laneAw;
        // laneBR reads its own earlier value under BC and feeds laneBL. It is then reset to a new
        // term built from Be, BC, K and AP.
        state.laneBR = state.laneBC & state.laneBR;
        state.laneBR ^= state.laneCF;
        state.laneBL = state.laneBR ^ state.laneBL;
        state.laneBL = state.laneM | state.laneBL;
        state.laneBR = state.laneBe & state.laneBC;
        state.laneBR ^= state.laneBC;
        state.laneBR = state.laneBR & ~state.laneK;
        state.laneBR ^= state.laneAP;
        state.laneBR = state.laneCF | state.laneBR;
        state.laneAw = state.laneBe & ~state.laneBC;
        state.laneAw = state.laneAw & ~state.laneK;
        state.lanea = state.laneBC & ~state.lanea;
        state.lanea = state.laneB ^ state.lanea;
        state.laneCk = state.lanea ^ state.laneCk;
        state.laneBL = state.laneCk ^ state.laneBL;
        // laneZ is updated, and BL and Ck both take Z & ~Ae. Ck is later XORed with s, while BL
        // goes on through t and AT.
        state.laneZ ^= state.laneBL;
        state.laneBL = state.laneZ & ~state.laneAe;
        state.laneCk = state.laneZ & ~state.laneAe;
        state.laneAv = state.laneBC & ~state.laneAv;
        state.laneAv ^= state.laneBa;
        state.laneAv = state.laneAv & ~state.laneE;
        state.laneBA = state.laneBC & ~state.laneBA;
        state.laneBA ^= state.laneAf;
        state.laneAS = state.laneBA ^ state.laneAS;
        state.laneAS = state.laneAS & ~state.laneM;
        state.laneAS ^= state.laneCC;
        // laneAd is updated and then selects for Cs, Am, Cw and AV in the same (Ad & y) ^ z form
        // used with laneAl. The results update laneBu, laneAm, laneAI and lanek.
        state.laneAd ^= state.laneAS;
        state.laneCs = state.laneAd & ~state.laneCs;
        state.laneCs ^= state.laneCA;
        state.laneBu ^= state.laneCs;
        state.laneCs = ~state.laneBu;
        state.laneAm = state.laneAd & state.laneAm;
        state.laneAm ^= state.laneAE;
        state.laneAm ^= state.laneCF;
        state.laneAE = ~state.laneAm;
        state.laneCw = state.laneAd & ~state.laneCw;
        state.laneCw ^= state.laneBh;
        state.laneAI ^= state.laneCw;
        state.laneCw = ~state.laneAI;
        state.laneAV = state.laneAd & state.laneAV;
        state.laneAV ^= state.laneBM;
        state.lanek ^= state.laneAV;
        state.laneAV = state.laneBC ^ state.laneBe;
        state.laneAH = state.laneAV ^ state.laneAH;
        // laneAV = AP | BC is kept for later. After its other uses, it is reduced to AP & ~BC and
        // ORed into laneK.
        state.laneAV = state.laneAP | state.laneBC;
        state.laneBM = state.laneBe & ~state.laneAV;
        state.laneBM ^= state.laneCg;
        state.laneCg = state.laneBe & state.laneAV;
        state.laneCg ^= state.laneAV;
        state.laneCg = state.laneK | state.laneCg;
        state.laneCg = state.laneBM ^ state.laneCg;
        state.lanes = state.laneAV ^ state.lanes;
        state.lanes = state.lanes & ~state.laneCF;
        state.lanes ^= state.laneCg;
        state.laneCg = state.laneBe & ~state.laneAV;
        state.laneCg ^= state.laneAP;
        state.laneCg = state.laneCg & ~state.laneK;
        state.laneCg ^= state.laneCy;
        state.laneCc ^= state.laneCg;
        state.laneCg = state.laneBe & ~state.laneAV;
        state.laneCg ^= state.laneW;
        state.laneCg = state.laneCg & state.laneK;
        state.laneCg ^= state.laneAP;
        state.laneBR ^= state.laneCg;
        state.laneBR = state.laneBR | state.laneBK;
        state.laneBR ^= state.lanes;
        // lanef is updated by the BR chain. The terms that follow pair the new f with AG, Ae, Z
        // and v, and laneBR's next value is f & ~AG.
        state.lanef ^= state.laneBR;
        state.laneBR = state.lanef & ~state.laneAG;
        state.lanes = state.lanef & ~state.laneAe;
        state.laneCg = state.lanef & ~state.lanes;
        state.laneCg = state.laneZ & ~state.laneCg;
        state.laneCk ^= state.lanes;
        state.laneW = state.lanes ^ state.laneZ;
        state.laneCy = state.laneZ & state.lanes;
        state.laneBM = state.laneZ & state.lanes;
        state.laneBh = state.lanef & ~state.laneAG;
        state.laneBh ^= state.lanev;
        state.laneCA = state.lanef & ~state.lanev;
        state.laneAS = state.lanef ^ state.lanev;
        state.laneCC = state.laneAG | state.laneAS;
        state.laneBA = state.laneAS & ~state.laneAG;
        state.laneAf = state.laneAG | state.laneAS;
        state.laneBa = state.laneAS & ~state.laneAG;
        state.lanea = state.laneZ & state.lanef;
        state.laneCx = state.laneZ & ~state.lanef;
        state.laneBY = state.laneAG | state.lanef;
        state.laneBY = state.laneAS ^ state.laneBY;
        // AS becomes v | f and then, after & ~v, f & ~v. BH = AG | (v | f) is XORed with that, and
        // laneAu takes AG | (f & ~v).
        state.laneAS = state.lanev | state.lanef;
        state.laneBH = state.laneAG | state.laneAS;
        state.laneAS = state.laneAS & ~state.lanev;
        state.laneAu = state.laneAG | state.laneAS;
        state.laneBH = state.laneAS ^ state.laneBH;
        state.laneAS = state.laneZ & state.lanef;
        state.laneBI = state.laneZ & ~state.lanef;
        state.lanet = state.laneAe | state.lanef;
        state.laneCh = state.lanet ^ state.laneZ;
        state.laneCz = state.laneZ & ~state.lanet;
        state.laneCz ^= state.laneAe;
        state.laneCB = state.laneZ & ~state.lanet;
        state.laneBL = state.lanet ^ state.laneBL;
        state.laneBL = state.laneAT & ~state.laneBL;
        state.lanet = state.laneZ & ~state.lanef;
        state.lanet ^= state.lanes;
        // Bk = f & v, so BO = v & ~Bk is v & ~f. For v=1, f=1 this is 0.
        state.laneBk = state.lanef & state.lanev;
        state.laneBO = state.lanev & ~state.laneBk;
        state.laneCC = state.laneBO ^ state.laneCC;
        state.laneBa = state.laneBO ^ state.laneBa;
        state.laneAU = state.laneAG | state.laneBO;
        state.laneAU = state.laneBO ^ state.laneAU;
        state.laneBJ = state.laneBk ^ state.laneBJ;
        // Bk is reused as Ae & ~f and feeds a batch of Z-based terms: Cg, AS, BM, Bv, Cy, BO, As,
        // BI and Cb.
        state.laneBk = state.laneAe & ~state.lanef;
        state.laneBO = state.laneZ & ~state.laneBk;
        state.laneCg = state.laneBk ^ state.laneCg;
        state.laneAS ^= state.laneBk;
        state.laneBM ^= state.laneBk;
        state.laneBv = state.laneBk | state.lanef;
        state.laneCy ^= state.laneBv;
        state.laneBO ^= state.laneBv;
        state.laneBO = state.laneAT & state.laneBO;
        state.laneBv = state.laneZ & ~state.laneBk;
        state.laneBv ^= state.laneBk;
        state.laneAs = state.laneZ & state.laneBk;
        state.laneAs ^= state.lanes;
        state.laneBI = state.laneBk ^ state.laneBI;
        state.laneCb = state.laneBk ^ state.laneZ;
        state.laneAK = state.laneZ & state.lanef;
        state.laneAK ^= state.laneAe;
        // AJ = Ae ^ f is used by R, AO and Cx before being reassigned to v & ~f for the BR update.
        state.laneAJ = state.laneAe ^ state.lanef;
        state.laneR = state.laneZ & state.laneAJ;
        state.laneR ^= state.laneAe;
        state.laneAO = state.laneAJ ^ state.laneZ;
        state.laneCx = state.laneAJ ^ state.laneCx;
        state.laneAJ = state.lanev & ~state.lanef;
        state.laneBR ^= state.laneAJ;
        state.laneAr = state.lanef ^ state.laneAG;
        // AV was AP | BC, so masking by ~BC leaves AP & ~BC. laneK is ORed with it, rebuilt
        // through BD, BX, CF and BK, and then XORed into laneBl.
        state.laneAV = state.laneAV & ~state.laneBC;
        state.laneK |= state.laneAV;
        state.laneK ^= state.laneBD;
        state.laneK = state.laneK & ~state.laneCF;
        state.laneBD = state.laneBe & ~state.laneBC;
        state.laneBD ^= state.laneBC;
        state.laneBX ^= state.laneBD;
        state.laneK ^= state.laneBX;
        state.laneK = state.laneK & ~state.laneBK;
        state.laneK ^= state.laneCc;
        state.laneBl ^= state.laneK;
        // K, BD, Bf and J all start as AL & ~Bl, BX and Bo both hold Bl | AL, and Cc holds AL ^
        // Bl. J then becomes (AL & ~Bl) ^ AL, which equals AL & Bl, before being masked by Bi and
        // complemented under BE.
        state.laneK = state.laneAL & ~state.laneBl;
        state.laneCc = state.laneAL ^ state.laneBl;
        state.laneBX = state.laneBl | state.laneAL;
        state.laneBD = state.laneAL & ~state.laneBl;
        state.laneBo = state.laneBl | state.laneAL;
        state.laneBf = state.laneAL & ~state.laneBl;
        state.laneJ = state.laneAL & ~state.laneBl;
        state.laneJ ^= state.laneAL;
        state.laneJ = state.laneJ & state.laneBi;
        state.laneJ = state.laneBE & ~state.laneJ;
        state.laneAA = state.laneBC & ~state.laneAA;
        state.laneAA ^= state.laneB;
        state.laneAv ^= state.laneAA;
        state.laneAv = state.laneAv | state.laneM;
        state.laneAv ^= state.laneCa;
        // laneD is updated by the Av chain. The run that follows pairs the new D with T, L, h, At,
        // Cq and Ab.
        state.laneD = state.laneAv ^ state.laneD;
        state.laneAv = state.laneAt & ~state.laneD;
        state.laneAv = state.laneL ^ state.laneAv;
        state.laneAv = state.laneT | state.laneAv;
        state.laneCa = state.laneCq & ~state.laneD;
        state.laneCa = state.laneCq ^ state.laneCa;
        state.laneAA = state.laneCa & ~state.laneT;
        state.laneCA = state.laneCA & state.laneD;
        state.laneCA = state.laneAU ^ state.laneCA;
        state.laneCA = state.laneL & state.laneCA;
        state.laneB = state.laneD | state.laneAt;
        state.laneB = state.laneh ^ state.laneB;
        state.laneB = state.laneT & ~state.laneB;
        state.laneBA = state.laneD & ~state.laneBA;
        state.laneBA = state.laneBH ^ state.laneBA;
        state.laneBH = state.laneAX & ~state.laneD;
        // (D | L) ^ L equals D & ~L. For D=1, L=0 this is 1 ^ 0 = 1; for D=1, L=1 it is 1 ^ 1 = 0.
        state.laneBV = state.laneD | state.laneL;
        state.laneBV = state.laneL ^ state.laneBV;
        state.laneAA = state.laneBV ^ state.laneAA;
        state.laneBS = state.laneBV ^ state.laneBS;
        state.laneBS = state.laneAb & ~state.laneBS;
        state.laneBS = state.laneAA ^ state.laneBS;
        state.laneBV = state.laneBV & ~state.laneT;
        // AA = D | h gives the common term T & ~AA, which is recomputed into Bg, n and AA itself.
        // lanen keeps its copy XORed with BH.
        state.laneAA = state.laneD | state.laneh;
        state.laneBg = state.laneT & ~state.laneAA;
        state.laneBg = state.laneAX ^ state.laneBg;
        state.laneBg = state.laneAb & state.laneBg;
        state.lanen = state.laneT & ~state.laneAA;
        state.lanen = state.laneBH ^ state.lanen;
        state.laneBg = state.lanen ^ state.laneBg;
        state.laneAA = state.laneT & ~state.laneAA;
        state.laneAA = state.laneL ^ state.laneAA;
        state.laneAA = state.laneAb & ~state.laneAA;
        state.laneAq = state.laneD | state.laneAq;
        state.laneAq = state.laneAt ^ state.laneAq;
        state.laneBx = state.laneAq ^ state.laneBx;
        state.laneAA = state.laneBx ^ state.laneAA;
        state.laneBx = state.laneCt ^ state.laneD;
        state.laneBV = state.laneBx ^ state.laneBV;
        state.laneCC = state.laneCC & ~state.laneD;
        state.laneCC = state.laneAU ^ state.laneCC;
        state.laneCC = state.laneL & ~state.laneCC;
        state.laneAU = state.laneAQ & ~state.laneD;
        state.laneAU = state.laneCq ^ state.laneAU;
        state.laneAY = state.laneAU ^ state.laneAY;
        state.laneAY = state.laneAb & state.laneAY;
        state.laneAv = state.laneAU ^ state.laneAv;
        state.laneAQ = state.laneAQ & ~state.laneD;
        state.laneAQ = state.laneT & ~state.laneAQ;
        state.laneAQ = state.laneBx ^ state.laneAQ;
        state.laneBh = state.laneD & state.laneBh;
        state.laneBh = state.laneAr ^ state.laneBh;
        // laneAr is reused for T | D after its f ^ AG value was consumed by laneBh just above.
        state.laneAr = state.laneT | state.laneD;
        state.laneAY = state.laneAr ^ state.laneAY;
        state.laneAf = state.laneD | state.laneAf;
        state.laneAf = state.laneAJ ^ state.laneAf;
        state.laneAf = state.laneL & state.laneAf;
        state.laneAf = state.laneBh ^ state.laneAf;
        state.laneAJ = state.laneD & state.laneAJ;
        state.laneAJ = state.laneAu ^ state.laneAJ;
        state.laneAJ = state.laneL & ~state.laneAJ;
        state.laneAJ = state.laneBA ^ state.laneAJ;
        state.laneBA = state.laneCq & ~state.laneD;
        state.laneBA = state.laneCt ^ state.laneBA;
        state.laneBA = state.laneBA & ~state.laneT;
        state.laneBA = state.laneCa ^ state.laneBA;
        state.laneBA = state.laneAb & ~state.laneBA;
        state.laneBR = state.laneD & state.laneBR;
        state.laneBR = state.laneBY ^ state.laneBR;
        state.laneCC = state.laneBR ^ state.laneCC;
        state.laneBa = state.laneD & ~state.laneBa;
        state.laneBa = state.laneBJ ^ state.laneBa;
        state.laneCA = state.laneBa ^ state.laneCA;
        state.laneBa = state.laneAt & ~state.laneD;
        state.laneBa = state.laneAX ^ state.laneBa;
        state.laneBa = state.laneBa & ~state.laneT;
        state.laneBa = state.laneBx ^ state.laneBa;
        state.laneBA = state.laneBa ^ state.laneBA;
        state.laneCt = state.laneD | state.laneCt;
        state.laneCt = state.laneAt ^ state.laneCt;
        state.laneB = state.laneCt ^ state.laneB;
        state.laneB = state.laneAb & ~state.laneB;
        state.laneB ^= state.laneBV;
        // (h & ~D) ^ h equals h & D. The result is then masked by ~T, XORed with D and gated by
        // Ab.
        state.laneBV = state.laneh & ~state.laneD;
        state.laneBV = state.laneh ^ state.laneBV;
        state.laneBV = state.laneBV & ~state.laneT;
        state.laneBV = state.laneD ^ state.laneBV;
        state.laneBV = state.laneAb & state.laneBV;
        state.laneBV = state.laneAv ^ state.laneBV;
        // laneCq reduces to Cq & ~D & T, is complemented under Ab, and is XORed with AQ. Its
        // earlier h & ~L value was read by Ca, BA and AU before this.
        state.laneCq = state.laneCq & ~state.laneD;
        state.laneCq = state.laneCq & state.laneT;
        state.laneCq = state.laneAb & ~state.laneCq;
        state.laneCq = state.laneAQ ^ state.laneCq;
        // AQ = Be & AP & ~BC is shared by CD and Aw. CD passes through CF, AV and BK, and Aw
        // through CF and AH, before CD absorbs Aw.
        state.laneAQ = state.laneAP & ~state.laneBC;
        state.laneAQ = state.laneBe & state.laneAQ;
        state.laneCD ^= state.laneAQ;
        state.laneCD = state.laneCF | state.laneCD;
        state.laneCD ^= state.laneAV;
        state.laneCD = state.laneCD & ~state.laneBK;
        state.laneAw = state.laneAQ ^ state.laneAw;
        state.laneAw = state.laneCF | state.laneAw;
        state.laneAw = state.laneAH ^ state.laneAw;
        state.laneCD ^= state.laneAw;
        // lanex receives the final CD by XOR, so its incoming value is kept as the other operand.
        state.lanex ^= state.laneCD;
        // The last step leaves H & ~AN in laneAN, where AN is the BY ^ f value computed earlier.
        // Nothing later in this call reads it, so it stays as state for the next reader.
        state.laneAN = state.laneH & ~state.laneAN;
    }

}
