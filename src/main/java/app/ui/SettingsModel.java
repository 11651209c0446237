/*
 * Declares the fields of a JSON-backed model. initFields registers eleven children with putChild,
 * each under a decoded key and with a default value. createChild supplies a SettingsConfig for
 * elements of the items list and null for anything else. Only five of the children are kept in
 * fields; the others are reachable only through the children registered with putChild.
 */
package app.ui;

import java.util.ArrayList;

import app.crypto.AppUtils;
import app.json.JsonModel;
import app.json.Property;

public final class SettingsModel extends JsonModel {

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
    public final Property createChild(Object templateItem) {
        // Compares identity, not equality, so only the exact items list gets SettingsConfig
        // children. Before initFields runs, items is null, so a null template also matches.
        if (templateItem == this.items) {
            return new SettingsConfig();
        }
        return null;
    }

    public Property<String> primaryText;
    public Property<String> secondaryText;
    public Property<String> extraText;
    public Property<String> label;

    public ArrayList items;
    public ThemeSettings config;


    @Override
    public final void initFields() {

        String k1 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        // Each child is created with its default and then registered under its key; the text
        // children start as empty strings.
        this.primaryText = new Property<>("");

        this.putChild(primaryText, k1);

        String k2 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.secondaryText = new Property<>("");

        this.putChild(secondaryText, k2);

        String k3 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.extraText = new Property<>("");

        this.putChild(extraText, k3);

        String k4 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        // Registered without a field, so this child and those for k6 to k9 can be read only
        // through the registered children.
        Property propKey4 = new Property("");

        this.putChild(propKey4, k4);

        String k5 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.label = new Property<>("");

        this.putChild(label, k5);

        String k6 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        // Defaults for the unnamed children: 0L here, then false, true and false for k7, k8 and
        // k9.
        Property propKey6 = new Property(0L);

        this.putChild(propKey6, k6);

        String k7 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property propKey7 = new Property(Boolean.FALSE);

        this.putChild(propKey7, k7);

        String k8 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property propKey8 = new Property(Boolean.TRUE);


        this.putChild(propKey8, k8);

        String k9 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        Property propKey9 = new Property(Boolean.FALSE);

        this.putChild(propKey9, k9);

        String k10 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        // items must be set here before createChild is used, because createChild matches against
        // this exact instance.
        this.items = new ArrayList();

        this.putChild(items, k10);

        String k11 = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        this.config = new ThemeSettings();


        this.putChild(config, k11);
    }
}
