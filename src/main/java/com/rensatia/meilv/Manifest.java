/*
 * Exposes one custom permission name as a string constant inside a nested permission class.
 */
package com.rensatia.meilv;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.rensatia.meilv.permission.JPUSH_MESSAGE";
    }
}
