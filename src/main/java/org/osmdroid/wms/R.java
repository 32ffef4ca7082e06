package org.osmdroid.wms;

public final class R {

    public static final class drawable {
        public static final int bonuspack_bubble = 2131230859;
        public static final int btn_moreinfo = 2131230878;
        public static final int center = 2131230904;
        public static final int ic_menu_compass = 2131230991;
        public static final int ic_menu_mapmode = 2131230992;
        public static final int ic_menu_mylocation = 2131230993;
        public static final int ic_menu_offline = 2131230994;
        public static final int marker_default = 2131231238;
        public static final int marker_default_focused_base = 2131231239;
        public static final int moreinfo_arrow = 2131231258;
        public static final int moreinfo_arrow_pressed = 2131231259;
        public static final int navto_small = 2131231329;
        public static final int next = 2131231330;
        public static final int osm_ic_center_map = 2131231344;
        public static final int osm_ic_follow_me = 2131231345;
        public static final int osm_ic_follow_me_on = 2131231346;
        public static final int osm_ic_ic_map_ortho = 2131231347;
        public static final int person = 2131231349;
        public static final int previous = 2131231377;
        public static final int round_navigation_white_48 = 2131231379;
        public static final int sharp_add_black_36 = 2131231384;
        public static final int sharp_remove_black_36 = 2131231385;
        public static final int twotone_navigation_black_48 = 2131231447;
        public static final int zoom_in = 2131231453;
        public static final int zoom_out = 2131231454;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bubble_description = 2131362017;
        public static final int bubble_image = 2131362018;
        public static final int bubble_moreinfo = 2131362019;
        public static final int bubble_subdescription = 2131362020;
        public static final int bubble_title = 2131362021;

        private id() {
        }
    }

    public static final class layout {
        public static final int bonuspack_bubble = 2131558476;

        private layout() {
        }
    }

    public static final class string {
        public static final int about = 2131951647;
        public static final int about_message = 2131951650;
        public static final int base = 2131951667;
        public static final int base_nl = 2131951668;
        public static final int bing = 2131951670;
        public static final int cacheManagerCancelBody = 2131951683;
        public static final int cacheManagerCancelTitle = 2131951684;
        public static final int cacheManagerCleanFailed = 2131951685;
        public static final int cacheManagerCleaningTitle = 2131951686;
        public static final int cacheManagerDownloadingTitle = 2131951687;
        public static final int cacheManagerFailed = 2131951688;
        public static final int cacheManagerHandlingMessage = 2131951689;
        public static final int cacheManagerNo = 2131951690;
        public static final int cacheManagerUnsupportedSource = 2131951691;
        public static final int cacheManagerYes = 2131951692;
        public static final int compass = 2131951717;
        public static final int cyclemap = 2131951722;
        public static final int fiets_nl = 2131951790;
        public static final int first_fix_message = 2131951792;
        public static final int format_distance_feet = 2131951797;
        public static final int format_distance_kilometers = 2131951798;
        public static final int format_distance_meters = 2131951799;
        public static final int format_distance_miles = 2131951800;
        public static final int format_distance_nautical_miles = 2131951801;
        public static final int format_distance_only_foot = 2131951802;
        public static final int format_distance_only_kilometer = 2131951803;
        public static final int format_distance_only_meter = 2131951804;
        public static final int format_distance_only_mile = 2131951805;
        public static final int format_distance_only_nautical_mile = 2131951806;
        public static final int format_distance_value_unit = 2131951807;
        public static final int hills = 2131951838;
        public static final int map_mode = 2131951984;
        public static final int mapbox = 2131951985;
        public static final int mapnik = 2131951986;
        public static final int mapquest_aerial = 2131951987;
        public static final int mapquest_osm = 2131951988;
        public static final int my_location = 2131952222;
        public static final int offline = 2131952237;
        public static final int public_transport = 2131952271;
        public static final int roads_nl = 2131952277;
        public static final int samples = 2131952278;
        public static final int set_mode_hide_me = 2131952299;
        public static final int set_mode_offline = 2131952300;
        public static final int set_mode_online = 2131952301;
        public static final int set_mode_show_me = 2131952302;
        public static final int snapshot = 2131952338;
        public static final int states = 2131952342;
        public static final int topo = 2131952392;
        public static final int unknown = 2131952718;

        private string() {
        }
    }

    private R() {
    }
}
