package app.ui;

import java.util.ArrayList;

import app.crypto.AppUtils;
import app.json.Property2;

public final class SettingsModel extends BaseModel {

    public static String keyFirst = AppUtils.xorDecrypt(
            new byte[]{},
            new byte[]{}
    );

    public static String keySecond = AppUtils.xorDecrypt(
            new byte[]{},
            new byte[]{}
    );

    public static String keyThird = AppUtils.xorDecrypt(
            new byte[]{},
            new byte[]{}
    );

    public static String keyFourth = AppUtils.xorDecrypt(
            new byte[]{},
            new byte[]{}
    );


    @Override
    public final Property2 resolveBinding(Object templateItem) {
        if (templateItem == this.items) {
            return new SettingsConfig();
        }
        return null;
    }

    public Property2<String> label;

    public ArrayList items;
    public ThemeSettings config;


    @Override
    public final void initFields() {

        String k1 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.primaryText = new Property2<>("");

        this.register(primaryText, k1);

        String k2 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.secondaryText = new Property2<>("");

        this.register(secondaryText, k2);

        String k3 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.extraText = new Property2<>("");

        this.register(extraText, k3);

        String k4 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property2 propKey4 = new Property2("");

        this.register(propKey4, k4);

        String k5 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.label = new Property2<>("");

        this.register(label, k5);

        String k6 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property2 propKey6 = new Property2(0L);

        this.register(propKey6, k6);

        String k7 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property2 propKey7 = new Property2(Boolean.FALSE);

        this.register(propKey7, k7);

        String k8 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property2 propKey8 = new Property2(Boolean.TRUE);


        this.register(propKey8, k8);

        String k9 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property2 propKey9 = new Property2(Boolean.FALSE);

        this.register(propKey9, k9);

        String k10 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.items = new ArrayList();

        this.register(items, k10);

        String k11 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.config = new ThemeSettings();


        this.register(config, k11);
    }
}
