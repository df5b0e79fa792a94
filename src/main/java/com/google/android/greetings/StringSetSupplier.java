package com.google.android.greetings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

final class StringSetSupplier implements SignalSource {
    private final Set stringSet;

    StringSetSupplier(Set set) {
        this.stringSet = set;
    }

    @Override
    public final int getType() {
        return 8;
    }

    @Override
    public final PendingResult getResult() {
        ArrayList<String> arrayList = new ArrayList<String>();
        Iterator it = this.stringSet.iterator();
        while (it.hasNext()) {
            arrayList.add((String) it.next());
        }
        return Results.immediate(new StringListSignal((ArrayList) arrayList));
    }
}
