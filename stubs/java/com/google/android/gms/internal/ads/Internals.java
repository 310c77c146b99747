package com.google.android.gms.internal.ads;

import android.content.Context;

import client.ClientInfo;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Stand-ins for the ad SDK's internal types that lI, II and Il name: providers hand out values,
// and the built objects keep their arguments in order.

/** A provider. */
interface nG {
    Object f();
}

/** A provider factory. */
interface jG extends nG {
}

class MI extends Exception {
}

class Q2_2 {
}

class Built {
    final Object[] args;

    Built(Object... args) {
        this.args = args;
    }
}

class Hl extends Built {
    Hl(Et a, Executor b, jm c, Context d, Em e, Lu f, Ko g, Zl h) {
        super(a, b, c, d, e, f, g, h);
    }
}

class Sl extends Built {
    Sl(Ei a, Ui b, cj c, fj d, uj e, ut f, wt g, Qg h) {
        super(a, b, c, d, e, f, g, h);
    }
}

class jm extends Built {
    jm(Context a, m5 b, n8 c, ClientInfo d, tn e, P6 f, jj g, Qo h, Ft i) {
        super(a, b, c, d, e, f, g, h, i);
    }
}

class nn extends Built {
    nn(on a, wn b, dn c, Context d, ClientInfo e, in f, un g, Sd h, Sd i, String j) {
        super(a, b, c, d, e, f, g, h, i, j);
    }
}

class Xr extends Built {
    Xr(pe a, ScheduledExecutorService b, String c, wq d, Context e, Et f, uq g, qm h, bn i) {
        super(a, b, c, d, e, f, g, h, i);
    }
}

class rt extends Built {
    rt(String a, pt b, Context c, mt d, Bt e, ClientInfo f, m5 g, Em h) {
        super(a, b, c, d, e, f, g, h);
    }
}

class zi implements nG {
    Et a() {
        return new Et();
    }

    public Object f() {
        return a();
    }
}

class Th implements nG {
    ut a() {
        return new ut();
    }

    public Object f() {
        return a();
    }
}

class Vh implements nG {
    final Vh a = this;

    wt l() {
        return new wt();
    }

    public Object f() {
        return l();
    }
}

class dg implements nG {
    ClientInfo a() {
        return new ClientInfo();
    }

    public Object f() {
        return a();
    }
}

class Wf implements nG {
    final Context context;

    Wf(Context context) {
        this.context = context;
    }

    Context a() {
        return context;
    }

    public Object f() {
        return context;
    }
}

class bg implements nG {
    final String value;

    bg(String value) {
        this.value = value;
    }

    public String f() {
        return value;
    }
}

class tn {
    static tn o() {
        return new tn();
    }
}

class qe {
    static final pe a = new pe();
}

class Pw {
    static void v(Object value) {
        Objects.requireNonNull(value);
    }
}

class Et {}
class Em {}
class Lu {}
class Ko {}
class Zl {}
class Ei {}
class Ui {}
class cj {}
class fj {}
class uj {}
class ut {}
class wt {}
class Qg {}
class m5 {}
class n8 {}
class P6 {}
class jj {}
class Qo {}
class Ft {}
class on {}
class wn {}
class dn {}
class in {}
class un {}
class Sd {}
class pe {}
class wq {}
class uq {}
class qm {}
class bn {}
class pt {}
class mt {}
class Bt {}
