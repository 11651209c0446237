/*
 * Attribute array and indexes for reading ShapedImageView's attributes from a TypedArray. Each
 * index is its attribute's position in the array, whose entries equal the R$attr values, so the
 * array order and the eight index constants must change together.
 */
package com.albevo.music.modules.btyw;

public final class R$styleable {
    public static final int[] ShapedImageView = new int[]{0x7f040280, 0x7f040281, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f04042a};

    public static final int ShapedImageView_img_border_color = 0;

    public static final int ShapedImageView_img_border_width = 1;

    public static final int ShapedImageView_round_radius = 2;

    public static final int ShapedImageView_round_radius_left_bottom = 3;

    public static final int ShapedImageView_round_radius_left_top = 4;

    public static final int ShapedImageView_round_radius_right_bottom = 5;

    public static final int ShapedImageView_round_radius_right_top = 6;

    public static final int ShapedImageView_shape_mode = 7;
}
