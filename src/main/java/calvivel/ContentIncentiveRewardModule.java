/*
 * Carries a server-sent reward window as a serializable value: the top level holds the texts, the
 * rows as BioUiState and the buttons as the nested Button type. Equality, hash and toString reach
 * down through both lists, so two modules match only when every row and every button matches in
 * the same order. Any field may be null, and each getter returns the stored field as it is.
 */
package calvivel;

import java.io.Serializable;
import java.util.List;

/**
 * Content-incentive reward window: title, description, the reward rows, the action buttons and an
 * auto-close countdown in seconds (0 or less: no countdown).
 */
public final class ContentIncentiveRewardModule implements Serializable {

    private String title;

    private String desc;

    private List<BioUiState> data;

    private List<Button> buttons;

    /**
     * A primitive int, so it is 0 (no countdown) when the payload never set it.
     */
    private int autoClose;

    public final String getTitle() {
        return this.title;
    }

    public final String getDesc() {
        return this.desc;
    }

    /**
     * May be null; callers must check before iterating the rows.
     */
    public final List<BioUiState> getData() {
        return this.data;
    }

    public final List<Button> getButtons() {
        return this.buttons;
    }

    public final int getAutoClose() {
        return this.autoClose;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentIncentiveRewardModule)) {
            return false;
        }
        ContentIncentiveRewardModule module = (ContentIncentiveRewardModule) other;
        // The lists compare element by element through BioUiState.equals and Button.equals, and a
        // null list equals only a null list.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.title, module.title)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.desc, module.desc)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.data, module.data)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.buttons, module.buttons)
                && this.autoClose == module.autoClose;
    }

    @Override
    public int hashCode() {
        int result = this.title != null ? this.title.hashCode() : 0;
        result = result * 31 + (this.desc != null ? this.desc.hashCode() : 0);
        result = result * 31 + (this.data != null ? this.data.hashCode() : 0);
        result = result * 31 + (this.buttons != null ? this.buttons.hashCode() : 0);
        // autoClose is added as is; for example, title, desc, data and buttons all null with
        // autoClose 5 give (((0 * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 5 = 5.
        return result * 31 + this.autoClose;
    }

    @Override
    public String toString() {
        return "ContentIncentiveRewardModule(title=" + this.title + ", desc=" + this.desc + ", data=" + this.data
                + ", buttons=" + this.buttons + ", autoClose=" + this.autoClose + ")";
    }

    /**
     * An action button: its label and the deep link it opens (empty: only closes the dialog).
     */
    public static final class Button implements Serializable {

        private String buttonTxt;

        /**
         * When this is empty, the button only closes the dialog.
         */
        private String buttonLink;

        public final String getButtonTxt() {
            return this.buttonTxt;
        }

        public final String getButtonLink() {
            return this.buttonLink;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Button)) {
                return false;
            }
            Button button = (Button) other;
            // Two buttons match when both label and link match, with null matching only null.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.buttonTxt, button.buttonTxt)
                    && kotlin.jvm.internal.Intrinsics.areEqual(this.buttonLink, button.buttonLink);
        }

        @Override
        public int hashCode() {
            int result = this.buttonTxt != null ? this.buttonTxt.hashCode() : 0;
            // A null label or link counts as 0, as in the enclosing module's hash.
            return result * 31 + (this.buttonLink != null ? this.buttonLink.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Button(buttonTxt=" + this.buttonTxt + ", buttonLink=" + this.buttonLink + ")";
        }
    }
}
