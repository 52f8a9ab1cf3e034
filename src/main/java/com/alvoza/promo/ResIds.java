package com.alvoza.promo;

/*
 * Resource ids of the color picker views.
 */
public class ResIds {
	/**
	 * These are fixed numbers, not references to R. They must be updated whenever the generated
	 * resource ids change.
	 */
	public static final class Layout {
		public static final int picker;
		public static final int color_preference_thumbnail = 2130903085;
        public static final int color_preference_thumbnail_disabled = 2130903086;
        static {
            picker = 2130903101;
        }
	}



	public static final class Drawable {
		public static final int thumbnail_border = 2130837642;
		public static final int checker_background;
        static {
            checker_background = 2130837592;
        }
	}



	/**
	 * Each int constant is an index into its attribute array. For example,
	 * ColorPicker_colorpicker_showHex = 3 selects the fourth entry of ColorPicker.
	 */
	public static final class Styleable {
		public static final int[] ColorPicker;
		public static final int ColorPicker_colorpicker_noneSelectedSummaryText = 1;
		public static final int ColorPicker_colorpicker_selectNoneButtonText = 0;
        public static final int ColorPicker_colorpicker_showAlpha;
        public static final int ColorPicker_colorpicker_showHex;
        public static final int[] SwatchView;
        public static final int SwatchView_radialMargin;
        static {
            ColorPicker_colorpicker_showAlpha = 2;
            ColorPicker_colorpicker_showHex = 3;
            SwatchView_radialMargin = 0;
            // Order matters: the entries must stay aligned with the index constants above.
            ColorPicker = new int[]
            	   { 2130772120, 
            		 2130772121, 
            		 2130772122, 
            		 2130772123 }; 
            // SwatchView_radialMargin = 0 selects this single entry.
            SwatchView = new int[] 
            		{ 2130772188 };
        }
	}



	public static final class Id {
		public static final int alphaView;
		public static final int colorPreview = 2131558592;
		public static final int hexEdit;
		public static final int hueSatView;
		public static final int swatchView;
		public static final int thumbnail = 2131558591;
		public static final int valueView;
        static {
            alphaView = 2131558622;
            hexEdit = 2131558623;
            hueSatView = 2131558620;
            swatchView = 2131558619;
            valueView = 2131558621;
        }

	}
}
