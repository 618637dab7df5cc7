package ralmerix.ligaTweetsFree;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ralmerix.infoEredivisieFree";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "infoEredivisieFree";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "2.4.0";
  public static final String API_KEY = "null";
}
