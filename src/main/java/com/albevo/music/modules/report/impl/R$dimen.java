/*
 * Int constant naming the report module's spacing dimension resource.
 */
package com.albevo.music.modules.report.impl;

public final class R$dimen {
    public static final int music_report_space = 2131165892;
}
