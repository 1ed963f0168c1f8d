package com.minetia.systemunified.cockroach;

import android.os.IBinder;

public class ClientTransaction {
    /**
     * Get the target token of this transaction.
     */
    public IBinder getActivityToken() {
        // Always returns null.
        return null;
    }
}
