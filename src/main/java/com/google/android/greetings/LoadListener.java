/*
 * Reports a failed load with its window index, period, load info, data, cause and whether it was
 * canceled.
 */
package com.google.android.greetings;

import java.io.IOException;

public interface LoadListener {
    void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData,
            IOException error, boolean wasCanceled);
}
