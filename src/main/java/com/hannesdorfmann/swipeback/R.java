package com.hannesdorfmann.swipeback;

public final class R {
    public static final class anim {
        public static final int swipeback_slide_left_in = 2131034126;
        public static final int swipeback_slide_left_out = 2131034127;
        public static final int swipeback_slide_right_in = 2131034128;
        public static final int swipeback_slide_right_out = 2131034129;
        public static final int swipeback_stack_right_in = 2131034130;
        public static final int swipeback_stack_right_out = 2131034131;
        public static final int swipeback_stack_to_back = 2131034132;
        public static final int swipeback_stack_to_front = 2131034133;
    }
    public static final class attr {
        public static final int sbBezelSize = 2130772134;
        public static final int sbContentBackground = 2130772127;
        public static final int sbDivider = 2130772133;
        public static final int sbDividerAsShadowColor = 2130772132;
        public static final int sbDividerEnabled = 2130772130;
        public static final int sbDividerSize = 2130772131;
        public static final int sbDrawOverlay = 2130772136;
        public static final int sbMaxAnimationDuration = 2130772135;
        public static final int sbSwipeBackBackground = 2130772128;
        public static final int sbSwipeBackPosition = 2130772138;
        public static final int sbSwipeBackSize = 2130772129;
        public static final int sbTransformer = 2130772137;
        public static final int swipeBackStyle = 2130771971;
    }
    public static final class color {
        public static final int sb__defaultBackground = 2131427395;
        public static final int sb__defaultDivider = 2131427396;
        public static final int sb__defaultText = 2131427397;
    }
    public static final class dimen {
        public static final int arrow_height = 2131165258;
        public static final int arrow_to_text_space = 2131165259;
        public static final int arrow_width = 2131165260;
    }
    public static final class drawable {
        public static final int swipeback_arrow_left = 2130837577;
    }
    public static final class id {
        public static final int arrowBottom = 2131493084;
        public static final int arrowTop = 2131493083;
        public static final int bottom = 2131492901;
        public static final int end = 2131492907;
        public static final int left = 2131492911;
        public static final int right = 2131492912;
        public static final int sbActiveViewPosition = 2131492872;
        public static final int sbContent = 2131492873;
        public static final int sbSwipeBackView = 2131492874;
        public static final int sb__content = 2131492875;
        public static final int sb__swipeBack = 2131492876;
        public static final int sb__swipeBackContainer = 2131492877;
        public static final int sb__translationX = 2131492878;
        public static final int sb__translationY = 2131492879;
        public static final int start = 2131492913;
        public static final int text = 2131493064;
        public static final int top = 2131492914;
    }
    public static final class integer {
        public static final int back_slide_in_duration = 2131361796;
        public static final int back_slide_out_duration = 2131361797;
        public static final int slide_in_duration = 2131361799;
        public static final int slide_out_duration = 2131361800;
        public static final int stack_duration = 2131361801;
    }
    public static final class layout {
        public static final int swipeback_default = 2130968662;
    }
    public static final class string {
        public static final int swipeback_back = 2131099661;
    }
    public static final class style {
        public static final int Widget = 2131230959;
        public static final int Widget_SwipeBack = 2131231033;
        public static final int swipeBackText = 2131231034;
    }
    public static final class styleable {
        public static final int[] SwipeBack = { 2130772127, 2130772128, 2130772129, 2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138 };
        public static final int SwipeBack_sbBezelSize = 7;
        public static final int SwipeBack_sbContentBackground = 0;
        public static final int SwipeBack_sbDivider = 6;
        public static final int SwipeBack_sbDividerAsShadowColor = 5;
        public static final int SwipeBack_sbDividerEnabled = 3;
        public static final int SwipeBack_sbDividerSize = 4;
        public static final int SwipeBack_sbDrawOverlay = 9;
        public static final int SwipeBack_sbMaxAnimationDuration = 8;
        public static final int SwipeBack_sbSwipeBackBackground = 1;
        public static final int SwipeBack_sbSwipeBackPosition = 11;
        public static final int SwipeBack_sbSwipeBackSize = 2;
        public static final int SwipeBack_sbTransformer = 10;
    }
}
