package com.google.android.greetings;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultFactory {
   public static StatusResult fromStatus(Status status) {
      // A null status throws NullPointerException. The subclass chosen depends on status.isSuccess().
      return status.isSuccess()?new SuccessStatusResult(status):new StatusResult(status);
   }
}
