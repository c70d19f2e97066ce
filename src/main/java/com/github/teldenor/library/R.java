package com.github.teldenor.library;

public final class R {

    public static final class attr {
        public static final int check_base_color = 2130968793;
        public static final int check_tick_color = 2130968794;
        public static final int clickable = 2130968836;
        public static final int radius = 2130969577;
        public static final int rate = 2130969579;
        public static final int uncheck_base_color = 2130970049;

        private attr() {
        }
    }

    public static final class color {
        public static final int tick_gray = 2131099962;
        public static final int tick_white = 2131099963;
        public static final int tick_yellow = 2131099964;

        private color() {
        }
    }

    public static final class id {
        public static final int fast = 2131296722;
        public static final int normal = 2131297116;
        public static final int slow = 2131297322;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820609;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] TickView = {2130968793, 2130968794, 2130968836, 2130969577, 2130969579, 2130970049};
        public static final int TickView_check_base_color = 0;
        public static final int TickView_check_tick_color = 1;
        public static final int TickView_clickable = 2;
        public static final int TickView_radius = 3;
        public static final int TickView_rate = 4;
        public static final int TickView_uncheck_base_color = 5;

        private styleable() {
        }
    }

    private R() {
    }
}
