package com.google.android.tz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.common.util.concurrent.MoreExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsPiecesTest {

    @Test
    public void storedValuesSignalIsNullWhenNothingIsStored() throws Exception {
        bu6 signal = new bu6(MoreExecutors.newDirectExecutorService(), RuntimeEnvironment.getApplication());
        assertEquals(37, signal.zza());
        assertNull(signal.zzb().get());
    }

    @Test
    public void infoIsBuiltFromItsThreeProviders() {
        jq5 user = new jq5() {};
        oq5 settings = new oq5() {};
        av5 info = (av5) new bv5(new d85("app"), () -> user, new kr5(settings)).zzb();
        assertEquals("app", info.a);
        assertSame(user, info.b);
        assertSame(settings, info.c);
    }
}
