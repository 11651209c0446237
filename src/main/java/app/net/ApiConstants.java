/*
 * Holds string constants, nearly all assigned from AppUtils.xorDecrypt when the class is first
 * initialized, some in field initializers and the rest in the static block. Java runs field
 * initializers and the static block in textual order, so firstValue through settingsPath and
 * defaultValue are set before the static block runs. An exception from any of these calls aborts
 * class initialization: the first access then fails with ExceptionInInitializerError and later
 * accesses with NoClassDefFoundError. The ordinal field names only follow declaration order and
 * say nothing about content.
 */
package app.net;

import app.crypto.AppUtils;

/**
 * 类加载时由 AppUtils 解码的字符串常量。
 */
public final class ApiConstants {

    /**
     * firstValue through sixthValue get their values in their own initializers, before any blank
     * final below is assigned.
     */
    public static final String firstValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String secondValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String thirdValue = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});

    public static final String fourthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String fifthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String sixthValue = AppUtils.xorDecrypt(new byte[]{},
            new byte[]{});

    /**
     * seventhValue through thirtyFourthValue are blank finals, and Java requires each to be
     * assigned exactly once in the static block; the compiler rejects a missing or a second
     * assignment.
     */
    public static final String seventhValue;

    public static final String eighthValue;

    public static final String ninthValue;

    public static final String tenthValue;

    public static final String eleventhValue;

    public static final String twelfthValue;

    public static final String thirteenthValue;

    public static final String fourteenthValue;

    public static final String fifteenthValue;

    public static final String sixteenthValue;

    public static final String seventeenthValue;

    public static final String eighteenthValue;

    public static final String nineteenthValue;

    public static final String twentiethValue;

    public static final String twentyFirstValue;

    public static final String twentySecondValue;

    public static final String twentyThirdValue;

    public static final String twentyFourthValue;

    public static final String twentyFifthValue;

    public static final String twentySixthValue;

    public static final String twentySeventhValue;

    public static final String twentyEighthValue;

    public static final String twentyNinthValue;

    public static final String thirtiethValue;

    public static final String thirtyFirstValue;

    public static final String thirtySecondValue;

    public static final String thirtyThirdValue;

    public static final String thirtyFourthValue;

    /**
     * baseUrl and the path constants below are set in declaration order during initialization,
     * before the static block runs.
     */
    public static final String baseUrl = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String detailPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String keyPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String modalPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String flagPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String codedPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String taskPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String videoPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String sessionPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String reportPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String identifierPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String dispatchPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static final String retaskPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /** The SDK's settings request (app.ads8.SettingsCallback, page action 3). */
    public static final String settingsPath = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * The only non-final field: public, mutable and starting as an empty string, so any code can
     * reassign it and every reader of ApiConstants sees the change.
     */
    public static String defaultValue = "";

    static {
        // 部分解码调用的结果不保存
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // An exception from one of these discarded calls aborts class initialization just as one
        // from an assigned call would.
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // The blank finals are assigned in the order of their ordinal names, from seventhValue
        // here to thirtyFourthValue at the end, with discarded calls in between.
        seventhValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        eighthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        ninthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        tenthValue = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        eleventhValue = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twelfthValue = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        thirteenthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        fourteenthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        fifteenthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        sixteenthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        seventeenthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        eighteenthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        nineteenthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentiethValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentyFirstValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentySecondValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentyThirdValue = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        twentyFourthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentyFifthValue = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentySixthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentySeventhValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentyEighthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        twentyNinthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        thirtiethValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        thirtyFirstValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        thirtySecondValue = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        thirtyThirdValue = AppUtils.xorDecrypt(new byte[]{},
                new byte[]{});
        // Last blank final; once it is assigned, every final field in the class has its value and
        // initialization is complete.
        thirtyFourthValue = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

}
