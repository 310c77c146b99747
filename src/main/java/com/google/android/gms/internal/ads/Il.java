/*
 * A provider that holds eight nG sources and an integer variant, and builds one object of six
 * possible types each time f is called. The variant, fixed at construction, picks the type: 0
 * through 4 select their own cases and any other value falls to the default. Each case reads the
 * eight sources in field order, b through i, and casts each result to the parameter type that
 * constructor expects. A wrong runtime type therefore fails with ClassCastException during f
 * rather than at construction.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import client.ClientInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class Il implements jG {
    public final nG b;
    public final nG c;
    public final nG d;
    public final nG e;
    public final nG f;
    public final nG g;
    public final nG h;
    public final nG i;
    /**
     * Selects the branch in f; it never changes after the constructor.
     */
    public final int a;

    public Il(nG firstProvider, nG secondProvider, nG thirdProvider, nG fourthProvider, nG fifthProvider, nG sixthProvider, nG seventhProvider, nG eighthProvider, int variant) {
        this.a = variant;
        this.b = firstProvider;
        this.c = secondProvider;
        this.d = thirdProvider;
        this.e = fourthProvider;
        this.f = fifthProvider;
        this.g = sixthProvider;
        this.h = seventhProvider;
        this.i = eighthProvider;
    }

    @Override
    public final Object f() {
        switch (this.a) {
            case 0: {
                // Here b must really be a zi, because its a() is called directly instead of the
                // generic f(); several later cases do the same with dg, Wf, Th, Vh and bg.
                Et et = ((zi) this.b).a();
                Executor executor = (Executor) this.c.f();
                jm jm1 = (jm) this.d.f();
                Context context = (Context) this.e.f();
                Em em = (Em) this.f.f();
                Lu lu = (Lu) this.g.f();
                Ko ko = (Ko) this.h.f();
                Zl zl = (Zl) this.i.f();
                return new Hl(et, executor, jm1, context, em, lu, ko, zl);
            }
            case 1: {
                Ei ei = (Ei) this.b.f();
                Ui ui = (Ui) this.c.f();
                cj cj1 = (cj) this.d.f();
                fj fj1 = (fj) this.e.f();
                uj uj1 = (uj) this.f.f();
                ut ut = ((Th) this.g).a();
                // The h source is cast to Vh and its field a is asked for the value, instead of
                // calling h.f().
                wt wt = ((Vh) this.h).a.l();
                Qg qg = (Qg) this.i.f();
                return new Sl(ei, ui, cj1, fj1, uj1, ut, wt, qg);
            }
            case 2: {
                Context context = (Context) this.b.f();
                m5 m = (m5) this.c.f();
                n8 n = (n8) this.d.f();
                ClientInfo clientInfo = ((dg) this.e).a();
                // This argument comes from the static tn.o() and not from any source, so case 2
                // uses nine constructor arguments from eight sources.
                tn tn1 = tn.o();
                P6 p = (P6) this.f.f();
                jj jj1 = (jj) this.g.f();
                Qo qo = (Qo) this.h.f();
                Ft ft = (Ft) this.i.f();
                return new jm(context, m, n, clientInfo, tn1, p, jj1, qo, ft);
            }
            case 3: {
                on on1 = (on) this.b.f();
                wn wn1 = (wn) this.c.f();
                dn dn1 = (dn) this.d.f();
                Context context = ((Wf) this.e).a();
                ClientInfo clientInfo = ((dg) this.f).a();
                in in1 = (in) this.g.f();
                un un1 = (un) this.h.f();
                // Two new Sd objects are made on every call, so built objects never share them.
                Sd sd = new Sd();
                Sd sd1 = new Sd();
                String s = ((bg) this.i).f();
                return new nn(on1, wn1, dn1, context, clientInfo, in1, un1, sd, sd1, s);
            }
            case 4: {
                // The first argument is the static qe.a, handed to Pw.v before any source is read,
                // so that call always runs first in this case.
                pe source = qe.a;
                Pw.v(source);
                ScheduledExecutorService service = (ScheduledExecutorService) this.b.f();
                String s = (String) this.c.f();
                wq wq1 = (wq) this.d.f();
                Context context = (Context) this.e.f();
                Et et = ((zi) this.f).a();
                uq uq1 = (uq) this.g.f();
                qm qm1 = (qm) this.h.f();
                bn bn1 = (bn) this.i.f();
                return new Xr(source, service, s, wq1, context, et, uq1, qm1, bn1);
            }
            default: {
                String s = (String) this.b.f();
                pt pt1 = (pt) this.c.f();
                Context context = (Context) this.d.f();
                mt mt1 = (mt) this.e.f();
                Bt bt = (Bt) this.f.f();
                ClientInfo clientInfo = ((dg) this.g).a();
                m5 m = (m5) this.h.f();
                Em em = (Em) this.i.f();
                return new rt(s, pt1, context, mt1, bt, clientInfo, m, em);
            }
        }
    }
}
