package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    public static final int action = 0x7f040000;
    public static final int argType = 0x7f040039;
    public static final int destination = 0x7f040124;
    public static final int enterAnim = 0x7f040158;
    public static final int exitAnim = 0x7f040160;
    public static final int launchSingleTop = 0x7f0401f8;
    public static final int mimeType = 0x7f040279;
    public static final int nullable = 0x7f0402a6;
    public static final int popEnterAnim = 0x7f0402d1;
    public static final int popExitAnim = 0x7f0402d2;
    public static final int popUpTo = 0x7f0402d3;
    public static final int popUpToInclusive = 0x7f0402d4;
    public static final int popUpToSaveState = 0x7f0402d5;
    public static final int restoreState = 0x7f0402f0;
    public static final int route = 0x7f0402f5;
    public static final int startDestination = 0x7f040328;
    public static final int uri = 0x7f0403c3;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int[] NavAction;

    public static final int NavAction_android_id = 0x0;

    public static final int NavAction_destination = 0x1;

    public static final int NavAction_enterAnim = 0x2;

    public static final int NavAction_exitAnim = 0x3;

    public static final int NavAction_launchSingleTop = 0x4;

    public static final int NavAction_popEnterAnim = 0x5;

    public static final int NavAction_popExitAnim = 0x6;

    public static final int NavAction_popUpTo = 0x7;

    public static final int NavAction_popUpToInclusive = 0x8;

    public static final int NavAction_popUpToSaveState = 0x9;

    public static final int NavAction_restoreState = 0xa;

    public static final int[] NavArgument;

    public static final int NavArgument_android_defaultValue = 0x1;

    public static final int NavArgument_android_name = 0x0;

    public static final int NavArgument_argType = 0x2;

    public static final int NavArgument_nullable = 0x3;

    public static final int[] NavDeepLink;

    public static final int NavDeepLink_action = 0x1;

    public static final int NavDeepLink_android_autoVerify = 0x0;

    public static final int NavDeepLink_mimeType = 0x2;

    public static final int NavDeepLink_uri = 0x3;

    public static final int[] NavGraphNavigator;

    public static final int NavGraphNavigator_startDestination = 0x0;

    public static final int[] Navigator;

    public static final int Navigator_android_id = 0x1;

    public static final int Navigator_android_label = 0x0;

    public static final int Navigator_route = 0x2;

    static {
      NavAction = new int[] {
        0x010100d0, 0x7f040124, 0x7f040158, 0x7f040160,
        0x7f0401f8, 0x7f0402d1, 0x7f0402d2, 0x7f0402d3,
        0x7f0402d4, 0x7f0402d5, 0x7f0402f0
      };
      NavArgument = new int[] {
        0x01010003, 0x010101ed, 0x7f040039, 0x7f0402a6
      };
      NavDeepLink = new int[] {
        0x010104ee, 0x7f040000, 0x7f040279, 0x7f0403c3
      };
      NavGraphNavigator = new int[] {
        0x7f040328
      };
      Navigator = new int[] {
        0x01010001, 0x010100d0, 0x7f0402f5
      };
    }

    private styleable() {
    }
  }
}
