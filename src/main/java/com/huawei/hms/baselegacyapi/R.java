package com.huawei.hms.baselegacyapi;

import stringres.StringTable;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int enable_service_text = 0;

        static {
            StringTable.initFields(id.class, 410);
        }

        private id() {
        }
    }
    public static final class layout {
        public static final int activity_endisable_service = 0;

        static {
            StringTable.initFields(layout.class, 218);
        }

        private layout() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 0;
        public static final int emui_color_gray_10 = 0;
        public static final int emui_color_gray_7 = 0;

        static {
            StringTable.initFields(color.class, 136);
        }

        private color() {
        }
    }

    public static final class string {
        public static final int hms_confirm = 0;
        public static final int hms_is_spoof = 0;
        public static final int hms_spoof_hints = 0;
        public static final int hms_apk_not_installed_hints = 0;
        public static final int hms_bindfaildlg_message = 0;
        public static final int hms_bindfaildlg_title = 0;

        static {
            StringTable.initFields(string.class, 109);
        }

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 0;

        static {
            StringTable.initFields(style.class, 362);
        }

        private style() {
        }
    }
}
