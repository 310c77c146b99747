/*
 * Checks two SDK internals against fixed values. Error types keep the code and cause they are
 * given, and a factory fed zi plus seven providers builds an Hl whose arguments follow provider
 * order.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Executor;

import org.junit.Test;

public class InternalsTest {
    @Test
    public void errorsKeepTheirCodes() {
        assertEquals("AudioTrack write failed: 12", new lI(12, new Q2_2(), true).getMessage());
        MI cause = new MI();
        II error = new II(cause);
        assertSame(cause, error.getCause());
        assertEquals(6001, error.j);
    }

    @Test
    public void providersBuildTheirVariantInOrder() {
        Executor executor = Runnable::run;
        Object[] given = {executor, new jm(null, null, null, null, null, null, null, null, null), null,
                new Em(), new Lu(), new Ko(), new Zl()};
        // given[2] fills Hl's Context slot with null; args[0] is the Et that zi makes, and args 1
        // to 7 match given.
        Il factory = new Il(new zi(), () -> given[0], () -> given[1], () -> given[2], () -> given[3],
                () -> given[4], () -> given[5], () -> given[6], 0);
        Object[] args = ((Hl) factory.f()).args;
        assertTrue(args[0] instanceof Et);
        assertArrayEquals(given, java.util.Arrays.copyOfRange(args, 1, 8));
    }
}
