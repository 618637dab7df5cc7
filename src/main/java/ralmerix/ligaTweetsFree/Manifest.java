/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package ralmerix.ligaTweetsFree;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ralmerix.infoEredivisieFree.permission.C2D_MESSAGE";
    }
}
