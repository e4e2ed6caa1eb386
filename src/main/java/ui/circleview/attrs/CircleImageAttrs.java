/*
 * A fixed table of four attribute ids with named indexes into it. Each index constant must match
 * the position of its id in the array, from 0 to 3.
 */
package ui.circleview.attrs;

public final class CircleImageAttrs {

    public static final int[] CircleImageView = {
            2130968721,
            2130968722,
            2130968723,
            2130968724
    };

    public static final int CircleImageView_civ_border_color = 0;

    public static final int CircleImageView_civ_border_overlay = 1;

    public static final int CircleImageView_civ_border_width = 2;

    public static final int CircleImageView_civ_circle_background_color = 3;
}
