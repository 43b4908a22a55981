package com.annimon.paperstyle;

public final class R {
    public static final class attr {
        public static final int pw_backgroundColor = 0x7f01014e;
        public static final int pw_borderColor = 0x7f010150;
        public static final int pw_borderSize = 0x7f010151;
        public static final int pw_color = 0x7f010154;
        public static final int pw_focusColor = 0x7f01014f;
        public static final int pw_progressColor = 0x7f010152;
        public static final int pw_secondaryProgressColor = 0x7f010153;
    }
    public static final class styleable {
        public static final int[] PaperButton;
        public static final int[] PaperProgressBar;
        public static final int[] PaperSeekBar;
        public static final int PaperButton_pw_backgroundColor = 0;
        public static final int PaperButton_pw_borderColor = 2;
        public static final int PaperButton_pw_borderSize = 3;
        public static final int PaperButton_pw_focusColor = 1;
        public static final int PaperProgressBar_pw_progressColor = 0;
        public static final int PaperProgressBar_pw_secondaryProgressColor = 1;
        public static final int PaperSeekBar_pw_color = 0;

        static {
            PaperButton = new int[] { 0x7f01014e, 0x7f01014f, 0x7f010150, 0x7f010151 };
            PaperProgressBar = new int[] { 0x7f010152, 0x7f010153 };
            PaperSeekBar = new int[] { 0x7f010154 };
        }
    }
}
