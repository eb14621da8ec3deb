package com.jalsara.pjparty.free;

public final class R {
    public static final class string {
        public static int app_name = 2131623966;
        public static int admob_id = 2131623964;
        public static int privacy_policy_url = 2131624006;

        private string() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;

        private mipmap() {
        }
    }

    public static final class xml {
        public static int file_paths = 2131820545;
        public static int network_security_config = 2131820547;

        private xml() {
        }
    }

    private R() {
    }
}
