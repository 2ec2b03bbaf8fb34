package com.dream.qrcode_scan_bar;

/**
 * App-wide switches and limits, grouped by feature.
 */
public class AppConfig {

    public static class ads {
        public static boolean ad_create_details_banner = true;
        public static boolean ad_history_details_banner = true;
    }

    public static class billing {
        public static boolean billing_enable = true;
        public static String billing_product_id = "up_premium_sub";
        public static boolean billing_weekly_enable = true;
        public static boolean billing_monthly_enable = true;
        public static boolean billing_yearly_enable = true;
        // Free creates per day while no subscription is owned.
        public static int billing_feature_use_limit = 3;
    }

    public static class general {
        // Idle seconds before the camera preview pauses; zero or less never pauses.
        public static Integer scanner_pause_after_second = 30;
        public static int show_app_review_after_open = 3;
    }
}
