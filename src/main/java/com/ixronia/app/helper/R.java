package com.ixronia.app.helper;

public final class R {
   private R() {
   }

   public static final class attr {
      public static final int gnt_template = 2130969163;

      private attr() {
      }
   }

   public static final class color {
      public static final int gnt_ad_indicator_color = 2131099905;
      public static final int gnt_cta_background_color = 2131099909;
      public static final int gnt_cta_text_color = 2131099910;
      public static final int gnt_main_background_color = 2131099913;
      public static final int gnt_primary_text_color = 2131099915;
      public static final int gnt_rating_bar_color = 2131099916;
      public static final int gnt_secondary_text_color = 2131099918;
      public static final int gnt_tertiary_text_color = 2131099919;

      private color() {
      }
   }

   public static final class dimen {
      public static final int gnt_ad_indicator_height = 2131166127;
      public static final int gnt_ad_indicator_text_size = 2131166128;
      public static final int gnt_ad_indicator_width = 2131166130;
      public static final int gnt_default_margin = 2131166131;
      public static final int gnt_extra_small_margin = 2131166132;
      public static final int gnt_large_margin = 2131166133;
      public static final int gnt_no_margin = 2131166138;
      public static final int gnt_no_size = 2131166139;
      public static final int gnt_small_margin = 2131166141;
      public static final int gnt_text_size_extra_large = 2131166143;
      public static final int gnt_text_size_extra_small = 2131166144;
      public static final int gnt_text_size_large = 2131166145;
      public static final int gnt_text_size_small = 2131166146;

      private dimen() {
      }
   }

   public static final class drawable {
      public static final int gnt_ad_indicator_background_fill = 2131231099;
      public static final int gnt_ad_indicator_background_stroke = 2131231100;
      public static final int gnt_cta_background = 2131231101;
      public static final int gnt_progress_bar_drawable = 2131231102;

      private drawable() {
      }
   }

   public static final class id {
      public static final int background = 2131361921;
      public static final int body = 2131361934;
      public static final int content = 2131362033;
      public static final int cta = 2131362044;
      public static final int gnt_button_dismiss = 2131362167;
      public static final int gnt_container = 2131362168;
      public static final int gnt_indicator_view = 2131362169;
      public static final int gnt_progress_bar = 2131362170;
      public static final int gnt_progress_text = 2131362171;
      public static final int headline = 2131362183;
      public static final int iap_component_billing = 2131362191;
      public static final int iap_component_sys_bar_nav = 2131362192;
      public static final int iap_component_sys_bar_status = 2131362193;
      public static final int icon = 2131362198;
      public static final int media_view = 2131362606;
      public static final int middle = 2131362642;
      public static final int native_ad_view = 2131362678;
      public static final int primary = 2131362764;
      public static final int rating_bar = 2131362798;
      public static final int row_two = 2131362857;
      public static final int secondary = 2131362889;

      private id() {
      }
   }

   public static final class layout {
      public static final int gnt_item_container = 2131558519;
      public static final int gnt_item_loading = 2131558520;
      public static final int gnt_item_loading_dismiss = 2131558521;
      public static final int gnt_template_view_extra_large = 2131558522;
      public static final int gnt_template_view_full_screen_1 = 2131558523;
      public static final int gnt_template_view_full_screen_2 = 2131558524;
      public static final int gnt_template_view_full_screen_3 = 2131558525;
      public static final int gnt_template_view_large_1 = 2131558526;
      public static final int gnt_template_view_large_2 = 2131558527;
      public static final int gnt_template_view_medium_1 = 2131558528;
      public static final int gnt_template_view_medium_2 = 2131558529;
      public static final int gnt_template_view_small = 2131558530;
      public static final int gnt_template_view_small_a4 = 2131558531;
      public static final int gnt_template_view_small_rect = 2131558532;
      public static final int gnt_template_view_small_square = 2131558533;

      private layout() {
      }
   }

   public static final class string {
      public static final int iap_period_day = 2131952084;
      public static final int iap_period_half_year = 2131952085;
      public static final int iap_period_life_time = 2131952086;
      public static final int iap_period_month = 2131952087;
      public static final int iap_period_quarter = 2131952088;
      public static final int iap_period_week = 2131952089;
      public static final int iap_period_year = 2131952090;

      private string() {
      }
   }

   public static final class style {
      public static final int GntAdIndicator = 2132017467;
      public static final int GntCtaButton = 2132017468;
      public static final int GntRatingBar = 2132017469;
      public static final int Gnt_AlertDialog_FullScreen = 2132017470;
      public static final int Iap_AlertDialog = 2132017471;
      public static final int Iap_AlertDialog_FullScreen = 2132017472;

      private style() {
      }
   }

   public static final class styleable {
      public static final int[] NativeTemplateView = new int[]{2130969163};
      public static final int NativeTemplateView_gnt_template = 0;

      private styleable() {
      }
   }
}
