/*
 * Holds the app's own permission name as a string constant.
 */
package mala.user.mala;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "mala.user.mala.permission.C2D_MESSAGE" ;
    }
}
