package com.pelroto.rvbanner.lib;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int rvb_autoPlaying = 2130903629;

        public static final int rvb_indicatorGravity = 2130903630;

        public static final int rvb_indicatorMargin = 2130903631;

        public static final int rvb_indicatorSelectedSrc = 2130903632;

        public static final int rvb_indicatorSize = 2130903633;

        public static final int rvb_indicatorSpace = 2130903634;

        public static final int rvb_indicatorUnselectedSrc = 2130903635;

        public static final int rvb_interval = 2130903636;

        public static final int rvb_showIndicator = 2130903637;
    }

    public static final class id {
        private id() {}

        public static final int center = 2131230866;

        public static final int left = 2131231173;

        public static final int right = 2131231350;

        public static final int rvb_banner_image_view_id = 2131231369;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689499;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] RecyclerViewBanner = { 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637 };

        public static final int RecyclerViewBanner_rvb_autoPlaying = 0;

        public static final int RecyclerViewBanner_rvb_indicatorGravity = 1;

        public static final int RecyclerViewBanner_rvb_indicatorMargin = 2;

        public static final int RecyclerViewBanner_rvb_indicatorSelectedSrc = 3;

        public static final int RecyclerViewBanner_rvb_indicatorSize = 4;

        public static final int RecyclerViewBanner_rvb_indicatorSpace = 5;

        public static final int RecyclerViewBanner_rvb_indicatorUnselectedSrc = 6;

        public static final int RecyclerViewBanner_rvb_interval = 7;

        public static final int RecyclerViewBanner_rvb_showIndicator = 8;
    }
}
