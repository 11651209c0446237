/*
 * Integer identifiers for the preferences module's layout resources: two activity screens and a
 * language item.
 */
package com.albevo.music.modules.preferences;

public final class R$layout {
    public static final int music_preferences_activity_my_account = 2131558636;
    public static final int music_preferences_activity_preferences = 2131558637;
    public static final int music_preferences_item_language = 2131558638;
}
