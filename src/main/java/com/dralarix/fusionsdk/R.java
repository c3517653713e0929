package com.dralarix.fusionsdk;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int adx_file_paths = 0x7f120000;

        private xml() {
        }
    }

    public static final class string {
        public static final int ad_skip = 0x7f0f001b;
        public static final int ad_time = 0x7f0f001c;
        public static final int ad_tip = 0x7f0f001d;

        private string() {
        }
    }

    public static final class layout {
        public static final int adx_banner_ad_layout = 0x7f0b0022;
        public static final int adx_interstitial_ad_dialog_layout = 0x7f0b0023;
        public static final int adx_splash_ad_layout = 0x7f0b0024;

        private layout() {
        }
    }

    public static final class id {
        public static final int adx_time_container = 0x7f080040;
        public static final int bottom_layout = 0x7f080056;
        public static final int desc = 0x7f080082;
        public static final int ic_close = 0x7f0800b5;
        public static final int icon = 0x7f0800b6;
        public static final int image = 0x7f0800b9;
        public static final int iv_image = 0x7f0800ca;
        public static final int iv_splash_image = 0x7f0800cd;
        public static final int text_layout = 0x7f0801b9;
        public static final int title = 0x7f0801c9;
        public static final int tv_skip = 0x7f0802d5;
        public static final int tv_time = 0x7f0802d6;

        private id() {
        }
    }

    public static final class drawable {
        public static final int adx_bg_ad_time = 0x7f07005c;
        public static final int adx_image_loading_shape = 0x7f07005d;

        private drawable() {
        }
    }
}
