package oids;

import vy.o_2;

public interface OidConstants {
    /**
     * Interface field, so it is implicitly static and final and is created once.
     */
    public static final o_2 oid = new o_2("1.2.250.1.223.101.256.1");
}
