/*
 * Integer resource IDs for the attributes that ShapedImageView reads. The same values appear, in
 * this order, in R$styleable.ShapedImageView.
 */
package com.albevo.music.modules.btyw;

public final class R$attr {
    public static final int img_border_color = 0x7f040280;
    public static final int img_border_width = 0x7f040281;
    public static final int round_radius = 0x7f040403;
    public static final int round_radius_left_bottom = 0x7f040404;
    public static final int round_radius_left_top = 0x7f040405;
    public static final int round_radius_right_bottom = 0x7f040406;
    public static final int round_radius_right_top = 0x7f040407;
    public static final int shape_mode = 0x7f04042a;
}
